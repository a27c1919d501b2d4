/*
 * Fills one popup for a chart that plots several water readings. It picks the label and unit from
 * the highlighted data set's index: 0 is TDS in mg/L, 1 temperature in °C, 2 pH, 3 NH3 and 4 DO in
 * ppm. The time line comes from the axis formatter passed to the constructor, and the popup is
 * centred above the point.
 */
package com.alrorio.padmashrimp.Graph;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.alrorio.padmashrimp.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public class XYMarkerViewForAll extends MarkerView {

    private final TextView txtValue, txtTime;
    private final ValueFormatter xAxisValueFormatter;
    private final DecimalFormat format;

    public XYMarkerViewForAll(Context context, ValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);

        this.xAxisValueFormatter = xAxisValueFormatter;
        txtValue = findViewById(R.id.txtValue);
        txtTime = findViewById(R.id.txtTime);
        format = new DecimalFormat("###");
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Log.e("value: ", "" + e + highlight);

        // The labels are right only when the chart adds its data sets in this order. An index
        // above 4 sets no text, so the popup keeps whatever the previous highlight wrote.
        if (highlight.getDataSetIndex() == 0) {
            // Here the unit is appended after formatting, which gives the same text as the other
            // branches: 350 shows as TDS: 350.0 mg/L.
            txtValue.setText(String.format("TDS: %s", e.getY()) + " mg/L");
            txtTime.setText(String.format("Time: %s", xAxisValueFormatter.getFormattedValue(e.getX())));
        } else if (highlight.getDataSetIndex() == 1) {
            txtValue.setText(String.format("Temp: %s", e.getY() + " °C"));
            txtTime.setText(String.format("Time: %s", xAxisValueFormatter.getFormattedValue(e.getX())));
        } else if (highlight.getDataSetIndex() == 2) {
            txtValue.setText(String.format("pH: %s", e.getY()));
            txtTime.setText(String.format("Time: %s", xAxisValueFormatter.getFormattedValue(e.getX())));
        } else if (highlight.getDataSetIndex() == 3) {
            txtValue.setText(String.format("NH3: %s", e.getY()));
            txtTime.setText(String.format("Time: %s", xAxisValueFormatter.getFormattedValue(e.getX())));
        } else if (highlight.getDataSetIndex() == 4) {
            txtValue.setText(String.format("DO: %s", e.getY() + " ppm"));
            txtTime.setText(String.format("Time: %s", xAxisValueFormatter.getFormattedValue(e.getX())));
        }
        // Called after the texts are set, so the library measures the view with the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // The offset is minus half the width and minus the full height, so a 160×60 marker is
        // drawn at (-80, -60), centred above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
