/*
 * Pairs a path with a long value and orders the pairs by that value, largest first, then by path
 * ascending. Both Media comparators use it.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

final class SortKey implements Comparable<SortKey> {

    private final String path;

    private final long date;

    // Larger value first; equal values are ordered by path.
    @Override
    public int compareTo(SortKey other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // For example, with values 10 and 20 the key holding 10 gets 1, so the key holding 20
        // sorts first.
        return this.date < other.date ? 1
                : this.date > other.date ? -1
                : this.path.compareTo(other.path) > 0 ? 1
                : this.path.compareTo(other.path) < 0 ? -1 : 0;
    }

    public SortKey(String path, long date) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.date = date;
    }
}
