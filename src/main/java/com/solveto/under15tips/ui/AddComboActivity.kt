/*
 * Shows a list of today's games from which a combo is built, and links to the saved combo screen.
 * onCreate binds the RecyclerView to TodayViewModel.games, derives a service key from the package
 * name and asks the view model for games on the current date. The observer then hides the progress
 * bar and fills the adapter. It also publishes a DatabaseViewModel through the companion so other
 * code can reach it once onCreate has run. The toolbar menu adds a search view and an item that
 * opens ViewCustomComboActivity.
 */
package com.solveto.under15tips.ui

import app.games.ui.GamesAdapter
import app.ads.ApiClient
import search.SearchQueryListener
import app.today.viewmodel.DatabaseViewModel
import app.today.viewmodel.TodayViewModel
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.solveto.under15tips.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddComboActivity : AppCompatActivity() {

    val viewModel: TodayViewModel by viewModels()
    lateinit var adapter: GamesAdapter

    companion object {
        /**
         * Set at the end of every onCreate, so each new instance replaces it; reading it before
         * any AddComboActivity has been created throws UninitializedPropertyAccessException.
         */
        lateinit var comboViewModel: DatabaseViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_combo)

        ApiClient()

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.title = getString(R.string.create_combo)
        }

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }

        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        val progressBar : ProgressBar = findViewById(R.id.progressBar)
        val emptyView: TextView = findViewById(R.id.emptyView)

        // Starts with no rows; games appear only when the observer below calls updateGames.
        adapter = GamesAdapter(context = this, games = emptyList())
        recyclerView.adapter = adapter

        // Each emission, an empty list included, hides the progress bar for good, since nothing
        // here shows it again.
        viewModel.games.observe(this, Observer { data ->
            progressBar.visibility = View.GONE
            // The empty view shows only while the list is empty.
            if (data.isEmpty()) {
                emptyView.visibility = View.VISIBLE
            } else emptyView.visibility = View.GONE
            adapter.updateGames(data)
        })

        // Fetch today's games
        val currentDate: String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        val packageName_ = packageName
        // The first matching substring wins, so the more specific package checks must stay ahead
        // of broader ones. For example "com.solveto.under15tips.debug" still maps to
        // "underover15", and any package not listed falls to "unknown".
        var appPackage = when {
            packageName_.contains("bothteamstoscoreapp") -> "bttsbetting"
            packageName_.contains("com.solveto.under15tips") -> "underover15"
            packageName_.contains("com.solveto.under25tips") -> "underover25"
            packageName_.contains("com.solveto.under35predictionapp") -> "under35"
            packageName_.contains("com.solveto.bettingtips") -> "1x2betting"
            else -> "unknown"
        }

        // The date is formatted as year-month-day in the device locale and passed as a fifth
        // argument. All three flags are false here, unlike the list screens that read them from
        // their intent.
        viewModel.fetchTodayGames(appPackage, showToday = false, showOld = false, showPremium = false, currentDate)

        comboViewModel = ViewModelProvider(this).get(DatabaseViewModel::class.java)

    }

    // Inflate the toolbar menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        // The cast throws ClassCastException if the search item's action view is not a SearchView.
        val searchView = searchItem.getActionView() as SearchView

        searchView.setOnQueryTextListener(SearchQueryListener(this))
        // Returning true makes the inflated menu visible.
        return true
    }

    // Handle toolbar actions
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This item is consumed by returning true; every other item, including the up arrow
            // enabled in onCreate, goes to the superclass.
            R.id.action_custom_combo -> {
                startActivity(Intent(this, ViewCustomComboActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
