/*
 * Shows one Game passed in as the serializable extra "data", filling six text views with its
 * fields under a "View Tips" toolbar title.
 */
package com.solveto.under15tips.ui

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.solveto.under15tips.Game
import com.solveto.under15tips.R

class ViewTipActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_tip)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The toolbar becomes the action bar here, so supportActionBar is set before the title is
        // applied.
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        ab?.setTitle("View Tips")

        // The cast throws if the extra is missing or is not a Game, so callers must put a Game
        // under "data".
        val data = intent.getSerializableExtra("data") as Game

        val home = findViewById<TextView>(R.id.showhome)
        val away = findViewById<TextView>(R.id.showaway)
        val startdate =findViewById<TextView>(R.id.showdate)
        val country =findViewById<TextView>(R.id.showcountry)
        val tip = findViewById<TextView>(R.id.showtip)
        val odds = findViewById<TextView>(R.id.showodds)

        home.setText(data.home.toString())
        away.setText(data.away.toString())
        startdate.setText(data.startDate.toString())
        // If a field is null, toString() shows it as the text "null" rather than leaving the view
        // blank.
        country.setText("${data.country.toString()}")
        odds.setText("Odds: ${data.odds.toString()}")
        tip.setText("Tip: ${data.tip.toString()}")

    }
}
