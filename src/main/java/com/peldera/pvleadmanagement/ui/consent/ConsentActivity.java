/*
 * Hosts the consent screen. onCreate sets the layout, installs the toolbar and, only on a fresh
 * start, adds a ConsentFragment built with two empty strings. The constructor creates a
 * ConsentViewModel, which getPresenter returns. Every ConsentCallbacks method has an empty body,
 * so consent, face-registration, message and navigation callbacks reaching the activity do nothing
 * here. Back starts NavigationActivity and then runs the default back handling.
 */
package com.peldera.pvleadmanagement.ui.consent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.consent.ConsentResponse;
import com.peldera.pvleadmanagement.data.api.consent.ConsentResponseAccepted;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegistrationStatusResponse;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ConsentCallbacks;
import unnamed.ConsentFragment;
import unnamed.ConsentViewModel;
import unnamed.ViewIds;

public final class ConsentActivity extends BaseActivity implements ConsentCallbacks {
   public ConsentViewModel presenter;
   public Map _$_findViewCache;

   @Override
   public int getRequestCode() {
      // Request code given to BaseActivity; it differs from the codes the other activities use.
      return 26;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_consent;
   }

   public ConsentActivity() {
      this._$_findViewCache = new LinkedHashMap();
      // Built in the constructor, so getPresenter returns a non-null object as soon as the
      // activity instance exists.
      this.presenter = new ConsentViewModel();
   }

   /**
    * Caches found views by id. A null lookup is not cached and is retried on the next call.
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
   public ConsentViewModel getPresenter() {
      return this.presenter;
   }

   /**
    * Empty body, like the other five callbacks below, so the activity takes no action on any of
    * them.
    */
   @Override
   public void onConsentAccepted(ConsentResponseAccepted responseData) {
   }

   @Override
   public void onMessage(String throwable) {
   }

   @Override
   public void onFaceRegistrationStatus(FaceRegistrationStatusResponse responseData) {
   }

   @Override
   public void onBack() {
   }

   @Override
   public void onDismiss() {
   }

   @Override
   public void onConsentResponse(ConsentResponse responseData) {
   }

   @Override
   public void onBackPressed() {
      // Unlike the check-in activities, super.onBackPressed is also called. This activity
      // therefore finishes after NavigationActivity is started.
      this.startActivity(new Intent(this, NavigationActivity.class));
      super.onBackPressed();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout is set explicitly here, and it is the same resource that getLayoutId returns.
      this.setContentView(R.layout.activity_consent);
      // No up arrow is enabled, and this class has no onOptionsItemSelected.
      this.setSupportActionBar((CenteredToolbar)this._$_findCachedViewById(ViewIds.toolbar));
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      // On recreation the fragment manager restores the earlier ConsentFragment, so skipping this
      // avoids adding a second one.
      if (savedInstanceState == null) {
         AppUtils.instance.addFragment(fragmentManager, ConsentFragment.Companion.newInstance("", ""), false);
      }
   }
}
