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
    private final int layoutId, chartId, valueId, colorId, drawableId;
    private final Function<AssetsDataListGraphResponse.Data, List<String>> values;
    private final String unit;
    private final Supplier<ValueFormatter> yAxisFormatter;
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
        List<String> readings = values.apply(item);
        ArrayList<Entry> dataValues = new ArrayList<>();
        for (int i = 0; i < time.size(); i++) {
            dataValues.add(new Entry(i, Float.parseFloat(readings.get(i))));
        }
        if (!time.isEmpty()) {
            String latest = readings.get(time.size() - 1);
            // Two decimals: "7.128" shows as 7.13.
            double rounded = (double) Math.round(Double.valueOf(latest) * 100) / 100;
            holder.txtCurrentDateTimeId.setText(item.getDateTime());
            holder.txtValue.setText(rounded + unit);
        } else {
            Toast.makeText(context, "Data Not Found!!!", Toast.LENGTH_SHORT).show();
        }

        int color = context.getResources().getColor(colorId);
        LineDataSet lineDataSet = new LineDataSet(dataValues, null);
        lineDataSet.setColors(new int[]{color});
        lineDataSet.setCircleColor(color);
        lineDataSet.setCircleHoleColor(color);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setLineWidth(3);
        lineDataSet.setCircleRadius(2f);
        Drawable drawableReading = ContextCompat.getDrawable(context, drawableId);
        lineDataSet.setFillDrawable(drawableReading);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);

        LineChart chart = holder.lineChart;
        chart.getAxisRight().setEnabled(false);
        chart.setData(new LineData(dataSets));
        chart.invalidate();
        chart.setExtraBottomOffset(10f);
        chart.setExtraRightOffset(30f);
        chart.setExtraLeftOffset(5f);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleYEnabled(false);
        chart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);

        ValueFormatter xAxisFormatter = new MyXAxisValueFormatter(time.toArray(new String[0]));
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setTextColor(context.getResources().getColor(R.color.black));
        xAxis.setTextSize(12f);
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(-20f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(yAxisFormatter.get());
        leftAxis.setAxisMinimum(0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(context.getResources().getColor(R.color.black));
        leftAxis.setTextSize(12f);

        MarkerView mv = markerView.apply(context, xAxisFormatter);
        mv.setChartView(chart);
        chart.setMarker(mv);

        // Any status other than "Online" or "Offline" leaves the dot image unchanged.
        if (item.getStatus().equals("Online")) {
            holder.imgDot.setImageResource(R.drawable.ic_onlione);
        } else if (item.getStatus().equals("Offline")) {
            holder.imgDot.setImageResource(R.drawable.ic_offline);
        }
    }

    @Override
    public int getItemCount() {
        return assetsDataListGraphResponseList.size();
    }
}
