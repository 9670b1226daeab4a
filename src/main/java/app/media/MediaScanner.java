/*
 * Scans one file through the platform media scanner. The constructor builds the connection, and
 * connect() starts binding to the scanner. Once it is connected, a scan of the path is requested,
 * and when the scan completes the connection is closed and onDone is told whether it worked.
 */
package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    private final Function1<Boolean, Unit> onDone;

    private final String path;

    private final int type;

    private MediaScannerConnection connection;

    public MediaScanner(Context context, String path, int type, Function1<? super Boolean, Unit> onDone) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "mediaPath");
        Intrinsics.checkNotNullParameter(onDone, "onDone");
        this.path = path;
        this.type = type;
        this.onDone = (Function1<Boolean, Unit>) onDone;
        this.connection = new MediaScannerConnection(context, this);
    }

    public final void connect() {
        this.connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // Type 1 is scanned as an image; any other value is scanned as a video.
        this.connection.scanFile(this.path, this.type == 1 ? "image/*" : "video/*");
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        this.connection.disconnect();
        // Reports true only when the scanner returned a Uri for the file.
        this.onDone.invoke(uri != null);
    }
}
