/*
 * Shows the "Premium GG/NBTS Tips" list in a pull-to-refresh container, with a banner ad added
 * below it in code. A LazyViewModel for PremiumViewModel is set up in the constructor from three
 * ProviderLambda instances bound to this activity, passed the values 3, 4 and 5. onCreate builds
 * the views and subscribes a StatusObserver to the view model's items() LiveData, storing that
 * observer in dataObserver. On each pull, onRefresh replaces dataObserver with a RefreshObserver
 * and subscribes it to the same LiveData.
 */
package com.solveto.under25tips.ui;

import N2.RefreshObserver;

import O3.ClassReflection;

import Q0.ItemAdapter;

import V0.ProviderLambda;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solveto.under25tips.R;

import f.BaseActivity;

import java.util.ArrayList;

import r1.AdConfig;
import r1.AdSizes;
import r1.Callback;

import s1.AdBannerView;

import x1.LazyViewModel;

import X1.SupportBar;

import R0.StatusObserver;

import v0.OnRefreshListener;

import X0.PremiumViewModel;

public final class PremiumActivity extends BaseActivity implements OnRefreshListener {

    public static final int Companion = 0;
    public ArrayList items = new ArrayList();
    public ItemAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Assigned once in the constructor, before any lifecycle callback, so getValue is callable
     * from both onCreate and onRefresh.
     */
    public final LazyViewModel viewModel;
    /**
     * First holds the StatusObserver from onCreate and is then replaced by a RefreshObserver on
     * every refresh; the earlier observer stays subscribed because nothing removes it.
     */
    public Observer dataObserver;


    public PremiumActivity() {
        ProviderLambda viewModelStoreProducer = new ProviderLambda(this, 3);
        ProviderLambda viewModelStore = new ProviderLambda(this, 4);
        ProviderLambda factoryProducer = new ProviderLambda(this, 5);
        this.viewModel = new LazyViewModel(ClassReflection.kotlinClass(PremiumViewModel.class), viewModelStore, viewModelStoreProducer, factoryProducer);
        this.items = new ArrayList();
    }

    /**
     * Invoked by the swipe container after a pull gesture; the new observer is bound to this
     * activity's lifecycle.
     */
    @Override
    public final void onRefresh() {
        ((PremiumViewModel) this.viewModel.getValue()).items();
        this.dataObserver = new RefreshObserver(this, 4);
        ((PremiumViewModel) this.viewModel.getValue()).items().observe(this, this.dataObserver);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558428);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        SupportBar actionbar = this.getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle("Premium GG/NBTS Tips");
        }

        toolbar.setNavigationOnClickListener((OnClickListener) (new OnClickListener() {
            public void onClick(View it) {
                // The up button starts MainActivity with its own flag value, which differs from
                // the one used by OldGamesActivity and TodayActivity, rather than finishing this
                // activity.
                startActivity((new Intent((Context) PremiumActivity.this, MainActivity.class)).setFlags(67108864));
            }
        }));

        View view = this.findViewById(R.id.swipe_container);
        this.swipeRefresh = (SwipeRefreshLayout) view;
        // This registration is what routes the pull gesture to onRefresh.
        this.swipeRefresh.setOnRefreshListener(this);

        TextView emptyTextView = (TextView) this.findViewById(R.id.empty_list);
        ProgressBar progressBar = (ProgressBar) this.findViewById(R.id.progress);
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        // The adapter takes the activity as its only argument; no placeholder list is set here,
        // unlike TodayActivity.
        this.adapter = new ItemAdapter(this);
        recyclerView.setAdapter(this.adapter);


        //adView
        ViewGroup bannerContainer = (LinearLayout) this.findViewById(R.id.banner_container);
        AdBannerView adBannerView = new AdBannerView((Context) this);
        adBannerView.setAdSizes(AdSizes.standard);
        String bannerUnitId = getString(2132017185);
        adBannerView.setAdUnitId(bannerUnitId);
        AdConfig callback = new AdConfig(2);
        adBannerView.loadAd(new Callback(callback));
        bannerContainer.addView((View) adBannerView);

        // The last argument is 2 here, while OldGamesActivity passes 1 and TodayActivity passes 3
        // with otherwise matching arguments.
        this.dataObserver = new StatusObserver(this, progressBar, emptyTextView, 2);
        ((PremiumViewModel) this.viewModel.getValue()).items();
        ((PremiumViewModel) this.viewModel.getValue()).items().observe(this, this.dataObserver);
    }
}
