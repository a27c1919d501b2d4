/*
 * Robolectric tests of the profile tab in MainActivity, run against the fake backend that
 * BackendRule holds. Before each test, openProfile creates the account, launches MainActivity,
 * records the running timer threads, switches to the profile tab and waits for its loaded fields.
 * The helpers dialog and fill open a card's dialog and type into it. The tests then click buttons
 * and check toasts, field errors, stored preferences and the server's user record. Invalid inputs
 * are tried before the valid submit, so the server record can be shown unchanged after each
 * rejection.
 */
package com.alrorio.padmashrimp;

import static com.alrorio.padmashrimp.BackendRule.click;
import static com.alrorio.padmashrimp.BackendRule.error;
import static com.alrorio.padmashrimp.BackendRule.latestDialog;
import static com.alrorio.padmashrimp.BackendRule.waitUntil;
import static com.alrorio.padmashrimp.PondsTest.current;
import static com.alrorio.padmashrimp.PondsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alrorio.padmashrimp.Common.PreferenceHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * backend.server is read after UI actions to show whether a change reached the fake server or
     * was stopped on the device.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * This is the same application context the activities use, so PreferenceHelper reads here see
     * what the app stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private View profile;
    /**
     * This set is captured after MainActivity is set up but before the profile tab opens. It
     * serves as the baseline handed to BackendRule.leaveStopsTimers.
     */
    private Set<Thread> timersBefore;

    @Before
    public void openProfile() throws Exception {
        // The account is created before MainActivity is built, so the activity starts signed in as
        // Rahim.
        backend.signIn("Rahim", "rahim@farm.bd", "pond1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        timersBefore = BackendRule.timers();
        BackendRule.tab(main, R.id.navigation_profile);
        profile = current(main).getView();
        // Phone and location arrive asynchronously. Without this wait, a test could read empty
        // text or click cards before the profile has loaded.
        waitUntil(() -> !text(profile, R.id.txtUsePhone).isEmpty() && !text(profile, R.id.txtLocation).isEmpty());
    }

    /**
     * The main looper is idled after the click so the dialog is actually shown. The given field id
     * only locates the newest dialog; its root view is returned so any of the dialog's ids can be
     * found from it. If the dialog lacks that field, the call throws a NullPointerException.
     */
    private View dialog(int card, int field) {
        profile.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return latestDialog().findViewById(field).getRootView();
    }

    /**
     * Values pair with ids by index. Fewer values than ids throws ArrayIndexOutOfBoundsException,
     * and extra values are ignored. Passing "" clears a field.
     */
    private static void fill(View dialog, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(values[i]);
        }
    }

    @Test
    public void showsNameAndPhoneClockAndWeather() throws Exception {
        // Phone, location and humidity are not passed to signIn, so these expected values come
        // from the backend's data.
        assertEquals("Rahim", text(profile, R.id.txtUserName));
        assertEquals("+8801710000000", text(profile, R.id.txtUsePhone));
        assertEquals("Gopalganj", text(profile, R.id.txtLocation));
        assertEquals("74%", text(profile, R.id.txtHumidity));
        BackendRule.assertClockTicks(profile);
        assertFalse(text(profile, R.id.txtDate).isEmpty());
        // Switching to the home tab must stop the timers the profile started, such as the clock.
        BackendRule.leaveStopsTimers(timersBefore, () -> BackendRule.tab(main, R.id.navigation_home));
    }

    /**
     * Order matches the values given to fill: first name, last name, phone.
     */
    private static final int[] PROFILE = {R.id.edtUserFirstName, R.id.edtUserLastName, R.id.edtUserPhone};

    @Test
    public void updateProfileIsPrefilledCheckedAndStored() {
        View update = dialog(R.id.cardViewUpdateProfile, R.id.edtUserFirstName);
        // The last name "Mia" is not given at sign-in, so the wait shows the dialog was prefilled
        // from the server.
        waitUntil(() -> text(update, R.id.edtUserLastName).equals("Mia"));
        assertEquals("Rahim", text(update, R.id.edtUserFirstName));

        // With every field blank the check reports a toast, not a field error.
        fill(update, PROFILE, "", "", "");
        click(update, R.id.btnUpdate);
        assertEquals("Please fill up all information", ShadowToast.getTextOfLatestToast());
        // Each following case corrects the field broken before it and breaks the next one. "R2"
        // holds a digit and "12ab" letters.
        fill(update, PROFILE, "R2", "Mia", "+8801710000000");
        click(update, R.id.btnUpdate);
        assertEquals("Input valid first name!", error(update.findViewById(R.id.edtUserFirstName)));
        fill(update, PROFILE, "Karim", "", "+8801710000000");
        click(update, R.id.btnUpdate);
        assertEquals("Input valid last name!", error(update.findViewById(R.id.edtUserLastName)));
        fill(update, PROFILE, "Karim", "Mia", "12ab");
        click(update, R.id.btnUpdate);
        assertEquals("Input valid phone number!", error(update.findViewById(R.id.edtUserPhone)));
        // None of the three rejected submits reached the server.
        assertEquals("Rahim", backend.server.user("rahim@farm.bd").get("first_name").getAsString());

        fill(update, PROFILE, "Karim", "Sheikh", "+8801999999999");
        click(update, R.id.btnUpdate);
        // The update is asynchronous, so the test waits for the success toast. Then it checks the
        // server, the stored userName and the refreshed profile texts.
        waitUntil(() -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Karim", backend.server.user("rahim@farm.bd").get("first_name").getAsString());
        assertEquals("Karim", PreferenceHelper.retriveData(context, "userName"));
        assertEquals("Karim", text(profile, R.id.txtUserName));
        assertEquals("+8801999999999", text(profile, R.id.txtUsePhone));
    }

    /**
     * Order matches fill's values: current, new, confirm.
     */
    private static final int[] PASSWORDS = {R.id.edtCurrentPassword, R.id.edtNewPassword, R.id.edtConfirmNewPassword};

    @Test
    public void changePasswordChecksThenChangesAndLogsOut() {
        View change = dialog(R.id.cardViewChangePassword, R.id.edtCurrentPassword);
        click(change, R.id.btnChange);
        assertEquals("Please fill up all information", ShadowToast.getTextOfLatestToast());
        // Only the new password is empty here, which gives a different toast from the all-empty
        // case above.
        fill(change, PASSWORDS, "pond1", "", "pond2");
        click(change, R.id.btnChange);
        assertEquals("Field Empty", ShadowToast.getTextOfLatestToast());
        fill(change, PASSWORDS, "pond1", "abc", "abc");
        click(change, R.id.btnChange);
        assertEquals("Password length minimum 4 digit!", ShadowToast.getTextOfLatestToast());
        fill(change, PASSWORDS, "pond1", "shrimp9", "shrimp8");
        click(change, R.id.btnChange);
        assertEquals("Password don't match", ShadowToast.getTextOfLatestToast());
        fill(change, PASSWORDS, "wrong", "shrimp9", "shrimp9");
        click(change, R.id.btnChange);
        // Unlike the local checks, a wrong current password is reported only after a server
        // answer, hence the wait.
        waitUntil(() -> "Current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("pond1", backend.server.user("rahim@farm.bd").get("password").getAsString());

        fill(change, PASSWORDS, "pond1", "shrimp9", "shrimp9");
        click(change, R.id.btnChange);
        // A successful change clears the stored userID, which is the signal to wait on before
        // checking the server and navigation.
        waitUntil(() -> PreferenceHelper.retriveData(context, "userID").isEmpty());
        assertEquals("shrimp9", backend.server.user("rahim@farm.bd").get("password").getAsString());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void changePasswordWithAnEndedSessionKeepsTheDialog() {
        // An invalid session token is stored. The tab is switched away and back, and profile is
        // re-read so dialog() clicks the card on the view now shown.
        PreferenceHelper.insertData(context, "userToken", "ended");
        BackendRule.tab(main, R.id.navigation_home);
        BackendRule.tab(main, R.id.navigation_profile);
        profile = current(main).getView();
        View change = dialog(R.id.cardViewChangePassword, R.id.edtCurrentPassword);
        fill(change, PASSWORDS, "pond1", "shrimp9", "shrimp9");
        click(change, R.id.btnChange);
        // Pending work is let finish before asserting that the dialog stays open and the password
        // is unchanged.
        BackendRule.settle();
        assertTrue(latestDialog().isShowing());
        assertEquals("pond1", backend.server.user("rahim@farm.bd").get("password").getAsString());
    }

    @Test
    public void logOutAsksFirst() {
        // btnNo only marks the confirmation dialog. Answering No must leave the preferences and
        // the activity untouched.
        View confirm = dialog(R.id.btnLogout, R.id.btnNo);
        click(confirm, R.id.btnNo);
        assertFalse(latestDialog().isShowing());
        assertEquals("Rahim", PreferenceHelper.retriveData(context, "userName"));
        assertFalse(main.isFinishing());

        confirm = dialog(R.id.btnLogout, R.id.btnYes);
        click(confirm, R.id.btnYes);
        // Yes clears userID, userToken and userName to empty strings and opens LoginActivity.
        assertEquals("", PreferenceHelper.retriveData(context, "userID"));
        assertEquals("", PreferenceHelper.retriveData(context, "userToken"));
        assertEquals("", PreferenceHelper.retriveData(context, "userName"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNetworkShowsRetryDialogForUpdate() {
        // With the network down, a dialog with btnRetry appears at once, so no waitUntil is
        // needed.
        BackendRule.disconnect();
        profile.findViewById(R.id.cardViewUpdateProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(latestDialog().findViewById(R.id.btnRetry));
    }
}
