/*
 * Respondent-details screen of the survey: it takes a CitizenFeedback object from the launching
 * Intent, records the trimmed name typed into respondent_name, and forwards the object to
 * QuestionsActivityOne. onCreate starts loading Facebook and AdMob interstitials plus banner and
 * native ads, then wires the next button. An empty name shows a toast and stops; otherwise the
 * button shows at most one ready interstitial, Facebook first, and starts the next screen when it
 * closes, or at once when neither has loaded. onDestroy cancels pending delayed shows and releases
 * the ads.
 */
package com.norvazo.feedback.ss2020voteforyourcity.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvazo.feedback.ss2020voteforyourcity.R;
import com.norvazo.feedback.ss2020voteforyourcity.global.GlobalDataManager;
import com.norvazo.feedback.ss2020voteforyourcity.models.CitizenFeedback;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RespondentInfoActivity extends AppCompatActivity {

    Button next;
    EditText respondentName;

    Dialog dialog;
    NativeAd nativeAd;

    /**
     * Loaded in onCreate and checked on each press of next; a dismissed or closed ad triggers a
     * reload.
     */
    public com.facebook.ads.InterstitialAd fbfull;
    com.google.android.gms.ads.InterstitialAd admobfull;

    ProgressDialog progressDialog;
    /**
     * Passed along with only the respondent name set on this screen.
     */
    CitizenFeedback citizenFeedback;
    /**
     * Holds the delayed show Runnables so that onDestroy can remove them all at once.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_respondent_info);
        // The previous screen must supply this extra; the click handler calls setRespondentName on
        // it without checking it for null.
        citizenFeedback = (CitizenFeedback) getIntent().getSerializableExtra(GlobalDataManager.FEEDBACK_DATA);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading");


        fbfull = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        fbfull.loadAd();

        admobfull = new com.google.android.gms.ads.InterstitialAd(this);
        admobfull.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        admobfull.loadAd(new AdRequest.Builder().build());

        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The frame and 5-pixel padding are applied only once a banner ad has actually loaded.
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




        RadioGroup min_rg = findViewById(R.id.Mquestion1);
        respondentName = findViewById(R.id.respondent_name);

        next = findViewById(R.id.btnext);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                citizenFeedback.setRespondentName(respondentName.getText().toString().trim());
                // Trimming makes whitespace-only input count as empty, so "   " shows the toast
                // and the screen stays open.
                if(respondentName.getText().toString().trim().length() == 0)
                {
                    Toast.makeText(RespondentInfoActivity.this,"Name is null",Toast.LENGTH_SHORT).show();
                }
                else if (fbfull.isAdLoaded())
                {
                    Log.e("Load Ad", "Facebook");

                    progressDialog.show();

                    // The next screen starts in onInterstitialDismissed, so the user continues the
                    // survey only after closing the ad.
                    fbfull.setAdListener(new InterstitialAdListener() {
                        private Intent intent;
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            intent = new Intent(RespondentInfoActivity.this, QuestionsActivityOne.class);
                            intent.putExtra(GlobalDataManager.FEEDBACK_DATA, citizenFeedback);
                            startActivity(intent);
                            // Requests a new ad so that a later press of next, after returning to
                            // this screen, can show one again.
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

                    // The 1500 ms delay keeps the progress dialog visible before the ad; posting
                    // through handler lets onDestroy cancel the show.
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

                    // AdMob path mirrors Facebook: onAdClosed starts QuestionsActivityOne with the
                    // feedback and then requests a replacement ad.
                    admobfull.setAdListener(new AdListener(){
                        private Intent intent;
                        @Override
                        public void onAdClosed() {
                            intent = new Intent(RespondentInfoActivity.this, QuestionsActivityOne.class);
                            intent.putExtra(GlobalDataManager.FEEDBACK_DATA, citizenFeedback);
                            startActivity(intent);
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
                    // Neither interstitial is ready, so navigation happens at once without any
                    // progress dialog.
                    Log.e("Load Ad", "No");
                    Intent intent = new Intent(RespondentInfoActivity.this, QuestionsActivityOne.class);
                    intent.putExtra(GlobalDataManager.FEEDBACK_DATA, citizenFeedback);
                    startActivity(intent);
                }

            }
        });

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
        // Back only finishes this screen, returning to the activity beneath it.
        finish();
    }
}
