// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
