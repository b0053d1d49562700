/*
 * Shows the username passed in the intent and runs the OTP request through
 * ForgotPasswordPresenter, attached in onCreate. The request goes out from showLoader; its result
 * reaches showError or onForgotPasswordSuccess, which both close the progress dialog, and a
 * success forwards to the next step and finishes this screen.
 */
package com.peldera.pvleadmanagement.showroomhostess.ui.showroomhostess_forgotPassword.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.forgotpassword.ForgotPasswordRequest;
import com.peldera.pvleadmanagement.data.api.forgotpassword.ForgotPasswordResponse;
import com.peldera.pvleadmanagement.data.api.forgotpassword.VerifyOtpResponse;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ForgotPasswordPresenter;
import unnamed.ForgotPasswordView;

/**
 * First step of the hostess's password recovery: for the username extra it requests an OTP and
 * forwards to EnterOTPActivity with username, msg_ref_no and phone_number.
 */
public final class ShowroomhostessForgotPasswordActivity extends BaseActivity implements ForgotPasswordView {
   public ForgotPasswordPresenter presenter = new ForgotPasswordPresenter();

   @Override
   public int getScreenId() {
      return 65;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_showroomhostessforgotpassword;
   }

   @Override
   public ForgotPasswordPresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Attached before any request is made, so the presenter's results have a view to call back.
      this.presenter.attachView(this);
      TextView title = this.findViewById(R.id.tvForgotPassword);
      if (title != null) {
         // String.valueOf makes a missing extra the text "null" instead of throwing.
         title.setText(String.valueOf(this.getIntent().getStringExtra("username")));
      }
   }

   /**
    * Requests the OTP for the username this screen was opened with.
    */
   @Override
   public void showLoader() {
      AppUtils.instance.showProgressDialog(this);
      String username = String.valueOf(this.getIntent().getStringExtra("username"));
      // Sends the app's package name and the device id from AppConfig alongside the username.
      this.presenter.forgotPassword(new ForgotPasswordRequest(username, "com.peldera.pvleadmanagement", AppConfig.instance.getDeviceId(this)));
   }

   @Override
   public void hideLoader() {
      AppUtils.instance.dismissProgressDialog();
   }

   @Override
   public void showError(String errorMessage) {
      AppUtils.instance.dismissProgressDialog();
      AppUtils.instance.showToast(this, errorMessage);
   }

   @Override
   public void onForgotPasswordSuccess(ForgotPasswordResponse responseData) {
      AppUtils.instance.dismissProgressDialog();
      // Success is the text "true"; anything else, null included, shows msg and stays on this
      // screen.
      if (!"true".equals(responseData.getSuccess())) {
         AppUtils.instance.showToast(this, responseData.getMsg());
         return;
      }
      Intent intent = new Intent(this, EnterOTPActivity.class);
      // The raw extra goes on, so a missing username arrives there as null, not as the "null" text
      // used for the title and the request.
      intent.putExtra("username", this.getIntent().getStringExtra("username"));
      intent.putExtra("msg_ref_no", responseData.getMsg_ref_no());
      intent.putExtra("phone_number", responseData.getPhone_number());
      this.startActivity(intent);
      // Finishing means back from EnterOTPActivity skips this screen.
      this.finish();
   }

   /**
    * This ForgotPasswordView callback and the two below do nothing on this step.
    */
   @Override
   public void navigateToReset() {
   }

   @Override
   public void togglePasswordVisibility() {
   }

   @Override
   public void onVerifyOtpSuccess(VerifyOtpResponse responseData) {
   }
}
