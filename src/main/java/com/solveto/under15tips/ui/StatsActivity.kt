/*
 * Opens a web page whose address arrives in the intent's link extra, in a WebView with JavaScript
 * on, under a toolbar whose navigation button closes the screen. Loading progress and errors are
 * handed to StatsWebClient together with the progress bar, error view and WebView.
 */
package com.solveto.under15tips.ui

import app.ui.callbacks.StatsWebClient
import android.os.Bundle
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.solveto.under15tips.R

class StatsActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.layout_enhanced_stats)

    val webView: WebView = findViewById(R.id.webView)
    val progressBar: ProgressBar = findViewById(R.id.progressBar)
    val errorView: TextView = findViewById(R.id.errorView)

    val toolbar: Toolbar = findViewById(R.id.toolbar)
    setSupportActionBar(toolbar)

    supportActionBar?.let {
      it.title = "Statistics"
    }
    // The navigation click finishes the activity directly instead of going through the back
    // dispatcher.
    toolbar.setNavigationOnClickListener { finish() }

    val url = intent.getStringExtra("link")
    // Set before loadUrl so the first page already runs with JavaScript enabled.
    webView.settings.javaScriptEnabled = true

    webView.webViewClient = url?.let {
      StatsWebClient(activity = this, url = it, progressBar = progressBar, errorView = errorView, webView = webView)
    }!!

    if (url != null) {
      webView.loadUrl(url)
    }
  }

  companion object {
    const val DEFAULT_FLAG = 0
  }
}
