/*
 * Shows a "Notifications" screen listing messages from a feed. onCreate builds a Retrofit client
 * whose requests pass through ApiInterceptor, and it stores that client in RetrofitHolder before
 * the view model is obtained. FeedViewModel's feedLiveData then drives MessageObserver, which
 * updates the progress bar, error text and list adapter.
 */
package com.solveto.under15tips.newsfeature

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.ApiClient
import app.newsfeed.NewsListObserver as MessageObserver
import app.newsfeed.RetrofitHolder
import com.solveto.under15tips.R
import network.ApiInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.games.ui.GamesListAdapter
import news.feed.FeedViewModel

class NewsActivity : AppCompatActivity() {
    lateinit var messageObserver: MessageObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            title = "Notifications"
        }

        //Building the Retrofit Client
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(ApiInterceptor())


        // Retrofit requires a base URL that ends in "/". The appended path supplies that slash,
        // but host must end in "/" itself, or the path runs straight onto it.
        val retrofit =
            Retrofit.Builder().baseUrl(ApiClient.host + "api/jackpot/").client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create()).build()
        // Each onCreate, including one after a configuration change, replaces the shared instance
        // with a new client.
        RetrofitHolder.instance = retrofit

        // The toolbar's navigation icon simply closes this screen.
        toolbar.setNavigationOnClickListener {
            finish()
        }

        val progress = findViewById<ProgressBar>(R.id.progress)
        val error = findViewById<TextView>(R.id.error)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

        val adapter = GamesListAdapter(2)
        adapter.activity = this
        // The adapter starts with an empty list as its items, before any messages arrive.
        adapter.items = emptyList<Any>()
        recyclerView.adapter = adapter

        // Kept in a field so the observer lives as long as the activity that owns it.
        messageObserver = MessageObserver(progress, error, adapter)
        // The observer is tied to this activity's lifecycle.
        ViewModelProvider(this).get(FeedViewModel::class.java).feedLiveData.observe(this, messageObserver)
    }
}
