/*
 * Stand-in for MPAndroidChart (no registry serves the support-library build): what a pie chart
 * shows, one data set (a(PieDataSet) sets it).
 */
package com.github.mikephil.charting.data;

public class PieData {
    private PieDataSet dataSet;

    public void a(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
