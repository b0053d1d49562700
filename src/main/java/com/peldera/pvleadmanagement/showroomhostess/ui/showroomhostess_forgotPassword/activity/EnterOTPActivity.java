package com.peldera.pvleadmanagement.showroomhostess.ui.showroomhostess_forgotPassword.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.PinEntryEditText;
import com.peldera.pvleadmanagement.data.api.forgotpassword.ForgotPasswordRequest;
import com.peldera.pvleadmanagement.data.api.forgotpassword.ForgotPasswordResponse;
import com.peldera.pvleadmanagement.data.api.forgotpassword.VerifyOtpRequest;
import com.peldera.pvleadmanagement.data.api.forgotpassword.VerifyOtpResponse;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import unnamed.ActivityEnterotpBinding;
import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ForgotPasswordPresenter;
import unnamed.ForgotPasswordView;
import unnamed.ViewIds;

public final class EnterOTPActivity extends BaseActivity implements ForgotPasswordView {
   public ActivityEnterotpBinding binding;
   public Map viewCache;
   /**
    * Starts true, so the first togglePasswordVisibility call takes the else branch. That branch
    * shows eye_on, removes the mask and sets the flag to false.
    */
   public boolean isPasswordVisible = true;
   public ForgotPasswordPresenter presenter = new ForgotPasswordPresenter();

   public EnterOTPActivity() {
      this.viewCache = new LinkedHashMap<>();
   }

   @Override
   public int getScreenId() {
      return 65;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_enterotp;
   }

   @Override
   public void showLoader() {
      TextView resendOtp = (TextView) this.findCachedView(ViewIds.resendOtp);
      if (resendOtp != null) {
         // Recolored while the request is pending. onForgotPasswordSuccess sets the blue_colorbtn
         // colour back.
         resendOtp.setTextColor(-7829368);
      }

      // A missing username extra becomes the text "null" through String.valueOf.
      String username = String.valueOf(this.getIntent().getStringExtra("username"));
      ForgotPasswordRequest request = new ForgotPasswordRequest(username, "com.peldera.pvleadmanagement", AppConfig.instance.getDeviceId(this));
      AppLogger.instance.debug("forgot password request" + (new Gson()).toJson(request));
      this.presenter.forgotPassword(request);
   }

   @Override
   public void hideLoader() {
      // Opens ShowroomhostessForgotPasswordActivity without finishing this screen.
      this.startActivity(new Intent(this, ShowroomhostessForgotPasswordActivity.class));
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
   public ForgotPasswordPresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public void showError(String errorMessage) {
      this.hideProgress();

      try {
         AppUtils.instance.showToast(this, errorMessage);
      } catch (Exception e) {
      }

   }

   @Override
   public void navigateToReset() {
      String msgRefNo = String.valueOf(this.getIntent().getStringExtra("msg_ref_no"));
      String phoneNumber = String.valueOf(this.getIntent().getStringExtra("phone_number"));
      PinEntryEditText otpInput = (PinEntryEditText) this.findCachedView(ViewIds.otpInput);
      // Surrounding whitespace is trimmed, so " 1234 " is sent as "1234". A missing pin view
      // yields the text "null".
      String otp = StringsKt.trim(String.valueOf(otpInput != null ? otpInput.getText() : null)).toString();
      VerifyOtpRequest verifyRequest = new VerifyOtpRequest("com.peldera.pvleadmanagement", otp, phoneNumber, msgRefNo);
      AppLogger.instance.debug("verify otp request");
      this.presenter.verifyOtp(verifyRequest);
   }

   @Override
   public void togglePasswordVisibility() {
      boolean visible;
      // The flag selects the next state. When it is false, the eye_off icon and a "*" mask are
      // applied and the flag becomes true. When it is true, eye_on and an empty mask are applied
      // and the flag becomes false.
      if (!this.isPasswordVisible) {
         ((ImageView) this.findCachedView(ViewIds.passwordToggle)).setImageResource(R.drawable.eye_off);
         ((PinEntryEditText) this.findCachedView(ViewIds.otpInput)).setMask("*");
         visible = true;
      } else {
         ((ImageView) this.findCachedView(ViewIds.passwordToggle)).setImageResource(R.drawable.eye_on);
         ((PinEntryEditText) this.findCachedView(ViewIds.otpInput)).setMask("");
         visible = false;
      }
      this.isPasswordVisible = visible;

   }

   /**
    * Left empty so the system Back button does not leave this screen.
    */
   @Override
   public void onBackPressed() {
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = (ActivityEnterotpBinding) this.getBinding();
      this.presenter.attachView(this);
      // replaceRange(2, 8) swaps indices 2 to 7 (six characters) for five asterisks. For example,
      // "0123456789" becomes "01*****89". The input needs at least 8 characters, or replaceRange
      // throws.
      String maskedNumber = StringsKt.replaceRange(String.valueOf(this.getIntent().getStringExtra("phone_number")), 2, 8, "*****").toString();
      TextView otpSentText = (TextView) this.findCachedView(ViewIds.otpSentText);
      if (otpSentText != null) {
         otpSentText.setText(this.getString(R.string.otp_sent_success) + " " + maskedNumber);
      }

      AppLogger.instance.info("EnterOTPActivity it is");
      int currentYear = Calendar.getInstance().get(Calendar.YEAR);
      ((TextView) this.findCachedView(ViewIds.copyrightText)).setText(this.getResources().getString(R.string.copyrightTxt) + ' ' + currentYear + ' ' + this.getResources().getString(R.string.copyrightstr));
   }

   @Override
   public void onForgotPasswordSuccess(ForgotPasswordResponse responseData) {
      AppUtils.instance.dismissProgressDialog();
      TextView resendOtp = (TextView) this.findCachedView(ViewIds.resendOtp);
      if (resendOtp != null) {
         // Restores the resend link colour that showLoader changed while the request was pending.
         resendOtp.setTextColor(this.getResources().getColor(R.color.blue_colorbtn));
      }

   }

   @Override
   public void onVerifyOtpSuccess(VerifyOtpResponse responseData) {
      AppUtils.instance.dismissProgressDialog();
      String success = responseData.getSuccess();
      String message = responseData.getMsg();
      // Success is compared as the exact string "true". Any other value shows the response message
      // as a toast and stays on this screen.
      if (success.equals("true")) {
         responseData.getApp_name();
         String phoneNumber = responseData.getPhone_number();
         String otpToken = responseData.getOtp_token();
         Intent intent = new Intent(this, EnterNewPasswordActivity.class);
         intent.putExtra("otp_token", otpToken);
         intent.putExtra("phone_number", phoneNumber);
         this.startActivity(intent);
      } else {
         AppUtils.instance.showToast(this, message);
      }

   }
}
