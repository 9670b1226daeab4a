package app.filename;

import java.io.File;

import z3.i_2;

class FileNameBase extends FileNameSupport {
    public static String extensionOf(File file) {
        i_2.d(file, "<this>");
        // Only the last path element is examined; parent directories never affect the result.
        String name = file.getName();
        i_2.c(name, "name");
        return g4.e_2.G(name, '.', "");
    }

    public static String baseNameOf(File file) {
        i_2.d(file, "<this>");
        String name = file.getName();
        i_2.c(name, "name");
        return g4.e_2.N(name, ".", null, 2, null);
    }
}
