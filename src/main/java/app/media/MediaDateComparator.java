/*
 * Orders Media by date, latest first and equal dates by path, by wrapping each side in a SortKey
 * and comparing those keys.
 */
package app.media;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MediaDateComparator implements Comparator<Media> {
    @Override
    public final int compare(Media a, Media b) {
        return ComparisonsKt.compareValues(new SortKey(a.getPath(), a.getDate()), new SortKey(b.getPath(), b.getDate()));
    }
}
