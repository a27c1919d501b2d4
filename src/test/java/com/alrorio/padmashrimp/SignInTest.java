/*
 * Robolectric tests of registration, OTP confirmation, login, password reset and stored-session
 * skip, driving LoginActivity and RegistrationActivity against BackendRule's fake server.
 * fillRegistration types the six registration fields and submits. register then follows the
 * asynchronous path: it waits for an SMS in the server outbox and for the OTP dialog, enters the
 * latest OTP, and waits until the user exists and LoginActivity was started. logIn builds a fresh
 * LoginActivity on every call. Tests check field errors, toasts, stored preferences and the
 * outbox; an empty outbox shows that no attempt got past the local checks to an OTP.
 */
package com.alrorio.padmashrimp;

import static com.alrorio.padmashrimp.BackendRule.click;
import static com.alrorio.padmashrimp.BackendRule.error;
import static com.alrorio.padmashrimp.BackendRule.latestDialog;
import static com.alrorio.padmashrimp.BackendRule.type;
import static com.alrorio.padmashrimp.BackendRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alrorio.padmashrimp.Common.PreferenceHelper;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * This is the application context the activities share, used to seed and read PreferenceHelper
     * values.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A new activity is built on each call, so errors from an earlier case never carry over. The
     * activity is returned so callers can read its field errors or started activities.
     */
    private RegistrationActivity fillRegistration(String first, String last, String phone, String email,
                                                  String password, String confirm) {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        type(activity, R.id.edtUserFirstName, first);
        type(activity, R.id.edtUserLastName, last);
        type(activity, R.id.edtUserPhone, phone);
        type(activity, R.id.edtUserEmail, email);
        type(activity, R.id.edtPassword, password);
        type(activity, R.id.edtConfirmPassword, confirm);
        click(activity.getWindow().getDecorView(), R.id.btnRegister);
        return activity;
    }

    /** Registers through the activity: existing-user check, OTP from the outbox, registration. */
    static void register(BackendRule backend, RegistrationActivity activity, String email) {
        waitUntil(() -> !backend.server.outbox().isEmpty());
        // The typed phone "1712345678" reaches the server with a +880 prefix. This assertion ties
        // register to that phone number, which every caller uses.
        assertEquals("+8801712345678", backend.server.outbox().get(0).phone);
        waitUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.edtNumberOne) != null);
        // The code is taken from what the fake server sent, so it is always the correct one.
        backend.enterOtp(backend.lastOtp());
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity on the
        // next line still returns it.
        waitUntil(() -> backend.server.user(email) != null && shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each attempt builds a new LoginActivity and clicks login. Validation happens on that new
     * screen.
     */
    private LoginActivity logIn(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.edtUserEmail, email);
        type(activity, R.id.edtPassword, password);
        click(activity.getWindow().getDecorView(), R.id.btnLoginIn);
        return activity;
    }

    @Test
    public void registerThenLogIn() {
        // The push token is stored before login, and the later wait checks that login delivers it
        // to the server record.
        PreferenceHelper.insertData(context, "userFcmToken", "push-1");
        register(backend, fillRegistration("Rahim", "Uddin", "1712345678", "rahim@farm.bd", "pond1", "pond1"), "rahim@farm.bd");

        LoginActivity login = logIn("rahim@farm.bd", "pond1");
        waitUntil(() -> !PreferenceHelper.retriveData(context, "userID").isEmpty());
        // Rahim is the only user on an empty server, so his id is expected to be "1". The stored
        // token has 36 characters.
        assertEquals("1", PreferenceHelper.retriveData(context, "userID"));
        assertEquals("Rahim", PreferenceHelper.retriveData(context, "userName"));
        assertEquals(36, PreferenceHelper.retriveData(context, "userToken").length());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The push token reaches the server after login, so the test waits for the field to
        // appear.
        waitUntil(() -> backend.server.user("rahim@farm.bd").has("fcm_token"));
        assertEquals("push-1", backend.server.user("rahim@farm.bd").get("fcm_token").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetThroughOtp() {
        register(backend, fillRegistration("Rahim", "Uddin", "1712345678", "rahim@farm.bd", "pond1", "pond1"), "rahim@farm.bd");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.getWindow().getDecorView(), R.id.txtForgetPassword);
        View forget = latestDialog().findViewById(R.id.edtUserPhone).getRootView();
        ((EditText) forget.findViewById(R.id.edtUserPhone)).setText("1712345678");
        ((EditText) forget.findViewById(R.id.edtFUserEmail)).setText("rahim@farm.bd");
        click(forget, R.id.btnContinue);
        // The outbox already holds the registration OTP, so size 2 means the reset OTP has been
        // sent.
        waitUntil(() -> backend.server.outbox().size() == 2 && latestDialog().findViewById(R.id.edtNumberOne) != null);
        backend.enterOtp(backend.lastOtp());
        waitUntil(() -> latestDialog().findViewById(R.id.edtNewPassword) != null);
        View reset = latestDialog().findViewById(R.id.edtNewPassword).getRootView();
        ((EditText) reset.findViewById(R.id.edtNewPassword)).setText("shrimp9");
        ((EditText) reset.findViewById(R.id.edtConfirmNewPassword)).setText("shrimp9");
        click(reset, R.id.btnContinue);
        // Logging in again with the old password must now fail, and the new one must succeed.
        waitUntil(() -> "shrimp9".equals(backend.server.user("rahim@farm.bd").get("password").getAsString()));

        logIn("rahim@farm.bd", "pond1");
        waitUntil(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        logIn("rahim@farm.bd", "shrimp9");
        waitUntil(() -> !PreferenceHelper.retriveData(context, "userID").isEmpty());
    }

    @Test
    public void loginChecksFieldsAndShowsServerAnswers() {
        // Email checks come before password checks, so "x" as password never produces an error in
        // the first two calls.
        LoginActivity login = logIn("", "x");
        assertEquals("Required!!", error(login.findViewById(R.id.edtUserEmail)));
        login = logIn("not-an-email", "x");
        assertEquals("Email is not valid!!", error(login.findViewById(R.id.edtUserEmail)));
        login = logIn("a@b.bd", "");
        assertEquals("Required!!", error(login.findViewById(R.id.edtPassword)));
        // None of these locally rejected logins caused an SMS.
        assertTrue(backend.server.outbox().isEmpty());

        logIn("nobody@farm.bd", "x");
        // This login runs before any registration, so the server has no users and reports "User
        // not found".
        waitUntil(() -> "User not found".equals(ShadowToast.getTextOfLatestToast()));
        register(backend, fillRegistration("Rahim", "Uddin", "1712345678", "rahim@farm.bd", "pond1", "pond1"), "rahim@farm.bd");
        logIn("rahim@farm.bd", "wrong");
        waitUntil(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected login must not store a userID.
        assertEquals("", PreferenceHelper.retriveData(context, "userID"));
    }

    @Test
    public void registrationChecksInOrder() {
        // Each row holds the six inputs, the field expected to show the message (or "toast"), and
        // the message. Each row corrects every field before the broken one, which shows the checks
        // run in field order.
        String[][] cases = {
                {"", "Uddin", "1712345678", "r@farm.bd", "pond1", "pond1", "first", "Required!!"},
                {"R4him", "Uddin", "1712345678", "r@farm.bd", "pond1", "pond1", "first", "Input Valid First Name!"},
                {"Rahim", "", "1712345678", "r@farm.bd", "pond1", "pond1", "last", "Required!!"},
                {"Rahim", "U_", "1712345678", "r@farm.bd", "pond1", "pond1", "last", "Input Valid Last Name!"},
                {"Rahim", "Uddin", "", "r@farm.bd", "pond1", "pond1", "phone", "Required!!"},
                {"Rahim", "Uddin", "17123", "r@farm.bd", "pond1", "pond1", "phone", "Input valid phone number!"},
                {"Rahim", "Uddin", "1712345678", "", "pond1", "pond1", "email", "Required!!"},
                {"Rahim", "Uddin", "1712345678", "r@", "pond1", "pond1", "email", "Email is not valid!!"},
                {"Rahim", "Uddin", "1712345678", "r@farm.bd", "", "", "password", "Required!!"},
                {"Rahim", "Uddin", "1712345678", "r@farm.bd", "abc", "abc", "toast", "Password length minimum 4 digit!"},
                {"Rahim", "Uddin", "1712345678", "r@farm.bd", "pond1", "pond2", "toast", "Password don't match"},
        };
        // fields and names are parallel arrays, matched by index. Confirm password has no entry
        // because a mismatch is reported by toast.
        int[] fields = {R.id.edtUserFirstName, R.id.edtUserLastName, R.id.edtUserPhone, R.id.edtUserEmail, R.id.edtPassword};
        String[] names = {"first", "last", "phone", "email", "password"};
        for (String[] c : cases) {
            RegistrationActivity activity = fillRegistration(c[0], c[1], c[2], c[3], c[4], c[5]);
            // For a toast row the latest toast is read. Otherwise the row's name is mapped to its
            // field id and that field's error is read.
            String shown = c[6].equals("toast") ? ShadowToast.getTextOfLatestToast()
                    : error(activity.findViewById(fields[Arrays.asList(names).indexOf(c[6])]));
            assertEquals(c[7], shown);
        }
        // No case got far enough to send an OTP.
        assertTrue(backend.server.outbox().isEmpty());
    }

    @Test
    public void knownEmailStopsRegistration() throws Exception {
        register(backend, fillRegistration("Rahim", "Uddin", "1712345678", "rahim@farm.bd", "pond1", "pond1"), "rahim@farm.bd");
        // A known email stops registration at the existence check, before any OTP is sent, so the
        // outbox keeps its single message.
        fillRegistration("Karim", "Mia", "1812345678", "rahim@farm.bd", "pond2", "pond2");
        waitUntil(() -> "User already exists with this email".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.server.outbox().size());

        // The e-mail is taken while the OTP dialog is open: registration fails after the OTP.
        RegistrationActivity late = fillRegistration("Karim", "Mia", "1812345678", "karim@farm.bd", "pond2", "pond2");
        waitUntil(() -> backend.server.outbox().size() == 2 && latestDialog().findViewById(R.id.edtNumberOne) != null);
        String code = backend.lastOtp();
        backend.signIn("Karim", "karim@farm.bd", "other");
        ShadowToast.reset();
        backend.enterOtp(code);
        waitUntil(() -> "User already exists with this email".equals(ShadowToast.getTextOfLatestToast()));
        // The failed registration must neither open LoginActivity nor close the screen.
        assertNull(shadowOf(late).getNextStartedActivity());
        assertFalse(late.isFinishing());
    }

    @Test
    public void otpDialogRejectsEmptyAndWrongCodes() {
        fillRegistration("Rahim", "Uddin", "1712345678", "rahim@farm.bd", "pond1", "pond1");
        waitUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.edtNumberOne) != null);
        // Continue is clicked with every OTP box empty.
        click(latestDialog().findViewById(R.id.btnContinue).getRootView(), R.id.btnContinue);
        assertEquals("Please Enter Your Correct OTP!!!", ShadowToast.getTextOfLatestToast());
        // This picks a six-digit code that differs from the real one: 222222 if the real code is
        // 111111, otherwise 111111.
        String wrong = backend.lastOtp().equals("111111") ? "222222" : "111111";
        backend.enterOtp(wrong);
        waitUntil(() -> "Invalid or expired OTP".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected OTP must not create the user.
        assertNull(backend.server.user("rahim@farm.bd"));
    }

    @Test
    public void noNetworkShowsRetryDialog() {
        // Offline, login shows a dialog with btnRetry straight away, so the test does not wait.
        BackendRule.disconnect();
        logIn("rahim@farm.bd", "pond1");
        assertNotNull(latestDialog().findViewById(R.id.btnRetry));
    }

    @Test
    public void storedUserIdSkipsLogin() {
        // A stored userID alone is enough for LoginActivity to open MainActivity and finish during
        // setup, without any click.
        PreferenceHelper.insertData(context, "userID", "3");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
