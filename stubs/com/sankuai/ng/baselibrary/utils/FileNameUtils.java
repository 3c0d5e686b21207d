/*
 * Stand-in for the base library's file-name helper: a name that a file can be saved under, with
 * the characters that file systems refuse ( / \ : * ? " < > | and control characters) as '_'.
 */
package com.sankuai.ng.baselibrary.utils;

public final class FileNameUtils {

    private FileNameUtils() {
    }

    public static String normalize(String name) {
        return name == null ? null : name.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
    }
}
