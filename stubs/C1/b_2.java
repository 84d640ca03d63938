// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// AppOpenAd.AppOpenAdLoadCallback (obfuscated name C1.b_2).
package C1;

import r1.l_2;

public abstract class b_2 {
    /** Failed to load. */
    public void b(l_2 loadError) {
    }

    /** Loaded; the argument is the app-open ad (com.google.android.gms.internal.ads.d6). */
    public void d(Object ad) {
    }
}
