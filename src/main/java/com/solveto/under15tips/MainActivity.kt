/*
 * Serves as the home screen. onCreate initializes Firebase and the ad SDKs, loads a shared
 * interstitial, wires the cards to click listeners, counts launches to decide when to ask for a
 * review, and requests notification permission. The options menu then routes to the store, email,
 * share, channel and news screens.
 */
package com.solveto.under15tips

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import app.ads.AdManager
import app.ads.ApiClient
import app.games.ui.NavigationClickListener
import app.games.ui.ActionClickListener
import app.games.ui.ReviewManagerFactory
import app.games.ui.ReviewRequestAction
import app.games.ui.MobileAdsInitListener
import app.permission.PermissionResultCallback
import app.sdk.SdkInitListener
import com.solveto.under15tips.newsfeature.NewsActivity
import com.solveto.under15tips.ui.TodayActivity
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.card.MaterialCardView
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import androidx.appcompat.app.AppCompatActivity
import app.utils.StringUtils
import java.util.Locale
import java.util.concurrent.TimeUnit

class MainActivity : AppCompatActivity() {

    /**
     * Lazy defers building the review manager until first access, running the factory as its
     * initializer once.
     */
    @JvmField val reviewManager: Lazy<Any> = lazy(ReviewManagerFactory(this))
    /**
     * Registering in a field initializer places the registration before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(2, this)
    )

    companion object{
        // Kept in the companion, so the loaded ad is shared across instances and visible to other
        // classes; each onCreate replaces it.
        @JvmField var interstitialAd: InterstitialAd? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        // Firebase must be initialized before FirebaseMessaging.getInstance is used below.
        FirebaseApp.initializeApp(this)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.app_name)

        ApiClient()

        // Call the callback function when initialization is complete
        MobileAds.initialize(this, MobileAdsInitListener())

        val configuration = AppLovinSdkInitializationConfiguration.builder(getString(R.string.applovin_sdk_key), this)
            .setMediationProvider("max").build()
        // Initialization uses the SDK key from resources and reports completion to
        // SdkInitListener.
        AppLovinSdk.getInstance(this).initialize(configuration, SdkInitListener(23))

        AudienceNetworkAds.buildInitSettings(this).initialize()
        // Subscribing to the topic named in resources lets FirebaseService receive messages sent
        // to that topic.
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.app_subscribe_topic))

        interstitialAd = AdManager.loadInterstitial(this)

        // Both ActionClickListeners share this one intent and differ only by their index argument,
        // 0 or 1.
        val intent = Intent(this, TodayActivity::class.java)
        findViewById<MaterialCardView>(R.id.openBTBtn).setOnClickListener(ActionClickListener(intent, this, 0))
        findViewById<MaterialCardView>(R.id.openBTBBtn).setOnClickListener(NavigationClickListener(this, 0))
        findViewById<MaterialCardView>(R.id.openVinnerBtn).setOnClickListener(ActionClickListener(intent, this, 1))
        findViewById<MaterialCardView>(R.id.openVinerBBtn).setOnClickListener(NavigationClickListener(this, 1))
        findViewById<TextView>(R.id.tvReadMore).setOnClickListener(NavigationClickListener(this, 2))

        val reviewRequest = ReviewRequestAction(this, this)
        run {
            // The launch count and first-launch time persist in the rater_key preferences, so they
            // survive restarts.
            val prefs: SharedPreferences = getSharedPreferences("rater_key", MODE_PRIVATE)

            // Increment launch counter
            val launchCount = prefs.getLong("launch_counter_key", 0) + 1
            val editor = prefs.edit()
            editor.putLong("launch_counter_key", launchCount)
            editor.apply()

            // Get date of first launch
            var first = prefs.getLong("first_launch_key", 0)
            // Zero means no first launch has been recorded, so the current time is stored once and
            // reused on later launches.
            if (first == 0L) {
                first = System.currentTimeMillis()
                val firstEditor = prefs.edit()
                firstEditor.putLong("first_launch_key", first)
                firstEditor.apply()
            }

            // Wait at least 3 launches and 3 days before requesting a review
            if (launchCount >= 3 && System.currentTimeMillis() >= TimeUnit.DAYS.toMillis(3) + first) {
                reviewRequest.invoke()
            }
        }

        // The request is launched only on API 33 and up, where posting notifications needs a
        // runtime grant.
        if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)}
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected (item: MenuItem): Boolean  {
        // Each handled item returns true to consume the event; any other ID goes to the
        // superclass.
        return when (item.itemId) {
            // The market scheme opens the store app; if no app handles it,
            // ActivityNotFoundException falls back to the web store page.
            R.id.action_rate -> {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
                } catch (e: android.content.ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                }
                true
            }

            R.id.action_read_more -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.telegram_channel))))
                true
            }

            R.id.action_feedback -> {
                // The recipient is built from a fixed pattern around StringUtils.shortName of the
                // package name, and the subject is the app name in upper case.
                val address = "devteam+" + StringUtils.shortName(packageName) + "@mail.example"
                val recipients = arrayOf(address)
                val mailtoString = getString(R.string.app_name).uppercase(Locale.ENGLISH)

                try {
                    val emailSelectorIntent = Intent(Intent.ACTION_SENDTO)
                    emailSelectorIntent.data = Uri.parse("mailto:")

                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients)
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, mailtoString)
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "")
                    // ACTION_SEND carries the recipients, subject and empty body, while the mailto
                    // SENDTO selector limits the chooser to email apps.
                    emailIntent.selector = emailSelectorIntent

                    startActivity(Intent.createChooser(emailIntent, "Send email..."))
                } catch (error: ActivityNotFoundException) {
                    // If that fails, a plain message/rfc822 send without a body is tried, and a
                    // toast reports when no app can handle it either.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "message/rfc822"
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
                    intent.putExtra(Intent.EXTRA_SUBJECT, mailtoString)
                    try {
                        startActivity(Intent.createChooser(intent, "Send email"))
                    } catch (ex: ActivityNotFoundException) {
                        Toast.makeText(this, "No email client installed!", Toast.LENGTH_SHORT).show()
                    }
                }
                true
            }

            R.id.action_share -> {
                // Shares a store link for this package as plain text, without a chooser.
                val txtIntent = Intent()
                txtIntent.action = Intent.ACTION_SEND
                txtIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out our app at: https://play.google.com/store/apps/details?id=$packageName")
                txtIntent.type = "text/plain"
                startActivity(txtIntent)
                true
            }

            R.id.action_join_telegram -> {
                // Opens a fixed channel link, unlike action_read_more, which reads its link from
                // resources.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/examplechannel")))
                true
            }

            R.id.action_see_news -> {
                startActivity(Intent(this, NewsActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
