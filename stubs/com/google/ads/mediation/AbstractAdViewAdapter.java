// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// AbstractAdViewAdapter, the SDK's mediation adapter base (type only).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
