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
import com.alrorio.padmashrimp.Graph.XYMarkerViewForDo;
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
 * One card per device, holding a dissolved oxygen line chart, the latest reading and an online/offline dot.
 */
public class DoGraphAdapter extends RecyclerView.Adapter<DoGraphAdapter.MyViewHolder> {

    private Context context;
    /**
     * These lists are static, so every instance and every row shares them. Each bind clears and
     * refills them, so they hold only the most recently bound row's data.
     */
    private static List<String> x_axis_time = new ArrayList<>();
    private static List<String> y_axis_do = new ArrayList<>();
    private List<AssetsDataListGraphResponse.Data> assetsDataListGraphResponseList;

    public DoGraphAdapter(Context context, List<AssetsDataListGraphResponse.Data> assetsDataListGraphResponseList) {
        this.context = context;
        this.assetsDataListGraphResponseList = assetsDataListGraphResponseList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtPondDeviceId, txtCurrentDateTimeId, txtDo;
        LineChart line_chart_do;
        ImageView imgDot;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtPondDeviceId = itemView.findViewById(R.id.txtPondDeviceId);
            line_chart_do = itemView.findViewById(R.id.line_chart_do);
            imgDot = itemView.findViewById(R.id.imgDot);
            txtCurrentDateTimeId = itemView.findViewById(R.id.txtCurrentDateTimeId);
            txtDo = itemView.findViewById(R.id.txtDo);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_graph_for_do, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.txtPondDeviceId.setText(assetsDataListGraphResponseList.get(position).getDeviceName());

        ArrayList<Entry> dataValuesDo = new ArrayList<>();

        x_axis_time.clear();
        y_axis_do.clear();
        if (assetsDataListGraphResponseList != null) {
            // Times and dissolved oxygen values are read by the same index. getDo must have at least as many
            // entries as getTime. Each value must parse as a float, or the bind throws.
            for (int i = 0; i < assetsDataListGraphResponseList.get(position).getTime().size(); i++) {
                x_axis_time.add(i, assetsDataListGraphResponseList.get(position).getTime().get(i));
                y_axis_do.add(i, assetsDataListGraphResponseList.get(position).getDo().get(i));
                if (x_axis_time != null && y_axis_do != null) {
                    // The x value is the sample index, not a time. The time labels are mapped back
                    // from the index by the x-axis formatter.
                    dataValuesDo.add(new Entry(i, Float.parseFloat(y_axis_do.get(i))));

                    Log.e("Value: ", "" + assetsDataListGraphResponseList.get(position).getTime().size());
                } else {
                    Toast.makeText(context, "no graph value", Toast.LENGTH_SHORT).show();
                }
            }

            // latest do reading
            if (!assetsDataListGraphResponseList.isEmpty() && !y_axis_do.isEmpty()) {
                String dissolvedOxygen = y_axis_do.get(y_axis_do.size() - 1);
                // Rounds to two decimals. For "7.128": times 100 gives 712.8, rounding gives 713,
                // dividing by 100 gives 7.13.
                double roundDo = (double) Math.round(Double.valueOf(dissolvedOxygen) * 100) / 100;
                holder.txtCurrentDateTimeId.setText(assetsDataListGraphResponseList.get(position).getDateTime());
                holder.txtDo.setText(roundDo + " ppm");
            } else {
                Toast.makeText(context, "Data Not Found!!!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "no data found", Toast.LENGTH_SHORT).show();
        }
        // The data set has a null label because the legend is hidden below.
        LineDataSet doLineDataSet = new LineDataSet(dataValuesDo, null);
        doLineDataSet.setColors(new int[]{context.getResources().getColor(R.color.graph_do_start_color)});
        doLineDataSet.setCircleColor(context.getResources().getColor(R.color.graph_do_start_color));
        doLineDataSet.setCircleHoleColor(context.getResources().getColor(R.color.graph_do_start_color));
        doLineDataSet.setMode(LineDataSet.Mode.LINEAR);
        doLineDataSet.setDrawFilled(false);
        doLineDataSet.setDrawValues(false);
        doLineDataSet.setDrawCircles(true);
        doLineDataSet.setLineWidth(3);
        doLineDataSet.setCircleRadius(2f);
        Drawable drawableReading = ContextCompat.getDrawable(context, R.drawable.do_data_color);
        doLineDataSet.setFillDrawable(drawableReading);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(doLineDataSet);
        LineData data = new LineData(dataSets);

        holder.line_chart_do.getAxisRight().setEnabled(false);
        holder.line_chart_do.setData(data);
        holder.line_chart_do.invalidate();
        holder.line_chart_do.setExtraBottomOffset(10f);
        holder.line_chart_do.setExtraRightOffset(30f);
        holder.line_chart_do.setExtraLeftOffset(5f);
        holder.line_chart_do.setDoubleTapToZoomEnabled(false);
        //for disable vertical zoom
        holder.line_chart_do.setScaleYEnabled(false);

        Legend legend = holder.line_chart_do.getLegend();
        legend.setEnabled(false); //set false for hide the legend (data is consider the legend)
        Description description = new Description();
        description.setEnabled(false);
        holder.line_chart_do.setDescription(description);

        // toArray copies the labels into a new array, so clearing the static list on a later bind
        // does not change this chart's labels. Label i belongs to the entry at x = i.
        ValueFormatter xAxisFormatter = new MyXAxisValueFormatter(x_axis_time.toArray(new String[x_axis_time.size()]));
        XAxis xAxis = holder.line_chart_do.getXAxis();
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
        YAxis leftAxis = holder.line_chart_do.getAxisLeft();
        leftAxis.setValueFormatter(custom);
        // The y-axis always starts at 0, even when every reading is well above it.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(context.getResources().getColor(R.color.black));
        leftAxis.setTextSize(12f);

        //create marker view to show the marker when touch and slide on the graph view
        XYMarkerViewForDo mv = new XYMarkerViewForDo(context, xAxisFormatter);
        mv.setChartView(holder.line_chart_do);
        holder.line_chart_do.setMarker(mv);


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
