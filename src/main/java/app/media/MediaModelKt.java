package app.media;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.util.SingletonHolder;

public final class MediaModelKt {
    public static final MediaModel mediaModelOf(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SingletonHolder holder = MediaModel.Companion;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // Passing the application context means the instance held by MediaModel.Companion never
        // keeps an Activity context alive.
        return (MediaModel) holder.getInstance(applicationContext);
    }
}
