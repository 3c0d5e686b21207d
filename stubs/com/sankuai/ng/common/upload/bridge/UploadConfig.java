/* Stand-in for the upload SDK's settings: the server path that images are uploaded to. */
package com.sankuai.ng.common.upload.bridge;

public class UploadConfig {

    public final String imageUploadPath;

    public UploadConfig(String imageUploadPath) {
        this.imageUploadPath = imageUploadPath;
    }
}
