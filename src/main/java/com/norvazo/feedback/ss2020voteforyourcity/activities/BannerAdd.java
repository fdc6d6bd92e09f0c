package com.norvazo.feedback.ss2020voteforyourcity.activities;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;

/**
 * Puts a Facebook banner into a screen's banner container. The screen loads its AdMob banner
 * itself; only one of the two stays in view.
 */
public class BannerAdd {

    public void loadbannerad(Context context, final NativeAdLayout bannerContainer, final AdView adMobBanner) {
        // Ad view size is the 50-dp-high banner.
        com.facebook.ads.AdView facebookBanner = new com.facebook.ads.AdView(context, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The view joins the container before loading, so it is already in place when an ad
        // arrives.
        bannerContainer.addView(facebookBanner);
        facebookBanner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The AdMob banner stays when Facebook has none.
                Log.e("Ad Error", "Facebook - Banner");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Facebook filled the slot, so the AdMob banner is hidden and only one banner
                // stays in view.
                adMobBanner.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Called after the listener is set, so no load result is missed.
        facebookBanner.loadAd();
    }
}
