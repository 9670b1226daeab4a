/*
 * Holds a list of Media that every method guards by locking on the list itself. The list can be
 * kept in one of two orders: longest duration first, or latest date first, with path as the
 * tie-break in both. The sorted add and remove methods use binary search, so they give correct
 * results only while the list is already in that same order. Call sortByDuration or sortByDate
 * after plain add calls, or use only the matching sorted add. The private comparators give the
 * same order as MediaDurationComparator and MediaDateComparator, so a sort followed by binary
 * search stays consistent.
 */
package app.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class MediaQueue {

    /**
     * Also serves as the lock object, so all methods share one monitor.
     */
    private final ArrayList<Media> items = new ArrayList<>();

    public MediaQueue() {
    }

    private final int binarySearchByDuration(Media media) {
        // Returns the index of an item that compares equal (same duration and path); otherwise it
        // returns minus the insertion point, minus one.
        return Collections.binarySearch(items, media, (o1, o2) -> compareByDuration(o1, o2));
    }

    // Longest first; equal durations are ordered by path.
    private static final int compareByDuration(Media a, Media b) {
        // For example, durations 5000 and 3000 give -1, so 5000 is placed first; equal durations
        // fall back to ascending path order.
        return a.getDuration() < b.getDuration() ? 1
                : a.getDuration() > b.getDuration() ? -1
                : a.getPath().compareTo(b.getPath()) > 0 ? 1
                : a.getPath().compareTo(b.getPath()) < 0 ? -1 : 0;
    }

    private final int binarySearchByDate(Media media) {
        return Collections.binarySearch(items, media, (o1, o2) -> compareByDate(o1, o2));
    }

    // Latest date first; equal dates are ordered by path.
    private static final int compareByDate(Media a, Media b) {
        return a.getDate() < b.getDate() ? 1
                : a.getDate() > b.getDate() ? -1
                : a.getPath().compareTo(b.getPath()) > 0 ? 1
                : a.getPath().compareTo(b.getPath()) < 0 ? -1 : 0;
    }

    public final void add(Media media) {
        Intrinsics.checkNotNullParameter(media, "element");
        synchronized (items) {
            items.add(media);
        }
    }

    public final int addSortedByDuration(Media media) {
        Intrinsics.checkNotNullParameter(media, "media");
        synchronized (items) {
            // A search result of -3 means the insertion point is 2, so the item goes to index 2
            // and 2 is returned. An item with the same duration and path is not added again, and
            // -1 is returned, which cannot be a real index.
            int i = binarySearchByDuration(media);
            if (i < 0) {
                items.add(-(i + 1), media);
                return -(i + 1);
            }
            return -1;
        }
    }

    public final int addSortedByDate(Media media) {
        Intrinsics.checkNotNullParameter(media, "media");
        synchronized (items) {
            int i = binarySearchByDate(media);
            if (i < 0) {
                items.add(-(i + 1), media);
                return -(i + 1);
            }
            return -1;
        }
    }

    public final void clear() {
        synchronized (items) {
            items.clear();
        }
    }

    /**
     * The callback runs while the lock is held, so other threads wait until the loop ends. The
     * callback must not add or remove items, or the ArrayList iterator throws
     * ConcurrentModificationException.
     */
    public final void forEach(Function1<? super Media, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "action");
        synchronized (items) {
            Iterator<Media> it = items.iterator();
            while (it.hasNext()) {
                Media next = it.next();
                callback.invoke(next);
            }
        }
    }

    /**
     * Takes the lock only for this read, so another thread can change the list between a size()
     * call and this call; an index out of range throws IndexOutOfBoundsException.
     */
    public final Media get(int index) {
        Media media;
        synchronized (items) {
            media = items.get(index);
        }
        Intrinsics.checkNotNullExpressionValue(media, "synchronized(deferred) { deferred[index] }");
        return media;
    }

    public final int size() {
        int size;
        synchronized (items) {
            size = items.size();
        }
        return size;
    }

    /**
     * Matches by equals and removes only the first match, so the list does not need to be in any
     * order.
     */
    public final boolean remove(Media media) {
        boolean remove;
        Intrinsics.checkNotNullParameter(media, "element");
        synchronized (items) {
            remove = items.remove(media);
        }
        return remove;
    }

    /**
     * Finds the item by duration and path and returns the index it was removed from, or -1 if no
     * item matched.
     */
    public final int removeByDuration(Media media) {
        Intrinsics.checkNotNullParameter(media, "media");
        synchronized (items) {
            int i = binarySearchByDuration(media);
            if (i >= 0) {
                items.remove(i);
                return i;
            }
            return -1;
        }
    }

    public final int removeByDate(Media media) {
        Intrinsics.checkNotNullParameter(media, "media");
        synchronized (items) {
            int i = binarySearchByDate(media);
            if (i >= 0) {
                items.remove(i);
                return i;
            }
            return -1;
        }
    }

    public final void sortByDuration() {
        synchronized (items) {
            List<Media> list = items;
            // An empty list or a list of one item is already in order, so the sort is skipped.
            if (list.size() > 1) {
                CollectionsKt.sortWith(list, new MediaDurationComparator());
            }
        }
    }

    public final void sortByDate() {
        synchronized (items) {
            List<Media> list = items;
            if (list.size() > 1) {
                CollectionsKt.sortWith(list, new MediaDateComparator());
            }
        }
    }
}
