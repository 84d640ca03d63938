/*
 * Drives the home screen under Robolectric and checks where each card tap, menu item, permission
 * answer and push message leads. Most tests build a fresh MainActivity through start, tap a view
 * or pick a menu item, then pop the intent the activity started from the shadow's queue. Popping
 * consumes that intent, so each later read sees the next start. Permission results are fed back
 * through the activity's own dispatch path. The in-app rating request is detected only through the
 * log. FirebaseService is exercised directly, outside any activity.
 */
package com.solveto.under15tips

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solveto.under15tips.newsfeature.NewsActivity
import com.solveto.under15tips.ui.AddComboActivity
import com.solveto.under15tips.ui.OldGamesActivity
import com.solveto.under15tips.ui.TodayActivity
import com.solveto.under15tips.ui.ViewCustomComboActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeActionsTest {
    /**
     * setupActivity takes MainActivity through create, start, resume and visible, so start-up work
     * such as launch counting has already run when the test gets the activity.
     */
    private fun start() = Robolectric.setupActivity(MainActivity::class.java)

    /**
     * Returns the oldest started intent not yet read back, or null when the queue is empty. Any
     * earlier unread start would come out ahead of the one this click caused.
     */
    private fun click(activity: Activity, id: Int): Intent {
        activity.findViewById<android.view.View>(id).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun cardsAndLinkOpenTheirScreens() {
        val activity = start()
        val today = click(activity, R.id.openBTBtn)
        assertEquals(TodayActivity::class.java.name, today.component!!.className)
        assertEquals(listOf("normalget", "Today's Tips", true, false, false), extras(today))
        val premium = click(activity, R.id.openVinnerBtn)
        // Only the extras of the premium card are checked, not its target class: action
        // getpremium, with getpremium as the only true flag.
        assertEquals(listOf("getpremium", "Premium Tips", false, false, true), extras(premium))
        val old = click(activity, R.id.openBTBBtn)
        assertEquals(OldGamesActivity::class.java.name, old.component!!.className)
        assertEquals(listOf("oldget", "Old Tips", false, true, false), extras(old))
        assertEquals(AddComboActivity::class.java.name, click(activity, R.id.openVinerBBtn).component!!.className)
        assertEquals(ViewCustomComboActivity::class.java.name, click(activity, R.id.tvReadMore).component!!.className)
    }

    /**
     * Flattens the five extras the home cards set into one list in a fixed order (action, title,
     * gettoday, getold, getpremium), so one assertEquals covers them all. An absent string reads
     * as null and an absent flag as false, so a missing extra still fails against an expected
     * string or true.
     */
    private fun extras(i: Intent) = listOf(i.getStringExtra("action"), i.getStringExtra("title"),
        i.getBooleanExtra("gettoday", false), i.getBooleanExtra("getold", false), i.getBooleanExtra("getpremium", false))

    /**
     * Delivers the item with this id to the activity as a menu selection, then returns the oldest
     * unread started intent, or null.
     */
    private fun menu(activity: Activity, id: Int): Intent? {
        shadowOf(activity).clickMenuItem(id)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun menuItemsStartTheirIntents() {
        val activity = start()
        // With Robolectric's default setting a start succeeds even when no app could handle the
        // intent, so the store link is recorded exactly as the app built it.
        assertEquals("market://details?id=com.solveto.under15tips", menu(activity, R.id.action_rate)!!.dataString)
        assertEquals("https://t.me/examplechannel", menu(activity, R.id.action_read_more)!!.dataString)
        assertEquals("https://t.me/examplechannel", menu(activity, R.id.action_join_telegram)!!.dataString)
        val share = menu(activity, R.id.action_share)!!
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.solveto.under15tips"))
        assertEquals(NewsActivity::class.java.name, menu(activity, R.id.action_see_news)!!.component!!.className)

        // Feedback goes through a chooser that wraps the mail intent in EXTRA_INTENT. The mail
        // intent's selector with a bare mailto: URI limits the choice to email apps, while the
        // send action carries the recipient and subject.
        val chooser = menu(activity, R.id.action_feedback)!!
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("devteam+under15tips@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("UNDER 1.5 TIPS", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("mailto:", mail.selector!!.dataString)
    }

    @Test
    fun rateFallsBackToTheWebAndFeedbackWithoutMailAppToasts() {
        val activity = start()
        // From here on, a start throws when nothing resolves its intent. Only the browser entry
        // registered below resolves, so the test expects the store link to fail and the first
        // recorded start to be the web page. The feedback chooser resolves nothing and must end in
        // the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.solveto.under15tips"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        assertEquals(web.dataString, menu(activity, R.id.action_rate)!!.dataString)
        menu(activity, R.id.action_feedback)
        assertEquals("No email client installed!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reviewIsRequestedFromTheThirdLaunchThreeDaysOn() {
        // Seeds the rater's stored state: one earlier launch, with the first launch four days
        // back. commit writes synchronously, so MainActivity reads these values when start runs.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("rater_key", Context.MODE_PRIVATE)
        prefs.edit().putLong("launch_counter_key", 1).putLong("first_launch_key", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4)).commit()
        start()
        // Worked case: the first start lifts the counter from 1 to 2 and logs no request. The
        // second start, still four days past the first launch, must log one.
        assertEquals(2L, prefs.getLong("launch_counter_key", 0))
        assertFalse(reviewRequested())
        start()
        assertTrue(reviewRequested())
    }

    /**
     * The request is seen only as a log line containing the marker string. ShadowLog keeps every
     * line logged in the test so far, so a check after the second start also sees the lines from
     * the first.
     */
    private fun reviewRequested() = ShadowLog.getLogs().any { it.msg?.contains("requestInAppReview") == true }

    /**
     * Starts MainActivity, checks that it asked for POST_NOTIFICATIONS alone, then answers with a
     * refusal. rationale sets what shouldShowRequestPermissionRationale returns, which the two
     * tests below use to steer between asking again and opening settings.
     */
    private fun refuseNotifications(rationale: Boolean): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, rationale)
        val activity = start()
        // lastRequestedPermission holds the permission names and the request code. The code is
        // echoed back below so the result reaches the request that made it.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        // Robolectric records a permission request as a started ACTION_REQUEST_PERMISSIONS intent.
        // Reading it here also removes it from the queue, so later nextStartedActivity calls see
        // only what follows the dialog.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivity.action)
        // The system's answer: refused.
        val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED))
        // dispatchActivityResult is not reachable from the test, hence reflection. A who string
        // with the @android:requestPermissions: prefix routes the data to the permission-result
        // path rather than onActivityResult. That path reads the names and results extras set
        // above. The last argument is only a reason label.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchActivityResult",
            ClassParameter.from(String::class.java, "@android:requestPermissions:"), ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode),
            ClassParameter.from(Int::class.javaPrimitiveType, Activity.RESULT_OK), ClassParameter.from(Intent::class.java, answer),
            ClassParameter.from(String::class.java, "test"))
        return activity
    }

    /**
     * The cast fails unless the latest dialog is an androidx AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun refusedPermissionExplainsAndAsksAgain() {
        val activity = refuseNotifications(rationale = true)
        val dialog = latestDialog()
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("Allow notifications"))
        // The button's listener is delivered through a message on the main looper, so the looper
        // must be idled before the new request shows up.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun refusedPermissionWithoutRationaleOpensSettings() {
        val activity = refuseNotifications(rationale = false)
        latestDialog().getButton(Dialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        // The settings intent must name the app's own package so that the page opens for this app.
        assertEquals("com.solveto.under15tips", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun startUpInitialisesFirebase() {
        start()
        // Exactly one FirebaseApp is expected for the application after start.
        assertEquals(1, FirebaseApp.getApps(RuntimeEnvironment.getApplication()).size)
    }

    @Test
    fun pushMessagePostsANotificationThatOpensHome() {
        // setupService builds the service and runs its onCreate. The message is then delivered by
        // a direct call, with title and message as data entries of the bundle.
        val service = Robolectric.setupService(FirebaseService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "Kick-off"); putString("message", "New tips") }))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("my_channel", notification.channelId)
        assertEquals("Kick-off", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("New tips", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // FLAG_AUTO_CANCEL makes a tap on the notification also dismiss it.
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
        // The pending intent's saved intent must target MainActivity, so a tap opens the home
        // screen.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
