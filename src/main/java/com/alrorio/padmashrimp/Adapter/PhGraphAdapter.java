/*
 * Sets up ParameterGraphAdapter for pH. The empty unit string means the superclass shows the
 * rounded latest reading as a bare number, such as "7.13". The pH layout, chart, text, colour and
 * fill ids, the getPh reader and the pH marker are passed through unchanged.
 */
package com.alrorio.padmashrimp.Adapter;

import android.content.Context;

import com.alrorio.padmashrimp.Graph.MyYAxisValueFormatter;
import com.alrorio.padmashrimp.Graph.XYMarkerViewForPh;
import com.alrorio.padmashrimp.Model.AssetsDataListGraphResponse;
import com.alrorio.padmashrimp.R;

import java.util.List;

/**
 * One card per device, holding a pH line chart, the latest reading and an online/offline dot.
 */
public class PhGraphAdapter extends ParameterGraphAdapter {

    public PhGraphAdapter(Context context, List<AssetsDataListGraphResponse.Data> assetsDataListGraphResponseList) {
        super(context, assetsDataListGraphResponseList, R.layout.layout_graph_for_ph, R.id.line_chart_ph, R.id.txtPH,
                R.color.graph_ph_start_color, R.drawable.ph_data_color, AssetsDataListGraphResponse.Data::getPh, "",
                MyYAxisValueFormatter::new, XYMarkerViewForPh::new);
    }
}
