/*
 * Registers itself for activity lifecycle callbacks and starts loading an app-open ad when
 * constructed; AppOpenLoadCallback receives the load result. A count of started activities marks a
 * return from the background: the ad shows only when that count leaves zero, an ad is held, and
 * isShowingAd is false.
 */
package com.solveto.under15tips.utilities

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ads.AppOpenLoadCallback
import app.ads.FullScreenAdCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Keeps an app-open ad loaded and shows it when the app comes back to the foreground.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks {
    @JvmField var appOpenAd: AppOpenAd? = null
    private var startedActivities = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
        loadAd()
    }

    fun loadAd() {
        AppOpenAd.load(application, APP_OPEN_ID, AdRequest.Builder().build(), AppOpenLoadCallback(this))
    }

    override fun onActivityStarted(activity: Activity) {
        val ad = appOpenAd
        // The post-increment compares the old value. Going from 0 to 1 shows the ad, but a second
        // activity starting over the first sees 1 and does not. The count rises either way, so it
        // stays balanced with onActivityStopped.
        if (startedActivities++ == 0 && ad != null && !isShowingAd) {
            ad.setFullScreenContentCallback(FullScreenAdCallback(1, this))
            ad.show(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /** Google's public test ad unit. */
        const val APP_OPEN_ID = "ca-app-pub-3940256099942544/9257395921"

        @JvmField var isShowingAd = false
    }
}
