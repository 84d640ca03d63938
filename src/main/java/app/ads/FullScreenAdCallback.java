/*
 * Reacts to full-screen ad events by clearing shared ad state and starting the next load. For
 * interstitials it clears the static MainActivity.interstitialAd and asks AdManager to load
 * another for the held Activity. For app-open ads it clears the manager's ad, sets the static
 * AppOpenManager.isShowingAd flag while the ad is up, and reloads it. Each branch casts target to
 * the type its kind expects, so a target that does not match kind throws ClassCastException.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.solveto.under15tips.MainActivity;
import com.solveto.under15tips.utilities.AppOpenManager;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.internal.ads.cr;

/**
 * One callback class serves three ad flows chosen by kind: 0 is the interstitial, 1 the app-open
 * ad, and any other value forwards to the held listener cast to cr.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object target;

    /**
     * This constructor fixes kind at 2, so every event goes to the default branch.
     */
    public FullScreenAdCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener holder) {
        this.kind = 2;
        this.target = holder;
    }

    public FullScreenAdCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                Log.d("ADMOB_ADS", "Ad was dismissed.");
                // The field is cleared before the reload so the dismissed ad is no longer held as
                // the current one.
                MainActivity.interstitialAd = null;
                Activity activity = (Activity) target;
                AdManager.loadInterstitial(activity);
                return;
            case 1:
                AppOpenManager appOpenManager = (AppOpenManager) target;
                appOpenManager.appOpenAd = null;
                // The flag is static and shared by every manager. It is set in
                // onAdShowedFullScreenContent and cleared here.
                AppOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                return;
            default:
                ((cr) ((MediationInterstitialListener) target)).g();
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only interstitials handle a failure to show. No reload is requested, so interstitialAd
        // stays null until another load sets it.
        if (kind != 0) {
            return;
        }
        Log.d("ADMOB_ADS", "Ad failed to show.");
        MainActivity.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                Log.d("ADMOB_ADS", "Ad showed fullscreen content.");
                return;
            case 1:
                // For an app-open ad, this marks that an ad is on screen until
                // onAdDismissedFullScreenContent clears the flag.
                AppOpenManager.isShowingAd = true;
                return;
            default:
                ((cr) ((MediationInterstitialListener) target)).t();
                return;
        }
    }
}
