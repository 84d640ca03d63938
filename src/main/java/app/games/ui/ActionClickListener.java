/*
 * Fills the given intent with extras that select either today's tips or premium tips, starts it
 * from activity, then shows the interstitial held in MainActivity.interstitialAd. actionType 0
 * picks today's tips and any other value picks premium. The three boolean flags are set so that
 * exactly one of them is true.
 */
package app.games.ui;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.solveto.under15tips.MainActivity;
import com.solveto.under15tips.R;

// Click listener that opens a tips list
public final class ActionClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Intent intent;
    public final int actionType;

    public ActionClickListener(Intent intent, MainActivity activity, int actionType) {
        this.activity = activity;
        this.intent = intent;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: // Today's Tips
                // The same Intent object is reused on every click, so both branches write all five
                // extras, overwriting whatever the other branch left.
                intent.putExtra("action", "normalget");
                intent.putExtra("title", activity.getString(R.string.today_tips));
                intent.putExtra("gettoday", true);
                intent.putExtra("getold", false);
                intent.putExtra("getpremium", false);
                activity.startActivity(intent);
                // The ad is requested only after startActivity, so the tips screen launch comes
                // first.
                AdManager.showInterstitial(MainActivity.interstitialAd, activity);
                break;
            default: // Premium Tips
                intent.putExtra("action", "getpremium");
                intent.putExtra("title", activity.getString(R.string.premium_tips));
                intent.putExtra("gettoday", false);
                intent.putExtra("getold", false);
                intent.putExtra("getpremium", true);
                activity.startActivity(intent);
                AdManager.showInterstitial(MainActivity.interstitialAd, activity);
                break;
        }
    }
}
