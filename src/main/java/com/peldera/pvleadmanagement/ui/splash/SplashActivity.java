/*
 * Runs the start-up version check and sends the user on to login or PIN entry. onCreate attaches
 * the SplashPresenter, calls its start and writes the version label. checkAppVersion builds an
 * AppVersionRequest, and requestAppVersion shows a progress dialog before asking the presenter to
 * fetch. Each SplashView callback (onError, onUpdateRequired, showError, navigateToLogin,
 * navigateToEnterPin) dismisses that progress dialog first. It then shows a dialog or a toast, or
 * opens the next screen.
 */
package com.peldera.pvleadmanagement.ui.splash;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.AppVersion.AppVersionRequest;
import com.peldera.pvleadmanagement.ui.login.LoginActivity;
import com.peldera.pvleadmanagement.ui.mpin.EnterPinActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SplashPresenter;
import unnamed.SplashView;
import unnamed.ViewIds;

public final class SplashActivity extends BaseActivity implements SplashView {

    public SplashPresenter presenter = new SplashPresenter();
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public SplashPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getRequestCode() {
        return 65;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
        presenter.start(this);
        ((TextView) findCachedView(ViewIds.versionText)).setText("v" + "1.1.0");
    }

    @Override
    public void checkAppVersion() {
        AppVersionRequest appVersionRequest = new AppVersionRequest(
                "com.peldera.pvleadmanagement", "android", "115", "1.1.0");
        requestAppVersion(appVersionRequest);
    }

    public final void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setMessage(message);
        // Because the dialog cannot be cancelled, OK is the only way to close it, and OK finishes
        // the activity.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.ok),
                (dialog, which) -> {
                    finish();
                });
        builder.show();
    }

    public final void showUpdateDialog(String msg, boolean isOptional, String redirectUrl, boolean showUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setMessage(msg);
        // Not cancelable, so the user must pick one of the buttons added below.
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.update_now),
                (dialog, which) -> {
                    // Opens redirectUrl with whatever app handles ACTION_VIEW, then finishes the
                    // splash.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
                    startActivity(i);
                    finish();
                });

        // The "later" button appears only when isOptional is false and showUpdate is true. For
        // example, isOptional=true gives a dialog with only "update now".
        if (!isOptional && showUpdate) {
            builder.setNegativeButton(getString(R.string.update_later),
                    (dialog, which) -> {
                        // The presenter is told about the skip before the activity finishes.
                        presenter.skipUpdate();
                        finish();
                    });
        }

        builder.show();
    }

    @Override
    public void navigateToLogin() {
        AppUtils.instance.dismissProgressDialog();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void navigateToEnterPin() {
        AppUtils.instance.dismissProgressDialog();
        startActivity(new Intent(this, EnterPinActivity.class)
                .putExtra("initial_login", getResources().getString(R.string.yes)));
        finish();
    }

    // Looks a view up by id and caches it once found.
    public View findCachedView(int id) {
        View v = viewCache.get(id);
        if (v == null) {
            v = findViewById(id);
            if (v != null) {
                viewCache.put(id, v);
            }
        }
        return v;
    }

    public final void requestAppVersion(AppVersionRequest request) {
        // The dialog shown here is closed by whichever of the callbacks below handles the result.
        AppUtils.instance.showProgressDialog(this);
        presenter.fetchAppVersion(this, request);
    }

    @Override
    public void onError(String message) {
        AppUtils.instance.dismissProgressDialog();
        showErrorDialog(message);
    }

    @Override
    public void onUpdateRequired(boolean isOptional, String redirectUrl, boolean showUpdate) {
        Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
        AppUtils.instance.dismissProgressDialog();
        String msg = getString(R.string.update_app);
        showUpdateDialog(msg, isOptional, redirectUrl, showUpdate);
    }

    @Override
    public void showError(String throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Any exception from dismissing the dialog or showing the toast is caught and dropped,
        // leaving the screen as it is.
        try {
            AppUtils.instance.dismissProgressDialog();
            AppUtils.instance.showToast(this, throwable);
        } catch (Exception e) {
        }
    }
}
