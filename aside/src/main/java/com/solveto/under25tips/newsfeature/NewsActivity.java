/*
 * Builds the "Notifications" screen: it sets up the toolbar and replaces the shared
 * ApiClient.retrofit with a Retrofit instance that uses a Gson converter and an OkHttp client
 * carrying a HeaderInterceptor. A StatusObserver holding the progress bar, the empty-text view and
 * a placeholder-filled ItemAdapter is then subscribed to the messages LiveData of a NewsViewModel,
 * so list updates reach the views only through that observer.
 */
package com.solveto.under25tips.newsfeature;

import A1.ModelProvider;

import F3.Placeholders;

import Q0.ItemAdapter;

import R0.ApiClient;
import R0.HeaderInterceptor;
import R0.StatusObserver;

import U0.NewsViewModel;

import X1.SupportBar;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.W_2;
import androidx.recyclerview.widget.RecyclerView;

import com.solveto.under25tips.R;

import f.BaseActivity;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NewsActivity extends BaseActivity {

    public static final int Companion = 0;
    public Observer messageObserver;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558430);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        SupportBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Notifications");
        }
        // The navigation button finishes this activity instead of starting another, so the user
        // returns to whichever screen launched it.
        toolbar.setNavigationOnClickListener(view -> finish());

        ProgressBar progressBar = findViewById(R.id.progress);
        TextView emptyTextView = findViewById(R.id.empty_list);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(0))
                .build();
        // The static field is overwritten on every onCreate, so any code that reads
        // ApiClient.retrofit after this point gets this base URL and interceptor, not an earlier
        // instance.
        ApiClient.retrofit = new Retrofit.Builder()
                .baseUrl("https://tips-api.example/api/jackpot/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The adapter starts on Placeholders.EMPTY so the recycler view has a list to bind before
        // the first emission arrives.
        ItemAdapter itemAdapter = new ItemAdapter(2);
        itemAdapter.context = NewsActivity.this;
        itemAdapter.items = Placeholders.EMPTY;
        recyclerView.setAdapter(itemAdapter);

        messageObserver = new StatusObserver(progressBar, emptyTextView, itemAdapter, 0);

        // The view model comes from this activity's ViewModelStore, created with the default
        // factory and creation extras.
        NewsViewModel newsViewModel = (NewsViewModel) new ModelProvider(getViewModelStore(), (W_2) defaultFactory.getValue(), getDefaultCreationExtras()).get(NewsViewModel.class);

        LiveData liveData = newsViewModel.messages;
        // When messages is null, nothing is observed: the adapter keeps its empty placeholder list
        // and messageObserver stays detached.
        if (liveData != null) {
            liveData.observe(this, messageObserver);
        }

    }
}
