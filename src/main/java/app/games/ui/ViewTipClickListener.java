/*
 * Opens ViewTipActivity with the clicked Game under the extra "data", started from the adapter's
 * activity. For some positions it then also shows the shared interstitial and logs the click.
 */
package app.games.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.ads.AdManager;

import com.solveto.under15tips.Game;
import com.solveto.under15tips.MainActivity;
import com.solveto.under15tips.ui.TodayActivity;
import com.solveto.under15tips.ui.ViewTipActivity;

// Click listener for view tip
public final class ViewTipClickListener implements View.OnClickListener {

    public final GamesListAdapter owner;
    public final Game game;
    public final int index;

    public ViewTipClickListener(GamesListAdapter adapter, Game game, int index) {
        this.owner = adapter;
        this.game = game;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The cast requires the adapter's activity to be a TodayActivity; any other type throws
        // ClassCastException before anything is started.
        TodayActivity activity = (TodayActivity) owner.activity;

        Intent intent = new Intent(activity, ViewTipActivity.class);
        intent.putExtra("data", game);
        activity.startActivity(intent);

        // Show an interstitial unless the position is a multiple of three
        if (index % 3 != 0) {
            // Indices 0, 3 and 6 skip both calls, while 1, 2, 4 and 5 show the ad and log it;
            // since -1 % 3 is -1 in Java, negative indices show it too.
            AdManager.showInterstitial(MainActivity.interstitialAd, activity);
            Log.d("VICL", "View tip clicked");
        }
    }
}
