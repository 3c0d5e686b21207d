/*
 * Diagnostic hooks with no behaviour: getSampleRate returns 0.0 whatever sampleRate holds, and
 * every other method is empty.
 */
package com.meituan.hotel.android.hplus.diagnoseTool;

import android.app.Activity;

public class DiagnoseTool {
    public static double sampleRate = 0;

    public static double getSampleRate() {
        return 0.0;
    }

    public void startDiagnose() {

    }

    public void stopDiagnose() {

    }

    public void recordEvent(String name) {

    }

    public void attachActivity(Activity activity) {

    }
}
