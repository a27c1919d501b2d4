/*
 * Fills the popup shown for a highlighted point on an alkalinity chart. It shows the y value in
 * mg/L and a time made by passing x through the axis formatter supplied to the constructor, so the
 * popup matches the axis labels.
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

public class XYMarkerViewForAlkalinity extends MarkerView {
    private final TextView txtValue, txtTime;
    private final DecimalFormat format;
    private final ValueFormatter xAxisValueFormatter;

    public XYMarkerViewForAlkalinity(Context context, ValueFormatter xAxisValueFormatter) {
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
        // The float's own text is concatenated with the unit, so 12 shows as Alkalinity: 12.0
        // mg/L. The texts are set before super.refreshContent, which measures the view around
        // them.
        txtValue.setText(String.format("Alkalinity: %s", entry.getY() + " mg/L"));
        txtTime.setText(String.format("Time: %s", xAxisValueFormatter.getFormattedValue(entry.getX())));
        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so a 200×80 marker
        // sits centred just above the point. Integer division makes a width of 201 shift by 100.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
