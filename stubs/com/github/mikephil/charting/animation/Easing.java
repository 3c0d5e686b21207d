/*
 * Stand-in for MPAndroidChart's easing options (no registry serves the support-library build):
 * EasingOption.EaseInOutQuad eases in and out.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class Easing {
    private Easing() {
    }

    public enum EasingOption {
        EaseInOutQuad(new AccelerateDecelerateInterpolator());

        public final TimeInterpolator interpolator;

        EasingOption(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
        }
    }
}
