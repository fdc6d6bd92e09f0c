/*
 * Collects the respondent's age and a yes/no consent answer, then passes a new CitizenFeedback
 * holding the age to RespondentInfoActivity. onCreate starts loading a Facebook interstitial, an
 * AdMob interstitial and the banner and native ads before it wires the views. When Next is tapped
 * with a non-empty age, a ready Facebook interstitial is shown first, otherwise a ready AdMob one,
 * and the next screen opens from that ad's close callback; if neither is ready it opens at once.
 * Choosing "no" ends the survey and restarts the task at UlbSelectionActivity. The shared handler
 * holds the delayed show calls, and onDestroy clears it.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.google.android.gms.ads.InterstitialAd;

public class InitialQuestionsActivity extends AppCompatActivity {
    private RadioGroup radioGroup;
    private RadioButton yes;
    private RadioButton no;
    Button next;
    NativeAd nativeAd;
    ProgressDialog progressDialog;
    public com.facebook.ads.InterstitialAd fbfull;

    InterstitialAd admobfull;
    EditText age;
    Dialog dialog;
    /**
     * Created here rather than read from an Intent, so this screen starts each feedback record and
     * hands it on as the FEEDBACK_DATA extra.
     */
    CitizenFeedback citizenFeedback = new CitizenFeedback();
    /**
     * Built while the activity is constructed on the main thread, so the posted Runnables run on
     * the UI thread, where the dialog and ads may be touched.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_questions);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading");
        // Both interstitials start loading at creation so that isAdLoaded()/isLoaded() may already
        // be true when Next is tapped; a load still in progress just falls through to the next
        // branch.
        fbfull = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        fbfull.loadAd();
        admobfull = new InterstitialAd(this);
        admobfull.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        AdRequest admobfullRequest = new AdRequest.Builder().build();
        admobfull.loadAd(admobfullRequest);

        /* Admob Banner Ad */
        final AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // The background and 5-pixel padding are applied only after an ad has loaded, so an empty
        // banner slot keeps its plain look.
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
        // BannerAdd and NativeAdd fill the Facebook and Google containers; both containers must
        // exist in this layout or the lookups fail.
        new BannerAdd().loadbannerad(getApplicationContext(),findViewById(R.id.banner_container),findViewById(R.id.adView));
        new NativeAdd().loadnative(InitialQuestionsActivity.this,findViewById(R.id.facebook_native_lay),findViewById(R.id.google_native_lay));


        // Runs after setContentView because every findViewById in it needs the inflated layout.
        configureViews();
    }

    private void configureViews() {
        age = findViewById(R.id.respondent_age);
        next = findViewById(R.id.next);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The trimmed age is stored before validation, but an empty value never leaves
                // this screen because the empty branch does not navigate.
                citizenFeedback.setAge(age.getText().toString().trim());
                // Whitespace-only input counts as empty: "   " trims to "" with length 0.
                if(age.getText().toString().trim().length() == 0){
                    Toast.makeText(InitialQuestionsActivity.this, "Edittext is null", Toast.LENGTH_SHORT).show();
                }
                else if (fbfull.isAdLoaded()){
                    Log.e("Load Ad","Facebook");
                    progressDialog.show();
                    // A new listener is set on each tap and replaces any earlier one on fbfull.
                    fbfull.setAdListener(new InterstitialAdListener() {
                        private Intent intent;

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Navigation waits for the dismissal, so the next screen never opens
                            // beneath a showing ad; finish() is not called, so this activity stays
                            // on the back stack.
                            intent = new Intent(InitialQuestionsActivity.this, RespondentInfoActivity.class);
                            intent.putExtra(GlobalDataManager.FEEDBACK_DATA, citizenFeedback);
                            startActivity(intent);
                            // Starts a fresh load so an ad can be ready if the user comes back and
                            // taps Next again.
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
                    // The progress dialog stays up for 1500 ms, then closes just before show();
                    // onDestroy drops this Runnable if the screen goes first.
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
                            // Same hand-off as the Facebook path: the record is sent only after
                            // the AdMob ad closes.
                            intent = new Intent(InitialQuestionsActivity.this, RespondentInfoActivity.class);
                            intent.putExtra(GlobalDataManager.FEEDBACK_DATA, citizenFeedback);
                            startActivity(intent);
                            // An AdMob interstitial is used once, so a new request is built for
                            // the next tap.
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
                    // With no ad ready, the user moves straight on with no delay or dialog.
                    Log.e("Load Ad","No");
                    Intent intent = new Intent(InitialQuestionsActivity.this, RespondentInfoActivity.class);
                    intent.putExtra(GlobalDataManager.FEEDBACK_DATA, citizenFeedback);
                    startActivity(intent);
                }

            }
        });

        radioGroup = findViewById(R.id.myRadioGroup);
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
    }

    /**
     * Only the "no" id reacts; selecting "yes" changes nothing, and the user continues through the
     * age field and Next.
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = (group, checkedId) -> {
        if (checkedId == R.id.no) {
            showTerminatedAlert();
        }
    };

    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK finishes this screen and
     * starts UlbSelectionActivity with NEW_TASK|CLEAR_TASK, which empties the whole task so back
     * cannot return into the survey.
     */
    private void showTerminatedAlert() {
        new AlertDialog.Builder(this).setMessage("Survey terminated. Thank You.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, id) -> {
                    dialog.dismiss();
                    finish();
                    Intent intent = new Intent(InitialQuestionsActivity.this, UlbSelectionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }).create().show();
    }

    @Override
    protected void onDestroy() {
        // A pending interstitial show must not outlive the screen, nor the ads hold it.
        handler.removeCallbacksAndMessages(null);
        // Runs after the handler is cleared, so no queued show() can reach an ad once it is
        // destroyed.
        fbfull.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back just closes this screen and returns to the activity below it in the task.
        finish();
    }
}
