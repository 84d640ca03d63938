/*
 * Gives a test its own tips API backed by a temp JSON file. The constructor writes the file,
 * starts TipsApiServer on it and points ApiClient.host, which is shared static state, at that
 * server. Tests rewrite the file through write, build entries with game and message, and call stop
 * when done.
 */
package com.solveto.under15tips

import app.ads.ApiClient
import org.robolectric.shadows.ShadowLooper
import tipsapi.TipsApiServer
import java.io.File
import java.time.LocalDate

/** Runs the tips API stand-in on this machine with a data file the test writes, and points the app at it. */
class TestServer(games: String = "", messages: String = "") {
    val dataFile: File = File.createTempFile("tips", ".json")
    val server: TipsApiServer

    init {
        // The file holds valid JSON before the server is given its path.
        write(games, messages)
        server = TipsApiServer.start(0, dataFile.toPath())
        ApiClient.host = server.baseUrl()
    }

    /**
     * Wraps both lists as JSON arrays, so empty strings give {"games":[],"messages":[]}. messages
     * defaults to empty, so write(games) also clears the messages.
     */
    fun write(games: String, messages: String = "") = dataFile.writeText("""{"games":[$games],"messages":[$messages]}""")

    fun stop() {
        server.stop()
        dataFile.delete()
    }

    companion object {
        /**
         * Computed once, in ISO form, when the companion is first used.
         */
        val today: String = LocalDate.now().toString()

        /**
         * For id 1 with defaults, the entry has gameId g1, country Country1, a link ending in /1,
         * a start of today at 18:00 and odds 2.0. Null odds are written as JSON null.
         */
        fun game(id: Int, home: String, away: String, odds: Double? = 2.0, day: String = today, table: String = "games",
                 updated: String = "0", won: String = "0", result: String = "", url: String = "https://stats.example/$id") =
            """{"id":"$id","gameId":"g$id","home":"$home","away":"$away","country":"Country$id","result":"$result",
               "startDate":"$day 18:00","tip":"Under 1.5","odds":${odds ?: "null"},"url":"$url","won":"$won",
               "updated":"$updated","dateAdded":"$day","tableName":"$table"}"""

        fun message(id: Int, title: String, active: String = "1") =
            """{"active":"$active","created_at":"$today","id":"$id","message":"Text $id","title":"$title",
               "url":"https://news.example/$id","image_url":""}"""

        /** Lets the app's background calls finish and their results reach the main thread. */
        fun waitUntil(condition: () -> Boolean) {
            // Each pass idles the main looper first so that posted results land, then tests the
            // condition, then sleeps 20 ms.
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                if (condition()) return
                Thread.sleep(20)
            }
            throw AssertionError("condition not met in time")
        }
    }
}
