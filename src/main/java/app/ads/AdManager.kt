package app.ads

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.solveto.under15tips.MainActivity

/**
 * Loads and shows the interstitial kept in [MainActivity.interstitialAd], and builds banners.
 */
object AdManager {
    /** Google's public test ad units. */
    const val INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712"
    const val BANNER_ID = "ca-app-pub-3940256099942544/6300978111"

    /**
     * Starts loading; the loaded ad lands in [MainActivity.interstitialAd] later, so the value returned
     * is the one held now.
     */
    @JvmStatic
    fun loadInterstitial(activity: Activity): InterstitialAd? {
        InterstitialAd.load(activity, INTERSTITIAL_ID, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                MainActivity.interstitialAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Clearing the stored ad means a later show starts a new load instead of reusing
                // an old ad.
                MainActivity.interstitialAd = null
            }
        })
        // This is usually the ad from an earlier load, or null on the first call.
        return MainActivity.interstitialAd
    }

    /** Shows the ad over [activity], or starts loading one when none is ready. */
    @JvmStatic
    fun showInterstitial(ad: InterstitialAd?, activity: Activity) {
        // A null ad is never shown; the loaded ad must be passed in on a later call.
        if (ad == null) {
            loadInterstitial(activity)
            return
        }
        // The callback is attached before show so it is in place when the ad opens.
        ad.setFullScreenContentCallback(FullScreenAdCallback(0, activity))
        ad.show(activity)
    }

    @JvmStatic
    fun createBannerAd(activity: Activity): View {
        val adView = AdView(activity)
        // AdView needs both the size and the unit id set before loadAd.
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(BANNER_ID)
        adView.loadAd(AdRequest.Builder().build())
        return adView
    }
}
