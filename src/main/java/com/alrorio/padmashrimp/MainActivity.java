/*
 * Hosts the four tabs in one container. Each navigation selection replaces its contents with a
 * freshly created fragment, so tab state is rebuilt on every switch. The weather fetch and the
 * first Home fragment run only on a fresh start.
 */
package com.alrorio.padmashrimp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alrorio.padmashrimp.Fragments.home.HomeFragment;
import com.alrorio.padmashrimp.Fragments.more.MoreFragment;
import com.alrorio.padmashrimp.Fragments.profile.ProfileFragment;
import com.alrorio.padmashrimp.Fragments.videos.CameraFragment;
import com.alrorio.padmashrimp.WeatherUtils.WeatherProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The signed-in screen: the bottom navigation swaps Home, Videos, Profile and More into
 * R.id.navHostFragment, Home first.
 */
public class MainActivity extends AppCompatActivity {
    private BottomNavigationView bottomNavView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bottomNavView = findViewById(R.id.bottomNavView);
        // Returning true marks the tapped item as selected in the bar.
        bottomNavView.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.navigation_camera) {
                showFragment(CameraFragment.newInstance());
            } else if (item.getItemId() == R.id.navigation_profile) {
                showFragment(ProfileFragment.newInstance());
            } else if (item.getItemId() == R.id.navigation_more) {
                showFragment(new MoreFragment());
            } else {
                // Home and any other item id both land here.
                showFragment(new HomeFragment());
            }
            return true;
        });

        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
            // Runs only on a fresh start, so a configuration change does not fetch the weather
            // again.
            new WeatherProvider(this).getWeather();
        }
    }

    private void showFragment(Fragment fragment) {
        // Tab switches are not added to the back stack, so Back does not step through earlier
        // tabs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.navHostFragment, fragment)
                .commit();
    }
}
