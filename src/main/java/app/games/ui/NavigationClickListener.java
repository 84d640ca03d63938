/*
 * Starts one of three screens from activity based on actionType, then shows the shared
 * interstitial. 0 opens OldGamesActivity with extras asking for old tips, 1 opens
 * AddComboActivity, and any other value opens ViewCustomComboActivity. Unlike ActionClickListener,
 * each click builds a fresh Intent, so no extras carry over between clicks.
 */
package app.games.ui;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.solveto.under15tips.MainActivity;
import com.solveto.under15tips.R;
import com.solveto.under15tips.ui.AddComboActivity;
import com.solveto.under15tips.ui.OldGamesActivity;
import com.solveto.under15tips.ui.ViewCustomComboActivity;

// Click listener that opens another screen
public final class NavigationClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int actionType;

    public NavigationClickListener(MainActivity activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (actionType) {
            case 0: // Old Tips
                intent = new Intent(activity, OldGamesActivity.class);
                // These are the same five keys ActionClickListener writes, here with getold as the
                // only true flag.
                intent.putExtra("action", "oldget");
                intent.putExtra("title", activity.getString(R.string.old_tips));
                intent.putExtra("gettoday", false);
                intent.putExtra("getold", true);
                intent.putExtra("getpremium", false);
                activity.startActivity(intent);
                AdManager.showInterstitial(MainActivity.interstitialAd, activity);
                break;
            case 1: // Add Combo
                // Neither combo screen receives any extras.
                intent = new Intent(activity, AddComboActivity.class);
                activity.startActivity(intent);
                AdManager.showInterstitial(MainActivity.interstitialAd, activity);
                break;
            // Every value other than 0 and 1, negatives included, ends up here.
            default: // View Combo
                intent = new Intent(activity, ViewCustomComboActivity.class);
                activity.startActivity(intent);
                AdManager.showInterstitial(MainActivity.interstitialAd, activity);
                break;
        }
    }
}
