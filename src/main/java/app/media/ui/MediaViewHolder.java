package app.media.ui;

import android.view.View;
import android.widget.TextView;

import app.databinding.FileItemHeaderBinding;

import z3.i_2;

/**
 * Abstract layer over MediaViewHolder2; it adds only a non-null check on the view.
 */
public abstract class MediaViewHolder extends MediaViewHolder2 {
    public MediaViewHolder(View outSyncHintView, FileItemHeaderBinding itemBinding, TextView dateView) {
        super(outSyncHintView, itemBinding, dateView);
        i_2.d(outSyncHintView, "outSyncHintView");
    }
}
