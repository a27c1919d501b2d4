/*
 * Tests the camera tab of MainActivity against the test backend after signing in a user. It covers
 * the pond list with its expandable camera lists, the camera button that opens either a store page
 * or an installed app's launcher, and the retry dialog when the network is cut. Each test builds
 * its own activity, and videos() stores it in the main field so a test can read which activity was
 * started from it.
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

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        backend.signIn("Rahim", "rahim@farm.bd", "pond1");
    }

    /**
     * Returns the camera tab's fragment only once its animationView is GONE, which these tests
     * take to mean loading has finished.
     */
    private Fragment videos() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendRule.tab(main, R.id.navigation_camera);
        Fragment videos = current(main);
        waitUntil(() -> videos.getView().findViewById(R.id.animationView).getVisibility() == View.GONE);
        return videos;
    }

    @Test
    public void listsPondsWithCamerasAndExpandsOne() {
        RecyclerView ponds = list(videos(), R.id.recyclerPond);
        assertEquals(2, count(ponds));
        // A second of looper time around each click lets work posted by the click finish before
        // rows are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ponds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutPond).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // findViewHolderForAdapterPosition gives null for a position that is not bound. The null
        // check together with the bottom-edge check means the expanded first pond has not pushed
        // the second one out of view.
        RecyclerView.ViewHolder south = ponds.findViewHolderForAdapterPosition(1);
        assertTrue("the next pond stays in the list", south != null && south.itemView.getBottom() <= ponds.getHeight());
        assertEquals("South Pond", text(south.itemView, R.id.txtPondId));
        View north = item(ponds, 0);
        assertEquals(View.VISIBLE, north.findViewById(R.id.layoutSubItem).getVisibility());
        RecyclerView cameras = north.findViewById(R.id.recyclerChildView);
        assertEquals(2, count(cameras));
        assertEquals("North Feeding Camera", text(item(cameras, 1), R.id.txtCameraItem));
        item(ponds, 1).findViewById(R.id.layoutPond).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View southRow = item(ponds, 1);
        assertEquals(View.VISIBLE, southRow.findViewById(R.id.layoutSubItem).getVisibility());
        RecyclerView southCameras = southRow.findViewById(R.id.recyclerChildView);
        assertEquals(1, count(southCameras));
        assertEquals("South Bank Camera", text(item(southCameras, 0), R.id.txtCameraItem));
        // Row 0 is looked up again because expanding row 1 may rebind rows. Its two cameras must
        // survive another pond being opened.
        north = item(ponds, 0);
        assertEquals(2, count(north.findViewById(R.id.recyclerChildView)));
        north.findViewById(R.id.layoutPond).performClick();
        // idle() runs only tasks that are already due, so the collapse must show without any extra
        // delay.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, item(ponds, 0).findViewById(R.id.layoutSubItem).getVisibility());
    }

    @Test
    public void cameraButtonOpensTheAppOrItsStorePage() {
        Fragment videos = videos();
        // With no launcher registered for the app's package, the button must fall back to an https
        // VIEW intent.
        videos.getView().findViewById(R.id.btnShowCamera).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https", store.getData().getScheme());

        String app = "com.hikvision.hikconnect";
        ComponentName launcher = new ComponentName(app, app + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers a MAIN/LAUNCHER activity for the package in Robolectric's package manager, so
        // a launch-intent lookup for that package now succeeds.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        videos.getView().findViewById(R.id.btnShowCamera).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The launch intent may name the app by its package or by its component, so either is
        // accepted.
        assertEquals(app, opened.getPackage() != null ? opened.getPackage() : opened.getComponent().getPackageName());
    }

    @Test
    public void noNetworkShowsRetryDialog() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Disconnecting after setup but before the tab switch means the camera tab's loading meets
        // the missing network.
        BackendRule.disconnect();
        BackendRule.tab(main, R.id.navigation_camera);
        assertNotNull(latestDialog().findViewById(R.id.btnRetry));
    }
}
