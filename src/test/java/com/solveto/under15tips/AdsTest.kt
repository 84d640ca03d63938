/*
 * Robolectric tests of the ad flow: interstitial preload, show and reload; loading on demand from
 * a card; the banner in TodayActivity; and the app-open ad on return. The ad state lives in
 * statics on MainActivity and AppOpenManager, so reset() clears both before each test.
 */
package com.solveto.under15tips

import android.content.Intent
import android.widget.LinearLayout
import app.ads.FullScreenAdCallback
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdView
import com.solveto.under15tips.ui.TodayActivity
import com.solveto.under15tips.utilities.AppOpenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Before
    fun reset() {
        MainActivity.interstitialAd = null
        AppOpenManager.isShowingAd = false
    }

    @Test
    fun interstitialIsPreloadedShownOnACardAndReloadedAfterDismissal() {
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        // Idling lets the load started during setup deliver its ad into
        // MainActivity.interstitialAd.
        ShadowLooper.idleMainLooper()
        val ad = MainActivity.interstitialAd!!
        assertTrue(AudienceNetworkAds.isInitialized(activity))

        activity.findViewById<android.view.View>(R.id.openBTBtn).performClick()
        assertTrue(ad.isShown)
        val callback = ad.fullScreenContentCallback as FullScreenAdCallback
        // Kind 0 is the callback that showInterstitial attaches.
        assertEquals(0, callback.kind)

        // Dismissal clears the stored ad at once. The reload lands only after the looper idles,
        // and it is a different instance.
        callback.onAdDismissedFullScreenContent()
        assertNull(MainActivity.interstitialAd)
        ShadowLooper.idleMainLooper()
        assertNotSame(ad, MainActivity.interstitialAd)
        assertNotNull(MainActivity.interstitialAd)

        // The failure path on the same callback also clears the ad. With no idle afterwards, no
        // reload is seen.
        callback.onAdFailedToShowFullScreenContent(AdError(1, "failed", "test"))
        assertNull(MainActivity.interstitialAd)
    }

    @Test
    fun cardWithoutLoadedAdStartsLoadingOne() {
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        // Clearing the preloaded ad sends the click through showInterstitial's null branch, which
        // only starts a load.
        MainActivity.interstitialAd = null
        activity.findViewById<android.view.View>(R.id.openVinerBBtn).performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(MainActivity.interstitialAd)
    }

    @Test
    fun bannerGoesUnderTheList() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TodayActivity::class.java)
        val activity = Robolectric.buildActivity(TodayActivity::class.java, intent).setup().get()
        val banner = activity.findViewById<LinearLayout>(R.id.bannerLayout).getChildAt(0) as AdView
        assertTrue(banner.isLoaded)
    }

    @Test
    fun appOpenAdShowsOnReturnAndReloadsAfterDismissal() {
        // The one that TipsApplication starts.
        val callbacks = android.app.Application::class.java.getDeclaredField("mActivityLifecycleCallbacks")
            .apply { isAccessible = true }.get(RuntimeEnvironment.getApplication()) as List<*>
        // The application keeps no reference to the manager, so reflection finds it among the
        // registered lifecycle callbacks.
        val manager = callbacks.filterIsInstance<AppOpenManager>().single()
        ShadowLooper.idleMainLooper()
        val ad = manager.appOpenAd!!
        // The first started activity takes the count from zero to one, which is what shows the
        // loaded ad.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(ad.isShown)
        assertTrue(AppOpenManager.isShowingAd)

        (ad.fullScreenContentCallback as FullScreenAdCallback).onAdDismissedFullScreenContent()
        // Dismissal lowers the flag and clears the ad. A fresh ad arrives only after the next
        // idle.
        assertFalse(AppOpenManager.isShowingAd)
        assertNull(manager.appOpenAd)
        ShadowLooper.idleMainLooper()
        assertNotNull(manager.appOpenAd)
    }
}
