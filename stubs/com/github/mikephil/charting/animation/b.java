/*
 * Stand-in for MPAndroidChart's easing options (no registry serves the support-library build),
 * under the names the code calls: b.d eases in and out.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class b {
    public static final b d = new b(new AccelerateDecelerateInterpolator());

    public final TimeInterpolator interpolator;

    private b(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }
}
