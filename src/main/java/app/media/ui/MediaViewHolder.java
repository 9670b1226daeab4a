package app.media.ui;

import android.view.View;
import android.widget.TextView;

import app.databinding.FileItemHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract layer over MediaViewHolder2; it adds only a non-null check on the view.
 */
public abstract class MediaViewHolder extends MediaViewHolder2 {
    public MediaViewHolder(View outSyncHintView, FileItemHeaderBinding itemBinding, TextView dateView) {
        super(outSyncHintView, itemBinding, dateView);
        Intrinsics.checkNotNullParameter(outSyncHintView, "outSyncHintView");
    }
}
