package com.sankuai.meituan.kernel.net.msi.progress;

/**
 * Told how much of a request body has been written: bytes so far and the total (-1 when not
 * known).
 */
public interface UploadProgressListener {

    void onProgress(long written, long total);
}
