package app.media.ui;

import android.view.View;
import android.widget.TextView;

import app.databinding.FileItemHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract layer over BaseMediaViewHolder; it adds only a non-null check on the view.
 */
public abstract class MediaViewHolder extends BaseMediaViewHolder {
    public MediaViewHolder(View outSyncHintView, FileItemHeaderBinding itemBinding, TextView dateView) {
        super(outSyncHintView, itemBinding, dateView);
        Intrinsics.checkNotNullParameter(outSyncHintView, "outSyncHintView");
    }
}
