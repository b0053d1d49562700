/*
 * Shows the result screen of a contact search. onCreate sets up the toolbar, attaches this
 * activity as the view of the EnquiryViewModel, reads the serialized contactData and the screen
 * extras, and adds a ContactSearchFragment unless the screen text contains "Update Enquiry". The
 * activity listens to the fragment back stack, so whenever a MobileSearchFragment sits in
 * R.id.container it is handed the same contactData. Most ContactSearchView callbacks only log or
 * do nothing, while showError logs and toasts the message. On destroy it broadcasts two refresh
 * actions.
 */
package com.peldera.pvleadmanagement.showroomhostess.ui.search_result.activity;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData;
import com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty.SHSearchOptyResponce;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister.CreateWalkInRegisterResponse;
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import androidx.appcompat.app.ActionBar;
import unnamed.ActivitySearchresultBinding;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.BaseSessionActivity;
import unnamed.ContactSearchFragment;
import unnamed.ContactSearchView;
import unnamed.EnquiryViewModel;
import unnamed.MobileSearchFragment;
import unnamed.ViewIds;

public final class SearchResultActivity extends BaseSessionActivity implements ContactSearchView, FragmentManager.OnBackStackChangedListener
{
    public ActivitySearchresultBinding binding;
    public ContactSearchFragment resultFragment;
    public RequestContactData contactData;
    /**
     * Maps view ids to views found by findCachedView, keyed by the boxed int id. It is filled
     * lazily and never cleared.
     */
    public Map viewCache;
    /**
     * Created with the activity and returned as the same instance by createViewModel on every
     * call. Because of that, attachView in onCreate binds the object that later calls back into
     * this view.
     */
    public EnquiryViewModel presenter = new EnquiryViewModel();

    public SearchResultActivity()
    {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public void onCustConsentChecked(CustConsentResponse response)
    {
    }

    @Override
    public int getBindingVariableId()
    {
        return 16;
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_searchresult;
    }

    @Override
    public void showError(String throwable)
    {
        AppLogger.instance.debug("handle error" + throwable);
        AppUtils.instance.showToast(this, throwable);
    }

    @Override
    public void showCustConsentDetails(CustConsentResponse response)
    {
    }

    @Override
    public void showOtpValidationSuccess(ValidateOtpResponse responseData)
    {
    }

    @Override
    public void showHashSuccess(GenerateHashResponse responseData)
    {
    }

    @Override
    public void showOtpSent(GenerateOtpResponse responseData)
    {
    }

    @Override
    public void onWalkInRegistered(CreateWalkInRegisterResponse responseData)
    {
        AppLogger.instance.debug("CreateWalkInRegisterResponse");
    }

    @Override
    public void validateAndSearch()
    {
        AppLogger.instance.debug("onSearchContact");
    }

    @Override
    public void onOptyDetailsLoaded(SHSearchOptyResponce responseData)
    {
        AppLogger.instance.debug("SHSearchOptyResponce");
    }

    @Override
    public void onEmpty()
    {
        AppLogger.instance.debug("onSubmitClicked");
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The toolbar must become the support action bar first, or getSupportActionBar below
        // returns null and the up arrow is never enabled.
        this.setSupportActionBar((CenteredToolbar) this.findCachedView(ViewIds.toolbar));
        this.createViewModel().attachView(this);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null)
        {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // This is null when the extra is absent. It is still passed to the fragment, but
        // onBackStackChanged skips a null value.
        this.contactData = (RequestContactData) this.getIntent().getSerializableExtra("contactData");
        String screen = this.getIntent().getStringExtra("screen");
        // The match is case-sensitive (ignoreCase false). For example, a screen of "Update Enquiry
        // - edit" adds no fragment, while a null or "Search" screen adds the
        // ContactSearchFragment. A screen of "update enquiry" also adds it.
        if (screen == null || !StringsKt.contains(screen, "Update Enquiry", false))
        {
            this.resultFragment = ContactSearchFragment.Companion.newInstance(this.contactData);
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            ContactSearchFragment fragment = this.resultFragment;
            AppUtils.instance.addFragment(fragmentManager, fragment, false);
        }
        this.binding = (ActivitySearchresultBinding) this.getBinding();

        // Registered after the first fragment is added, so only later back-stack changes trigger
        // onBackStackChanged.
        this.getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy()
    {
        // Sent before super.onDestroy, however the screen ends, including the finish in
        // onNewIntent, so any receivers registered for these actions can refresh.
        this.sendBroadcast(new Intent("SHOW_GREEN_FORM_LIST"));
        this.sendBroadcast(new Intent("REFRESH_OPTY_FROM_QUALIFY"));
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        // A new intent that carries extras restarts the screen instead of updating it in place. A
        // fresh SearchResultActivity gets the new extras and this one finishes, so onCreate runs
        // again with the new contactData and screen.
        if (intent != null)
        {
            // An intent without extras is ignored
            try
            {
                BaseBundle extras = intent.getExtras();
                // getExtras returns null for an intent without extras. The NullPointerException
                // from isEmpty then falls into the empty catch.
                if (!extras.isEmpty())
                {
                    Intent restartIntent = new Intent(this, SearchResultActivity.class);
                    Bundle newExtras = intent.getExtras();
                    restartIntent.putExtras(newExtras);
                    this.startActivity(restartIntent);
                    this.finish();
                }
            } catch (Exception e) {}
        }

        // Reached in every case, even right after finish().
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Both checks are separate ifs, and super.onOptionsItemSelected still runs. Up acts like
        // Back, while homeMenu opens SHNavigationActivity without finishing this screen.
        if (item.getItemId() == android.R.id.home)
        {
            this.onBackPressed();
        }

        if (item.getItemId() == R.id.homeMenu)
        {
            this.startActivity(new Intent(this, SHNavigationActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        this.startFloatingService();
    }

    @Override
    public void clearSearchFields()
    {
        AppLogger.instance.debug("onClearContact");
    }

    /**
     * Returns the cached view or falls back to findViewById. Only non-null results are cached, so
     * a missing id is looked up again on each call and yields null.
     */
    public View findCachedView(int id) {
        Map map = this.viewCache;
        View view = (View) map.get(id);
        if (view == null)
        {
            view = this.findViewById(id);
            if (view != null)
            {
                map.put(id, view);
            }
            else
            {
                view = null;
            }
        }

        return view;
    }

    @Override
    public EnquiryViewModel createViewModel()
    {
        return this.presenter;
    }

    @Override
    public void onBackStackChanged() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Only a MobileSearchFragment gets the data. The container is looked up a second time for
        // the cast, and a null contactData leaves the fragment's own value untouched.
        if (AppUtils.instance.findFragmentById(fragmentManager, R.id.container) instanceof MobileSearchFragment) {
            RequestContactData data = this.contactData;
            if (data != null) {
                ((MobileSearchFragment) AppUtils.instance.findFragmentById(fragmentManager, R.id.container)).contactData = data;
            }
        }
    }
}
