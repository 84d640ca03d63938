package app.ads;

import com.solveto.under15tips.utilities.AppOpenManager;
import com.google.android.gms.internal.ads.d6;

import java.util.Date;

import C1.b_2;
import r1.l_2;

/**
 * Keeps a loaded app-open ad on the manager; a load failure leaves the previous ad as it is.
 */
public final class AppOpenLoadCallback extends b_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override // C1.b_2
    public final void b(l_2 loadError) {
    }

    @Override // C1.b_2
    public final void d(Object obj) {
        // The loaded object must be a d6, or this cast throws.
        d6 ad = (d6) obj;
        this.appOpenManager.appOpenAd = ad;
        new Date().getTime();
    }
}
