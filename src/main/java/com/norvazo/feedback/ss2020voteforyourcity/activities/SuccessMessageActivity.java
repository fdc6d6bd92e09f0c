/*
 * Shows the closing layout and nothing more; it reads no intent extras, so it opens the same way
 * with or without the feedback record.
 */
package com.norvazo.feedback.ss2020voteforyourcity.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvazo.feedback.ss2020voteforyourcity.R;

/**
 * Thank-you screen that ends the survey.
 */
public class SuccessMessageActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_message);
    }
}
