package com.norvazo.feedback.ss2020voteforyourcity.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvazo.feedback.ss2020voteforyourcity.R;
import com.norvazo.feedback.ss2020voteforyourcity.apps.AppsActivity;

/**
 * First screen: starts the survey or opens the grid of the maker's apps. A terminated survey
 * comes back here on a fresh task.
 */
public class UlbSelectionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ulb_selection);
        // Neither button finishes this screen, so finishing the survey or the grid returns here.
        findViewById(R.id.start_survey).setOnClickListener(view ->
                startActivity(new Intent(this, InitialQuestionsActivity.class)));
        findViewById(R.id.more_apps).setOnClickListener(view ->
                startActivity(new Intent(this, AppsActivity.class)));
    }
}
