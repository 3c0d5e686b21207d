/*
 * Response listing saved files, where each entry records a file path, a creation time and a size.
 */
package com.meituan.msi.api.file;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

import java.util.ArrayList;

@MsiSupport
class GetSavedFileListResponse {
    /**
     * Names FileItem as the element type of the list for the parameter checker.
     */
    @MsiParamChecker(genericClass = FileItem.class)
    public ArrayList<FileItem> fileList;

    @MsiSupport
    public static class FileItem {
        public String filePath;
        public long createTime;
        public long size;
    }
}
