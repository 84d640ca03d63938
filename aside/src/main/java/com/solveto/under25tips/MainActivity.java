/*
 * Main screen: onCreate sets up the toolbar, builds the shared Retrofit client, starts several ad
 * SDKs, and runs two launch-count rating prompts, each backed by its own SharedPreferences file.
 * It also starts a Firebase Messaging task, stores a static sdkManager and wires three click
 * listeners. The options menu maps item ids to outgoing intents for sharing, store pages, links,
 * news and email.
 */
package com.solveto.under25tips;

import B1.c_2;

import C3.d;

import E3.g;

import N2.l_2;

import O3.f_2;

import Q0.i_2;

import R0.b_2;

import X1.a_2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solveto.under25tips.newsfeature.NewsActivity;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.internal.ads.Z7;
import com.google.android.gms.internal.ads.c8;
import com.google.android.gms.internal.ads.dn;
import com.google.android.gms.internal.ads.fb;
import com.google.android.gms.internal.ads.z8;
import com.google.android.gms.internal.ads.za;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.messaging.FirebaseMessaging;

import f.j_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import r1.n_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import x1.C0_2;
import x1.D0_2;
import x1.a0_2;
import x1.r_2;

public final class MainActivity
        extends j_2
{
    /**
     * Static, so it outlives this instance; it is null until the first onCreate reaches its
     * assignment.
     */
    public static za sdkManager;
    public final g lazyProvider;

    public MainActivity()
    {
        Q0.j_2 factory = new Q0.j_2(this, 0);
        // Built in the constructor from a factory that holds this activity, before onCreate has
        // run.
        lazyProvider = new g(factory);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2131558429);
        U2.g.e(this);
        View toolbarView = findViewById(2131362437);
        f_2.e(toolbarView, "findViewById(R.id.toolbar)");
        C((Toolbar)toolbarView);
        a_2 actionBar = u();
        // The title is set only when u() returns a non-null action bar; otherwise the toolbar
        // keeps its default title.
        if (actionBar != null) {
            actionBar.l0("Under 2.5 Tips");
        }
        b_2 interceptor = new b_2(1);
        // The client built here carries the b_2(1) interceptor and is the one Retrofit uses for
        // every call.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://tips-api.example/api/under25/").client(client).addConverterFactory(GsonConverterFactory.create()).build();
        f_2.e(retrofit, "Builder()\n            .b\u2026e())\n            .build()");
        // The Retrofit instance is published through a static field, so it is replaced on every
        // onCreate.
        W0.f_2.a = retrofit;
        // The mediation provider is set on the same AppLovin instance before initializeSdk is
        // called on it.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AdSettings.setDataProcessingOptions(new String[0]);
        AppLovinSdk.getInstance(this).initializeSdk(new l_2(this, 6));
        AudienceNetworkAds.buildInitSettings(this).initialize();

        // Mobile Ads initialization
        O.g initListener = new O.g();
        D0_2 adsManager = D0_2.f();
        initDone:
        {
            // The check and the update of the flags happen under the lock on adsManager.a. When b
            // is already set, only the listener is queued. When c is set, d() is called. Otherwise
            // b is set and the listener is queued before the work under the second lock.
            synchronized (adsManager.a)
            {
                if (adsManager.b)
                {
                    ((ArrayList)adsManager.e).add(initListener);
                    break initDone;
                }
                if (adsManager.c)
                {
                    adsManager.d();
                    break initDone;
                }
                adsManager.b = true;
                ((ArrayList)adsManager.e).add(initListener);
            }
            synchronized (adsManager.d)
            {
                try
                {
                    // A RemoteException from any of these calls is only logged, and execution
                    // still continues to c8.a(this) and the thread choice.
                    adsManager.a(this);
                    ((a0_2)adsManager.f).J0(new dn(adsManager, 1));
                    ((a0_2)adsManager.f).M0(new fb());
                    ((n_2)adsManager.g).getClass();
                    ((n_2)adsManager.g).getClass();
                }
                catch (RemoteException e)
                {
                    B1.j_2.h("MobileAdsSettingManager initialization failed", e);
                }
                c8.a(this);
                threadChoice:
                {
                    // Three outcomes: z8.a and flag la true run C0_2 variant 0 on executor c_2.a;
                    // z8.b and la true run variant 1 on c_2.b; every other case calls p(this) on
                    // this thread. For example, z8.a false, z8.b true and la false ends in the
                    // calling-thread branch.
                    if ((Boolean)z8.a.t())
                    {
                        Z7 flag = c8.la;
                        if ((Boolean)r_2.d.c.a(flag)) {
                            B1.j_2.b("Initializing on bg thread");
                            c_2.a.execute(new C0_2(adsManager, this, 0));
                            break threadChoice;
                        }
                    }
                    if ((Boolean)z8.b.t())
                    {
                        Z7 flag = c8.la;
                        if ((Boolean)r_2.d.c.a(flag))
                        {
                            c_2.b.execute(new C0_2(adsManager, this, 1));
                        }
                        else
                        {
                            B1.j_2.b("Initializing on calling thread");
                            adsManager.p(this);
                        }
                    }
                    else
                    {
                        B1.j_2.b("Initializing on calling thread");
                        adsManager.p(this);
                    }
                }
            }
        }

        // Rate-this-app prompt: record install date and launch count
        d.e = new C3.c_2(2, 4);
        SharedPreferences ratePrefs = getSharedPreferences("RateThisApp", 0);
        SharedPreferences.Editor rateEditor = ratePrefs.edit();
        // The install date is written only while the stored value is 0. If the package lookup
        // fails, the current time is kept instead of the first install time.
        if (ratePrefs.getLong("rta_install_date", 0L) == 0L)
        {
            Date installDate = new Date();
            PackageManager packageManager = getPackageManager();
            try
            {
                long firstInstallTime = packageManager.getPackageInfo(getPackageName(), 0).firstInstallTime;
                installDate = new Date(firstInstallTime);
            }
            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }

            rateEditor.putLong("rta_install_date", installDate.getTime());
            installDate.toString();
        }
        // The launch count goes up on every onCreate. apply() updates the in-memory preferences at
        // once, so the reads below already see the new count and date.
        rateEditor.putInt("rta_launch_times", ratePrefs.getInt("rta_launch_times", 0) + 1);
        rateEditor.apply();

        long installTime = ratePrefs.getLong("rta_install_date", 0L);
        d.a = new Date(installTime);
        d.b = ratePrefs.getInt("rta_launch_times", 0);
        d.c = ratePrefs.getBoolean("rta_opt_out", false);
        // When no ask-later date has been stored, the default 0 gives the epoch, so the second
        // time test below cannot hold on that basis.
        long askLaterTime = ratePrefs.getLong("rta_ask_later_date", 0L);
        d.d = new Date(askLaterTime);

        SharedPreferences ratePrefsAgain = getSharedPreferences("RateThisApp", 0);
        long storedInstallTime = ratePrefsAgain.getLong("rta_install_date", 0L);
        new Date(storedInstallTime).toString();
        ratePrefsAgain.getInt("rta_launch_times", 0);
        ratePrefsAgain.getBoolean("rta_opt_out", false);
        rateCheck:
        {
            // An opt-out skips the prompt outright. Below the launch threshold, the prompt is
            // skipped while less than d.e.a days have passed since install or since ask-later. At
            // or above the threshold it shows regardless of time. If d.e.a were 2, with install 3
            // days ago and no ask-later date, both differences exceed 2 days, so the dialog shows.
            if (!d.c) {
                if (d.b < d.e.b) {
                    long threshold = TimeUnit.DAYS.toMillis(d.e.a);
                    if ((new Date().getTime() - d.a.getTime() < threshold)
                            || (new Date().getTime() - d.d.getTime() < threshold)) {
                        break rateCheck;
                    }
                }
                B1.g dialogBuilder = new B1.g(this);
                Reference shownDialog = d.f;
                // The weak reference stops a second dialog from being built while an earlier one
                // is still reachable, without keeping it alive.
                if ((shownDialog == null) || (shownDialog.get() == null)) {
                    d.e.getClass();
                    d.e.getClass();
                    d.e.getClass();
                    d.e.getClass();
                    d.e.getClass();
                    f.d dialogParams = (f.d) dialogBuilder.c;
                    dialogParams.d = dialogParams.a.getText(2132017457);
                    Context context = dialogParams.a;
                    dialogParams.f = context.getText(2132017454);
                    d.e.getClass();
                    dialogParams.m = true;
                    // Three C3.a_2 listeners, told apart by index 0, 1 and 2, are each paired with
                    // their own button text on the dialog parameters.
                    C3.a_2 rateListener = new C3.a_2(this, 0);
                    dialogParams.g = context.getText(2132017456);
                    dialogParams.h = rateListener;
                    C3.a_2 laterListener = new C3.a_2(this, 1);
                    dialogParams.k = context.getText(2132017453);
                    dialogParams.l = laterListener;
                    C3.a_2 declineListener = new C3.a_2(this, 2);
                    dialogParams.i = context.getText(2132017455);
                    dialogParams.j = declineListener;
                    dialogParams.n = new A1.j_2(this, 1);
                    dialogParams.o = new C3.b_2();
                    Dialog dialog = dialogBuilder.d();
                    dialog.show();
                    // The reference is stored only after show(), so the guard above sees it on
                    // later calls.
                    d.f = new WeakReference<>(dialog);
                }
            }
        }

        FirebaseMessaging messaging = FirebaseMessaging.c();
        messaging.getClass();
        l_2 successContinuation = new l_2();
        messaging.h.onSuccessTask(successContinuation);
        // The static sdkManager is overwritten each time the activity is created.
        sdkManager = Z1.g.w(this);
        ((MaterialCardView)findViewById(2131362435)).setOnClickListener(new Q0.g(this, 0));
        ((MaterialCardView)findViewById(2131362259)).setOnClickListener(new Q0.g(this, 1));
        ((TextView)findViewById(2131362409)).setOnClickListener(new Q0.g(this, 2));
        i_2 rater = new i_2(this, this);
        SharedPreferences raterPrefs = getSharedPreferences("rater_key", 0);
        // This second counter, in its own "rater_key" file, runs separately from the RateThisApp
        // values above and is incremented on every launch.
        long launchCounter = raterPrefs.getLong("launch_counter_key", 0L) + 1L;
        SharedPreferences.Editor raterEditor = raterPrefs.edit();
        raterEditor.putLong("launch_counter_key", launchCounter);
        raterEditor.apply();
        long firstLaunch = raterPrefs.getLong("first_launch_key", 0L);
        // The first launch time is recorded only once, when the stored value is still 0.
        if (firstLaunch == 0L) {
            firstLaunch = System.currentTimeMillis();
            SharedPreferences.Editor firstLaunchEditor = raterPrefs.edit();
            firstLaunchEditor.putLong("first_launch_key", firstLaunch);
            firstLaunchEditor.apply();
        }

        // Both conditions must hold. For example, launches on days 0, 1 and 2 reach a count of 3,
        // but day 2 is under 3 days, so a() is not called. A launch on day 4 (count 4) calls it,
        // and this code calls it on every later launch as well.
        if ((launchCounter >= 3L) && (System.currentTimeMillis() >= TimeUnit.DAYS.toMillis(3L) + firstLaunch)) {
            rater.a();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        f_2.f(menu, "menu");
        // Returning true lets the inflated menu be displayed.
        getMenuInflater().inflate(2131689474, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        f_2.f(item, "item");
        Intent emailIntent;
        // Ids not listed go to the superclass result. Every handled id returns true.
        switch (item.getItemId())
        {
            default:
                return super.onOptionsItemSelected(item);
            case 2131361869:
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/sample_channel")));
                break;
            case 2131361868:
                // A plain-text share of a store link built from this app's package name.
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.TEXT", "Hey check out our app at: https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                break;
            case 2131361867:
                try
                {
                    // The market: scheme is tried first. If no activity can handle it, the web
                    // store page for the same package opens instead.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                    break;
                }
                catch (ActivityNotFoundException e)
                {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case 2131361866:
                // The link comes from a string resource rather than a literal.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(2132017451))));
                break;
            case 2131361865:
                startActivity(new Intent(this, NewsActivity.class));
                break;
            case 2131361855:
                // A SENDTO mailto intent with empty subject and body, always shown through a
                // chooser.
                emailIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@tips.example", null));
                emailIntent.putExtra("android.intent.extra.SUBJECT", "");
                emailIntent.putExtra("android.intent.extra.TEXT", "");
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;
        }
        return true;
    }
}
