package app.games.ui;

import com.solveto.under15tips.MainActivity;
import com.google.android.gms.internal.ads.ba;

// Callback that ignores its result
public final class ReviewResultListener implements v1.b_2 {
    /**
     * The status argument is never read, so every review outcome is handled the same way.
     */
    @Override
    public final void a(v1.a_2 status) {
        ba interstitialAd = MainActivity.adManager;
    }
}
