package app.sdk

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

/**
 * Nothing waits for AppLovin; the result is only logged.
 */
class SdkInitListener(val kind: Int) : AppLovinSdk.SdkInitializationListener {
    /**
     * Only logs the event; no other code here waits on it.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        android.util.Log.d("AppLovin", "SDK initialized")
    }
}
