package app.media;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import util.SingletonHolder;

public final class MediaQueueKt {
    public static final MediaModel mediaQueueOf(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SingletonHolder holder = MediaModel.factory;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // Passing the application context means the instance held by MediaModel.factory never
        // keeps an Activity context alive.
        return (MediaModel) holder.getInstance(applicationContext);
    }
}
