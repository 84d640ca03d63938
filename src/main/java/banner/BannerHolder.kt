/*
 * Decides at construction whether the promo card shows, using a dismiss count kept in private
 * preferences. Both buttons get a BannerDismissListener holding this holder, which gives it the
 * activity, card, appId and prefs.
 */
package banner

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import app.ads.BannerDismissListener
import com.google.android.material.card.MaterialCardView

/**
 * The promo card for the sister app: hidden once dismissed [DISMISS_LIMIT] times.
 */
class BannerHolder(
    @JvmField val activity: AppCompatActivity,
    @JvmField val bannerCard: MaterialCardView,
    closeButton: Button,
    promoteButton: ImageButton
) {
    @JvmField val appId: String = "com.solveto.under25tips"
    @JvmField val prefs: SharedPreferences = activity.getSharedPreferences("promo_banner", Context.MODE_PRIVATE)

    init {
        val dismissed = prefs.getInt("banner_dismiss_count", 0)
        // A missing count reads as 0. With the limit of 3, a count of 2 still shows the card and 3
        // hides it.
        bannerCard.visibility = if (dismissed >= DISMISS_LIMIT) View.GONE else View.VISIBLE
        // Close gets kind 1 and the promote button kind 0.
        closeButton.setOnClickListener(BannerDismissListener(this, 1))
        promoteButton.setOnClickListener(BannerDismissListener(this, 0))
    }

    companion object {
        const val DISMISS_LIMIT = 3
    }
}
