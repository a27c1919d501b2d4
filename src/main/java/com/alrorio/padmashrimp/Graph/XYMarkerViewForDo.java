/*
 * Fills the popup for a highlighted point on a dissolved-oxygen chart. It shows the y value in ppm
 * and a time label made by running x through the axis formatter supplied at construction, matching
 * the axis labels.
 */
package com.alrorio.padmashrimp.Graph;

import android.content.Context;
import android.widget.TextView;

import com.alrorio.padmashrimp.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public class XYMarkerViewForDo extends MarkerView {
    private final TextView txtValue, txtTime;
    private final DecimalFormat format;
    private final ValueFormatter xAxisValueFormatter;

    public XYMarkerViewForDo(Context context, ValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);

        this.xAxisValueFormatter = xAxisValueFormatter;
        txtValue = findViewById(R.id.txtValue);
        txtTime = findViewById(R.id.txtTime);
        format = new DecimalFormat("###");
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // The float's own text is used, so 5 reads as DO: 5.0 ppm. The texts are set before
        // super.refreshContent, which measures and lays out the marker around them.
        txtValue.setText(String.format("DO: %s", entry.getY() + " ppm"));
        txtTime.setText(String.format("Time: %s", xAxisValueFormatter.getFormattedValue(entry.getX())));
        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally and lifts it by its height, so a 200×80 marker gets
        // offset (-100, -80) and sits just above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
