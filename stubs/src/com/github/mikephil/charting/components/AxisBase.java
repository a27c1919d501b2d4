/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), whose registry these machines do
 * not reach: only the members this app calls, written from its callers. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** What the x and y axes share: their labels' formatter, colour and size. */
public abstract class AxisBase {
    private ValueFormatter valueFormatter;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    /** This renderer draws the left axis only. */
    public void setEnabled(boolean enabled) {
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** The formatter set, or plain numbers. */
    public String getLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }
}
