/*
 * Function0 that, when invoked, creates the Play in-app review manager from the activity's
 * context.
 */
package app.games.ui;

import android.content.Context;

import com.solveto.under15tips.MainActivity;

public final class ReviewManagerFactory implements kotlin.jvm.functions.Function0<Object> {
    public final MainActivity activity;

    public ReviewManagerFactory(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Context context = activity.getApplicationContext();
        // Falls back to the activity itself when getApplicationContext returns null.
        Context applicationContext = context != null ? context : activity;
        return com.google.android.play.core.review.ReviewManagerFactory.create(applicationContext);
    }
}
