package com.sankuai.ngboss.baselibrary.utils;

import java.io.File;
import java.io.IOException;

/**
 * File helpers: directories made on demand, a file prepared for writing, sizes and deletes.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Makes the directory and its parents when missing; true when it exists afterwards. */
    public static boolean ensureDirExists(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Makes the file's directory and an empty file in place of any old one. */
    public static File prepareFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            ensureDirExists(parent);
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot replace " + path);
        }
        if (!file.createNewFile()) {
            throw new IOException("cannot create " + path);
        }
        return file;
    }

    /** The file's length in bytes, 0 when it does not exist. */
    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0L;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
