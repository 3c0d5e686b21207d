/* Stand-in for the upload SDK's settings: the server path that images are uploaded to, and how many uploads may run at once. */
package com.sankuai.ng.common.upload.bridge;

public class UploadConfig {

    public final String imageUploadPath;
    public final int maxParallelUpload;

    public UploadConfig(String imageUploadPath, int maxParallelUpload) {
        this.imageUploadPath = imageUploadPath;
        this.maxParallelUpload = maxParallelUpload;
    }
}
