/*
 * Binds each device record to a card whose single line chart overlays five parameters. It reuses
 * the static helpers of ParameterGraphAdapter to build each line, style the chart and set the
 * status dot. Every line plots sample index against value and shares one x-axis formatter, which
 * turns indices back into the record's time strings. Unlike the single-parameter cards, this card
 * shows no latest value. Only the device name and the record's date-time are written as text.
 */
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
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * One card per device, with TDS, Temp, pH, NH3 and DO drawn together in that order, the order
 * XYMarkerViewForAll reads the data set index in.
 */
public class AllGraphAdapter extends RecyclerView.Adapter<AllGraphAdapter.MyViewHolder> {

    /**
     * Used for colours, the y formatter's marker and resource lookups in the shared helpers.
     */
    private Context context;
    /**
     * Held by reference, so the caller must notify the adapter after changing this list.
     */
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
        // Inflated from the parent's context so the card picks up the RecyclerView's theme.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_graph_for_all, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AssetsDataListGraphResponse.Data item = assetsDataListGraphResponseList.get(position);
        holder.txtPondDeviceId.setText(item.getDeviceName());
        holder.txtCurrentDateTimeId.setText(item.getDateTime());
        // The number of times sets how many points each of the five lines gets.
        List<String> time = item.getTime();

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Each parameter list must hold at least time.size() strings that Float.parseFloat
        // accepts. Otherwise building that line throws while binding. Width 2 keeps five
        // overlapping lines thinner than the width-3 single-parameter line.
        dataSets.add(ParameterGraphAdapter.lineDataSet(context, item.getTds(), time.size(), R.color.graph_tds_start_color, 2));
        dataSets.add(ParameterGraphAdapter.lineDataSet(context, item.getTemp(), time.size(), R.color.graph_temp_start_color, 2));
        dataSets.add(ParameterGraphAdapter.lineDataSet(context, item.getPh(), time.size(), R.color.graph_ph_start_color, 2));
        dataSets.add(ParameterGraphAdapter.lineDataSet(context, item.getAmmonia(), time.size(), R.color.graph_ammonia_start_color, 2));
        dataSets.add(ParameterGraphAdapter.lineDataSet(context, item.getDo(), time.size(), R.color.graph_do_start_color, 2));
        // One formatter instance serves both the axis labels and the marker. A point at x = 2 is
        // therefore labelled and annotated with time[2].
        ValueFormatter xAxisFormatter = new MyXAxisValueFormatter(time.toArray(new String[0]));
        // showOnChart replaces any data left on a recycled chart, pins the left axis to start at 0
        // and hides the right axis.
        ParameterGraphAdapter.showOnChart(context, holder.line_chart_all, dataSets, xAxisFormatter,
                new MyYAxisValueFormatter(), new XYMarkerViewForAll(context, xAxisFormatter));
        // Only "Online" and "Offline" change the dot.
        ParameterGraphAdapter.showStatus(holder.imgDot, item.getStatus());
    }

    @Override
    public int getItemCount() {
        return assetsDataListGraphResponseList.size();
    }
}
