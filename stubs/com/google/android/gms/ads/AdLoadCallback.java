// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// AdLoadCallback, the base of the load callbacks.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadError) {
    }
}
