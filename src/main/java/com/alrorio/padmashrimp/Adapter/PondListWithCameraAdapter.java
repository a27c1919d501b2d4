/*
 * Lists ponds as rows that expand and collapse; each row shows the pond name, and tapping its
 * header shows or hides a sub-layout with a horizontal list of that pond's cameras. Expanded rows
 * are kept as positions in a set, which onBindViewHolder reads on every bind so a recycled view
 * gets the right arrow and visibility. Each bind also builds a new NestedCameraItemAdapter for the
 * row's cameras and attaches it to the nested RecyclerView.
 */
package com.alrorio.padmashrimp.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.padmashrimp.Model.PondWiseCameraResponse;
import com.alrorio.padmashrimp.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PondListWithCameraAdapter extends RecyclerView.Adapter<PondListWithCameraAdapter.MyViewHolder> {

    Context context;
    List<PondWiseCameraResponse.Data> dataList;
    /**
     * The positions of the expanded rows; each row keeps its own state and shows its own pond's
     * cameras.
     */
    Set<Integer> expandedPositions = new HashSet<>();

    public PondListWithCameraAdapter(Context context,
                                     List<PondWiseCameraResponse.Data> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtPondId;
        ImageView imgArrowDown;
        RecyclerView recyclerChildView;
        LinearLayout layoutSubItem, layoutPond;


        public MyViewHolder(View itemView) {
            super(itemView);
            txtPondId = itemView.findViewById(R.id.txtPondId);
            layoutSubItem = itemView.findViewById(R.id.layoutSubItem);
            imgArrowDown = itemView.findViewById(R.id.imgArrowDown);
            recyclerChildView = itemView.findViewById(R.id.recyclerChildView);
            layoutPond = itemView.findViewById(R.id.layoutPond);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_pond_wise_camera_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.txtPondId.setText(dataList.get(position).getAstName());
        // Taking the state from the set on each bind means a recycled view never keeps another
        // row's expanded layout.
        boolean isExpand = expandedPositions.contains(position);
        holder.layoutSubItem.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        holder.imgArrowDown.setImageResource(isExpand ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);

        // Expanding marks this row and calls notifyItemChanged, so the row is bound again with
        // its sub-layout shown. Collapsing only hides the sub-layout.
        holder.layoutPond.setOnClickListener(view -> {
            // The lambda checks the position captured at bind time, while notifyItemChanged below
            // uses the holder's current adapter position.
            if (!expandedPositions.contains(position)) {
                holder.layoutSubItem.setVisibility(View.VISIBLE);
                holder.imgArrowDown.setImageResource(R.drawable.ic_arrow_up);
                expandedPositions.add(position);
                notifyItemChanged(holder.getAdapterPosition());
            } else {
                holder.layoutSubItem.setVisibility(View.GONE);
                holder.imgArrowDown.setImageResource(R.drawable.ic_arrow_down);
                // Collapsing updates the views directly and sends no notify, so the row is not
                // bound again.
                expandedPositions.remove(position);
            }
        });

        // A new child adapter is created on every bind from this row's own pond cameras.
        NestedCameraItemAdapter adapter = new NestedCameraItemAdapter(context, dataList.get(position).getCameraAsset());
        // Horizontal and not reversed, so cameras run left to right in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerChildView.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells the nested RecyclerView that changes to its adapter contents do
        // not change its own size.
        holder.recyclerChildView.setHasFixedSize(true);
        holder.recyclerChildView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
