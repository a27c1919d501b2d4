/*
 * Tests the home pond list, the pond details screen, the graph adapters and markers, and the
 * aerator switch against the local backend with its default seed, whose three ponds the tests
 * address by position. Static helpers find the current fragment in the navigation host, read and
 * lay out RecyclerViews, and read text; ComplaintsTest imports them too. Each test first signs in
 * through the server and then builds MainActivity itself, usually through home(), which waits for
 * the three ponds. Waits go through BackendRule.waitUntil, which pumps the main looper so that
 * network answers are applied.
 */
package com.alrorio.padmashrimp;

import static com.alrorio.padmashrimp.BackendRule.click;
import static com.alrorio.padmashrimp.BackendRule.latestDialog;
import static com.alrorio.padmashrimp.BackendRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.padmashrimp.Adapter.AmmoniaGraphAdapter;
import com.alrorio.padmashrimp.Common.PreferenceHelper;
import com.alrorio.padmashrimp.Fragments.home.HomeFragment;
import com.alrorio.padmashrimp.Fragments.more.MoreFragment;
import com.alrorio.padmashrimp.Fragments.pondDetails.PondDetailsFragment;
import com.alrorio.padmashrimp.Fragments.profile.ProfileFragment;
import com.alrorio.padmashrimp.Fragments.videos.CameraFragment;
import com.alrorio.padmashrimp.Graph.MyXAxisValueFormatter;
import com.alrorio.padmashrimp.Graph.MyYAxisValueFormatterForAmmonia;
import com.alrorio.padmashrimp.Graph.XYMarkerViewForAll;
import com.alrorio.padmashrimp.Graph.XYMarkerViewForTds;
import com.alrorio.padmashrimp.Model.AssetsDataListGraphResponse;
import com.alrorio.padmashrimp.ViewModel.WeatherViewModelClass;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PondsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The Robolectric application, used to read the preferences that the app writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by home() or by a test that builds the activity itself; null until then.
     */
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        // Only signs in; each test builds the activity later, one of them directly and the others
        // through home().
        backend.signIn("Rahim", "rahim@farm.bd", "pond1");
    }

    static Fragment current(MainActivity activity) {
        // The fragment currently shown in the navigation host, or null if the host holds none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
    }

    static RecyclerView list(Fragment fragment, int id) {
        // Needs the fragment's view, so it only works after the fragment is created and before it
        // is destroyed.
        return fragment.getView().findViewById(id);
    }

    static int count(RecyclerView recycler) {
        // Returns -1 when no adapter is set yet, so a wait for 0 cannot pass before the list has
        // loaded.
        return recycler.getAdapter() == null ? -1 : recycler.getAdapter().getItemCount();
    }

    /** Lays the list out as a tall screen would and counts the cards it shows. */
    static int laidOut(RecyclerView recycler) {
        // Passing 0 for both measure specs means UNSPECIFIED; the fixed 1080 by 10000 layout is
        // tall enough that every card in these tests is bound.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 10000);
        // Counts child views, so it reflects what was laid out, unlike count, which reads the
        // adapter.
        return recycler.getChildCount();
    }

    static View item(RecyclerView recycler, int position) {
        // Laying out first creates the view holder; a position beyond the laid-out cards would
        // give a null holder and a NullPointerException.
        laidOut(recycler);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView ponds = list(current(main), R.id.recyclerPond);
        // The seeded server returns three ponds.
        waitUntil(() -> count(ponds) == 3);
        return ponds;
    }

    /** Opens a pond from Home and waits for its first graphs (pH, daily). */
    private PondDetailsFragment openPond(int position) {
        item(home(), position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PondDetailsFragment details = (PondDetailsFragment) current(main);
        // The name shows that the details arrived, and the hidden animation shows that the first
        // graph request finished.
        waitUntil(() -> text(details.getView(), R.id.txtPondName).length() > 0
                && details.getView().findViewById(R.id.animationView).getVisibility() == View.GONE);
        return details;
    }

    static int entries(RecyclerView tds) {
        // The number of entries in the first data set of the first card's TDS chart, which is the
        // number of readings for the selected period.
        return ((LineChart) item(tds, 0).findViewById(R.id.line_chart_tds)).getData().getDataSets().get(0).getEntries().size();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsSwapFragmentsAndWeatherStarts() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(current(main) instanceof HomeFragment);
        // Polls until the weather answer is stored; city, temperature and humidity come from the
        // seeded weather reply.
        waitUntil(() -> PreferenceHelper.retriveData(context, "city").equals("Gopalganj"));
        assertEquals("28.6", PreferenceHelper.retriveData(context, "temp"));
        assertEquals("74", PreferenceHelper.retriveData(context, "humidity"));
        boolean[] unknownCityAnswered = {false};
        // observeForever needs no lifecycle owner; the flag turns true only when a null value
        // arrives, which is what the unknown city must produce.
        new WeatherViewModelClass().getWeatherData("Nowhere,XX", "key", "metric")
                .observeForever(weather -> unknownCityAnswered[0] = weather == null);
        waitUntil(() -> unknownCityAnswered[0]);
        // Each tab switch is checked against the fragment type that it should show.
        BackendRule.tab(main, R.id.navigation_camera);
        assertTrue(current(main) instanceof CameraFragment);
        BackendRule.tab(main, R.id.navigation_profile);
        assertTrue(current(main) instanceof ProfileFragment);
        BackendRule.tab(main, R.id.navigation_more);
        assertTrue(current(main) instanceof MoreFragment);
        BackendRule.tab(main, R.id.navigation_home);
        assertTrue(current(main) instanceof HomeFragment);
    }

    @Test
    public void homeListsPondsSearchesAndOpensDetails() throws InterruptedException {
        RecyclerView ponds = home();
        View north = item(ponds, 0);
        assertEquals("North Pond", text(north, R.id.txtPondName));
        assertEquals("Location: Gopalganj Sadar", text(north, R.id.txtLocation));
        assertEquals("7.4", text(north, R.id.txtPH));
        EditText search = current(main).getView().findViewById(R.id.edtSearch);
        // Upper case still matches "South Pond", so the filter ignores case.
        search.setText("SOUTH");
        // The looper is not idled during this sleep, so the count must still be 3, because the
        // filtered result is applied only through the main thread.
        Thread.sleep(700);
        assertEquals("the shown list changes on the UI thread alone", 3, count(ponds));
        waitUntil(() -> count(ponds) == 1 && text(item(ponds, 0), R.id.txtPondName).equals("South Pond"));
        search.setText("zzz");
        // Both the adapter count and the laid-out children are checked, so the cards must really
        // disappear, not just the count.
        waitUntil(() -> count(ponds) == 0 && laidOut(ponds) == 0);
        search.setText(" ");
        // A blank query brings back all three ponds.
        waitUntil(() -> count(ponds) == 3 && laidOut(ponds) == 3);

        // The timer threads alive before the details open, so the ones the screen starts can be
        // isolated.
        Set<Thread> timers = BackendRule.timers();
        item(ponds, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof PondDetailsFragment);
        // The second pond's id 2 reaches the details screen as the ASSETS_ID argument.
        assertEquals(2, current(main).getArguments().getInt("ASSETS_ID"));
        assertEquals("South Pond", text(current(main).getView(), R.id.txtPondName));
        // Going back must stop every timer thread that the details screen started.
        BackendRule.leaveStopsTimers(timers, () -> click(current(main).getView(), R.id.imgBack));
        assertTrue(current(main) instanceof HomeFragment);
    }

    @Test
    public void levelsAndStatusAreColoured() {
        RecyclerView ponds = home();
        View north = item(ponds, 0), south = item(ponds, 1);
        assertEquals("ONLINE", text(north, R.id.txtStatus));
        // ONLINE is drawn in #00FF00 green.
        assertEquals(Color.parseColor("#00FF00"), ((TextView) north.findViewById(R.id.txtStatus)).getCurrentTextColor());
        assertEquals("OFFLINE", text(south, R.id.txtStatus));
        int red = Color.parseColor("#FC0000");
        // The South pond's pH and temperature are drawn in #FC0000 red, while its TDS and the
        // North pond's pH keep another colour.
        assertEquals(red, ((TextView) south.findViewById(R.id.txtPH)).getCurrentTextColor());
        assertEquals(red, ((TextView) south.findViewById(R.id.temp)).getCurrentTextColor());
        assertTrue(red != ((TextView) south.findViewById(R.id.txtTds)).getCurrentTextColor());
        assertTrue(red != ((TextView) north.findViewById(R.id.txtPH)).getCurrentTextColor());
        EditText search = current(main).getView().findViewById(R.id.edtSearch);
        search.setText("SOUTH");
        waitUntil(() -> count(ponds) == 1 && text(item(ponds, 0), R.id.txtPondName).equals("South Pond"));
        search.setText("NURSERY");
        waitUntil(() -> count(ponds) == 1 && text(item(ponds, 0), R.id.txtPondName).equals("Nursery Tank"));
        // The Nursery Tank's pH is plain black.
        assertEquals(Color.BLACK, ((TextView) item(ponds, 0).findViewById(R.id.txtPH)).getCurrentTextColor());
    }

    @Test
    public void detailsShowOneGraphListPerParameterAndPeriod() {
        PondDetailsFragment details = openPond(0);
        View root = details.getView();
        assertEquals("scattered clouds", text(root, R.id.txtWeatherStatus));
        assertEquals("29°C", text(root, R.id.txtWeatherTemp));
        assertFalse(text(root, R.id.txtTime).isEmpty());
        // The eight lists follow the order of the parameter spinner, so selecting index i should
        // show lists[i].
        int[] lists = {R.id.recyclerGraphForPh, R.id.recyclerGraphForAmmonia, R.id.recyclerGraphForDo, R.id.recyclerGraphForTds,
                R.id.recyclerGraphForAlkalinity, R.id.recyclerGraphForHardness, R.id.recyclerGraphForTemp, R.id.recyclerGraphForAll};
        Spinner parameters = root.findViewById(R.id.action_bar_spinner);
        for (int i = 0; i < lists.length; i++) {
            parameters.setSelection(i);
            RecyclerView shown = list(details, lists[i]);
            // Every parameter shows two cards for the first pond.
            waitUntil(() -> shown.getVisibility() == View.VISIBLE && count(shown) == 2);
            // Settling and then asserting again checks that a late answer does not hide the list
            // just shown.
            BackendRule.settle();
            assertEquals(View.VISIBLE, shown.getVisibility());
        }
        LineChart all = item(list(details, R.id.recyclerGraphForAll), 0).findViewById(R.id.line_chart_all);
        // The combined chart holds five data sets.
        assertEquals(5, all.getData().getDataSets().size());

        // Index 3 is TDS in the spinner order above.
        parameters.setSelection(3);
        RecyclerView tds = list(details, R.id.recyclerGraphForTds);
        // One request at a time: a later answer to an earlier request would overwrite the list.
        int[] buttons = {R.id.btnWeek, R.id.btnOneMonth, R.id.btnSixMonth, R.id.btnOneYear, R.id.btnDay};
        // Readings per period, matched by index with buttons: Week 5, one month 6, six months 7,
        // one year 8, Day 4; the daily view already shows 4 when the loop starts.
        int[] readings = {5, 6, 7, 8, 4};
        waitUntil(() -> count(tds) == 2 && entries(tds) == 4);
        BackendRule.settle();
        // Each click waits for its own reading count and settles before the next, so the answers
        // cannot overlap.
        for (int i = 0; i < buttons.length; i++) {
            int points = readings[i];
            root.findViewById(buttons[i]).performClick();
            waitUntil(() -> count(tds) == 2 && entries(tds) == points);
            BackendRule.settle();
        }
        // The card shows the TDS value with one decimal followed by "mg/L".
        assertEquals("820.0 mg/L", text(item(tds, 0), R.id.txtTds));
    }

    @Test
    public void periodWithoutReadingsShowsNoData() {
        // The third pond has no daily readings in the seed, so the first load shows the no-data
        // text.
        PondDetailsFragment details = openPond(2);
        waitUntil(() -> details.getView().findViewById(R.id.txtNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(details, R.id.recyclerGraphForPh).getVisibility());
        details.getView().findViewById(R.id.btnWeek).performClick();
        RecyclerView ph = list(details, R.id.recyclerGraphForPh);
        // Its weekly period has readings, which bring back one card and hide the no-data text.
        waitUntil(() -> ph.getVisibility() == View.VISIBLE && count(ph) == 1);
        assertEquals(View.GONE, details.getView().findViewById(R.id.txtNoDataFound).getVisibility());
    }

    @Test
    public void aeratorSwitchSendsOnAndOffAndIsRemembered() {
        PondDetailsFragment details = openPond(0);
        Spinner aerators = details.getView().findViewById(R.id.spinnerOxygen);
        // Two spinner entries, the first being "Aerator N-A".
        waitUntil(() -> aerators.getAdapter() != null && aerators.getAdapter().getCount() == 2);
        assertEquals("Aerator N-A", aerators.getAdapter().getItem(0).toString());
        SwitchCompat power = details.getView().findViewById(R.id.switchButton);
        // Turning the switch on must reach the server as ON for aerator 101 and show a toast that
        // names it.
        power.setChecked(true);
        waitUntil(() -> "Aerator 101 turned ON".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ON", backend.server.aeratorState(101));
        aerators.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Switching to the second aerator must show that aerator's own off state, not the first
        // one's on state.
        assertFalse("each aerator shows its own state", power.isChecked());
        power.setChecked(true);
        // Waits on the server first and then on the toast, so both the request and the feedback
        // are checked.
        waitUntil(() -> "ON".equals(backend.server.aeratorState(102)));
        waitUntil(() -> "Aerator 102 turned ON".equals(ShadowToast.getTextOfLatestToast()));
        power.setChecked(false);
        waitUntil(() -> "Aerator 102 turned OFF".equals(ShadowToast.getTextOfLatestToast()));

        // Reopening the first pond shows the switch checked again because aerator 101 was left on,
        // while the South pond's switch stays off.
        SwitchCompat again = openPond(0).getView().findViewById(R.id.switchButton);
        waitUntil(again::isChecked);
        SwitchCompat south = openPond(1).getView().findViewById(R.id.switchButton);
        BackendRule.settle();
        assertFalse(south.isChecked());
    }

    @Test
    public void graphCardsRoundTheLatestValueAndMarkersNameIt() {
        // One device with ammonia readings 0.456 and then 0.1234; the card shows the latest one.
        List<AssetsDataListGraphResponse.Data> data = new Gson().fromJson("[{\"device_name\":\"S\",\"status\":\"Offline\","
                + "\"date_time\":\"now\",\"time\":[\"01 Dec\",\"02 Dec\"],\"ammonia\":[\"0.456\",\"0.1234\"]}]",
                new TypeToken<List<AssetsDataListGraphResponse.Data>>() { }.getType());
        AmmoniaGraphAdapter adapter = new AmmoniaGraphAdapter(context, data);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new android.widget.FrameLayout(context), 0);
        adapter.onBindViewHolder((AmmoniaGraphAdapter.MyViewHolder) holder, 0);
        // 0.1234 rounds to two decimals as "0.12", with "mg/L" appended.
        assertEquals("0.12 mg/L", text(holder.itemView, R.id.txtAmmonia));
        // The axis formatter rounds the same way: 0.456 gives "0.46".
        assertEquals("0.46", new MyYAxisValueFormatterForAmmonia().getFormattedValue(0.456f));

        MyXAxisValueFormatter times = new MyXAxisValueFormatter(new String[]{"01 Dec", "02 Dec"});
        assertEquals("02 Dec", times.getFormattedValue(1f));
        // An index past the end of the label array gives an empty label rather than an exception.
        assertEquals("", times.getFormattedValue(2f));
        XYMarkerViewForAll all = new XYMarkerViewForAll(context, times);
        // Highlight takes x, y and the data set index; index 3 is labelled NH3, and index 4 is
        // labelled DO with ppm.
        all.refreshContent(new Entry(1, 0.5f), new Highlight(1, 0.5f, 3));
        assertEquals("NH3: 0.5", text(all, R.id.txtValue));
        assertEquals("Time: 02 Dec", text(all, R.id.txtTime));
        all.refreshContent(new Entry(0, 6f), new Highlight(0, 6f, 4));
        assertEquals("DO: 6.0 ppm", text(all, R.id.txtValue));
        XYMarkerViewForTds tds = new XYMarkerViewForTds(context, times);
        tds.refreshContent(new Entry(0, 300f), new Highlight(0, 300f, 0));
        // The TDS marker shows the value with one decimal followed by mg/L.
        assertEquals("TDS: 300.0 mg/L", text(tds, R.id.txtValue));
    }

    @Test
    public void noNetworkShowsRetryDialogOnHomeAndDetails() {
        home();
        // Disconnecting after the list has loaded means only the click on a pond meets the offline
        // check.
        BackendRule.disconnect();
        item(list(current(main), R.id.recyclerPond), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The retry button belongs to the latest dialog, which must still be showing.
        assertNotNull(latestDialog().findViewById(R.id.btnRetry));
        assertTrue(latestDialog().isShowing());
    }
}
