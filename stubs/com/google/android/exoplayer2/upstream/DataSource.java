/* Stand-in for ExoPlayer's DataSource (com.google.android.exoplayer2.upstream): reads media bytes.
   The stand-in player reads no media, so no data source is opened. */
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    /** Makes data sources. */
    interface Factory {
    }
}
