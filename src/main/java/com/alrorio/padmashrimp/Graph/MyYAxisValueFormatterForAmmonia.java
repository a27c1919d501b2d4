/*
 * Formats chart axis values with thousands grouping and exactly two decimals, so 0.456 shows as
 * 0.46 and 1234.5 as 1,234.50. The separators follow the default locale.
 */
package com.alrorio.padmashrimp.Graph;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyYAxisValueFormatterForAmmonia extends ValueFormatter {

    private final DecimalFormat mFormat;


    public MyYAxisValueFormatterForAmmonia() {
        //for Ammonia
        mFormat = new DecimalFormat("###,###,###,##0.00");
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) ;
    }
}
