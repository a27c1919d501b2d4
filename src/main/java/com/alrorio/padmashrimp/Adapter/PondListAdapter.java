/*
 * Shows each pond as a row with its water readings, an alarm color for each reading and the device
 * status, and opens a details screen when a row is tapped. Two lists back it: pondListResponseList
 * is what the RecyclerView displays, and searchPondListResponseList is a copy of the starting list
 * that every search filters. searchItems filters on a Timer thread after a 500 ms delay, then
 * posts the result to the main thread, which swaps the displayed list and notifies. cancelTimer
 * stops only the most recently scheduled search. Row taps reach the holder's listener, which
 * onBindViewHolder sets on every bind.
 */
package com.alrorio.padmashrimp.Adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.padmashrimp.Fragments.home.HomeFragment;
import com.alrorio.padmashrimp.Fragments.pondDetails.PondDetailsFragment;
import com.alrorio.padmashrimp.Interface.IRecyclerClickListener;
import com.alrorio.padmashrimp.Model.PondListResponse;
import com.alrorio.padmashrimp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PondListAdapter extends RecyclerView.Adapter<PondListAdapter.MyViewHolder> {

    /**
     * The displayed rows: at first the very list the caller passed in, later replaced by each
     * search result.
     */
    private List<PondListResponse.Data> pondListResponseList;
    /**
     * A separate ArrayList filled at construction, so later edits to the caller's list do not
     * reach it; every search filters this full set, which is why an empty keyword brings all ponds
     * back.
     */
    private List<PondListResponse.Data> searchPondListResponseList;
    /**
     * Used only when a row is tapped, to get the fragment manager that swaps in the details
     * screen.
     */
    private HomeFragment homeFragment;
    /**
     * Holds only the Timer made by the latest searchItems call; earlier timers are no longer
     * reachable from here.
     */
    private Timer timer;


    public PondListAdapter(HomeFragment homeFragment, List<PondListResponse.Data> pondListResponseList) {
        this.homeFragment = homeFragment;
        this.pondListResponseList = pondListResponseList;
        this.searchPondListResponseList = new ArrayList<>();
        this.searchPondListResponseList.addAll(pondListResponseList);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txtPondName, txtLocation, txtTemperature, txtDateTime, txtPH, txtTds, txtAlkalinity, txtHardness, txtAmmonia,
                temp, alkalinity, ph, hardness, tds, ammonia, disOxygen, txtDisOxygen, txtStatus;
        private ImageView imgDot;
        private IRecyclerClickListener listener;

        /**
         * Each bind replaces any listener held before, so a recycled holder uses the listener of
         * the row it now shows.
         */
        public void setListener(IRecyclerClickListener listener) {
            this.listener = listener;
        }

        public MyViewHolder(View itemView) {
            super(itemView);
            txtPondName = itemView.findViewById(R.id.txtPondName);
            txtLocation = itemView.findViewById(R.id.txtLocation);
            txtTemperature = itemView.findViewById(R.id.txtTemperature);
            txtDateTime = itemView.findViewById(R.id.txtDateTime);
            txtPH = itemView.findViewById(R.id.txtPH);
            txtTds = itemView.findViewById(R.id.txtTds);
            txtAlkalinity = itemView.findViewById(R.id.txtAlkalinity);
            txtHardness = itemView.findViewById(R.id.txtHardness);
            txtAmmonia = itemView.findViewById(R.id.txtAmmonia);
            temp = itemView.findViewById(R.id.temp);
            alkalinity = itemView.findViewById(R.id.alkalinity);
            ph = itemView.findViewById(R.id.ph);
            hardness = itemView.findViewById(R.id.hardness);
            tds = itemView.findViewById(R.id.tds);
            ammonia = itemView.findViewById(R.id.ammonia);
            disOxygen = itemView.findViewById(R.id.disOxygen);
            txtDisOxygen = itemView.findViewById(R.id.txtDisOxygen);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            imgDot = itemView.findViewById(R.id.imgDot);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be set before any click; in this adapter onBindViewHolder always
            // sets it. The position passed here goes unused by the listener set in
            // onBindViewHolder.
            listener.onItemClickListener(v, getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pond_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.txtPondName.setText(pondListResponseList.get(position).getName());
        holder.txtLocation.setText("Location: " + pondListResponseList.get(position).getAstAddress());
        holder.txtDateTime.setText(pondListResponseList.get(position).getAmmoniaTime());
        // Only the exact strings "High" or "Low" turn both the label and the value red. Any other
        // level sets the layout's gray label and black value again, as a recycled row may be red.
        int gray = ContextCompat.getColor(holder.itemView.getContext(), R.color.gray);
        int black = ContextCompat.getColor(holder.itemView.getContext(), R.color.black);
        // The level string must not be null, since equals is called on it; the comparison is
        // case-sensitive, so "high" stays gray and black.
        if (pondListResponseList.get(position).getTempLevel().equals("High") || pondListResponseList.get(position).getTempLevel().equals("Low")) {
            holder.temp.setTextColor(Color.parseColor("#FC0000"));
            holder.txtTemperature.setTextColor(Color.parseColor("#FC0000"));
        } else {
            holder.temp.setTextColor(gray);
            holder.txtTemperature.setTextColor(black);
        }
        holder.txtTemperature.setText(String.valueOf(pondListResponseList.get(position).getTemp()));
        if (pondListResponseList.get(position).getPhLevel().equals("High") || pondListResponseList.get(position).getPhLevel().equals("Low")) {
            holder.ph.setTextColor(Color.parseColor("#FC0000"));
            holder.txtPH.setTextColor(Color.parseColor("#FC0000"));
        } else {
            holder.ph.setTextColor(gray);
            holder.txtPH.setTextColor(black);
        }
        holder.txtPH.setText(String.valueOf(pondListResponseList.get(position).getPh()));
        if (pondListResponseList.get(position).getTdsLevel().equals("High") || pondListResponseList.get(position).getTdsLevel().equals("Low")) {
            holder.tds.setTextColor(Color.parseColor("#FC0000"));
            holder.txtTds.setTextColor(Color.parseColor("#FC0000"));
        } else {
            holder.tds.setTextColor(gray);
            holder.txtTds.setTextColor(black);
        }
        holder.txtTds.setText(String.valueOf(pondListResponseList.get(position).getTds()));
        if (pondListResponseList.get(position).getAmmoniaLevel().equals("High") || pondListResponseList.get(position).getAmmoniaLevel().equals("Low")) {
            holder.ammonia.setTextColor(Color.parseColor("#FC0000"));
            holder.txtAmmonia.setTextColor(Color.parseColor("#FC0000"));
        } else {
            holder.ammonia.setTextColor(gray);
            holder.txtAmmonia.setTextColor(black);
        }
        holder.txtAmmonia.setText(String.valueOf(pondListResponseList.get(position).getAmmonia()));
        holder.txtHardness.setText(String.valueOf(pondListResponseList.get(position).getHardness()));
        if (pondListResponseList.get(position).getHardnessLevel().equals("High") || pondListResponseList.get(position).getHardnessLevel().equals("Low")) {
            holder.hardness.setTextColor(Color.parseColor("#FC0000"));
            holder.txtHardness.setTextColor(Color.parseColor("#FC0000"));
        } else {
            holder.hardness.setTextColor(gray);
            holder.txtHardness.setTextColor(black);
        }
        if (pondListResponseList.get(position).getDoLevel().equals("High") || pondListResponseList.get(position).getDoLevel().equals("Low")) {
            holder.disOxygen.setTextColor(Color.parseColor("#FC0000"));
            holder.txtDisOxygen.setTextColor(Color.parseColor("#FC0000"));
        } else {
            holder.disOxygen.setTextColor(gray);
            holder.txtDisOxygen.setTextColor(black);
        }
        holder.txtDisOxygen.setText(String.valueOf(pondListResponseList.get(position).getDo()));
        // Only "Online", "Offline" and "Sensor Problem" update the dot, text and color, for
        // example "Online" shows "ONLINE" in green; any other status leaves whatever a recycled
        // row showed before.
        if (pondListResponseList.get(position).getDeviceStatus().equals("Online")) {
            holder.imgDot.setImageResource(R.drawable.ic_onlione);
            holder.txtStatus.setText(pondListResponseList.get(position).getDeviceStatus().toUpperCase());
            holder.txtStatus.setTextColor(Color.parseColor("#00FF00"));
        } else if (pondListResponseList.get(position).getDeviceStatus().equals("Offline")) {
            holder.imgDot.setImageResource(R.drawable.ic_offline);
            holder.txtStatus.setText(pondListResponseList.get(position).getDeviceStatus().toUpperCase());
            holder.txtStatus.setTextColor(Color.parseColor("#FF0000"));
        } else if (pondListResponseList.get(position).getDeviceStatus().equals("Sensor Problem")) {
            holder.imgDot.setImageResource(R.drawable.ic_problem);
            holder.txtStatus.setText(pondListResponseList.get(position).getDeviceStatus().toUpperCase());
            holder.txtStatus.setTextColor(Color.parseColor("#FF9100"));
        }
        // The lambda keeps the position of this bind and reads that index of the displayed list at
        // click time. It passes the pond's id and name to the details fragment under the keys
        // "ASSETS_ID" and "ASSETS_NAME", and puts that fragment in the navHostFragment container.
        holder.setListener((view, pos) -> {
            PondDetailsFragment pondDetailsFragment = new PondDetailsFragment();
            FragmentManager fm = homeFragment.getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putInt("ASSETS_ID", pondListResponseList.get(position).getId());
            bundle.putString("ASSETS_NAME", pondListResponseList.get(position).getName());
            pondDetailsFragment.setArguments(bundle);
            Log.e("TAG: ", "" + pondListResponseList.get(position).getId());
            ft.replace(R.id.navHostFragment, pondDetailsFragment);
            // Putting the transaction on the back stack lets Back pop the details screen and
            // return to the list.
            ft.addToBackStack(null);
            ft.commit();
        });
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the count shrinks and grows with each search result.
        return pondListResponseList.size();
    }

    /**
     * Each call makes a new Timer and runs one task 500 ms later on that Timer's thread. A keyword
     * made only of whitespace shows every pond; any other keyword keeps ponds whose name contains
     * it, ignoring case, so "pond" matches "North Pond 2".
     */
    public void searchItems(String searchKeyword) {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                List<PondListResponse.Data> found;
                if (searchKeyword.trim().isEmpty()) {
                    // The full list itself becomes the displayed list, so both fields then refer
                    // to the same object.
                    found = searchPondListResponseList;
                } else {
                    ArrayList<PondListResponse.Data> temp = new ArrayList<>();
                    for (PondListResponse.Data data : searchPondListResponseList) {
                        // Both sides are lowercased before the substring test; each pond name must
                        // be non-null.
                        if (data.getName().toLowerCase().contains(searchKeyword.toLowerCase())) {
                            temp.add(data);
                        }
                    }
                    found = temp;
                }
                // The displayed list is swapped on the UI thread, together with the notify, so the
                // RecyclerView never sees a count that it was not told of.
                new Handler(Looper.getMainLooper()).post(() -> {
                    pondListResponseList = found;
                    notifyDataSetChanged();
                });

            }
        }, 500);
    }

    /**
     * Cancels only the timer stored by the latest searchItems call; before any search the field is
     * null and only a log line is written.
     */
    public void cancelTimer() {
        if (timer != null)
            timer.cancel();
        else
            Log.e("PONDLISTADAPTER", "TimerError" + timer);
    }
}
