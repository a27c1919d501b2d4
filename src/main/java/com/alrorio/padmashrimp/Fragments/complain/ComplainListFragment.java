/*
 * Lists the signed-in user's complaints in a RecyclerView, under a header with a greeting, a
 * ticking date and clock, and current weather. onCreateView reads the stored user id and token,
 * binds the views, and loads the list through ComplainViewModel. It then starts the clock Timer
 * and observes WeatherViewModelClass with a city, a key and "metric" units. Swipe-to-refresh waits
 * two seconds, ends the refresh indicator and loads the list again. The add button opens
 * AddComplainFragment and the back arrow opens MoreFragment, each as a back-stack replacement in
 * navHostFragment. onDestroyView cancels the clock timer.
 */
package com.alrorio.padmashrimp.Fragments.complain;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alrorio.padmashrimp.Adapter.ComplainListAdapter;
import com.alrorio.padmashrimp.Common.NetWorkChecking;
import com.alrorio.padmashrimp.Common.PreferenceHelper;
import com.alrorio.padmashrimp.Fragments.more.MoreFragment;
import com.alrorio.padmashrimp.Model.ComplainListResponse;
import com.alrorio.padmashrimp.R;
import com.alrorio.padmashrimp.ViewModel.WeatherViewModelClass;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ComplainListFragment extends Fragment {
    private RecyclerView recyclerViewComplain;
    private TextView txtNoDataFound;
    private LottieAnimationView animationView;
    private SwipeRefreshLayout complain_swipe;
    private ComplainListAdapter adapter;
    private TextView txtWeatherTemp, txtHumidity, txtLocation, txtWeatherStatus, txtDate, txtUserName, txtTime;
    private AppCompatImageView imgConditionImage;
    private FloatingActionButton btnAdd;
    private ImageView imgBack;
    private ComplainViewModel mViewModel;
    private String token;
    int user_id;
    private BroadcastReceiver broadcastReceiver = null;
    private WeatherViewModelClass viewModel;
    /**
     * Drives the date and clock text. currentDateTime creates it from onCreateView, so it is set
     * before onDestroyView cancels it.
     */
    private Timer timer;

    public static ComplainListFragment newInstance() {
        return new ComplainListFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_support_ticket_list, container, false);
        mViewModel = new ViewModelProvider(this).get(ComplainViewModel.class);
        initViews(root);
        startLoadingAnimation();
        animationView.playAnimation();
        user_id = Integer.parseInt(PreferenceHelper.retriveData(getContext(), "userID"));
        token = PreferenceHelper.retriveData(getContext(), "userToken");

        // On a pull, the indicator colours are set. After a 2000 ms delay the indicator is hidden,
        // and getComplainList is queued on the root view, which observes a new LiveData from the
        // view model.
        complain_swipe.setOnRefreshListener(() -> {
            complain_swipe.setColorScheme(R.color.refresh_blue,
                    R.color.refresh_purple,
                    R.color.refresh_green,
                    R.color.refresh_orange);
            // new Handler() binds to the current thread's looper. This listener runs on the main
            // thread, so the delayed task runs there too.
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                complain_swipe.setRefreshing(false);
                root.post(new Runnable() {
                    @Override
                    public void run() {
                        getComplainList();
                    }
                });
            }, 2000);
        });
        getComplainList();
        currentDateTime();
        viewModel = new ViewModelProvider(this).get(WeatherViewModelClass.class);
        // Observed with the view lifecycle owner, so updates stop when this view is destroyed.
        viewModel.getWeatherData("Gopalganj,BD", "YOUR_OPENWEATHER_API_KEY", "metric").observe(getViewLifecycleOwner(), weatherData -> {
            if (weatherData != null) {
                Double temperature = weatherData.getMain().getTemp();
                Double humidity = (double) weatherData.getMain().getHumidity();
                // Maps the first weather entry's description to a status text and an icon. Only
                // exact lowercase matches hit a case, so "light rain", for example, falls to the
                // default, which shows "Haze" instead of the description.
                switch (weatherData.getWeather().get(0).getDescription()) {
                    case "clear sky":
                        String description = String.valueOf(weatherData.getWeather().get(0).getDescription());
                        txtWeatherStatus.setText(description);
                        imgConditionImage.setImageResource(R.drawable.sunny);
                        break;
                    case "windy":
                        String windyTxt = String.valueOf(weatherData.getWeather().get(0).getDescription());
                        txtWeatherStatus.setText(windyTxt);
                        imgConditionImage.setImageResource(R.drawable.windy);
                        break;
                    case "rainy":
                        String rainyTxt = String.valueOf(weatherData.getWeather().get(0).getDescription());
                        txtWeatherStatus.setText(rainyTxt);
                        imgConditionImage.setImageResource(R.drawable.rainy);
                        break;
                    // Six cloud descriptions share the cloudy icon, and each still shows its own
                    // text.
                    case "partly cloudy":
                    case "scattered clouds":
                    case "cloudy":
                    case "broken clouds":
                    case "few clouds":
                    case "overcast clouds":
                        String cloudyTxt = String.valueOf(weatherData.getWeather().get(0).getDescription());
                        txtWeatherStatus.setText(cloudyTxt);
                        imgConditionImage.setImageResource(R.drawable.ic_cloudy);
                        break;
                    case "patchy rain possible":
                        String patchyRainTxt = String.valueOf(weatherData.getWeather().get(0).getDescription());
                        txtWeatherStatus.setText(patchyRainTxt);
                        imgConditionImage.setImageResource(R.drawable.patchyrain);
                        break;
                    default:
                        txtWeatherStatus.setText("Haze");
                        imgConditionImage.setImageResource(R.drawable.ic_haze);
                        break;
                }
                String city = weatherData.getName();
                // Math.round rounds half up to a long, which is then cast to int. For example,
                // 28.6 shows as "29°C" and a humidity of 83.4 shows as "83%".
                int roundHumidity = (int) Math.round(humidity);
                int roundTemp = (int) Math.round(temperature);
                txtWeatherTemp.setText(roundTemp + "\u00B0C");
                txtLocation.setText(city);
                txtHumidity.setText(roundHumidity + "%");
            }
        });
        return root;
    }

    /**
     * The response is shown only when isNetworkAvailable returns false. When it returns true, a
     * dialog with a Retry button appears, and Retry recreates the hosting activity. A null
     * response hides the list and shows the no-data text.
     */
    private void getComplainList() {
        mViewModel.complainList(token, user_id).observe(getViewLifecycleOwner(), complainListResponse -> {
            if (!NetWorkChecking.isNetworkAvailable(requireContext())) {
                if (complainListResponse != null) {
                    recyclerViewComplain.setVisibility(View.VISIBLE);
                    // An empty data list is handled in setComplainListAdapter, which shows the
                    // no-data text instead.
                    setComplainListAdapter(complainListResponse.getData());
                } else {
                    recyclerViewComplain.setVisibility(View.GONE);
                    txtNoDataFound.setVisibility(View.VISIBLE);
                }
                stopLoadingAnimation();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_internet_alert_dialog, null);
                AppCompatButton btnRetry = itemView.findViewById(R.id.btnRetry);
                builder.setView(itemView);
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                // Window sizing and the transparent background are applied to the dialog after
                // create(). The transparent background removes the default window frame, so only
                // the inflated layout is visible.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                btnRetry.setOnClickListener(v -> getActivity().recreate());
            }
        });
    }

    /**
     * Builds a new layout manager and adapter on every load, so a refresh replaces the shown list
     * rather than adding to it. setHasFixedSize(true) tells RecyclerView that item changes do not
     * change its own size, which lets it skip some layout passes.
     */
    private void setComplainListAdapter(List<ComplainListResponse.Data> data) {
        if (!data.isEmpty()) {
            txtNoDataFound.setVisibility(View.GONE);
            recyclerViewComplain.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new ComplainListAdapter(getContext(), data);
            recyclerViewComplain.setHasFixedSize(true);
            recyclerViewComplain.setAdapter(adapter);
            stopLoadingAnimation();
        } else {
            stopLoadingAnimation();
            recyclerViewComplain.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        }

    }

    private void currentDateTime() {
        // Fires at once and then every 1000 ms on the Timer's own thread. "dd MMM yyyy" gives day,
        // short month name and year; "hh:mm:ss aa" gives a 12-hour clock with an AM/PM marker.
        // onDestroyView stops the timer.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each tick creates its own formatters. SimpleDateFormat is not thread-safe, so
                // none is kept in a field that other threads could share.
                long date = System.currentTimeMillis();

                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
                String currentDate = dateFormat.format(date);

                // The Timer runs on a background thread, so the text is posted to the views' UI
                // thread. For example, at 14:05:09 in an English locale, the clock shows "02:05:09
                // PM".
                txtDate.post(() -> txtDate.setText(currentDate));

                String currentTime = new SimpleDateFormat("hh:mm:ss aa").format(new Date());

                txtTime.post(() -> txtTime.setText(currentTime));
            }
        }, 0, 1000);
    }

    private void startLoadingAnimation() {
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    private void stopLoadingAnimation() {
        animationView.pauseAnimation();
        animationView.setVisibility(View.GONE);
    }

    public void broadcastIntent() {
        getContext().registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void initViews(View root) {
        recyclerViewComplain = root.findViewById(R.id.complainRecycler);
        imgBack = root.findViewById(R.id.imgBack);
        btnAdd = root.findViewById(R.id.btnAdd);
        this.imgBack.setOnClickListener(v -> {
            final MoreFragment moreFragment = new MoreFragment();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.navHostFragment, moreFragment);
            ft.addToBackStack(null);
            ft.commit();
        });
        this.btnAdd.setOnClickListener(v -> {
            final AddComplainFragment addComplainFragment = new AddComplainFragment();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.navHostFragment, addComplainFragment);
            ft.addToBackStack(null);
            ft.commit();
        });
        txtLocation = root.findViewById(R.id.txtLocation);
        txtWeatherStatus = root.findViewById(R.id.txtWeatherStatus);
        txtWeatherTemp = root.findViewById(R.id.txtWeatherTemp);
        txtHumidity = root.findViewById(R.id.txtHumidity);
        imgConditionImage = root.findViewById(R.id.imgConditionImage);
        txtNoDataFound = root.findViewById(R.id.txtNoDataFound);
        animationView = root.findViewById(R.id.animationView);
        txtUserName = root.findViewById(R.id.txtUserName);
        txtDate = root.findViewById(R.id.txtDate);
        txtTime = root.findViewById(R.id.txtTime);
        complain_swipe = root.findViewById(R.id.complain_swipe);
        // The greeting uses the stored user name. setSelected(true) marks the view as selected,
        // which a TextView needs before it can scroll as a marquee when its layout enables that.
        txtUserName.setText("Welcome " + PreferenceHelper.retriveData(getContext(), "userName"));
        txtUserName.setSelected(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops the background ticks from posting text to views of the destroyed
        // view hierarchy.
        timer.cancel();
    }
}
