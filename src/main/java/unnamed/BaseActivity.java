package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.service.FloatingViewService;
import com.peldera.pvleadmanagement.service.SyncService;
import com.peldera.pvleadmanagement.ui.mpin.EnterPinActivity;

/**
 * Base of the app's screens. A screen names its layout (getLayoutId or getLayoutResId), which
 * onCreate inflates through data binding, and may name the binding variable and the object bound
 * to it (its presenter or view model). The other getters are what individual screens report
 * about themselves; each returns nothing unless the screen overrides it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Cleared when a session ends, so nothing reads a signed-out user as signed in. */
    public static boolean loggedOutFlag;

    private ViewDataBinding viewDataBinding;
    private Intent floatingViewIntent;

    public static void setLoggedIn(boolean loggedIn) {
        loggedOutFlag = loggedIn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId() != 0 ? getLayoutId() : getLayoutResId();
        if (layoutId != 0) {
            viewDataBinding = BindingInflater.inflate(this, layoutId);
            int variableId = bindingVariable();
            Object model = boundModel();
            if (viewDataBinding != null && variableId != 0) {
                viewDataBinding.setVariable(variableId, model);
                viewDataBinding.executePendingBindings();
            }
        }
    }

    /**
     * The binding variable a screen names: screens name it under one of these getters (the others
     * default to getRequestCode()), so the first one that is not 0 counts.
     */
    private int bindingVariable() {
        int[] ids = {getBindingVariable(), getBindingVariableId(), getScreenId(), getModuleId(),
                getFeatureCode(), getActivityCode(), getToolbarId(), getTimeout()};
        for (int id : ids) {
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }

    /** The object bound to that variable: the first of the screen's model getters that is set. */
    private Object boundModel() {
        Object[] models = {getViewModel(), getPresenterHolder(), getActivityDelegate(), getActivityState(),
                getContentState(), getLifecycleHelper(), getToolbarHelper()};
        for (Object model : models) {
            if (model != null) {
                return model;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewDataBinding> T getViewDataBinding() {
        return (T) viewDataBinding;
    }

    // ---- what a screen names ----

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    public int getBindingVariable() {
        return 0;
    }

    public int getBindingVariableId() {
        return 0;
    }

    public Object getPresenter() {
        return null;
    }

    public Object getViewModel() {
        return null;
    }

    public Object getPresenterHolder() {
        return getPresenter();
    }

    public Object getActivityDelegate() {
        return getPresenter();
    }

    public Object getActivityState() {
        return getPresenter();
    }

    public Object getContentState() {
        return getPresenter();
    }

    public Object getLifecycleHelper() {
        return getPresenter();
    }

    public Object getToolbarHelper() {
        return getPresenter();
    }

    public int getRequestCode() {
        return 0;
    }

    public int getScreenId() {
        return getRequestCode();
    }

    public int getModuleId() {
        return getRequestCode();
    }

    public int getFeatureCode() {
        return getRequestCode();
    }

    public int getActivityCode() {
        return getRequestCode();
    }

    public int getToolbarId() {
        return getRequestCode();
    }

    public int getTimeout() {
        return getRequestCode();
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkAvailable(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewDataBinding> T getViewBinding() {
        return (T) viewDataBinding;
    }

    public ViewDataBinding getBinding() {
        return viewDataBinding;
    }

    // ---- progress ----

    public void showLoader() {
        AppUtils.instance.showProgressDialog(this);
    }

    public void hideLoader() {
        AppUtils.instance.dismissProgressDialog();
    }

    public void hideProgress() {
        AppUtils.instance.dismissProgressDialog();
    }

    public void showLoaderDialog() {
        showLoader();
    }

    public void hideLoaderDialog() {
        hideLoader();
    }

    // ---- the floating view (FloatingViewService), shown only with the overlay permission ----

    public void showFloatingViews() {
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            return;
        }
        if (floatingViewIntent == null) {
            floatingViewIntent = new Intent(this, FloatingViewService.class);
        }
        startService(floatingViewIntent);
    }

    public void hideFloatingViews() {
        if (floatingViewIntent != null) {
            stopService(floatingViewIntent);
        }
    }

    /** Once the overlay permission is granted, the floating view starts with the screen. */
    public void initLocationTracking() {
        showFloatingViews();
    }

    /** What a closing screen leaves behind: its progress dialog and the floating view. */
    public void releaseResources() {
        hideLoader();
        hideFloatingViews();
    }

    // ---- master data sync (SyncService) ----

    /** Starts SyncService when the network is up and it is not running yet. */
    public void startSync() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            return;
        }
        if (IntentUtils.isServiceRunning(this, SyncService.class)) {
            AppLogger.log("Service already running");
        } else if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(new Intent(this, SyncService.class));
        } else {
            startService(new Intent(this, SyncService.class));
        }
    }

    /** Clears the shared sync flags, so a new sync starts from the online, idle state. */
    public void resetSyncState() {
        BaseSessionActivity.setOfflineMode(false);
        BaseSessionActivity.setSyncRunning(false);
    }

    // ---- the session ----

    /**
     * Opens EnterPinActivity when the session flag or the PIN-required flag is set, as
     * BaseSessionActivity does on start; the PIN-required flag is cleared so it fires once.
     */
    public void checkSession() {
        AppPrefs prefs = new AppPrefs(this);
        if (Boolean.TRUE.equals(prefs.getBoolean(AppConstants.instance.getSessionKey()))
                || Boolean.TRUE.equals(prefs.getBoolean(AppConstants.instance.getPinRequiredKey()))) {
            prefs.putBoolean(AppConstants.instance.getPinRequiredKey(), false);
            startActivity(new Intent(this, EnterPinActivity.class));
        }
    }

    public final void launchActivity(Context context, Class<?> activity) {
        startActivity(new Intent(context, activity));
    }

    /** On resume the floating view comes back, as BaseSessionActivity.onResume starts it. */
    public void refreshView() {
        showFloatingViews();
    }

    // ---- what fragments ask of their screen ----

    public void onFragmentAttached() {
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void hideSoftKeyboard() {
        hideKeyboard();
    }

    public void showLoading() {
        AppUtils.instance.showProgressDialog(this);
    }

    public void hideLoading() {
        AppUtils.instance.dismissProgressDialog();
    }
}
