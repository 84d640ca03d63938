/*
 * Shows the "Old Tips" list inside a pull-to-refresh container, with a banner ad added below it in
 * code. The constructor hands a LazyViewModel the OldGamesViewModel class and three ProviderLambda
 * instances bound to this activity, and every later access goes through getValue. onCreate wires
 * the toolbar, swipe container, adapter and banner, then observes the items() LiveData with a
 * StatusObserver that holds the progress bar and the empty-text view. Each pull gesture then calls
 * onRefresh, which subscribes a new RefreshObserver to the same items() LiveData.
 */
package com.solveto.under25tips.ui;

import N2.RefreshObserver;

import O3.ClassReflection;

import Q0.ItemAdapter;

import V0.ProviderLambda;

import X0.OldGamesViewModel;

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

import x1.LazyViewModel;

import X1.SupportBar;

import R0.StatusObserver;

import s1.AdBannerView;

import v0.OnRefreshListener;

public final class OldGamesActivity extends BaseActivity implements OnRefreshListener {

    public static final int Companion = 0;
    public ArrayList items = new ArrayList();
    public ItemAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Final and assigned in the constructor, so it already exists when onCreate and onRefresh call
     * getValue.
     */
    public final LazyViewModel viewModel;
    /**
     * Holds the most recent RefreshObserver; onRefresh replaces it on every pull.
     */
    public Observer dataObserver;


    public OldGamesActivity() {
        ProviderLambda viewModelStoreProducer = new ProviderLambda(this, 0);
        ProviderLambda viewModelStore = new ProviderLambda(this, 1);
        ProviderLambda factoryProducer = new ProviderLambda(this, 2);
        this.viewModel = new LazyViewModel(ClassReflection.kotlinClass(OldGamesViewModel.class), viewModelStore, viewModelStoreProducer, factoryProducer);
        this.items = new ArrayList();
    }

    /**
     * Runs only because onCreate registers this activity as the swipe container's listener; the
     * observer is tied to this activity's lifecycle.
     */
    @Override
    public final void onRefresh() {
        OldGamesViewModel viewModel = (OldGamesViewModel) this.viewModel.getValue();
        viewModel.items();
        this.dataObserver = new RefreshObserver(this, 3);

        ((OldGamesViewModel) this.viewModel.getValue()).items().observe(this, this.dataObserver);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558428);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        SupportBar actionbar = this.getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle("Old Tips");
        }

        toolbar.setNavigationOnClickListener((OnClickListener) (new OnClickListener() {
            public void onClick(View it) {
                // Unlike StatsActivity, which finishes, the up button here explicitly starts
                // MainActivity with the flags set on the Intent.
                startActivity((new Intent((Context) OldGamesActivity.this, MainActivity.class)).setFlags(268468224));
            }
        }));

        View view = this.findViewById(R.id.swipe_container);
        this.swipeRefresh = (SwipeRefreshLayout) view;
        // Without this registration the pull gesture never reaches onRefresh, so a pull would not
        // trigger a reload.
        this.swipeRefresh.setOnRefreshListener(this);

        TextView emptyTextView = (TextView) this.findViewById(R.id.empty_list);
        ProgressBar progressBar = (ProgressBar) this.findViewById(R.id.progress);
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        // The adapter is built from the activity itself, unlike TodayActivity, which passes 1 and
        // sets the context and items fields directly.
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

        // The first subscription uses a StatusObserver with the progress bar and the empty-text
        // view; later refreshes use a RefreshObserver instead.
        StatusObserver statusObserver = new StatusObserver(this, progressBar, emptyTextView, 1);

        OldGamesViewModel viewModel = (OldGamesViewModel) this.viewModel.getValue();
        viewModel.items();

        ((OldGamesViewModel) this.viewModel.getValue()).items().observe(this, statusObserver);
    }
}
