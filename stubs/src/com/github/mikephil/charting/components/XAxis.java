/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), whose registry these machines do
 * not reach: only the members this app calls, written from its callers. */
package com.github.mikephil.charting.components;

/** The x axis: one label every granularity steps, drawn below the plot. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private float granularity = 1f;

    /** This renderer draws the labels upright below the plot, without grid lines. */
    public void setPosition(XAxisPosition position) {
    }

    /** This renderer draws the labels upright below the plot, without grid lines. */
    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    /** This renderer draws the labels upright below the plot, without grid lines. */
    public void setLabelRotationAngle(float labelRotationAngle) {
    }
}
