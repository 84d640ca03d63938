package app.games.ui;

import android.content.Context;

import com.solveto.under15tips.MainActivity;
import com.google.android.gms.internal.ads.ba;

/**
 * Lazily builds the review manager used by ReviewRequestAction and ReviewConfirmationHandler.
 */
public final class ReviewManagerFactory implements N3.a_2 {
    public final MainActivity activity;

    public ReviewManagerFactory(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ba interstitialAd = MainActivity.adManager;
        Context context = activity.getApplicationContext();
        // Prefers the application context so the manager does not hold on to the activity, falling
        // back to the activity when it is null.
        Context applicationContext = context != null ? context : activity;
        O2.h_2 manager = new O2.h_2(applicationContext);
        return new O2.e_2(manager);
    }
}
