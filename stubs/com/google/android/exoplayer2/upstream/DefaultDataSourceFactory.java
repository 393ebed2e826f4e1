/* Stand-in for ExoPlayer's DefaultDataSourceFactory (com.google.android.exoplayer2.upstream): makes
   data sources for file, asset and http uris. It keeps what it was made with; the stand-in player
   reads no media. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import androidx.annotation.Nullable;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    public final Context context;
    @Nullable public final String userAgent;
    @Nullable public final TransferListener listener;

    public DefaultDataSourceFactory(Context context, @Nullable String userAgent, @Nullable TransferListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.userAgent = userAgent;
        this.listener = listener;
    }
}
