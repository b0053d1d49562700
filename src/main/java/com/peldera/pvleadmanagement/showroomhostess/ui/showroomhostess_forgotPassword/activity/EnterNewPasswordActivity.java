/*
 * Final step of a password reset. submitNewPassword reads the otp_token and phone_number extras
 * and the two password fields, builds a PasswordRequest with the device id, and hands it to the
 * ResetPasswordPresenter attached in onCreate. The presenter answers through onPasswordReset,
 * which shows a non-cancelable dialog whose OK button opens LoginActivity, or through
 * onPasswordError, which hides progress and toasts the message. Back presses do nothing on this
 * screen.
 */
package com.peldera.pvleadmanagement.showroomhostess.ui.showroomhostess_forgotPassword.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.forgotpassword.PasswordRequest;
import com.peldera.pvleadmanagement.data.api.forgotpassword.PasswordResponse;
import com.peldera.pvleadmanagement.ui.login.LoginActivity;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.OtpVerificationBinding;
import unnamed.ResetPasswordPresenter;
import unnamed.ResetPasswordView;
import unnamed.ViewIds;

public final class EnterNewPasswordActivity extends BaseActivity implements ResetPasswordView {
   public OtpVerificationBinding binding;
   public Map viewCache;
   public boolean isPasswordVisible = true;
   public ResetPasswordPresenter presenter = new ResetPasswordPresenter();

   public EnterNewPasswordActivity() {
      this.viewCache = new LinkedHashMap<>();
   }

   /**
    * Invoked by the dialog's OK listener. It starts LoginActivity from the builder's context
    * without finishing this activity.
    */
   public static final void navigateToLogin(AlertDialog.Builder builder, EnterNewPasswordActivity activity, DialogInterface dialog, int which) {
      activity.startActivity(new Intent(builder.getContext(), LoginActivity.class));
   }

   @Override
   public void onPasswordReset(PasswordResponse responseData) {
      AppUtils.instance.dismissProgressDialog();
      String message = responseData.getMsg();
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(message);
      // Back presses and outside taps cannot dismiss the dialog, so the only way out of it is the
      // OK button.
      builder.setCancelable(false);
      EnterNewPasswordActivity activity = this;
      builder.setPositiveButton(this.getString(R.string.ok), (dialog, which) -> navigateToLogin(builder, activity, dialog, which));
      builder.show();
   }

   @Override
   public int getScreenId() {
      return 65;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_enter_new_password;
   }

   @Override
   public void onPasswordError(String errorMessage, PasswordRequest passwordRequest) {
      this.hideProgress();

      // Any exception from showing the toast is swallowed, so the error callback finishes quietly
      // after hiding progress.
      try {
         AppUtils.instance.showToast(this, errorMessage);
      } catch (Exception e) {
      }

   }

   public View findCachedView(int id) {
      Map map = this.viewCache;
      View view = (View) map.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            map.put(id, view);
         } else {
            view = null;
         }
      }

      return view;
   }

   @Override
   public ResetPasswordPresenter getPresenter() {
      return this.presenter;
   }

   /**
    * Left empty so the system Back button does not leave the reset screen.
    */
   @Override
   public void onBackPressed() {
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = (OtpVerificationBinding) this.getBinding();
      this.presenter.attachView(this);
      int currentYear = Calendar.getInstance().get(Calendar.YEAR);
      TextView copyrightText = (TextView) this.findCachedView(ViewIds.copyrightText);
      copyrightText.setText(this.getResources().getString(R.string.copyrightTxt) + ' ' + currentYear + ' ' + this.getResources().getString(R.string.copyrightstr));
      AppLogger.instance.info("EnterNewPasswordActivity it is");
   }

   @Override
   public void submitNewPassword() {
      // String.valueOf turns a missing extra into the text "null", so the request then carries
      // "null" instead of a null field.
      String otpToken = String.valueOf(this.getIntent().getStringExtra("otp_token"));
      String phoneNumber = String.valueOf(this.getIntent().getStringExtra("phone_number"));
      // Both entries are sent exactly as typed. No check here that they match or are non-empty.
      String password1 = ((EditText) this.findCachedView(ViewIds.newPasswordInput)).getText().toString();
      String password2 = ((EditText) this.findCachedView(ViewIds.confirmPasswordInput)).getText().toString();
      PasswordRequest request = new PasswordRequest("com.peldera.pvleadmanagement", phoneNumber, otpToken, password1, password2, AppConfig.instance.getDeviceId(this));
      AppLogger.instance.debug("new password request");
      this.presenter.resetPassword(request);
   }
}
