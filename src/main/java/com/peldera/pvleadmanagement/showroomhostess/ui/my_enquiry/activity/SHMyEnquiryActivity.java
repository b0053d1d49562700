/*
 * Shows the showroom hostess's enquiries as two styled tab buttons, Submitted and In progress,
 * each backed by a fragment that is added when its tab is shown. On creation it installs the
 * toolbar, attaches itself to its ConsentPresenter, hides the tab container, reads the "flag"
 * extra and opens the Submitted tab. Every view lookup goes through a small cache that all the
 * methods share. As the presenter's callback target, it switches tabs on a network error or an
 * expired session, toasts errors and logs a few responses. Leaving the screen returns to the
 * navigation screen, and destruction blanks the stored first name, last name and mobile number.
 */
package com.peldera.pvleadmanagement.showroomhostess.ui.my_enquiry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.ResposeInProgress;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.SubmittedResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister.CreateWalkInRegisterResponse;
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.ApiCallbacks2;
import unnamed.AppLogger;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.BaseSessionActivity;
import unnamed.ConsentPresenter;
import unnamed.ContextColors;
import unnamed.InProgressFragment;
import unnamed.SubmittedShFragment;
import unnamed.ViewIds;

public final class SHMyEnquiryActivity extends BaseSessionActivity implements ApiCallbacks2 {

    /**
     * Holds views already found, keyed by resource id; only non-null lookups are stored, so a view
     * missing from the layout is searched for again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Set to inProgressStatus or submittedStatus whenever a tab is shown; it stays empty until
     * onCreate opens the Submitted tab.
     */
    public String currentTab = "";
    public final String redoStatus =  "Redo";
    public final String submittedStatus = "Submitted";
    public final String inProgressStatus = "Inprogress";

    /**
     * Copied from the launching intent's "flag" extra in onCreate; null when the extra is absent.
     */
    public String flag;
    public SubmittedShFragment submittedFragment;
    public InProgressFragment inProgressFragment;

    /**
     * createViewModel returns this same instance, so the attachView call in onCreate binds this
     * activity to this presenter.
     */
    public ConsentPresenter presenter = new ConsentPresenter();


    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_enquiry_sh;
    }

    @Override
    public int getBindingVariableId() {
        return 41;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar must be installed before getSupportActionBar is read below; otherwise there
        // is no action bar on which to enable the up arrow.
        setSupportActionBar((CenteredToolbar) findCachedViewById(R.id.toolbar_create_request));
        createViewModel().attachView(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        LinearLayout tabContainer = (LinearLayout) findCachedViewById(ViewIds.tabContainer);
        if(tabContainer!=null) {
            tabContainer.setVisibility(View.GONE);
        }


        flag = getIntent().getStringExtra("flag");

        // Runs last, so the presenter is attached and the views are in place when the first
        // fragment is added.
        showSubmittedTab();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.home_menu, menu);

        MenuItem menuItem  = menu!=null ? menu.findItem(R.id.homeMenu):null;
        if (menuItem != null) {
            View view = menuItem.getActionView(); // Get the action view

            if (view != null) {
                // A menu item with its own action view does not pass taps to onOptionsItemSelected
                // by itself, so the view's click is forwarded there to reach the homeMenu branch.
                view.setOnClickListener(v -> onOptionsItemSelected(menuItem));
            }
        }


        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        clearUserPrefs();

    }


    @Override
    public void onBackPressed() {

        // The activity finishes first and then starts a fresh navigation screen, so this screen is
        // not left on the back stack beneath it.
        finish();
        Intent intent = new Intent(SHMyEnquiryActivity.this, SHNavigationActivity.class);
                                 startActivity(intent);



    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Up goes through onBackPressed, while the homeMenu branch below opens the navigation
        // screen without finishing this one; both fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        if(item.getItemId() == R.id.homeMenu){
            Intent intent = new Intent(SHMyEnquiryActivity.this, SHNavigationActivity.class);
                                      startActivity(intent);


        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the cached view if present; otherwise it calls findViewById and caches a non-null
     * result, so null comes back only when the id is not in the current layout.
     */
    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                return null;
            }
            viewCache.put(id, view);
        }
        return view;
    }


    /**
     * Both tab buttons must exist in the layout, because their lookups are dereferenced without a
     * null check. Each call builds a new InProgressFragment and passes it to addFragment, giving
     * In progress the blue look and Submitted the white one.
     */
    public final void showInProgressTab() {
        currentTab = inProgressStatus;
        ((Button) findCachedViewById(ViewIds.inProgressTab)).setBackgroundResource(R.drawable.blue_tab_left);
        ((Button) findCachedViewById(ViewIds.inProgressTab)).setTextColor(ContextColors.getColor(this, R.color.white));
        ((Button) findCachedViewById(ViewIds.submittedTab)).setBackgroundResource(R.drawable.white_tab_leftmost);
        ((Button) findCachedViewById(ViewIds.submittedTab)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));

        inProgressFragment = new InProgressFragment();
        AppUtils.INSTANCE.addFragment(getSupportFragmentManager(), inProgressFragment, false);
    }




    /**
     * Mirrors showInProgressTab: Submitted gets the blue background and white text, In progress
     * gets the white background and blue text, and a new SubmittedShFragment is added on each
     * call.
     */
    public final void showSubmittedTab() {
        currentTab = submittedStatus;
        ((Button) findCachedViewById(ViewIds.inProgressTab)).setBackgroundResource(R.drawable.white_tab_left);
        ((Button) findCachedViewById(ViewIds.inProgressTab)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));
        ((Button) findCachedViewById(ViewIds.submittedTab)).setBackgroundResource(R.drawable.blue_tab_middle);
        ((Button) findCachedViewById(ViewIds.submittedTab)).setTextColor(ContextColors.getColor(this, R.color.white));

        submittedFragment = new SubmittedShFragment();
        AppUtils.INSTANCE.addFragment(getSupportFragmentManager(), submittedFragment, false);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Stop the service here
        stopFloatingService();
    }


    @Override
    public void onMessage(@NonNull String throwable, @NonNull String str) {

    }

    @Override
    public void onError(@NonNull String throwable) {
        // The message is both logged with a "handle error" prefix and shown to the user as a
        // toast.
        AppLogger.INSTANCE.logInfo("handle error"+throwable);
        AppUtils.INSTANCE.showToast(this,throwable);
    }

    @Override
    public void onInProgress(@NonNull ResposeInProgress responseData) {
        AppLogger.INSTANCE.logInfo("ResposeInProgress");
    }
    @Override
    public void onSubmitted(@NonNull SubmittedResponse responseData) {
    }

    @Override
    public void onNetworkError() {

        // A network error switches the screen to the In progress tab, which adds a fresh fragment
        // there.
        showInProgressTab();

    }

    @Override
    public void onSessionExpired() {
        // An expired session switches back to the Submitted tab in the same way.
        showSubmittedTab();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onConsentResponse(@NonNull CustConsentResponse response) {

    }

    @Override
    public void onOtpValidated(@NonNull ValidateOtpResponse responseData) {

    }

    @Override
    public void onHashGenerated(@NonNull GenerateHashResponse responseData) {

    }

    @Override
    public void onOtpGenerated(@NonNull GenerateOtpResponse responseData) {

    }

    @Override
    public void onWalkInRegistered(@NonNull CreateWalkInRegisterResponse responseData) {
        AppLogger.INSTANCE.logInfo(" CreateWalkInRegisterResponse");
    }

    public final void clearUserPrefs() {
        // Each key is written through its own AppPrefs instance, and fname, lname and mobileno are
        // set to empty strings rather than removed.
        new AppPrefs(getAppContext()).putString("fname", "");
        new AppPrefs(getAppContext()).putString("lname", "");
        new AppPrefs(getAppContext()).putString("mobileno","");
    }

    @Override
    public ConsentPresenter createViewModel() {
        return presenter;
    }

}
