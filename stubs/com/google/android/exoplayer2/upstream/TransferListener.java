/* Stand-in for ExoPlayer's TransferListener (com.google.android.exoplayer2.upstream): told about
   data transfers. Only named by the DefaultDataSourceFactory constructor here. */
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
