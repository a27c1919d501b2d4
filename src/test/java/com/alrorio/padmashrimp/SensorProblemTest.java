/*
 * A Robolectric scenario where the seeded backend data loses one hardness field. The home list
 * must show the pond with a sensor problem, and the pond's details screen must still build its
 * hardness and all-parameters graph lists.
 */
package com.alrorio.padmashrimp;

import static com.alrorio.padmashrimp.BackendRule.waitUntil;
import static com.alrorio.padmashrimp.PondsTest.count;
import static com.alrorio.padmashrimp.PondsTest.current;
import static com.alrorio.padmashrimp.PondsTest.item;
import static com.alrorio.padmashrimp.PondsTest.list;
import static com.alrorio.padmashrimp.PondsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SensorProblemTest {
    /** North Pond's newest reading misses its hardness. */
    @Rule
    public BackendRule backend = new BackendRule(seed -> seed.replace("\"alkalinity\": 120, \"hardness\": 180}", "\"alkalinity\": 120}"));

    @Test
    public void homeShowsTheProblemAndTheGraphsOpen() throws Exception {
        backend.signIn("Rahim", "rahim@farm.bd", "pond1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView ponds = list(current(main), R.id.recyclerPond);
        // The first pond is the one whose reading lost its hardness field, so it must show SENSOR
        // PROBLEM.
        waitUntil(() -> count(ponds) == 3);
        assertEquals("SENSOR PROBLEM", text(item(ponds, 0), R.id.txtStatus));
        item(ponds, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment details = current(main);
        // The loading animation goes away once the details have loaded. Settling afterwards lets
        // pending work finish before the spinner is changed.
        waitUntil(() -> details.getView().findViewById(R.id.animationView).getVisibility() == View.GONE);
        BackendRule.settle();
        Spinner parameters = details.getView().findViewById(R.id.action_bar_spinner);
        // Spinner position 5 is the one this test expects to show recyclerGraphForHardness, and
        // position 7 the one for recyclerGraphForAll.
        parameters.setSelection(5);
        RecyclerView hardness = list(details, R.id.recyclerGraphForHardness);
        waitUntil(() -> hardness.getVisibility() == View.VISIBLE && count(hardness) == 2);
        // The first hardness row reads 178.0, not the removed 180.
        assertEquals("178.0 mg/L", text(item(hardness, 0), R.id.txtHardness));
        BackendRule.settle();
        parameters.setSelection(7);
        RecyclerView all = list(details, R.id.recyclerGraphForAll);
        waitUntil(() -> all.getVisibility() == View.VISIBLE && count(all) == 2);
        // The row is fetched without an assertion. The test passes as long as reaching the first
        // row of the combined list does not fail.
        item(all, 0);
    }
}
