/*
 * Responds to a button on a notification dialog. Action 0 asks for the POST_NOTIFICATIONS runtime
 * permission through the activity's launcher. Any other action opens this app's page in the system
 * notification settings.
 */
package app.games.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.solveto.under15tips.MainActivity

class NotificationDialogListener(val activity: MainActivity, val action: Int): DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when(action) {
            0 -> {
                // Before Android 13 (TIRAMISU) this runtime permission does not exist, so the
                // button does nothing there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.permissionLauncher
                        .launch("android.permission.POST_NOTIFICATIONS")
                }
            }
            else -> {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                activity.startActivity(intent)
            }
        }
    }
}
