/*
 * Public entry points that pass straight through to the package-private FileNameBase helpers.
 */
package app.filename;

import java.io.File;

public final class FileNameKt extends FileNameBase {
    public static String extensionOf(File file) {
        return FileNameBase.extensionOf(file);
    }

    public static String baseNameOf(File file) {
        return FileNameBase.baseNameOf(file);
    }
}
