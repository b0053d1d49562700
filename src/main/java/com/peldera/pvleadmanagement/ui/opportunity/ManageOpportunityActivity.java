/*
 * Hosts the opportunity screens in one fragment container. onCreate picks the first fragment from
 * substrings of the "screen" extra, and onBackStackChanged retitles the action bar for whichever
 * fragment is on top. Two broadcast actions and search results from the filter fragment rebuild
 * the content after a Handler delay, emptying the back stack and adding a list or actionables
 * fragment again. The lifecycle callbacks share pause, activity and pin flags through AppPrefs, so
 * that coming back after the activity was stopped opens EnterPinActivity, while a back press that
 * finishes the activity skips this.
 */
package com.peldera.pvleadmanagement.ui.opportunity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest;
import com.peldera.pvleadmanagement.ui.mpin.EnterPinActivity;
import com.peldera.pvleadmanagement.ui.opportunity.fragment.QualifyFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.FilterFragment;
import unnamed.AppConstants;
import unnamed.PplListFragment;
import unnamed.AppPrefs;
import unnamed.AssignAccountFragment;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.OptyListFragment;
import unnamed.ActionablesFragment;
import unnamed.AppDatabase;
import unnamed.UpdateContactAccountFragment;
import unnamed.BaseNoBindingActivity;
import unnamed.EmiCalculatorFragment;
import unnamed.OptyDetailFragment;
import unnamed.ViewIds;
import unnamed.QuotationDetailFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.ActionBar;

/**
 * Registers itself as a back stack listener in onCreate, and takes search results from the filter
 * fragment through onSearchRequested.
 */
public final class ManageOpportunityActivity extends BaseNoBindingActivity implements FragmentManager.OnBackStackChangedListener, FilterFragment.FilterListener, AssignAccountFragment.FragmentInteractionListener {
    /**
     * onPause reads this to skip storing the lock flags when the activity is being closed by back.
     */
    public boolean backPressed;
    /**
     * The Serializable "data" extra, handed unchanged to the update-contact or PPL list fragment
     * that onCreate picks.
     */
    public LOBAndPPLData lobData;
    /**
     * Set once in onCreate. It decides the first fragment there, and refreshOptyList checks it
     * again to decide which fragment to rebuild.
     */
    public String screen = "";
    /**
     * Maps a boxed view id to its View. findViewCached fills it lazily, and only with views it
     * actually found.
     */
    public Map viewCache = new LinkedHashMap();
    /**
     * Passed to every ActionablesFragment this activity creates, both at start and on each
     * refresh.
     */
    public String activityFlag = "";
    /**
     * registerRefreshReceiver registers this once for each of the two actions, and onDestroy
     * unregisters it.
     */
    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            // Both actions lead to the same delayed rebuild; any other action is ignored.
            if (Intrinsics.areEqual(intent.getAction(), "SHOW_MANAGE_OPTY_LIST") ||
                    Intrinsics.areEqual(intent.getAction(), "REFRESH_OPTY_FROM_QUALIFY")) {
                refreshOptyList();
            }
        }
    };
    /**
     * Reruns the keyboard check on every global layout pass of the view tree it is attached to.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> checkKeyboardState(this);

    /**
     * Compares the root view height with the visible window frame, treating the difference as
     * space taken by the soft keyboard.
     */
    public static final void checkKeyboardState(ManageOpportunityActivity manageOpportunityActivity) {
        Intrinsics.checkNotNullParameter(manageOpportunityActivity, "this$0");

        Rect r = new Rect();
        // The keyboard counts as open once the visible frame shrinks by at least 148dp
        int softKeyboardHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                48 + 100,
                ((CoordinatorLayout) manageOpportunityActivity.findViewCached(ViewIds.rootLayout)).getResources().getDisplayMetrics()
        );

        ((CoordinatorLayout) manageOpportunityActivity.findViewCached(ViewIds.rootLayout)).getWindowVisibleDisplayFrame(r);
        int screenHeight = ((CoordinatorLayout) manageOpportunityActivity.findViewCached(ViewIds.rootLayout)).getRootView().getHeight();
        // Example: a 2000px root with a visible frame from 0 to 1200 gives 800px; at density 2.75
        // the 148dp threshold is 407px, so the keyboard counts as open.
        int keyboardHeight = screenHeight - (r.bottom - r.top);
        boolean isKeyboardOpen = keyboardHeight >= softKeyboardHeight;

        // A closed keyboard is only logged here; the floating view is still restarted below.
        if (!isKeyboardOpen) {
            AppLogger.instance.log("Keyboard stateIgnoring global layout change...");
        }

        String msg="isKeyBoard Open in Listener : " + isKeyboardOpen ;
        AppLogger.instance.log(msg);

        // An open keyboard hides the floating view; any other layout change shows it again.
        if (isKeyboardOpen) {
            (manageOpportunityActivity).stopFloatingView();
        } else {
            (manageOpportunityActivity).startFloatingView();
        }

    }

    /**
     * Called after each back stack change. It sets the title for the fragment now in
     * R.id.container, and leaves the title unchanged for any other fragment, such as the list
     * fragments.
     */
    @Override
    public void onBackStackChanged() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        Fragment fragment = AppUtils.instance.findFragmentById(supportFragmentManager, R.id.container);

        if (fragment instanceof OptyDetailFragment) {
            ActionBar actionBar = getSupportActionBar();
            // Without an action bar there is no title to set, so the method returns early.
            if (actionBar == null) return;
            actionBar.setTitle(getString(R.string.enquiry_details));
        } else if (fragment instanceof ActionablesFragment) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar == null) return;
            // The actionables screen reuses the title extra the activity was started with.
            actionBar.setTitle(getIntent().getStringExtra("title"));
        } else if (fragment instanceof UpdateContactAccountFragment) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar == null) return;
            actionBar.setTitle(getString(R.string.update_contact_account));
        } else if (fragment instanceof EmiCalculatorFragment) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar == null) return;
            actionBar.setTitle(getString(R.string.emi_title));
        } else if (fragment instanceof QuotationDetailFragment) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar == null) return;
            actionBar.setTitle(getString(R.string.quote_toolbar_title));
        } else if (fragment instanceof QualifyFragment) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar == null) return;
            actionBar.setTitle(getString(R.string.qualify_title));
        }else if (fragment instanceof FilterFragment) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar == null) return;
            actionBar.setTitle(getString(R.string.search_enq));
        }
    }

    /**
     * Runs from refreshOptyList after a 100ms delay when the back stack is empty, so only the list
     * fragment for the current screen is added.
     */
    public static final void showScreenDelayed(ManageOpportunityActivity manageOpportunityActivity) {
        Intrinsics.checkNotNullParameter(manageOpportunityActivity, "this$0");
        AppLogger.instance.debug("post delay " + manageOpportunityActivity.getSupportFragmentManager().getBackStackEntryCount());
        FragmentManager supportFragmentManager = manageOpportunityActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        AppUtils.instance.addFragment(supportFragmentManager, OptyListFragment.Companion.newInstance(null, manageOpportunityActivity.screen), false);
    }

    /**
     * The entry count is read once before the loop, so for example 3 entries give exactly 3
     * synchronous pops. A pop that throws is skipped silently, and the list fragment is then added
     * on top of what remains.
     */
    public static final void popBackStackAndShowScreen(ManageOpportunityActivity manageOpportunityActivity) {
        Intrinsics.checkNotNullParameter(manageOpportunityActivity, "this$0");
        AppLogger.instance.debug("post delay " + manageOpportunityActivity.getSupportFragmentManager().getBackStackEntryCount());
        int backStackCount = manageOpportunityActivity.getSupportFragmentManager().getBackStackEntryCount();

        for (int index = 0; index < backStackCount; index++) {
            AppLogger.instance.debug("in for loop " + index);
            try {
                AppLogger.instance.debug("in try " + index);
                manageOpportunityActivity.getSupportFragmentManager().popBackStackImmediate();
            } catch (Exception e) {
            }
        }

        FragmentManager supportFragmentManager = manageOpportunityActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        AppUtils.instance.addFragment(supportFragmentManager, OptyListFragment.Companion.newInstance(null, manageOpportunityActivity.screen), false);
    }

    public static final void showActivityFlagDelayed(ManageOpportunityActivity manageOpportunityActivity) {
        Intrinsics.checkNotNullParameter(manageOpportunityActivity, "this$0");
        AppLogger.instance.debug("post delay " + manageOpportunityActivity.getSupportFragmentManager().getBackStackEntryCount());
        FragmentManager supportFragmentManager = manageOpportunityActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        AppUtils.instance.addFragment(supportFragmentManager, ActionablesFragment.Companion.newInstance(null, "", "", manageOpportunityActivity.activityFlag), false);
    }

    /**
     * Empties the back stack with the same count-then-pop loop as popBackStackAndShowScreen, then
     * adds the actionables fragment.
     */
    public static final void popBackStackAndShowActivityFlag(ManageOpportunityActivity manageOpportunityActivity) {
        Intrinsics.checkNotNullParameter(manageOpportunityActivity, "this$0");
        AppLogger.instance.debug("post delay " + manageOpportunityActivity.getSupportFragmentManager().getBackStackEntryCount());
        int backStackCount = manageOpportunityActivity.getSupportFragmentManager().getBackStackEntryCount();

        for (int index = 0; index < backStackCount; index++) {
            AppLogger.instance.debug("in for loop " + index);
            try {
                AppLogger.instance.debug("in try " + index);
                manageOpportunityActivity.getSupportFragmentManager().popBackStackImmediate();
            } catch (Exception e) {
            }
        }

        FragmentManager supportFragmentManager = manageOpportunityActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        AppUtils.instance.addFragment(supportFragmentManager, ActionablesFragment.Companion.newInstance(null, "", "", manageOpportunityActivity.activityFlag), false);
    }

    /**
     * Rebuilds the actionables fragment with the filter's search request, keeping the current
     * activityFlag.
     */
    public static final void popBackStackAndShowSearch(ManageOpportunityActivity manageOpportunityActivity, OptySearchRequest optySearchRequest) {
        Intrinsics.checkNotNullParameter(manageOpportunityActivity, "this$0");
        int backStackCount = manageOpportunityActivity.getSupportFragmentManager().getBackStackEntryCount();

        // This loop uses popBackStack() rather than popBackStackImmediate(). A failure is only logged, and the search fragment
        // is still added afterwards.
        for (int index = 0; index < backStackCount; index++) {
            try {
                // Each call only queues one pop, so the back stack count has not changed yet when
                // the fragment below is added.
                manageOpportunityActivity.getSupportFragmentManager().popBackStack();
            } catch (Exception e) {
                AppLogger.instance.debug("in catch");
            }
        }

        FragmentManager supportFragmentManager = manageOpportunityActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        AppUtils.instance.addFragment(supportFragmentManager, ActionablesFragment.Companion.newInstance(optySearchRequest, "", "", manageOpportunityActivity.activityFlag), false);
    }

    @Override
    public void onSearchRequested(OptySearchRequest optySearchRequest) {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            popBackStackAndShowSearch(this, optySearchRequest);
        }, 1000L);
    }

    /**
     * A view that isn't found returns null and is not cached, so later calls try findViewById
     * again.
     */
    public View findViewCached(int id) {
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }
    /**
     * The intent is built from the given context rather than from this activity, though
     * startActivity is always called on this activity.
     */
    public final void openActivity(Context context, Class cls) {

        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(cls, "activity");

        startActivity(new Intent(context, cls));

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_manage_opportunity);

        setSupportActionBar((CenteredToolbar) findViewCached(ViewIds.toolbar));

        ((CenteredToolbar) findViewCached(ViewIds.toolbar)).setTitle(String.valueOf(getIntent()!=null?  getIntent().getStringExtra("title"):null));

        lobData = (LOBAndPPLData) (getIntent()!=null? getIntent().getSerializableExtra("data"):null);

        // A missing "screen" extra becomes the string "null", so screen is never null after this
        // line.
        this.screen = String.valueOf(getIntent()!=null? getIntent().getStringExtra("screen"):null);

        String optyId = (getIntent()!=null?getIntent().getStringExtra("OptyId"):null);

        String todos = (getIntent()!=null?getIntent().getStringExtra("Todo_s"):null);

        this.activityFlag = String.valueOf(getIntent()!=null? getIntent().getStringExtra("activityFlag "):null);

        // The empty default means ActionablesFragment always gets a non-null opportunity id from
        // onCreate.
        if (optyId == null) optyId = "";

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Checked in order: "Update Enquiry" first, then "Calender", then the check-activity
        // resource string; anything else falls through to actionables. For example "Update Enquiry
        // Calender" matches only the first.
        String updateScreen = this.screen;
        if (updateScreen == null || !updateScreen.contains("Update Enquiry")) {
            String calendarScreen = this.screen;
            if (calendarScreen == null || !calendarScreen.contains("Calender")) {
                String activityScreen = this.screen;
                boolean isCheckActivity = false;
                String check_activity_contains = getResources().getString(R.string.check_activity_contains);
                Intrinsics.checkNotNullExpressionValue(check_activity_contains, "resources.getString(R.st….check_activity_contains)");

                if (activityScreen != null) {
                    isCheckActivity = activityScreen.contains(check_activity_contains);
                }
                if (isCheckActivity) {
                    // Default search for check-activity screens: the current user's name and this
                    // screen value are filled in, along with the "0" and "100" values; the other
                    // string fields are left empty.
                    OptySearchRequest searchRequest = new OptySearchRequest(
                            "",
                            "",
                            "",
                            "",
                            "",
                            "0",
                            "",
                            "",
                            "",
                            "",
                            "100",
                            new String[]{""},
                            "",
                            "",
                            "",
                            AppDatabase.provider.getInstance().getUserName(),
                            "",
                            "",
                            "",
                            this.screen,
                            null,
                            null,
                            null,
                            // default-argument mask and marker of the Kotlin constructor
                            (7340032),
                            null
                    );

                    String listScreen = this.screen;
                    // The list fragment gets both the default request and the raw screen value.
                    OptyListFragment listFragment = OptyListFragment.Companion.newInstance(searchRequest, listScreen);
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    AppUtils.instance.addFragment(supportFragmentManager, listFragment, false);
                } else {
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    // The default path when no substring matches.
                    AppUtils.instance.addFragment(supportFragmentManager, ActionablesFragment.Companion.newInstance(null, optyId, todos, this.activityFlag), false);
                }
            } else {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "this).supportFragmentManager");
                LOBAndPPLData data = this.lobData;
                // The "Calender" screen shows the PPL list built from the "data" extra.
                AppUtils.instance.addFragment(supportFragmentManager, PplListFragment.Companion.newInstance(data), false);
            }
        } else {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // An "Update Enquiry" screen opens the contact/account update form with the "data"
            // extra.
            AppUtils.instance.addFragment(supportFragmentManager, UpdateContactAccountFragment.Companion.newInstance(this.lobData, "", false), false);
        }

        // Both registrations happen after the first fragment is added, so that initial add reaches
        // neither the receiver nor the back stack listener.
        registerRefreshReceiver();
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // Clears the activity flag before the first onStart, so a fresh launch opens the PIN
        // screen only if the pin flag is already set.
        new AppPrefs(this).saveBoolean(AppConstants.instance.activityFlagKey(),false);

    }

    /**
     * Picks the list or the actionables rebuild from the screen value, and clears the stack first
     * only if it holds entries. All four paths run after a 100ms delay.
     */
    public final void refreshOptyList() {
        // Any exception while choosing a path is swallowed, so a failed refresh leaves the current
        // fragments in place.
        try {
            String currentScreen = this.screen;
            String check_activity_contains = getResources().getString(R.string.check_activity_contains);
            Intrinsics.checkNotNullExpressionValue(check_activity_contains, "resources.getString(R.st….check_activity_contains)");
            // screen is never null here because onCreate stores it through String.valueOf.
            if (currentScreen.contains(check_activity_contains)) {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        showScreenDelayed(this);
                    }, 100L);
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        popBackStackAndShowScreen(this);
                    }, 100L);

                }
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    showActivityFlagDelayed(this);
                }, 100L);
            } else {
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    popBackStackAndShowActivityFlag(this);
                }, 100L);
            }
        } catch (Exception e) { }
    }

    /**
     * Both actions share one receiver object. On newer platforms the flagged overload is used,
     * marking it as exported.
     */
    public final void registerRefreshReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(refreshReceiver, new IntentFilter("SHOW_MANAGE_OPTY_LIST"), Context.RECEIVER_EXPORTED);
            registerReceiver(refreshReceiver, new IntentFilter("REFRESH_OPTY_FROM_QUALIFY"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(refreshReceiver, new IntentFilter("SHOW_MANAGE_OPTY_LIST"));
            registerReceiver(refreshReceiver, new IntentFilter("REFRESH_OPTY_FROM_QUALIFY"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver removes the receiver for both filters it was registered with.
        unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This is set after super.onBackPressed(), and before the onPause that follows finishing.
        // It holds only when back finishes the activity; a back that pops a fragment leaves it
        // false, so a later onPause still writes the flags.
        backPressed = isFinishing();
        // Both flags are cleared on every back press, including one that only pops a fragment.
        // Because of this, returning from a fragment never triggers the PIN screen.
        new AppPrefs(this).saveBoolean(AppConstants.instance.activityFlagKey(),false);
        new AppPrefs(this).saveBoolean(AppConstants.instance.pinFlagKey(),false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // For the item with this id, back handling runs first and clears the flags. The item is
        // then still passed to the superclass, whose result is returned.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The floating view is stopped on every pause, including when the activity is about to
        // finish.
        stopFloatingView();
        // A finishing back press skips the writes below, so the flags cleared in onBackPressed
        // stay false.
        if (backPressed) return;

        // Together these mark that the activity went to the background. The activity flag is what
        // onStart later checks to require the PIN.
        new AppPrefs(this).saveBoolean(AppConstants.instance.pauseFlagKey(),true);
        new AppPrefs(this).saveBoolean(AppConstants.instance.activityFlagKey(),true);

    }

    @Override
    public void onRestart() {
        super.onRestart();

        // onStop writes this flag false before any restart. From this class alone, the branch is
        // taken only if the flag is set true again between stop and restart.
        if (new AppPrefs(this).getBoolean(AppConstants.instance.pauseFlagKey())) {
            new AppPrefs(this).saveBoolean(AppConstants.instance.activityFlagKey(),false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Boolean activityFlagSet = new AppPrefs(this).getBoolean(AppConstants.instance.activityFlagKey());
        Boolean pinFlagSet = new AppPrefs(this).getBoolean(AppConstants.instance.pinFlagKey());

        // Either flag sends the user to EnterPinActivity. Only the pin flag is cleared here; the
        // activity flag is left for onCreate, onBackPressed or onRestart to reset.
        if (activityFlagSet || pinFlagSet) {
            new AppPrefs(this).saveBoolean(AppConstants.instance.pinFlagKey(),false);
            openActivity(this, EnterPinActivity.class);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Writing false on every stop means a pause that was followed by a stop no longer counts
        // as pending when onRestart checks the flag.
        new AppPrefs(this).saveBoolean(AppConstants.instance.pauseFlagKey(),false);
    }
}
