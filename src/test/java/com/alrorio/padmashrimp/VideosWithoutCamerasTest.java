/*
 * With every pond's camera list emptied in the seed, signing in and opening the camera tab must
 * end with the no-data text visible and the pond list gone.
 */
package com.alrorio.padmashrimp;

import static com.alrorio.padmashrimp.BackendRule.waitUntil;
import static com.alrorio.padmashrimp.PondsTest.current;
import static org.junit.Assert.assertEquals;

import android.view.View;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideosWithoutCamerasTest {
    @Rule
    public BackendRule backend = new BackendRule(seed -> seed.replaceAll("\"cameras\": \\[[^\\]]*\\]", "\"cameras\": []"));

    @Test
    public void noPondWithCamerasShowsNoData() throws Exception {
        backend.signIn("Rahim", "rahim@farm.bd", "pond1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendRule.tab(main, R.id.navigation_camera);
        View root = current(main).getView();
        waitUntil(() -> root.findViewById(R.id.txtNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.recyclerPond).getVisibility());
    }
}
