package app.newsfeed

import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.games.ui.GamesListAdapter
import com.solveto.under15tips.newsfeature.NewsActivity

class NewsListObserver(
    private val loadProgress: ProgressBar,
    private val emptyText: TextView,
    private val adapter: GamesListAdapter
): Observer<List<Any>> {

    override fun onChanged(list: List<Any>) {
        val initialState = NewsActivity.INITIAL_STATE
        // 8 is View.GONE, so loading ends on every update, even an empty one.
        loadProgress.setVisibility(8)
        Log.d("gamess", list.size.toString())
        if (list.isEmpty()) {
            // 0 is View.VISIBLE.
            emptyText.setVisibility(0)
        } else emptyText.setVisibility(8)
        adapter.items = list
        adapter.notifyDataSetChanged()
    }
}
