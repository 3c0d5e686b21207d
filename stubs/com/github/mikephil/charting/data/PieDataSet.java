/*
 * Stand-in for MPAndroidChart (no registry serves the support-library build): a pie's slices with
 * their colours, the gap between slices, whether values are drawn and the highlight shift.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    private boolean drawValues = true;
    private float selectionShift;

    public PieDataSet(List<PieEntry> entries, String label) {
        setValues(entries);
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    public void setValues(List<PieEntry> entries) {
        List<PieEntry> copy = new ArrayList<>(entries);
        this.entries.clear();
        this.entries.addAll(copy);
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    /** The colour of slice [index]: the colours are taken in turn. */
    public int getColor(int index) {
        return colors.isEmpty() ? 0xFF8C8C8C : colors.get(index % colors.size());
    }

    public float getSliceSpace() {
        return sliceSpace;
    }
}
