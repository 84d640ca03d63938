// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// InterstitialAd (obfuscated name ba). Loads always succeed, posted to the main looper.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import r1.u_2;

public class ba {
    private u_2 fullScreenContentCallback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new ba()));
    }

    public void setFullScreenContentCallback(u_2 callback) {
        this.fullScreenContentCallback = callback;
    }

    public u_2 getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void show(Activity activity) {
        shown = true;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.e();
        }
    }

    public boolean isShown() {
        return shown;
    }
}
