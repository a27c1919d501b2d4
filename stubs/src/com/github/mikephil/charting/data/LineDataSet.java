/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), whose registry these machines do
 * not reach: only the members this app calls, written from its callers. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** One line: its entries and how it is drawn. */
public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR }

    private final List<Entry> entries;
    private int color = Color.BLUE, circleColor = Color.BLUE;
    private float lineWidth = 1f, circleRadius = 4f;
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setColors(int... colors) {
        color = colors[0];
    }

    public int getColor() {
        return color;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public int getCircleColor() {
        return circleColor;
    }

    /** Circles are drawn filled in the circle colour. */
    public void setCircleHoleColor(int circleHoleColor) {
    }

    /** Lines are drawn straight. */
    public void setMode(Mode mode) {
    }

    /** The area under a line is not filled. */
    public void setDrawFilled(boolean drawFilled) {
    }

    /** Values are not written at the points. */
    public void setDrawValues(boolean drawValues) {
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /** The area under a line is not filled. */
    public void setFillDrawable(Drawable fillDrawable) {
    }
}
