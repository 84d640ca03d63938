package app.games.ui;

import android.content.Intent;
import android.os.Handler;

import com.solveto.under15tips.MainActivity;
import com.google.android.gms.internal.ads.ba;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

/**
 * Launches the review dialog only when the review info is not already confirmed.
 */
public final class ReviewConfirmationHandler implements N3.l_2 {
    public final MainActivity activity;
    public final MainActivity parentActivity;

    public ReviewConfirmationHandler(MainActivity activity, MainActivity parentActivity) {
        this.activity = activity;
        this.parentActivity = parentActivity;
    }

    @Override
    public final Object invoke(Object result) {
        O2.b_2 reviewInfo = (O2.b_2) result;
        ba interstitialAd = MainActivity.adManager;

        O2.e_2 reviewManager = (O2.e_2) this.activity.presenter.getValue();

        O2.c_2 confirmation = (O2.c_2) reviewInfo;
        // When already confirmed, no dialog is shown and the resulting task is discarded.
        if (confirmation.b) {
            // Already confirmed
            Tasks.forResult(null);
        } else {
            // Start the dialog wrapper activity
            Intent intent = new Intent(parentActivity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", confirmation.a);
            intent.putExtra("window_flags",
                parentActivity.getWindow().getDecorView().getWindowSystemUiVisibility());

            TaskCompletionSource completionSource = new TaskCompletionSource<>();
            Handler handler = reviewManager.b;
            // The receiver posts its result through the manager's handler into completionSource,
            // whose task is not observed here.
            intent.putExtra("result_receiver", new O2.d(handler, completionSource));
            parentActivity.startActivity(intent);
            completionSource.getTask();
        }

        return B3.j_2.a;
    }
}
