/*
 * Runs the enquiry create and update flow in one fragment container. onCreate reads the intent
 * extras "data", "contactData" and "accountData" into fields and picks the first fragment from the
 * "screen" extra. Callbacks from the hosted fragments then add further fragments:
 * onLobDataSelected replaces lobData, and onComplete later passes that value to QualifyFragment. A
 * back stack listener retitles the toolbar after each change, back navigation finishes the
 * activity once QualifyFragment is showing, and a layout listener hides or shows floating views as
 * the keyboard opens or closes.
 */
package com.peldera.pvleadmanagement.ui.opportunity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountDetailsRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData;
import com.peldera.pvleadmanagement.ui.opportunity.fragment.CarDetailsFragment;
import com.peldera.pvleadmanagement.ui.opportunity.fragment.QualifyFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.ActionablesFragment;
import unnamed.ActivityState;
import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.AssignAccountFragment;
import unnamed.AssignContactFragment;
import unnamed.AssignMainFragment;
import unnamed.BaseActivity;
import unnamed.EmiCalculatorFragment;
import unnamed.FilterFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.OptyDetailFragment;
import unnamed.OptyFragmentHost;
import unnamed.PplListFragment;
import unnamed.QualifyFragment2;
import unnamed.QuotationDetailFragment;
import unnamed.UpdateContactAccountFragment;
import unnamed.ViewIds;

public final class CreateOpportunityActivity extends BaseActivity implements AssignMainFragment.OnLobDataListener,
        AssignContactFragment.OnFragmentInteractionListener, AssignAccountFragment.FragmentInteractionListener, FragmentManager.OnBackStackChangedListener,
        CarDetailsFragment.Callback2 {

    /**
     * Set from the "accountData" extra in onCreate and passed on only to AssignMainFragment on the
     * default path; null when the extra is absent.
     */
    public AccountDetailsRequest accountData;
    /**
     * Created in onLobDataSelected; each call replaces it with a fragment built from the newly
     * received data.
     */
    public PplListFragment enquiryFragment;
    /**
     * Created only on the "Update Enquiry" path of onCreate.
     */
    public PplListFragment updateEnquiryFragment;
    public RequestContactData contactData;
    /**
     * Starts as the "data" extra and is overwritten by onLobDataSelected, so onComplete passes
     * whichever value it holds at that moment.
     */
    public LOBAndPPLData lobData;
    /**
     * Copied once in onCreate from lobData.isCallFromRedo(), false when there is no data extra;
     * later changes to lobData do not update it.
     */
    public boolean isRedo;
     /**
      * Assigned only on the default path of onCreate.
      */
     public AssignMainFragment opportunityFragment;
     public ActivityState activityState = new ActivityState();
     /**
      * Assigned at the end of onCreate, after the first fragment has been added.
      */
     public OptyFragmentHost binding;

    @Override
    public void onComplete() {
        // Builds QualifyFragment from the current lobData and passes true as the last addFragment
        // argument, the same flag onLobDataSelected uses.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        AppUtils.INSTANCE.addFragment(supportFragmentManager, QualifyFragment.Companion.newInstance(lobData, false), true);
    }

    @Override
    public ActivityState getActivityState() {
        return activityState;
    }

    @Override
    public int getRequestCode() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_opportunity;
    }

    @Override
    public void onLobDataSelected(LOBAndPPLData data) {
         // the enquiry's data from here on (onComplete qualifies it), as an intent's "data" is
         lobData = data;
         // Each selection builds a new fragment from the data just received rather than reusing an
         // earlier one.
         enquiryFragment = PplListFragment.Companion.newInstance(data);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        PplListFragment pplListFragment = enquiryFragment;
        Intrinsics.checkNotNull(pplListFragment);
        AppUtils.INSTANCE.addFragment(supportFragmentManager, pplListFragment, true);

    }

    @Override
    public void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Checks only the fragment now in R.id.container; once QualifyFragment is on top, back
        // closes the whole screen instead of returning to earlier steps.
        Fragment findFragmentById = AppUtils.INSTANCE.findFragmentById(supportFragmentManager, R.id.container);
        if (findFragmentById instanceof QualifyFragment) {
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((CenteredToolbar) _$_findCachedViewById(ViewIds.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // A missing extra leaves its field null; the casts assume the sender stored exactly these
        // types.
        lobData = (LOBAndPPLData) getIntent().getSerializableExtra("data");
        contactData = (RequestContactData) getIntent().getSerializableExtra("contactData");
        accountData = (AccountDetailsRequest) getIntent().getSerializableExtra("accountData");
        // Defaults to false so that a missing data extra does not fail on isCallFromRedo().
        boolean callFromRedo = false;
        if (lobData != null) {
            callFromRedo = lobData.isCallFromRedo();
        }
        isRedo = callFromRedo;

        // The screen extra is matched by substring, case-sensitively (false means case is not
        // ignored), in this order, so a value containing both "Update Enquiry" and "Redo_Updte"
        // takes the first branch. A null or unmatched value falls through to AssignMainFragment.
        String stringExtra = getIntent().getStringExtra("screen");
        StringBuilder builder = new StringBuilder();
        builder.append("in create opty ");
        LOBAndPPLData data = lobData;
        // Logs null rather than failing when no data extra was given.
        builder.append(data != null ? Boolean.valueOf(data.getContactIdFromApi()) : null);
        AppLogger.instance.logInfo(builder.toString());
        if (stringExtra != null && StringsKt.contains(stringExtra, "Update Enquiry", false)) {
            updateEnquiryFragment = PplListFragment.Companion.newInstance(lobData);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            PplListFragment pplListFragment = updateEnquiryFragment;
            Intrinsics.checkNotNull(pplListFragment);
            AppUtils.INSTANCE.addFragment(supportFragmentManager, pplListFragment, false);
            ActionBar supportActionBar2 = getSupportActionBar();
            if (supportActionBar2 != null) {
                supportActionBar2.setTitle(getResources().getString(R.string.update_enquiry));
            }
        } else if (stringExtra != null && StringsKt.contains(stringExtra, "Redo_Updte", false)) {
            LOBAndPPLData redoData = lobData;
            // On this path the title changes only when the data allows updates; the fragment is
            // added either way.
            if (redoData != null && redoData.getUpdateEnable()) {
                ActionBar supportActionBar3 = getSupportActionBar();
                if (supportActionBar3 != null) {
                    supportActionBar3.setTitle(getString(R.string.update_enquiry));
                }
            }
            FragmentManager supportFragmentManager2 = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "this.supportFragmentManager");
            AppUtils.INSTANCE.addFragment(supportFragmentManager2, UpdateContactAccountFragment.Companion.newInstance(lobData, "Update Enquiry", false), false);
        } else if (stringExtra != null && StringsKt.contains(stringExtra, "YF_Opty_Updt", false)) {
            ActionBar supportActionBar4 = getSupportActionBar();
            if (supportActionBar4 != null) {
                supportActionBar4.setTitle(getString(R.string.update_enquiry));
            }
            FragmentManager supportFragmentManager3 = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "this.supportFragmentManager");
            // Unlike the other onCreate branches, this one passes true as the last addFragment
            // argument.
            AppUtils.INSTANCE.addFragment(supportFragmentManager3, QualifyFragment2.Companion.newInstance(lobData, true), true);
        } else {
            // The default path is the only one that uses contactData and accountData.
            this.opportunityFragment = AssignMainFragment.Companion.newInstance(lobData, accountData, contactData);
            FragmentManager supportFragmentManager4 = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager4, "supportFragmentManager");
            AssignMainFragment assignMainFragment = opportunityFragment;
            Intrinsics.checkNotNull(assignMainFragment);
            AppUtils.INSTANCE.addFragment(supportFragmentManager4, assignMainFragment, false);
        }
        binding = (OptyFragmentHost) getViewBinding();
        // Registered last; from here on the title follows the fragment in R.id.container.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onDestroy() {
        // Sent before super.onDestroy, including when onNewIntent finishes this instance to
        // relaunch it.
        sendBroadcast(new Intent("SHOW_GREEN_FORM_LIST"));
        super.onDestroy();
    }

    // Relaunches this screen with the new extras instead of reusing the current state.
    @Override
    public void onNewIntent(Intent intent) {
        // If the intent has no extras, checkNotNull throws, the catch swallows it, and the call
        // goes on to super without relaunching; an empty bundle also skips the relaunch, without
        // throwing.
        if (intent != null) {
            try {
                Bundle extras = intent.getExtras();
                Intrinsics.checkNotNull(extras);
                if (!extras.isEmpty()) {
                    Intent intent2 = new Intent(this, (Class<?>) CreateOpportunityActivity.class);
                    Bundle extras2 = intent.getExtras();
                    Intrinsics.checkNotNull(extras2);
                    intent2.putExtras(extras2);
                    // Starts a fresh instance with the same extras and finishes this one, so
                    // onCreate runs again and picks its first fragment from the new screen extra.
                    startActivity(intent2);
                    finish();
                }
            } catch (Exception unused) {
            }
        }
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // The redo message appears only for the toolbar up button, not for the system back
            // key, because onBackPressed does not show it.
            if (isRedo) {
                String string = getString(R.string.redo_tab_opty);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.redo_tab_opty)");
                AppConfig.instance.showMessage(string);
            }
            onBackPressed();
        }
        // The super result is returned even after home has been handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackStackChanged() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // A fragment type not listed below, such as AssignMainFragment, leaves the title
        // unchanged.
        Fragment findFragmentById = AppUtils.INSTANCE.findFragmentById(supportFragmentManager, R.id.container);
        if (findFragmentById instanceof OptyDetailFragment) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(getString(R.string.enquiry_details));
            }
        } else if (findFragmentById instanceof ActionablesFragment) {
            ActionBar supportActionBar2 = getSupportActionBar();
            if (supportActionBar2 != null) {
                // Uses the launching intent's title extra, which is null when that extra was not
                // supplied.
                supportActionBar2.setTitle(getIntent().getStringExtra("title"));
            }
        } else if (findFragmentById instanceof UpdateContactAccountFragment) {
            ActionBar supportActionBar3 = getSupportActionBar();
            if (supportActionBar3 != null) {
                supportActionBar3.setTitle(getString(R.string.update_contact_account));
            }
        } else if (findFragmentById instanceof EmiCalculatorFragment) {
            ActionBar supportActionBar4 = getSupportActionBar();
            if (supportActionBar4 != null) {
                supportActionBar4.setTitle(getString(R.string.emi_title));
            }
        } else if (findFragmentById instanceof QuotationDetailFragment) {
            ActionBar supportActionBar5 = getSupportActionBar();
            if (supportActionBar5 != null) {
                supportActionBar5.setTitle(getString(R.string.quote_toolbar_title));
            }
        } else if (findFragmentById instanceof QualifyFragment) {
            ActionBar supportActionBar6 = getSupportActionBar();
            if (supportActionBar6 != null) {
                supportActionBar6.setTitle(getString(R.string.qualify_title));
            }
        } else if (findFragmentById instanceof FilterFragment) {
            ActionBar supportActionBar7 = getSupportActionBar();
            if (supportActionBar7 != null) {
                supportActionBar7.setTitle(getString(R.string.search_enq));
            }
        } else if (findFragmentById instanceof PplListFragment) {
            ActionBar supportActionBar8 = getSupportActionBar();
            if (supportActionBar8 != null) {
                supportActionBar8.setTitle(getString(R.string.create_enquiry));
            }
        }
    }

    // The keyboard counts as open when more than 148dp of the root view is hidden.
    public static final void checkKeyboardState(CreateOpportunityActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Rect rect = new Rect();
        // Unit 1 is dp, so the threshold scales with screen density: at a density of 2.0, 148dp
        // gives 296px after truncation to int.
        int dpToPx = (int) TypedValue.applyDimension(1, 100 + 48, ((CoordinatorLayout) this$0._$_findCachedViewById(ViewIds.coordinatorLayout)).getResources().getDisplayMetrics());
        ((CoordinatorLayout) this$0._$_findCachedViewById(ViewIds.coordinatorLayout)).getWindowVisibleDisplayFrame(rect);
        // Hidden height is the root view height minus the visible frame height. For example, a
        // 1920px root and a 1400px visible frame give 520px, which is at least 296px, so the
        // keyboard counts as open; a difference exactly equal to the threshold also counts as
        // open.
        boolean isKeyboardOpen = ((CoordinatorLayout) this$0._$_findCachedViewById(ViewIds.coordinatorLayout)).getRootView().getHeight() - (rect.bottom - rect.top) >= dpToPx;


        // The closed case is logged, but showFloatingViews below is still called on every layout
        // pass where the keyboard is not open.
        if (!isKeyboardOpen) {
            StringBuilder sb = new StringBuilder();
            sb.append("Keyboard state");
            sb.append("Ignoring global layout change...");
            AppLogger.instance.log(sb.toString());
        }
        AppLogger.instance.log("isKeyBoard Open in Listener : " + isKeyboardOpen);

        if (isKeyboardOpen) {
            this$0.hideFloatingViews();
        } else {
            this$0.showFloatingViews();
        }
    }
     /**
      * Calls checkKeyboardState with this activity each time it is notified of a global layout
      * change.
      */
     public final ViewTreeObserver.OnGlobalLayoutListener keyboardListener = () -> checkKeyboardState(this);

    /**
     * Caches found views by id; an id whose lookup returns null is not stored, so findViewById
     * runs again on every later call for it.
     */
    public Map _$_findViewCache = new LinkedHashMap();

    public View _$_findCachedViewById(int i) {
        View findViewById;
        Map map = _$_findViewCache;
        // The int argument is boxed to an Integer for get, matching the Integer keys stored by
        // put.
        View view = (View) map.get(i);
        if (view == null && (findViewById = findViewById(i)) != null) {
            view = findViewById;
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
