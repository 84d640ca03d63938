/*
 * Holds one news message row inflated from item_messages, with title, summary and source text
 * views. As a click listener it opens the clicked message's url with an ACTION_VIEW intent started
 * from the adapter's activity.
 */
package app.news.holders

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.games.ui.GamesListAdapter
import com.solveto.under15tips.R
import com.solveto.under15tips.newsfeature.NewsActivity
import com.solveto.under15tips.newsfeature.model.Message

/**
 * The inflater must be non-null; the !! throws otherwise.
 */
class NewsMessageViewHolder(
    val adapter: GamesListAdapter,
    inflater: LayoutInflater?,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    inflater!!.inflate(
        R.layout.item_messages,
        parent, false
    )
), View.OnClickListener {

    val titleView: TextView = itemView.findViewById(R.id.newsTitle)
    val summaryView: TextView = itemView.findViewById(R.id.newsSummary)
    val sourceView: TextView = itemView.findViewById(R.id.newsSource)

    override fun onClick(v: View?) {
        val item = adapter.items?.get(adapterPosition) as Message
        // Any failure in parsing, casting the activity or starting it, such as no app handling the
        // url, is swallowed, so the click does nothing.
        try {
            val uri = Uri.parse(item.url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            (adapter.activity as NewsActivity)
                .startActivity(intent)
        } catch (unused: Exception) {

        }
    }
}
