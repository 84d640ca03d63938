// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk), not the
// real SDK: AudienceNetworkAds and its InitSettingsBuilder. initialize only records that it ran.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static class InitSettingsBuilder {
        public void initialize() {
            initialized = true;
        }
    }
}
