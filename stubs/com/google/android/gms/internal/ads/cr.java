// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// the MediationInterstitialListener implementation (obfuscated name cr).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class cr implements MediationInterstitialListener {
    public boolean opened;
    public boolean closed;

    /** Ad closed. */
    public void g() {
        closed = true;
    }

    /** Ad opened. */
    public void t() {
        opened = true;
    }
}
