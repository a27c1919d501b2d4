package com.alrorio.padmashrimp.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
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
import com.alrorio.padmashrimp.Graph.MyYAxisValueFormatter;
import com.alrorio.padmashrimp.Graph.XYMarkerViewForTemp;
import com.alrorio.padmashrimp.Model.AssetsDataListGraphResponse;
import com.alrorio.padmashrimp.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * One card per device, holding a temperature line chart, the latest reading and an online/offline dot.
 */
public class TempGraphAdapter extends RecyclerView.Adapter<TempGraphAdapter.MyViewHolder> {

    private Context context;
    /**
     * These lists are static, so every instance and every row shares them. Each bind clears and
     * refills them, so they hold only the most recently bound row's data.
     */
    private static List<String> x_axis_time = new ArrayList<>();
    private static List<String> y_axis_temp = new ArrayList<>();
    private List<AssetsDataListGraphResponse.Data> assetsDataListGraphResponseList;

    public TempGraphAdapter(Context context, List<AssetsDataListGraphResponse.Data> assetsDataListGraphResponseList) {
        this.context = context;
        this.assetsDataListGraphResponseList = assetsDataListGraphResponseList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtPondDeviceId, txtCurrentDateTimeId, txtTemperature;
        LineChart line_chart_temp;
        ImageView imgDot;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtPondDeviceId = itemView.findViewById(R.id.txtPondDeviceId);
            line_chart_temp = itemView.findViewById(R.id.line_chart_temp);
            imgDot = itemView.findViewById(R.id.imgDot);
            txtCurrentDateTimeId = itemView.findViewById(R.id.txtCurrentDateTimeId);
            txtTemperature = itemView.findViewById(R.id.txtTemperature);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_graph_for_temp, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.txtPondDeviceId.setText(assetsDataListGraphResponseList.get(position).getDeviceName());

        ArrayList<Entry> dataValuesTemp = new ArrayList<>();

        x_axis_time.clear();
        y_axis_temp.clear();
        if (assetsDataListGraphResponseList != null) {
            // Times and temperature values are read by the same index. getTemp must have at least as many
            // entries as getTime. Each value must parse as a float, or the bind throws.
            for (int i = 0; i < assetsDataListGraphResponseList.get(position).getTime().size(); i++) {
                x_axis_time.add(i, assetsDataListGraphResponseList.get(position).getTime().get(i));
                y_axis_temp.add(i, assetsDataListGraphResponseList.get(position).getTemp().get(i));
                if (x_axis_time != null && y_axis_temp != null) {
                    // The x value is the sample index, not a time. The time labels are mapped back
                    // from the index by the x-axis formatter.
                    dataValuesTemp.add(new Entry(i, Float.parseFloat(y_axis_temp.get(i))));

                    Log.e("Value: ", "" + assetsDataListGraphResponseList.get(position).getTime().size());
                } else {
                    Toast.makeText(context, "no graph value", Toast.LENGTH_SHORT).show();
                }
            }

            // latest temp reading
            if (!assetsDataListGraphResponseList.isEmpty() && !y_axis_temp.isEmpty()) {
                String temp = y_axis_temp.get(y_axis_temp.size() - 1);
                // Rounds to two decimals. For "7.128": times 100 gives 712.8, rounding gives 713,
                // dividing by 100 gives 7.13.
                double roundTemp = (double) Math.round(Double.valueOf(temp) * 100) / 100;
                holder.txtCurrentDateTimeId.setText(assetsDataListGraphResponseList.get(position).getDateTime());
                holder.txtTemperature.setText(roundTemp + " °C");
            } else {
                Toast.makeText(context, "Data Not Found!!!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "no data found", Toast.LENGTH_SHORT).show();
        }
        // The data set has a null label because the legend is hidden below.
        LineDataSet tempLineDataSet = new LineDataSet(dataValuesTemp, null);
        tempLineDataSet.setColors(new int[]{context.getResources().getColor(R.color.graph_temp_start_color)});
        tempLineDataSet.setCircleColor(context.getResources().getColor(R.color.graph_temp_start_color));
        tempLineDataSet.setCircleHoleColor(context.getResources().getColor(R.color.graph_temp_start_color));
        tempLineDataSet.setMode(LineDataSet.Mode.LINEAR);
        tempLineDataSet.setDrawFilled(false);
        tempLineDataSet.setDrawValues(false);
        tempLineDataSet.setDrawCircles(true);
        tempLineDataSet.setLineWidth(3);
        tempLineDataSet.setCircleRadius(2f);
        Drawable drawableReading = ContextCompat.getDrawable(context, R.drawable.temp_data_color);
        tempLineDataSet.setFillDrawable(drawableReading);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(tempLineDataSet);
        LineData data = new LineData(dataSets);

        holder.line_chart_temp.getAxisRight().setEnabled(false);
        holder.line_chart_temp.setData(data);
        holder.line_chart_temp.invalidate();
        holder.line_chart_temp.setExtraBottomOffset(10f);
        holder.line_chart_temp.setExtraRightOffset(30f);
        holder.line_chart_temp.setExtraLeftOffset(5f);
        holder.line_chart_temp.setDoubleTapToZoomEnabled(false);
        //for disable vertical zoom
        holder.line_chart_temp.setScaleYEnabled(false);

        Legend legend = holder.line_chart_temp.getLegend();
        legend.setEnabled(false); //set false for hide the legend (data is consider the legend)
        Description description = new Description();
        description.setEnabled(false);
        holder.line_chart_temp.setDescription(description);

        // toArray copies the labels into a new array, so clearing the static list on a later bind
        // does not change this chart's labels. Label i belongs to the entry at x = i.
        ValueFormatter xAxisFormatter = new MyXAxisValueFormatter(x_axis_time.toArray(new String[x_axis_time.size()]));
        XAxis xAxis = holder.line_chart_temp.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //show vertical grid lines
        xAxis.setDrawGridLines(true);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setTextColor(context.getResources().getColor(R.color.black));
        xAxis.setTextSize(12f);
        // Granularity 1 keeps axis labels on whole indices, so labels never fall between two
        // samples.
        xAxis.setGranularity(1f);
        //change the label rotation angle vertically
        xAxis.setLabelRotationAngle(-20f);

        //y-axis value format
        ValueFormatter custom = new MyYAxisValueFormatter();
        YAxis leftAxis = holder.line_chart_temp.getAxisLeft();
        leftAxis.setValueFormatter(custom);
        // The y-axis always starts at 0, even when every reading is well above it.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(context.getResources().getColor(R.color.black));
        leftAxis.setTextSize(12f);

        //create marker view to show the marker when touch and slide on the graph view
        XYMarkerViewForTemp mv = new XYMarkerViewForTemp(context, xAxisFormatter);
        mv.setChartView(holder.line_chart_temp);
        holder.line_chart_temp.setMarker(mv);


        // Any status other than "Online" or "Offline" leaves the dot image unchanged.
        if (assetsDataListGraphResponseList.get(position).getStatus().equals("Online")) {
            holder.imgDot.setImageResource(R.drawable.ic_onlione);
        } else {
            if (assetsDataListGraphResponseList.get(position).getStatus().equals("Offline")) {
                holder.imgDot.setImageResource(R.drawable.ic_offline);
            }
        }
    }

    @Override
    public int getItemCount() {
        return assetsDataListGraphResponseList.size();
    }

}
