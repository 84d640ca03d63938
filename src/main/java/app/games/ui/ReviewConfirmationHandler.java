package app.games.ui;

import com.solveto.under15tips.MainActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Launches the review dialog for the review info that ReviewRequestAction obtained.
 */
public final class ReviewConfirmationHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    public final MainActivity activity;
    public final MainActivity parentActivity;

    public ReviewConfirmationHandler(MainActivity activity, MainActivity parentActivity) {
        this.activity = activity;
        this.parentActivity = parentActivity;
    }

    @Override
    public final Object invoke(Object result) {
        ReviewInfo reviewInfo = (ReviewInfo) result;
        ReviewManager reviewManager = (ReviewManager) this.activity.reviewManager.getValue();
        // The review library shows the dialog over parentActivity; the resulting task is not
        // observed here.
        reviewManager.launchReviewFlow(parentActivity, reviewInfo);

        return kotlin.Unit.INSTANCE;
    }
}
