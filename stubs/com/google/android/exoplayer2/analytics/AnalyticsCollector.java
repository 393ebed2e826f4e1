/* Stand-in for ExoPlayer's AnalyticsCollector (com.google.android.exoplayer2.analytics, 2.17), as the
   merged dispatcher android.support.v4.media.e_2 builds it. It holds its clock; no app path reaches it. */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.Clock;

public class AnalyticsCollector {
    public final Clock clock;

    public AnalyticsCollector(Clock clock) {
        this.clock = clock;
    }
}
