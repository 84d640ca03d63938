/*
 * Creates the app-open ad manager once, when the process starts.
 */
package com.solveto.under15tips

import android.app.Application
import com.solveto.under15tips.utilities.AppOpenManager

class TipsApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppOpenManager(this)
    }
}
