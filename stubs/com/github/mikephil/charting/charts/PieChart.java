/*
 * Stand-in for MPAndroidChart's PieChart view (no registry serves the support-library build),
 * with the members the home channel-composition card calls. It draws each entry as a plain slice
 * of a ring in its data set's colours, from the rotation angle clockwise, and the centre text in
 * the hole; no labels, values, legend or touch.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * This stub is a plain View subclass, where MPAndroidChart's PieChart extends its own chart base
 * classes. Only the data, the centre text with its colour and size, the hole radius, the rotation
 * angle and animateY change what is drawn here.
 */
public class PieChart extends View {

    /** A part of the chart that can be switched off (its description, its legend). */
    public static final class Part {
        private boolean enabled = true;

        /**
         * This only stores the flag, because this stub never draws a description or a legend,
         * whereas in MPAndroidChart an enabled description or legend is drawn with the chart.
         */
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Part description = new Part();
    private final Part legend = new Part();
    private PieData data;
    private float total;
    private CharSequence centerText = "";
    private float holeRadius = 50f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float phase = 1f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        slicePaint.setStyle(Paint.Style.STROKE);
        setCenterTextSize(12f);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Takes the data's entries in anew (their total) after they changed. */
    public void notifyDataSetChanged() {
        total = 0f;
        for (PieEntry entry : entries()) {
            total += entry.getValue();
        }
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
    }

    /** The size in dp, as the library takes it. */
    public void setCenterTextSize(float size) {
        centerTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size,
                getResources().getDisplayMetrics()));
    }

    /** The hole's radius in percent of the chart's. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    /**
     * This only stores the flag, whereas in MPAndroidChart an enabled chart turns when dragged.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    /**
     * This only stores the flag, whereas in MPAndroidChart a tap on a slice then highlights that
     * slice.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /** This chart draws no entry labels, no transparent circle and no values. */
    public void setDrawEntryLabels(boolean draw) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setUsePercentValues(boolean use) {
    }

    public Part getDescription() {
        return description;
    }

    public Part getLegend() {
        return legend;
    }

    /** Sweeps the slices in over [durationMillis]. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing.interpolator);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private java.util.List<PieEntry> entries() {
        PieDataSet set = data == null ? null : data.getDataSet();
        return set == null ? java.util.Collections.<PieEntry>emptyList() : set.getEntries();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float ring = radius * (1f - holeRadius / 100f);
        float middle = radius - ring / 2f;
        oval.set(cx - middle, cy - middle, cx + middle, cy + middle);
        slicePaint.setStrokeWidth(ring);
        if (total > 0f) {
            PieDataSet set = data.getDataSet();
            float gap = (float) Math.toDegrees(set.getSliceSpace() * getResources().getDisplayMetrics().density / middle);
            float start = rotationAngle;
            int index = 0;
            for (PieEntry entry : set.getEntries()) {
                float sweep = entry.getValue() / total * 360f * phase;
                slicePaint.setColor(set.getColor(index++));
                canvas.drawArc(oval, start + gap / 2f, Math.max(sweep - gap, 0f), false, slicePaint);
                start += sweep;
            }
        }
        int width = (int) (2f * (radius - ring));
        if (width > 0 && centerText.length() > 0) {
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), centerTextPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
