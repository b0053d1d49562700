/*
 * Base activity that reacts to a local "logout_intent" broadcast by showing one of two
 * non-cancelable dialogs, chosen by the broadcast's error code. The receiver is registered in
 * onCreate and removed in onDestroy, so only activities between those calls react. Each dialog's
 * OK button drops the lob and login tables and clears preferences, keeping either the stored pin
 * or the token. It then either schedules a relaunch of the splash screen through AlarmManager or
 * starts the splash screen directly. Separately, the floating view service runs only while the
 * activity is resumed.
 */
package unnamed

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.service.FloatingViewService
import com.peldera.pvleadmanagement.ui.splash.SplashActivity

abstract class BaseNoBindingActivity : AppCompatActivity() {

    // Schedules the splash screen to open shortly after this task is finished.
    fun restartAppWithAlarm() {
        val intent1 = Intent(this, SplashActivity::class.java)
        // From Android 12 (S) a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE
        // there; older versions use FLAG_CANCEL_CURRENT to replace any pending intent with the
        // same request code.
        val wIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                123456,
                intent1,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                123456,
                intent1,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        }
        (getSystemService(ALARM_SERVICE) as AlarmManager).set(
            AlarmManager.RTC,
            System.currentTimeMillis() + 100,
            wIntent
        )
        // The flag is reset before finishAffinity closes this activity and the ones below it in
        // the task, leaving the alarm to bring up the splash screen about 100 ms later.
        BaseActivity.loggedOutFlag = false
        finishAffinity()
    }

    /**
     * Holds the dialog built by showSessionExpDialog so a second broadcast does not stack another;
     * sessionExpAlertDialog does the same for showRefreshTokenDialog.
     */
    var tokenDialog: AlertDialog? = null
    private var sessionExpAlertDialog: AlertDialog? = null
    /**
     * Unlike restartAppWithAlarm, this opens the splash screen without finishing any activity.
     */
    fun navigateToSplash() {
        val intent1 = Intent(this, SplashActivity::class.java)
        startActivity(intent1)
    }

    private fun showRefreshTokenDialog() {
        AppLogger.debug("in refresh token dialog BaseNoBinding")
        if (sessionExpAlertDialog?.isShowing == true) {
            AppLogger.debug("in no refresh token dialog if ")
        } else {
            AppLogger.debug("in no refresh token dialog after else")

            runOnUiThread {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(getString(R.string.session_exp_error))
                builder.setCancelable(false) // set cancelable to false
                sessionExpAlertDialog = builder.setPositiveButton(
                    getString(R.string.ok)
                ) { _, _ ->
                    val pwString = AppDatabase.provider.getInstance().getPin()
                    val instance = AppDatabase.provider.getInstance()
                    instance.dropLobTable()
                    instance.dropLoginTable()
                    // clear() wipes every preference, so the login-status flag and "islogout" must
                    // be written after it.
                    AppPrefs(this).clear()
                    AppPrefs(this).putBoolean(AppConstants.loginStatusKey(), true)
                    AppDatabase.provider.getInstance().insertEmptyLogin()
                    AppDatabase.provider.getInstance().updatePin(pwString)
                    AppPrefs(this).putBoolean("islogout", false)
                    restartAppWithAlarm()

                }.create()
                sessionExpAlertDialog?.show()
                AppLogger.debug("sessionExpAlertDialog isShowing : ${sessionExpAlertDialog?.isShowing}")
            }
        }

    }

    private val logoutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val errorCode = intent.getStringExtra("error_code")
            val message = intent.getStringExtra("msg")
            AppLogger.debug("onReceive $errorCode")
            AppLogger.debug("onReceive $message")

            // && binds tighter than ||, so the test reads (not null and "322") or "295" or "350".
            // Any of those three codes shows the message dialog, or nothing at all if "msg" is
            // null; any other code, including a null one, falls to the refresh-token dialog.
            if (errorCode != null && errorCode == "322" || errorCode == "295" || errorCode == "350") {
                AppLogger.debug("onReceive $errorCode")
                if (message != null) {
                    showSessionExpDialog(message)
                }
            } else {
                showRefreshTokenDialog()
            }
        }
    }

    private fun showSessionExpDialog(message: String) {
        AppLogger.debug("in showSessionExpDialog1 refresh token dialog  ")
        if (tokenDialog?.isShowing == true) {
            AppLogger.debug("in no refresh token dialog if ")
        } else {
            runOnUiThread {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(message)
                builder.setCancelable(false)
                tokenDialog = builder.setPositiveButton(
                    getString(R.string.ok)
                ) { _, _ ->
                    val tokenLocal = AppPrefs(this).getString(AppConstants.tokenKey())
                    val instance = AppDatabase.provider.getInstance()
                    instance.dropLobTable()
                    instance.dropLoginTable()
                    AppPrefs(this).clear()
                    AppPrefs(this).putBoolean(AppConstants.loginStatusKey(), true)
                    AppPrefs(this).putString(AppConstants.tokenKey(), tokenLocal)
                    AppPrefs(this).putBoolean("islogout", false)
                    navigateToSplash()
                }.create()
                tokenDialog?.show()
            }
        }

    }
    private var floatingViewIntent: Intent? = null

    fun startFloatingView() {
        // The overlay permission exists only from API 23 (M); below that the service starts
        // unchecked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) return
        }
        // The intent is created once and reused so stopFloatingView stops the same service; if it
        // was never created, stopping does nothing.
        if (floatingViewIntent == null) {
            floatingViewIntent = Intent(this, FloatingViewService::class.java)
        }
        startService(floatingViewIntent)
    }

    fun stopFloatingView() {
        floatingViewIntent?.let {
            stopService(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.info("BaseNoBindingActivity onCreate Called ")
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, IntentFilter("logout_intent"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver)
    }

    /**
     * Stopping here and restarting in onResume keeps the floating view alive only while this
     * activity is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        stopFloatingView()
        AppLogger.info("BaseNoBindingActivity onPause Called ")
    }

    override fun onResume() {
        super.onResume()
        startFloatingView()
    }
}
