/* Stand-in for ExoPlayer's SlowMotionData (com.google.android.exoplayer2.metadata.mp4, 2.17): only the
   Segment fields the merged dispatcher app.sorting.SortComparator compares. */
package com.google.android.exoplayer2.metadata.mp4;

public final class SlowMotionData {

    private SlowMotionData() {
    }

    /** A slow-motion segment: start and end time and the speed divisor. */
    public static final class Segment {
        public final long startTimeMs;
        public final long endTimeMs;
        public final int speedDivisor;

        public Segment(long startTimeMs, long endTimeMs, int speedDivisor) {
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.speedDivisor = speedDivisor;
        }
    }
}
