package com.alrorio.padmashrimp.Adapter;

import android.content.Context;

import com.alrorio.padmashrimp.Graph.MyYAxisValueFormatter;
import com.alrorio.padmashrimp.Graph.XYMarkerViewForDo;
import com.alrorio.padmashrimp.Model.AssetsDataListGraphResponse;
import com.alrorio.padmashrimp.R;

import java.util.List;

/**
 * One card per device, holding a dissolved oxygen line chart, the latest reading and an online/offline dot.
 */
public class DoGraphAdapter extends ParameterGraphAdapter {

    public DoGraphAdapter(Context context, List<AssetsDataListGraphResponse.Data> assetsDataListGraphResponseList) {
        super(context, assetsDataListGraphResponseList, R.layout.layout_graph_for_do, R.id.line_chart_do, R.id.txtDo,
                R.color.graph_do_start_color, R.drawable.do_data_color, AssetsDataListGraphResponse.Data::getDo, " ppm",
                MyYAxisValueFormatter::new, XYMarkerViewForDo::new);
    }
}
