/*
 * Shows two further survey questions, records their answers in the CitizenFeedback passed in and
 * sends the record to SuccessMessageActivity. onCreate reads the record, starts the interstitial,
 * banner and native ad loads, then builds both questions with labels, info popups and options.
 * Next requires both answers, stores them, then moves on behind a ready Facebook interstitial,
 * else a ready AdMob one, else directly. The shared handler delays each ad show, and onDestroy
 * clears it.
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

public class QuestionsActivityThree extends AppCompatActivity {

    View q7View;
    View q8View;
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
        setContentView(R.layout.activity_questions_three);
        // The previous screen must put this extra, because the Next handler calls setFQ7 and
        // setFQ8 on the object.
        citizenFeedback = (CitizenFeedback) getIntent().getSerializableExtra(GlobalDataManager.FEEDBACK_DATA);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading");
        // Early loading gives the interstitials time to be ready before both questions are
        // answered.
        fbfull = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        fbfull.loadAd();
        admobfull = new InterstitialAd(this);
        admobfull.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        AdRequest admobfullRequest = new AdRequest.Builder().build();
        admobfull.loadAd(admobfullRequest);

        /*Admob Banner Ad*/
        final AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // The banner gets its background and padding only after a successful load; a failure is
        // only logged.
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
        // These containers must be present in activity_questions_three, otherwise the
        // lookups fail.
        new BannerAdd().loadbannerad(getApplicationContext(),findViewById(R.id.banner_container),findViewById(R.id.adView));
        new NativeAdd().loadnative(QuestionsActivityThree.this,findViewById(R.id.facebook_native_lay),findViewById(R.id.google_native_lay));

        // Runs after setContentView, since it looks up views in the inflated layout.
        configureViews();
    }

    private void configureViews() {
        q7View = findViewById(R.id.q7);
        // setText with a resource id has the same effect as passing getString of that id.
        ViewUtils.getLayoutLabel(q7View).setText(R.string.q7);

        // Tapping the label opens the question's explanation from resources.
        ViewUtils.getLayoutLabel(q7View).setOnClickListener(v -> {
            showAlert(getString(R.string.Information),getString(R.string.q7_info));
        });
        // The options for each question come from two string arrays in resources, given to
        // ViewUtils as the group is built.
        ViewUtils.setupGenericRadioGroup(ViewUtils.getRadioGroup(q7View), getResources().getStringArray(R.array.nt_q7_options),
                getResources().getStringArray(R.array.q7_options));

        q8View = findViewById(R.id.q8);
        ViewUtils.getLayoutLabel(q8View).setText(R.string.q8);
        ViewUtils.getLayoutLabel(q8View).setOnClickListener(v -> {
            showAlert(getString(R.string.Information),getString(R.string.q8_info));
        });
        ViewUtils.setupGenericRadioGroup(ViewUtils.getRadioGroup(q8View), getResources().getStringArray(R.array.nt_q8_options),
                getResources().getStringArray(R.array.q8_options));

        next = findViewById(R.id.next3);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both questions are checked (|, not ||), so each unanswered label is marked.
                if (ViewUtils.checkIfRgNotSelected(q7View) | ViewUtils.checkIfRgNotSelected(q8View)) {
                    // Leaves the screen unchanged until both questions have an answer.
                    return;
                }
                // Both answers are read with getRGValue, unlike the rating questions on the first
                // question screen.
                citizenFeedback.setFQ7(ViewUtils.getRGValue(ViewUtils.getRadioGroup(q7View)));
                citizenFeedback.setFQ8(ViewUtils.getRGValue(ViewUtils.getRadioGroup(q8View)));
                // Facebook is tried before AdMob; the plain hand-off is the last resort.
                if (fbfull.isAdLoaded()){
                    Log.e("Load Ad","Facebook");
                    progressDialog.show();
                    // Set on each tap, replacing any listener from an earlier attempt.
                    fbfull.setAdListener(new InterstitialAdListener() {
                        private Intent intent;
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // SuccessMessageActivity opens only after the ad is dismissed and
                            // receives the filled record.
                            intent = new Intent(QuestionsActivityThree.this, SuccessMessageActivity.class);
                            intent.putExtra(GlobalDataManager.FEEDBACK_DATA, citizenFeedback);
                            startActivity(intent);
                            // Loads a new ad in case the user returns and taps Next again.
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
                    // Shows the progress dialog for 1500 ms, then the ad; onDestroy removes the
                    // pending Runnable if the screen ends first.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            fbfull.show();
                        }
                    }, 1500);
                }else if (admobfull.isLoaded()){
                    Log.e("Load Ad","AdMob");
                    progressDialog.show();
                    admobfull.setAdListener(new AdListener(){
                        private Intent intent;
                        @Override
                        public void onAdClosed() {
                            // Same forwarding as the Facebook path, taken when the AdMob ad
                            // closes.
                            intent = new Intent(QuestionsActivityThree.this, SuccessMessageActivity.class);
                            intent.putExtra(GlobalDataManager.FEEDBACK_DATA, citizenFeedback);
                            startActivity(intent);
                            // A new request replaces the used interstitial for any later tap.
                            AdRequest admobfullRequest = new AdRequest.Builder().build();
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
                }else {
                    Log.e("Load Ad","No");
                    // With no interstitial ready, the record goes straight to
                    // SuccessMessageActivity.
                    Intent intent= new Intent(QuestionsActivityThree.this, SuccessMessageActivity.class);
                    intent.putExtra(GlobalDataManager.FEEDBACK_DATA, citizenFeedback);
                    startActivity(intent);
                }
            }
        });

    }
    /**
     * Builds a simple dialog; the title is skipped when it is null.
     */
    public void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if(title != null) builder.setTitle(title);
        builder.setMessage(message);
        builder.create().show();
    }
    @Override
    protected void onDestroy() {
        // A pending interstitial show must not outlive the screen, nor the ads hold it.
        handler.removeCallbacksAndMessages(null);
        // Runs after the handler is cleared, so no queued show() touches a destroyed ad.
        fbfull.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen without forwarding the answers.
        finish();
    }

}
