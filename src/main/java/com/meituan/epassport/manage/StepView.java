/*
 * Draws a horizontal row of equal-width step labels built from a StepAdapter. Setting the adapter
 * or the position both call refresh, which rebuilds every label, so the two setters can be called
 * in either order.
 */
package com.meituan.epassport.manage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.theme.ThemeColors;

/**
 * A row of numbered step titles; the steps up to the current one are in the theme colour.
 */
public class StepView extends LinearLayout {

    private StepAdapter adapter;
    /**
     * Zero-based index of the current step; it starts at 0, so the first step is coloured even
     * before any position is set.
     */
    private int stepPosition;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(StepAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setStepPosition(int position) {
        this.stepPosition = position;
        refresh();
    }

    public int getStepPosition() {
        return stepPosition;
    }

    private void refresh() {
        // Old labels are removed first so repeated refreshes never stack up; with no adapter the
        // row stays empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView step = new TextView(getContext());
            step.setGravity(Gravity.CENTER);
            // The label is the one-based number, a space and the title, e.g. index 0 titled "验证"
            // gives "1 验证"; a null title leaves "1 ".
            step.setText((i + 1) + " " + (adapter.getTitle(i) == null ? "" : adapter.getTitle(i)));
            // With three steps and stepPosition 1, steps 1 and 2 take the theme colour and step 3
            // is gray; a negative position grays them all.
            step.setTextColor(i <= stepPosition ? ThemeColors.getThemeColor() : Color.GRAY);
            // A zero width with weight 1 splits the row equally among the steps.
            addView(step, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * The steps: their count and the title of each (a subclass gives it as getTitle or
     * getStepTitle).
     */
    public abstract static class StepAdapter {

        public abstract int getCount();

        public String getStepTitle(int position) {
            return null;
        }

        public String getTitle(int position) {
            return getStepTitle(position);
        }
    }
}
