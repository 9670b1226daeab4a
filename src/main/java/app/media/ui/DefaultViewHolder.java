/*
 * Holder with neither header nor date view, so binding it sets nothing and clicks open nothing.
 */
package app.media.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultViewHolder extends MediaViewHolder {
    public DefaultViewHolder(View outSyncHintView) {
        super(outSyncHintView, null, null);
        Intrinsics.checkNotNullParameter(outSyncHintView, "outSyncHintView");
    }
}
