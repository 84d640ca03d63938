/*
 * Handles the result of the notification permission request. A grant ends it silently. A refusal
 * opens a dialog whose positive button depends on whether the system would still show its own
 * prompt.
 */
package app.permission

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import app.games.ui.NotificationDialogListener
import com.solveto.under15tips.MainActivity

/**
 * After a refused notification permission, explains why and asks again, or points to the settings
 * once the system no longer asks.
 */
class PermissionResultCallback(val kind: Int, val activity: MainActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // systems have nothing to ask again.
        if (granted || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val builder = AlertDialog.Builder(activity).setTitle("Notifications")
        // After a plain refusal this is true and the Allow button uses listener kind 0; once the
        // user has blocked further prompts it is false, and the Settings button uses kind 1.
        if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            builder.setMessage("Allow notifications to hear about new tips as soon as they are out.")
                .setPositiveButton("Allow", NotificationDialogListener(activity, 0))
        } else {
            builder.setMessage("Notifications are off. Turn them on in the app's settings.")
                .setPositiveButton("Settings", NotificationDialogListener(activity, 1))
        }
        builder.setNegativeButton("Cancel", null).show()
    }
}
