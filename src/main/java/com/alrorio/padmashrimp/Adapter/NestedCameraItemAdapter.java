/*
 * Shows the name of each camera in the list it is given as one small text item. It is built per
 * pond row, so each expanded pond gets its own adapter over that pond's camera assets. It does no
 * filtering or click handling, and the count is the list size.
 */
package com.alrorio.padmashrimp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.padmashrimp.Model.PondWiseCameraResponse;
import com.alrorio.padmashrimp.R;

import java.util.List;

/**
 * The cameras of one expanded pond row, shown side by side.
 */
public class NestedCameraItemAdapter extends RecyclerView.Adapter<NestedCameraItemAdapter.MyViewHolder> {

    private Context context;
    private List<PondWiseCameraResponse.Data.CameraAsset> cameraAssetList;

    public NestedCameraItemAdapter(Context context, List<PondWiseCameraResponse.Data.CameraAsset> cameraAssetList) {
        this.context = context;
        this.cameraAssetList = cameraAssetList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtCameraItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtCameraItem = itemView.findViewById(R.id.txtCameraItem);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the stored context rather than the parent's context to inflate each item.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_camera_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The text is the only view set, so recycling needs no other reset.
        holder.txtCameraItem.setText(cameraAssetList.get(position).getCameraName());
    }

    @Override
    public int getItemCount() {
        return cameraAssetList.size();
    }
}
