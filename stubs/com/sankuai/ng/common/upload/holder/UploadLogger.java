/* Stand-in for the upload SDK's log adapter, which the host hands in. */
package com.sankuai.ng.common.upload.holder;

public interface UploadLogger {

    void logError(String tag, String msg, Throwable t);

    void logInfo(String tag, String msg);

    void logDebug(String tag, String msg);
}
