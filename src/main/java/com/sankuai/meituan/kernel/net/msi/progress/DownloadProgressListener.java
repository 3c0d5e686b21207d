package com.sankuai.meituan.kernel.net.msi.progress;

/**
 * Told how much of a response body has been read: bytes so far and the total (-1 when not
 * known).
 */
public interface DownloadProgressListener {

    void onProgress(long read, long total);
}
