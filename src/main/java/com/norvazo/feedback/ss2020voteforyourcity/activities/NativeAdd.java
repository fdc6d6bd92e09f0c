/*
 * Loads a Facebook Audience Network native ad and falls back to an AdMob unified native ad only
 * when Facebook reports an error. loadnative registers its listener before calling loadAd, so the
 * callbacks decide which slot is filled: a loaded Facebook ad goes into the Facebook layout, and
 * an error hands over to loadGoogleNative, which fills the Google layout.
 */
package com.norvazo.feedback.ss2020voteforyourcity.activities;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Loads a Facebook native ad into a screen's Facebook slot; when Facebook reports an error, a
 * Google native ad goes into the Google slot instead.
 */
public class NativeAdd {

    public void loadnative(final Activity activity, final NativeAdLayout facebookLayout, final LinearLayout googleLayout) {
        // The same nativeAd instance is captured by the listener, because onAdLoaded renders it
        // and not the callback's ad argument.
        final NativeAd nativeAd = new NativeAd(activity, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Ad Error", "Facebook - Native");
                // The Google request is made from this callback alone, so it starts only after
                // Facebook has failed.
                loadGoogleNative(activity, googleLayout);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // render builds the ad's complete view from the loaded nativeAd; the view is
                // attached only here, so the Facebook slot stays empty until a load succeeds.
                facebookLayout.addView(NativeAdView.render(activity, nativeAd));
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    private void loadGoogleNative(final Activity activity, final LinearLayout googleLayout) {
        AdLoader adLoader = new AdLoader.Builder(activity, "YOUR_ADMOB_NATIVE_AD_UNIT_ID")
                .forUnifiedNativeAd(unifiedNativeAd -> {
                    // Builds a minimal ad view whose only asset is a headline TextView filled from
                    // the loaded ad.
                    UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                    TextView headline = new TextView(activity);
                    headline.setText(unifiedNativeAd.getHeadline());
                    adView.addView(headline);
                    adView.setHeadlineView(headline);
                    // setNativeAd comes after setHeadlineView so that the headline is among the
                    // asset views registered for the ad.
                    adView.setNativeAd(unifiedNativeAd);
                    googleLayout.addView(adView);
                }).build();
        // The empty AdRequest carries no extra targeting; a view reaches googleLayout only through
        // the success callback above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
