/*
 * Provides one Comparator class whose ordering is chosen by an int mode fixed at construction,
 * with shared constants for modes 1 to 5. Each call switches on mode, casts both arguments to the
 * type that branch expects and compares one or more of their fields. Objects of any other type
 * throw ClassCastException. Mode 0 orders slow-motion segments, and any mode outside 0 to 4 uses
 * the default branch.
 */
package app.sorting;

import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.ui.c_2;
import com.google.common.collect.ComparisonChain;

import e6.b;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import m6.d_2;

import n6.e_2;

public final class SortComparator implements Comparator<Object> {
    public static final SortComparator PRIORITY_ORDER = new SortComparator(1);

    public static final SortComparator LONG_VALUE_ORDER = new SortComparator(2);
    public static final SortComparator LIST_MAX_ORDER = new SortComparator(3);
    public static final SortComparator ITEM_ORDER = new SortComparator(4);
    public static final SortComparator CAPTION_ORDER = new SortComparator(5);
    public final int mode;

    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 0:
                SlowMotionData.Segment segment = (SlowMotionData.Segment) o1;
                SlowMotionData.Segment segment2 = (SlowMotionData.Segment) o2;
                // Ordered by startTimeMs, then endTimeMs, then speedDivisor; later fields only break ties.
                return ComparisonChain.start().compare(segment.startTimeMs, segment2.startTimeMs).compare(segment.endTimeMs, segment2.endTimeMs).compare(segment.speedDivisor, segment2.speedDivisor).result();
            case 1:
                // The arguments are swapped, so a larger b sorts first: with o1.b = 5 and o2.b =
                // 3, compare(3, 5) is negative and o1 comes first.
                return Integer.compare(((b.a_2) o2).b, ((b.a_2) o1).b);
            case 2:
                return Long.compare(((d_2) o1).b, ((d_2) o2).b);
            case 3:
                List list = (List) o1;
                List list2 = (List) o2;
                // Lists are compared only by their largest element, and an empty list makes
                // Collections.max throw NoSuchElementException.
                return ((e_2.b) Collections.max(list)).compareTo((e_2.b) Collections.max(list2));
            case 4:
                return e_2.i_2.g((e_2.i_2) o1, (e_2.i_2) o2);
            default:
                c_2.c_3 entry = (c_2.c_3) o1;
                c_2.c_3 otherEntry = (c_2.c_3) o2;
                // All three keys compare otherEntry against entry, so the order is descending by
                // a, then by c, then by d.
                int compare = Integer.compare(otherEntry.a, entry.a);
                if (compare == 0) {
                    compare = otherEntry.c.compareTo(entry.c);
                    if (compare == 0) {
                        compare = otherEntry.d.compareTo(entry.d);
                    }
                }
                return compare;
        }
    }

    public SortComparator(int mode) {
        this.mode = mode;
    }
}
