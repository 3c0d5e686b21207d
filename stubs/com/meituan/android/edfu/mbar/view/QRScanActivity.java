/*
 * Stand-in for the barcode-scanner SDK's scanner page (under the names the code calls). The
 * scanner is a camera device, which this machine does not have: the page shows an empty black
 * preview and never decodes a code, so a(k) is not called, and I_() (scan again) has nothing to
 * restart. a(h) takes the settings before onCreate.
 */
package com.meituan.android.edfu.mbar.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.android.edfu.mbar.util.h;
import com.meituan.android.edfu.mbar.util.k;

public abstract class QRScanActivity extends FragmentActivity {

    private h settings;

    public void a(h settings) {
        this.settings = settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View preview = new View(this);
        preview.setBackgroundColor(Color.BLACK);
        setContentView(preview);
    }

    /**
     * A code was decoded.
     */
    public abstract void a(k result);

    /**
     * Scans again after a result was handled.
     */
    public void I_() {
    }
}
