/*
 * Sets up ParameterGraphAdapter for water temperature. The superclass appends " °C" to the
 * two-decimal latest reading, so 28.456 shows as "28.46 °C". It plots getTemp values by sample
 * index with the temperature colour and marker.
 */
package com.alrorio.padmashrimp.Adapter;

import android.content.Context;

import com.alrorio.padmashrimp.Graph.MyYAxisValueFormatter;
import com.alrorio.padmashrimp.Graph.XYMarkerViewForTemp;
import com.alrorio.padmashrimp.Model.AssetsDataListGraphResponse;
import com.alrorio.padmashrimp.R;

import java.util.List;

/**
 * One card per device, holding a temperature line chart, the latest reading and an online/offline dot.
 */
public class TempGraphAdapter extends ParameterGraphAdapter {

    public TempGraphAdapter(Context context, List<AssetsDataListGraphResponse.Data> assetsDataListGraphResponseList) {
        super(context, assetsDataListGraphResponseList, R.layout.layout_graph_for_temp, R.id.line_chart_temp, R.id.txtTemperature,
                R.color.graph_temp_start_color, R.drawable.temp_data_color, AssetsDataListGraphResponse.Data::getTemp, " °C",
                MyYAxisValueFormatter::new, XYMarkerViewForTemp::new);
    }
}
