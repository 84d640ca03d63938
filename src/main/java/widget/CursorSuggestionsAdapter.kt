/*
 * An abstract CursorAdapter that starts with no cursor and no flags. Subclasses supply the anchor
 * view, the query arguments and a background query that returns a cursor.
 */
package widget

import android.content.Context
import android.database.Cursor
import android.view.View
import androidx.cursoradapter.widget.CursorAdapter

/**
 * A search-suggestions adapter whose queries GameSearchFilter's kind 1 runs.
 */
abstract class CursorSuggestionsAdapter(context: Context) : CursorAdapter(context, null, 0) {
    abstract val anchorView: View
    abstract val queryArgs: Any?
    abstract fun runQueryOnBackgroundThread(queryArgs: Any?, query: String): Cursor?
}
