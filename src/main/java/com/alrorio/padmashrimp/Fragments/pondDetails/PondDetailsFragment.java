/*
 * Shows one pond's detail screen: a live date and clock, local weather, a switch that sends ON or
 * OFF commands to a chosen aerator device, and lists of graph readings for a chosen water
 * parameter and period. onCreateView binds the views, reads the asset id and name from the
 * arguments and the user token from PreferenceHelper, then wires listeners and starts the weather
 * and device-list requests through ViewModels whose LiveData results are observed on the view
 * lifecycle. The selected parameter label (selectedItem) and period (type) are shared state: the
 * parameter spinner and the five period buttons each fetch graph data again using both. The last
 * switch state per device id is kept in the "save" SharedPreferences file, and a Lottie animation
 * plays while a request is pending.
 */
package com.alrorio.padmashrimp.Fragments.pondDetails;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alrorio.padmashrimp.Adapter.AlkalinityGraphAdapter;
import com.alrorio.padmashrimp.Adapter.AllGraphAdapter;
import com.alrorio.padmashrimp.Adapter.AmmoniaGraphAdapter;
import com.alrorio.padmashrimp.Adapter.DoGraphAdapter;
import com.alrorio.padmashrimp.Adapter.HardnessGraphAdapter;
import com.alrorio.padmashrimp.Adapter.PhGraphAdapter;
import com.alrorio.padmashrimp.Adapter.TdsGraphAdapter;
import com.alrorio.padmashrimp.Adapter.TempGraphAdapter;
import com.alrorio.padmashrimp.Common.NetWorkChecking;
import com.alrorio.padmashrimp.Common.PreferenceHelper;
import com.alrorio.padmashrimp.Fragments.home.HomeFragment;
import com.alrorio.padmashrimp.Model.AeratorControlRequest;
import com.alrorio.padmashrimp.Model.AeratorMachineListRequest;
import com.alrorio.padmashrimp.Model.AeratorMachineListResponse;
import com.alrorio.padmashrimp.Model.AssetsDataListGraphResponse;
import com.alrorio.padmashrimp.R;
import com.alrorio.padmashrimp.ViewModel.AeratorControlViewModel;
import com.alrorio.padmashrimp.ViewModel.AeratorMachineListViewModel;
import com.alrorio.padmashrimp.ViewModel.WeatherViewModelClass;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Reads the arguments "ASSETS_ID" (int) and "ASSETS_NAME" (String), and its back button replaces
 * the content of R.id.navHostFragment, so the host layout must contain that container.
 */
public class PondDetailsFragment extends Fragment {
    /**
     * Serves every graph request; each get* method asks it with the same token, asset id and
     * period, so only the adapter the result is handed to differs between parameters.
     */
    private PondDetailsViewModel mViewModel;
    private AeratorMachineListViewModel aeratorMachineListViewModel;
    private AeratorControlViewModel aeratorControlViewModel;
    /**
     * Lists the DeviceInfo objects from the aerator list response; picking one sets
     * oxygenControllerDeviceId and data and restores that device's saved switch state.
     */
    private AppCompatSpinner spinnerOxygen;

    /**
     * Eight recyclers share one screen area; each graphListAdapterFor* method shows only its own
     * and hides the other seven, or hides all eight and shows txtNoDataFound when the list is
     * empty.
     */
    private RecyclerView recyclerGraphForAll;
    private RecyclerView recyclerGraphForPh;
    private PhGraphAdapter adapterForPh;
    private RecyclerView recyclerGraphForAmmonia;
    private AmmoniaGraphAdapter ammoniaGraphAdapter;
    private RecyclerView recyclerGraphForDo;
    private DoGraphAdapter doGraphAdapter;
    private RecyclerView recyclerGraphForTds;
    private TdsGraphAdapter tdsGraphAdapter;
    private RecyclerView recyclerGraphForAlkalinity;
    private AlkalinityGraphAdapter alkalinityGraphAdapter;
    private RecyclerView recyclerGraphForHardness;
    private HardnessGraphAdapter hardnessGraphAdapter;
    private RecyclerView recyclerGraphForTemp;
    private TempGraphAdapter adapterForTemp;
    private AllGraphAdapter allGraphAdapter;
    /**
     * txtNoDataFound becomes visible only in the empty-list branch of a graphListAdapterFor*
     * method and is hidden again by the next non-empty list.
     */
    private TextView txtDate, txtTime, txtLocation, txtUserName, txtWeatherStatus, txtWeatherTemp, txtHumidity, txtPondName, txtNoDataFound;
    private AppCompatImageView imgConditionImage;
    private TextView toolbarText;
    private WeatherViewModelClass viewModel;
    private AppCompatButton btnDay, btnWeek, btnOneMonth, btnSixMonth, btnOneYear;
    /**
     * Label of the last parameter picked in action_bar_spinner, set on every selection including
     * the spinner's first automatic one; filterByType switches on this value to know which
     * parameter to fetch again.
     */
    private String selectedItem;
    /**
     * Both come from PreferenceHelper in onCreateView; token is passed to every request, user_id
     * is read but only stored.
     */
    private String token, user_id;
    /**
     * assetsID stays null when the fragment has no arguments and becomes 0 when the bundle lacks
     * "ASSETS_ID"; oxygenControllerDeviceId stays null until a device is selected in
     * spinnerOxygen.
     */
    private Integer assetsID, oxygenControllerDeviceId;
    /**
     * Created in currentDateTime and cancelled in onDestroyView, so one timer exists per created
     * view.
     */
    private Timer timer;
    /**
     * The returned fragment has no arguments, so a caller that wants a pond shown must set a
     * bundle with "ASSETS_ID" and "ASSETS_NAME" before the view is created.
     */
    public static PondDetailsFragment newInstance() {
        return new PondDetailsFragment();
    }


    /**
     * Filled from R.array.Spinner_Items; its labels must match the case labels in onItemSelected
     * and filterByType exactly, since a label with no matching case fetches nothing.
     */
    private AppCompatSpinner action_bar_spinner;
    /**
     * Period string sent with each graph request; it stays "daily" until a period button replaces
     * it with "weekly", "monthly", "half-yearly" or "yearly", and later parameter selections keep
     * using the replaced value.
     */
    private String type = "daily";

    private ImageView imgBack;

    /**
     * Each checked change writes the state to preferences and sends a command, so code that only
     * wants to display a state must detach the listener first.
     */
    private SwitchCompat switchButton;
    /**
     * data holds the selected device's text and is only logged; assetName comes from the arguments
     * and is shown in txtPondName.
     */
    private String data, assetName;
    /**
     * Hidden together with switchButton when the asset has no devices, so no device picker is left
     * on screen without a switch.
     */
    private RelativeLayout spinnerLayout;
    private LinearLayout layoutDateTime;

    /**
     * Shown and played by startLoadingAnimation, paused and hidden by stopLoadingAnimation; every
     * request path calls stop on both its null and non-null results.
     */
    private LottieAnimationView animationView;


    /**
     * The order of steps matters: views are bound before anything touches them, the token and
     * asset id are read before any request is built, and the saved switch state is restored before
     * the switch listener is attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_pond_details, container, false);
        // When NetWorkChecking.isNetworkAvailable reports true for this context, a dialog with a
        // Retry button is shown; the rest of onCreateView still runs, so the requests below are
        // sent in both cases.
        if (NetWorkChecking.isNetworkAvailable(getContext())) {
            // The dialog is built from a custom layout instead of the builder's title and message,
            // so its look comes entirely from layout_no_internet_alert_dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            // Get the layout inflater
            LayoutInflater dialogInflater = LayoutInflater.from(getContext());
            View itemView = dialogInflater.inflate(R.layout.layout_no_internet_alert_dialog, null);


            // Inflate and set the layout for the dialog
            // Pass null as the parent view because its going in the dialog layout
            AppCompatButton btnRetry = itemView.findViewById(R.id.btnRetry);

            builder.setView(itemView);

            final AlertDialog dialog = builder.create();
            // Taps outside the dialog do not dismiss it, leaving Retry as the action the layout
            // offers.
            dialog.setCanceledOnTouchOutside(false);
            // Sizes the window to wrap the custom view; together with the transparent background
            // set next, the layout's own background replaces the default dialog frame.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            // recreate rebuilds the host activity and its fragments, so this onCreateView runs
            // again and repeats the network check.
            btnRetry.setOnClickListener(view -> {
                getActivity().recreate();
            });

        }
        // ViewModelProvider(this) scopes these ViewModels to this fragment, so they are kept
        // across configuration changes of the fragment and cleared when it is finally destroyed.
        mViewModel = new ViewModelProvider(this).get(PondDetailsViewModel.class);
        aeratorControlViewModel = new ViewModelProvider(this).get(AeratorControlViewModel.class);
        // Must run before the next two calls, which use animationView, txtDate and txtTime
        // assigned here.
        initViews(root);
        // The animation keeps playing until getAeratorNameList receives the device list or a graph
        // or control response arrives.
        startLoadingAnimation();
        // Starts the per-second clock that fills txtDate and txtTime.
        currentDateTime();

        // Read before any listener or request is set up because every request built below takes
        // token as its first argument.
        user_id = PreferenceHelper.retriveData(getContext(), "userID");
        token = PreferenceHelper.retriveData(getContext(), "userToken");


        // Read before getAeratorMachineList so the device request carries the asset id; for
        // example ASSETS_ID 12 makes the device request and every graph request use asset 12.
        Bundle bundle = getArguments();
        if (bundle != null){
             assetsID = bundle.getInt("ASSETS_ID", 0);
             assetName = bundle.getString("ASSETS_NAME", null);
            txtPondName.setText(assetName);
            Log.e("Val", "" +assetsID);
        }

        // The buttons only change the period and fetch again; the parameter they fetch comes from
        // selectedItem, set by the spinner wired next.
        filterButtonClick();

        // Setting the adapter makes the Spinner report its first item as selected once it is laid
        // out, so the first graph loads with type "daily" without any user action.
        spinnerDefaultItemDataByDaily();

        // Replaces whatever fills navHostFragment with a new HomeFragment and adds the transaction
        // to the back stack, so the system back key returns to this screen.
        imgBack.setOnClickListener(v->{
            HomeFragment homeFragment = new HomeFragment();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.navHostFragment, homeFragment);
            ft.addToBackStack(null);
            ft.commit();
        });
        //Sharedprefarance switch button value;
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("save", Context.MODE_PRIVATE);
        // The same "save" file and the device's "value" key are written by the switch listener,
        // so the switch reflects the last state sent to the device chosen last; choosing a device
        // in spinnerOxygen then shows that device's state.
        boolean booleanValue = sharedPreferences.getBoolean("value" + oxygenControllerDeviceId,false);
        // The listener is not attached yet, so restoring the saved value here changes only the
        // switch's look and sends no command.
        switchButton.setChecked(booleanValue);

        // The response fills spinnerOxygen, whose first selection then loads that device's saved
        // switch state.
        getAeratorMachineList();

        // Attached only after the saved state is restored above, so the restore does not send a
        // command.
        aeratorMachineControllerSwitchONOff();

        // Requests weather for a fixed city with metric units, so the temperature arrives in
        // degrees Celsius.
        viewModel = new ViewModelProvider(this).get(WeatherViewModelClass.class);
        String city = "Gopalganj,BD";
        String apiKey = "YOUR_OPENWEATHERMAP_API_KEY";

        String units = "metric";
        // Observed with getViewLifecycleOwner, so updates stop when the view is destroyed; a null
        // result leaves all weather views unchanged.
        viewModel.getWeatherData(city, apiKey, units).observe(getViewLifecycleOwner(), weatherData -> {
            if (weatherData != null) {
                Double temperature = weatherData.getMain().getTemp();
                Double humidity = (double) weatherData.getMain().getHumidity();
                // Matches the first weather entry's description against exact lowercase strings;
                // each matching case shows the description itself and picks an icon for it.
                switch (weatherData.getWeather().get(0).getDescription()) {
                    case "clear sky":
                        String description = String.valueOf(weatherData.getWeather().get(0).getDescription());
                        txtWeatherStatus.setText(description);

                        imgConditionImage.setImageResource(R.drawable.sunny);

                        break;
                    case "patchy rain possible":
                        String patchyRainTxt = String.valueOf(weatherData.getWeather().get(0).getDescription());
                        txtWeatherStatus.setText(patchyRainTxt);
                        imgConditionImage.setImageResource(R.drawable.patchyrain);
                        break;

                    case "windy":
                        String windyTxt = String.valueOf(weatherData.getWeather().get(0).getDescription());
                        txtWeatherStatus.setText(windyTxt);
                        imgConditionImage.setImageResource(R.drawable.windy);
                        break;
                    // Six cloud descriptions share one branch and the same cloudy icon.
                    case "cloudy":
                    case "few clouds":
                    case "overcast clouds":
                    case "broken clouds":
                    case "partly cloudy":
                    case "scattered clouds":
                        String cloudyTxt = String.valueOf(weatherData.getWeather().get(0).getDescription());
                        txtWeatherStatus.setText(cloudyTxt);
                        imgConditionImage.setImageResource(R.drawable.ic_cloudy);
                        break;
                    case "rainy":
                        String rainyTxt = String.valueOf(weatherData.getWeather().get(0).getDescription());
                        txtWeatherStatus.setText(rainyTxt);
                        imgConditionImage.setImageResource(R.drawable.rainy);
                        break;

                    // Any description not listed, for example "light rain", lands here and shows
                    // the fixed text "Haze" with the haze icon instead of the received
                    // description.
                    default:
                        txtWeatherStatus.setText("Haze");
                        imgConditionImage.setImageResource(R.drawable.ic_haze);

                        break;
                }

                // The place name comes from the response, not from the city string sent, so
                // txtLocation shows what the service returned.
                String cityName = weatherData.getName();

                // Both values are rounded to whole numbers: a temperature of 28.6 becomes 29 and
                // is shown as "29°C", and a humidity of 78 stays 78 and is shown as "78%".
                int humid = (int) Math.round(humidity);
                int temp = (int) Math.round(temperature);

                txtWeatherTemp.setText(temp + "\u00B0C");
                txtLocation.setText(cityName);
                txtHumidity.setText(humid + "%");
            }
        });


        return root;
    }

    /**
     * Each of the five buttons marks itself with active_button_bg and login_text_color and resets
     * the other four to a transparent background and white text, because no record of the
     * previously active button is kept.
     */
    private void filterButtonClick() {
        btnDay.setOnClickListener(view -> {
            btnDay.setBackgroundResource(R.drawable.active_button_bg);
            btnDay.setTextColor(getResources().getColor(R.color.login_text_color));

            btnWeek.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnWeek.setTextColor(getResources().getColor(R.color.white));

            btnOneMonth.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnOneMonth.setTextColor(getResources().getColor(R.color.white));

            btnSixMonth.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnSixMonth.setTextColor(getResources().getColor(R.color.white));

            btnOneYear.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnOneYear.setTextColor(getResources().getColor(R.color.white));

            // Each button maps to one period string sent to the server: day "daily", week
            // "weekly", one month "monthly", six months "half-yearly", one year "yearly".
            filterByType("daily");
        });
        btnWeek.setOnClickListener(view -> {

            btnDay.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnDay.setTextColor(getResources().getColor(R.color.white));

            btnWeek.setBackgroundResource(R.drawable.active_button_bg);
            btnWeek.setTextColor(getResources().getColor(R.color.login_text_color));

            btnOneMonth.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnOneMonth.setTextColor(getResources().getColor(R.color.white));

            btnSixMonth.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnSixMonth.setTextColor(getResources().getColor(R.color.white));

            btnOneYear.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnOneYear.setTextColor(getResources().getColor(R.color.white));


            filterByType("weekly");
        });
        btnOneMonth.setOnClickListener(view -> {
            btnDay.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnDay.setTextColor(getResources().getColor(R.color.white));

            btnWeek.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnWeek.setTextColor(getResources().getColor(R.color.white));

            btnOneMonth.setBackgroundResource(R.drawable.active_button_bg);
            btnOneMonth.setTextColor(getResources().getColor(R.color.login_text_color));

            btnSixMonth.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnSixMonth.setTextColor(getResources().getColor(R.color.white));

            btnOneYear.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnOneYear.setTextColor(getResources().getColor(R.color.white));

            filterByType("monthly");
        });
        btnSixMonth.setOnClickListener(view -> {
            btnDay.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnDay.setTextColor(getResources().getColor(R.color.white));

            btnWeek.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnWeek.setTextColor(getResources().getColor(R.color.white));

            btnOneMonth.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnOneMonth.setTextColor(getResources().getColor(R.color.white));

            btnSixMonth.setBackgroundResource(R.drawable.active_button_bg);
            btnSixMonth.setTextColor(getResources().getColor(R.color.login_text_color));

            btnOneYear.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnOneYear.setTextColor(getResources().getColor(R.color.white));

            // The six-month button sends "half-yearly", not a month count.
            filterByType("half-yearly");
        });
        btnOneYear.setOnClickListener(view -> {
            btnDay.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnDay.setTextColor(getResources().getColor(R.color.white));

            btnWeek.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnWeek.setTextColor(getResources().getColor(R.color.white));

            btnOneMonth.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnOneMonth.setTextColor(getResources().getColor(R.color.white));

            btnSixMonth.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnSixMonth.setTextColor(getResources().getColor(R.color.white));

            btnOneYear.setBackgroundResource(R.drawable.active_button_bg);
            btnOneYear.setTextColor(getResources().getColor(R.color.login_text_color));

            filterByType("yearly");
        });

    }

    /**
     * Both branches save the new state under "value" plus the device id, so device 7 is stored as
     * "value7", before sending the command; the saved state is therefore the one requested,
     * whatever the server answers.
     */
    private void aeratorMachineControllerSwitchONOff() {
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //Set Sharedprefarance value;
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("save", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so a read right after sees the new value.
                editor.putBoolean("value" + oxygenControllerDeviceId,true);
                editor.apply();
                Log.e("Response", "ON: "+data);
                // Sets the value the switch already has, so the checked-change listener is not
                // called a second time.
                switchButton.setChecked(true);
                startLoadingAnimation();
                // The command goes to the device currently selected in spinnerOxygen; the
                // animation started just before is stopped when the control response arrives.
                aeratorControllerONOFF(oxygenControllerDeviceId, "ON");
            } else {
                //Set Sharedprefarance value;
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("save", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("value" + oxygenControllerDeviceId,false);
                editor.apply();
                Log.e("Response", "Data: "+data);
                switchButton.setChecked(false);
                startLoadingAnimation();
                aeratorControllerONOFF(oxygenControllerDeviceId, "OFF");

            }
        });
    }

    /**
     * Asks the server for the aerator devices of assetsID, then fills spinnerOxygen and sets what
     * happens when a device is picked.
     */
    private void getAeratorMachineList() {

        AeratorMachineListRequest aeratorMachineListRequest = new AeratorMachineListRequest();
        aeratorMachineListRequest.setAssetId(assetsID);

        // This is the only place the field is assigned, so it must run before any other use of
        // aeratorMachineListViewModel.
        aeratorMachineListViewModel = new ViewModelProvider(this).get(AeratorMachineListViewModel.class);
        aeratorMachineListViewModel.aeratorMachineListResponse(token, aeratorMachineListRequest).observe(getViewLifecycleOwner(), aeratorMachineListResponse -> {
            if (aeratorMachineListResponse != null) {
                // A non-empty device list shows the switch; an empty one hides both the switch and
                // its spinner layout, though the empty list is still passed to the spinner below.
                if (!aeratorMachineListResponse.getData().getDeviceInfo().isEmpty()) {
                    switchButton.setVisibility(View.VISIBLE);
                } else {
                    switchButton.setVisibility(View.GONE);
                    spinnerLayout.setVisibility(View.GONE);
                }
                // getAeratorNameList also stops the loading animation, whether or not devices were
                // returned.
                getAeratorNameList(aeratorMachineListResponse.getData().getDeviceInfo());
                // Set after the adapter, yet it still receives the spinner's first selection
                // because that is reported only after layout.
                spinnerOxygen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The adapter was built from the DeviceInfo list, so the selected item is
                        // the DeviceInfo object itself and the cast holds.
                        AeratorMachineListResponse.Data.DeviceInfo selectedDevice = (AeratorMachineListResponse.Data.DeviceInfo)parent.getSelectedItem();
                        oxygenControllerDeviceId = selectedDevice.getDeviceId();
                        data = selectedDevice.getData();
                        // Shows the state last sent to this device, without sending it again.
                        switchButton.setOnCheckedChangeListener(null);
                        switchButton.setChecked(getContext().getSharedPreferences("save", Context.MODE_PRIVATE)
                                .getBoolean("value" + oxygenControllerDeviceId, false));
                        aeratorMachineControllerSwitchONOff();

                         Log.e("Response", "Device ID: "+oxygenControllerDeviceId);
                         Log.e("Response", "Data: "+data);


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });



            }
            else {
                // A null response shows a short failure toast and leaves the switch and device
                // spinner as the layout defines them.
                Toast.makeText(getContext(), "Failed!!!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * ArrayAdapter shows each DeviceInfo through its toString text in layout_color_spinner, with
     * layout_spinner_dropdown used for the open list.
     */
    private void getAeratorNameList(List<AeratorMachineListResponse.Data.DeviceInfo> deviceInfo) {
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.layout_color_spinner, deviceInfo);
        adapter.setDropDownViewResource(R.layout.layout_spinner_dropdown);
        spinnerOxygen.setAdapter(adapter);
        // The animation started in onCreateView is stopped here, once the device list is in place.
        stopLoadingAnimation();

    }



    /**
     * Sends "ON" or "OFF" for one device id; a non-null response shows the server's message, a
     * null one a fixed toast, and both stop the animation while the switch keeps the state the
     * user set.
     */
    private void aeratorControllerONOFF(Integer oxygenControllerDeviceId, String msg) {
        AeratorControlRequest aeratorControlRequest = new AeratorControlRequest();
        aeratorControlRequest.setDeviceId(oxygenControllerDeviceId);
        aeratorControlRequest.setMessage(msg);
        aeratorControlViewModel.aeratorControlResponse(token, aeratorControlRequest).observe(getViewLifecycleOwner(), aeratorControlResponse -> {
            if (aeratorControlResponse != null){
                Toast.makeText(getContext(), aeratorControlResponse.getMessage(), Toast.LENGTH_SHORT).show();
                stopLoadingAnimation();

            }
            else {
                stopLoadingAnimation();
                Toast.makeText(getContext(), "Data Not Found/response null", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Fills the parameter spinner from R.array.Spinner_Items and maps each selected label to its
     * fetch method, always passing the current period held in type.
     */
    private void spinnerDefaultItemDataByDaily() {
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(getContext(), R.array.Spinner_Items, R.layout.layout_color_spinner);
        arrayAdapter.setDropDownViewResource(R.layout.layout_spinner_dropdown);
        action_bar_spinner.setAdapter(arrayAdapter);

        action_bar_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored so the period buttons can fetch the same parameter again with a new
                // period.
                selectedItem = parent.getItemAtPosition(position).toString();
                // Started before the switch, so a label matching no case leaves the animation
                // playing with no request to stop it.
                startLoadingAnimation();

                // Labels handled: "pH", "NH3", "DO", "TDS", "Alkalinity", "Hardness", "Temp" and
                // "All"; each calls a fetch method with the same token, asset id and period.
                switch (selectedItem) {
                    case "pH":
                        getPh(token, assetsID, type);
                        break;
                    case "NH3":
                        getAmmonia(token, assetsID, type);
                        break;
                    case "DO":
                        getDo(token, assetsID, type);
                        break;
                    case "TDS":
                        getTds(token, assetsID, type);
                        break;
                    case "Alkalinity":
                        getAlkalinity(token, assetsID, type);
                        break;
                    case "Hardness":
                        getHardness(token, assetsID, type);
                        break;
                    case "Temp":
                        getTemp(token, assetsID, type);
                        break;
                    case "All":
                        getAll(token, assetsID, type);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Called when the spinner loses its selection, for example if its adapter becomes
                // empty.
                Toast.makeText(getContext(), "No item here", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores the period first so later parameter selections also use it; for example pressing the
     * week button while "DO" is selected calls getDo(token, assetsID, "weekly").
     */
    private void filterByType(String filter_type) {
        type = filter_type;
        startLoadingAnimation();
        switch (selectedItem) {
            case "pH":
                getPh(token, assetsID, type);
                break;
            case "NH3":
                getAmmonia(token, assetsID, type);
                break;
            case "DO":
                getDo(token, assetsID, type);
                break;
            case "TDS":
                getTds(token, assetsID, type);
                break;
            case "Alkalinity":
                getAlkalinity(token, assetsID, type);
                break;
            case "Hardness":
                getHardness(token, assetsID, type);
                break;
            case "Temp":
                getTemp(token, assetsID, type);
                break;
            case "All":
                getAll(token, assetsID, type);
                break;
        }
    }

    /**
     * Sends the same graph request as every other get* method; only the hand-off to
     * graphListAdapterForHardness makes the result a hardness list.
     */
    private void getHardness(String token, Integer assetsID, String type) {
        mViewModel.assetsDataListGraphResponse(token, assetsID, type).observe(getViewLifecycleOwner(), assetsDataListGraphResponse -> {
            if (assetsDataListGraphResponse != null) {
                Log.e("Val ", "Graph Size: " + assetsDataListGraphResponse.getData().size());
                graphListAdapterForHardness(assetsDataListGraphResponse.getData());
                stopLoadingAnimation();
            } else {
                stopLoadingAnimation();
                Toast.makeText(getContext(), "Data Not Found/response null", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new layout manager and adapter on each call, so each response replaces the list's
     * previous contents instead of being merged with them.
     */
    private void graphListAdapterForHardness(List<AssetsDataListGraphResponse.Data> data) {
        if (!data.isEmpty()) {
            txtNoDataFound.setVisibility(View.GONE);
            recyclerGraphForPh.setVisibility(View.GONE);
            recyclerGraphForAmmonia.setVisibility(View.GONE);
            recyclerGraphForDo.setVisibility(View.GONE);
            recyclerGraphForTds.setVisibility(View.GONE);
            recyclerGraphForAlkalinity.setVisibility(View.GONE);
            recyclerGraphForHardness.setVisibility(View.VISIBLE);
            recyclerGraphForTemp.setVisibility(View.GONE);
            recyclerGraphForAll.setVisibility(View.GONE);
            recyclerGraphForHardness.setLayoutManager(new LinearLayoutManager(getContext()));
            hardnessGraphAdapter = new HardnessGraphAdapter(getContext(), data);
            // Tells the RecyclerView that content changes do not alter its own size, so it skips
            // re-measuring itself when the adapter's items change.
            recyclerGraphForHardness.setHasFixedSize(true);
            recyclerGraphForHardness.setAdapter(hardnessGraphAdapter);
            stopLoadingAnimation();

        } else {
            // The empty branch hides all eight recyclers, so a list from an earlier parameter or
            // period does not stay visible beside the no-data text.
            stopLoadingAnimation();
            recyclerGraphForPh.setVisibility(View.GONE);
            recyclerGraphForAmmonia.setVisibility(View.GONE);
            recyclerGraphForDo.setVisibility(View.GONE);
            recyclerGraphForTds.setVisibility(View.GONE);
            recyclerGraphForAlkalinity.setVisibility(View.GONE);
            recyclerGraphForHardness.setVisibility(View.GONE);
            recyclerGraphForTemp.setVisibility(View.GONE);
            recyclerGraphForAll.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached for the "Alkalinity" label; same request as the other parameters, with the list
     * routed to the alkalinity recycler.
     */
    private void getAlkalinity(String token, Integer assetsID, String type) {
        mViewModel.assetsDataListGraphResponse(token, assetsID, type).observe(getViewLifecycleOwner(), assetsDataListGraphResponse -> {
            if (assetsDataListGraphResponse != null) {
                Log.e("Val ", "Graph Size: " + assetsDataListGraphResponse.getData().size());
                graphListAdapterForAlkalinity(assetsDataListGraphResponse.getData());
                stopLoadingAnimation();
            } else {
                stopLoadingAnimation();
                Toast.makeText(getContext(), "Data Not Found/response null", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows only the alkalinity recycler with a fresh AlkalinityGraphAdapter over the received
     * list, or the no-data text when the list is empty.
     */
    private void graphListAdapterForAlkalinity(List<AssetsDataListGraphResponse.Data> data) {
        if (!data.isEmpty()) {
            txtNoDataFound.setVisibility(View.GONE);
            recyclerGraphForPh.setVisibility(View.GONE);
            recyclerGraphForAmmonia.setVisibility(View.GONE);
            recyclerGraphForDo.setVisibility(View.GONE);
            recyclerGraphForTds.setVisibility(View.GONE);
            recyclerGraphForAlkalinity.setVisibility(View.VISIBLE);
            recyclerGraphForHardness.setVisibility(View.GONE);
            recyclerGraphForTemp.setVisibility(View.GONE);
            recyclerGraphForAll.setVisibility(View.GONE);
            recyclerGraphForAlkalinity.setLayoutManager(new LinearLayoutManager(getContext()));
            alkalinityGraphAdapter = new AlkalinityGraphAdapter(getContext(), data);
            recyclerGraphForAlkalinity.setHasFixedSize(true);
            recyclerGraphForAlkalinity.setAdapter(alkalinityGraphAdapter);
            stopLoadingAnimation();

        } else {
            stopLoadingAnimation();
            recyclerGraphForPh.setVisibility(View.GONE);
            recyclerGraphForAmmonia.setVisibility(View.GONE);
            recyclerGraphForDo.setVisibility(View.GONE);
            recyclerGraphForTds.setVisibility(View.GONE);
            recyclerGraphForAlkalinity.setVisibility(View.GONE);
            recyclerGraphForHardness.setVisibility(View.GONE);
            recyclerGraphForTemp.setVisibility(View.GONE);
            recyclerGraphForAll.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached for the "NH3" label; the list is routed to the ammonia recycler.
     */
    private void getAmmonia(String token, Integer assetsID, String type) {
        mViewModel.assetsDataListGraphResponse(token, assetsID, type).observe(getViewLifecycleOwner(), assetsDataListGraphResponse -> {
            if (assetsDataListGraphResponse != null) {
                Log.e("Val ", "Graph Size: " + assetsDataListGraphResponse.getData().size());
                graphListAdapterForAmmonia(assetsDataListGraphResponse.getData());
                stopLoadingAnimation();
            } else {
                stopLoadingAnimation();
                Toast.makeText(getContext(), "Data Not Found/response null", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows only the ammonia recycler when the list has entries; an empty list hides all eight
     * recyclers and shows txtNoDataFound.
     */
    private void graphListAdapterForAmmonia(List<AssetsDataListGraphResponse.Data> data) {
        if (!data.isEmpty()) {
            txtNoDataFound.setVisibility(View.GONE);
            recyclerGraphForPh.setVisibility(View.GONE);
            recyclerGraphForAmmonia.setVisibility(View.VISIBLE);
            recyclerGraphForDo.setVisibility(View.GONE);
            recyclerGraphForTds.setVisibility(View.GONE);
            recyclerGraphForAlkalinity.setVisibility(View.GONE);
            recyclerGraphForHardness.setVisibility(View.GONE);
            recyclerGraphForTemp.setVisibility(View.GONE);
            recyclerGraphForAll.setVisibility(View.GONE);
            recyclerGraphForAmmonia.setLayoutManager(new LinearLayoutManager(getContext()));
            ammoniaGraphAdapter = new AmmoniaGraphAdapter(getContext(), data);
            recyclerGraphForAmmonia.setHasFixedSize(true);
            recyclerGraphForAmmonia.setAdapter(ammoniaGraphAdapter);
            stopLoadingAnimation();

        } else {
            stopLoadingAnimation();
            recyclerGraphForPh.setVisibility(View.GONE);
            recyclerGraphForAmmonia.setVisibility(View.GONE);
            recyclerGraphForDo.setVisibility(View.GONE);
            recyclerGraphForTds.setVisibility(View.GONE);
            recyclerGraphForAlkalinity.setVisibility(View.GONE);
            recyclerGraphForHardness.setVisibility(View.GONE);
            recyclerGraphForTemp.setVisibility(View.GONE);
            recyclerGraphForAll.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Reached for the "DO" label; the list is routed to the DO recycler.
     */
    private void getDo(String token, Integer assetsID, String type) {
        mViewModel.assetsDataListGraphResponse(token, assetsID, type).observe(getViewLifecycleOwner(), assetsDataListGraphResponse -> {
            if (assetsDataListGraphResponse != null) {
                Log.e("Val ", "Graph Size: " + assetsDataListGraphResponse.getData().size());
                graphListAdapterForDo(assetsDataListGraphResponse.getData());
                stopLoadingAnimation();
            } else {
                stopLoadingAnimation();
                Toast.makeText(getContext(), "Data Not Found/response null", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows only the DO recycler backed by a new DoGraphAdapter, or the no-data text for an empty
     * list.
     */
    private void graphListAdapterForDo(List<AssetsDataListGraphResponse.Data> data) {
        if (!data.isEmpty()) {
            txtNoDataFound.setVisibility(View.GONE);
            recyclerGraphForPh.setVisibility(View.GONE);
            recyclerGraphForAmmonia.setVisibility(View.GONE);
            recyclerGraphForDo.setVisibility(View.VISIBLE);
            recyclerGraphForTds.setVisibility(View.GONE);
            recyclerGraphForAlkalinity.setVisibility(View.GONE);
            recyclerGraphForHardness.setVisibility(View.GONE);
            recyclerGraphForTemp.setVisibility(View.GONE);
            recyclerGraphForAll.setVisibility(View.GONE);
            recyclerGraphForDo.setLayoutManager(new LinearLayoutManager(getContext()));
            doGraphAdapter = new DoGraphAdapter(getContext(), data);
            recyclerGraphForDo.setHasFixedSize(true);
            recyclerGraphForDo.setAdapter(doGraphAdapter);
            stopLoadingAnimation();

        } else {
            stopLoadingAnimation();
            recyclerGraphForPh.setVisibility(View.GONE);
            recyclerGraphForAmmonia.setVisibility(View.GONE);
            recyclerGraphForDo.setVisibility(View.GONE);
            recyclerGraphForTds.setVisibility(View.GONE);
            recyclerGraphForAlkalinity.setVisibility(View.GONE);
            recyclerGraphForHardness.setVisibility(View.GONE);
            recyclerGraphForTemp.setVisibility(View.GONE);
            recyclerGraphForAll.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        }
    }

    private void filterByFiveYear() {
        stopLoadingAnimation();
        recyclerGraphForPh.setVisibility(View.GONE);
        recyclerGraphForAmmonia.setVisibility(View.GONE);
        recyclerGraphForDo.setVisibility(View.GONE);
        recyclerGraphForTds.setVisibility(View.GONE);
        recyclerGraphForAlkalinity.setVisibility(View.GONE);
        recyclerGraphForHardness.setVisibility(View.GONE);
        recyclerGraphForTemp.setVisibility(View.GONE);
        recyclerGraphForAll.setVisibility(View.GONE);

        Toast.makeText(getContext(), "Under Development", Toast.LENGTH_SHORT).show();
    }


    /**
     * Reached for the "All" label; the same response list is handed to AllGraphAdapter instead of
     * a single-parameter adapter.
     */
    private void getAll(String token, Integer assetsID, String type) {
        mViewModel.assetsDataListGraphResponse(token, assetsID, type).observe(getViewLifecycleOwner(), assetsDataListGraphResponse -> {
            if (assetsDataListGraphResponse != null) {
                Log.e("Val ", "Graph Size: " + assetsDataListGraphResponse.getData().size());
                graphListAdapterForAll(assetsDataListGraphResponse.getData());
                stopLoadingAnimation();
            } else {
                stopLoadingAnimation();
                Toast.makeText(getContext(), "Data Not Found/response null", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows only recyclerGraphForAll when entries exist, replacing its adapter each time, or hides
     * every recycler and shows the no-data text.
     */
    private void graphListAdapterForAll(List<AssetsDataListGraphResponse.Data> data) {
        if (!data.isEmpty()) {
            txtNoDataFound.setVisibility(View.GONE);
            recyclerGraphForPh.setVisibility(View.GONE);
            recyclerGraphForAmmonia.setVisibility(View.GONE);
            recyclerGraphForDo.setVisibility(View.GONE);
            recyclerGraphForTds.setVisibility(View.GONE);
            recyclerGraphForAlkalinity.setVisibility(View.GONE);
            recyclerGraphForHardness.setVisibility(View.GONE);
            recyclerGraphForTemp.setVisibility(View.GONE);
            recyclerGraphForAll.setVisibility(View.VISIBLE);
            recyclerGraphForAll.setLayoutManager(new LinearLayoutManager(getContext()));
            allGraphAdapter = new AllGraphAdapter(getContext(), data);
            recyclerGraphForAll.setHasFixedSize(true);
            recyclerGraphForAll.setAdapter(allGraphAdapter);
            stopLoadingAnimation();
        } else {
            stopLoadingAnimation();
            recyclerGraphForPh.setVisibility(View.GONE);
            recyclerGraphForAmmonia.setVisibility(View.GONE);
            recyclerGraphForDo.setVisibility(View.GONE);
            recyclerGraphForTds.setVisibility(View.GONE);
            recyclerGraphForAlkalinity.setVisibility(View.GONE);
            recyclerGraphForHardness.setVisibility(View.GONE);
            recyclerGraphForTemp.setVisibility(View.GONE);
            recyclerGraphForAll.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached for the "pH" label; the list is routed to the pH recycler.
     */
    private void getPh(String token, Integer assetsID, String type) {
        mViewModel.assetsDataListGraphResponse(token, assetsID, type).observe(getViewLifecycleOwner(), assetsDataListGraphResponse -> {
            if (assetsDataListGraphResponse != null) {
                Log.e("Val ", "Graph Size: " + assetsDataListGraphResponse.getData().size());
                graphListAdapterForPh(assetsDataListGraphResponse.getData());
                stopLoadingAnimation();
            } else {
                stopLoadingAnimation();
                Toast.makeText(getContext(), "Data Not Found/response null", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reached for the "Temp" label; the list is routed to the temperature recycler.
     */
    private void getTemp(String token, Integer assetsID, String type) {
        mViewModel.assetsDataListGraphResponse(token, assetsID, type).observe(getViewLifecycleOwner(), assetsDataListGraphResponse -> {
            if (assetsDataListGraphResponse != null) {
                Log.e("Val ", "Graph Size: " + assetsDataListGraphResponse.getData().size());
                graphListAdapterForTemp(assetsDataListGraphResponse.getData());
                stopLoadingAnimation();
            } else {
                stopLoadingAnimation();
                Toast.makeText(getContext(), "Data Not Found/response null", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The visibility calls run in a different order from the other methods, but the result is the
     * same: only the temperature recycler is shown.
     */
    private void graphListAdapterForTemp(List<AssetsDataListGraphResponse.Data> data) {
        if (!data.isEmpty()) {
            txtNoDataFound.setVisibility(View.GONE);
            recyclerGraphForPh.setVisibility(View.GONE);
            recyclerGraphForAmmonia.setVisibility(View.GONE);
            recyclerGraphForDo.setVisibility(View.GONE);
            recyclerGraphForTds.setVisibility(View.GONE);
            recyclerGraphForAlkalinity.setVisibility(View.GONE);
            recyclerGraphForTemp.setVisibility(View.VISIBLE);
            recyclerGraphForHardness.setVisibility(View.GONE);
            recyclerGraphForAll.setVisibility(View.GONE);
            recyclerGraphForTemp.setLayoutManager(new LinearLayoutManager(getContext()));
            adapterForTemp = new TempGraphAdapter(getContext(), data);
            recyclerGraphForTemp.setHasFixedSize(true);
            recyclerGraphForTemp.setAdapter(adapterForTemp);
            stopLoadingAnimation();
        } else {
            stopLoadingAnimation();
            recyclerGraphForPh.setVisibility(View.GONE);
            recyclerGraphForAmmonia.setVisibility(View.GONE);
            recyclerGraphForDo.setVisibility(View.GONE);
            recyclerGraphForTds.setVisibility(View.GONE);
            recyclerGraphForAlkalinity.setVisibility(View.GONE);
            recyclerGraphForHardness.setVisibility(View.GONE);
            recyclerGraphForTemp.setVisibility(View.GONE);
            recyclerGraphForAll.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached for the "TDS" label; unlike the other get* methods it logs each entry's time rather
     * than the list size.
     */
    private void getTds(String token, Integer assetsID, String type) {
        mViewModel.assetsDataListGraphResponse(token, assetsID, type).observe(getViewLifecycleOwner(), assetsDataListGraphResponse -> {
            if (assetsDataListGraphResponse != null) {
                // One log line per entry, so a response with 3 entries writes 3 "Time:" lines
                // before the list is shown.
                for (int i = 0; i < assetsDataListGraphResponse.getData().size(); i++) {
                    Log.e("Val", "Time: " + assetsDataListGraphResponse.getData().get(i).getTime());
                }
                graphListAdapterForTds(assetsDataListGraphResponse.getData());
                stopLoadingAnimation();
            } else {
                stopLoadingAnimation();
                Toast.makeText(getContext(), "Data Not Found/response null", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows only the pH recycler with a new PhGraphAdapter over the list, or the no-data text when
     * the list is empty.
     */
    private void graphListAdapterForPh(List<AssetsDataListGraphResponse.Data> data) {
        if (!data.isEmpty()) {
            txtNoDataFound.setVisibility(View.GONE);
            recyclerGraphForPh.setVisibility(View.VISIBLE);
            recyclerGraphForAmmonia.setVisibility(View.GONE);
            recyclerGraphForDo.setVisibility(View.GONE);
            recyclerGraphForTds.setVisibility(View.GONE);
            recyclerGraphForAlkalinity.setVisibility(View.GONE);
            recyclerGraphForHardness.setVisibility(View.GONE);
            recyclerGraphForTemp.setVisibility(View.GONE);
            recyclerGraphForAll.setVisibility(View.GONE);
            recyclerGraphForPh.setLayoutManager(new LinearLayoutManager(getContext()));
            adapterForPh = new PhGraphAdapter(getContext(), data);
            recyclerGraphForPh.setHasFixedSize(true);
            recyclerGraphForPh.setAdapter(adapterForPh);
            stopLoadingAnimation();

        } else {
            stopLoadingAnimation();
            recyclerGraphForPh.setVisibility(View.GONE);
            recyclerGraphForAmmonia.setVisibility(View.GONE);
            recyclerGraphForDo.setVisibility(View.GONE);
            recyclerGraphForTds.setVisibility(View.GONE);
            recyclerGraphForAlkalinity.setVisibility(View.GONE);
            recyclerGraphForHardness.setVisibility(View.GONE);
            recyclerGraphForTemp.setVisibility(View.GONE);
            recyclerGraphForAll.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows only the TDS recycler with a new TdsGraphAdapter over the list, or the no-data text
     * when the list is empty.
     */
    private void graphListAdapterForTds(List<AssetsDataListGraphResponse.Data> data) {
        if (!data.isEmpty()) {
            txtNoDataFound.setVisibility(View.GONE);
            recyclerGraphForPh.setVisibility(View.GONE);
            recyclerGraphForAmmonia.setVisibility(View.GONE);
            recyclerGraphForDo.setVisibility(View.GONE);
            recyclerGraphForTds.setVisibility(View.VISIBLE);
            recyclerGraphForAlkalinity.setVisibility(View.GONE);
            recyclerGraphForHardness.setVisibility(View.GONE);
            recyclerGraphForTemp.setVisibility(View.GONE);
            recyclerGraphForAll.setVisibility(View.GONE);
            recyclerGraphForTds.setLayoutManager(new LinearLayoutManager(getContext()));
            tdsGraphAdapter = new TdsGraphAdapter(getContext(), data);
            recyclerGraphForTds.setHasFixedSize(true);
            recyclerGraphForTds.setAdapter(tdsGraphAdapter);
            stopLoadingAnimation();
        } else {
            stopLoadingAnimation();
            recyclerGraphForPh.setVisibility(View.GONE);
            recyclerGraphForAmmonia.setVisibility(View.GONE);
            recyclerGraphForDo.setVisibility(View.GONE);
            recyclerGraphForTds.setVisibility(View.GONE);
            recyclerGraphForAlkalinity.setVisibility(View.GONE);
            recyclerGraphForHardness.setVisibility(View.GONE);
            recyclerGraphForTemp.setVisibility(View.GONE);
            recyclerGraphForAll.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes the date and time labels every second. The timer thread is not the UI thread, so
     * the text is set through post(). onDestroyView stops the timer.
     */
    private void currentDateTime() {
        // Each call creates a Timer with its own background thread; schedule with a period of 1000
        // runs the task at once and then about once a second, each run timed from the previous
        // one.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 1. Get the current time in milliseconds
                long millis = System.currentTimeMillis();

                // 2. Define your desired format pattern
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");

                // 3. Format the date
                String currentDate = dateFormat.format(millis);
                // Set the text of the TextView to the current date on the UI thread
                txtDate.post(() -> txtDate.setText(currentDate));

                // Get the current time
                String currentTime = new SimpleDateFormat("hh:mm:ss aa").format(new Date());

                // Set the text of the TextView to the current time on the UI thread
                txtTime.post(() -> txtTime.setText(currentTime));
            }
        }, 0, 1000);//1000 milliseconds = 1 second

    }

    /**
     * Makes the view visible before playing so the animation is seen from its first frame.
     */
    private void startLoadingAnimation() {
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    /**
     * Pauses before hiding, so the animation does not keep running while the view is gone.
     */
    private void stopLoadingAnimation() {
        animationView.pauseAnimation();
        animationView.setVisibility(View.GONE);
    }

    /**
     * Binds every view field from the inflated root; the ids must exist in fragment_pond_details
     * or the later calls on these fields fail.
     */
    private void initViews(View root) {
        recyclerGraphForAll = root.findViewById(R.id.recyclerGraphForAll);
        recyclerGraphForPh = root.findViewById(R.id.recyclerGraphForPh);
        recyclerGraphForTds = root.findViewById(R.id.recyclerGraphForTds);
        recyclerGraphForAmmonia = root.findViewById(R.id.recyclerGraphForAmmonia);
        recyclerGraphForDo = root.findViewById(R.id.recyclerGraphForDo);
        recyclerGraphForTemp = root.findViewById(R.id.recyclerGraphForTemp);
        recyclerGraphForAlkalinity = root.findViewById(R.id.recyclerGraphForAlkalinity);
        recyclerGraphForHardness = root.findViewById(R.id.recyclerGraphForHardness);
        txtDate = root.findViewById(R.id.txtDate);
        txtTime = root.findViewById(R.id.txtTime);
        txtLocation = root.findViewById(R.id.txtLocation);
        txtUserName = root.findViewById(R.id.txtUserName);
        txtWeatherStatus = root.findViewById(R.id.txtWeatherStatus);
        txtWeatherTemp = root.findViewById(R.id.txtWeatherTemp);
        txtHumidity = root.findViewById(R.id.txtHumidity);
        imgConditionImage = root.findViewById(R.id.imgConditionImage);
        txtPondName = root.findViewById(R.id.txtPondName);
        txtNoDataFound = root.findViewById(R.id.txtNoDataFound);
        toolbarText = root.findViewById(R.id.toolbarText);

        btnDay = root.findViewById(R.id.btnDay);
        btnWeek = root.findViewById(R.id.btnWeek);
        btnOneMonth = root.findViewById(R.id.btnOneMonth);
        btnSixMonth = root.findViewById(R.id.btnSixMonth);
        btnOneYear = root.findViewById(R.id.btnOneYear);

        action_bar_spinner = root.findViewById(R.id.action_bar_spinner);

        imgBack = root.findViewById(R.id.imgBack);

        switchButton = root.findViewById(R.id.switchButton);
        spinnerOxygen = root.findViewById(R.id.spinnerOxygen);
        spinnerLayout = root.findViewById(R.id.spinnerLayout);

        animationView = root.findViewById(R.id.animationView);


        // The name comes from the same preferences helper as the token, stored under "userName".
        txtUserName.setText("Welcome " + PreferenceHelper.retriveData(getContext(), "userName"));
        // A TextView that uses marquee ellipsizing scrolls only while it is selected, so this
        // starts the scrolling if the layout sets marquee.
        txtUserName.setSelected(true);

    }

    /**
     * Cancelling stops any further ticks; since currentDateTime makes a new Timer on every
     * onCreateView, each view gets its own timer and cancels it when that view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timer.cancel();
    }

}
