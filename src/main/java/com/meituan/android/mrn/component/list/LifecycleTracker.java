/*
 * Records a one-way lifecycle: start sets started unless already stopped, and stop sets stopped
 * only after a start; neither flag resets.
 */
package com.meituan.android.mrn.component.list;

import android.content.Context;

public class LifecycleTracker {

    boolean started = false;
    boolean stopped = false;

    public LifecycleTracker() {
    }

    public void start(Context context) {
        if (!started) {
            if (!stopped) {
                started = true;
            }
        }
    }

    public void stop() {
        if (started) {
            stopped = true;
        }
    }
}
