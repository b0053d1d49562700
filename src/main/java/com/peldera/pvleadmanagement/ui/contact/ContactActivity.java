/*
 * Hosts the contact update screen. onCreate reads the contact, account, lobPplData, redo flag and
 * mobile number from the launching intent and logs part of lobPplData. On a fresh start it places
 * a ContactUpdateFragment in R.id.container, passing a ContactRequest rebuilt field by field from
 * the incoming one. globalLayoutListener runs checkKeyboardState, which compares the window's
 * visible frame with the root view height to decide whether the soft keyboard is open. It then
 * hides or shows floating views. The toolbar home item records a redo screen when launched from
 * redo, then goes back.
 */
package com.peldera.pvleadmanagement.ui.contact;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.contactmodel.Address;
import com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.Statex;
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountDetailsRequest;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.BaseActivity;
import unnamed.ContactInteractor;
import unnamed.ContactPresenter;
import unnamed.ContactUpdateFragment;
import unnamed.ViewIds;
import androidx.appcompat.app.ActionBar;

public final class ContactActivity extends BaseActivity {
   /**
    * Stays null until onCreate assigns it through createPresenter.
    */
   public ContactPresenter presenter;
   public ContactRequest contactRequest;
   public AccountDetailsRequest accountDetailsRequest;
   public LOBAndPPLData lobPplData;
   public boolean callFromRedo;
   public Map _$_findViewCache;
   /**
    * Created at construction and returned by getPresenterHolder. It is a separate object from
    * presenter.
    */
   public ContactInteractor presenterHolder = new ContactInteractor();
   /**
    * The lambda captures this activity, and checkKeyboardState rereads the layout on every
    * callback.
    */
   public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

   public ContactActivity() {
      this._$_findViewCache = new LinkedHashMap();
      this.globalLayoutListener = () -> checkKeyboardState(this);
   }

   /**
    * Needs the coordinator layout to be present, because the casts and calls would throw on a null
    * view. Example: density 2.625 gives a threshold of 148 × 2.625 = 388.5, truncated to 388 px.
    * With a root height of 2000 and a visible frame of 1200, the difference is 800 ≥ 388, so the
    * keyboard counts as open and floating views are hidden. A difference of 80 counts as closed,
    * and they are shown.
    */
   public static final void checkKeyboardState(ContactActivity activity) {
      Rect rect = new Rect();
      int layoutId = ViewIds.coordinatorLayout;
      DisplayMetrics displayMetrics = ((CoordinatorLayout)activity._$_findCachedViewById(layoutId)).getResources().getDisplayMetrics();
      // Starts as true and is flipped only when the height difference falls below the threshold.
      boolean keyboardOpen = true;
      // The keyboard counts as open when the visible frame is at least 148dp shorter than the root view.
      int threshold = (int)TypedValue.applyDimension(1, 148.0F, displayMetrics);
      ((CoordinatorLayout)activity._$_findCachedViewById(layoutId)).getWindowVisibleDisplayFrame(rect);
      // Height difference is the root view height minus the visible frame height (rect.bottom −
      // rect.top).
      if (((CoordinatorLayout)activity._$_findCachedViewById(layoutId)).getRootView().getHeight() - (rect.bottom - rect.top) < threshold) {
         keyboardOpen = false;
      }

      // The extra "Ignoring" line is logged only in the closed case. Both cases still reach the
      // branch below.
      if (!keyboardOpen) {
         AppLogger.instance.debug("Keyboard stateIgnoring global layout change...");
      }

      AppLogger.instance.debug("isKeyBoard Open in Listener : " + keyboardOpen);
      if (keyboardOpen) {
         activity.hideFloatingViews();
      } else {
         activity.showFloatingViews();
      }
   }

   /**
    * Id-keyed view cache used by checkKeyboardState and onCreate. Missing views are not cached.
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

   /**
    * Called from onCreate, so a new ContactPresenter is made each time the activity is created,
    * including on recreation.
    */
   public ContactPresenter createPresenter() {
      return new ContactPresenter();
   }

   @Override
   public ContactInteractor getPresenterHolder() {
      return this.presenterHolder;
   }

   @Override
   public int getRequestCode() {
      // Request code handed to BaseActivity.
      return 27;
   }

   @Override
   public int getLayoutId() {
      return R.layout.contact_activity;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setSupportActionBar((CenteredToolbar)this._$_findCachedViewById(ViewIds.contactToolbar));
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // getSerializableExtra returns null when "data" is absent, leaving contactRequest null.
      // Every later read is guarded against that.
      this.contactRequest = (ContactRequest)this.getIntent().getSerializableExtra("data");
      // Defaults to false when the launcher did not set "isCallFromRedo".
      this.callFromRedo = this.getIntent().getBooleanExtra("isCallFromRedo", false);
      this.accountDetailsRequest = (AccountDetailsRequest)this.getIntent().getSerializableExtra("account");
      this.lobPplData = (LOBAndPPLData)this.getIntent().getSerializableExtra("lobppldata");
      // May be null. It is passed to the fragment unchanged.
      String mobileNo = this.getIntent().getStringExtra("mobile_no");
      // Logs whether lobPplData has a PAN number, and its category, or "null" for each when that
      // extra is absent.
      StringBuilder builder = (new StringBuilder()).append("contatc activity =");
      LOBAndPPLData data = this.lobPplData;
      builder.append(data != null ? (data.getContact_pan_number() != null ? "present" : "absent") : null).append(" accname=");
      data = this.lobPplData;
      AppLogger.instance.info(builder.append(data != null ? data.getContact_category() : null).toString());
      // The presenter is created after the intent is read, so it is not available during the
      // extraction above.
      this.presenter = this.createPresenter();
      String redoConfirmId;
      // Example: with callFromRedo true, redoConfirmId is the request's getRedo_confirm_id. With
      // false it is "" even when a request is present.
      if (this.callFromRedo) {
         ContactRequest request = this.contactRequest;
         redoConfirmId = request != null ? request.getRedo_confirm_id() : null;
      } else {
         redoConfirmId = "";
      }

      // Skipped on recreation, when the fragment manager restores the existing fragment in
      // R.id.container.
      if (savedInstanceState == null) {
         FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
         ContactUpdateFragment.Companion companion = ContactUpdateFragment.Companion;
         ContactRequest request = this.contactRequest;
         // Each top-level field is read with a null check on contactRequest. A missing "data"
         // extra therefore yields a request whose copied fields are all null.
         String firstName = request != null ? request.getFirst_name() : null;
         request = this.contactRequest;
         String lastName = request != null ? request.getLast_name() : null;
         request = this.contactRequest;
         String mobileNumber = request != null ? request.getMobile_number() : null;
         request = this.contactRequest;
         String email = request != null ? request.getEmail() : null;
         request = this.contactRequest;
         String panNumber = request != null ? request.getPan_number() : null;
         request = this.contactRequest;
         String gender = request != null ? request.getGender() : null;
         request = this.contactRequest;
         String title = request != null ? request.getTitle() : null;
         request = this.contactRequest;
         String mobileNumber2 = request != null ? request.getMobile_number2() : null;
         request = this.contactRequest;
         String occupation = request != null ? request.getOccupation() : null;
         request = this.contactRequest;
         String dob = request != null ? request.getDob() : null;

         Address address;
         request = this.contactRequest;
         String addressId;
         // Address fields need both the request and its address to be non-null. Each condition
         // reassigns address before reading it.
         if (request != null && (address = request.getAddress()) != null) {
            addressId = address.getAddress_id();
         } else {
            addressId = null;
         }

         request = this.contactRequest;
         String addressLine1;
         if (request != null && (address = request.getAddress()) != null) {
            addressLine1 = address.getAddress_line_1();
         } else {
            addressLine1 = null;
         }

         request = this.contactRequest;
         String addressLine2;
         if (request != null && (address = request.getAddress()) != null) {
            addressLine2 = address.getAddress_line_2();
         } else {
            addressLine2 = null;
         }

         request = this.contactRequest;
         String area;
         if (request != null && (address = request.getAddress()) != null) {
            area = address.getArea();
         } else {
            area = null;
         }

         request = this.contactRequest;
         String city;
         if (request != null && (address = request.getAddress()) != null) {
            city = address.getCity();
         } else {
            city = null;
         }

         request = this.contactRequest;
         String district;
         if (request != null && (address = request.getAddress()) != null) {
            district = address.getDistrict();
         } else {
            district = null;
         }

         request = this.contactRequest;
         String panchayat;
         if (request != null && (address = request.getAddress()) != null) {
            panchayat = address.getPanchayat();
         } else {
            panchayat = null;
         }

         request = this.contactRequest;
         String addressLine1Copy;
         // Reads getAddress_line_1 a second time. It fills the eighth Address constructor
         // argument, so addressLine1 and addressLine1Copy always match.
         if (request != null && (address = request.getAddress()) != null) {
            addressLine1Copy = address.getAddress_line_1();
         } else {
            addressLine1Copy = null;
         }

         request = this.contactRequest;
         String pincode;
         if (request != null && (address = request.getAddress()) != null) {
            pincode = address.getPincode();
         } else {
            pincode = null;
         }

         Statex state;
         request = this.contactRequest;
         String stateCode;
         // The state code and name additionally need the address's Statex to be non-null.
         if (request != null && (address = request.getAddress()) != null && (state = address.getState()) != null) {
            stateCode = state.getCode();
         } else {
            stateCode = null;
         }

         request = this.contactRequest;
         String stateName;
         if (request != null && (address = request.getAddress()) != null && (state = address.getState()) != null) {
            stateName = state.getState();
         } else {
            stateName = null;
         }

         // Built even when the incoming state is null. In that case the fragment receives a Statex
         // with null code and name rather than a null state.
         Statex statex = new Statex(stateCode, stateName);
         request = this.contactRequest;
         String taluka;
         if (request != null && (address = request.getAddress()) != null) {
            taluka = address.getTaluka();
         } else {
            taluka = null;
         }

         request = this.contactRequest;
         String tehsil;
         if (request != null && (address = request.getAddress()) != null) {
            tehsil = address.getTehsil();
         } else {
            tehsil = null;
         }

         request = this.contactRequest;
         String addressAvailable;
         if (request != null && (address = request.getAddress()) != null) {
            addressAvailable = address.getAddress_available();
         } else {
            addressAvailable = null;
         }

         // Always a fresh Address, even with no incoming address, in which case all its fields are
         // null.
         Address newAddress = new Address(addressId, addressLine1, addressLine2, area, city, district, panchayat,
               addressLine1Copy, pincode, statex, taluka, tehsil, addressAvailable);
         request = this.contactRequest;
         String id = request != null ? request.getId() : null;
         request = this.contactRequest;
         String category = request != null ? request.getCategory() : null;
         // Throws NullPointerException when callFromRedo is true and either contactRequest or its
         // redo confirm id is null. With callFromRedo false, redoConfirmId is "" and passes.
         Objects.requireNonNull(redoConfirmId);
         // replace swaps out whatever is already in R.id.container. The trailing five nulls and
         // the string "true" are fixed regardless of input.
         transaction.replace(R.id.container,
               companion.newInstance(new ContactRequest(firstName, lastName, mobileNumber, email, panNumber, gender, title,
               mobileNumber2, occupation, dob, newAddress, id, category, redoConfirmId, null, null, null, null, null,
               "true"), mobileNo, this.accountDetailsRequest, this.lobPplData, this.callFromRedo)).commit();
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         // The screen is tracked only for redo launches, before going back.
         if (this.callFromRedo) {
            String screenName = this.getString(R.string.redo_tab_contact);
            AppConfig.instance.trackScreen(screenName);
         }

         // This class does not override onBackPressed, so the inherited handling runs.
         this.onBackPressed();
      }

      // The result of super is returned for every item, including home.
      return super.onOptionsItemSelected(item);
   }
}
