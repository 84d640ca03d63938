// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// MediationInterstitialListener (type only).
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
}
