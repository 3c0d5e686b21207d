/*
 * Stand-in for the scanner's camera manager. The camera is a device and is not driven here: the
 * driver opens and closes and the torch state is kept, but no preview frames are delivered, so
 * scanning goes through a picked image or the decoder's own entry. The scan frame is the centred
 * square that the scanner draws over the preview.
 */
package com.sankuai.ngboss.baselibrary.qrcode.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {

    private static CameraManager instance;

    private final Context context;
    private boolean driverOpen;
    private boolean lightOn;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return instance;
    }

    public static CameraManager getInstance() {
        return instance;
    }

    public void openDriver(SurfaceHolder holder, String privacyToken) throws IOException {
        driverOpen = true;
    }

    public void closeDriver() {
        driverOpen = false;
        lightOn = false;
    }

    public boolean isDriverOpen() {
        return driverOpen;
    }

    public void openLight() {
        lightOn = driverOpen;
    }

    public void closeLight() {
        lightOn = false;
    }

    public boolean isLightOn() {
        return lightOn;
    }

    /** The centred square, five eighths of the screen's width, that a code is read in. */
    public Rect getScanFrameRect() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int side = metrics.widthPixels * 5 / 8;
        int left = (metrics.widthPixels - side) / 2;
        int top = (metrics.heightPixels - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
