/*
 * Orders Media by duration, longest first and equal durations by path, by comparing a SortKey
 * built from each item's path and duration.
 */
package app.media;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MediaDurationComparator implements Comparator<Media> {
    @Override
    public final int compare(Media a, Media b) {
        return ComparisonsKt.compareValues(new SortKey(a.getPath(), a.getDuration()), new SortKey(b.getPath(), b.getDuration()));
    }
}
