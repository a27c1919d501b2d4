package com.alrorio.padmashrimp.Graph;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Labels the x axis with the sample times: x = i shows label i. An x outside the labels shows
 * nothing.
 */
public class MyXAxisValueFormatter extends ValueFormatter {

    private final String[] mValues;

    public MyXAxisValueFormatter(String[] values) {
        this.mValues = values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < mValues.length ? mValues[index] : "";
    }
}
