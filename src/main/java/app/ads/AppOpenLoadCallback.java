/*
 * Receives the outcome of an app-open ad load. On success it writes the loaded ad into the
 * appOpenAd field of the AppOpenManager passed at construction.
 */
package app.ads;

import com.solveto.under15tips.utilities.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        this.appOpenManager.appOpenAd = ad;
    }
}
