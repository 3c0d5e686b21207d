/*
 * Stand-in for MPAndroidChart's PieChart view (no registry serves the library). The home
 * channel-composition card's layout inflates it and its binding holds it; the card's chart calls
 * are not in the build yet, so this is only the view.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
