package com.normebex.gankaolu.util;

import android.os.Environment;

import java.io.File;

/**
 * Files on the external storage, such as the folder the version checker downloads into.
 */
public class FileUtil {

    public static String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Deletes a file, or a folder with everything in it. True when nothing is left at the path.
     */
    public static boolean delete(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
