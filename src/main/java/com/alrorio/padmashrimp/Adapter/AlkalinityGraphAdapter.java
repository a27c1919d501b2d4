/*
 * Sets up ParameterGraphAdapter for alkalinity. The superclass inflates this layout and finds the
 * chart and value text by these ids. On every bind it reads the readings through the getter and
 * appends " mg/L" to the rounded latest value. The formatter and marker constructor references are
 * called again for each card bound.
 */
package com.alrorio.padmashrimp.Adapter;

import android.content.Context;

import com.alrorio.padmashrimp.Graph.MyYAxisValueFormatter;
import com.alrorio.padmashrimp.Graph.XYMarkerViewForAlkalinity;
import com.alrorio.padmashrimp.Model.AssetsDataListGraphResponse;
import com.alrorio.padmashrimp.R;

import java.util.List;

/**
 * One card per device, holding an alkalinity line chart, the latest reading and an online/offline dot.
 */
public class AlkalinityGraphAdapter extends ParameterGraphAdapter {

    public AlkalinityGraphAdapter(Context context, List<AssetsDataListGraphResponse.Data> assetsDataListGraphResponseList) {
        super(context, assetsDataListGraphResponseList, R.layout.layout_graph_for_alkalinity, R.id.line_chart_alkalinity, R.id.txtAlkalinity,
                R.color.graph_alkalinity_start_color, R.drawable.alkalinity_data_color, AssetsDataListGraphResponse.Data::getAlkalinity, " mg/L",
                MyYAxisValueFormatter::new, XYMarkerViewForAlkalinity::new);
    }
}
