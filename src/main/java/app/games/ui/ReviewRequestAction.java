package app.games.ui;

import com.solveto.under15tips.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Asks the Play review client for review info and, on success, hands it to
 * ReviewConfirmationHandler.
 */
public final class ReviewRequestAction implements kotlin.jvm.functions.Function0<Object> {
    public final MainActivity activity;
    public final MainActivity parentActivity;

    public ReviewRequestAction(MainActivity activity, MainActivity parentActivity) {
        this.activity = activity;
        this.parentActivity = parentActivity;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;

        // Request in-app review; without a usable Play Store the task fails and nothing follows.
        Task<ReviewInfo> reviewInfoTask = ((ReviewManager) activity.reviewManager.getValue()).requestReviewFlow();

        MainActivity result = this.parentActivity;
        ReviewConfirmationHandler handler = new ReviewConfirmationHandler(activity, result);
        // Only success is observed; a failed task ends silently.
        reviewInfoTask.addOnSuccessListener(handler::invoke);

        return kotlin.Unit.INSTANCE;
    }
}
