// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// InterstitialAdLoadCallback; the interstitial ad is com.google.android.gms.internal.ads.ba.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.internal.ads.ba;

import r1.l_2;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(ba interstitialAd) {
    }

    public void onAdFailedToLoad(l_2 loadError) {
    }
}
