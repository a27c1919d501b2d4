/*
 * Drives the app's complaint screens end to end against the local backend. Each test signs a user
 * in through the server, builds MainActivity and reaches the complaint list through the More tab.
 * The helpers open the list, open the form and wait until its category spinner is filled, fill the
 * fields, and submit and then wait for the list. The tests cover the empty list with its weather
 * and clock, storing a complaint with and without a photo, form validation online and offline,
 * pull to refresh, and the retry dialog shown without a network.
 */
package com.alrorio.padmashrimp;

import static com.alrorio.padmashrimp.BackendRule.latestDialog;
import static com.alrorio.padmashrimp.BackendRule.waitUntil;
import static com.alrorio.padmashrimp.PondsTest.count;
import static com.alrorio.padmashrimp.PondsTest.current;
import static com.alrorio.padmashrimp.PondsTest.item;
import static com.alrorio.padmashrimp.PondsTest.list;
import static com.alrorio.padmashrimp.PondsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrorio.padmashrimp.Fragments.complain.AddComplainFragment;
import com.alrorio.padmashrimp.Fragments.complain.ComplainListFragment;
import com.alrorio.padmashrimp.Fragments.more.MoreFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;

/** Native graphics, so that the photo's file decodes as on a device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComplaintsTest {
    /**
     * A new rule per test means a new server with the unedited seed, so every test starts with no
     * complaints.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        backend.signIn("Rahim", "rahim@farm.bd", "pond1");
        // setup() takes the activity through create, start and resume, so the home tab is shown
        // before any helper navigates.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View complaintList() {
        BackendRule.tab(main, R.id.navigation_more);
        assertTrue(current(main) instanceof MoreFragment);
        current(main).getView().findViewById(R.id.cardViewSupportToken).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof ComplainListFragment);
        View root = current(main).getView();
        // The list counts as loaded once the location text is set and either the no-data text is
        // visible or the list has cards; count returns -1 without an adapter, so a list that is
        // not set yet never passes.
        waitUntil(() -> !text(root, R.id.txtLocation).isEmpty()
                && (root.findViewById(R.id.txtNoDataFound).getVisibility() == View.VISIBLE
                || count(list(current(main), R.id.complainRecycler)) > 0));
        return root;
    }

    private View form() {
        complaintList().findViewById(R.id.btnAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof AddComplainFragment);
        View form = current(main).getView();
        Spinner categories = form.findViewById(R.id.categoryOfComplainSpinner);
        // Six entries with the placeholder at index 0, so the real categories sit at indexes 1 to
        // 5, and index 0 is the one validation rejects.
        waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 6);
        assertEquals("-- Please Select --", categories.getAdapter().getItem(0));
        return form;
    }

    private static void fill(View form, String title, String description, int category) {
        ((EditText) form.findViewById(R.id.edtComplainTittle)).setText(title);
        ((EditText) form.findViewById(R.id.edtComplainDes)).setText(description);
        ((Spinner) form.findViewById(R.id.categoryOfComplainSpinner)).setSelection(category);
        // Idling lets the spinner's selection listener run before the caller submits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void submitAndBackToList() {
        current(main).getView().findViewById(R.id.btnComplainSubmit).performClick();
        // Waits first for the fragment switch and then for the reloaded list.
        waitUntil(() -> current(main) instanceof ComplainListFragment);
        // Exactly one card is expected, because each test starts with an empty complaint list.
        waitUntil(() -> count(list(current(main), R.id.complainRecycler)) == 1);
    }

    @Test
    public void listShowsNoDataTicksAndGoesBackToMore() throws Exception {
        // Taken before the list opens, so the timers the list starts can be told apart from older
        // ones.
        Set<Thread> timers = BackendRule.timers();
        View list = complaintList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.txtNoDataFound).getVisibility());
        assertEquals("scattered clouds", text(list, R.id.txtWeatherStatus));
        // "Rahim" comes from the userName preference that signIn stored.
        assertEquals("Welcome Rahim", text(list, R.id.txtUserName));
        BackendRule.assertClockTicks(list);
        BackendRule.leaveStopsTimers(timers, () -> BackendRule.click(list, R.id.imgBack));
        assertTrue(current(main) instanceof MoreFragment);
    }

    @Test
    public void newComplaintWithPhotoIsStoredAndListed() throws Exception {
        View form = form();
        // Category index 2 is stored as "Aerator", as the assertions below check.
        fill(form, "Aerator stops", "The north aerator stops at night", 2);
        form.findViewById(R.id.imgComplain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A non-null drawable shows that a photo was attached before submitting.
        assertNotNull(((ImageView) form.findViewById(R.id.imgComplain)).getDrawable());
        submitAndBackToList();
        JsonObject stored = backend.server.complaints().get(0);
        assertEquals("Aerator", stored.get("complain_category").getAsString());
        // A positive image_bytes means the server received a non-empty photo with the complaint.
        assertTrue(stored.get("image_bytes").getAsInt() > 0);
        assertEquals("Complain submitted successfully", ShadowToast.getTextOfLatestToast());
        View card = item(list(current(main), R.id.complainRecycler), 0);
        assertEquals("Aerator stops", text(card, R.id.txtTittle));
        assertEquals("The north aerator stops at night", text(card, R.id.txtDes));
        assertEquals("Aerator", text(card, R.id.txtText));
        // A new complaint is listed with the "Submitted" status.
        assertEquals("Submitted", text(card, R.id.statusTag));
    }

    @Test
    public void complaintWithoutPhotoAfterCancellingIt() {
        View form = form();
        fill(form, "Camera offline", "South camera shows nothing", 3);
        form.findViewById(R.id.imgComplain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling after attaching removes the photo, so the server records zero image bytes.
        form.findViewById(R.id.imgFrontCancel).performClick();
        submitAndBackToList();
        assertEquals(0, backend.server.complaints().get(0).get("image_bytes").getAsInt());
    }

    @Test
    public void submitChecksTitleDescriptionAndCategory() {
        View form = form();
        fill(form, "", "Text", 1);
        form.findViewById(R.id.btnComplainSubmit).performClick();
        // The checks run in the order title, description, category, and each fill corrects the
        // earlier field so that the next check is reached.
        assertEquals("Required!!", BackendRule.error(form.findViewById(R.id.edtComplainTittle)));
        fill(form, "Title", "", 1);
        form.findViewById(R.id.btnComplainSubmit).performClick();
        assertEquals("Required!!", BackendRule.error(form.findViewById(R.id.edtComplainDes)));
        fill(form, "Title", "Text", 0);
        form.findViewById(R.id.btnComplainSubmit).performClick();
        // Category 0 is the placeholder, so this check fails with a toast rather than a field
        // error.
        assertEquals("Select Category of Complain", ShadowToast.getTextOfLatestToast());
        // The settle gives any stray request time to arrive before the test asserts that the
        // server stored nothing.
        BackendRule.settle();
        assertTrue(backend.server.complaints().isEmpty());
        assertTrue(current(main) instanceof AddComplainFragment);

        // Offline, the categories never fill the spinner, and no category is chosen.
        BackendRule.disconnect();
        // Going back and adding again creates the form anew while offline.
        form.findViewById(R.id.imgBackComplain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        current(main).getView().findViewById(R.id.btnAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View offline = current(main).getView();
        // Waits for the loading animation to hide before filling, so the offline load has
        // finished.
        waitUntil(() -> offline.findViewById(R.id.animationView).getVisibility() == View.GONE);
        fill(offline, "Title", "Text", 0);
        offline.findViewById(R.id.btnComplainSubmit).performClick();
        BackendRule.settle();
        // Index 0 is the only position here, so the same category toast appears and nothing is
        // sent.
        assertEquals("Select Category of Complain", ShadowToast.getTextOfLatestToast());
        assertTrue(current(main) instanceof AddComplainFragment);
    }

    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        View list = complaintList();
        // Held so that the count below reads this fragment's list, not whatever fragment is
        // current later.
        Fragment shown = current(main);
        // Stores a complaint through the repository rather than the screen, so the shown list
        // stays stale until a refresh; the photo argument is null.
        new com.alrorio.padmashrimp.Repositories.ComplainRepo().submitComplain(
                com.alrorio.padmashrimp.Common.PreferenceHelper.retriveData(main, "userToken"),
                java.util.Map.of("user_id", AddComplainFragment.toRequestBody("1"),
                        "complain_title", AddComplainFragment.toRequestBody("Sensor"),
                        "complain_desc", AddComplainFragment.toRequestBody("No readings"),
                        "complain_category", AddComplainFragment.toRequestBody("Sensor")), null);
        // Confirms that the server has the complaint before refreshing.
        waitUntil(() -> backend.server.complaints().size() == 1);
        SwipeRefreshLayout swipe = list.findViewById(R.id.complain_swipe);
        // The listener is read from the private mListener field and called directly, which starts
        // the refresh without a swipe gesture; the field name belongs to the library, so a change
        // in the library can break this.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Advances the looper clock by two seconds, so any delayed posts from the refresh run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> count(list(shown, R.id.complainRecycler)) == 1);
    }

    @Test
    public void noNetworkShowsRetryDialog() {
        BackendRule.tab(main, R.id.navigation_more);
        // The connection goes away after the More tab is shown but before the complaint list
        // opens, so opening the list meets the offline check.
        BackendRule.disconnect();
        current(main).getView().findViewById(R.id.cardViewSupportToken).performClick();
        waitUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.btnRetry) != null);
    }
}
