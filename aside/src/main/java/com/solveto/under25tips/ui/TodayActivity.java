/*
 * Shows the "Today Tips" list in a pull-to-refresh container, with a banner ad below it. The
 * constructor gives a LazyViewModel the TodayViewModel class and three ProviderLambda instances
 * bound to this activity, passed the values 6, 7 and 8. onCreate builds the adapter with its
 * context and a placeholder list, adds the banner, and subscribes a StatusObserver holding the
 * progress bar and the empty-text view to items(). onRefresh, reached only through the swipe
 * container's listener, swaps dataObserver for a new RefreshObserver and subscribes it to items()
 * as well.
 */
package com.solveto.under25tips.ui;

import F3.Placeholders;

import N2.RefreshObserver;

import O3.ClassReflection;

import Q0.ItemAdapter;

import V0.ProviderLambda;

import X0.TodayViewModel;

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

public final class TodayActivity extends BaseActivity implements OnRefreshListener {

    public static final int Companion = 0;
    public ArrayList items = new ArrayList();
    public ItemAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Final and set before onCreate, so lifecycle callbacks can always call getValue.
     */
    public final LazyViewModel viewModel;
    /**
     * Set to the StatusObserver in onCreate and replaced by a RefreshObserver on every refresh;
     * replacing the field does not unsubscribe the earlier observer.
     */
    public Observer dataObserver;

    public TodayActivity() {
        ProviderLambda viewModelStoreProducer = new ProviderLambda(this, 6);
        ProviderLambda viewModelStore = new ProviderLambda(this, 7);
        ProviderLambda factoryProducer = new ProviderLambda(this, 8);
        this.viewModel = new LazyViewModel(ClassReflection.kotlinClass(TodayViewModel.class), viewModelStore, viewModelStoreProducer, factoryProducer);
        this.items = new ArrayList();
    }

    /**
     * Called after the user pulls the list; this works only because onCreate registers this
     * activity as the swipe listener.
     */
    @Override
    public final void onRefresh() {
        ((TodayViewModel) this.viewModel.getValue()).items();
        this.dataObserver = new RefreshObserver(this, 5);
        ((TodayViewModel) this.viewModel.getValue()).items().observe(this, this.dataObserver);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558428);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        SupportBar actionbar = this.getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle("Today Tips");
        }

        toolbar.setNavigationOnClickListener((OnClickListener) (new OnClickListener() {
            public void onClick(View it) {
                // The up button starts MainActivity with the same flag value as OldGamesActivity
                // instead of finishing this screen.
                startActivity((new Intent((Context) TodayActivity.this, MainActivity.class)).setFlags(268468224));
            }
        }));

        View view = this.findViewById(R.id.swipe_container);
        this.swipeRefresh = (SwipeRefreshLayout) view;
        this.swipeRefresh.setOnRefreshListener(this);

        TextView emptyTextView = (TextView) this.findViewById(R.id.empty_list);
        ProgressBar progressBar = (ProgressBar) this.findViewById(R.id.progress);

        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        // Built with the value 1 and then given its context and items directly, so the list starts
        // on Placeholders.EMPTY before any data arrives; OldGamesActivity and PremiumActivity pass
        // the activity to the constructor instead.
        ItemAdapter itemAdapter = new ItemAdapter(1);
        itemAdapter.context = TodayActivity.this;
        itemAdapter.items = Placeholders.EMPTY;
        this.adapter = itemAdapter;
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

        // The last argument is 3 here, against 1 in OldGamesActivity and 2 in PremiumActivity; the
        // subscription uses this activity as lifecycle owner, so updates stop once it is
        // destroyed.
        this.dataObserver = new StatusObserver(this, progressBar, emptyTextView, 3);
        ((TodayViewModel) this.viewModel.getValue()).items();
        ((TodayViewModel) this.viewModel.getValue()).items().observe(this, this.dataObserver);
    }
}
