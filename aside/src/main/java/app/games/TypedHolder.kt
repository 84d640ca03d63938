/*
 * Bundles several unrelated helper roles into one class: the constructor that is called sets
 * [kind] and fills [value], and each interface method casts [value] to the type its role needs. A
 * method therefore works only on an instance built for that role, and any other instance fails the
 * cast. Kind 9 wraps a games DAO, which can read the games table into GamesData rows or expose it
 * as tracked live data. Kind 6 holds a content provider client for font queries, which close
 * releases. Kind 7 holds a content-info builder that the setters fill before build. Kind 15 and
 * the other kinds route menu open and close events to a window delegate or an overflow presenter.
 */
package app.games

import app.common.ContentInfoWrapper
import app.common.QueryTask
import app.compat.ContentBuilder
import app.compat.ContentPayload
import app.consent.ConsentController
import app.delegate.PanelState
import app.delegate.WindowDelegate
import app.menu.MenuCallback
import app.menu.MenuModel
import app.menu.PresenterCallback
import app.menu.SubMenuModel
import app.menuview.OverflowPresenter
import app.util.PlatformCalls
import app.fonts.FontQueryWrapper
import app.accessibility.ViewCommand
import app.dao.WatchListDaoImpl
import app.storage.BaseDatabase
import app.storage.SqlQuery
import app.storage.TrackedLiveData
import app.work.StoredPreference
import app.threading.HandlerFactory
import app.text.EditTextHelper
import app.config.CursorHelper
import androidx.fragment.app.A_2
import androidx.fragment.app.t_2
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.work.impl.WorkDatabase
import com.solveto.under15tips.database.data.GamesData
import com.solveto.under15tips.database.repository.AppDatabase_Impl
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

// Plays one of several helper roles; [kind] selects the role and [value] holds its target.
class TypedHolder(val kind: Int, var value: Any?) : FontQueryWrapper, ContentBuilder,
    ConsentInformation.OnConsentInfoUpdateFailureListener, PresenterCallback, MenuCallback, ViewCommand {

    /**
     * Leaves [value] null, so only [kind] is set and any role that needs a target must get it
     * later through the var.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null) {

    }

    /** Kind 9: live data of the games table, kept so its updates can be observed. */
    var gamesLiveData: TrackedLiveData? = null

    /**
     * Builds kind 9 around the DAO and prepares live data for the whole games table. Each resolved
     * table name must be known to the invalidation tracker, or an IllegalArgumentException is
     * thrown before any live data is created.
     */
    constructor(watchListDao: WatchListDaoImpl) : this(9, watchListDao) {
        val query = SqlQuery.acquire(0, "SELECT * from games")
        val database: BaseDatabase = watchListDao.database as AppDatabase_Impl
        val tableNames = arrayOf("games")
        val callable = QueryTask(watchListDao, false, query, 3)
        val tracker = database.invalidationTracker
        // The check below runs on the names returned here, not on the literal array.
        val resolvedTables = tracker.resolveViews(tableNames)
        for (table in resolvedTables) {
            val tableIds = tracker.tableIdLookup
            // The lookup uses lower-cased names with Locale.US, so a name like "Games" matches
            // "games" whatever the device language.
            val lowerCaseName = table.lowercase(Locale.US)
            if (!tableIds.containsKey(lowerCaseName)) {
                throw IllegalArgumentException("There is no table with name $table")
            }
        }
        val container = tracker.liveDataContainer
        // Built from the tracker container's database, the same query task and the resolved table
        // names.
        gamesLiveData = TrackedLiveData(container.database as BaseDatabase, container, callable, resolvedTables)
    }

    /**
     * Kind 6: the platform returns null when no provider matches the uri, and both query and close
     * accept that null client.
     */
    constructor(context: Context, uri: Uri) : this(6, run{
        return@run context.contentResolver.acquireUnstableContentProviderClient(uri)
    }) {

    }

    /**
     * Kind 7: setExtras, setLinkUri, setFlags and build all cast [value] to ContentInfo.Builder,
     * so they depend on this role.
     */
    constructor(presetData: ClipData, i: Int) : this(7, run{
        return@run PlatformCalls.createContentBuilder(presetData, i)
    }) {

    }

    constructor(editText: EditText) : this(10, run {
        return@run EditTextHelper(editText)
    } ) {}

    /**
     * Kind 4 gets a handler on the main looper, and every other kind gets an empty
     * ConcurrentHashMap as its target.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            4 -> {
                val mainLooper = Looper.getMainLooper()
                var handler: Handler?
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerFactory.createAsync(mainLooper)
                } else {
                    try {
                        val constructor = Handler::class.java.getDeclaredConstructor(
                            *arrayOf<Class<*>>(
                                Looper::class.java,
                                Handler.Callback::class.java,
                                java.lang.Boolean.TYPE
                            )
                        )
                        handler = constructor.newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        // If the constructor cannot be found, accessed or instantiated, a warning
                        // is logged and a plain handler on the main looper is used instead.
                        Log.w(
                            "HandlerCompat",
                            "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                            e
                        )
                        handler = Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w(
                            "HandlerCompat",
                            "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                            e
                        )
                        handler = Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w(
                            "HandlerCompat",
                            "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                            e
                        )
                        handler = Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // An exception thrown inside the constructor is rethrown rather than
                        // replaced by a fallback: RuntimeException and Error causes as they are,
                        // and any other cause wrapped in a RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        } else if (cause is Error) {
                            throw cause
                        } else {
                            throw RuntimeException(cause)
                        }
                    }
                }
                value = handler
            }
            else -> {
                value = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
            }
        }
    }

    /**
     * Requires kind 7, because the cast to ContentInfo.Builder throws for any other target.
     */
    override fun setExtras(extras: Bundle?) {
        PlatformCalls.setContentExtras(value as ContentInfo.Builder, extras)
    }

    /**
     * Kind 15 looks up the panel that owns the closing menu's root. A submenu's panel is notified
     * and then closed with true, while a root menu's panel receives allMenusAreClosing as given.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        when (kind) {
            15 -> {
                var localMenuBuilder = menu.getRootMenu()
                val isSubMenu = menu !== localMenuBuilder
                if (isSubMenu) {
                    localMenuBuilder = localMenuBuilder
                } else {
                    localMenuBuilder = menu
                }
                val delegate = value as WindowDelegate
                val panels = delegate.panels
                var found: PanelState? = null
                if (panels != null) {
                    var index = 0
                    val length = panels.size

                    // The linear scan skips null slots and stops at the first match. A null panels
                    // array, or no match, leaves found null, and then nothing is closed.
                    while (index < length) {
                        val candidate = panels[index]
                        if (candidate != null && candidate.menu === localMenuBuilder) {
                            found = candidate
                            break
                        }
                        index++
                    }
                }
                if (found != null) {
                    if (isSubMenu) {
                        delegate.callOnPanelClosed(found.featureId, found, localMenuBuilder)
                        delegate.closePanel(found, true)
                    } else {
                        delegate.closePanel(found, allMenusAreClosing)
                    }
                }
            }
            else -> {
                // Other kinds: closing a submenu first closes its whole root menu with false, then
                // forwards the event to the presenter's callback if one is set.
                if (menu is SubMenuModel) {
                    menu.parentMenu.getRootMenu().close(false)
                }
                val presenter = value as OverflowPresenter
                presenter.callback?.onCloseMenu(menu, allMenusAreClosing)
            }
        }
    }

    /**
     * Wraps the platform ContentInfo built from the kind 7 builder.
     */
    override fun build(): ContentPayload {
        return ContentPayload(ContentInfoWrapper((value as ContentInfo.Builder).build()));
    }

    /**
     * When behavior.r(v) is true, the view is moved by its full width and made fully transparent,
     * and the method returns true. Otherwise the view is left unchanged and false is returned.
     */
    override fun perform(v: View): Boolean {
        val behavior = value as SwipeDismissBehavior<View>
        if (behavior.r(v)) {
            val isRtl = v.layoutDirection == View.LAYOUT_DIRECTION_RTL
            // Direction 0 in a right-to-left layout, or 1 in a left-to-right one, gives -width: a
            // 200 px view moves 200 px left. Every other combination moves it right by its width.
            val direction = behavior.d
            // Slide the view out of sight on the side the swipe direction points to
            v.offsetLeftAndRight(if (direction == 0 && isRtl || direction == 1 && !isRtl) -v.width else v.width)
            v.alpha = 0.0f
            return true
        }
        return false
    }

    /**
     * The client is null when no provider matched at construction, and then nothing is released.
     */
    override fun close() {
        val client = value as ContentProviderClient?
        if (client != null) {
            client.release()
        }
    }

    /**
     * Queries with the fixed selection "query = ?", whose placeholder is filled from
     * selectionArgs, and with no sort order or cancellation signal. uri must be non-null, or its
     * cast throws.
     */
    override fun query(
        uri: Uri?,
        projection: Array<String>?,
        selectionArgs: Array<String>?
    ): Cursor? {

        // A missing client, or a RemoteException from the provider process, yields null instead of
        // an exception.
        val client = value as ContentProviderClient?
        if (client == null) {
            return null
        }
        try {
            return client.query(uri as Uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    /**
     * Requires kind 7, like the other builder setters.
     */
    override fun setLinkUri(uri: Uri?) {
        PlatformCalls.setContentLinkUri(value as ContentInfo.Builder, uri)
    }

    override fun setFlags(flags: Int) {
        PlatformCalls.setContentFlags(value as ContentInfo.Builder, flags)
    }

    /**
     * Kind 15 always returns true. Only a root menu notifies the window callback, with feature id
     * 108, and only when there is an action bar, a callback exists and the delegate is not
     * destroyed.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        when (kind) {
            15 -> {
                if (menu === menu.getRootMenu()) {
                    val delegate = value as WindowDelegate
                    if (delegate.hasActionBar) {
                        val callback = delegate.window.callback
                        if (callback != null && !delegate.isDestroyed) {
                            // 108: feature id of the support action bar
                            callback.onMenuOpened(108, menu)
                        }
                    }
                }
                return true
            }
            else -> {
                // Other kinds return false for the presenter's own menu. Any other menu must be a
                // SubMenuModel, and the result is the callback's answer, or false when no callback
                // is set.
                val presenter = value as OverflowPresenter
                var handled = false
                if (menu !== presenter.menu) {
                    (menu as SubMenuModel).item
                    val callback = presenter.callback
                    if (callback != null) {
                        handled = callback.onOpenSubMenu(menu)
                    }
                }
                return handled
            }
        }
    }

    /**
     * Always reports the item as not handled.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val cb = (value as Toolbar).O
        return false
    }

    override fun onMenuModeChange(menu: MenuModel) {
        val toolbar = value as Toolbar
        val presenter = toolbar.a.t
        // Each entry of toolbar.G.c has a.t() called when toolbar.a.t is null or its overflow is
        // not showing. Iterating the CopyOnWriteArrayList walks a snapshot, so concurrent changes
        // do not disturb the loop.
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (provider in toolbar.G.c as CopyOnWriteArrayList<A_2>) {
                provider.a.t()
            }
        }
        // toolbar.O receives the mode change whether or not the entries were called.
        val callback = toolbar.O
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    // Returns the stored id if it lies in 0..i, else 0; the stored counter advances (wrapping at Int.MAX_VALUE)
    // or is reset to 1 when out of range.
    fun nextJobSchedulerId(i: Int): Int {
        var nextId = 0
        // Locking on the class object serialises callers across all TypedHolder instances, so two
        // threads cannot read the same stored id before either one writes its increment.
        synchronized(TypedHolder::class.java) {
            val database = value as WorkDatabase
            // The read and the increment commit together. If anything throws before
            // setTransactionSuccessful, endTransaction in finally rolls the change back.
            database.beginTransaction()
            var intValue = 0
            try {
                val current = database.p().getLongValue("next_job_scheduler_id")
                // A missing preference counts as 0.
                intValue = current?.toInt() ?: 0
                // A stored 5 is rewritten as 6, and a stored Int.MAX_VALUE wraps to 0.
                val updated = if (intValue == Int.MAX_VALUE) 0 else intValue + 1
                database.p().insertPreference(StoredPreference("next_job_scheduler_id", updated.toLong()))
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }

            // With i = 10, a stored 7 returns 7 and leaves 8. A stored 11 returns 0 and overwrites
            // the value with 1, outside the transaction but still under the class lock, so the
            // next call returns 1.
            if (intValue >= 0 && intValue <= i) {
                nextId = intValue
            } else {
                (value as WorkDatabase).p().insertPreference(StoredPreference("next_job_scheduler_id", 1L))
            }
        }
        return nextId
    }

    /**
     * Clears requestInProgress while holding consent.lock.
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        val consent = value as ConsentController
        synchronized(consent.lock) {
            consent.requestInProgress = false
        }
    }


    /**
     * Reads every row of the games table synchronously and maps each one to GamesData.
     */
    fun getGames(): ArrayList<GamesData> {
        val dao = value as WatchListDaoImpl

        val query = SqlQuery.acquire(0, "SELECT * from games")
        val database = dao.database as AppDatabase_Impl
        // Must pass the database's main-thread check before querying.
        database.assertNotMainThread()
        val cursor = database.query(query)
        try {
            // Every column is looked up by name once, before the loop, and a missing column
            // throws.
            val c = CursorHelper.getColumnIndexOrThrow(cursor, "id")
            val c2 = CursorHelper.getColumnIndexOrThrow(cursor, "gameId")
            val c3 = CursorHelper.getColumnIndexOrThrow(cursor, "home")
            val c4 = CursorHelper.getColumnIndexOrThrow(cursor, "away")
            val c5 = CursorHelper.getColumnIndexOrThrow(cursor, "country")
            val c6 = CursorHelper.getColumnIndexOrThrow(cursor, "result")
            val c7 = CursorHelper.getColumnIndexOrThrow(cursor, "startDate")
            val c8 = CursorHelper.getColumnIndexOrThrow(cursor, "tip")
            val c9 = CursorHelper.getColumnIndexOrThrow(cursor, "odds")
            val c10 = CursorHelper.getColumnIndexOrThrow(cursor, "url")
            val c11 = CursorHelper.getColumnIndexOrThrow(cursor, "isWon")
            val c12 = CursorHelper.getColumnIndexOrThrow(cursor, "isUpdated")
            val c13 = CursorHelper.getColumnIndexOrThrow(cursor, "dateAdded")
            val c14 = CursorHelper.getColumnIndexOrThrow(cursor, "tableName")
            // Sized to the row count, so an empty table returns an empty list.
            val arrayList = ArrayList<GamesData>(cursor.count)
            while (cursor.moveToNext()) {
                val i = c14
                // Text columns that are NULL become null, and odds is read as a boxed Double so a
                // NULL odds value also stays null.
                arrayList.add(
                    GamesData(
                        cursor.getLong(c),
                        if (cursor.isNull(c2)) null else cursor.getString(c2),
                        if (cursor.isNull(c3)) null else cursor.getString(c3),
                        if (cursor.isNull(c4)) null else cursor.getString(c4),
                        if (cursor.isNull(c5)) null else cursor.getString(c5),
                        if (cursor.isNull(c6)) null else cursor.getString(c6),
                        if (cursor.isNull(c7)) null else cursor.getString(c7),
                        if (cursor.isNull(c8)) null else cursor.getString(c8),
                        if (cursor.isNull(c9)) null else java.lang.Double.valueOf(cursor.getDouble(c9)),
                        if (cursor.isNull(c10)) null else cursor.getString(c10),
                        if (cursor.isNull(c11)) null else cursor.getString(c11),
                        if (cursor.isNull(c12)) null else cursor.getString(c12),
                        if (cursor.isNull(c13)) null else cursor.getString(c13),
                        if (cursor.isNull(i)) null else cursor.getString(i)
                    )
                )
            }
            return arrayList as ArrayList<GamesData>
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the query released in
            // every case.
            cursor.close()
            query.release()
        }
    }

    fun executePendingTransactions() {
        (value as t_2).d.M()
    }

    companion object {

        @JvmStatic
        fun obtainCollectionItem(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            selected: Boolean
        ): TypedHolder {
            return TypedHolder(
                8, (AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex,
                    rowSpan,
                    columnIndex,
                    columnSpan,
                    false,
                    selected
                )))
        }
    }
}
