/*
 * Handles taps on game rows in three modes chosen by the integer action. The first mode adds a
 * game to a combo: it copies a Game into a new GamesData row and passes it to the combo view
 * model. The second opens the stats screen with the game's url, then shows an interstitial ad. The
 * third deletes a GamesData through the view model, drops it from the ComboAdapter's list and
 * recomputes the combo odds from the games that remain.
 */
package app.games.ui

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.ads.AdManager
import com.solveto.under15tips.Game
import com.solveto.under15tips.MainActivity
import com.solveto.under15tips.database.data.GamesData
import com.solveto.under15tips.ui.AddComboActivity
import com.solveto.under15tips.ui.OldGamesActivity
import com.solveto.under15tips.ui.StatsActivity
import com.solveto.under15tips.ui.ViewCustomComboActivity

class GameClickListener(val action: Int, val instance: Any, val data: Any): View.OnClickListener {

    override fun onClick(view: View) {
        // The action picks the argument types: 0 takes a GamesAdapter and Game, 1 a
        // GamesListAdapter and Game, anything else a GamesData instance and ComboAdapter
        // as data.
        when (action) {
            0 -> {
                val adapter = instance as GamesAdapter
                val game = data as Game
                Toast.makeText(adapter.context, "Game Added", Toast.LENGTH_SHORT).show()
                // Every Game field shown is copied into the new row, with 0 passed as the leading
                // argument.
                val gamesData = GamesData(
                    0, game.gameId, game.home, game.away, game.country,
                    game.result, game.startDate, game.tip, game.odds, game.url,
                    game.isWon, game.isUpdated, game.dateAdded, game.tableName
                )
                AddComboActivity.comboViewModel.insertGame(gamesData)
            }
            1 -> {
                val adapter = instance as GamesListAdapter
                val intent = Intent(
                    adapter.activity as OldGamesActivity,
                    StatsActivity::class.java
                )
                intent.putExtra("link", (data as Game).url)
                (adapter.activity as OldGamesActivity).startActivity(intent)
                // The ad is requested after startActivity, using the interstitial held statically
                // on MainActivity.
                AdManager.showInterstitial(MainActivity.interstitialAd , adapter.activity as OldGamesActivity)
            }
            else -> {
                val adapter = data as ComboAdapter
                val gamesData = instance as GamesData
                // The delete goes to the view model before the local list is touched, so it
                // happens even when the item is not found in the adapter.
                ViewCustomComboActivity.viewModel.deleteGame(gamesData)

                // Remove item from adapter's list
                val itemIndex = adapter.items.indexOf(gamesData)
                // indexOf compares with equals. A result of -1 skips every removal and
                // notification, but the toast below still shows.
                if (itemIndex != -1) {
                    adapter.items.removeAt(itemIndex)
                    adapter.notifyItemRemoved(itemIndex)
                    
                    // Notify that the positions of subsequent items have changed
                    if (itemIndex < adapter.items.size) {
                        // Example: after removing index 2, a list now holding 5 items rebinds
                        // positions 2 to 4, a count of 3.
                        adapter.notifyItemRangeChanged(itemIndex, adapter.items.size - itemIndex)
                    }
                    
                    // Update odds
                    adapter.activity?.let { act ->
                        val games = adapter.items.filterIsInstance<GamesData>()
                        // Odds are recomputed only when the adapter has an activity, and only from
                        // the GamesData entries left.
                        act.updateComboOdds(games)
                    }
                }

                Toast.makeText(adapter.context, "Game Removed", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
