/*
 * Gives Robolectric tests a running local backend and the helpers to drive the app against it.
 * Before each test the rule passes the seed file through an edit, starts the server on the result
 * and publishes its address in two system properties; after the test it stops the server. The
 * static helpers pump the main looper so that network answers posted to it are processed. The
 * instance helpers talk to the server directly over HTTP to create users and read the OTPs it
 * sent.
 */
package com.alrorio.padmashrimp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrorio.padmashrimp.Common.PreferenceHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import backend.BackendServer;

/** Starts the backend replacement for one test and points the app's two base URLs at it. */
public class BackendRule extends ExternalResource {
    /**
     * Public so that tests can inspect what the server stored; it is null until before() has run.
     */
    public BackendServer server;
    /**
     * Applied to the whole seed text before the server starts, so a test can change the seeded
     * data without touching the file.
     */
    private final UnaryOperator<String> seedEdit;

    /**
     * The identity edit, so the seed is used exactly as it is on disk.
     */
    public BackendRule() {
        this(seed -> seed);
    }

    /** A server whose seed is stubs/seed.json changed by seedEdit. */
    public BackendRule(UnaryOperator<String> seedEdit) {
        this.seedEdit = seedEdit;
    }

    @Override
    protected void before() throws Throwable {
        // The seed path is relative to the working directory of the test run; the edited copy goes
        // to a temp file, so the file on disk never changes.
        Path seed = Files.createTempFile("seed", ".json");
        Files.write(seed, seedEdit.apply(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8))
                .getBytes(StandardCharsets.UTF_8));
        // The real port is read back through server.port() for both URLs below.
        server = BackendServer.start(0, seed);
        System.setProperty("padmashrimp.api.url", "http://localhost:" + server.port() + "/");
        // Same host and port as the API, with the weather path prefix appended.
        System.setProperty("padmashrimp.weather.url", "http://localhost:" + server.port() + "/data/2.5/");
    }

    @Override
    protected void after() {
        // JUnit calls this even when the test fails, so no server outlives its test.
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs callbacks already posted to the main thread, such as network
            // answers, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The check comes before this assertion, so the condition is still tested once after
            // the deadline passes.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                // The short sleep gives background threads, such as the HTTP client and the
                // server, time to progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, so that answers still on their way arrive. */
    public static void settle() {
        // A fixed 300 ms with no condition, for tests that must show nothing more happens or must
        // let a late answer land before asserting.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens a tab of the main screen's bottom navigation. */
    public static void tab(MainActivity main, int itemId) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavView)).setSelectedItemId(itemId);
        // Idling runs the fragment transaction that the selection starts, so the new tab's
        // fragment is current on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The error a field shows, or null. */
    public static String error(View field) {
        // Throws ClassCastException for a view that is not an EditText.
        CharSequence error = ((EditText) field).getError();
        return error == null ? null : error.toString();
    }

    /** Two ticks in a row: a clock that touches its views off the main thread dies on the first. */
    public static void assertClockTicks(View root) throws InterruptedException {
        for (int tick = 0; tick < 2; tick++) {
            String before = ((TextView) root.findViewById(R.id.txtTime)).getText().toString();
            Thread.sleep(1100);
            // Compares with the text read at the start of this pass, so each pass needs a change
            // of its own.
            waitUntil(() -> !((TextView) root.findViewById(R.id.txtTime)).getText().toString().equals(before));
        }
    }

    /** The timer threads alive now: a screen that is left must stop its clock's. */
    public static Set<Thread> timers() {
        // java.util.Timer names its threads "Timer-" plus a number, so this catches timers the app
        // started, along with any other thread named that way; the set is a snapshot and misses
        // threads started later.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    /** Waits until the timer threads that the screen started after {@code before} have stopped. */
    public static void leaveStopsTimers(Set<Thread> before, Runnable leave) {
        Set<Thread> started = timers();
        // Threads already alive before the screen opened are removed, leaving only those the
        // screen started.
        started.removeAll(before);
        // Fails if the screen started no timer, since the wait below would otherwise pass without
        // checking anything.
        assertTrue(!started.isEmpty());
        leave.run();
        // Waits up to ten seconds for every started timer thread to end.
        waitUntil(() -> started.stream().noneMatch(Thread::isAlive));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(View view, int id) {
        // The idle runs whatever the click posted to the main thread before the caller continues.
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static AlertDialog latestDialog() {
        // Null when no dialog has been shown yet.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Types the newest OTP the server sent into the open OTP dialog and continues. */
    public void enterOtp(String code) {
        // The root of the first box is the dialog's window, where the other five boxes and the
        // button are looked up.
        View dialog = latestDialog().findViewById(R.id.edtNumberOne).getRootView();
        int[] boxes = {R.id.edtNumberOne, R.id.edtNumberTwo, R.id.edtNumberThree, R.id.edtNumberFour,
                R.id.edtNumberFive, R.id.edtNumberSix};
        // The code needs at least six characters: "123456" puts "1" in the first box and "6" in
        // the last, and a shorter code throws StringIndexOutOfBoundsException.
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) dialog.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        click(dialog, R.id.btnContinue);
    }

    public String lastOtp() {
        // Throws IndexOutOfBoundsException when the server has sent no SMS yet.
        List<BackendServer.Sms> outbox = server.outbox();
        return outbox.get(outbox.size() - 1).code;
    }

    private JsonObject post(String path, String json, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            // The raw token gets the same "Bearer " prefix that the repositories add.
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws IOException for a status of 400 or above, so a failing step aborts
        // the caller; the reply must be a JSON object.
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** Registers a user with the server and stores its session as a login through the app does. */
    public void signIn(String firstName, String email, String password) throws IOException {
        // The number depends on how many SMS the server has sent, so each sign-in on one server
        // uses a new phone: with an empty outbox the suffix is 10000000, after one SMS it is
        // 10000001.
        String phone = "+88017" + (10000000 + server.outbox().size());
        // Each step uses what the one before produced: verify reads the code just sent, and login
        // uses the credentials just registered.
        post("auth/user/otp/send/", "{\"phone_number\":\"" + phone + "\"}", null);
        // The code is inserted without quotes, so it goes out as a JSON number.
        post("auth/user/otp/verify/", "{\"code\":" + lastOtp() + "}", null);
        // The arguments are pasted into the JSON unescaped, so they must not contain quotes or
        // backslashes.
        post("auth/registration/", "{\"first_name\":\"" + firstName + "\",\"last_name\":\"Mia\",\"phone\":\"" + phone
                + "\",\"usr_email\":\"" + email + "\",\"password\":\"" + password + "\"}", null);
        JsonObject login = post("auth/login/", "{\"usr_email\":\"" + email + "\",\"password\":\"" + password + "\"}", null);
        Context context = RuntimeEnvironment.getApplication();
        // The token is stored raw, without "Bearer ", because the repositories add the prefix
        // themselves.
        PreferenceHelper.insertData(context, "userToken", login.get("token").getAsString());
        PreferenceHelper.insertData(context, "userID", login.get("user_id").getAsString());
        PreferenceHelper.insertData(context, "userName", firstName);
    }

    public static void disconnect() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the shadowed manager reports no connection; the server
        // keeps running, so only code that checks connectivity first behaves as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
