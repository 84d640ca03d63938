/*
 * Receives a loaded list and shows it in one of three activities chosen by mode: 0 for
 * AddComboActivity, 1 for OldGamesActivity and anything else for TodayActivity. Each branch hands
 * a fill-in lambda to refresh. refresh runs that lambda only for a non-empty list, shows the
 * no-items message for an empty one, shows the message view on any exception and then hides the
 * progress bar.
 */
package app.ui.callbacks

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.solveto.under15tips.R
import com.solveto.under15tips.ui.AddComboActivity
import com.solveto.under15tips.ui.OldGamesActivity
import com.solveto.under15tips.ui.TodayActivity

class ListUpdateCallback : Function1<Any?, Unit> {
    val mode: Int
    val activity: AppCompatActivity
    val messageView: TextView?
    val progressBar: ProgressBar?

    constructor(activity: OldGamesActivity, progressBar: ProgressBar?, messageView: TextView?) {
        this.mode = 1
        this.activity = activity
        this.messageView = messageView
        this.progressBar = progressBar
    }

    /**
     * The argument order differs from the OldGamesActivity constructor: the message view comes
     * before the progress bar here.
     */
    constructor(activity: AppCompatActivity, messageView: TextView?, progressBar: ProgressBar?, mode: Int) {
        this.mode = mode
        this.activity = activity
        this.messageView = messageView
        this.progressBar = progressBar
    }

    override fun invoke(value: Any?) {
        // The element type is erased at runtime; the list is handed on as it came.
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Nothing>?
        when (this.mode) {
            0 -> {
                val addComboActivity = this.activity as AddComboActivity
                    refresh(list, addComboActivity)  {
                        val comboAdapter = addComboActivity.adapter
                        // Both adapter lists get the same list instance, while the other two
                        // branches copy the list into a new ArrayList first.
                        comboAdapter.games=  list!!
                        comboAdapter.filteredGames=list

                        comboAdapter.notifyDataSetChanged()
                        messageView!!.visibility = View.GONE
                    }
            }
            1 ->{
                val oldGamesActivity = this.activity as OldGamesActivity

                    refresh( list, oldGamesActivity) {


                        oldGamesActivity.items = ArrayList(list!!)
                        val adapter = oldGamesActivity.adapter
                        adapter.items = oldGamesActivity.items
                        adapter.notifyDataSetChanged()
                        progressBar!!.visibility = View.GONE
                    }

            }
            else -> {
                val todayActivity = this.activity as TodayActivity
                    refresh(list, todayActivity) {
                        todayActivity.items = ArrayList(list!!)
                        val gamesAdapter = todayActivity.adapter
                        gamesAdapter.items = todayActivity.items
                        gamesAdapter.notifyDataSetChanged()
                        messageView!!.visibility = View.GONE
                    }
            }
        }
    }
    private fun refresh(
        list: List<*>?,
        activity: Activity,
        onItems: () -> Unit
    ) {
        try {
            // A null list throws here and lands in the catch, so the message view is shown without
            // the no-items text being set.
            if (list!!.isEmpty()) {
                messageView!!.visibility = View.VISIBLE
                messageView!!.text = activity.getString(R.string.no_items)
            } else {
                onItems()
            }
        } catch (exception: Exception) {
            // Any exception from onItems also lands here, which leaves the message view's old text
            // in place.
            messageView!!.visibility = View.VISIBLE
        }
        // This runs after both outcomes, so the progress bar is hidden whether or not items were
        // shown.
        progressBar!!.visibility = View.GONE
    }

}
