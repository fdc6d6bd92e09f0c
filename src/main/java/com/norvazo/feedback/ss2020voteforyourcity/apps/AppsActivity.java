/*
 * Reloads the shared app lists from assets on every creation, then shows one category fragment at
 * a time in the apps container, with each button building a new fragment.
 */
package com.norvazo.feedback.ss2020voteforyourcity.apps;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norvazo.feedback.ss2020voteforyourcity.R;

/**
 * Hosts the four app-grid fragments, one at a time, with a button to switch to each.
 */
public class AppsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        Utils.getInstance().loadApps(this);
        findViewById(R.id.latest_apps).setOnClickListener(view -> show(new LatestApps()));
        findViewById(R.id.trending_apps).setOnClickListener(view -> show(new TrendingApps()));
        findViewById(R.id.popular_apps).setOnClickListener(view -> show(new PopularApps()));
        findViewById(R.id.new_apps).setOnClickListener(view -> show(new NewApps()));
        // On recreation the fragment manager restores the fragment last shown, so the default
        // Latest grid is added only on a first start.
        if (savedInstanceState == null) {
            show(new LatestApps());
        }
    }

    private void show(Fragment fragment) {
        // replace removes whatever fragment the container held; commit applies the change later on
        // the main thread, not before this call returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.apps_container, fragment).commit();
    }
}
