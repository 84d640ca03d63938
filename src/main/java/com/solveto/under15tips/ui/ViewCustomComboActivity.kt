/*
 * Shows the games saved to the local database as a custom combo, together with their combined
 * odds. Both onCreate and onResume read the full list from the games DAO. updateComboOdds then
 * sets the total and the empty view before the adapter is refreshed, and the adapter callback
 * repeats that reload whenever it fires. Because onResume follows onCreate on every start, the
 * list is read twice when the screen opens.
 */
package com.solveto.under15tips.ui

import app.games.ui.ComboAdapter
import app.today.viewmodel.DatabaseViewModel
import com.solveto.under15tips.R
import com.solveto.under15tips.database.data.GamesData
import com.solveto.under15tips.database.repository.AppDatabase
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

class ViewCustomComboActivity : AppCompatActivity() {

    lateinit var adapter: ComboAdapter
    lateinit var empty: TextView
    lateinit var comboOdds: TextView

    companion object {
        /**
         * Reassigned by each onCreate and shared through the companion, so it holds the most
         * recently created instance's view model.
         */
        lateinit var viewModel: DatabaseViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_custom_combo)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.title = getString(R.string.custom_combo)
        }

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }

        viewModel = ViewModelProvider(this).get(DatabaseViewModel::class.java)

        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)

        val progressBar : ProgressBar = findViewById(R.id.progressBar)
        empty = findViewById(R.id.emptyView)
        comboOdds = findViewById(R.id.comboOdds)

        adapter = ComboAdapter(context = this, games = ArrayList())
        recyclerView.adapter = adapter
        // reload the combo whenever the adapter reports a change
        adapter.callback = { message ->
            Log.d("activities", "callback triggered, reloading combo")
            val data = AppDatabase.getDatabase(applicationContext).gamesDao().getGames()
            updateComboOdds(data)
            adapter.updateGames(data)

        }

        val db = AppDatabase.getDatabase(applicationContext)
        val data = db.gamesDao().getGames()

        // The database read above has already returned, so the progress bar is hidden straight
        // away.
        progressBar.visibility = View.GONE

        // Tapping the empty view opens the screen for adding games to the combo.
        empty.setOnClickListener {
            startActivity(Intent(this, AddComboActivity::class.java))
        }
        updateComboOdds(data)
        adapter.updateGames(data)
        Log.d("games-list", data.size.toString())

    }

    override fun onResume() {
        super.onResume()

        // reload data when user returns to the edit activity
        val context = this@ViewCustomComboActivity.applicationContext
        val db = AppDatabase.getDatabase(context)
        val gamesDao = db.gamesDao()
        val data = gamesDao.getGames()

        updateComboOdds(data)
        adapter.updateGames(data)
    }

    fun updateComboOdds(data: List<GamesData>) {
        // set combo odds

        if (data.isEmpty()) {
            empty.visibility = View.VISIBLE
            comboOdds.text = getString(R.string.combo_odds, 0.0)
        }
        else {
            empty.visibility = View.GONE
            // Multiplies the odds of all games, treating null odds as 1.0. For example, 1.5, 2.0
            // and null give 1.5 × 2.0 × 1.0 = 3.0.
            val combo = data.fold(1.0) { acc, gamesData -> acc * (gamesData.odds ?: 1.0) }
            comboOdds.text = getString(R.string.combo_odds, combo)
        }
    }

}
