/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), whose registry these machines do
 * not reach: only the members this app calls, written from its callers. */
package com.github.mikephil.charting.components;

/** A y axis; its minimum, when set, is the chart's lowest value. */
public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private Float axisMinimum;

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    /** This renderer draws the labels left of the plot. */
    public void setPosition(YAxisLabelPosition position) {
    }
}
