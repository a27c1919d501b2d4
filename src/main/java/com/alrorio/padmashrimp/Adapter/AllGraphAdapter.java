package com.alrorio.padmashrimp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.padmashrimp.Graph.MyXAxisValueFormatter;
import com.alrorio.padmashrimp.Graph.MyYAxisValueFormatter;
import com.alrorio.padmashrimp.Graph.XYMarkerViewForAll;
import com.alrorio.padmashrimp.Model.AssetsDataListGraphResponse;
import com.alrorio.padmashrimp.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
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
 * One card per device, with TDS, Temp, pH, NH3 and DO drawn together in that order, the order
 * XYMarkerViewForAll reads the data set index in.
 */
public class AllGraphAdapter extends RecyclerView.Adapter<AllGraphAdapter.MyViewHolder> {

    private Context context;
    private List<AssetsDataListGraphResponse.Data> assetsDataListGraphResponseList;

    public AllGraphAdapter(Context context, List<AssetsDataListGraphResponse.Data> assetsDataListGraphResponseList) {
        this.context = context;
        this.assetsDataListGraphResponseList = assetsDataListGraphResponseList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtPondDeviceId, txtCurrentDateTimeId;
        LineChart line_chart_all;
        ImageView imgDot;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtPondDeviceId = itemView.findViewById(R.id.txtPondDeviceId);
            txtCurrentDateTimeId = itemView.findViewById(R.id.txtCurrentDateTimeId);
            line_chart_all = itemView.findViewById(R.id.line_chart_all);
            imgDot = itemView.findViewById(R.id.imgDot);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_graph_for_all, parent, false));
    }

    /**
     * One line of the chart: the values read by the same index as the times, in the given colour.
     */
    private LineDataSet lineDataSet(List<String> values, int size, int colorId) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            entries.add(new Entry(i, Float.parseFloat(values.get(i))));
        }
        int color = context.getResources().getColor(colorId);
        LineDataSet lineDataSet = new LineDataSet(entries, null);
        lineDataSet.setColors(new int[]{color});
        lineDataSet.setCircleColor(color);
        lineDataSet.setCircleHoleColor(color);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawValues(false);
        lineDataSet.setLineWidth(2);
        lineDataSet.setCircleRadius(2f);
        return lineDataSet;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AssetsDataListGraphResponse.Data item = assetsDataListGraphResponseList.get(position);
        holder.txtPondDeviceId.setText(item.getDeviceName());
        holder.txtCurrentDateTimeId.setText(item.getDateTime());
        List<String> time = item.getTime();

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet(item.getTds(), time.size(), R.color.graph_tds_start_color));
        dataSets.add(lineDataSet(item.getTemp(), time.size(), R.color.graph_temp_start_color));
        dataSets.add(lineDataSet(item.getPh(), time.size(), R.color.graph_ph_start_color));
        dataSets.add(lineDataSet(item.getAmmonia(), time.size(), R.color.graph_ammonia_start_color));
        dataSets.add(lineDataSet(item.getDo(), time.size(), R.color.graph_do_start_color));
        holder.line_chart_all.getAxisRight().setEnabled(false);
        holder.line_chart_all.setData(new LineData(dataSets));
        holder.line_chart_all.invalidate();
        holder.line_chart_all.setExtraBottomOffset(10f);
        holder.line_chart_all.setExtraRightOffset(30f);
        holder.line_chart_all.setDoubleTapToZoomEnabled(false);
        holder.line_chart_all.setScaleYEnabled(false);
        holder.line_chart_all.getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        holder.line_chart_all.setDescription(description);

        ValueFormatter xAxisFormatter = new MyXAxisValueFormatter(time.toArray(new String[0]));
        XAxis xAxis = holder.line_chart_all.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setTextColor(context.getResources().getColor(R.color.black));
        xAxis.setTextSize(12f);
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(-20f);

        YAxis leftAxis = holder.line_chart_all.getAxisLeft();
        leftAxis.setValueFormatter(new MyYAxisValueFormatter());
        leftAxis.setAxisMinimum(0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(context.getResources().getColor(R.color.black));
        leftAxis.setTextSize(12f);

        XYMarkerViewForAll mv = new XYMarkerViewForAll(context, xAxisFormatter);
        mv.setChartView(holder.line_chart_all);
        holder.line_chart_all.setMarker(mv);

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
