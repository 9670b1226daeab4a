package app.media;

/**
 * Ordering uses only the path, so selection and position never affect it.
 */
public final class MediaItem implements Comparable<MediaItem> {

    private boolean selected;

    private final String path;

    private int position;

    @Override
    public int compareTo(MediaItem other) {
        return this.path.compareTo(other.path);
    }

    public MediaItem(String path, boolean selected, int position) {
        this.path = path;
        this.selected = selected;
        this.position = position;
    }

    /**
     * Copy constructor: later setSelected or setPosition calls on the copy leave the original
     * unchanged.
     */
    public MediaItem(MediaItem item) {
        this(item.path, item.selected, item.position);
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getPath() {
        return this.path;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
