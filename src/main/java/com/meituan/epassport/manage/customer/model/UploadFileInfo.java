package com.meituan.epassport.manage.customer.model;

/**
 * The answer of an upload: the stored file.
 */
public class UploadFileInfo {

    private FileInfo file;

    public FileInfo getFile() {
        return file;
    }

    /**
     * A stored file: its id and where it can be read.
     */
    public static class FileInfo implements java.io.Serializable {
        private String fileId;
        private String fileUrl;

        public String getFileId() {
            return fileId;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }

}
