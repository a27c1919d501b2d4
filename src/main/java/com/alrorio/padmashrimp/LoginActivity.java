/*
 * Drives the sign-in screen: it checks the email and password fields, sends a login request
 * through LoginViewModel, and on status 200 stores the token, user id and first name in
 * PreferenceHelper before opening MainActivity. A stored non-empty userID skips the form entirely
 * on the next launch. The forgotten-password path is a chain of three dialogs, phone entry,
 * six-box OTP entry and new password, where each opens the next only after its server call returns
 * status 200. Each network step shows a Lottie loading animation that every branch stops, and a
 * back press must be repeated within two seconds to exit.
 */
package com.alrorio.padmashrimp;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.alrorio.padmashrimp.Common.NetWorkChecking;
import com.alrorio.padmashrimp.Common.PreferenceHelper;
import com.alrorio.padmashrimp.Model.FCMTokenUpdateRequest;
import com.alrorio.padmashrimp.Model.ForgetPasswordRequest;
import com.alrorio.padmashrimp.Model.LoginRequest;
import com.alrorio.padmashrimp.Model.OTPVerifyRequest;
import com.alrorio.padmashrimp.Model.ResetPasswordRequest;
import com.alrorio.padmashrimp.Model.SendOTPRequest;
import com.alrorio.padmashrimp.ViewModel.FCMTokenUpdateViewModel;
import com.alrorio.padmashrimp.ViewModel.ForgetPasswordViewModel;
import com.alrorio.padmashrimp.ViewModel.LoginViewModel;
import com.alrorio.padmashrimp.ViewModel.OTPVerificationViewModel;
import com.alrorio.padmashrimp.ViewModel.ResetPasswordViewModel;
import com.alrorio.padmashrimp.ViewModel.SendOTPViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import java.util.Locale;

public class LoginActivity extends AppCompatActivity {
    /**
     * The OTP-dialog views below are fields rather than locals because startTimer,
     * updateCountDownText and setUpOtpInputs reach them outside showOtpVerificationDialog; each
     * new OTP dialog rebinds them.
     */
    private TextView txtRegister, txtForgetPassword, txtResendOTP, txtTimer;
    private AppCompatEditText edtUserEmail, edtPassword, edtNumberOne, edtNumberTwo,
            edtNumberThree, edtNumberFour, edtNumberFive, edtNumberSix;
    private AppCompatButton btnLoginIn;
    private LoginViewModel loginViewModel;
    private SendOTPViewModel sendOTPViewModel;
    private ForgetPasswordViewModel forgetPasswordViewModel;
    private OTPVerificationViewModel otpVerificationViewModel;
    private ResetPasswordViewModel resetPasswordViewModel;
    private FCMTokenUpdateViewModel fcmTokenUpdateViewModel;
    /**
     * Values copied from the inputs at submit time; userPhone is overwritten with the picker's
     * full number before sending, and phoneNumber holds the number for the last resend.
     */
    private String userEmail, userPassword, userPhone, phoneNumber = "", userFEmail;
    /**
     * Bound in showForgetPasswordDialog and read again in resendOTP, so the forget dialog must
     * have been shown before any resend.
     */
    private CountryCodePicker countryCode;
    /**
     * Set by the first back press and cleared by a delayed task two seconds later; see
     * onBackPressed.
     */
    private boolean isBackPressedOnce = false;

    /**
     * Kept so startTimer can cancel a running countdown before starting a new one.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Milliseconds left, updated on each tick and formatted by updateCountDownText.
     */
    private long mTimeLeftInMillis = START_TIME_IN_MILLIS;
    /**
     * One full countdown, 60000 ms, which is 60 seconds.
     */
    private static final long START_TIME_IN_MILLIS = 60000;
    /**
     * Loading indicator shared by every network action; startLoadingAnimation and
     * stopLoadingAnimation toggle it.
     */
    private LottieAnimationView animationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Views and listeners are set up before the saved-session check, so the layout is ready
        // even when the screen closes at once.
        initViews();

        // A non-empty saved userID means a login already succeeded; finish() drops this screen so
        // back from MainActivity does not return here.
        if (!PreferenceHelper.retriveData(this, "userID").isEmpty()) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }
    }

    /**
     * Binds the main form and wires its three actions: login, register and the forgotten-password
     * dialog chain.
     */
    private void initViews() {
        btnLoginIn = findViewById(R.id.btnLoginIn);
        txtRegister = findViewById(R.id.txtRegister);
        txtForgetPassword = findViewById(R.id.txtForgetPassword);
        edtUserEmail = findViewById(R.id.edtUserEmail);
        edtPassword = findViewById(R.id.edtPassword);
        animationView = findViewById(R.id.animationView);

        btnLoginIn.setOnClickListener(v -> {
            login();
        });

        // finish() closes the login screen, so leaving registration does not return to it through
        // the back stack.
        txtRegister.setOnClickListener(v -> {
            startActivity(new Intent(LoginActivity.this, RegistrationActivity.class));
            finish();
        });

       txtForgetPassword.setOnClickListener(v -> {
           showForgetPasswordDialog();
       });

    }

    /**
     * Validates the form in order (email present, email format, password present) and stops at the
     * first failure with a field error. Only then does it choose between sending the request and
     * showing the retry dialog. The animation starts first, and every branch, including each
     * response case, stops it again.
     */
    private void login() {
        startLoadingAnimation();
        // ViewModelProvider returns the same LoginViewModel instance for this activity on every
        // call, so repeated taps reuse one view model.
        loginViewModel = new ViewModelProvider(LoginActivity.this).get(LoginViewModel.class);
        // Both values are trimmed, so an all-space password counts as empty below.
        userEmail = edtUserEmail.getText().toString().trim();
        userPassword = edtPassword.getText().toString().trim();

        String error_txt =  "Required!!";

        if (userEmail.isEmpty()) {
            edtUserEmail.requestFocus();
            edtUserEmail.setError(error_txt);
            stopLoadingAnimation();
        } else if (!isEmail(edtUserEmail)) {
            edtUserEmail.requestFocus();
            edtUserEmail.setError("Email is not valid!!");
            stopLoadingAnimation();
        } else if (userPassword.isEmpty()) {
            edtPassword.requestFocus();
            edtPassword.setError(error_txt);
            stopLoadingAnimation();
        } else if (!NetWorkChecking.isNetworkAvailable(this)) {
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setUsrEmail(userEmail);
            loginRequest.setPassword(userPassword);

            // The LiveData is observed with this activity as the lifecycle owner, so the callback
            // runs on the main thread while the screen is active.
            loginViewModel.loginResponse(loginRequest).observe(this, loginResponse -> {

                if (loginResponse != null) {

                    // Only 200 counts as success; 400, 404 and every other code show the server's
                    // message in the same way.
                    if (loginResponse.getStatusCode() == 200) {

                        // These three keys form the saved session; onCreate checks userID on the
                        // next launch to skip this screen.
                        PreferenceHelper.insertData(LoginActivity.this,
                                "userToken", loginResponse.getToken());

                        // Concatenating with an empty string turns the numeric id into text, e.g.
                        // 42 becomes "42".
                        PreferenceHelper.insertData(LoginActivity.this,
                                "userID",
                                "" + loginResponse.getUserId());

                        PreferenceHelper.insertData(LoginActivity.this,
                                "userName",
                                loginResponse.getUserData().getFirstName());

                        // Only whether a token is present is logged, not its value.
                        String fcmToken = PreferenceHelper.retriveData(LoginActivity.this, "userFcmToken");
                        Log.e("LoginActivity", "FCMTOKEN present: " + !TextUtils.isEmpty(fcmToken));

                        // Pairs the user id from the response with the push token saved under
                        // userFcmToken, so the server can link this device to the account.
                        FCMTokenUpdateRequest fcmTokenUpdateRequest = new FCMTokenUpdateRequest();
                        fcmTokenUpdateRequest.setUserId(String.valueOf(loginResponse.getUserId()));
                        fcmTokenUpdateRequest.setToken(PreferenceHelper.retriveData(LoginActivity.this, "userFcmToken"));

                        // The fresh login token goes in as the access token, since the session
                        // values were only just written.
                        updateFcmToken(loginResponse.getToken(), fcmTokenUpdateRequest);

                        // MainActivity starts before the animation stops; finish() closes this
                        // screen so back does not return to the login form.
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();

                        stopLoadingAnimation();

                    } else if (loginResponse.getStatusCode() == 400) {
                        Toast.makeText(this, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();

                        stopLoadingAnimation();
                    } else if (loginResponse.getStatusCode() == 404) {
                        Toast.makeText(this, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();

                        stopLoadingAnimation();
                    } else {
                        Toast.makeText(this, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();

                        stopLoadingAnimation();
                    }

                } else {
                    // A null response means no usable reply arrived, so a generic failure toast is
                    // shown instead of a server message.
                    Toast.makeText(this, "Failed!!!", Toast.LENGTH_SHORT).show();

                    stopLoadingAnimation();
                }

            });
        } else {
            // Custom dialog with a Retry button; recreate() restarts the activity and so clears
            // the form.
            AlertDialog.Builder noInternetBuilder = new AlertDialog.Builder(this);
            View noInternetView = LayoutInflater.from(this).inflate(R.layout.layout_no_internet_alert_dialog, null);
            AppCompatButton btnRetry = noInternetView.findViewById(R.id.btnRetry);
            noInternetBuilder.setView(noInternetView);
            AlertDialog noInternetDialog = noInternetBuilder.create();
            // Touches outside do not close it, so Retry is the dialog's only control.
            noInternetDialog.setCanceledOnTouchOutside(false);
            noInternetDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // A transparent window background lets the inflated layout draw its own shape without
            // the default dialog frame.
            noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            noInternetDialog.show();

            btnRetry.setOnClickListener(v -> {
                recreate();
            });

            // Stops the animation right after the dialog appears, since no request is sent on this
            // path.
            stopLoadingAnimation();
        }

    }

    /**
     * Sends the user's push token to the server with the given access token; the result is only
     * logged and does not affect navigation.
     */
    private void updateFcmToken(String accessToken, FCMTokenUpdateRequest fcmTokenUpdateRequest) {
        fcmTokenUpdateViewModel = new ViewModelProvider(LoginActivity.this).get(FCMTokenUpdateViewModel.class);

        // The observer is tied to this activity, which finishes right after this call, so the log
        // line appears only if the reply arrives while the activity is still alive.
        fcmTokenUpdateViewModel.fcmTokenUpdateResponseLiveData(accessToken, fcmTokenUpdateRequest)
                .observe(this, fcmTokenUpdateResponse -> {

                    if (fcmTokenUpdateResponse != null) {
                        Log.e("___FCM___", ""+ fcmTokenUpdateResponse.getMessage());
                    } else {
                        Log.e("___FCM___", "Update Failed");
                    }

                });
    }

    /**
     * Shows and plays the shared indicator; each caller pairs it with stopLoadingAnimation on
     * every exit path.
     */
    private void startLoadingAnimation() {
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    /**
     * Pauses instead of cancelling and hides the view; the next start resumes playback from where
     * it paused.
     */
    private void stopLoadingAnimation() {
        animationView.pauseAnimation();
        animationView.setVisibility(View.GONE);
    }

    public static boolean isEmail(EditText edtUserEmail) {
        CharSequence email = edtUserEmail.getText().toString();
        return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    /**
     * First step of password recovery: collects a phone number and an email, sends them, and on
     * status 200 opens the OTP dialog and closes this one.
     */
    private void showForgetPasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_forget_password, null);

        // Kept in a field because resendOTP needs the same picker to rebuild the full number
        // later.
        countryCode = itemView.findViewById(R.id.countryCode);
        AppCompatEditText edtUserPhone = itemView.findViewById(R.id.edtUserPhone);
        AppCompatEditText edtFUserEmail = itemView.findViewById(R.id.edtFUserEmail);
        // Linking the phone field lets the picker combine its selected country code with the typed
        // digits in getFullNumberWithPlus.
        countryCode.registerCarrierNumberEditText(edtUserPhone);
        TextView txtRegister = itemView.findViewById(R.id.txtRegister);
        AppCompatButton btnContinue = itemView.findViewById(R.id.btnContinue);
        ImageView imgBack = itemView.findViewById(R.id.imgBack);

        builder.setView(itemView);
        final AlertDialog forgetPasswordAlertDialog = builder.create();
        forgetPasswordAlertDialog.setCanceledOnTouchOutside(false);
        forgetPasswordAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        forgetPasswordAlertDialog.show();

        imgBack.setOnClickListener(v -> {
            forgetPasswordAlertDialog.dismiss();
        });

        // Going to registration finishes the whole activity, and the dialog window goes with it.
        txtRegister.setOnClickListener(v -> {
            startActivity(new Intent(LoginActivity.this, RegistrationActivity.class));
            finish();
        });

        // Only the phone is validated here; the email field is sent as typed, even when empty.
        btnContinue.setOnClickListener(v -> {

            startLoadingAnimation();

            forgetPasswordViewModel = new ViewModelProvider(LoginActivity.this).get(ForgetPasswordViewModel.class);

            // Read untrimmed, so any space makes the pattern check below fail.
            userPhone = edtUserPhone.getText().toString();
            userFEmail = edtFUserEmail.getText().toString();

            String error_txt = "Required!!";

            if (userPhone.isEmpty()) {
                edtUserPhone.requestFocus();
                edtUserPhone.setError(error_txt);
                stopLoadingAnimation();
            } else if (!userPhone.matches("^[+]?[0-9]{10,15}$")) {
                String error_txt_first = "Input valid phone number!";
                edtUserPhone.requestFocus();
                edtUserPhone.setError(error_txt_first);
                stopLoadingAnimation();
            } else {
                // The typed text is replaced by the picker's combined number, so the request
                // carries the selected country code with a leading plus.
                userPhone = countryCode.getFullNumberWithPlus();

                ForgetPasswordRequest forgetPasswordRequest = new ForgetPasswordRequest();
                forgetPasswordRequest.setPhone(userPhone);
                forgetPasswordRequest.setEmail(userFEmail);

                forgetPasswordViewModel.forgetPasswordResponse(forgetPasswordRequest)
                        .observe(LoginActivity.this, forgetPasswordResponse -> {

                            if (forgetPasswordResponse != null) {
                                if (forgetPasswordResponse.getStatusCode() == 200) {

                                    // The OTP dialog opens before this one is dismissed, so the
                                    // two overlap briefly and the flow never shows an empty
                                    // screen.
                                    showOtpVerificationDialog();

                                    Toast.makeText(LoginActivity.this,
                                            forgetPasswordResponse.getMessage(),
                                            Toast.LENGTH_SHORT).show();

                                    stopLoadingAnimation();

                                    forgetPasswordAlertDialog.dismiss();

                                } else {
                                    // Non-200 replies keep this dialog open so the number can be
                                    // corrected and sent again.
                                    Toast.makeText(LoginActivity.this,
                                            forgetPasswordResponse.getMessage(),
                                            Toast.LENGTH_SHORT).show();

                                    stopLoadingAnimation();
                                }

                            } else {
                                Toast.makeText(LoginActivity.this, "Send OTP Failed!!", Toast.LENGTH_SHORT).show();

                                stopLoadingAnimation();
                            }

                        });

            }

        });

    }

    /**
     * Second recovery step: six single-digit boxes, a 60-second countdown before a resend is
     * allowed, and a Continue button that verifies the joined code. A success passes the returned
     * user id on to the reset-password dialog.
     */
    private void showOtpVerificationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_otp_verification, null);

        // Assigned to fields so the watchers and the timer can reach them; a fresh dialog replaces
        // the previous bindings.
        edtNumberOne = itemView.findViewById(R.id.edtNumberOne);
        edtNumberTwo = itemView.findViewById(R.id.edtNumberTwo);
        edtNumberThree = itemView.findViewById(R.id.edtNumberThree);
        edtNumberFour = itemView.findViewById(R.id.edtNumberFour);
        edtNumberFive = itemView.findViewById(R.id.edtNumberFive);
        edtNumberSix = itemView.findViewById(R.id.edtNumberSix);
        txtResendOTP = itemView.findViewById(R.id.txtResendOTP);
        txtTimer = itemView.findViewById(R.id.txtTimer);

        // The countdown starts as soon as the dialog is built, matching a code that was just sent.
        startTimer();

        txtResendOTP.setOnClickListener(view -> {
            resendOTP();
        });

        // Must run after the six boxes are bound, since it attaches listeners to those fields.
        setUpOtpInputs();

        AppCompatButton btnContinue = itemView.findViewById(R.id.btnContinue);
        ImageView imgBack = itemView.findViewById(R.id.imgBack);

        builder.setView(itemView);
        final AlertDialog otpVerificationAlertDialog = builder.create();
        otpVerificationAlertDialog.setCanceledOnTouchOutside(false);
        otpVerificationAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        otpVerificationAlertDialog.show();

        imgBack.setOnClickListener(v -> {
            otpVerificationAlertDialog.dismiss();
        });

        // Each tap reads all six boxes again, so edits after a failed attempt are used on the next
        // one.
        btnContinue.setOnClickListener(v -> {
            startLoadingAnimation();

            otpVerificationViewModel = new ViewModelProvider(LoginActivity.this).get(OTPVerificationViewModel.class);

            // Every box must hold something; one empty box rejects the code before any request is
            // sent.
            if (TextUtils.isEmpty(edtNumberOne.getText().toString())
                    || TextUtils.isEmpty(edtNumberTwo.getText().toString())
                    || TextUtils.isEmpty(edtNumberThree.getText().toString())
                    || TextUtils.isEmpty(edtNumberFour.getText().toString())
                    || TextUtils.isEmpty(edtNumberFive.getText().toString())
                    || TextUtils.isEmpty(edtNumberSix.getText().toString())) {
                    Toast.makeText(this, "OTP is not valid!!!", Toast.LENGTH_SHORT).show();

                    stopLoadingAnimation();
            } else {

                // The six trimmed boxes are joined in order, e.g. boxes 1,2,3,4,5,6 give "123456".
                String code = edtNumberOne.getText().toString().trim()
                        + edtNumberTwo.getText().toString().trim()
                        +  edtNumberThree.getText().toString().trim()
                        + edtNumberFour.getText().toString().trim()
                        + edtNumberFive.getText().toString().trim()
                        + edtNumberSix.getText().toString().trim();

                OTPVerifyRequest otpVerifyRequest = new OTPVerifyRequest();
                // Parsed as an int, so a leading zero disappears ("012345" is sent as 12345), and
                // a non-digit character makes parseInt throw.
                otpVerifyRequest.setCode(Integer.parseInt(code));

                otpVerificationViewModel.otpVerifyResponse(otpVerifyRequest)
                        .observe(LoginActivity.this, otpVerifyResponse -> {

                            if (otpVerifyResponse != null) {
                                if (otpVerifyResponse.getStatusCode() == 200) {

                                    // The id returned by verification becomes the account to
                                    // reset; nothing else in this flow identifies the user.
                                    Integer userId = otpVerifyResponse.getUserId();

                                    showResetPasswordDialog(userId);

                                    Toast.makeText(LoginActivity.this,
                                            otpVerifyResponse.getMessage(),
                                            Toast.LENGTH_SHORT).show();

                                    stopLoadingAnimation();

                                    // The OTP dialog closes only on success; failures leave it
                                    // open for another try.
                                    otpVerificationAlertDialog.dismiss();

                                } else {
                                    Toast.makeText(LoginActivity.this,
                                            otpVerifyResponse.getMessage(),
                                            Toast.LENGTH_SHORT).show();

                                    stopLoadingAnimation();
                                }

                            } else {
                                Toast.makeText(this, "Failed!!!", Toast.LENGTH_SHORT).show();

                                stopLoadingAnimation();
                            }

                        });

            }

        });

    }

    /**
     * Asks the server for a new code for the number in the forget-password picker and, on status
     * 200, restarts the countdown.
     */
    private void resendOTP() {
        startLoadingAnimation();

        sendOTPViewModel = new ViewModelProvider(LoginActivity.this).get(SendOTPViewModel.class);

        // Rebuilt from the picker at the time of the tap, so a change made in the forget dialog
        // before the resend is picked up.
        phoneNumber = countryCode.getFullNumberWithPlus();

        SendOTPRequest sendOTPRequest = new SendOTPRequest();
        sendOTPRequest.setPhoneNumber(phoneNumber);

        sendOTPViewModel.sendOTPResponse(sendOTPRequest).observe(LoginActivity.this, sendOTPResponse -> {

            if (sendOTPResponse != null) {

                if (sendOTPResponse.getStatusCode() == 200) {

                    // Restarting the timer hides the resend link again for another 60 seconds.
                    startTimer();

                    Toast.makeText(this, sendOTPResponse.getMessage(), Toast.LENGTH_SHORT).show();

                    stopLoadingAnimation();

                } else {
                    Toast.makeText(this, sendOTPResponse.getMessage(), Toast.LENGTH_SHORT).show();

                    stopLoadingAnimation();
                }

            } else {
                Toast.makeText(this, "Failed!!!", Toast.LENGTH_SHORT).show();

                stopLoadingAnimation();
            }


        });

    }

    // The resend link stays hidden while the countdown runs
    private void startTimer() {
        // Cancelling the old countdown first keeps two timers from writing to txtTimer and
        // toggling the link together.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Ticks about once per 1000 ms across START_TIME_IN_MILLIS; each tick stores the remaining
        // time and redraws the label.
        mCountDownTimer = new CountDownTimer(START_TIME_IN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();

                txtResendOTP.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFinish() {
                // Once the countdown ends the resend link can be tapped again.
                txtResendOTP.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Turns the stored remaining time into a minutes and seconds label, e.g. 45000 ms gives 45 s
     * and the text "00 : 45".
     */
    private void updateCountDownText() {
        // Integer division drops the partial second first; 59999 ms gives 59 s, so 0 minutes and
        // 59 seconds.
        int minutes = (int) (mTimeLeftInMillis / 1000) / 60;
        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;

        // %02d pads to two digits, so 5 seconds shows as "05"; the device locale sets the digit
        // characters.
        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d : %02d", minutes, seconds);

        txtTimer.setText(timeLeftFormatted);
    }

    /**
     * Final recovery step: takes a new password twice and sends it with the user id from OTP
     * verification, closing the dialog on any non-null reply.
     */
    private void showResetPasswordDialog(Integer userId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_reset_password, null);

        TextInputEditText edtNewPassword = itemView.findViewById(R.id.edtNewPassword);
        TextInputEditText edtConfirmNewPassword = itemView.findViewById(R.id.edtConfirmNewPassword);
        AppCompatButton btnContinue = itemView.findViewById(R.id.btnContinue);
        ImageView imgBack = itemView.findViewById(R.id.imgBack);

        builder.setView(itemView);
        final AlertDialog resetPasswordDialog = builder.create();
        resetPasswordDialog.setCanceledOnTouchOutside(false);
        resetPasswordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        resetPasswordDialog.show();

        imgBack.setOnClickListener(v -> {
            resetPasswordDialog.dismiss();
        });

        // The animation starts before validation, and each branch below stops it again.
        btnContinue.setOnClickListener(v -> {
            startLoadingAnimation();

            resetPasswordViewModel = new ViewModelProvider(LoginActivity.this).get(ResetPasswordViewModel.class);

            // Both values are read untrimmed, so spaces count as password characters.
            String newPassword = edtNewPassword.getText().toString();
            String confirmPassword = edtConfirmNewPassword.getText().toString();

            // Only the case where both fields are empty is caught here; one empty field is handled
            // by the later checks.
            if (newPassword.isEmpty() && confirmPassword.isEmpty()) {
                Toast.makeText(this, "Please enter your password", Toast.LENGTH_SHORT).show();

                stopLoadingAnimation();
            } else if (newPassword.length() < 4 && confirmPassword.length() < 4) {
                Toast.makeText(this, "Password length minimum 4 digit!", Toast.LENGTH_SHORT).show();

                stopLoadingAnimation();
            } else if (newPassword.equals(confirmPassword)) {
                if (!NetWorkChecking.isNetworkAvailable(this)) {
                    // The password goes out with the id from verification as text; String.valueOf
                    // turns 42 into "42".
                    ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest();
                    resetPasswordRequest.setPassword(newPassword);
                    resetPasswordRequest.setUserId(String.valueOf(userId));

                    resetPasswordViewModel.resetPasswordResponse(resetPasswordRequest)
                            .observe(LoginActivity.this, resetPasswordResponse -> {

                                // Any non-null reply, whatever its status code, shows the server's
                                // message and closes the dialog.
                                if (resetPasswordResponse != null) {

                                    Toast.makeText(LoginActivity.this,
                                            resetPasswordResponse.getMessage(),
                                            Toast.LENGTH_SHORT).show();

                                    stopLoadingAnimation();

                                    resetPasswordDialog.dismiss();
                                } else {
                                    Toast.makeText(LoginActivity.this,
                                            "Failed!!!", Toast.LENGTH_SHORT).show();

                                    stopLoadingAnimation();
                                }

                            });
                } else {
                    AlertDialog.Builder noInternetBuilder = new AlertDialog.Builder(this);
                    View noInternetView = LayoutInflater.from(this).inflate(R.layout.layout_no_internet_alert_dialog, null);
                    AppCompatButton btnRetry = noInternetView.findViewById(R.id.btnRetry);
                    noInternetBuilder.setView(noInternetView);
                    AlertDialog noInternetDialog = noInternetBuilder.create();
                    noInternetDialog.setCanceledOnTouchOutside(false);
                    noInternetDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    noInternetDialog.show();

                    // recreate() restarts the whole activity, so the recovery dialogs close and
                    // the flow begins again from the login form.
                    btnRetry.setOnClickListener(v1 -> {
                        recreate();
                    });

                    stopLoadingAnimation();
                }

            } else {
                // Reached when the two entries differ, e.g. "abcd" and "abce".
                Toast.makeText(this, "Password didn't match!", Toast.LENGTH_SHORT).show();

                stopLoadingAnimation();
            }

        });

    }

    // Moves focus to the next OTP box once a digit is entered
    private void setUpOtpInputs() {
        // Each of the first five boxes gets a watcher that moves focus one box to the right when
        // its text becomes non-blank.
        edtNumberOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Blank or space-only input does not move focus, and deleting a digit never moves
                // focus back.
                if (!charSequence.toString().trim().isEmpty()) {
                    edtNumberTwo.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtNumberTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().trim().isEmpty()) {
                    edtNumberThree.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtNumberThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().trim().isEmpty()) {
                    edtNumberFour.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtNumberFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().trim().isEmpty()) {
                    edtNumberFive.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The sixth box has no watcher, so focus stays there once the code is complete.
        edtNumberFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().trim().isEmpty()) {
                    edtNumberSix.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Exits only on a second back press within 2000 ms; the first press just shows a hint.
     */
    @Override
    public void onBackPressed() {
        // The flag is still set from a press under two seconds ago, so default back handling runs
        // and the screen closes.
        if (isBackPressedOnce) {
            super.onBackPressed();
            return;
        }
        Toast.makeText(this, "Press again to exit!!!", Toast.LENGTH_SHORT).show();
        isBackPressedOnce=true;
        // Clears the flag after 2000 ms on the main thread, so a later single press shows the hint
        // again instead of exiting.
        new Handler().postDelayed(() -> isBackPressedOnce=false ,2000) ;
    }
}
