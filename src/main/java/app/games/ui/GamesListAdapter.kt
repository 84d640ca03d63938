/*
 * One RecyclerView adapter serves three screens, chosen once by type. Type 0 shows games with
 * results on OldGamesActivity, type 1 shows tips on TodayActivity, and any other value shows news
 * Messages on NewsActivity. The type picks the layout and holder class in onCreateViewHolder and
 * the binding in onBindViewHolder, so those two must agree. Both items and activity must match the
 * type, since each is cast to that screen's classes. Taps go to GameClickListener for old games,
 * to ViewTipClickListener for tips, and to the holder itself for news source links.
 */
package app.games.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import com.solveto.under15tips.Game
import com.solveto.under15tips.R
import com.solveto.under15tips.newsfeature.NewsActivity
import com.solveto.under15tips.newsfeature.model.Message
import com.solveto.under15tips.ui.OldGamesActivity
import com.solveto.under15tips.ui.TodayActivity
import app.news.holders.NewsMessageViewHolder

class GamesListAdapter(
    val type: Int,
    @JvmField var activity: AppCompatActivity? = null,
    /** 
     * List<Game> for types 0 and 1,
     * List<Message> otherwise.
     */
    @JvmField var items: List<Any?>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Games are stored without a type check, so this fits types 0 and 1; binding for any other
     * type casts items to Message. The whole list is redrawn.
     */
    fun updateGames(data: List<Game>) {
        items = data
        notifyDataSetChanged()
    }

    /**
     * All three branches return the same size. items must be non-null by the time RecyclerView
     * asks for a count.
     */
    override fun getItemCount(): Int = when(type) {
        0    -> (items as List<*>).size
        1    -> (items as List<*>).size
        else -> (items as List<*>).size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = when(type) {
        0 -> {
            holder as OldGameViewHolder
        
            val list = items as List<*>
            val game = list[position] as Game

            holder.titleText.text       = game.home
            holder.categoryText.text    = game.away
            holder.dateText.text        = game.startDate
            holder.descriptionText.text = game.country
            holder.authorText.text      = (activity as OldGamesActivity).getString(R.string.n_odd,  game.odds)
            holder.countText.text       = (activity as OldGamesActivity).getString(R.string.game_tips, game.tip)
        
            // isUpdated is compared after toInt, so a value of 1 shows the result. A null or any
            // other value takes the clock branch below.
            if (game.isUpdated?.toInt() == 1) {
                val result = game.result

                holder.resultText.run {
                    text = result
                    visibility = View.VISIBLE
                }

                holder.statusIcon.run {
                    visibility = View.VISIBLE

                    // An isWon of 1 shows the correct icon in the success colour. Any other value,
                    // including null, shows the wrong icon in red.
                    if (game.isWon?.toInt() == 1) {
                        setImageDrawable(
                            (this@GamesListAdapter.activity as OldGamesActivity).resources.getDrawable(R.drawable.svg_correct, null)
                        )
                        holder.resultText.setTextColor(
                            (this@GamesListAdapter.activity as OldGamesActivity).getColor(R.color.success)
                        )
                    } else {
                        setImageDrawable(
                            (this@GamesListAdapter.activity as OldGamesActivity).resources.getDrawable(R.drawable.svg_wrong, null)
                        )
                        holder.resultText.setTextColor(
                            (this@GamesListAdapter.activity as OldGamesActivity).getColor(R.color.colorRedIcon)
                        )
                    }
                }
            } else {
                // A recycled holder may still show a previous game's result, so it is hidden.
                holder.resultText.visibility = View.GONE
                // The clock icon replaces any win or loss icon left on a recycled row.
                holder.statusIcon.setImageDrawable(
                    (activity as OldGamesActivity).resources.getDrawable( R.drawable.svg_clock, null )
                )
            }

            // Tapping the overlay opens this game's stats page through GameClickListener action 1.
            holder.clickTarget.setOnClickListener(
                GameClickListener(1 , this, game )
            )
        }
        1 -> {
            holder as TipViewHolder
        
            val list = items as List<*>
            val game = list[position] as Game

            holder.categoryText.text    = game.home
            holder.authorText.text      = game.away
            holder.titleText.text       = game.startDate
            holder.descriptionText.text = game.country
            holder.countText.text       = (activity as TodayActivity).getString(R.string.n_odd, game.odds)

            // The listener also receives the position as it was at bind time.
            holder.dateText.setOnClickListener(
                ViewTipClickListener(this, game , position)
            )
        }
        else -> {
            holder as NewsMessageViewHolder

            val list = items as List<*>
            val item = list[position] as Message

            // Blank fields are hidden, filled ones shown again on a recycled holder.
            holder.titleView.visibility = if( item.title .isEmpty()) View.GONE else View.VISIBLE
            holder.summaryView.visibility = if( item.message.isEmpty()) View.GONE else View.VISIBLE
            holder.sourceView.visibility = if( item.url.   isEmpty()) View.GONE else View.VISIBLE

            holder.titleView.text      = item.title
            holder.summaryView.text    = item.message
            // The holder itself handles taps on the source link.
            holder.sourceView.setOnClickListener(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(type) {
        0 -> {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.old_item_layout, parent, false)
            val result = OldGameViewHolder(itemView).apply {
                // The ids are crossed: titleText gets the item_date view and descriptionText the
                // item_title view, so the binding above decides what appears where.
                titleText       = itemView.findViewById(R.id.item_date)
                categoryText    = itemView.findViewById(R.id.item_category)
                dateText        = itemView.findViewById(R.id.item_description)
                descriptionText = itemView.findViewById(R.id.item_title)
                resultText      = itemView.findViewById(R.id.item_result)
                statusIcon      = itemView.findViewById(R.id.status_icon)
                authorText      = itemView.findViewById(R.id.item_user)
                countText       = itemView.findViewById(R.id.item_count)
                clickTarget     = itemView.findViewById(R.id.overlay_clickable)
            }
            result
        }
        1 -> {
            val itemView  = LayoutInflater.from(parent.context)
                .inflate(R.layout.tips_item_layout, parent, false)
            val result = TipViewHolder(itemView).apply {
                // In the tips layout, dateText is the item_result view, and binding makes it the
                // tap target for the tip.
                categoryText    = itemView.findViewById(R.id.item_date)
                authorText      = itemView.findViewById(R.id.item_category)
                titleText       = itemView.findViewById(R.id.item_description)
                descriptionText = itemView.findViewById(R.id.item_title)
                dateText        = itemView.findViewById(R.id.item_result)
                countText       = itemView.findViewById(R.id.item_count)
            }
            result
        }
        else -> {
            // The inflater comes from the activity, which must be a NewsActivity for this type.
            val inflater = LayoutInflater.from(activity as NewsActivity)
            NewsMessageViewHolder(this, inflater, parent)
        }
    }
}
