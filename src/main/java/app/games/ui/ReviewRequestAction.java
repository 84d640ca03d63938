package app.games.ui;

import android.util.Log;

import com.solveto.under15tips.MainActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.ba;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;

/**
 * Asks the Play review client for review info and, on success, hands it to
 * ReviewConfirmationHandler.
 */
public final class ReviewRequestAction implements N3.a_2 {
    public final MainActivity activity;
    public final MainActivity parentActivity;

    public ReviewRequestAction(MainActivity activity, MainActivity parentActivity) {
        this.activity = activity;
        this.parentActivity = parentActivity;
    }

    @Override
    public final Object invoke() {
        ba interstitialAd = MainActivity.adManager;
        MainActivity activity = this.activity;

        // Get the review client
        O2.h_2 reviewClient = ((O2.e_2) activity.presenter.getValue()).a;

        // Request in-app review
        Object[] logArgs = {reviewClient.b};
        B1.g logger = O2.h_2.c;
        logger.e("requestInAppReview (%s)", logArgs);
        P2.k_2 service = reviewClient.a;
        Task reviewInfoTask;
        // A null service means no usable Play Store, so the task fails immediately instead of
        // being posted.
        if (service == null) {
            // No usable Play Store: fail with error code -1
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore",
                        B1.g.g(logger.a, "Play Store app is either not installed or not the official version", noArgs));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap errorNames = Q2.a_2.a;
            Integer errorKey = -1;
            // With no name for key -1 the message ends in an empty reason, for example "Review
            // Error(-1): ".
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !errorNames.containsKey(errorKey) ? ""
                    : (String) errorNames.get(errorKey)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) Q2.a_2.b.get(errorKey) + ")");
            Status status = new Status(-1, message, null, null);
            reviewInfoTask = Tasks.forException(new O2.a_2(status));
        } else {
            TaskCompletionSource completionSource = new TaskCompletionSource<>();
            O2.f_2 request = new O2.f_2(reviewClient, completionSource, completionSource);
            P2.h_2 postedRequest = new P2.h_2(service, completionSource, completionSource, request);
            // The request runs on the service's own handler, and the task completes from there,
            // not on this thread.
            service.a().post(postedRequest);
            reviewInfoTask = completionSource.getTask();
        }

        MainActivity result = this.parentActivity;
        ReviewConfirmationHandler handler = new ReviewConfirmationHandler(activity, result);
        // Only success is observed; a failed task, including the -1 case above, ends silently.
        reviewInfoTask.addOnSuccessListener(new L2.l_2(1, handler));

        return B3.j_2.a;
    }
}
