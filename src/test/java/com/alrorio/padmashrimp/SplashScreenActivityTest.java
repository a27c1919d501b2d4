/*
 * Checks the splash screen's title, then when and where the splash goes next. After about two
 * seconds of main-looper time it opens login when no user ID is stored in preferences, and the
 * main screen when one is.
 */
package com.alrorio.padmashrimp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import com.alrorio.padmashrimp.Common.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private Intent nextAfterSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals("Padma Shrimp", ((TextView) splash.findViewById(R.id.txtTitle)).getText().toString());
        // Nothing may start within 1.9 s and something must start by 2.1 s, so the splash delay
        // has to fall inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void opensLoginAfterTwoSecondsWithoutStoredUser() {
        assertEquals(LoginActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }

    @Test
    public void opensMainWhenUserIdIsStored() {
        // The ID is stored before nextAfterSplash builds the activity, so it is present for the
        // splash's whole run.
        PreferenceHelper.insertData(RuntimeEnvironment.getApplication(), "userID", "7");
        assertEquals(MainActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }
}
