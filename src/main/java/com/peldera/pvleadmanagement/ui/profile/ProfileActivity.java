/*
 * Shows the signed-in employee's profile and their latest check-in record. onCreate attaches the
 * activity to the presenter, sets the toolbar title from the intent's "title" extra and, when
 * online, requests the profile. Results come back through the ProfileView callbacks.
 * onProfileSuccess fills the text fields from the first profile record and then requests the
 * check-in status. onCheckInSuccess shows either an empty state, with a button that opens check-in
 * registration, or the first check-in's three images and status details. Failures and errors are
 * shown as toasts, and view lookups go through a per-activity cache.
 */
package com.peldera.pvleadmanagement.ui.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationRequest;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationResponse;
import com.peldera.pvleadmanagement.data.api.checkIn.DataCheckIn;
import com.peldera.pvleadmanagement.data.api.loginmodel.Data;
import com.peldera.pvleadmanagement.data.api.profile.ProfileData;
import com.peldera.pvleadmanagement.data.api.profile.ProfileRequest;
import com.peldera.pvleadmanagement.data.api.profile.ProfileResponse;
import com.peldera.pvleadmanagement.ui.checkinregistration.CheckinRegistrationActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppDatabase;
import unnamed.AppLogger;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.LeadDetailsViewModel;
import unnamed.NetworkUtils;
import unnamed.ProfileView;
import unnamed.ViewIds;

public final class ProfileActivity extends BaseActivity implements ProfileView {
  /**
   * Holds the most recent profile request; each online loadProfile call replaces it.
   */
  public ProfileRequest profileRequest;

  /**
   * Kept as the string "true" or "false", not a boolean; it becomes "true" only when the check-in
   * button is pressed.
   */
  public String checkInFlag = "false";

  /**
   * Total from the latest check-in response; zero selects the empty-state layout.
   */
  public int totalCount;

  public ArrayList pendingItems = new ArrayList<>();

  /**
   * Built on the first online loadCheckInStatus call and reused unchanged afterwards, so later
   * calls resend the same login and parameters.
   */
  public CheckInRegistrationRequest checkInRequest;

  public LeadDetailsViewModel presenter = new LeadDetailsViewModel();

  public String title = "";

  /**
   * Keys are boxed view ids and values are the found views; entries live as long as the activity
   * does.
   */
  public Map viewCache = new LinkedHashMap<>();

  // Looks up a view by id, caching it after the first lookup.
  public View findCachedView(int id) {
    Map cache = this.viewCache;
    View cached = (View)cache.get(id);
    View view = cached;
    // Only a cache miss calls findViewById, and a null result is not stored, so a view absent from
    // the layout is searched for again on each call.
    if(cached == null) {
      cached = this.findViewById(id);
      view = cached;
      if(cached != null) {
        cache.put(id, cached);
        view = cached;
      }
    }

    return view;
  }

  /**
   * Static helper for the check-in button listener: it marks check-in as requested, stores the
   * flag through AppPrefs and opens the check-in registration screen.
   */
  public static final void onCheckInClick(ProfileActivity activity, View view) {
    activity.checkInFlag = "true";
    AppPrefs prefs = new AppPrefs(activity);
    String flag = activity.checkInFlag;
    prefs.saveString(flag, activity.checkInFlag);
    Intent intent = new Intent(activity, CheckinRegistrationActivity.class);
    activity.startActivity(intent);
  }

  public final void loadProfile() {
    // Offline, the spinner is hidden, a toast is shown and no request is sent.
    if(NetworkUtils.isNetworkAvailable(this)) {
      ((ProgressBar)this.findCachedView(ViewIds.progressBar)).setVisibility(View.VISIBLE);
      ProfileRequest request = new ProfileRequest("com.example.leadapp");
      this.profileRequest = request;
      // The result arrives later in onProfileSuccess or onFailure, and the spinner stays visible
      // until one of them hides it.
      this.presenter.fetchProfile(request);
    } else {
      ((ProgressBar)this.findCachedView(ViewIds.progressBar)).setVisibility(View.GONE);
      AppUtils.INSTANCE.showToast(this, this.getString(R.string.action_check_network));
    }
  }

  public final void loadCheckInStatus() {
    if(NetworkUtils.isNetworkAvailable(this)) {
      // The progress layout is optional, so the animation runs only when the view exists.
      LinearLayout progressLayout = (LinearLayout)this.findCachedView(ViewIds.optyListProgress);
      if(progressLayout != null) {
        AppUtils.INSTANCE.animateVisibility(this, (LinearLayout)this.findCachedView(ViewIds.optyListProgress), true);
      }

      if(this.checkInRequest == null) {
        Data employeeData = AppDatabase.provider.getInstance().getEmployeeData();
        String userLogin = null;
        if(employeeData != null) {
          userLogin = employeeData.getUser_login_s();
        }

        // String.valueOf turns a missing employee record or login into the text "null" instead of
        // failing.
        String loginId = String.valueOf(userLogin);
        // The userLogin variable is reused here to hold the platform string passed into the
        // request.
        userLogin = this.getString(R.string.platform);
        this.checkInRequest = new CheckInRegistrationRequest(loginId, "accepted", "10", "0", "com.example.leadapp", userLogin, "1.1.0");
      }

      // The dialog is dismissed in onCheckInSuccess or onFailure.
      AppUtils.INSTANCE.showProgressDialog(this);
      LeadDetailsViewModel viewModel = this.presenter;
      CheckInRegistrationRequest request = this.checkInRequest;
      viewModel.checkIn(request);
    } else {
      AppUtils.INSTANCE.showToast(this, this.getString(R.string.action_check_network));
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_profile;
  }

  @Override
  public int getScreenId() {
    return 51;
  }

  @Override
  public LeadDetailsViewModel getPresenter() {
    return this.presenter;
  }

  @Override
  public void onCheckInSuccess(CheckInRegistrationResponse responseData) {
    AppLogger.INSTANCE.debug("ON SUCCESS check in response " + (new Gson()).toJson(responseData));
    AppUtils.INSTANCE.dismissProgressDialog();

    // Any exception while reading the response is caught and shown as a toast through showError
    // instead of crashing. Examples are a null data list, or an empty list with a nonzero total,
    // where get(0) throws.
    try {
      this.totalCount = responseData.getTotal_count();
      AppLogger.INSTANCE.debug("total " + responseData.getTotal_count() + " data size " + responseData.getData().size() + " data= " + (new Gson()).toJson(responseData.getData()));
      // A total of zero shows the no-check-in layout and wires the button. Any other total shows
      // only the first record, so a total of 3 still displays only getData().get(0).
      if(this.totalCount == 0) {
        LinearLayout layout = (LinearLayout)this.findCachedView(ViewIds.noCheckInLayout);
        if(layout != null) {
          layout.setVisibility(View.VISIBLE);
        }

        layout = (LinearLayout)this.findCachedView(ViewIds.checkInLayout);
        if(layout != null) {
          layout.setVisibility(View.GONE);
        }

        ((Button)this.findCachedView(ViewIds.checkInButton)).setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            ProfileActivity.onCheckInClick(ProfileActivity.this, view);
          }
        });
      } else {
        LinearLayout layout = (LinearLayout)this.findCachedView(ViewIds.noCheckInLayout);
        if(layout != null) {
          layout.setVisibility(View.GONE);
        }

        layout = (LinearLayout)this.findCachedView(ViewIds.checkInLayout);
        if(layout != null) {
          layout.setVisibility(View.VISIBLE);
        }

        // Each image URL is parsed to a Uri and loaded asynchronously by Glide into its ImageView.
        // A null URL makes Uri.parse throw, which the catch turns into a toast.
        RequestManager requestManager = Glide.with(this);
        Uri imageUri = Uri.parse(responseData.getData().get(0).getLeft_image());
        requestManager.load(imageUri).into((ImageView)this.findCachedView(ViewIds.leftImage));
        requestManager = Glide.with(this);
        imageUri = Uri.parse(responseData.getData().get(0).getFrontal_image());
        requestManager.load(imageUri).into((ImageView)this.findCachedView(ViewIds.frontalImage));
        requestManager = Glide.with(this);
        imageUri = Uri.parse(responseData.getData().get(0).getRight_image());
        requestManager.load(imageUri).into((ImageView)this.findCachedView(ViewIds.rightImage));
        // The text views are null-checked, unlike the image views, so a missing text view is
        // simply skipped.
        TextView textView = (TextView)this.findCachedView(ViewIds.statusUpdatedBy);
        if(textView != null) {
          textView.setText(responseData.getData().get(0).getStatus_updated_by());
        }

        textView = (TextView)this.findCachedView(ViewIds.statusUpdatedDate);
        if(textView != null) {
          textView.setText(responseData.getData().get(0).getStatus_updated_date());
        }

        textView = (TextView)this.findCachedView(ViewIds.createdAt);
        if(textView != null) {
          textView.setText(responseData.getData().get(0).getCreated_at());
        }
      }
    } catch (Exception e) {
      this.showError(String.valueOf(e.getMessage()));
    }

  }

  /**
   * Reads only the first element, so callers must pass a non-empty list of ProfileData, as
   * onProfileSuccess ensures.
   */
  public void bindProfileData(List responseData) {
    ProfileData data = (ProfileData)responseData.get(0);
    ((TextView)this.findCachedView(ViewIds.dsmName)).setText(data.getDsm_name());
    ((TextView)this.findCachedView(ViewIds.userLogin)).setText(data.getUser_login_s());
    ((TextView)this.findCachedView(ViewIds.organizationName)).setText(data.getOrganization_name());
    ((TextView)this.findCachedView(ViewIds.phoneNumber)).setText(data.getPostn_pr_emp_cell_ph_num_s());
    ((TextView)this.findCachedView(ViewIds.emailId)).setText(data.getEmail_id());
    ((TextView)this.findCachedView(ViewIds.region)).setText(data.getRegion());
  }

  @Override
  public void onProfileSuccess(ProfileResponse response) {
    ((ProgressBar)this.findCachedView(ViewIds.progressBar)).setVisibility(View.GONE);
    // An empty data list leaves the fields blank and skips the check-in request, so check-in
    // status is loaded only after a profile has been bound.
    if(!response.getData().isEmpty()) {
      this.bindProfileData(response.getData());
      this.loadCheckInStatus();
    }

  }

  @Override
  public void onFailure(String throwable) {
    ((ProgressBar)this.findCachedView(ViewIds.progressBar)).setVisibility(View.GONE);
    // Both the spinner and the progress dialog are cleared, since either request may still be
    // showing one of them.
    AppUtils.INSTANCE.dismissProgressDialog();
    AppUtils.INSTANCE.showToast(this, throwable);
  }

  @Override
  public void showError(String error) {
    AppUtils.INSTANCE.showToast(this, error);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Attaching before loadProfile gives the presenter a view to report results to.
    this.presenter.attach(this);
    this.setSupportActionBar((CenteredToolbar)this.findCachedView(ViewIds.toolbar));
    ActionBar actionBar = this.getSupportActionBar();
    if(actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    if(this.getIntent() != null) {
      // A missing extra becomes the literal title "null" through String.valueOf.
      this.title = String.valueOf(this.getIntent().getStringExtra("title"));
    }

    actionBar = this.getSupportActionBar();
    if(actionBar != null) {
      actionBar.setTitle(this.title);
    }

    this.loadProfile();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if(item.getItemId() == android.R.id.home) {
      // Home acts like Back, and the item is still passed on to super.
      this.onBackPressed();
    }

    return super.onOptionsItemSelected(item);
  }
}
