/*
 * Shows the signed-in user's profile screen: it loads name and phone through ProfileViewModel,
 * runs a live date and clock, fetches weather for a fixed city through WeatherViewModelClass, and
 * offers dialogs to edit the profile, change the password and log out. onCreateView wires
 * everything in order: it binds the views, starts the loading animation, starts the clock timer,
 * reads the stored user id and token, then registers observers and click listeners. The id and
 * token it reads are shared by every later request, so the dialogs depend on onCreateView having
 * run first. onDestroyView cancels the clock timer that onCreateView created.
 */
package com.alrorio.padmashrimp.Fragments.profile;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.alrorio.padmashrimp.Common.NetWorkChecking;
import com.alrorio.padmashrimp.Common.PreferenceHelper;
import com.alrorio.padmashrimp.LoginActivity;
import com.alrorio.padmashrimp.Model.ChangePasswordRequest;
import com.alrorio.padmashrimp.Model.UserProfileUpdateRequest;
import com.alrorio.padmashrimp.Model.WeatherClass;
import com.alrorio.padmashrimp.Model.WeatherInfoRequest;
import com.alrorio.padmashrimp.R;
import com.alrorio.padmashrimp.ViewModel.WeatherViewModelClass;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class ProfileFragment extends Fragment {

    private AppCompatButton btnLight, btnDark, btnLogout;
    private ProfileViewModel mViewModel;
    private ChangePasswordViewModel changePasswordViewModel;
    private UserProfileUpdateViewModel userProfileUpdateViewModel;
    private AppCompatImageView imgConditionImage;
    private TextView txtUserName, txtUsePhone, txtWeatherTemp, txtDate, txtTime, txtHumidity, txtLocation, txtWeatherStatus;
    /**
     * Read once in onCreateView from the stored "userID" preference and sent with every profile
     * fetch and update.
     */
    private int user_id;
    /**
     * Stored "userToken" value, read in onCreateView and passed to the profile, update and
     * change-password calls.
     */
    private String token;
    private CardView cardViewUpdateProfile, cardViewChangePassword;
    private WeatherViewModelClass viewModel;
    private LottieAnimationView animationView;
    /**
     * Trimmed values from the latest Update tap in the edit dialog; each tap overwrites them
     * before validation.
     */
    private String userFirstName, userLastName, userPhone;
    private LinearLayout layoutDateTime;
    private TextView toolbarText;
    private ImageView imgBack;
    /**
     * Created by currentDateTime on each onCreateView and cancelled in onDestroyView; its
     * background thread drives the clock.
     */
    private Timer timer;
    public ProfileFragment() {
    }

    /**
     * Takes no arguments, so the fragment needs no Bundle; the user data it shows comes from
     * preferences and network replies.
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        if (NetWorkChecking.isNetworkAvailable(getContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_internet_alert_dialog, null);
            AppCompatButton btnRetry = itemView.findViewById(R.id.btnRetry);
            builder.setView(itemView);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            btnRetry.setOnClickListener(view -> {
                getActivity().recreate();
            });
        }
        // Scoped to this fragment, so the same ProfileViewModel instance serves both the header
        // load here and the prefill in showUpdateProfileDialog.
        mViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // initViews has to run before startLoadingAnimation and the observers below, since they
        // all dereference the view fields it assigns.
        initViews(root);

        startLoadingAnimation();
        //current date time
        currentDateTime();

        // Integer.parseInt throws NumberFormatException if the stored "userID" value is null or
        // not a decimal integer, so this screen expects it to have been saved beforehand.
        user_id = Integer.parseInt(PreferenceHelper.retriveData(getContext(), "userID"));
        token = PreferenceHelper.retriveData(getContext(), "userToken");

        int currentNightMode = getActivity().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Observed with the view lifecycle owner, so delivery stops once the view is destroyed. A
        // non-null reply fills the header; either outcome hides the loading animation, so the
        // spinner is hidden as soon as a reply, null or not, is delivered.
        mViewModel.userProfileDataResponse(token, user_id).observe(getViewLifecycleOwner(), userProfileDataResponse -> {
            if (userProfileDataResponse != null) {
                // getData and getUserPhone are dereferenced without checks, so a non-null reply
                // must carry both objects.
                txtUserName.setText(userProfileDataResponse.getData().getFirstName());
                txtUsePhone.setText(userProfileDataResponse.getData().getUserPhone().getPhnCell());
                stopLoadingAnimation();
            } else {
                Toast.makeText(getContext(), "No profile data", Toast.LENGTH_SHORT).show();
                stopLoadingAnimation();
            }
        });
        // stopLoadingAnimation runs after either branch, so the spinner is hidden whenever this
        // card is tapped.
        cardViewUpdateProfile.setOnClickListener(view -> {

            if (!NetWorkChecking.isNetworkAvailable(getContext())) {
                showUpdateProfileDialog();

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_internet_alert_dialog, null);
                AppCompatButton btnRetry = itemView.findViewById(R.id.btnRetry);
                builder.setView(itemView);
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                btnRetry.setOnClickListener(view1 -> {
                    getActivity().recreate();
                });
            }
            stopLoadingAnimation();
        });
        // Same structure as the update-profile card, opening the password dialog instead of the
        // edit form.
        cardViewChangePassword.setOnClickListener(view -> {

            if (!NetWorkChecking.isNetworkAvailable(getContext())) {
                showChangePasswordDialog();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_internet_alert_dialog, null);
                AppCompatButton btnRetry = itemView.findViewById(R.id.btnRetry);
                builder.setView(itemView);
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                btnRetry.setOnClickListener(view1 -> {
                    getActivity().recreate();
                });
            }
            stopLoadingAnimation();
        });

        // Asks for confirmation in a two-button dialog: No only closes it, while Yes clears the
        // session through logout.
        btnLogout.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_logout_alert_dialog, null);
            AppCompatButton btnNo = itemView.findViewById(R.id.btnNo);
            AppCompatButton btnYes = itemView.findViewById(R.id.btnYes);
            builder.setView(itemView);
            AlertDialog dialog = builder.create();
            // Taps outside are ignored, so the user has to choose Yes or No; the transparent
            // window background leaves only the inflated layout visible.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            btnNo.setOnClickListener(v -> {
                dialog.dismiss();
            });
            // logout starts LoginActivity and finishes the host activity, which takes this
            // dialog's screen away with it.
            btnYes.setOnClickListener(v -> {
                logout();
            });
        });

        //Weather Info get Data
        viewModel = new ViewModelProvider(this).get(WeatherViewModelClass.class);
        // Requests weather for a fixed city with the "metric" argument; the temperature is shown
        // below with a "°C" suffix, so the display relies on that argument yielding Celsius
        // values.
        viewModel.getWeatherData("Gopalganj,BD", "YOUR_WEATHER_API_KEY", "metric")
                .observe(getViewLifecycleOwner(), new Observer<WeatherClass>() {
                    @Override
                    public void onChanged(WeatherClass weatherData) {
                        // A null reply leaves the weather views as they were inflated.
                        if (weatherData != null) {

                            Double temperature = weatherData.getMain().getTemp();
                            // Humidity is boxed as a Double so it can share the Math.round path
                            // with temperature; for example 78 becomes 78.0 and rounds back to 78.
                            Double humidity = Double.valueOf(weatherData.getMain().getHumidity());

                            // Only the first weather entry is used; the list must be non-empty and
                            // its description non-null, since a switch on a null String throws
                            // NullPointerException. Matching is exact and case-sensitive: "few
                            // clouds" picks the cloud icon, while "Clear Sky" falls to the
                            // default.
                            switch (weatherData.getWeather().get(0).getDescription()) {
                                case "clear sky":
                                    String sunnyTxt = String.valueOf(weatherData.getWeather().get(0).getDescription());
                                    txtWeatherStatus.setText(sunnyTxt);
                                    imgConditionImage.setImageResource(R.drawable.sunny);
                                    break;
                                case "rainy":
                                    String rainyTxt = String.valueOf(weatherData.getWeather().get(0).getDescription());
                                    txtWeatherStatus.setText(rainyTxt);
                                    imgConditionImage.setImageResource(R.drawable.rainy);
                                    break;
                                case "patchy rain possible":
                                    String patchyRainTxt = String.valueOf(weatherData.getWeather().get(0).getDescription());
                                    txtWeatherStatus.setText(patchyRainTxt);
                                    imgConditionImage.setImageResource(R.drawable.patchyrain);
                                    break;
                                case "cloudy":
                                case "few clouds":
                                case "broken clouds":
                                case "overcast clouds":
                                case "partly cloudy":
                                case "scattered clouds":
                                    String cloudyTxt = String.valueOf(weatherData.getWeather().get(0).getDescription());
                                    txtWeatherStatus.setText(cloudyTxt);
                                    imgConditionImage.setImageResource(R.drawable.ic_cloudy);
                                    break;
                                case "windy":
                                    String windyTxt = String.valueOf(weatherData.getWeather().get(0).getDescription());
                                    txtWeatherStatus.setText(windyTxt);
                                    imgConditionImage.setImageResource(R.drawable.windy);
                                    break;
                                // Any description not listed above, such as "light rain", shows
                                // the fixed text "Haze" with the haze icon instead of the received
                                // text.
                                default:
                                    txtWeatherStatus.setText("Haze");
                                    imgConditionImage.setImageResource(R.drawable.ic_haze);
                                    break;
                            }

                            String city = weatherData.getName();
                            // Math.round rounds halves up: a temperature of 28.5 gives 29 and is
                            // shown as "29°C", while 28.4 gives 28.
                            int roundHumidity = (int) Math.round(humidity);
                            int roundTemp = (int) Math.round(temperature);
                            txtWeatherTemp.setText(roundTemp + "°C");
                            txtLocation.setText(city);
                            txtHumidity.setText(roundHumidity + "%");
                        }

                    }
                });
        return root;
    }

    /**
     * Fills the same location, humidity, temperature and status views as the direct weather
     * request, but from weather data that ProfileViewModel returns for a user id passed as a
     * String. When the network check returns false, nothing is requested and the views keep their
     * current values.
     */
    private void getWeatherInfo(String user_id) {
        if (NetWorkChecking.isNetworkAvailable(getContext())) {
            WeatherInfoRequest weatherInfoRequest = new WeatherInfoRequest();
            weatherInfoRequest.setUserId(user_id);
            mViewModel.weatherInfoResponse(weatherInfoRequest).observe(getViewLifecycleOwner(),
                    weatherInfoResponse -> {
                        if (weatherInfoResponse != null) {
                            txtLocation.setText(weatherInfoResponse.getData().getWeatherCity());
                            Log.e("TAG", "getWeatherInfo: " + txtLocation);
                            // Humidity and temperature are set exactly as received, with no
                            // rounding or unit suffix added here.
                            txtHumidity.setText(weatherInfoResponse.getData().getWeatherHumidity());
                            txtWeatherTemp.setText(weatherInfoResponse.getData().getWeatherTemperature());

                            // Several spellings map to each icon, so "clear" and "Clear Sky" both
                            // show the sunny image. Unlike the direct weather request, the default
                            // case displays the received description itself and only borrows the
                            // haze icon.
                            switch (weatherInfoResponse.getData().getWeatherDescription()) {
                                case "sunny":
                                case "clear":
                                case "Clear Sky":
                                case "clear sky":
                                    String sunnyTxt = String.valueOf(weatherInfoResponse.getData().getWeatherDescription());
                                    txtWeatherStatus.setText(sunnyTxt);
                                    imgConditionImage.setImageResource(R.drawable.sunny);
                                    break;
                                case "rain":
                                case "moderate rain":
                                    String rainyTxt = String.valueOf(weatherInfoResponse.getData().getWeatherDescription());
                                    txtWeatherStatus.setText(rainyTxt);
                                    imgConditionImage.setImageResource(R.drawable.rainy);
                                    break;
                                case "patchy rain possible":
                                    String patchyRainTxt = String.valueOf(weatherInfoResponse.getData().getWeatherDescription());
                                    txtWeatherStatus.setText(patchyRainTxt);
                                    imgConditionImage.setImageResource(R.drawable.patchyrain);
                                    break;
                                case "clouds":
                                case "few clouds":
                                case "overcast clouds":
                                case "broken clouds":
                                case "partly cloudy":
                                case "scattered clouds":
                                    String cloudyTxt = String.valueOf(weatherInfoResponse.getData().getWeatherDescription());
                                    txtWeatherStatus.setText(cloudyTxt);
                                    imgConditionImage.setImageResource(R.drawable.ic_cloudy);
                                    break;
                                case "windy":
                                    String windyTxt = String.valueOf(weatherInfoResponse.getData().getWeatherDescription());
                                    txtWeatherStatus.setText(windyTxt);
                                    imgConditionImage.setImageResource(R.drawable.windy);
                                    break;
                                case "haze":
                                    String hazeTxt = String.valueOf(weatherInfoResponse.getData().getWeatherDescription());
                                    txtWeatherStatus.setText(hazeTxt);
                                    imgConditionImage.setImageResource(R.drawable.ic_haze);
                                    break;
                                default:
                                    String defalutTxt = String.valueOf(weatherInfoResponse.getData().getWeatherDescription());
                                    txtWeatherStatus.setText(defalutTxt);
                                    imgConditionImage.setImageResource(R.drawable.ic_haze);
                                    break;
                            }

                        }
                    });
        }

    }

    /**
     * Runs at once and then every 1000 ms, rewriting both the date and the time on each tick, until
     * onDestroyView stops the timer.
     */
    private void currentDateTime() {
        // A new Timer is made on each call, and each Timer runs its own background thread until it
        // is cancelled.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // DateFormat.format accepts a Number, so this long is read as epoch milliseconds,
                // the same kind of instant that new Date() gives below.
                long date = System.currentTimeMillis();

                // Formatters are created inside each tick, so no instance is shared between
                // threads; this pattern gives a two-digit day, a short month name and a four-digit
                // year.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
                String currentDate = dateFormat.format(date);
                // The task runs on the Timer thread, so each text change is posted to the view's
                // UI thread rather than set directly.
                txtDate.post(() -> txtDate.setText(currentDate));

                // hh is the 12-hour clock and aa adds the AM/PM marker, so 14:05:09 is shown as
                // 02:05:09 PM.
                String currentTime = new SimpleDateFormat("hh:mm:ss aa")
                        .format(new Date());
                txtTime.post(() -> txtTime.setText(currentTime));
            }
        };
        // schedule with a period uses fixed-delay timing, so a late tick shifts the following ones
        // instead of firing a burst to catch up.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Opens a password form whose Change button validates the three fields and, if they pass,
     * sends the old and new password with the stored token. A 200 reply ends the session through
     * logout, returning to LoginActivity.
     */
    private void showChangePasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_change_password, null);
        AppCompatEditText edtCurrentPassword = itemView.findViewById(R.id.edtCurrentPassword);
        AppCompatEditText edtNewPassword = itemView.findViewById(R.id.edtNewPassword);
        AppCompatEditText edtConfirmNewPassword = itemView.findViewById(R.id.edtConfirmNewPassword);
        AppCompatButton btnChange = itemView.findViewById(R.id.btnChange);
        // This local imgBack belongs to the dialog layout and hides the fragment field of the same
        // name.
        ImageView imgBack = itemView.findViewById(R.id.imgBack);

        builder.setView(itemView);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        imgBack.setOnClickListener(view -> {
            dialog.dismiss();
        });

        btnChange.setOnClickListener(view -> {
            if (TextUtils.isEmpty(edtCurrentPassword.getText().toString()) && TextUtils.isEmpty(edtNewPassword.getText().toString()) && TextUtils.isEmpty(edtConfirmNewPassword.getText().toString())) {
                Toast.makeText(getContext(), "Please fill up all information", Toast.LENGTH_SHORT).show();
                return;
            }
            // Inside the lambda, this is the fragment, so the provider returns the same
            // fragment-scoped ChangePasswordViewModel on every tap.
            changePasswordViewModel = new ViewModelProvider(this).get(ChangePasswordViewModel.class);
            String currentPassword = edtCurrentPassword.getText().toString();
            String newPassword = edtNewPassword.getText().toString();
            String newConfirmPassword = edtConfirmNewPassword.getText().toString();

            // The request is built before validation but is only sent once the checks below pass;
            // the confirmation value is used for comparison and is never placed in the request.
            ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
            changePasswordRequest.setOldPassword(currentPassword);
            changePasswordRequest.setNewPassword(newPassword);

            if (!currentPassword.isEmpty() && !newPassword.isEmpty() && !newConfirmPassword.isEmpty()) {
                if (newPassword.length() < 4 && newConfirmPassword.length() < 4) {
                    Toast.makeText(getContext(), "Password length minimum 4 digit!", Toast.LENGTH_SHORT).show();
                    stopLoadingAnimation();
                } else if (newPassword.equals(newConfirmPassword)) {
                    if (!NetWorkChecking.isNetworkAvailable(getContext())) {
                        changePasswordViewModel.changePasswordResponse(token, changePasswordRequest).observe(getViewLifecycleOwner(),
                                changePasswordResponse -> {
                                    // Only codes 200 and 400 produce feedback; no reply or any
                                    // other code leaves the dialog open with no message.
                                    if (changePasswordResponse != null && changePasswordResponse.getCode() == 200) {
                                        Toast.makeText(getContext(), changePasswordResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                        // logout starts LoginActivity and finishes the host
                                        // activity before dismiss runs on this dialog.
                                        logout();
                                        dialog.dismiss();
                                    } else if (changePasswordResponse != null && changePasswordResponse.getCode() == 400) {
                                        Toast.makeText(getContext(), changePasswordResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });


                    }
                } else {
                    Toast.makeText(getContext(), "Password don't match", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "Field Empty", Toast.LENGTH_SHORT).show();
            }
        });

    }

    //logout user
    private void logout() {
        // Removes the id, token and cached name keys, then opens LoginActivity and finishes the
        // host activity, so Back does not return to this screen with a cleared session.
        PreferenceHelper.deleteData(getContext(), "userID");
        PreferenceHelper.deleteData(getContext(), "userToken");
        PreferenceHelper.deleteData(getContext(), "userName");
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
        stopLoadingAnimation();
    }

    /**
     * Opens an edit form filled from a fresh profile fetch, validates the trimmed inputs when
     * Update is tapped, and sends them with the stored token and user id. A successful reply
     * refreshes the header and the cached "userName" preference before closing the form.
     */
    private void showUpdateProfileDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_update_profile, null);
        AppCompatEditText edtUserFirstName = itemView.findViewById(R.id.edtUserFirstName);
        AppCompatEditText edtUserLastName = itemView.findViewById(R.id.edtUserLastName);
        AppCompatEditText edtUserPhone = itemView.findViewById(R.id.edtUserPhone);
        AppCompatButton btnUpdate = itemView.findViewById(R.id.btnUpdate);
        ImageView imgEdit = itemView.findViewById(R.id.imgEdit);
        ImageView imgBack = itemView.findViewById(R.id.imgBack);

        // The fields are filled asynchronously when the reply arrives, which may be after the
        // dialog is already showing; a null reply leaves them empty.
        mViewModel.userProfileDataResponse(token, user_id).observe(getViewLifecycleOwner(), userProfileDataResponse -> {
            if (userProfileDataResponse != null) {
                edtUserFirstName.setText(userProfileDataResponse.getData().getFirstName());
                edtUserLastName.setText(userProfileDataResponse.getData().getLastName());
                edtUserPhone.setText(userProfileDataResponse.getData().getUserPhone().getPhnCell());
            }
        });

        builder.setView(itemView);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        imgBack.setOnClickListener(view -> {
            dialog.dismiss();
        });

        btnUpdate.setOnClickListener(view -> {
            if (TextUtils.isEmpty(edtUserFirstName.getText().toString())
                    && TextUtils.isEmpty(edtUserLastName.getText().toString())
                    && TextUtils.isEmpty(edtUserPhone.getText().toString())) {
                Toast.makeText(getContext(), "Please fill up all information", Toast.LENGTH_SHORT).show();
                return;
            }
            // As in the password dialog, this inside the lambda is the fragment, so every tap gets
            // the same fragment-scoped UserProfileUpdateViewModel.
            userProfileUpdateViewModel = new ViewModelProvider(this).get(UserProfileUpdateViewModel.class);
            userFirstName = edtUserFirstName.getText().toString().trim();
            userLastName = edtUserLastName.getText().toString().trim();
            userPhone = edtUserPhone.getText().toString().trim();

            // Only letters, spaces and dots are accepted: "J. Smith" passes, while "Ann-Marie"
            // fails on the hyphen. The checks run in order and stop at the first failure, which
            // gets focus and an inline error.
            if (!userFirstName.matches("[a-zA-Z .]+")) {
                String error_txt_first = "Input valid first name!";
                edtUserFirstName.requestFocus();
                edtUserFirstName.setError(error_txt_first);
            } else if (!userLastName.matches("[a-zA-Z .]+")) {
                String error_txt_first = "Input valid last name!";
                edtUserLastName.requestFocus();
                edtUserLastName.setError(error_txt_first);
            } else if (!userPhone.matches("^[+]?[0-9]{10,15}$")) {
                String error_txt_first = "Input valid phone number!";
                edtUserPhone.requestFocus();
                edtUserPhone.setError(error_txt_first);
            } else {
                UserProfileUpdateRequest userProfileUpdateRequest = new UserProfileUpdateRequest();
                userProfileUpdateRequest.setFirstName(userFirstName);
                userProfileUpdateRequest.setLastName(userLastName);
                userProfileUpdateRequest.setPhnCell(userPhone);
                if (!userFirstName.isEmpty() && !userLastName.isEmpty() && !userPhone.isEmpty()) {
                    userProfileUpdateViewModel.userProfileUpdateResponse(token, user_id, userProfileUpdateRequest).observe(getViewLifecycleOwner(), userProfileUpdateResponse -> {
                        // On success, the new first name is cached under "userName" and shown in
                        // the header along with the phone. The dialog closes only in this branch,
                        // so a null reply keeps the form open for another try.
                        if (userProfileUpdateResponse != null) {
                            PreferenceHelper.insertData(getContext(), "userName", userProfileUpdateResponse.getData().getFirstName());
                            txtUserName.setText(userProfileUpdateResponse.getData().getFirstName());
                            txtUsePhone.setText(userProfileUpdateResponse.getData().getUserPhone().getPhnCell());
                            Toast.makeText(getContext(), userProfileUpdateResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            stopLoadingAnimation();
                            dialog.dismiss();
                        } else {
                            stopLoadingAnimation();
                            Toast.makeText(getContext(), "Update Unsuccessful", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    stopLoadingAnimation();
                    Toast.makeText(getContext(), "Field Empty", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows and plays the Lottie view; it is paired with stopLoadingAnimation, which pauses and
     * hides it.
     */
    private void startLoadingAnimation() {
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    /**
     * Pausing before hiding stops frame updates; calling this when the view is already hidden just
     * repeats both steps.
     */
    private void stopLoadingAnimation() {
        animationView.pauseAnimation();
        animationView.setVisibility(View.GONE);
    }

    /**
     * Binds the view fields from the inflated root; the other methods read these fields without
     * checking them.
     */
    private void initViews(View root) {

        btnLight = root.findViewById(R.id.btnLight);
        btnDark = root.findViewById(R.id.btnDark);
        btnLogout = root.findViewById(R.id.btnLogout);
        txtUserName = root.findViewById(R.id.txtUserName);
        txtUsePhone = root.findViewById(R.id.txtUsePhone);
        txtDate = root.findViewById(R.id.txtDate);
        txtTime = root.findViewById(R.id.txtTime);
        txtLocation = root.findViewById(R.id.txtLocation);
        txtWeatherStatus = root.findViewById(R.id.txtWeatherStatus);
        txtWeatherTemp = root.findViewById(R.id.txtWeatherTemp);
        txtHumidity = root.findViewById(R.id.txtHumidity);
        imgConditionImage = root.findViewById(R.id.imgConditionImage);
        cardViewUpdateProfile = root.findViewById(R.id.cardViewUpdateProfile);
        cardViewChangePassword = root.findViewById(R.id.cardViewChangePassword);
        animationView = root.findViewById(R.id.animationView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops further ticks, so the Timer thread no longer posts text to the views of
        // a destroyed layout; the next onCreateView creates a new timer.
        timer.cancel();
    }
}
