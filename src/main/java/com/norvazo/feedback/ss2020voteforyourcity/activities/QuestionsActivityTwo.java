/*
 * Second survey page: it takes a CitizenFeedback object from the launching Intent, shows the q4,
 * q5 and q6 question blocks, and on the next button copies the chosen answers into that object
 * before passing it on to QuestionsActivityThree. onCreate starts loading a Facebook interstitial,
 * an AdMob interstitial, a banner and native ads, then wires the views. Each press of next shows
 * at most one interstitial, Facebook first and then AdMob, and starts the next screen from that
 * ad's close callback, or at once if neither has loaded. onDestroy cancels the Handler's pending
 * show and releases the ads.
 */
package com.norvazo.feedback.ss2020voteforyourcity.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.norvazo.feedback.ss2020voteforyourcity.R;
import com.norvazo.feedback.ss2020voteforyourcity.global.GlobalDataManager;
import com.norvazo.feedback.ss2020voteforyourcity.models.CitizenFeedback;
import com.norvazo.feedback.ss2020voteforyourcity.utils.ViewUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class QuestionsActivityTwo extends AppCompatActivity {
    /**
     * Question containers; configureViews fills their labels and radio groups and
     * validateAndPrepareData reads their selections, so configureViews must run before the next
     * button can be pressed.
     */
    View q4, q5, q6;
    Button next;
    Dialog dialog;
    NativeAd nativeAd;

    /**
     * Both interstitials are created and loaded in onCreate; the next button shows whichever is
     * ready, preferring fbfull.
     */
    public com.facebook.ads.InterstitialAd fbfull;
    com.google.android.gms.ads.InterstitialAd admobfull;

    ProgressDialog progressDialog;
    /**
     * Carried through the survey: read from the incoming Intent, filled in by
     * validateAndPrepareData, and put into the Intent for the next screen.
     */
    CitizenFeedback citizenFeedback;
    /**
     * Created on the main thread in field initialisation, so the delayed show Runnables run on the
     * UI thread, and onDestroy can cancel them through this one instance.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions_two);
        // The launching screen must supply this extra; validateAndPrepareData writes into the
        // object without checking it for null.
        citizenFeedback = (CitizenFeedback) getIntent().getSerializableExtra(GlobalDataManager.FEEDBACK_DATA);

        progressDialog = new ProgressDialog(this);
        // Shown for the 1500 ms between pressing next and showing an interstitial.
        progressDialog.setMessage("Ads Loading");


        // Loading starts as the screen opens so that an ad may be ready by the time the user
        // presses next, when isAdLoaded is checked.
        fbfull = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        fbfull.loadAd();

        admobfull = new com.google.android.gms.ads.InterstitialAd(this);
        admobfull.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        admobfull.loadAd(new AdRequest.Builder().build());

        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The banner gets its framed background and 5-pixel padding only after an ad arrives, so
        // an empty slot shows no frame.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setBackgroundResource(R.drawable.adv_shape);
                adView.setPadding(5,5,5,5);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("Ad Error", "AdMob - StartActivity");
            }
        });

        new BannerAdd().loadbannerad(getApplicationContext(), findViewById(R.id.banner_container),findViewById(R.id.adView));
        new NativeAdd().loadnative(this, findViewById(R.id.facebook_native_lay), findViewById(R.id.google_native_lay));

        // Runs after setContentView so that the question views can be found.
        configureViews();

    }

    private void configureViews() {

        q4 = findViewById(R.id.q4);
        ViewUtils.getLayoutLabel(q4).setText(getString(R.string.q4));
        // Tapping a question's label opens an information dialog with that question's matching
        // _info text.
        ViewUtils.getLayoutLabel(q4).setOnClickListener(view -> showAlert(getString(R.string.Information),getString(R.string.q4_info)));
        ViewUtils.setupGenericRadioGroup(ViewUtils.getRadioGroup(q4), getResources().getStringArray(R.array.nt_q4_options), getResources().getStringArray(R.array.q4_options));

        q5 = findViewById(R.id.q5);
        ViewUtils.getLayoutLabel(q5).setText(getString(R.string.q5));
        ViewUtils.getLayoutLabel(q5).setOnClickListener(view -> showAlert(getString(R.string.Information),getString(R.string.q5_info)));
        ViewUtils.setupGenericRadioGroup(ViewUtils.getRadioGroup(q5), getResources().getStringArray(R.array.nt_q5_options), getResources().getStringArray(R.array.q5_options));

        q6 = findViewById(R.id.q6);
        ViewUtils.getLayoutLabel(q6).setText(getString(R.string.q6));
        // Unlike q4 and q5, q6 gets no option arrays here, and its answer is later read with
        // getRatingRGValue instead of getRGValue.
        ViewUtils.getLayoutLabel(q6).setOnClickListener(view -> showAlert(getString(R.string.Information),getString(R.string.q6_info)));



        next = findViewById(R.id.next2);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Validation both checks and stores the answers; if any question is unanswered the
                // click stops here without showing any message.
                if (!validateAndPrepareData(citizenFeedback)) {
                    return;
                }
                // Facebook is checked first and AdMob only when Facebook has no ad ready, so one
                // click shows one interstitial at most.
                if (fbfull.isAdLoaded())
                {
                    Log.e("Load Ad", "Facebook");

                    progressDialog.show();

                    // Navigation happens in onInterstitialDismissed, so the next screen starts
                    // only after the user closes the ad.
                    fbfull.setAdListener(new InterstitialAdListener() {
                        private Intent intent;
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            intent = new Intent(QuestionsActivityTwo.this, QuestionsActivityThree.class);
                            intent.putExtra(GlobalDataManager.FEEDBACK_DATA, citizenFeedback);
                            startActivity(intent);
                            // A new ad is requested after dismissal so that a later press of next
                            // on this screen can show one again.
                            fbfull.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.e("Ad Error", "Facebook - StartActivity");
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });

                    // The 1500 ms delay keeps the progress dialog up before the ad appears;
                    // posting through handler lets onDestroy cancel it if the screen closes first.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            fbfull.show();
                        }
                    }, 1500);
                }
                else if (admobfull.isLoaded())
                {
                    Log.e("Load Ad", "AdMob");

                    progressDialog.show();

                    admobfull.setAdListener(new AdListener(){
                        private Intent intent;
                        @Override
                        public void onAdClosed() {
                            intent = new Intent(QuestionsActivityTwo.this, QuestionsActivityThree.class);
                            intent.putExtra(GlobalDataManager.FEEDBACK_DATA, citizenFeedback);
                            startActivity(intent);
                            // Reloads AdMob after closing so the interstitial is available again
                            // if the user comes back and presses next.
                            admobfull.loadAd(new AdRequest.Builder().build());
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            Log.e("Ad Error", "AdMob - StartActivity");
                        }
                    });

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            admobfull.show();
                        }
                    }, 1500);
                }
                else
                {
                    // Neither interstitial is ready, so the next screen starts immediately with
                    // the same feedback object.
                    Log.e("Load Ad", "No");
                    Intent intent = new Intent(QuestionsActivityTwo.this, QuestionsActivityThree.class);
                    intent.putExtra(GlobalDataManager.FEEDBACK_DATA, citizenFeedback);
                    startActivity(intent);
                }


            }
        });

    }

    /**
     * Builds and shows a plain dialog; a null title just leaves the title unset, and no buttons
     * are added.
     */
    public void showAlert(String title, String msg) {


        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        if (title != null) {
            builder.setTitle(title);
        }

        builder.setMessage(msg);

        final AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    /**
     * Checks all three questions without stopping at the first missing one, storing each answered
     * value as it goes; for example, if q4 and q6 are answered but q5 is not, FQ4 and FQ6 are
     * still set on citizenFeedback and the method returns false.
     */
    private boolean validateAndPrepareData(CitizenFeedback citizenFeedback) {

        boolean hasErrors = false;

        if(ViewUtils.checkIfRgNotSelected(q4)) {
            hasErrors = true;
        } else {
            citizenFeedback.setFQ4(ViewUtils.getRGValue(ViewUtils.getRadioGroup(q4)));
        }

        if (ViewUtils.checkIfRgNotSelected(q5)) {
            hasErrors = true;
        } else {
            citizenFeedback.setFQ5(ViewUtils.getRGValue(ViewUtils.getRadioGroup(q5)));
        }

        if (ViewUtils.checkIfRgNotSelected(q6)) {
            hasErrors = true;
        } else {
            citizenFeedback.setFQ6(ViewUtils.getRatingRGValue(ViewUtils.getRadioGroup(q6)));
        }

        return !hasErrors;


    }

    @Override
    protected void onDestroy() {
        // A pending interstitial show must not outlive the screen, nor the ads hold it.
        handler.removeCallbacksAndMessages(null);
        fbfull.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen, returning to the activity beneath it, without running
        // validation.
        finish();
    }
}
