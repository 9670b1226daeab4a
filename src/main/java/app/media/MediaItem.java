package app.media;

/**
 * Ordering uses only the path, so selection and count never affect it.
 */
public final class MediaItem implements Comparable<MediaItem> {

    private boolean selected;

    private final String path;

    private int count;

    @Override
    public int compareTo(MediaItem other) {
        return this.path.compareTo(other.path);
    }

    public MediaItem(String path, boolean selected, int count) {
        this.path = path;
        this.selected = selected;
        this.count = count;
    }

    /**
     * Copy constructor: later setSelected or setCount calls on the copy leave the original
     * unchanged.
     */
    public MediaItem(MediaItem item) {
        this(item.path, item.selected, item.count);
    }

    public final int getCount() {
        return this.count;
    }

    public final String getPath() {
        return this.path;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
