/*
 * Hosts the check-in registration history screen as a BaseActivity that also acts as the
 * CheckInHistoryView. The constructor creates the presenter. onCreate attaches this activity to
 * it, installs the toolbar with an up arrow, and adds a CheckInRegistrationFragment built with two
 * empty strings. The history and error callbacks have empty bodies, so results delivered to the
 * activity are dropped. The back key and the toolbar home item both start
 * CheckinRegistrationActivity.
 */
package com.peldera.pvleadmanagement.ui.checkinregistration.checkinHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationResponse;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInResponse;
import com.peldera.pvleadmanagement.ui.checkinregistration.CheckinRegistrationActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CheckInHistoryPresenter;
import unnamed.CheckInHistoryView;
import unnamed.CheckInRegistrationFragment;
import unnamed.ViewIds;
import androidx.appcompat.app.ActionBar;

public final class CheckInRegistrationHistoryActivity extends BaseActivity implements CheckInHistoryView {
   /**
    * Created in the constructor, so it already exists when onCreate calls attach.
    */
   public CheckInHistoryPresenter presenter;
   public Map _$_findViewCache;

   @Override
   public int getRequestCode() {
      // Request code handed to BaseActivity. ConsentActivity and ContactActivity return 26 and 27.
      return 65;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_check_in_registration_history;
   }

   public CheckInRegistrationHistoryActivity() {
      this._$_findViewCache = new LinkedHashMap();
      this.presenter = new CheckInHistoryPresenter();
   }

   /**
    * Same id-keyed view cache as in CheckInHistoryActivity. Null lookups are not cached.
    */
   public View _$_findCachedViewById(int id) {
      Map cache = this._$_findViewCache;
      View view = (View)cache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(id, view);
         }
      }

      return view;
   }

   @Override
   public CheckInHistoryPresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public void onRegistrationHistoryLoaded(CheckInRegistrationResponse responseData) {
   }

   @Override
   public void onCheckInHistoryLoaded(CheckInResponse responseData) {
   }

   @Override
   public void onError(String throwable) {
   }

   @Override
   public void onBackPressed() {
      // super.onBackPressed is not called, so this activity remains under the started
      // CheckinRegistrationActivity.
      this.startActivity(new Intent(this, CheckinRegistrationActivity.class));
      AppLogger.instance.info("in on backpress");
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Attaching happens after super.onCreate and before the fragment is added.
      this.presenter.attach(this);
      // This class never calls setContentView itself. The toolbar lookup relies on the layout
      // already being set when super.onCreate returns.
      this.setSupportActionBar((CenteredToolbar)this._$_findCachedViewById(ViewIds.toolbar));
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      FragmentManager fragmentManager = this.getSupportFragmentManager();
      // Not guarded by savedInstanceState, so this runs again on every recreation.
      AppUtils.instance.addFragment(fragmentManager, CheckInRegistrationFragment.Companion.newInstance("", ""), false);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         // The home item still falls through to super after starting the registration screen.
         this.startActivity(new Intent(this, CheckinRegistrationActivity.class));
      }

      return super.onOptionsItemSelected(item);
   }
}
