/*
 * Binds complaint records to cards, writing each text field directly from the record. It picks the
 * status tag's background by exact string match on the status. The adapter holds the list by
 * reference and reads it on each bind and count.
 */
package com.alrorio.padmashrimp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.padmashrimp.Model.ComplainListResponse;
import com.alrorio.padmashrimp.R;

import java.util.List;

/**
 * One card per complaint: title, description, category, date and a status tag whose background
 * tells the status apart.
 */
public class ComplainListAdapter extends RecyclerView.Adapter<ComplainListAdapter.MyViewHolder> {

    private Context context;
    private List<ComplainListResponse.Data> complainList;

    public ComplainListAdapter(Context context, List<ComplainListResponse.Data> complainList) {
        this.context = context;
        this.complainList = complainList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTittle, txtDes, txtText, txtDateTime, statusTag;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtTittle = itemView.findViewById(R.id.txtTittle);
            txtDes = itemView.findViewById(R.id.txtDes);
            txtText = itemView.findViewById(R.id.txtText);
            txtDateTime = itemView.findViewById(R.id.txtDateTime);
            statusTag = itemView.findViewById(R.id.statusTag);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's own context rather than the parent's.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_complain_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ComplainListResponse.Data complain = complainList.get(position);
        holder.txtTittle.setText(complain.getComplainTitle());
        holder.txtDes.setText(complain.getComplainDesc());
        holder.txtText.setText(complain.getComplainCategory());
        holder.txtDateTime.setText(complain.getCreatedAt());
        // The tag shows the raw status text, so an unknown status still appears in words but with
        // the default background.
        holder.statusTag.setText(complain.getStatus());
        // A switch on a String throws NullPointerException when the status is null. Matching is
        // case-sensitive, so "solved" falls through to the submitted background.
        switch (complain.getStatus()) {
            case "Solved":
                holder.statusTag.setBackgroundResource(R.drawable.complain_background_solve);
                break;
            case "Taken":
                holder.statusTag.setBackgroundResource(R.drawable.complain_background_taken);
                break;
            case "Not Taken":
                holder.statusTag.setBackgroundResource(R.drawable.complain_background_not_taken);
                break;
            // Every branch sets a background, so a recycled holder never keeps the previous
            // complaint's colour.
            default:
                holder.statusTag.setBackgroundResource(R.drawable.complain_background_submitted);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return complainList.size();
    }
}
