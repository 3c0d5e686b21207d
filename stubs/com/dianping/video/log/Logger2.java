/* Stand-in for the video SDK's logger: its lines go to the callback that the host sets. */
package com.dianping.video.log;

public final class Logger2 {

    public interface LogCallback {
        void log(String tag, String message);
    }

    private static final Logger2 INSTANCE = new Logger2();
    private LogCallback callback;

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public void setLogCallback(LogCallback logCallback) {
        callback = logCallback;
    }
}
