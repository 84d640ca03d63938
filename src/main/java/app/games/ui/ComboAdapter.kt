/*
 * Lists GamesData rows for the custom combo screen. onCreateViewHolder inflates one row layout and
 * caches its seven views in an ImageTipViewHolder. onBindViewHolder fills them from the item at
 * that position and attaches a GameClickListener holding the item and this adapter. updateGames
 * replaces the whole list.
 */
package app.games.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solveto.under15tips.R
import com.solveto.under15tips.database.data.GamesData
import com.solveto.under15tips.ui.ViewCustomComboActivity

/** Called with a message when the combo changes; the screen then reloads the combo. */
typealias GameListCallback = (String) -> Unit

class ComboAdapter(val context: ViewCustomComboActivity, games: ArrayList<GamesData>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every element that gets bound must be a GamesData.
     */
    var items: ArrayList<Any> = ArrayList(games)
    var callback: GameListCallback? = null
    var activity: ViewCustomComboActivity = context

    fun updateGames(data: List<GamesData>) {
        // The list is copied, so later changes to the caller's list do not reach the adapter;
        // notifyDataSetChanged then rebinds every visible row.
        items = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only ImageTipViewHolder.
        val listHolder = holder as ImageTipViewHolder

        val item = items[position] as GamesData
        val title = item.away
        val description = item.startDate
        val date = item.home
        val category = item.country
        val author = activity.getString(R.string.bullet_random_odds, item.odds)
        val count = activity.getString(R.string.bullet_random_tip_count, item.tip)

        // Fields are not shown under matching names: titleText gets country, categoryText gets
        // away, dateText gets home and descriptionText gets startDate.
        listHolder.titleText.text = category
        listHolder.descriptionText.text = description
        listHolder.dateText.text = date
        listHolder.categoryText.text = title
        listHolder.authorText.text = author
        listHolder.countText.text = count
        // The listener is set on every bind, so a recycled row's listener acts on its current
        // item.
        listHolder.iconImage.setOnClickListener(GameClickListener(2, item, this))

        val res = activity.resources
        listHolder.iconImage.setImageDrawable(res.getDrawable(R.drawable.back_image, null))

    }

    override fun onCreateViewHolder(recyclerView: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = LayoutInflater.from(recyclerView.context)
            .inflate(R.layout.custom_flex_item_divider, recyclerView, false)

        val holder:ImageTipViewHolder =  ImageTipViewHolder (view)
        holder.titleText = holder.itemView.findViewById(R.id.titleText)
        holder.descriptionText = holder.itemView.findViewById(R.id.descriptionText)
        holder.dateText = holder.itemView.findViewById(R.id.dateText)
        holder.categoryText = holder.itemView.findViewById(R.id.categoryText)
        holder.authorText = holder.itemView.findViewById(R.id.authorText)
        holder.countText = holder.itemView.findViewById(R.id.countText)
        holder.iconImage = holder.itemView.findViewById(R.id.iconImage)
        return holder
    }

}
