/*
 * Runs the MPIN unlock screen for a user whose employee record and MPIN rows are stored on the
 * device. It checks the typed four-digit PIN against the stored one, and falls back to a password
 * login when no PIN row exists for the user. onCreate loads the stored PIN and per-user rows, then
 * either shows the PIN view with a text watcher or resets the session through onSessionValid. The
 * watcher records whether four typed digits equal the saved PIN and calls
 * presenter.openLoginScreen; onNoInternet compares the typed PIN against the stored rows and
 * spends attempts. A network login runs through onLoginSuccess, saveLoginData, an optional address
 * fetch and completeLogin, which registers the FCM token and picks the next screen.
 */
package com.peldera.pvleadmanagement.ui.mpin;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.PinEntryEditText;
import com.peldera.pvleadmanagement.data.api.addressdata.AddressDataRequest;
import com.peldera.pvleadmanagement.data.api.addressdata.AddressDataResponse;
import com.peldera.pvleadmanagement.data.api.data.Mpindata;
import com.peldera.pvleadmanagement.data.api.loginmodel.Data;
import com.peldera.pvleadmanagement.data.api.loginmodel.DeviceActivationOtpResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.DeviceActivationSendOtpRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.ForgotPasswordRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.ForgotPasswordResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.ShowroomUserCheckRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.VerifyOtpRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.VerifyOtpResponse;
import com.peldera.pvleadmanagement.data.api.oid_user_status.OIDUserStatusResponce;
import com.peldera.pvleadmanagement.data.api.registerdevice.RegisterFCMTokenRequest;
import com.peldera.pvleadmanagement.data.api.registerdevice.UnregisterDeviceRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword.Response_change_password;
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity;
import com.peldera.pvleadmanagement.showroomhostess.ui.showroomhostess_forgotPassword.activity.ShowroomhostessForgotPasswordActivity;
import com.peldera.pvleadmanagement.ui.forgotpass.ForgotpasswordActivity;
import com.peldera.pvleadmanagement.ui.login.LoginActivity;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;
import com.peldera.restapicommunicator.models.ApiError;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.AppConfig;
import unnamed.AppConstants;
import unnamed.AppDatabase;
import unnamed.AppLogger;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.AnalyticsTracker;
import unnamed.AuthViewCallbacks;
import unnamed.BaseActivity;
import unnamed.LeadFormBinding2;
import unnamed.LoginPresenter;
import unnamed.NetworkUtils;
import unnamed.SettingsPresenter;
import unnamed.ViewIds;





public final class EnterPinActivity extends BaseActivity implements AuthViewCallbacks {

    /**
     * Read from the "islogout" preference in onCreate, falling back to true when absent; the PIN
     * view is shown only while this is true.
     */
    public Boolean logoutFlag = true;
    /**
     * Starts as the stored PIN, but onCreate, onNoInternet and completeLogin overwrite it with a
     * matching row's MPIN or with the typed text.
     */
    public String mpin;
    /**
     * Taken from the "initial_login" extra; a matched PIN opens a navigation screen only when this
     * equals R.string.yes exactly (case-sensitive), and otherwise just finishes.
     */
    public String initialLogin = "";
    /**
     * Appended to by onCreate (twice), onSessionValid and completeLogin and never cleared, so rows
     * can repeat; onCreate passes it through a set before searching it.
     */
    public final ArrayList<Mpindata> mpinList = new ArrayList<>();
    /**
     * Spent by onNoInternet: one decrement per call whenever the user has a stored row, and
     * reaching 0 without a match opens showPinLimitDialog.
     */
    public int attemptsLeft = 5;
    /**
     * Only touched by clearDisposables, which calls logout on it.
     */
    public SettingsPresenter disposables = new SettingsPresenter();
    /**
     * All four state sets map to red in colors, so whichever one matches, the PIN lines and digits
     * turn red.
     */
    public int[][] colorStates = {
            new int[]{android.R.attr.state_selected},
            new int[]{android.R.attr.state_active},
            new int[]{android.R.attr.state_focused},
            new int[]{android.R.attr.state_focused}
    };
    public int[] colors = new int[]{Color.RED,
            Color.RED,
            Color.RED,
            Color.RED};
    /**
     * Applied to the PIN lines and digit text after a rejected PIN and never reset in this class.
     */
    public ColorStateList pinColorStates = new ColorStateList(colorStates, colors);
    public LeadFormBinding2 appComponent;
    /**
     * Starts true; onDeviceActivated flips it on every call.
     */
    public boolean maskVisible = true;
    /**
     * Written only through setPinMatched by the text watcher, so it reflects the last edit, not
     * the PIN that onNoInternet reads.
     */
    public boolean pinMatched;
    public LoginPresenter presenter = new LoginPresenter();

    /**
     * Both this and loginResponse are set in onLoginSuccess so that onAddressDataSuccess can
     * finish the login once the address reply arrives.
     */
    public LoginRequest loginRequest;
    public LoginResponse loginResponse;

    /**
     * Filled asynchronously by fetchFcmToken; it stays "" until the task succeeds, and becomes
     * null when the result is null.
     */
    public String fcmToken="";

    /**
     * Maps view ids to views; only non-null lookups are stored, see findViewCached.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Asynchronous: completeLogin reads fcmToken directly, so a login that finishes before this
     * task completes registers the empty string.
     */
    public void fetchFcmToken() {

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {

                    // A failed task leaves fcmToken at its previous value.
                    if (!task.isSuccessful()) {
                        return;
                    }

                    InstanceIdResult result = task.getResult();
                    fcmToken = result != null ? result.getToken() : null;
                    String msg = getString(R.string.msg_token_fmt, fcmToken);
                    AppLogger.INSTANCE.debug("fcm: " + msg);
                });

    }


    /**
     * Only the first address in the reply is kept, after the address table is dropped; an empty or
     * null list hides the loader and goes no further.
     */
    @Override
    public void onAddressDataSuccess(@NotNull AddressDataResponse addressDataResponse) {
        if (addressDataResponse.getAddress() != null && !addressDataResponse.getAddress().isEmpty()) {
            AppLogger.INSTANCE.debug("address res:" + new Gson().toJson(addressDataResponse));
            AppDatabase.provider.getInstance().dropAddressTable();
            AppDatabase.provider.getInstance().saveAddress(addressDataResponse.getAddress().get(0));
            // Login completes here only when onLoginSuccess has already stored both request and
            // response.
            if (loginRequest != null && loginResponse != null) {
                completeLogin();
            }

        } else {
            hideLoaderDialog();
        }
    }


    @Override
    public int getRequestCode() {
        return 65;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Without a call to super the back key does nothing, so the user cannot leave this screen with
     * it.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void showError(@NotNull String throwable) {
        AppUtils.INSTANCE.showToast(this, throwable);

    }

    /**
     * Removes every stored MPIN row of the current login id, drops the login and LOB tables,
     * clears preferences and blanks the stored PIN, then opens LoginActivity.
     */
    @Override
    public void onLogoutSuccess() {

        ArrayList<Mpindata> mpindata = new ArrayList<>();
        mpindata.addAll(AppDatabase.provider.getInstance().getMpinData());
        // Dedupes the rows through a set before the loop deletes by ID.
        List<Mpindata> finalArrayList = CollectionsKt.toList(CollectionsKt.toSet(mpindata));

        Data employeeData = AppDatabase.provider.getInstance().getEmployeeData();
        // String.valueOf turns a missing employee record into the text "null", which only matches
        // a row whose LOGIN_ID is that text.
        String loginId = String.valueOf(employeeData != null ? employeeData.getUser_login_s() : null);

        for (Mpindata data1 : finalArrayList) {
            if (Intrinsics.areEqual(loginId, data1.getLOGIN_ID())) {
                try {
                    AppDatabase.provider.getInstance().deleteMpinData(data1.getID());

                } catch (Exception e) {
                    // A failed delete is printed and the loop goes on to the next row.
                    System.out.print(e);
                }
            }
        }
        AppDatabase.provider.getInstance().dropLobTable();
        AppDatabase.provider.getInstance().dropLoginTable();

        AppPrefs prefs = new AppPrefs(this);
        // The two flags below are written after clear so that they survive it.
        prefs.clear();
        AppDatabase.provider.getInstance().updatePin("");
        prefs.putBoolean(AppConstants.INSTANCE.getLogoutKey(), false);
        prefs.putBoolean(AppConstants.INSTANCE.getPinFlagKey(), true);
        finish();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showAlert(@NotNull String error, @NotNull String logout) {
        if (logout.equals("logout")) {
            AppUtils.INSTANCE.showToast(this, error);
        }
    }

    /**
     * checkUser is true as soon as any row exists for the current login id, so the password-login
     * branch at the bottom runs only when the user has no stored row.
     */
    @Override
    public void onNoInternet() {
        boolean checkUser = false;
        boolean checkPin = false;
        ArrayList<Mpindata> mpindata = new ArrayList<>();
        mpindata.addAll(AppDatabase.provider.getInstance().getMpinData());
        List<Mpindata> finalArrayList = CollectionsKt.toList(CollectionsKt.toSet(mpindata));

        Data employeeData = AppDatabase.provider.getInstance().getEmployeeData();
        String loginId = String.valueOf(employeeData != null ? employeeData.getUser_login_s() : null);

        for (Mpindata entry : finalArrayList) {
            if (Intrinsics.areEqual(loginId, entry.getLOGIN_ID())) {
                checkUser = true;

                // The typed text replaces mpin for every matching row, so mpin ends up holding
                // what was typed.
                mpin = String.valueOf(((PinEntryEditText) findViewCached(ViewIds.pinView)).getText());
                if (Intrinsics.areEqual(mpin, entry.getMPIN())) {
                    checkPin = true;
                    break;
                }
            }
        }
        // checkPin is only ever set together with checkUser, so this condition is the same as
        // checkUser alone.
        if (checkUser || checkPin) {

            // Decremented on every pass through this branch, correct PINs included; starting from
            // 5, one wrong PIN and then the right one leave 3.
            attemptsLeft = attemptsLeft - 1;
            // A PIN of any length other than four, with attempts left, gets a toast and the red
            // failure text, but the field is not cleared here.
            if ((String.valueOf(((PinEntryEditText) findViewCached(ViewIds.pinView)).getText()).length() != 4) && attemptsLeft > 0) {

                AppUtils.INSTANCE.showToast(this, getString(R.string.msg_mpin));
                TextView tvMpinFail = (TextView) findViewCached(ViewIds.tvMpinFail);
                if (tvMpinFail != null) {
                    tvMpinFail.setVisibility(View.VISIBLE);
                }
                TextView tvMpinFail1 = (TextView) findViewCached(ViewIds.tvMpinFail);
                if (tvMpinFail1 != null) {
                    // With attemptsLeft 3 this renders the invalid_mpin text followed by a bold "3
                    // " and the attempts text.
                    tvMpinFail1.setText(Html.fromHtml(getString(R.string.invalid_mpin) + "<b>" + attemptsLeft + " " + getString(R.string.invalid_mpin_attempts) + "</b>"));
                }
                PinEntryEditText pinview1 = (PinEntryEditText) findViewCached(ViewIds.pinView);
                if (pinview1 != null) {
                    pinview1.setPinLineColors(pinColorStates);
                }
                PinEntryEditText pinview12 = (PinEntryEditText) findViewCached(ViewIds.pinView);
                if (pinview12 != null) {
                    pinview12.setTextColor(pinColorStates);
                }
            } else {
                // Four digits that the watcher did not match: red failure text, then the field is
                // emptied for another try.
                if (!pinMatched && attemptsLeft > 0) {
                    TextView tvMpinFail = (TextView) findViewCached(ViewIds.tvMpinFail);
                    if (tvMpinFail != null) {
                        tvMpinFail.setVisibility(View.VISIBLE);
                    }
                    TextView tvMpinFail1 = (TextView) findViewCached(ViewIds.tvMpinFail);
                    if (tvMpinFail1 != null) {
                        tvMpinFail1.setText(Html.fromHtml(getString(R.string.invalid_mpin) + " <b>" + String.valueOf(attemptsLeft) + " " + getString(R.string.invalid_mpin_attempts) + "</b>"));
                    }
                    PinEntryEditText pinview1 = (PinEntryEditText) findViewCached(ViewIds.pinView);
                    if (pinview1 != null) {
                        pinview1.setPinLineColors(pinColorStates);
                    }
                    PinEntryEditText pinview12 = (PinEntryEditText) findViewCached(ViewIds.pinView);
                    if (pinview12 != null) {
                        pinview12.setTextColor(pinColorStates);
                    }
                    PinEntryEditText pinViewClear = (PinEntryEditText) findViewCached(ViewIds.pinView);
                    if (pinViewClear != null) {
                        pinViewClear.setText("");
                    }


                } else if (pinMatched && attemptsLeft >= 0) {
                    AppPrefs prefs = new AppPrefs(this);
                    prefs.putBoolean(AppConstants.INSTANCE.getLogoutKey(), false);

                    // The trimmed typed PIN becomes the stored current PIN.
                    AppDatabase.provider.getInstance().updatePin(StringsKt.trim((CharSequence) String.valueOf(((PinEntryEditText) findViewCached(ViewIds.pinView)).getText())).toString());
                    AppLogger.INSTANCE.debug(" zk EnterPinActivity248 saveMPinData");
                    TextView tvMpinFail = (TextView) findViewCached(ViewIds.tvMpinFail);
                    if (tvMpinFail != null) {
                        tvMpinFail.setVisibility(View.GONE);
                    }
                    // Users whose position type equals the showroom hostess type go to
                    // SHNavigationActivity and all others go to NavigationActivity; without "yes",
                    // finish returns to the activity underneath.
                    if (initialLogin != null && initialLogin.length() != 0 && StringsKt.equals(initialLogin, getResources().getString(R.string.yes), false)) {
                        finish();
                        Data employeeData1 = AppDatabase.provider.getInstance().getEmployeeData();
                        Log.d("post", "-->" + (employeeData1 != null ? employeeData1.getPostn_type_cd() : null));
                        Data employeeData2 = AppDatabase.provider.getInstance().getEmployeeData();
                        startActivity(String.valueOf(employeeData2 != null ? employeeData2.getPostn_type_cd() : null).equals(AppConstants.INSTANCE.getShowroomHostessType()) ? new Intent(this, SHNavigationActivity.class) : new Intent(this, NavigationActivity.class));
                    } else {
                        finish();
                    }


                } else if (attemptsLeft == 0) {
                    showPinLimitDialog();
                }
            }


        } else {
            // With no stored row for the user, the text in the PIN field is sent as the password
            // for a full login.
            AppPrefs prefs = new AppPrefs(this);
            prefs.putBoolean(AppConstants.INSTANCE.getLogoutKey(), false);
            prefs.putBoolean(AppConstants.INSTANCE.getMpinFlagKey(), false);

            Data employeeData1 = AppDatabase.provider.getInstance().getEmployeeData();
            String userLoginId = String.valueOf(employeeData1 != null ? employeeData1.getUser_login_s() : null);
            String password = StringsKt.trim((CharSequence) String.valueOf(((PinEntryEditText) findViewCached(ViewIds.pinView)).getText())).toString();

            if (NetworkUtils.isNetworkAvailable(this)) {
                if (!presenter.validateCredentials(userLoginId, password)) {
                    AppUtils.INSTANCE.showToast(this, getString(R.string.invalid_email_password));
                } else {
                    showLoaderDialog();
                    String deviceId = AppConfig.INSTANCE.getDeviceId(this);
                    // The user name is upper-cased with Locale.ENGLISH so that the result does not
                    // change with the device locale, for example the Turkish dotless i.
                    LoginRequest request = new LoginRequest("com.example.pvleadmanagement", "1.1.0", deviceId, password, userLoginId.toUpperCase(Locale.ENGLISH), "", "", "", "", "", "", "", "", "", true, "true");
                    // The keyboard is hidden before the request goes out.
                    hideSoftKeyboard();
                    presenter.login(request);
                }
            } else {
                AppUtils.INSTANCE.showToast(this, getString(R.string.action_check_network));
            }
        }
    }

    /**
     * Marks the session as logged in, records analytics, saves and registers the FCM token, then
     * chooses between MPinActivity and a fresh EnterPinActivity.
     */
    public final void completeLogin() {

        AppPrefs prefs1 = new AppPrefs(this);
        prefs1.putBoolean("islogout", true);
        hideLoaderDialog();
        // The analytics call reads the first data row, so it needs a non-empty data list.
        if (loginResponse != null && loginRequest != null) {
            AnalyticsTracker.INSTANCE.trackLoginSuccess(this, loginResponse.getData().get(0).getUser_login_s(), loginResponse.getData().get(0).getDsm_name(), loginResponse.getData().get(0).getUser_state(), loginResponse.getData().get(0).getOrganization_name(), loginResponse.getData().get(0).getPostn_type_cd(), loginResponse.getData().get(0).getPostn_pr_emp_cell_ph_num_s(), loginResponse.getData().get(0).getLob_name_s(), loginResponse.getData().get(0).getPosition_name(), "", "Success", loginRequest.getDevice_id());

        }
        AppPrefs prefs = new AppPrefs(this);
        String token =fcmToken;
        // A null token from fetchFcmToken is not saved, while the empty default is saved as is.
        if(token!=null){
            prefs.putString("FCMID",token) ;

        }

        String deviceId = AppConfig.INSTANCE.getDeviceId(this);

        RegisterFCMTokenRequest request = new RegisterFCMTokenRequest("com.example.pvleadmanagement", deviceId, "", fcmToken, "android", loginResponse.getData().get(0).getPostn_type_cd());
        presenter.registerFcmToken(request);

        AppPrefs prefs2 = new AppPrefs(this);
        // flag and newUser are only written to the log.
        Boolean flag = prefs2.getBoolean(AppConstants.INSTANCE.getPinFlagKey());
        Boolean loginFlag = new AppPrefs(this).getBoolean(AppConstants.INSTANCE.getLoginFlagKey());
        AppLogger.INSTANCE.info("AppConstants.PIN_FLAG : " + flag);
        Boolean newUser = false;
        mpinList.addAll(AppDatabase.provider.getInstance().getMpinData());
        Data employeeData = AppDatabase.provider.getInstance().getEmployeeData();
        String loginId = String.valueOf(employeeData != null ? employeeData.getUser_login_s() : null);

        // Only when mpin is non-empty, a stored row for the login id sets loginFlag false and
        // reopens EnterPinActivity; otherwise the stored login flag decides, and true opens
        // MPinActivity.
        if (!(mpin == null || mpin.length() == 0)) {
            for (Mpindata data1 : mpinList) {
                if (Intrinsics.areEqual(loginId, data1.getLOGIN_ID())) {
                    mpin = data1.getMPIN();
                    loginFlag = false;
                    break;
                }
            }
        }
        AppLogger.INSTANCE.info("kavo Enter pin Activity arrayList :" + mpinList + " loginId:" + loginId + "  newUser:" + newUser + " flag:" + flag);
        if (loginFlag) {

            Intent intent = new Intent(this, MPinActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
            Intent intent = new Intent(this, EnterPinActivity.class);
            startActivity(intent);

        }
    }

    /**
     * Dropping both tables first leaves only this login stored; the first data row becomes the
     * employee record, and an empty data list throws here, which onLoginSuccess catches.
     */
    public final void saveLoginData(@NotNull LoginRequest loginRequest, @NotNull LoginResponse loginResponse) {
        AppDatabase.provider.getInstance().dropLoginTable();
        AppDatabase.provider.getInstance().dropLobTable();
        AppLogger.INSTANCE.debug("login response " + new Gson().toJson(loginResponse));

        AppDatabase.provider.getInstance().saveLoginWithEmployee(loginRequest, loginResponse);
        AppDatabase.provider.getInstance().saveEmployeeData(loginResponse.getData().get(0));
    }


    /**
     * Keeps request and response, saves them, then either fetches the address for the division or
     * completes the login at once.
     */
    @Override
    public void onLoginSuccess(@NotNull LoginRequest loginRequest, @NotNull LoginResponse loginResponse) {
        try {
            this.loginRequest = loginRequest;
            this.loginResponse = loginResponse;
            saveLoginData(loginRequest, loginResponse);


            String divisionId = loginResponse.getData().get(0).getDivision_id();
            // With a division id, completion waits for onAddressDataSuccess; without one it
            // happens now.
            if (divisionId != null) {
                presenter.fetchAddress(new AddressDataRequest(divisionId));
            } else {
                completeLogin();
            }
        } catch (Exception e) {

            // Any exception, such as an empty data list, hides the loader and shows the exception
            // message as a toast.
            hideLoaderDialog();
            showError(String.valueOf(e.getMessage()));
        }

    }

    @Override
    public void onLoginFailure(@NotNull String throwable, @NotNull LoginRequest loginRequest) {
        hideLoaderDialog();
        // Failures in the toast or the analytics call are swallowed so that the callback always
        // returns.
        try {
            AppUtils.INSTANCE.showToast(this, throwable);

            AnalyticsTracker.INSTANCE.trackLoginFailure(this, loginRequest.getUsername(), loginRequest.getDevice_id(), throwable);
        } catch (Exception e) {

        }

    }

    /**
     * This and the three OTP callbacks below always throw NotImplementedError, which is an Error
     * and so escapes catch (Exception) blocks.
     */
    @Override
    public void onSendOtpFailure(@NotNull String throwable, DeviceActivationSendOtpRequest request, @NotNull ApiError apiError) {
        String s = "Not yet implemented";
        throw new NotImplementedError("An operation is not implemented: " + s);
    }

    @Override
    public void onSendOtpSuccess(@NotNull DeviceActivationOtpResponse sendOtpResponse, DeviceActivationSendOtpRequest request) {

        String s = "Not yet implemented";
        throw new NotImplementedError("An operation is not implemented: " + s);


    }

    @Override
    public void onVerifyOtpFailure(@NotNull String throwable, VerifyOtpRequest request, @NotNull ApiError apiError) {
        String s = "Not yet implemented";
        throw new NotImplementedError("An operation is not implemented: " + s);
    }

    @Override
    public void onVerifyOtpSuccess(@NotNull VerifyOtpResponse verifyOtpResponse, VerifyOtpRequest request) {

        String s = "Not yet implemented";
        throw new NotImplementedError("An operation is not implemented: " + s);
    }

    /**
     * The dialog's OK button resets the session through onSessionValid.
     */
    @Override
    public void onServerDateInvalid() {
        showDateMismatchDialog();

    }

    @Override
    public void onForgotPasswordSuccess(@NotNull ForgotPasswordResponse forgotPasswordResponse) {
        // Showroom hostesses get the trimmed user name passed to their reset screen, and the field
        // is cleared after that screen starts; every other user type opens ForgotpasswordActivity
        // with no extras.
        if (forgotPasswordResponse.getUser_type().equals("SHOWROOM_HOSTESS")) {
            Intent intent = new Intent(this, ShowroomhostessForgotPasswordActivity.class);
            intent.putExtra("username", StringsKt.trim((CharSequence) ((AutoCompleteTextView) findViewCached(ViewIds.etUsername)).getText().toString()).toString());
            startActivity(intent);
            ((AutoCompleteTextView) findViewCached(ViewIds.etUsername)).getText().clear();
        } else {

            Intent intent = new Intent(this, ForgotpasswordActivity.class);
            startActivity(intent);
        }
    }

    // Toggles whether the entered MPIN is masked
    @Override
    public void onDeviceActivated() {
        boolean visible;
        // maskVisible starts true, so the first call shows the eye_on icon and removes the mask,
        // and the next call puts the "*" mask back.
        if (!maskVisible) {
            ((ImageView) findViewCached(ViewIds.imgTogglePin)).setImageResource(R.drawable.eye_off);
            ((PinEntryEditText) findViewCached(ViewIds.pinView)).setMask("*");
            visible = true;
        } else {
            ((ImageView) findViewCached(ViewIds.imgTogglePin)).setImageResource(R.drawable.eye_on);
            ((PinEntryEditText) findViewCached(ViewIds.pinView)).setMask("");
            visible = false;
        }
        maskVisible = visible;
    }

    /**
     * Resets the session and opens LoginActivity; it is reached from onCreate when no PIN view is
     * shown and from the OK buttons of the change-user, date-mismatch and message dialogs.
     */
    @Override
    public void onSessionValid() {
        // The PIN is read before the preferences and tables are cleared, so it can be written back
        // below and passed on in the intent.
        mpin = AppDatabase.provider.getInstance().getPin();
        mpinList.addAll(AppDatabase.provider.getInstance().getMpinData());
        String loginId = String.valueOf(((PinEntryEditText) findViewCached(ViewIds.pinView)).getText());
        hideLoaderDialog();
        AppDatabase.provider.getInstance().dropLobTable();
        AppDatabase.provider.getInstance().dropLoginTable();

        AppPrefs prefs = new AppPrefs(this);
        prefs.clear();
        AppPrefs pf = new AppPrefs(this);
        // Both flags are written after clear so that they survive it.
        pf.putBoolean(AppConstants.INSTANCE.getPinFlagKey(), false);
        AppPrefs prefs1 = new AppPrefs(this);
        prefs1.putBoolean("islogout", false);
        AppDatabase.provider.getInstance().insertEmptyLogin();
        // A stored PIN is restored after insertEmptyLogin, so LoginActivity still receives it and
        // it stays in the database.
        if (mpin != null) {
            AppDatabase.provider.getInstance().updatePin(mpin);
        }
        AppLogger.INSTANCE.debug(" zk EnterPinActivity551 saveMPinData");

        Intent i = new Intent(this, LoginActivity.class);
        i.putExtra(AppConstants.INSTANCE.getMpinKey(), mpin);
        i.putExtra(AppConstants.INSTANCE.getLoginFlagKey(), true);
        startActivity(i);
        finish();
    }

    @Override
    public void showToast(@NotNull String s) {
        AppLogger.INSTANCE.debug("handle error" + s);
    }


    /**
     * Returns the cached view for the id; on a miss it looks the id up in this activity's layout
     * and caches only a non-null result, so ids that are absent are looked up again on every call.
     */
    public View findViewCached(int id) {
        View view;
        if ((view = this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);

            } else {
                view = null;
            }
        }

        return view;
    }

    /**
     * Builds the screen from stored data and the intent, then decides between the PIN view and a
     * session reset.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing intent leaves initialLogin null, which the check in onNoInternet allows for.
        initialLogin = intent != null ? intent.getStringExtra("initial_login") : null;

        AppPrefs prefs = new AppPrefs(this);
        logoutFlag = prefs.getBoolean("islogout");
        mpinList.addAll(AppDatabase.provider.getInstance().getMpinData());

        if (logoutFlag == null) {
            logoutFlag = true;
        }
        Calendar calendar = Calendar.getInstance();
        int year1 = calendar.get(Calendar.YEAR);
        TextView copyrightTxt = (TextView) findViewCached(ViewIds.txtCopyright);
        copyrightTxt.setText(getResources().getString(R.string.copyrightTxt) + " " + year1 + " " + getResources().getString(R.string.copyrightstr));
        appComponent = (LeadFormBinding2) getViewDataBinding();
        // The presenter gets this view before any of its calls below or in onResume.
        presenter.attachView(this);
        TextView link_txt = (TextView) findViewCached(ViewIds.txtLinks);
        link_txt.setPaintFlags(link_txt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //for underline to text
        TextView txtAppVersion = (TextView) findViewCached(ViewIds.txtAppVersion);
        // The version text is fixed here and matches the version string sent in LoginRequest.
        txtAppVersion.setText(getResources().getString(R.string.app_version) + " 1.1.0");
        fetchFcmToken();

        ((EditText) findViewCached(ViewIds.etPassword)).setOnEditorActionListener((v, keyCode, event) -> {
            // Both the hardware Enter key and the IME Done action call openLoginScreen; for IME
            // actions event can be null, which the null check covers.
            if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (keyCode == EditorInfo.IME_ACTION_DONE)) {
                presenter.openLoginScreen();
                return true;
            }
            return false;
        });
        ((PinEntryEditText) findViewCached(ViewIds.pinView)).setOnEditorActionListener((v, keyCode, event) -> {
            if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (keyCode == EditorInfo.IME_ACTION_DONE)) {
                presenter.openLoginScreen();
                return true;
            }
            return false;
        });

        View findViewById = findViewCached(ViewIds.llChangeUser);

        View findViewById2 = findViewCached(ViewIds.imgChangeUser);

        View findViewById3 = findViewCached(ViewIds.txtChangeUser);
        LinearLayout change_user_ll = (LinearLayout) findViewById;
        if (change_user_ll != null) {
            // The row, its icon and its text all open the same change-user dialog.
            change_user_ll.setOnClickListener(view -> showChangeUserDialog());
        }
        ImageView change_user_img = (ImageView) findViewById2;
        if (change_user_img != null) {
            change_user_img.setOnClickListener(view -> showChangeUserDialog());
        }
        TextView change_user_txt = (TextView) findViewById3;
        if (change_user_txt != null) {
            change_user_txt.setOnClickListener(view -> showChangeUserDialog());
        }
        TextView username_txt = (TextView) findViewCached(ViewIds.txtUsername);
        if (username_txt != null) {
            // Builds "Welcome, name (login)", for example "Welcome, A (B1)"; without an employee
            // record both parts read "null".
            StringBuilder append = new StringBuilder().append("Welcome, ");
            Data employeeData = AppDatabase.provider.getInstance().getEmployeeData();
            StringBuilder append1 = append.append(employeeData != null ? employeeData.getDsm_name() : null).append(" (");
            Data employeeData1 = AppDatabase.provider.getInstance().getEmployeeData();
            username_txt.setText(append1.append(employeeData1 != null ? employeeData1.getUser_login_s() : null).append(')').toString());
        }

        // Adds the stored rows a second time on top of those from the start of onCreate, which is
        // why the set below removes repeats.
        mpin = AppDatabase.provider.getInstance().getPin();
        mpinList.addAll(AppDatabase.provider.getInstance().getMpinData());
        Data employeeData2 = AppDatabase.provider.getInstance().getEmployeeData();
        String loginId = String.valueOf(employeeData2 != null ? employeeData2.getUser_login_s() : null);

        List<Mpindata> finalArrayList = CollectionsKt.toList(CollectionsKt.toSet(mpinList));

        // With a stored PIN, mpin first takes the field's text and is then replaced by the user's
        // row MPIN; when no row matches, an empty field leaves mpin empty and the screen resets
        // instead.
        if (!(mpin == null || mpin.length() == 0)) {

            mpin = String.valueOf(((PinEntryEditText) findViewCached(ViewIds.pinView)).getText());

            for (Mpindata data : finalArrayList) {
                if (Intrinsics.areEqual(loginId, data.getLOGIN_ID())) {
                    mpin = data.getMPIN();
                    break;
                }
            }
        }

        // The PIN view appears only when an MPIN is known and logoutFlag is true; otherwise the
        // PIN parts are hidden and onSessionValid opens the login screen.
        if (!(mpin == null || mpin.length() == 0) && logoutFlag) {
            LinearLayout llMpinView = (LinearLayout) findViewCached(ViewIds.llMpinView);
            if (llMpinView != null) {
                llMpinView.setVisibility(View.VISIBLE);
            }
            LinearLayout llUserName = (LinearLayout) findViewCached(ViewIds.llUserName);
            if (llUserName != null) {
                llUserName.setVisibility(View.VISIBLE);
            }
            TextView txtWelcome = (TextView) findViewCached(ViewIds.txtWelcome);
            if (txtWelcome != null) {
                txtWelcome.setVisibility(View.VISIBLE);
            }
            TextView links = (TextView) findViewCached(ViewIds.txtLinks);
            if (links != null) {
                links.setVisibility(View.GONE);
            }
            LinearLayout password = (LinearLayout) findViewCached(ViewIds.llPassword);
            if (password != null) {
                password.setVisibility(View.GONE);
            }
            LinearLayout remember_me = (LinearLayout) findViewCached(ViewIds.llRememberMe);
            if (remember_me != null) {
                remember_me.setVisibility(View.GONE);
            }
            Button loginBtn = (Button) findViewCached(ViewIds.btnLogin);
            loginBtn.setVisibility(View.GONE);
            TextView text = (TextView) findViewCached(ViewIds.txtTitle);
            text.setText(R.string.enter_mpin);

            PinEntryEditText pinViewpin = (PinEntryEditText) findViewCached(ViewIds.pinView);
            // Numeric input type, so the soft keyboard offers digits.
            pinViewpin.setInputType(InputType.TYPE_CLASS_NUMBER);
            String savedpin = mpin;
            if (savedpin != null) {
                // The saved PIN is captured once here; later changes to mpin do not reach the
                // watcher.
                watchPinInput(savedpin);
            }
        } else {
            LinearLayout llMpinView = (LinearLayout) findViewCached(ViewIds.llMpinView);
            if (llMpinView != null) {
                llMpinView.setVisibility(View.GONE);
            }
            LinearLayout llUserName = (LinearLayout) findViewCached(ViewIds.llUserName);
            if (llUserName != null) {
                llUserName.setVisibility(View.GONE);
            }
            TextView txtWelcome = (TextView) findViewCached(ViewIds.txtWelcome);
            if (txtWelcome != null) {
                txtWelcome.setVisibility(View.GONE);
            }
            TextView links = (TextView) findViewCached(ViewIds.txtLinks);
            if (links != null) {
                links.setVisibility(View.VISIBLE);
            }
            onSessionValid();
        }
    }


    /**
     * Each edit recomputes pinMatched against savedPin and, at exactly four characters, calls
     * openLoginScreen and hides the keyboard.
     */
    public final void watchPinInput(final Object savedPin) {
        ((PinEntryEditText) findViewCached(ViewIds.pinView)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean pinMatch = false;
                // Only a four-character entry is compared; any other length sets pinMatched back
                // to false.
                if (s != null && s.length() == 4) {
                    // An empty saved PIN never matches.
                    if (!(savedPin.toString() == null || savedPin.toString().length() == 0)) {
                        if (Intrinsics.areEqual(String.valueOf(((PinEntryEditText) findViewCached(ViewIds.pinView)).getText()), savedPin.toString())) {
                            pinMatch = true;
                        }
                    }
                }
                // The flag is updated before openLoginScreen runs, so it always describes the
                // current text when that call is made.
                setPinMatched(pinMatch);
                if (s != null && s.length() == 4) {
                    presenter.openLoginScreen();
                    AppUtils.INSTANCE.hideKeyboard(EnterPinActivity.this);
                }
            }
        });
    }

    public final void setPinMatched(boolean pinMatch) {

        pinMatched = pinMatch;

    }

    public final LoginPresenter getLoginPresenter() {
        return presenter;
    }

    /**
     * The dialog cannot be cancelled, so OK, which calls presenter.openHomeScreen, is the only way
     * out.
     */
    public final void showPinLimitDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme);

        alertDialog.setMessage(getString(R.string.pin_max_limt));
        alertDialog.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            presenter.openHomeScreen();
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * OK resets the session and returns to the login screen; Cancel only closes the dialog.
     */
    public final void showChangeUserDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        alertDialog.setView(R.layout.dialogue_change_user);
        alertDialog.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            onSessionValid();
        });
        alertDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });

        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    /**
     * The date-mismatch dialog cannot be cancelled, and its OK resets the session.
     */
    public final void showDateMismatchDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme);

        alertDialog.setMessage(getString(R.string.txt_alert_popup_for_date_mismatch));
        alertDialog.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            this.onSessionValid();
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    // The account check answered that the user may not go on: its message, then sign-in again.
    public final void showMessageDialog(String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            this.onSessionValid();
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * A true status does nothing; only false shows the server's message.
     */
    @Override
    public void onOidStatusChecked(@NotNull OIDUserStatusResponce responseData) {
        Log.e("check Dialog", "Check dialog");
        boolean status = responseData.getUser_status();
        String msg = responseData.getMsg();
        if (!status) {
            showMessageDialog(msg);
        }
    }

    /**
     * Same handling as onOidStatusChecked: only a false status shows the message.
     */
    @Override
    public void onOidStatusReceived(@NotNull OIDUserStatusResponce showroomStatusSucess) {
        Log.e("check Dialog", "Check dialog");
        boolean status = showroomStatusSucess.getUser_status();
        String msg = showroomStatusSucess.getMsg();
        if (!status) {
            showMessageDialog(msg);
        }

    }
    /**
     * The server-date check is sent only when a network is available; otherwise a toast is shown.
     */
    public final void loadAppConfig() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.checkServerDate();
        } else {
            AppUtils.INSTANCE.showToast(this, getString(R.string.action_check_network));
        }
    }


    /**
     * Runs on every return to the screen: a server-date check, then a status check chosen by
     * position type.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadAppConfig();
        Data employeeData = AppDatabase.provider.getInstance().getEmployeeData();
        // Only the position type "DSE" uses checkUserStatus; every other type, including a missing
        // record that reads "null", takes the showroom user check.
        if (String.valueOf(employeeData != null ? employeeData.getPostn_type_cd() : null).equals("DSE")) {
            loadDseStatus();
        } else {
            checkShowroomUser();
        }
    }
    public final void loadDseStatus() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.checkUserStatus();
        } else {
            AppUtils.INSTANCE.showToast(this, getString(R.string.action_check_network));
        }

    }

    /**
     * Sent without a network check; the login id is null when there is no employee record.
     */
    public final void checkShowroomUser() {
        Data employeeData = AppDatabase.provider.getInstance().getEmployeeData();
        ShowroomUserCheckRequest request = new ShowroomUserCheckRequest(employeeData != null ? employeeData.getUser_login_s() : null);
        presenter.checkShowroomUser(request);
    }

    /**
     * Sends a forgot-password request for the trimmed user name, and shows a toast instead when
     * the name is blank.
     */
    @Override
    public void navigateToLogin() {
        if(StringsKt.trim((CharSequence) ((AutoCompleteTextView) findViewCached(ViewIds.etUsername)).getText().toString()).toString().length() == 0) {
            AppUtils.INSTANCE.showToast(this, "Please enter username");
        }else{
            ForgotPasswordRequest forgotPasswordRequest=new ForgotPasswordRequest(StringsKt.trim((CharSequence) ((AutoCompleteTextView) findViewCached(ViewIds.etUsername)).getText().toString()).toString());
            presenter.forgotPassword(forgotPasswordRequest);

        }
    }

    @Override
    public LoginPresenter getPresenter() {
        return presenter;
    }

    /**
     * Unregisters the device using the FCM id saved by completeLogin, but only while connected.
     */
    @Override
    public void onSignOut() {
        if (isNetworkConnected()) {

            String fcmId = new AppPrefs(this).getString("FCMID").toString();

            String deviceUniqueId = AppConfig.INSTANCE.getDeviceId(this);
            String deviceName = AppConfig.INSTANCE.getDeviceModel();

            UnregisterDeviceRequest request = new UnregisterDeviceRequest(deviceUniqueId, deviceName, fcmId, "android");
            presenter.unregisterDevice(request);
        } else {
            AppUtils.INSTANCE.showToast(this, getString(R.string.action_check_network));
        }
    }


    public void clearDisposables() {
        disposables.logout();
    }

    /**
     * Drops the login and LOB tables before showing the message and hiding the loader.
     */
    @Override
    public void showMessage(@NotNull String throwable) {
        AppDatabase.provider.getInstance().dropLoginTable();
        AppDatabase.provider.getInstance().dropLobTable();
        AppUtils.INSTANCE.showToast(this, throwable);
        hideLoaderDialog();
    }

    /**
     * Shows the server message, then calls logout through clearDisposables.
     */
    @Override
    public void onChangePasswordSuccess(@NotNull Response_change_password responseData) {
        hideLoaderDialog();
        AppUtils.INSTANCE.showToast(this, responseData.getMsg());
        clearDisposables();
    }

}
