/*
 * Shows the first three survey questions, fills the CitizenFeedback received from the previous
 * screen with their answers and passes it to QuestionsActivityTwo. onCreate reads the record,
 * starts loading the interstitials, banner and native ads, then sets up each question's label,
 * info popup and options. Next checks that every question is answered, writes the three answers,
 * then goes on behind a ready Facebook interstitial, else a ready AdMob one, else at once. Delayed
 * ad shows go through the shared handler, which onDestroy clears.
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
import com.google.android.gms.ads.InterstitialAd;

public class QuestionsActivityOne extends AppCompatActivity {

    View q1View;
    View q2View;
    View q3View;
    Button next;
    NativeAd nativeAd;
    ProgressDialog progressDialog;
    public com.facebook.ads.InterstitialAd fbfull;

    InterstitialAd admobfull;
    Dialog dialog;
    CitizenFeedback citizenFeedback;
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions_one);
        // The caller must supply this extra, because the Next handler writes the answers straight
        // into this object.
        citizenFeedback = (CitizenFeedback) getIntent().getSerializableExtra(GlobalDataManager.FEEDBACK_DATA);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading");
        // Loading starts here so an interstitial can be ready by the time all three questions are
        // answered.
        fbfull = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        fbfull.loadAd();
        admobfull = new InterstitialAd(this);
        admobfull.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        AdRequest admobfullRequest = new AdRequest.Builder().build();
        admobfull.loadAd(admobfullRequest);

        /* Admob Banner Ad */

        final AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // Styling is applied only once a banner ad has actually loaded; a failure just logs.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setBackgroundResource(R.drawable.adv_shape);
                adView.setPadding(5, 5, 5, 5);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("Ad Error", "AdMob - StartActivity");
            }
        });

        /* Banner Ad */
        // The banner and native containers must exist in activity_questions_one for these
        // lookups to succeed.
        new BannerAdd().loadbannerad(getApplicationContext(), findViewById(R.id.banner_container), findViewById(R.id.adView));
        new NativeAdd().loadnative(QuestionsActivityOne.this, findViewById(R.id.facebook_native_lay), findViewById(R.id.google_native_lay));

        // Called after every ad view lookup, once the layout is inflated.
        configureViews();
    }

    private void configureViews() {

        q1View = findViewById(R.id.q1);
        // Each question's text and its explanation come from string resources; tapping the label
        // opens the explanation through showAlert.
        ViewUtils.getLayoutLabel(q1View).setText(getString(R.string.q1));
        ViewUtils.getLayoutLabel(q1View).setOnClickListener(v -> {
                    showAlert(getString(R.string.Information), getString(R.string.q1_info));
                }
        );
        // The option buttons for Q1 are built from two string arrays in resources; ViewUtils
        // decides how each array is used.
        ViewUtils.setupGenericRadioGroup(ViewUtils.getRadioGroup(q1View), getResources().getStringArray(R.array.nt_q1_options),
                getResources().getStringArray(R.array.q1_options));

        q2View = findViewById(R.id.q2);
        ViewUtils.getLayoutLabel(q2View).setText(getString(R.string.q2));
        ViewUtils.getLayoutLabel(q2View).setOnClickListener(v -> {
                    showAlert(getString(R.string.Information), getString(R.string.q2_info));
                }
        );


        q3View = findViewById(R.id.q3);
        ViewUtils.getLayoutLabel(q3View).setText(getString(R.string.q3));
        ViewUtils.getLayoutLabel(q3View).setOnClickListener(v -> {
                    showAlert(getString(R.string.Information), getString(R.string.q3_info));
                }
        );

        next = findViewById(R.id.next1);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every question is checked (|, not ||), so each unanswered label is marked.
                if (ViewUtils.checkIfRgNotSelected(q1View) | ViewUtils.checkIfRgNotSelected(q2View)
                        | ViewUtils.checkIfRgNotSelected(q3View)) {
                    // Nothing is saved and no navigation happens until all three questions have an
                    // answer.
                    return;
                }
                // Q1 is read with getRGValue while Q2 and Q3 go through getRatingRGValue, so the
                // rating questions use a separate conversion.
                citizenFeedback.setFQ1(ViewUtils.getRGValue(ViewUtils.getRadioGroup(q1View)));
                citizenFeedback.setFQ2(ViewUtils.getRatingRGValue(ViewUtils.getRadioGroup(q2View)));
                citizenFeedback.setFQ3(ViewUtils.getRatingRGValue(ViewUtils.getRadioGroup(q3View)));
                // Facebook is checked first, so AdMob is shown only when Facebook has nothing
                // ready.
                if (fbfull.isAdLoaded()) {
                    Log.e("Load Ad", "Facebook");
                    progressDialog.show();
                    // Replaces any listener left from an earlier tap, so one dismissal causes one
                    // navigation.
                    fbfull.setAdListener(new InterstitialAdListener() {

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Opens QuestionsActivityTwo with the updated record only after the ad
                            // is gone; this screen stays on the back stack.
                            startActivity(new Intent(QuestionsActivityOne.this, QuestionsActivityTwo.class).putExtra(GlobalDataManager.FEEDBACK_DATA, citizenFeedback));
                            // Reloads so a later tap from this screen can show a new ad.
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
                    // A 1500 ms progress dialog comes before the ad; onDestroy removes this
                    // Runnable if the activity ends sooner.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            fbfull.show();
                        }
                    }, 1500);
                } else if (admobfull.isLoaded()) {
                    Log.e("Load Ad", "AdMob");
                    progressDialog.show();
                    admobfull.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            // Same hand-off on the AdMob path, taken when the AdMob ad closes.
                            startActivity(new Intent(QuestionsActivityOne.this, QuestionsActivityTwo.class).putExtra(GlobalDataManager.FEEDBACK_DATA, citizenFeedback));
                            AdRequest admobfullRequest = new AdRequest.Builder().build();
                            // A shown AdMob interstitial cannot be shown again, so a new request
                            // is issued.
                            admobfull.loadAd(admobfullRequest);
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
                } else {
                    Log.e("Load Ad", "No");
                    // With no interstitial ready, the record is forwarded at once.
                    startActivity(new Intent(QuestionsActivityOne.this, QuestionsActivityTwo.class).putExtra(GlobalDataManager.FEEDBACK_DATA, citizenFeedback));
                }
            }
        });


    }


    @Override
    protected void onDestroy() {
        // A pending interstitial show must not outlive the screen, nor the ads hold it.
        handler.removeCallbacksAndMessages(null);
        // The handler is cleared first, so no pending show() reaches a destroyed ad.
        fbfull.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back only closes this screen and drops the answers it has not yet forwarded.
        finish();
    }

    /**
     * A null title leaves the dialog untitled; the dialog keeps the builder's default cancellable
     * behaviour, so back or a tap outside closes it.
     */
    public void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (title != null) builder.setTitle(title);
        builder.setMessage(message);
        builder.create().show();
    }
}
