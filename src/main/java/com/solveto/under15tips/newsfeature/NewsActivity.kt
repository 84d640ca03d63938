package com.solveto.under15tips.newsfeature

import C3.s_2
import a2.e_2
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.solveto.under15tips.R
import f.h_2
import network.ApiClient
import network.ApiInterceptor
import network.MessageObserver
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.games.ui.GamesListAdapter
import viewmodel.MessageViewModel

class NewsActivity : h_2() {
    lateinit var messageObserver: MessageObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        u(toolbar)

        m()?.apply {
            i0("Notifications")
        }

        //Building the Retrofit Client
        val clientBuilder = OkHttpClient.Builder()
        // The interceptor is added before build(), so every request from this client passes
        // through it.
        clientBuilder.addInterceptor(ApiInterceptor())


        val retrofit =
            Retrofit.Builder().baseUrl("https://sportsfeed.example/api/jackpot/").client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create()).build()
        // Stored globally so that later API calls reuse this client and base URL.
        ApiClient.instance = retrofit

        toolbar.setNavigationOnClickListener {
            finish()
        }

        val progress = findViewById<ProgressBar>(R.id.progress)
        val error = findViewById<TextView>(R.id.error)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

        val adapter = GamesListAdapter(2)
        adapter.activity = this
        // The adapter starts with s_2.a as its items, before any messages arrive.
        adapter.items = s_2.a
        recyclerView.adapter = adapter

        messageObserver = MessageObserver(progress, error, adapter)
        // The observer is tied to this activity's lifecycle; if messages is null, nothing is
        // observed and the list stays as set above.
        e_2(this).g(MessageViewModel::class.java).messages?.observe(this, messageObserver)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
