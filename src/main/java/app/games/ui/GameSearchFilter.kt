/*
 * Filters in one of two modes fixed by the constructor. Kind 0 searches a GamesAdapter's games by
 * text, and kind 1 runs a suggestions query for a CursorSuggestionsAdapter. Android's Filter calls
 * performFiltering on a worker thread and passes its FilterResults to publishResults on the main
 * thread. publishResults writes them back into the adapter that instance points at: a new list for
 * kind 0, a swapped cursor for kind 1. The no-argument constructor leaves instance null, so it
 * must be set before any filtering runs.
 */
package app.games.ui

import android.database.Cursor
import android.util.Log
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import com.solveto.under15tips.Game
import java.util.Locale
import widget.CursorSuggestionsAdapter

class GameSearchFilter : Filter {
    /**
     * Cast to CursorSuggestionsAdapter in kind 1 and to GamesAdapter in kind 0.
     */
    var instance : Filterable? = null
    val kind: Int

    constructor() {
        kind = 1
    }

    constructor(instance: GamesAdapter) {
        kind = 0
        this.instance = instance
    }

    override fun convertResultToString(resultValue: Any?): CharSequence? = when (kind) {
            1 -> (instance as CursorSuggestionsAdapter).convertToString(resultValue as Cursor?)
            else -> super.convertResultToString(resultValue)
        }

    override fun performFiltering(constraint: CharSequence?): FilterResults? = when (kind) {
        1 -> {
            val adapter = instance as CursorSuggestionsAdapter
            val query = constraint?.toString() ?: ""
            var cursor: Cursor? = null
            // No query runs while the anchor view or its window is hidden, which gives an empty
            // result.
            if (adapter.anchorView.visibility != View.VISIBLE || adapter.anchorView.windowVisibility != View.VISIBLE) {
                cursor = null
            } else {
                try {
                    cursor = adapter.runQueryOnBackgroundThread(adapter.queryArgs, query)
                    // Reading count inside the try means an exception it throws is caught and
                    // logged here.
                    cursor?.count
                } catch (e: RuntimeException) {
                    Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                    cursor = null
                }
            }

            val results = FilterResults()
            if (cursor != null) {
                results.count = cursor.count
                results.values = cursor
            } else {
                results.count = 0
                results.values = null
            }
            results
        }

        else -> {
            // Both the constraint and each field are lowercased with the default locale, so "ARS"
            // matches a home team "Arsenal". A null constraint becomes empty and returns the full
            // games list.
            val filterString = constraint?.toString()?.lowercase(Locale.getDefault()) ?: ""
            val results = FilterResults()
            
            val adapter = instance as GamesAdapter

            val filteredList: List<Game> = if (filterString.isEmpty()) {
                adapter.games
            } else {
                mutableListOf<Game>().apply {
                    for (obj in adapter.games) {
                        if (obj !is Game) { continue }

                        val home:   String? = obj.home?.lowercase(Locale.getDefault())
                        val away:   String? = obj.away?.lowercase(Locale.getDefault())
                        val league: String? = obj.country?.lowercase(Locale.getDefault())
                        val tip:    String? = obj.tip?.lowercase(Locale.getDefault())
                        // Odds are not lowercased; the query is matched against their toString
                        // text.
                        val odds:   String? = obj.odds?.toString()

                        // A null field never matches.
                        val matches = home?.contains(filterString) == true ||
                            away?.contains(filterString) == true ||
                            league?.contains(filterString) == true ||
                            tip?.contains(filterString) == true ||
                            odds?.contains(filterString) == true

                        if (matches) {
                            add(obj)
                        }
                    }
                }
            }

            // count is left unset here because publishResults reads only values.
            results.values = filteredList
            results
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        when (kind) {
            0 -> {
                val adapter = instance as GamesAdapter
                var result = results?.values

                // Anything other than a List, including a null result, shows an empty list.
                if (result !is List<*>) {
                    result = emptyList<Game>()
                }

                adapter.filteredGames = result as List<Game>
                adapter.notifyDataSetChanged()
            }
            else -> {
                val adapter = instance as CursorSuggestionsAdapter

                // A null value, or the cursor the adapter already holds, leaves the adapter's
                // cursor in place.
                if (results!!.values != null
                    && results.values !== adapter.cursor
                ) {
                    adapter.changeCursor(results.values as Cursor?)
                }
            }
        }
    }
}
