/*
 * Holds the one binding path shared by every single-parameter graph card. A subclass passes ids, a
 * value reader, a unit and two factories once, in the constructor. onBindViewHolder then reads the
 * record's times and the selected readings, writes the latest value and hands a styled line to
 * showOnChart. The static helpers lineDataSet, showOnChart and showStatus are also called by
 * AllGraphAdapter. That keeps the axis, marker and dot behaviour identical between the combined
 * card and the per-parameter cards.
 */
package com.alrorio.padmashrimp.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.padmashrimp.Graph.MyXAxisValueFormatter;
import com.alrorio.padmashrimp.Model.AssetsDataListGraphResponse;
import com.alrorio.padmashrimp.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * One card per device for one parameter, drawn as TdsGraphAdapter draws TDS: a line chart of the
 * period's values by sample index, the latest value rounded to two decimals with its unit, and an
 * online/offline dot. Each subclass names its parameter's layout, chart, colour, fill, values,
 * unit, y formatter and marker view.
 */
public abstract class ParameterGraphAdapter extends RecyclerView.Adapter<ParameterGraphAdapter.MyViewHolder> {

    private final Context context;
    private final List<AssetsDataListGraphResponse.Data> assetsDataListGraphResponseList;
    /**
     * Resource ids from the subclass. The chart and value ids must exist in the layout given by
     * layoutId.
     */
    private final int layoutId, chartId, valueId, colorId, drawableId;
    /**
     * Picks one parameter's readings from a record. They are indexed like getTime().
     */
    private final Function<AssetsDataListGraphResponse.Data, List<String>> values;
    private final String unit;
    /**
     * Called once per bind, so charts never share a y formatter instance.
     */
    private final Supplier<ValueFormatter> yAxisFormatter;
    /**
     * Receives the card's x formatter so the marker can label a point with its time.
     */
    private final BiFunction<Context, ValueFormatter, MarkerView> markerView;

    protected ParameterGraphAdapter(Context context, List<AssetsDataListGraphResponse.Data> assetsDataListGraphResponseList,
                                    int layoutId, int chartId, int valueId, int colorId, int drawableId,
                                    Function<AssetsDataListGraphResponse.Data, List<String>> values, String unit,
                                    Supplier<ValueFormatter> yAxisFormatter,
                                    BiFunction<Context, ValueFormatter, MarkerView> markerView) {
        this.context = context;
        this.assetsDataListGraphResponseList = assetsDataListGraphResponseList;
        this.layoutId = layoutId;
        this.chartId = chartId;
        this.valueId = valueId;
        this.colorId = colorId;
        this.drawableId = drawableId;
        this.values = values;
        this.unit = unit;
        this.yAxisFormatter = yAxisFormatter;
        this.markerView = markerView;
    }

    /**
     * The device name, date-time and dot are found by fixed ids. Every subclass layout must
     * therefore define them alongside its own chart and value views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtPondDeviceId, txtCurrentDateTimeId, txtValue;
        LineChart lineChart;
        ImageView imgDot;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtPondDeviceId = itemView.findViewById(R.id.txtPondDeviceId);
            lineChart = itemView.findViewById(chartId);
            imgDot = itemView.findViewById(R.id.imgDot);
            txtCurrentDateTimeId = itemView.findViewById(R.id.txtCurrentDateTimeId);
            txtValue = itemView.findViewById(valueId);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AssetsDataListGraphResponse.Data item = assetsDataListGraphResponseList.get(position);
        holder.txtPondDeviceId.setText(item.getDeviceName());

        // Times and values are read by the same index; the x value is the sample index, which the
        // x-axis formatter maps back to its time.
        List<String> time = item.getTime();
        // There must be at least as many readings as times. Both the latest value and every chart
        // point are read at time indices.
        List<String> readings = values.apply(item);
        // When the record has no times, only a toast appears. The date-time and value views are
        // not set, so a recycled holder keeps the text from its previous bind.
        if (!time.isEmpty()) {
            // The latest reading is the one at the last time index, not the last element of the
            // readings list.
            String latest = readings.get(time.size() - 1);
            // Two decimals: "7.128" shows as 7.13.
            double rounded = (double) Math.round(Double.valueOf(latest) * 100) / 100;
            holder.txtCurrentDateTimeId.setText(item.getDateTime());
            // Double-to-string plus unit: 7.125 rounds to 7.13 and shows "7.13 mg/L", while 8
            // shows "8.0 mg/L". The pH card, with an empty unit, shows just the number.
            holder.txtValue.setText(rounded + unit);
        } else {
            Toast.makeText(context, "Data Not Found!!!", Toast.LENGTH_SHORT).show();
        }

        // Width 3 makes the single line thicker than the width-2 lines of the combined chart.
        LineDataSet lineDataSet = lineDataSet(context, readings, time.size(), colorId, 3);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setDrawCircles(true);
        Drawable drawableReading = ContextCompat.getDrawable(context, drawableId);
        lineDataSet.setFillDrawable(drawableReading);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);

        ValueFormatter xAxisFormatter = new MyXAxisValueFormatter(time.toArray(new String[0]));
        // These two settings are made here rather than in showOnChart, so they apply to
        // single-parameter cards only.
        holder.lineChart.setExtraLeftOffset(5f);
        holder.lineChart.getXAxis().setDrawGridLines(true);
        // Both factories run on every bind, giving each chart its own y formatter and marker.
        showOnChart(context, holder.lineChart, dataSets, xAxisFormatter, yAxisFormatter.get(),
                markerView.apply(context, xAxisFormatter));
        showStatus(holder.imgDot, item.getStatus());
    }

    /**
     * One line of a chart: the values read by the same index as the times, in the given colour.
     */
    static LineDataSet lineDataSet(Context context, List<String> values, int size, int colorId, float lineWidth) {
        ArrayList<Entry> entries = new ArrayList<>();
        // x is the sample index i, not a time value. Time strings come back only through the x
        // formatter.
        for (int i = 0; i < size; i++) {
            // Float.parseFloat throws NumberFormatException for a non-numeric string and
            // NullPointerException for null.
            entries.add(new Entry(i, Float.parseFloat(values.get(i))));
        }
        int color = context.getResources().getColor(colorId);
        // The label is never shown, because showOnChart disables the legend.
        LineDataSet lineDataSet = new LineDataSet(entries, null);
        lineDataSet.setColors(new int[]{color});
        lineDataSet.setCircleColor(color);
        lineDataSet.setCircleHoleColor(color);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        // Point values are not printed on the chart. The marker shows them on tap.
        lineDataSet.setDrawValues(false);
        lineDataSet.setLineWidth(lineWidth);
        lineDataSet.setCircleRadius(2f);
        return lineDataSet;
    }

    /**
     * Shows the data sets on a card's chart with the axes, labels and marker TdsGraphAdapter sets:
     * no right axis, legend or description, time labels below, values from 0 on the left.
     */
    static void showOnChart(Context context, LineChart chart, ArrayList<ILineDataSet> dataSets,
                            ValueFormatter xAxisFormatter, ValueFormatter yAxisFormatter, MarkerView marker) {
        chart.getAxisRight().setEnabled(false);
        // Replacing the data on each bind means a recycled chart never shows the previous device's
        // lines.
        chart.setData(new LineData(dataSets));
        chart.invalidate();
        chart.setExtraBottomOffset(10f);
        chart.setExtraRightOffset(30f);
        chart.setDoubleTapToZoomEnabled(false);
        // Only horizontal pinch-zoom is left, so the left axis range stays fixed.
        chart.setScaleYEnabled(false);
        chart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setTextColor(context.getResources().getColor(R.color.black));
        xAxis.setTextSize(12f);
        // Labels appear only at whole indices, so each label maps to exactly one sample time.
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(-20f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(yAxisFormatter);
        // The left axis always starts at 0, whatever the smallest reading is.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(context.getResources().getColor(R.color.black));
        leftAxis.setTextSize(12f);

        // The marker needs its chart to position itself and read the highlighted point.
        marker.setChartView(chart);
        chart.setMarker(marker);
    }

    /**
     * The device's dot; any status other than "Online" or "Offline" leaves it unchanged.
     */
    static void showStatus(ImageView imgDot, String status) {
        // equals is case-sensitive, and a null status throws here.
        if (status.equals("Online")) {
            imgDot.setImageResource(R.drawable.ic_onlione);
        } else if (status.equals("Offline")) {
            imgDot.setImageResource(R.drawable.ic_offline);
        }
    }

    @Override
    public int getItemCount() {
        return assetsDataListGraphResponseList.size();
    }
}
