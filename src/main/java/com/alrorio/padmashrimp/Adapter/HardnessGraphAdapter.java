/*
 * Sets up ParameterGraphAdapter for hardness. It passes the hardness layout, chart, text, colour
 * and fill ids, the getHardness reader and " mg/L" as the unit. The shared y formatter and the
 * hardness marker are built anew for each bound card.
 */
package com.alrorio.padmashrimp.Adapter;

import android.content.Context;

import com.alrorio.padmashrimp.Graph.MyYAxisValueFormatter;
import com.alrorio.padmashrimp.Graph.XYMarkerViewForHardness;
import com.alrorio.padmashrimp.Model.AssetsDataListGraphResponse;
import com.alrorio.padmashrimp.R;

import java.util.List;

/**
 * One card per device, holding a hardness line chart, the latest reading and an online/offline dot.
 */
public class HardnessGraphAdapter extends ParameterGraphAdapter {

    public HardnessGraphAdapter(Context context, List<AssetsDataListGraphResponse.Data> assetsDataListGraphResponseList) {
        super(context, assetsDataListGraphResponseList, R.layout.layout_graph_for_hardness, R.id.line_chart_hardness, R.id.txtHardness,
                R.color.graph_hardness_start_color, R.drawable.hardness_data_color, AssetsDataListGraphResponse.Data::getHardness, " mg/L",
                MyYAxisValueFormatter::new, XYMarkerViewForHardness::new);
    }
}
