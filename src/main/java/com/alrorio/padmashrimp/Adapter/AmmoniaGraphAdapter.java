/*
 * Sets up ParameterGraphAdapter for ammonia. It differs from most sibling adapters in using
 * MyYAxisValueFormatterForAmmonia for the left axis labels, in place of MyYAxisValueFormatter. The
 * superclass does all binding and appends " mg/L" to the rounded latest reading.
 */
package com.alrorio.padmashrimp.Adapter;

import android.content.Context;

import com.alrorio.padmashrimp.Graph.MyYAxisValueFormatterForAmmonia;
import com.alrorio.padmashrimp.Graph.XYMarkerViewForAmmonia;
import com.alrorio.padmashrimp.Model.AssetsDataListGraphResponse;
import com.alrorio.padmashrimp.R;

import java.util.List;

/**
 * One card per device, holding an ammonia line chart, the latest reading and an online/offline dot.
 */
public class AmmoniaGraphAdapter extends ParameterGraphAdapter {

    public AmmoniaGraphAdapter(Context context, List<AssetsDataListGraphResponse.Data> assetsDataListGraphResponseList) {
        super(context, assetsDataListGraphResponseList, R.layout.layout_graph_for_ammonia, R.id.line_chart_ammonia, R.id.txtAmmonia,
                R.color.graph_ammonia_start_color, R.drawable.ammonia_data_color, AssetsDataListGraphResponse.Data::getAmmonia, " mg/L",
                MyYAxisValueFormatterForAmmonia::new, XYMarkerViewForAmmonia::new);
    }
}
