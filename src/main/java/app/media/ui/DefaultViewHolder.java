package app.media.ui;

import android.view.View;

import z3.i_2;

/**
 * Holder with neither a header nor a date view, so bind fills nothing.
 */
public final class DefaultViewHolder extends MediaViewHolder {
    public DefaultViewHolder(View outSyncHintView) {
        super(outSyncHintView, null, null);
        i_2.d(outSyncHintView, "outSyncHintView");
    }
}
