/*
 * Hosts the check-in history screen. onCreate sets the layout, installs the toolbar as the support
 * action bar with an up arrow, and adds a CheckInHistoryFragment built with two empty strings.
 * Both the back key and the toolbar home item start DigitalCheckInActivity.
 */
package com.peldera.pvleadmanagement.ui.checkinregistration.checkinHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.ui.digital_checkin.DigitalCheckInActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.CheckInHistoryFragment;
import unnamed.ViewIds;
import androidx.appcompat.app.ActionBar;

public final class CheckInHistoryActivity extends AppCompatActivity {
   public Map _$_findViewCache = new LinkedHashMap();

   /**
    * Looks views up by id and keeps found ones in _$_findViewCache. A null result is not stored,
    * so a missing id is searched again on every call.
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
   public void onBackPressed() {
      // super.onBackPressed is not called, so this activity is not finished. It stays beneath the
      // started DigitalCheckInActivity.
      this.startActivity(new Intent(this, DigitalCheckInActivity.class));
      AppLogger.instance.info("in on backpress");
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_check_in_history);
      // setContentView must run first because the toolbar is looked up in that layout. The cast
      // assumes the ViewIds.toolbar view is a CenteredToolbar.
      this.setSupportActionBar((CenteredToolbar)this._$_findCachedViewById(ViewIds.toolbar));
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      FragmentManager fragmentManager = this.getSupportFragmentManager();
      // There is no savedInstanceState check, so this call runs again each time the activity is
      // recreated.
      AppUtils.instance.addFragment(fragmentManager, CheckInHistoryFragment.Companion.newInstance("", ""), false);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         // After starting the check-in screen, the item is still passed to super below.
         this.startActivity(new Intent(this, DigitalCheckInActivity.class));
      }

      return super.onOptionsItemSelected(item);
   }
}
