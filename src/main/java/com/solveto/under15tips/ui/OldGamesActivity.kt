/*
 * Shows a list of games chosen by three flags read from the launching intent, along with banner
 * ads, a back handler and a timed announcement. onCreate reads the flags, binds GamesListAdapter
 * to TodayViewModel.games, routes errors into the empty view and starts the first fetch.
 * Swipe-to-refresh repeats the fetch with the same flags. The flags must be read before the first
 * fetch, since both onCreate and onRefresh pass them on.
 */
package com.solveto.under15tips.ui

import app.games.ui.GamesListAdapter
import banner.BannerHolder
import app.ads.AdManager
import app.ads.ApiClient
import common.getAppPackage
import common.parseDate
import app.today.viewmodel.TodayViewModel
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solveto.under15tips.R
import com.google.android.material.card.MaterialCardView

class OldGamesActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener {

  lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

  lateinit var adapter: GamesListAdapter
  var items = arrayListOf<Any>()

  /**
   * Filled from the extras gettoday, getold and getpremium in onCreate, each false when absent,
   * and reused unchanged by every refresh.
   */
  var showToday = false
  var showOld = false
  var showPremium = false

  val viewModel: TodayViewModel by viewModels()

  /**
   * Enabled from the start, so back always finishes this activity instead of taking the default
   * path.
   */
  val backPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      finish()
    }
  }

  override fun onRefresh() {
    // The swipe spinner is cleared at once rather than when data arrives, so it never reflects the
    // load time.
    mSwipeRefreshLayout.isRefreshing = false
    val packageName_ = packageName
    // Checks run in order and the first substring found wins. For example, a package containing
    // com.solveto.under25tips maps to underover25, and one matching nothing maps to unknown.
    val appPackage = if (packageName_.contains("bothteamstoscoreapp")) "bttsbetting"
    else if (packageName_.contains(
            "com.solveto.under15tips"
                                 )
    ) "underover15"
    else if (packageName_.contains("com.solveto.under25tips")) "underover25"
    else if (packageName_.contains(
            "com.solveto.under35predictionapp"
                                 )
    ) "under35"
    else if (packageName_.contains("com.solveto.bettingtips")) "1x2betting"
    else "unknown"

    viewModel.fetchTodayGames(appPackage, showToday, showOld, showPremium)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_today)

    ApiClient()

    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    supportActionBar?.let {
      // Falls back to Tips when the intent carries no title extra.
      val title = intent.getStringExtra("title") ?: "Tips"
      it.title = title
    }

    showToday = intent.getBooleanExtra("gettoday", false)
    showOld = intent.getBooleanExtra("getold", false)
    showPremium = intent.getBooleanExtra("getpremium", false)

    mSwipeRefreshLayout = findViewById(R.id.swipeRefresh)
    mSwipeRefreshLayout.setOnRefreshListener(this)

    val emptyView: TextView = findViewById(R.id.emptyView)
    val progressBar: ProgressBar = findViewById(R.id.progressBar)

    // RecyclerView setup
    val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
    // The list starts empty and is filled only by the games observer.
    adapter = GamesListAdapter(0, activity = this, items = emptyList())
    recyclerView.adapter = adapter

    // banners
    val bannerLayout: LinearLayout = findViewById(R.id.bannerLayout)
    val bannerAd = AdManager.createBannerAd(this)
    bannerLayout.addView(bannerAd)

    // Observe LiveData
    viewModel.games.observe(this, Observer { data ->
      progressBar.visibility = View.GONE
      // The empty view shows only while the list is empty, so a later refresh with data hides it.
      if (data.isEmpty()) {
        emptyView.visibility = View.VISIBLE
      } else emptyView.visibility = View.GONE
      adapter.updateGames(data)
    })

    // Only the text changes, so an error is seen only while the empty view is already visible.
    viewModel.errorMessage.observe(this, Observer { error ->
      emptyView.text = error
    })

    // Fetch games
    viewModel.fetchTodayGames(getAppPackage(this), showToday, showOld, showPremium)

    //back
    onBackPressedDispatcher.addCallback(this, backPressedCallback)

    val adContainerCard: MaterialCardView = findViewById(R.id.adContainerCard)
    val closeAdButton: Button = findViewById(R.id.closeAdButton)
    val promoteAppButton: ImageButton = findViewById(R.id.promoteAppButton)
    // The holder gets the ad card and its two buttons but is not stored by this activity.
    BannerHolder(this, adContainerCard, closeAdButton, promoteAppButton)

    val announcement = findViewById<View>(R.id.announcement_banner)
    val announcementDate = parseDate("2025-03-11 23:00:00")
    // Checked once in onCreate: the banner shows only when now is strictly later than the parsed
    // moment. An open screen does not switch until it is recreated.
    if (System.currentTimeMillis() > announcementDate) {
      announcement.visibility = View.VISIBLE
    }
    else {
      announcement.visibility = View.GONE
    }

  }
}
