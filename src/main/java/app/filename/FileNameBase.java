/*
 * Splits a file's name at its last dot. The part after the dot is the extension and the part
 * before it is the base name.
 */
package app.filename;

import java.io.File;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

class FileNameBase extends FileNameSupport {
    public static String extensionOf(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // With no dot the extension is empty. For "a.tar.gz" only "gz" comes back.
        return StringsKt.substringAfterLast(name, '.', "");
    }

    public static String baseNameOf(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // With no dot the whole name comes back. For "a.tar.gz" the result is "a.tar".
        return StringsKt.substringBeforeLast(name, ".", name);
    }
}
