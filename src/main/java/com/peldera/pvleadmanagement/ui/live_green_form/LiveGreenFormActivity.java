/*
 * Shows a form screen built from the launching intent's title, optyId and lead_category extras.
 * onCreate creates an ActionablesFragment2 and adds it through AppUtils. A receiver registered for
 * three broadcast actions later rebuilds and re-adds the form when a refresh is requested, each
 * time with a new fragment made from the same extras. Every back-stack change sets the toolbar
 * title from the type of fragment in the container. A keyboard check hides or shows floating views
 * depending on how much of the root view the visible frame covers.
 */
package com.peldera.pvleadmanagement.ui.live_green_form;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ActionablesFragment2;
import unnamed.AppConstants;
import unnamed.AppLogger;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.AssignAccountFragment;
import unnamed.AssignMainFragment;
import unnamed.BaseActivity;
import unnamed.EmiCalculatorFragment;
import unnamed.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OptyDetailFragment;
import unnamed.QuotationDetailFragment;
import unnamed.UpdateContactAccountFragment;
import unnamed.ViewIds;

public final class LiveGreenFormActivity extends BaseActivity implements AssignAccountFragment.FragmentInteractionListener, androidx.fragment.app.FragmentManager.OnBackStackChangedListener, AssignMainFragment.OnLobDataListener {

    public HomeViewModel viewModel = new HomeViewModel();

    /**
     * Toolbar title taken from the intent. onBackStackChanged reuses it when the form fragment is
     * on top, and every reload passes it to the new form.
     */
    public String title = "";

    /**
     * Passed to each new ActionablesFragment2, both on first display and on reloads.
     */
    public String leadCategory = "";


    /**
     * Set once in onCreate and used only for the first display; reloads create their own
     * instances.
     */
    public ActionablesFragment2 liveGreenFormFragment;


    @Override
    public int getBindingVariable() {
        return 38;
    }



    public Map cachedViews = new LinkedHashMap();

    /**
     * Lazy view lookup shared by the keyboard handler, which asks for the same coordinator layout
     * three times per layout pass. After the first successful lookup, each of those calls is
     * answered from the map.
     */
    public View getCachedView(int id) {
        Map views = this.cachedViews;
        View view = (View)views.get(id);
        if (view == null) {
            View found = this.findViewById(id);
            if (found != null) {
                views.put(id, found);
                return found;
            } else {
                return null;
            }
        } else {
            return view;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_green_form;
    }

    @Override
    public HomeViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void onLobDataSelected(LOBAndPPLData lobData) {
    }



    public void showLiveGreenFormFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        ActionablesFragment2 fragment = this.liveGreenFormFragment;
        // A null field raises Kotlin's uninitialized-property exception, so the null assignment
        // after it is never reached.
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveGreenFormFragment");
            fragment = null;
        }

        AppUtils.INSTANCE.addFragment(fm, (Fragment)fragment, false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel.attach(this);
        this.setSupportActionBar((CenteredToolbar)this.getCachedView(ViewIds.toolbarLiveGreenForm));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (this.getIntent() != null) {
            // String.valueOf turns a missing extra into the text null, so title is never null;
            // with no title extra the toolbar shows null.
            this.title = String.valueOf(this.getIntent().getStringExtra("title"));
            this.leadCategory = String.valueOf(this.getIntent() != null ? this.getIntent().getStringExtra("lead_category") : null);

            String category = this.leadCategory;
            // Log.e needs a non-null message, which String.valueOf above guarantees.
            Log.e("Lead Categiry", category);
        }

        ActionBar titleBar = this.getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle((CharSequence)this.title);
        }

        // An optyId extra that is present but not a String yields null here. The fragment is then
        // null, and checkNotNull throws NullPointerException, ending onCreate.
        String optyId = this.getIntent().hasExtra("optyId") ? this.getIntent().getStringExtra("optyId") : "";
        this.liveGreenFormFragment = optyId != null ? ActionablesFragment2.Companion.newInstance(this.title, optyId, this.leadCategory) : null;
        Intrinsics.checkNotNull(this.liveGreenFormFragment);
        this.showLiveGreenFormFragment();
        this.registerFormReceivers();

        (new AppPrefs(this)).putBoolean(AppConstants.INSTANCE.getIsBackKey(), false);
        // Registered after the first fragment is added; from then on each push or pop retitles the
        // toolbar.
        this.getSupportFragmentManager().addOnBackStackChangedListener((androidx.fragment.app.FragmentManager.OnBackStackChangedListener)this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // One call removes the receiver from all three filters it was registered with.
        unregisterReceiver(this.formRefreshReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == 16908332) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Finds the fragment currently in the container and picks its title. OptyDetailFragment,
     * UpdateContactAccountFragment, EmiCalculatorFragment and QuotationDetailFragment get fixed
     * strings, and ActionablesFragment2 gets the intent title back. Any other fragment, or none,
     * leaves the current title; a missing action bar returns early.
     */
    @Override
    public void onBackStackChanged() {
        CharSequence newTitle = null;
        FragmentManager fm = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        int containerId = R.id.container;
        Fragment fragment = AppUtils.INSTANCE.findFragmentById(fm, containerId);
        ActionBar actionBar;
        if (fragment instanceof OptyDetailFragment) {
            actionBar = this.getSupportActionBar();
            if (actionBar == null) {
                return;
            }

            newTitle = (CharSequence)this.getString(R.string.enq_details);
            actionBar.setTitle(newTitle);
        } else if (fragment instanceof ActionablesFragment2) {
            actionBar = this.getSupportActionBar();
            if (actionBar == null) {
                return;
            }
            String title = this.title;
            newTitle = (CharSequence)title;
            actionBar.setTitle(newTitle);
        } else if (fragment instanceof UpdateContactAccountFragment) {
            actionBar = this.getSupportActionBar();
            if (actionBar == null) {
                return;
            }
            newTitle = (CharSequence)this.getString(R.string.update_contact_account);
            actionBar.setTitle(newTitle);
        } else if (fragment instanceof EmiCalculatorFragment) {
            String title;
            actionBar = this.getSupportActionBar();
            if (actionBar == null) {
                return;
            }
            title = this.getString(R.string.emi_title);
            newTitle = (CharSequence) title;
            actionBar.setTitle(newTitle);
        } else {
            String title;
            if (fragment instanceof QuotationDetailFragment) {
                actionBar = this.getSupportActionBar();
                if (actionBar == null) {
                    return;
                }
                title = this.getString(R.string.quote_toolbar_title);
                newTitle = (CharSequence) title;
                actionBar.setTitle(newTitle);

            }
        }
    }

    /**
     * Both paths wait 100 ms on a Handler bound to the calling thread's looper before touching
     * fragments. With an empty back stack the form is simply added again; otherwise the stack is
     * emptied first.
     */
    public final void scheduleFormOpen() {
        try {
            if (this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                new Handler().postDelayed(() -> showFormAfterCheck(this), 100);
                return;
            }
            new Handler().postDelayed(() -> showFormAfterLoop(this), 100);
        } catch (Exception e) {
        }
    }

    /**
     * Runs when the back stack was empty at scheduling time. It builds a new form from the intent
     * rather than reusing liveGreenFormFragment. An optyId extra that is not a String gives null,
     * and nothing is added.
     */
    public static final void showFormAfterCheck(LiveGreenFormActivity activity) {
        AppLogger.INSTANCE.logDebug("Count is zero");
        String optyId;
        if (activity.getIntent().hasExtra("optyId")) {
            optyId = activity.getIntent().getStringExtra("optyId");
        } else {
            optyId = "";
        }

        if (optyId != null) {
            ActionablesFragment2 fragment = ActionablesFragment2.Companion.newInstance(activity.title, optyId, activity.leadCategory);
            if (fragment != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                AppUtils.INSTANCE.addFragment(fm, (Fragment)fragment, false);
            }
        }

    }

    // clears the back stack before showing the form again
    public static final void showFormAfterLoop(LiveGreenFormActivity activity) {
        AppLogger.INSTANCE.logInfo("postdelay " + activity.getSupportFragmentManager().getBackStackEntryCount());
        // The count is read once before popping, so each pass removes one entry. With 3 entries, i
        // runs 0, 1, 2 and three pops are made, each logging "in for loop" and "in try" with the
        // same index.
        int backStackEntryCount = activity.getSupportFragmentManager().getBackStackEntryCount();
        int i = 0;
        if (0 < backStackEntryCount) {
            do {
                int index = i++;
                AppLogger.INSTANCE.logInfo("in for loop " + index);
                try {
                    index = i - 1;
                    AppLogger.INSTANCE.logInfo("in try " + index);
                    // popBackStackImmediate carries out the pop before returning, so the stack is
                    // one entry shorter on the next iteration.
                    activity.getSupportFragmentManager().popBackStackImmediate();
                } catch (Exception e) {
                }
            } while(i < backStackEntryCount);
        }

        // After the stack is emptied, the form is rebuilt from the intent extras the same way as
        // in showFormAfterCheck.
        String  id = activity.getIntent().hasExtra("optyId")  ? activity.getIntent().getStringExtra("optyId") : "";
        if (id != null) {
            ActionablesFragment2 fragment = ActionablesFragment2.Companion.newInstance(activity.title,id, activity.leadCategory);
            if (fragment != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                AppUtils.INSTANCE.addFragment(fm, (Fragment)fragment, false);
            }
        }

    }

    /**
     * The same receiver instance is registered once per action. On API 26 and above,
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
     */
    private final void registerFormReceivers() {
        if (Build.VERSION.SDK_INT >= 26) {
            this.registerReceiver(this.formRefreshReceiver, new IntentFilter("SHOW_GREEN_FORM_LIST"), RECEIVER_NOT_EXPORTED);
            this.registerReceiver(this.formRefreshReceiver, new IntentFilter("refreshActivityLog"), RECEIVER_NOT_EXPORTED);
            this.registerReceiver(formRefreshReceiver, new IntentFilter("REFRESH_OPTY_FROM_QUALIFY"), RECEIVER_NOT_EXPORTED);
        } else {

            this.registerReceiver(this.formRefreshReceiver, new IntentFilter("SHOW_GREEN_FORM_LIST"));
            this.registerReceiver(this.formRefreshReceiver, new IntentFilter("refreshActivityLog"));
            this.registerReceiver(this.formRefreshReceiver, new IntentFilter("REFRESH_OPTY_FROM_QUALIFY"));
        }

    }

    /**
     * 148dp is converted to pixels for the screen's density; at density 3.0 that is 444px. A root
     * view 2400px tall with a 1900px visible frame leaves a 500px gap, which hides floating views.
     * A 200px gap keeps them shown.
     */
    public static final void handleKeyboardVisibility(LiveGreenFormActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Rect r = new Rect();
        DisplayMetrics metrics = ((CoordinatorLayout)activity.getCachedView(ViewIds.coordinatorLayout)).getResources().getDisplayMetrics();
        int offset = 100;
        // the keyboard counts as open once it hides more than 148dp of the root view
        int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)(48 + offset), metrics);
        ((CoordinatorLayout)activity.getCachedView(ViewIds.coordinatorLayout)).getWindowVisibleDisplayFrame(r);
        int screenHeight = ((CoordinatorLayout)activity.getCachedView(ViewIds.coordinatorLayout)).getRootView().getHeight();
        boolean isKeyboardOpen = screenHeight - r.height() >= px;
        if (!isKeyboardOpen) {
            AppLogger.INSTANCE.logDebug("Keyboard stateIgnoring global layout change...");
        }

        AppLogger.INSTANCE.logDebug("isKeyBoard Open in Listener : " + isKeyboardOpen);
        if (isKeyboardOpen) {
            activity.hideFloatingViews();
        } else {
            activity.showFloatingViews();
        }

    }

    /**
     * Layout-listener wrapper around handleKeyboardVisibility, for adding to a ViewTreeObserver.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        LiveGreenFormActivity.handleKeyboardVisibility(LiveGreenFormActivity.this);
    };


    /**
     * Inner class so that onReceive can call scheduleFormOpen on the enclosing activity.
     */
    private final class FormRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            // Only these two actions reload the form; refreshActivityLog reaches the same instance
            // but does not pass this check.
            if (Intrinsics.areEqual(intent.getAction(), "SHOW_GREEN_FORM_LIST") ||
                    Intrinsics.areEqual(intent.getAction(), "REFRESH_OPTY_FROM_QUALIFY")) {
                scheduleFormOpen();
            }
        }
    }

    /**
     * The field initializer runs at construction, so the receiver exists before onCreate registers
     * it and onDestroy unregisters it.
     */
    public final FormRefreshReceiver formRefreshReceiver = new FormRefreshReceiver();

}
