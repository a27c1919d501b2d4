/*
 * Formats chart axis values as whole numbers with thousands grouping, so 2500.4 becomes 2,500 and
 * 0.3 becomes 0. The separators follow the default locale.
 */
package com.alrorio.padmashrimp.Graph;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyYAxisValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;


    public MyYAxisValueFormatter() {
        mFormat = new DecimalFormat("###,###,###,##0");
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) ;
    }
}
