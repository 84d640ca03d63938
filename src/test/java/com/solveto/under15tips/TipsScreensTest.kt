/*
 * Opens the tip, stats and news screens against a TestServer and checks what they show and where
 * taps lead. JUnit makes a fresh instance per test, so each test gets its own server, seeded data
 * and ApiClient.host. Screens load in the background, so checks go through rows and waitUntil,
 * which idle the main looper until the list or view reaches the expected state.
 */
package com.solveto.under15tips

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.games.ui.GamesListAdapter
import app.ui.callbacks.StatsWebClient
import com.google.gson.Gson
import com.solveto.under15tips.TestServer.Companion.game
import com.solveto.under15tips.TestServer.Companion.message
import com.solveto.under15tips.TestServer.Companion.waitUntil
import com.solveto.under15tips.newsfeature.NewsActivity
import com.solveto.under15tips.newsfeature.model.Message
import com.solveto.under15tips.ui.OldGamesActivity
import com.solveto.under15tips.ui.StatsActivity
import com.solveto.under15tips.ui.TodayActivity
import com.solveto.under15tips.ui.ViewTipActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TipsScreensTest {
    /**
     * Seed data: games 1 and 2 are today's regular tips and game 3 is today's premium tip. Games 4
     * and 5 are from past days with results, 4 marked won and 5 not. Game 6 is from a past day
     * with no result. Message 2 is inactive.
     */
    private val server = TestServer(
        listOf(game(1, "Ajax", "PSV", 2.5), game(2, "Inter", "Milan"), game(3, "Lens", "Metz", 3.1, table = "premium"),
            game(4, "Leeds", "Hull", day = "2020-01-01", updated = "1", won = "1", result = "1-0"),
            game(5, "Bari", "Pisa", day = "2020-01-02", updated = "1", won = "0", result = "2-1"),
            game(6, "Rome", "Nice", day = "2020-01-03")).joinToString(","),
        listOf(message(1, "Weekend"), message(2, "Off", active = "0")).joinToString(","))

    /**
     * ApiClient.host keeps pointing at the stopped server until the next TestServer sets it.
     */
    @After
    fun stop() = server.stop()

    /**
     * Opens cls with the title Tips and each named flag as a true boolean extra, the same extras
     * the home cards send.
     */
    private fun <T : android.app.Activity> open(cls: Class<T>, vararg flags: String): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls).putExtra("title", "Tips")
        flags.forEach { intent.putExtra(it, true) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Waits until the adapter holds count items, then lays the list out at 1080 by 4000 px, since
     * a RecyclerView that has not been laid out has no child rows. Only rows that fit in that
     * height come back.
     */
    private fun rows(activity: android.app.Activity, count: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter!!.itemCount == count }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Unlike the home screen walk, this one keeps every TextView, hidden or empty, so containsAll
     * sees all bound fields.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun todayTipsListTheDaysGamesAndRefreshWithTheSameFilters() {
        val activity = open(TodayActivity::class.java, "gettoday")
        assertEquals("Tips", activity.findViewById<Toolbar>(R.id.toolbar).title)
        // Two rows are expected: game 3 is premium and games 4 to 6 are from past days.
        val first = texts(rows(activity, 2)[0])
        assertTrue(first.containsAll(listOf("Ajax", "PSV", "${TestServer.today} 18:00", "Country1", "Odds: 2.5")))

        // The rewrite leaves three games for today, and the refresh must fetch again. rows waits
        // for the third row, and timing out is the failure.
        server.write(listOf(game(1, "Ajax", "PSV"), game(2, "Inter", "Milan"), game(7, "Genk", "Gent")).joinToString(","))
        activity.onRefresh()
        rows(activity, 3)
    }

    @Test
    fun premiumTipsShowOnlyPremiumGames() {
        val activity = open(TodayActivity::class.java, "getpremium")
        assertTrue(texts(rows(activity, 1)[0]).contains("Lens"))
    }

    @Test
    fun emptyAndFailedListsSayWhy() {
        server.write("")
        val empty = open(TodayActivity::class.java, "gettoday")
        val emptyView = empty.findViewById<TextView>(R.id.emptyView)
        waitUntil { emptyView.visibility == View.VISIBLE }

        // The test expects the server to answer 404 for this path, and the empty view to report
        // that status.
        app.ads.ApiClient.host = server.server.baseUrl() + "missing/"
        val failed = open(TodayActivity::class.java, "gettoday").findViewById<TextView>(R.id.emptyView)
        waitUntil { failed.visibility == View.VISIBLE }
        assertTrue(failed.text.startsWith("Server error: 404"))
    }

    @Test
    fun tappingATipOpensItsDetails() {
        // Puts a fresh InterstitialAd in MainActivity's shared static slot, so isShown starts
        // false. The test expects no ad after the first tap and an ad after the second.
        MainActivity.interstitialAd = com.google.android.gms.ads.interstitial.InterstitialAd()
        val activity = open(TodayActivity::class.java, "gettoday")
        val rows = rows(activity, 2)
        rows[0].findViewById<View>(R.id.item_result).performClick()
        assertFalse(MainActivity.interstitialAd!!.isShown)
        // Drops whatever the first tap started, so the next read is the second tap's intent.
        shadowOf(activity).clearNextStartedActivities()
        rows[1].findViewById<View>(R.id.item_result).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertTrue(MainActivity.interstitialAd!!.isShown)

        // Starting ViewTipActivity with that intent checks that it carries game 2's fields; odds
        // 2.0 is game's default.
        val tip = Robolectric.buildActivity(ViewTipActivity::class.java, intent).setup().get()
        val shown = listOf(R.id.showhome, R.id.showaway, R.id.showdate, R.id.showcountry, R.id.showodds, R.id.showtip)
            .map { tip.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Inter", "Milan", "${TestServer.today} 18:00", "Country2", "Odds: 2.0", "Tip: Under 1.5"), shown)
    }

    @Test
    fun oldTipsShowResultsAndOpenStats() {
        // Only games 4 and 5 are expected, since game 6 has no result. Rows are found by team name
        // rather than position, so their order does not matter.
        val activity = open(OldGamesActivity::class.java, "getold")
        val rows = rows(activity, 2)
        val won = rows.first { texts(it).contains("Leeds") }
        val result = won.findViewById<TextView>(R.id.item_result)
        assertEquals("1-0", result.text.toString())
        assertEquals(View.VISIBLE, result.visibility)
        assertEquals(activity.getColor(R.color.success), result.currentTextColor)
        val lost = rows.first { texts(it).contains("Bari") }.findViewById<TextView>(R.id.item_result)
        assertEquals(activity.getColor(R.color.colorRedIcon), lost.currentTextColor)

        // The overlay opens StatsActivity with the game's url as the link extra.
        won.findViewById<View>(R.id.overlay_clickable).performClick()
        val stats = shadowOf(activity).nextStartedActivity
        assertEquals(StatsActivity::class.java.name, stats.component!!.className)
        assertEquals("https://stats.example/4", stats.getStringExtra("link"))

        // A row that showed a result, rebound to a game still pending, shows none.
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as GamesListAdapter
        adapter.updateGames(listOf(Gson().fromJson(game(6, "Rome", "Nice"), Game::class.java)))
        assertEquals(View.GONE, rows(activity, 1)[0].findViewById<View>(R.id.item_result).visibility)
    }

    @Test
    fun statsPageLoadsOnlyItsLinkAndReportsErrors() {
        val intent = Intent(RuntimeEnvironment.getApplication(), StatsActivity::class.java).putExtra("link", "https://stats.example/4")
        val activity = Robolectric.buildActivity(StatsActivity::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.webView)
        assertEquals("https://stats.example/4", shadowOf(web).lastLoadedUrl)
        // JavaScript must be on for the stats page.
        assertTrue(web.settings.javaScriptEnabled)
        val client = shadowOf(web).webViewClient as StatsWebClient

        // The client claims any other URL (returns true), and the last loaded URL stays the stats
        // link, so the other page is not loaded.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://ads.example/"))
        assertEquals("https://stats.example/4", shadowOf(web).lastLoadedUrl)
        client.onPageFinished(web, "https://stats.example/4")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)

        // A minimal request for the page's own main-frame load, the case whose error handling is
        // checked.
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("https://stats.example/4")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // -2 is WebViewClient.ERROR_HOST_LOOKUP. The test expects the error view and a toast
        // ending with the description.
        client.onReceivedError(web, request, object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.errorView).visibility)
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("net::ERR_NAME_NOT_RESOLVED"))
    }

    @Test
    fun promoCardOpensTheStoreAndHidesForGoodAfterThreeDismissals() {
        val activity = open(TodayActivity::class.java, "gettoday")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.announcement_banner).visibility)
        activity.findViewById<View>(R.id.promoteAppButton).performClick()
        assertEquals("market://details?id=com.solveto.under25tips", shadowOf(activity).nextStartedActivity.dataString)

        val card = activity.findViewById<View>(R.id.adContainerCard)
        activity.findViewById<View>(R.id.closeAdButton).performClick()
        assertEquals(View.GONE, card.visibility)
        // The dismiss count lives in promo_banner preferences, shared by every screen. After one
        // dismissal it is 1 and a newly opened screen still shows the card; set to 3, the card
        // stays hidden. A count of 2 is not exercised.
        val prefs = activity.getSharedPreferences("promo_banner", Context.MODE_PRIVATE)
        assertEquals(1, prefs.getInt("banner_dismiss_count", 0))
        assertEquals(View.VISIBLE, open(OldGamesActivity::class.java).findViewById<View>(R.id.adContainerCard).visibility)
        prefs.edit().putInt("banner_dismiss_count", 3).commit()
        assertEquals(View.GONE, open(OldGamesActivity::class.java).findViewById<View>(R.id.adContainerCard).visibility)
    }

    @Test
    fun newsShowsActiveMessagesAndOpensTheirLinks() {
        // Only message 1 is active, so one row is expected.
        val activity = open(NewsActivity::class.java)
        val row = rows(activity, 1)[0]
        assertTrue(texts(row).containsAll(listOf("Weekend", "Text 1")))
        row.findViewById<View>(R.id.newsSource).performClick()
        assertEquals("https://news.example/1", shadowOf(activity).nextStartedActivity.dataString)

        // A row that hid a blank title shows the title of the next message again.
        activity.messageObserver.onChanged(listOf(Gson().fromJson(message(3, ""), Message::class.java)))
        rows(activity, 1)
        activity.messageObserver.onChanged(listOf(Gson().fromJson(message(4, "Cup"), Message::class.java)))
        assertEquals(View.VISIBLE, rows(activity, 1)[0].findViewById<View>(R.id.newsTitle).visibility)

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun newsSaysSoWhenThereAreNoneOrTheCallFails() {
        // With no messages the error view must still appear. The next open points at an
        // unreachable host, and after that failure the progress indicator must not be left
        // showing.
        server.write("", "")
        val error = open(NewsActivity::class.java).findViewById<TextView>(R.id.error)
        waitUntil { error.visibility == View.VISIBLE }
        app.ads.ApiClient.host = "http://127.0.0.1:1/"
        val offline = open(NewsActivity::class.java)
        waitUntil { offline.findViewById<View>(R.id.error).visibility == View.VISIBLE }
        assertFalse(offline.findViewById<View>(R.id.progress).visibility == View.VISIBLE)
    }
}
