package com.meituan.epassport.base.extra;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts 60 seconds down on the main thread, once a second, and reports the seconds left.
 */
public class CountdownTimer {

    private static final int SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Callback callback;

    private int secondsLeft;

    private boolean finished = true;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                finished = true;
                callback.onFinish();
            } else {
                callback.onTick(secondsLeft);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountdownTimer(Callback callback) {
        this.callback = callback;
    }

    /**
     * Starts again from 60 seconds, ending a count that is running.
     */
    public void start() {
        handler.removeCallbacks(tick);
        secondsLeft = SECONDS;
        finished = false;
        callback.onStart(secondsLeft);
        handler.postDelayed(tick, 1000);
    }

    /**
     * Stops the count without reporting its end.
     */
    public void cancel() {
        handler.removeCallbacks(tick);
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    public interface Callback {

        void onStart(long secondsUntilFinished);

        void onFinish();

        void onTick(long secondsUntilFinished);
    }
}
