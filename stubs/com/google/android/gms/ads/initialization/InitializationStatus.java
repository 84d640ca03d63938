// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// InitializationStatus.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
