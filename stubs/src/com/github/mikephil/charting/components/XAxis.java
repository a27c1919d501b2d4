/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), whose registry these machines do
 * not reach: only the members this app calls, written from its callers. */
package com.github.mikephil.charting.components;

/** The x axis: one label every granularity steps, drawn below the plot. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private boolean drawGridLines = true;
    private float granularity = 1f, labelRotationAngle;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setLabelRotationAngle(float labelRotationAngle) {
        this.labelRotationAngle = labelRotationAngle;
    }
}
