// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// MobileAds. initialize reports completion on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import v1.a_2;
import v1.b_2;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, b_2 listener) {
        a_2 status = new a_2() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.a(status));
    }
}
