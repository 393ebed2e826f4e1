/* Stand-in for ExoPlayer's Clock (com.google.android.exoplayer2.util, 2.17), as the merged dispatcher
   android.support.v4.media.e_2 names it. A type only; no app path reaches it. */
package com.google.android.exoplayer2.util;

public interface Clock {
}
