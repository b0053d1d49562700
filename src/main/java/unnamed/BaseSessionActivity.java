/*
 * Abstract activity whose subclasses supply a layout, a binding variable id and a view model, and
 * which wires each screen into a shared login session and background sync. onCreate binds the
 * layout. It then registers one receiver for sync start, completion and error broadcasts, and a
 * local receiver for the logout broadcast. These receivers drive static flags shared by every
 * instance and three dialogs: a blocking offline dialog, a sync error dialog that allows one
 * retry, and a session expired dialog that logs out. The lifecycle callbacks write session, paused
 * and PIN-required flags into AppPrefs so onStart can send the user to the PIN screen. onPause and
 * onResume stop and start the floating view service.
 */
package unnamed;



import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.service.FloatingViewService;
import com.peldera.pvleadmanagement.service.SyncService;
import com.peldera.pvleadmanagement.ui.login.LoginActivity;
import com.peldera.pvleadmanagement.ui.mpin.EnterPinActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseSessionActivity extends AppCompatActivity {
    /**
     * Shared by every instance; SyncFlags only forwards to the static setters below, so a receiver
     * in any activity updates the state that a later onCreate reads.
     */
    public static final SyncFlags syncFlags = new SyncFlags(null);
    public static boolean offlineMode = false;
    public static boolean syncRunning = false;
    public final int retryState = 1;
    public int idleState;
    /**
     * idleState still holds its default 0 when this initialiser runs, so dialogState starts at 0
     * and moves to retryState (1) once the single retry is used.
     */
    public int dialogState = idleState;
    public BaseSessionActivity selfRef = this;
    /**
     * Kept so onRefreshTokenExpired can tell whether this dialog is already on screen.
     */
    public AlertDialog mSessionExpiredDialog;
    public AlertDialog mSyncErrorDialog;
    public AlertDialog offlineDialog;
    public boolean mBackpressed;
    public Context mContext;
    public ViewDataBinding binding;
    public Object viewModel;
    public Intent floatingViewIntent;
    public boolean floatingViewDisabled;
    public Map<String, Object> extrasMap = new LinkedHashMap<>();

    public abstract int getBindingVariableId();

    public abstract int getLayoutResId();

    public abstract Object createViewModel();

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which runs performLogout.
     */
    public static final void showSessionExpiredDialog(BaseSessionActivity this$0) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this$0);
        builder.setMessage(this$0.getString(R.string.session_exp_error)).setCancelable(false);
        builder.setPositiveButton(this$0.getString(R.string.ok), (dialogInterface, i) -> {
            performLogout(this$0, dialogInterface, i);
        });
        this$0.mSessionExpiredDialog = builder.create();
        AlertDialog alertDialog = this$0.mSessionExpiredDialog;
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    public static final void performLogout(BaseSessionActivity this$0, DialogInterface dialogInterface, int id) {
        Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
        // The PIN is read before the tables are dropped so it can be written back into the fresh
        // empty login row and passed on to the login screen.
        String mPhonePin = AppDatabase.provider.getInstance().getPin();
        AppDatabase.provider.getInstance().dropLobTable();
        AppDatabase.provider.getInstance().dropLoginTable();
        // clear wipes every preference, so the paused key has to be written after it, not before.
        new AppPrefs(this$0).clear();
        new AppPrefs(this$0).putBoolean(AppConstants.instance.getPausedKey(), true);
        AppDatabase.provider.getInstance().insertEmptyLogin();
        AppDatabase.provider.getInstance().updatePin(mPhonePin);
        new AppPrefs(this$0).putBoolean("islogout", false);
        this$0.navigateToLogin(mPhonePin);
    }

    public static final void setSyncRunning(boolean value) {
        syncRunning = value;
    }

    public static final void setOfflineMode(boolean value) {
        offlineMode = value;
    }

    /**
     * Terminates the whole process with status 0, not just this activity.
     */
    public static final void exitApp(DialogInterface dialogInterface, int id) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        System.exit(0);
    }

    // Only the first failure offers a retry; later failures ask the user to close the app.
    public static final void retrySync(BaseSessionActivity this$0, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // Only the idle state may retry; moving to retryState first makes the next
        // showSyncErrorDialog call choose the close-app dialog.
        if (this$0.dialogState == this$0.idleState) {
            this$0.dialogState = this$0.retryState;
            this$0.startSyncService();
        }
    }

    /**
     * Throws until setAppContext has run, which onCreate does before anything else;
     * getActivityContext returns the same object.
     */
    public final Context getAppContext() {
        Context context = this.mContext;
        if (context != null) {
            return context;
        }

        // This call throws, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        return null;
    }

    public final Context getActivityContext() {
        return getAppContext();
    }

    public final void setAppContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.mContext = context;
    }

    public final AlertDialog getOfflineDialog() {
        return this.offlineDialog;
    }

    public final ViewDataBinding getBinding() {
        return this.binding;
    }

    public final boolean hasPermission(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Below API 23 permissions are granted at install time, so the answer is true; otherwise 0
        // is PackageManager.PERMISSION_GRANTED.
        return Build.VERSION.SDK_INT < 23 || checkSelfPermission(permission) == 0;
    }

    public final void resetFloatingState() {
        AppUtils.instance.dismissProgressDialog();
        this.floatingViewDisabled = false;
    }

    public final void disableFloatingView() {
        // The service is stopped before the flag is set because stopFloatingService does nothing
        // once floatingViewDisabled is true. The flag also blocks startFloatingService in onResume
        // until resetFloatingState clears it.
        stopFloatingService();
        this.floatingViewDisabled = true;
        AppUtils.instance.showProgressDialog(this);
    }

    public final boolean checkConnectivity() {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        return NetworkUtils.isNetworkAvailable(applicationContext);
    }

    public final void launchActivity(Context context, Class<?> activity) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        startActivity(new Intent(context, activity));
    }

    public final void bindLayout() {
        this.binding = BindingInflater.inflate(this, getLayoutResId());
        Object object = this.viewModel;
        // An existing view model is reused, and createViewModel is called only when none is set
        // yet.
        if (object == null) {
            object = createViewModel();
        }
        this.viewModel = object;
        ViewDataBinding layoutBinding = this.binding;
        if (layoutBinding != null) {
            // The variable id comes from the subclass, so the binding gets the view model under
            // the id that its own setVariable accepts.
            layoutBinding.setVariable(getBindingVariableId(), this.viewModel);
        }
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            // Applies the binding now rather than on the next frame.
            viewDataBinding.executePendingBindings();
        }
    }

    /**
     * Registered only through LocalBroadcastManager for "logout_intent", so only local in-process
     * broadcasts reach it.
     */
    public final BroadcastReceiver refreshTokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            BaseSessionActivity.this.onRefreshTokenExpired();
        }
    };
    /**
     * For both sync kinds, STARTED sets offline true and running false and shows the blocking
     * dialog. COMPLETED and ERROR reverse both flags and dismiss that dialog. The errors then show
     * the sync error dialog, and FIN completion also sends RELOAD_FIN.
     */
    public final BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            String action = intent.getAction();
            // Intents without an action are ignored.
            if (action == null) {
                return;
            }
            BaseSessionActivity baseSessionActivity = BaseSessionActivity.this;
            switch (action) {
                case "VC_SYNC_ERROR":
                    BaseSessionActivity.syncFlags.setOfflineFlag(false);
                    BaseSessionActivity.syncFlags.setSyncRunningFlag(true);
                    AlertDialog mOfflineDialog = baseSessionActivity.getOfflineDialog();
                    if (mOfflineDialog != null) {
                        mOfflineDialog.dismiss();
                    }
                    String string2 = baseSessionActivity.getString(R.string.master_sync_error);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.master_sync_error)");
                    baseSessionActivity.showSyncErrorDialog(string2);
                    return;
                case "FIN_SYNC_COMPLETED":
                    BaseSessionActivity.syncFlags.setOfflineFlag(false);
                    BaseSessionActivity.syncFlags.setSyncRunningFlag(true);
                    AlertDialog mOfflineDialog2 = baseSessionActivity.getOfflineDialog();
                    if (mOfflineDialog2 != null) {
                        mOfflineDialog2.dismiss();
                    }
                    // Sent with the global sendBroadcast, not through LocalBroadcastManager.
                    baseSessionActivity.sendBroadcast(new Intent("RELOAD_FIN"));
                    return;
                case "VC_SYNC_STARTED":
                    BaseSessionActivity.syncFlags.setOfflineFlag(true);
                    BaseSessionActivity.syncFlags.setSyncRunningFlag(false);
                    baseSessionActivity.showOfflineDialog();
                    return;
                case "FIN_SYNC_ERROR":
                    BaseSessionActivity.syncFlags.setOfflineFlag(false);
                    BaseSessionActivity.syncFlags.setSyncRunningFlag(true);
                    AlertDialog mOfflineDialog3 = baseSessionActivity.getOfflineDialog();
                    if (mOfflineDialog3 != null) {
                        mOfflineDialog3.dismiss();
                    }
                    String string3 = baseSessionActivity.getString(R.string.master_sync_error);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.master_sync_error)");
                    baseSessionActivity.showSyncErrorDialog(string3);
                    return;
                case "FIN_SYNC_STARTED":
                    BaseSessionActivity.syncFlags.setOfflineFlag(true);
                    BaseSessionActivity.syncFlags.setSyncRunningFlag(false);
                    baseSessionActivity.showOfflineDialog();
                    return;
                case "VC_SYNC_COMPLETED":
                    BaseSessionActivity.syncFlags.setOfflineFlag(false);
                    BaseSessionActivity.syncFlags.setSyncRunningFlag(true);
                    AlertDialog mOfflineDialog4 = baseSessionActivity.getOfflineDialog();
                    if (mOfflineDialog4 != null) {
                        mOfflineDialog4.dismiss();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * The same receiver is registered once per action; the single unregisterReceiver call in
     * onDestroy removes all six registrations.
     */
    public final void registerSyncReceivers() {
        // The overload that takes flags exists from API 26; RECEIVER_NOT_EXPORTED stops other apps
        // from delivering these actions.
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(this.syncReceiver, new IntentFilter("VC_SYNC_COMPLETED"), Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(this.syncReceiver, new IntentFilter("FIN_SYNC_COMPLETED"), Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(this.syncReceiver, new IntentFilter("VC_SYNC_STARTED"), Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(this.syncReceiver, new IntentFilter("FIN_SYNC_STARTED"), Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(this.syncReceiver, new IntentFilter("VC_SYNC_ERROR"), Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(this.syncReceiver, new IntentFilter("FIN_SYNC_ERROR"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.syncReceiver, new IntentFilter("VC_SYNC_COMPLETED"));
            registerReceiver(this.syncReceiver, new IntentFilter("FIN_SYNC_COMPLETED"));
            registerReceiver(this.syncReceiver, new IntentFilter("VC_SYNC_STARTED"));
            registerReceiver(this.syncReceiver, new IntentFilter("FIN_SYNC_STARTED"));
            registerReceiver(this.syncReceiver, new IntentFilter("VC_SYNC_ERROR"));
            registerReceiver(this.syncReceiver, new IntentFilter("FIN_SYNC_ERROR"));
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(this.refreshTokenReceiver, new IntentFilter("logout_intent"));
    }

    public final void navigateToLogin(String mPin) {
        Intrinsics.checkNotNullParameter(mPin, "mPin");
        // Cleared so the next screen's onCreate does not reopen the offline dialog.
        offlineMode = false;
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(AppConstants.instance.getMpinKey(), mPin);
        startActivity(intent);
        // finish removes this activity, so back from the login screen does not return here.
        finish();
    }

    public final void onRefreshTokenExpired() {
        AppLogger.instance.log("in no refresh token dialog");
        AlertDialog alertDialog = this.mSessionExpiredDialog;
        // Several logout broadcasts can arrive in a row; this check keeps them from stacking
        // dialogs.
        if (alertDialog != null && alertDialog.isShowing()) {
            AppLogger.instance.log("in no refresh token dialog if ");
        } else {
            AppLogger.instance.log("in no refresh token dialog after else");
            // The dialog is built on the main thread whatever thread delivered the call.
            runOnUiThread(() -> {
                showSessionExpiredDialog(this);
            });
        }
    }

    public final void showSyncErrorDialog(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        AlertDialog alertDialog = this.mSyncErrorDialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        // After the single retry, the message and button change to close the app instead of
        // retrying.
        if (this.dialogState == this.retryState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.master_sync_close).setCancelable(false);
            builder.setPositiveButton(getAppContext().getString(R.string.ok), (dialogInterface, i) -> {
                exitApp(dialogInterface, i);
            });
            this.mSyncErrorDialog = builder.create();
            AlertDialog alertDialog2 = this.mSyncErrorDialog;
            if (alertDialog2 != null) {
                alertDialog2.show();
                return;
            }
            return;
        }
        // First failure: shows the caller's message with a Retry button.
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setMessage(message).setCancelable(false);
        builder2.setPositiveButton(getAppContext().getString(R.string.retry), (dialogInterface, i) -> {
            retrySync(this, dialogInterface, i);
        });
        this.mSyncErrorDialog = builder2.create();
        AlertDialog alertDialog3 = this.mSyncErrorDialog;
        if (alertDialog3 != null) {
            alertDialog3.show();
        }
    }

    /**
     * The dialog has no buttons and cannot be cancelled, so only code closes it: the sync receiver
     * on completion or error, onStop, or onCreate when sync is running.
     */
    public final void showOfflineDialog() {
        AlertDialog alertDialog = this.offlineDialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.offline_update_msg)).setCancelable(false);
        this.offlineDialog = builder.create();
        AlertDialog alertDialog2 = this.offlineDialog;
        if (alertDialog2 != null) {
            alertDialog2.show();
        }
    }

    public final void startFloatingService() {
        if (!this.floatingViewDisabled) {
            if (Build.VERSION.SDK_INT >= 23) {
                // Without overlay permission on API 23 and later, the method returns without
                // starting the service.
                if (!Settings.canDrawOverlays(this)) {
                    return;
                }
                // The intent is created once and cached so stopFloatingService stops the same
                // service.
                if (this.floatingViewIntent == null) {
                    this.floatingViewIntent = new Intent(this, FloatingViewService.class);
                }
            } else if (this.floatingViewIntent == null) {
                this.floatingViewIntent = new Intent(this, FloatingViewService.class);
            }
            startService(this.floatingViewIntent);
        }
    }

    public final void stopFloatingService() {
        if (!this.floatingViewDisabled) {
            Intent intent = this.floatingViewIntent;
            if (intent != null) {
                stopService(intent);
            }
        }
    }

    public final void startSyncService() {
        // Does nothing offline, and skips a second start while SyncService runs. From API 26
        // startForegroundService is used because background starts of plain services are limited
        // there.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (!IntentUtils.instance.isServiceRunning(this, SyncService.class)) {
                if (Build.VERSION.SDK_INT >= 26) {
                    startForegroundService(new Intent(this, SyncService.class));
                } else {
                    startService(new Intent(this, SyncService.class));
                }
            } else {
                AppLogger.instance.log("Service already running");
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Marks a back exit so the following onPause does not flag the session as interrupted.
        // Clearing the session and PIN-required flags keeps the previous screen's onStart from
        // asking for the PIN.
        this.mBackpressed = true;
        new AppPrefs(this).putBoolean(AppConstants.instance.getSessionKey(), false);
        new AppPrefs(this).putBoolean(AppConstants.instance.getPinRequiredKey(), false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, since getAppContext throws until this is set.
        setAppContext(this);
        bindLayout();
        registerSyncReceivers();
        // Restores the dialog from the static flags, which a sync started by another activity may
        // have set.
        if (offlineMode) {
            showOfflineDialog();
        } else if (syncRunning) {
            AlertDialog alertDialog = this.offlineDialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
        // A fresh screen clears the session flag, so its first onStart asks for the PIN only if
        // PIN-required is set.
        new AppPrefs(this).putBoolean(AppConstants.instance.getSessionKey(), false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations made in onCreate.
        unregisterReceiver(this.syncReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.refreshTokenReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopFloatingService();
        // Leaving by any route other than back sets paused and session to true. For example, Home
        // triggers onPause, which writes session true; on return, onStart sees it and opens
        // EnterPinActivity.
        if (!this.mBackpressed) {
            new AppPrefs(this).putBoolean(AppConstants.instance.getPausedKey(), true);
            new AppPrefs(this).putBoolean(AppConstants.instance.getSessionKey(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startFloatingService();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Boolean appAlready = new AppPrefs(this).getBoolean(AppConstants.instance.getPausedKey());
        // Throws if AppPrefs returns null for this key.
        Intrinsics.checkNotNull(appAlready);
        // paused is written true by onPause and performLogout and false by onStop; when it is set,
        // the session flag is cleared so onStart skips the PIN screen.
        if (appAlready.booleanValue()) {
            new AppPrefs(this).putBoolean(AppConstants.instance.getSessionKey(), false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Boolean sessionAlready = new AppPrefs(this).getBoolean(AppConstants.instance.getSessionKey());
        Boolean pinRequired = new AppPrefs(this).getBoolean(AppConstants.instance.getPinRequiredKey());
        Intrinsics.checkNotNull(sessionAlready);
        // The PIN screen opens when either flag is true; pinRequired is only read, and
        // null-checked, when the session flag is false.
        if (!sessionAlready.booleanValue()) {
            Intrinsics.checkNotNull(pinRequired);
            if (!pinRequired.booleanValue()) {
                return;
            }
        }
        // Cleared before launching so the PIN-required request fires only once.
        new AppPrefs(this).putBoolean(AppConstants.instance.getPinRequiredKey(), false);
        launchActivity(this, EnterPinActivity.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every stop clears paused, after any value that onPause wrote.
        new AppPrefs(this).putBoolean(AppConstants.instance.getPausedKey(), false);
        AlertDialog shownDialog = this.offlineDialog;
        // The offline dialog is closed whenever the screen stops.
        if (shownDialog != null && shownDialog.isShowing()) {
            AlertDialog alertDialog = this.offlineDialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
    }

    /**
     * The constructor taking a marker only delegates to the no-argument one; both setters write
     * the outer class's static flags.
     */
    public static final class SyncFlags {
        public SyncFlags(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public SyncFlags() {
        }

        public final void setSyncRunningFlag(boolean value) {
            setSyncRunning(value);
        }

        public final void setOfflineFlag(boolean value) {
            setOfflineMode(value);
        }
    }
}
