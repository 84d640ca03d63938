/*
 * On each observed list, hides the progress bar and shows the empty text only when the list is
 * empty. It then gives the list to the adapter and redraws every row.
 */
package app.newsfeed

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.games.ui.GamesListAdapter

class NewsListObserver(
    private val loadProgress: ProgressBar,
    private val emptyText: TextView,
    private val adapter: GamesListAdapter
): Observer<List<Any>> {

    override fun onChanged(list: List<Any>) {
        // Loading ends on every update, even an empty one.
        loadProgress.setVisibility(View.GONE)
        Log.d("gamess", list.size.toString())
        if (list.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE)
        } else emptyText.setVisibility(View.GONE)
        // The list is stored as given, not copied.
        adapter.items = list
        adapter.notifyDataSetChanged()
    }
}
