package com.meituan.sankuai.cep.component.nativephotokit.widgets;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer which fades, scales down and shifts pages at or after the current position.
 */

public class ScalePageTransformer implements ViewPager.PageTransformer {

    private final float scaleRatio;

    /**
     * ratio is the scale reached at position 1, since scaleRatio = 1 - ratio. With ratio 0.8,
     * position 0.5 gives scale 1 - 0.2 * 0.5 = 0.9 and alpha 0.5.
     */
    public ScalePageTransformer(float ratio) {
        this.scaleRatio = 1 - ratio;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < 0) {
            // Pages before the current position are left untouched.
            return;
        }
        final float opacity = 1 - position;
        final int width = page.getWidth();
        final float scaleX = 1 - scaleRatio * position;
        page.setAlpha(opacity);
        page.setScaleX(scaleX);
        page.setScaleY(scaleX);
        // This equals -width * position, which cancels the page's slide so that following pages
        // stack behind the current one.
        page.setTranslationX(width * opacity - width);
    }
}
