// Stand-in for the ad SDK of com.ngsat.zboxe285343, which no registry serves: it shows no ad.
package com.ngsat.zboxe285343;

import android.app.Activity;

/**
 * The SDK's entry point for one activity. It never holds a cached ad.
 */
public class Main {

    public Main(Activity activity) {
    }

    public void showCachedAd(AdConfig.AdType adType) {
        throw new IllegalStateException("No cached ad");
    }

    public void startInterstitialAd(AdConfig.AdType adType) {
    }

    public void start360BannerAd(Activity activity) {
    }
}
