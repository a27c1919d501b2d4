/*
 * Collects a new user's name, phone, email and password and validates them in a fixed order. It
 * then drives a server flow: an email existence check, an OTP sent to the number built by the
 * country code picker, and, once a six-box OTP dialog is verified, the registration request. Each
 * step starts from the LiveData callback of the step before it, and the finished branches call
 * stopLoadingAnimation to hide the Lottie overlay that each step shows. Form values captured in
 * sendOTP reach the later steps through instance fields. A 60-second CountDownTimer hides the
 * resend link until it finishes, and leaving by back needs two presses within two seconds.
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
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alrorio.padmashrimp.Model.ExistUserCheckRequest;
import com.alrorio.padmashrimp.Model.OTPVerifyRequest;
import com.alrorio.padmashrimp.Model.RegistrationRequest;
import com.alrorio.padmashrimp.Model.SendOTPRequest;
import com.alrorio.padmashrimp.ViewModel.ExistUserCheckViewModel;
import com.alrorio.padmashrimp.ViewModel.OTPVerificationViewModel;
import com.alrorio.padmashrimp.ViewModel.RegistrationViewModel;
import com.alrorio.padmashrimp.ViewModel.SendOTPViewModel;
import com.hbb20.CountryCodePicker;

import java.util.Locale;

public class RegistrationActivity extends AppCompatActivity {
    private SendOTPViewModel sendOTPViewModel;
    private TextView txtLogin;
    private AppCompatEditText edtNumberOne, edtNumberTwo, edtNumberThree, edtNumberFour;
    private AppCompatEditText edtNumberFive, edtNumberSix, edtUserFirstName, edtUserLastName;
    private AppCompatEditText edtUserPhone, edtUserEmail, edtPassword, edtConfirmPassword;
    private CountryCodePicker countryCode;
    private AppCompatButton btnRegister;

    private ExistUserCheckViewModel existUserCheckViewModel;
    private RegistrationViewModel registrationViewModel;
    private OTPVerificationViewModel otpVerificationViewModel;
    private CountDownTimer mCountDownTimer;
    /**
     * Length of one OTP countdown in milliseconds; startTimer always restarts from this full
     * value, never from mTimeLeftInMillis.
     */
    private static final long START_TIME_IN_MILLIS = 60000;
    /**
     * Overwritten on every tick and read only by updateCountDownText, so the label shows the
     * latest tick.
     */
    private long mTimeLeftInMillis = START_TIME_IN_MILLIS;
    private ImageView imgBack;
    private TextView txtTimer, txtResendOTP, toolbarText;
    /**
     * Reassigned from the picker just before each OTP send and before registration, so it holds
     * the most recent full number with its leading plus.
     */
    private String phoneNumber = "";
    private LottieAnimationView animationView;
    private String userPassword, userConfirmPassword;
    /**
     * Snapshot of the form taken at the start of every sendOTP call; existUserCheck reads
     * userEmail from here, not from the field.
     */
    private String userFirstName, userLastName, userPhone, userEmail;
    /**
     * Name regex results from the latest register tap.
     */
    private boolean resultFirstName, resultLastName;
    /**
     * Set by the first back press and cleared by a delayed post two seconds later.
     */
    private boolean isBackPressedOnce=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        initViews();
    }

    private void initViews() {
        txtLogin = findViewById(R.id.txtLogin);
        imgBack = findViewById(R.id.imgBack);
        toolbarText = findViewById(R.id.toolbarText);
        animationView = findViewById(R.id.animationView);
        edtUserFirstName = findViewById(R.id.edtUserFirstName);
        edtUserLastName = findViewById(R.id.edtUserLastName);
        edtUserPhone = findViewById(R.id.edtUserPhone);
        edtUserEmail = findViewById(R.id.edtUserEmail);
        edtPassword = findViewById(R.id.edtPassword);
        edtConfirmPassword = findViewById(R.id.edtConfirmPassword);
        countryCode = findViewById(R.id.countryCode);
        // Binding the phone field to the picker lets getFullNumberWithPlus join the chosen country
        // code with the typed digits; the OTP and registration steps send that joined value rather
        // than userPhone.
        countryCode.registerCarrierNumberEditText(edtUserPhone);
        btnRegister = findViewById(R.id.btnRegister);

        txtLogin.setOnClickListener(v -> {
            startActivity(new Intent(RegistrationActivity.this, LoginActivity.class));
            finish();
        });

        // Each tap reruns the full validation and, if it passes, the whole check-and-send chain.
        btnRegister.setOnClickListener(v -> {
            sendOTP();
        });
    }

    /**
     * Stops at the first failing check, focusing that field and showing its error; e.g. a valid
     * first name with an empty last name puts "Required!!" on the last name and never reaches the
     * phone check. The overlay is started before validation, so each failing branch stops it
     * again.
     */
    private void sendOTP() {
        startLoadingAnimation();

        // ViewModelProvider hands back the same instance for this activity on later taps;
        // resendOTP uses this field, which is set here before the OTP dialog can exist.
        sendOTPViewModel = new ViewModelProvider(this).get(SendOTPViewModel.class);

        userFirstName = edtUserFirstName.getText().toString();
        userLastName = edtUserLastName.getText().toString();
        userPhone = edtUserPhone.getText().toString();
        userEmail = edtUserEmail.getText().toString();
        userPassword = edtPassword.getText().toString();
        userConfirmPassword = edtConfirmPassword.getText().toString();

        // Names may contain only letters, spaces and dots
        resultFirstName = userFirstName.matches("[a-zA-Z .]+");
        resultLastName = userLastName.matches("[a-zA-Z .]+");

        String error_txt = "Required!!";
        String error_txt_first = "Input Valid First Name!";
        String error_txt_last = "Input Valid Last Name!";

        if (userFirstName.isEmpty()) {
            edtUserFirstName.requestFocus();
            edtUserFirstName.setError(error_txt);
            stopLoadingAnimation();
        } else if (!resultFirstName) {
            edtUserFirstName.requestFocus();
            edtUserFirstName.setError(error_txt_first);
            stopLoadingAnimation();
        } else if (userLastName.isEmpty()) {
            edtUserLastName.requestFocus();
            edtUserLastName.setError(error_txt);
            stopLoadingAnimation();
        } else if (!resultLastName) {
            edtUserLastName.requestFocus();
            edtUserLastName.setError(error_txt_last);
            stopLoadingAnimation();
        } else if (userPhone.isEmpty()) {
            edtUserPhone.requestFocus();
            edtUserPhone.setError(error_txt);
            stopLoadingAnimation();
        } else if (!userPhone.matches("^[+]?[0-9]{10,15}$")) {
            String error_txt_phone = "Input valid phone number!";
            edtUserPhone.requestFocus();
            edtUserPhone.setError(error_txt_phone);
            stopLoadingAnimation();
        } else if (userEmail.isEmpty()) {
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
        } else if (userPassword.length() < 4 && userConfirmPassword.length() < 4) {
            Toast.makeText(this, "Password length minimum 4 digit!", Toast.LENGTH_SHORT).show();
            stopLoadingAnimation();
        } else if (userPassword.equals(userConfirmPassword)) {

            if (!NetWorkChecking.isNetworkAvailable(this)) {
                existUserCheck();

            } else {
                // Builds a dialog that an outside touch cannot close; its retry button recreates
                // the whole activity instead of rerunning sendOTP.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RegistrationActivity.this);
                View view = LayoutInflater.from(RegistrationActivity.this).inflate(R.layout.layout_no_internet_alert_dialog, null);

                AppCompatButton btnRetry = view.findViewById(R.id.btnRetry);

                alertDialogBuilder.setView(view);
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The transparent window background leaves only the inflated layout's own shape
                // visible.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                alertDialog.show();

                btnRetry.setOnClickListener(v -> recreate());
                // The overlay is stopped while the dialog stays open.
                stopLoadingAnimation();
            }
        } else {
            Toast.makeText(this, "Password don't match", Toast.LENGTH_SHORT).show();
            stopLoadingAnimation();
        }
    }

    /**
     * Asks the server whether the email is already used. A 200 is treated as an existing account,
     * so only its message is shown; a 404 means the email is free and starts the OTP send. A null
     * response shows a generic failure.
     */
    private void existUserCheck() {
        startLoadingAnimation();

        existUserCheckViewModel = new ViewModelProvider(this).get(ExistUserCheckViewModel.class);
        ExistUserCheckRequest existUserCheckRequest = new ExistUserCheckRequest();
        existUserCheckRequest.setEmail(userEmail);

        existUserCheckViewModel.existUserCheckResponse(existUserCheckRequest).observe(this, existUserCheckResponse -> {
            if (existUserCheckResponse != null) {
                if (existUserCheckResponse.getStatusCode() == 200) {
                    Toast.makeText(RegistrationActivity.this, existUserCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    stopLoadingAnimation();
                } else if (existUserCheckResponse.getStatusCode() == 404) {
                    // The OTP goes to the picker's full international number, not to the raw phone
                    // text.
                    phoneNumber = countryCode.getFullNumberWithPlus();

                    SendOTPRequest sendOTPRequest = new SendOTPRequest();
                    sendOTPRequest.setPhoneNumber(phoneNumber);

                    // The verification dialog opens only on a 200 from the send; any other status
                    // just shows the server's message.
                    sendOTPViewModel.sendOTPResponse(sendOTPRequest).observe(RegistrationActivity.this, sendOTPResponse -> {
                        if (sendOTPResponse != null) {
                            if (sendOTPResponse.getStatusCode() == 200) {
                                showOtpVerificationDialog();
                                Toast.makeText(RegistrationActivity.this, sendOTPResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                stopLoadingAnimation();
                            } else {
                                Toast.makeText(RegistrationActivity.this, sendOTPResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                stopLoadingAnimation();
                            }
                        } else {
                            Toast.makeText(this, "Failed!!!", Toast.LENGTH_SHORT).show();
                            stopLoadingAnimation();
                        }
                    });
                }
            } else {
                Toast.makeText(RegistrationActivity.this, "Failed!!!", Toast.LENGTH_SHORT).show();
                stopLoadingAnimation();
            }
        });
    }

    /**
     * Submits the values captured in sendOTP, not the current field contents. It is called only
     * after the OTP check returns 200; a 200 answer opens login and closes this screen.
     */
    private void registration() {
        startLoadingAnimation();

        registrationViewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);

        // Re-reads the picker so the registered phone has the same full international form as the
        // number the OTP was sent to.
        phoneNumber = countryCode.getFullNumberWithPlus();

        RegistrationRequest registrationRequest = new RegistrationRequest();
        registrationRequest.setFirstName(userFirstName);
        registrationRequest.setLastName(userLastName);
        registrationRequest.setPhone(phoneNumber);
        registrationRequest.setUsrEmail(userEmail);
        registrationRequest.setPassword(userPassword);

        registrationViewModel.registrationResponse(registrationRequest).observe(RegistrationActivity.this, registrationResponse -> {
            if (registrationResponse != null) {
                if (registrationResponse.getStatusCode() == 200) {
                    Toast.makeText(RegistrationActivity.this, registrationResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    stopLoadingAnimation();
                    startActivity(new Intent(RegistrationActivity.this, LoginActivity.class));
                    finish();
                } else {
                    Toast.makeText(RegistrationActivity.this, registrationResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    stopLoadingAnimation();
                }
            } else {
                Toast.makeText(RegistrationActivity.this, "Registration Failed!!!", Toast.LENGTH_SHORT).show();
                stopLoadingAnimation();
            }
        });
    }

    /**
     * Inflates the six-box OTP dialog, starts the countdown and wires automatic focus advance. The
     * boxes, timer label and resend link are stored in fields so startTimer, resendOTP,
     * setUpOtpInputs and the Continue handler all work on this dialog's views. The back icon only
     * dismisses the dialog.
     */
    private void showOtpVerificationDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RegistrationActivity.this);

        View view = LayoutInflater.from(RegistrationActivity.this).inflate(R.layout.layout_otp_verification, null);

        edtNumberOne = view.findViewById(R.id.edtNumberOne);
        edtNumberTwo = view.findViewById(R.id.edtNumberTwo);
        edtNumberThree = view.findViewById(R.id.edtNumberThree);
        edtNumberFour = view.findViewById(R.id.edtNumberFour);
        edtNumberFive = view.findViewById(R.id.edtNumberFive);
        edtNumberSix = view.findViewById(R.id.edtNumberSix);
        txtResendOTP = view.findViewById(R.id.txtResendOTP);
        txtTimer = view.findViewById(R.id.txtTimer);

        // Must come after the findViewById calls, because each tick writes txtTimer and
        // txtResendOTP.
        startTimer();

        txtResendOTP.setOnClickListener(view1 -> resendOTP());

        // Also needs the six box fields already assigned, since it attaches watchers to them.
        setUpOtpInputs();

        AppCompatButton btnContinue = view.findViewById(R.id.btnContinue);
        ImageView imgBack = view.findViewById(R.id.imgBack);
        alertDialogBuilder.setView(view);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();

        imgBack.setOnClickListener(v -> alertDialog.dismiss());

        // Each Continue tap gets the same OTPVerificationViewModel for this activity.
        btnContinue.setOnClickListener(v -> {
            startLoadingAnimation();

            otpVerificationViewModel = new ViewModelProvider(RegistrationActivity.this).get(OTPVerificationViewModel.class);

            // If any box is empty, the code is rejected locally and no request is sent.
            if (TextUtils.isEmpty(edtNumberOne.getText().toString()) || TextUtils.isEmpty(edtNumberTwo.getText().toString())
                    || TextUtils.isEmpty(edtNumberThree.getText().toString()) || TextUtils.isEmpty(edtNumberFour.getText().toString())
                    || TextUtils.isEmpty(edtNumberFive.getText().toString()) || TextUtils.isEmpty(edtNumberSix.getText().toString())) {
                stopLoadingAnimation();
                Toast.makeText(this, "Please Enter Your Correct OTP!!!", Toast.LENGTH_SHORT).show();
            } else {
                // Joins the boxes in order, each trimmed; boxes holding 4, 0, 1, 2, 3 and 9 give
                // "401239".
                String code = edtNumberOne.getText().toString().trim() + edtNumberTwo.getText().toString().trim()
                        + edtNumberThree.getText().toString().trim() + edtNumberFour.getText().toString().trim()
                        + edtNumberFive.getText().toString().trim() + edtNumberSix.getText().toString().trim();

                OTPVerifyRequest otpVerifyRequest = new OTPVerifyRequest();
                otpVerifyRequest.setCode(Integer.parseInt(code));

                otpVerificationViewModel.otpVerifyResponse(otpVerifyRequest).observe(RegistrationActivity.this, otpVerifyResponse -> {
                    if (otpVerifyResponse != null) {

                        // On 200 the overlay is left running, because registration() takes over
                        // and hides it in its own callback; other statuses show the server message
                        // and stop it here.
                        if (otpVerifyResponse.getStatusCode() == 200) {
                            // The registration's answer decides whether login opens.
                            registration();
                            Toast.makeText(RegistrationActivity.this, otpVerifyResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(RegistrationActivity.this, otpVerifyResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            stopLoadingAnimation();
                        }

                    } else {
                        // A null response is reported as a wrong code.
                        Toast.makeText(RegistrationActivity.this, "Don't Match Code!!", Toast.LENGTH_SHORT).show();
                        stopLoadingAnimation();
                    }
                });
            }
        });
    }

    /**
     * Sends a fresh OTP to the picker's current full number through the view model created in
     * sendOTP. On 200 the countdown restarts from the full 60 seconds, which hides the resend link
     * again; other answers only show a message.
     */
    private void resendOTP() {
        startLoadingAnimation();

        phoneNumber = countryCode.getFullNumberWithPlus();

        SendOTPRequest sendOTPRequest = new SendOTPRequest();
        sendOTPRequest.setPhoneNumber(phoneNumber);

        sendOTPViewModel.sendOTPResponse(sendOTPRequest).observe(this, sendOTPResponse -> {
            if (sendOTPResponse != null) {
                if (sendOTPResponse.getStatusCode() == 200) {
                    startTimer();
                    Toast.makeText(RegistrationActivity.this, sendOTPResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    stopLoadingAnimation();
                } else {
                    Toast.makeText(RegistrationActivity.this, sendOTPResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    stopLoadingAnimation();
                }
            } else {
                Toast.makeText(this, "Failed!!!", Toast.LENGTH_SHORT).show();
                stopLoadingAnimation();
            }
        });
    }

    /**
     * Shows and plays the full-screen Lottie overlay; finished branches in the steps above undo
     * this with stopLoadingAnimation.
     */
    private void startLoadingAnimation() {
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    /**
     * Pauses the animation, then hides it with GONE so the view takes no layout space.
     */
    private void stopLoadingAnimation() {
        animationView.pauseAnimation();
        animationView.setVisibility(View.GONE);
    }

    /**
     * The earlier timer is cancelled first, so a restart from resend leaves only one countdown
     * writing to the labels. It ticks every 1000 ms, each tick hides the resend link, and onFinish
     * shows it again.
     */
    private void startTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(START_TIME_IN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
                txtResendOTP.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFinish() {
                txtResendOTP.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Turns the remaining milliseconds into "mm : ss" using whole seconds; e.g. 59500 ms gives 59
     * seconds, then 0 minutes and 59 seconds, shown as "00 : 59".
     */
    private void updateCountDownText() {
        int mins = (int) (mTimeLeftInMillis / 1000) / 60;
        int sec = (int) (mTimeLeftInMillis / 1000) % 60;

        // The default locale decides which digits the two-digit fields are formatted with.
        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d : %02d", mins, sec);
        txtTimer.setText(timeLeftFormatted);
    }

    /**
     * Boxes one to five each move focus to the next box once they hold non-blank text; box six has
     * no watcher, and nothing moves focus back when a digit is deleted.
     */
    private void setUpOtpInputs() {
        edtNumberOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimming means a typed space alone does not advance focus.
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

    public static boolean isEmail(EditText text) {
        CharSequence email = text.getText().toString();
        return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        );
    }

    /**
     * The first press shows a toast and sets the flag; a second press within 2000 ms runs the
     * default back handling.
     */
    @Override
    public void onBackPressed() {
        if (isBackPressedOnce){
            super.onBackPressed();
            return;
        }
        Toast.makeText(this, "Press again to exit!!!", Toast.LENGTH_SHORT).show();
        isBackPressedOnce=true;
        // A Handler built with no looper argument posts to the calling thread's looper, here the
        // main thread, so the flag reset runs on the UI thread.
        new Handler().postDelayed(()->isBackPressedOnce=false,2000);
    }
}
