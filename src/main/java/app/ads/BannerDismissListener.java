/*
 * Handles clicks on a banner that a BannerHolder holds, in one of two ways fixed by kind at
 * construction. Kind 0 opens the store page for holder.appId. Any other kind hides the banner card
 * and raises a dismiss count kept in the holder's preferences.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import banner.BannerHolder;

public final class BannerDismissListener implements View.OnClickListener {
    public final int kind;
    public final BannerHolder holder;

    public BannerDismissListener(BannerHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The market: scheme is tried first. The web store URL is used only when no
                // activity handles it.
                try {
                    holder.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + holder.appId)));
                    return;
                } catch (ActivityNotFoundException e) {
                    holder.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + holder.appId)));
                    return;
                }
            default:
                holder.bannerCard.setVisibility(View.GONE);
                SharedPreferences sharedPreferences = holder.prefs;
                // A missing key reads as 0, so the first dismissal stores 1. apply() saves the new
                // count without waiting for the write to finish.
                int count = sharedPreferences.getInt("banner_dismiss_count", 0);
                sharedPreferences.edit().putInt("banner_dismiss_count", count + 1).apply();
                return;
        }
    }
}
