/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), whose registry these machines do
 * not reach: only the members this app calls, written from its callers. */
package com.github.mikephil.charting.components;

/** The x axis: one label every granularity steps, drawn at the bottom by default. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean drawGridLines = true;
    private float granularity = 1f, labelRotationAngle;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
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

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }
}
