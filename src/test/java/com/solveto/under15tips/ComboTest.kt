/*
 * Runs the combo flow end to end against a local TestServer serving four games. AddComboActivity
 * lists only the two of today's regular table, saves picked ones through AppDatabase, and
 * ViewCustomComboActivity shows them with combined odds and removes them one at a time.
 */
package com.solveto.under15tips

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.solveto.under15tips.TestServer.Companion.game
import com.solveto.under15tips.TestServer.Companion.waitUntil
import com.solveto.under15tips.database.repository.AppDatabase
import com.solveto.under15tips.ui.AddComboActivity
import com.solveto.under15tips.ui.ViewCustomComboActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ComboTest {
    /**
     * Games 1 and 2 are listed, and game 2 has no odds. Game 3 is in the premium table and game 4
     * is on another day, so neither is listed.
     */
    private val server = TestServer(listOf(game(1, "Ajax", "PSV", 2.5), game(2, "Inter", "Milan", null),
        game(3, "Lens", "Metz", table = "premium"), game(4, "Rome", "Nice", day = "2020-01-01")).joinToString(","))

    @Before
    fun freshDatabase() {
        // Dropping the shared instance makes the next getDatabase call build a database for this
        // test's application instead of reusing the previous test's.
        AppDatabase.instance = null
    }

    @After
    fun stop() = server.stop()

    private fun saved() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).gamesDao().getGames()

    private fun rows(list: RecyclerView, count: Int): List<View> {
        // Waits for the adapter count, then measures and lays out the list at 1080 by 4000.
        // Without layout, the RecyclerView creates no row views and childCount stays 0.
        waitUntil { list.adapter!!.itemCount == count }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun pickAll(): AddComboActivity {
        val picker = Robolectric.setupActivity(AddComboActivity::class.java)
        // Each status icon click saves that game. Saving completes asynchronously, hence the wait
        // on the database.
        rows(picker.findViewById(R.id.recyclerView), 2).forEach { it.findViewById<View>(R.id.status_icon).performClick() }
        assertEquals("Game Added", ShadowToast.getTextOfLatestToast())
        waitUntil { saved().size == 2 }
        return picker
    }

    @Test
    fun pickerListsTodaysGamesAndSearchNarrowsThem() {
        val picker = Robolectric.setupActivity(AddComboActivity::class.java)
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        rows(list, 2)
        val search = picker.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        // The search matches team names and odds text. "milan" finds game 2 by its away side,
        // "2.5" finds game 1 by its odds, and an empty query restores both rows.
        search.setQuery("milan", false)
        assertEquals("Inter", rows(list, 1)[0].findViewById<TextView>(R.id.item_date).text.toString())
        search.setQuery("2.5", false)
        assertEquals("Ajax", rows(list, 1)[0].findViewById<TextView>(R.id.item_date).text.toString())
        search.setQuery("", false)
        rows(list, 2)
    }

    @Test
    fun pickerSaysSoWhenThereAreNoGames() {
        // An empty server response must still end with the empty view showing.
        server.write("")
        val empty = Robolectric.setupActivity(AddComboActivity::class.java).findViewById<View>(R.id.emptyView)
        waitUntil { empty.visibility == View.VISIBLE }
    }

    @Test
    fun pickedGamesShowInTheComboWithCombinedOddsAndCanBeRemoved() {
        val picker = pickAll()
        shadowOf(picker).clickMenuItem(R.id.action_custom_combo)
        val intent = shadowOf(picker).nextStartedActivity
        assertEquals(ViewCustomComboActivity::class.java.name, intent.component!!.className)

        val combo = Robolectric.buildActivity(ViewCustomComboActivity::class.java, intent).setup().get()
        val odds = combo.findViewById<TextView>(R.id.comboOdds)
        val rows = rows(combo.findViewById(R.id.recyclerView), 2)
        // With odds of 2.5 and none, the test expects 2.50. With only the odds-less game left it
        // expects 1.00, and with no games 0.00.
        assertEquals("Combo odds: 2.50", odds.text.toString())

        rows.first { it.findViewById<TextView>(R.id.dateText).text == "Ajax" }.findViewById<View>(R.id.iconImage).performClick()
        assertEquals("Game Removed", ShadowToast.getTextOfLatestToast())
        assertEquals("Combo odds: 1.00", odds.text.toString())
        waitUntil { saved().map { it.home } == listOf("Inter") }

        // A fresh activity reads what the database still holds, proving the removal was stored.
        val restarted = Robolectric.setupActivity(ViewCustomComboActivity::class.java)
        rows(restarted.findViewById(R.id.recyclerView), 1)[0].findViewById<View>(R.id.iconImage).performClick()
        assertEquals("Combo odds: 0.00", restarted.findViewById<TextView>(R.id.comboOdds).text.toString())
        waitUntil { saved().isEmpty() }
        val empty = restarted.findViewById<View>(R.id.emptyView)
        assertEquals(View.VISIBLE, empty.visibility)
        // A click on the empty view leads back to the picker.
        empty.performClick()
        assertEquals(AddComboActivity::class.java.name, shadowOf(restarted).nextStartedActivity.component!!.className)
    }
}
