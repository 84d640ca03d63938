package search

import androidx.appcompat.widget.SearchView
import com.solveto.under15tips.ui.AddComboActivity

/**
 * Filters the combo picker's list as the query is typed or submitted.
 */
class SearchQueryListener(private val activity: AddComboActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        activity.adapter.filter.filter(query)
        // Returning false keeps the SearchView's default action. The same filter runs on submit
        // and on each keystroke.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        activity.adapter.filter.filter(newText)
        return false
    }
}
