/*
 * Lists games on an AddComboActivity screen and lets the user add one to a combo by tapping its
 * icon. Rows are bound from filteredGames, which a GameSearchFilter replaces with the games
 * matching the search text. updateGames resets both lists to the new data, so no earlier filter
 * result stays on screen.
 */
package app.games.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.solveto.under15tips.Game
import com.solveto.under15tips.R
import com.solveto.under15tips.ui.AddComboActivity

/**
 * Shows filteredGames; the filter searches games.
 */
class GamesAdapter(context: AddComboActivity, games: List<Game>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /** All games that the filter searches. */
    var games: List<Game> = games
        
    /** The games on display; set by the filter. */
    var filteredGames: List<Game> = games

    var context: AddComboActivity = context

    fun updateGames(data: List<Game>) {
        games = data
        filteredGames = data
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        // Each call builds a new GameSearchFilter, and each one writes its results back into this
        // adapter.
        return GameSearchFilter(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_layout, parent, false)
        return GameTipViewHolder(itemView).apply {
            titleText       = itemView.findViewById(R.id.item_title)
            descriptionText = itemView.findViewById(R.id.item_description)
            dateText        = itemView.findViewById(R.id.item_date)
            categoryText    = itemView.findViewById(R.id.item_category)
            authorText      = itemView.findViewById(R.id.item_user)
            countText       = itemView.findViewById(R.id.item_count)
            iconImage       = itemView.findViewById(R.id.status_icon)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GameTipViewHolder

        val game = filteredGames[position]

        // Fields do not follow the view names: home goes into the date view, away into the
        // category view and country into the title view.
        holder.dateText.text     = game.home
        holder.categoryText.text = game.away
        holder.titleText.text    = game.country
        holder.descriptionText.text = game.startDate
        holder.authorText.text = context.getString(R.string.n_odd, game.odds)
        holder.countText.text  = context.getString(R.string.game_tips, game.tip)

        // A new listener is made on each bind and carries this row's game, so a recycled holder
        // adds the game it currently shows.
        val clickListener = GameClickListener(0 , this, game)

        holder.iconImage.setOnClickListener(clickListener)
    }

    override fun getItemCount(): Int {
        return filteredGames.size
    }
}
