/*
 * Hosts the account-creation screen. It reads the request, account name, contact and
 * line-of-business data from the launching intent, logs a short summary, and passes all of them to
 * an AccountDetailFragment placed in the container. The toolbar serves as the action bar with an
 * up arrow. One menu item goes back, first showing a redo message when the screen was opened in
 * redo mode. A keyboard check compares the visible window frame with the root view height to hide
 * or show floating views.
 */
package com.peldera.pvleadmanagement.ui.create_account;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountRequest;
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData;
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AccountDetailFragment;
import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ToolbarLayoutBinding;
import unnamed.ToolbarModel;
import unnamed.ViewIds;

public final class CreateAccountActivity extends BaseActivity {
    public ToolbarLayoutBinding binding;
    public CreateAccountRequest accountRequest;
    public RequestContactData contactData;
    public LOBAndPPLData lobData;
    /**
     * Set from the intent only when the extra is present; otherwise it stays false and is passed
     * to the fragment as false.
     */
    public boolean isCallFromRedo = false;

    public ToolbarModel stateHolder = new ToolbarModel();

    @Override
    public ToolbarModel getViewModel() {
        return stateHolder;
    }

    @Override
    public int getBindingVariable() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_account;
    }


    /**
     * Memo of views found by id, filled lazily by getCachedView and keyed by boxed int ids.
     */
    public Map cachedViews = new LinkedHashMap();

    /**
     * Returns the cached view for id, or looks it up with findViewById and caches it. A lookup
     * that finds nothing is not stored, so a later call for the same id searches the view tree
     * again instead of returning a remembered null.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar must be installed as the action bar before getSupportActionBar is called
        // below; otherwise there is no toolbar-backed bar to enable the up arrow on.
        this.setSupportActionBar((CenteredToolbar)this.getCachedView(ViewIds.toolbarCreateAccount));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Any of these extras may be absent; the matching field is then null and is passed to the
        // fragment as null.
        this.accountRequest = (CreateAccountRequest)this.getIntent().getSerializableExtra("data");
        String accountName = this.getIntent().getStringExtra("acc_name");
        this.contactData = (RequestContactData)this.getIntent().getSerializableExtra("contactData");
        this.lobData = (LOBAndPPLData)this.getIntent().getSerializableExtra("lobppldata");
        if (this.getIntent().hasExtra("isCallFromRedo")) {
            this.isCallFromRedo = this.getIntent().getBooleanExtra("isCallFromRedo", false);
        }

        // When lobData is null, both appends receive null and the literal text null is written,
        // giving "create account activity null mobile null".
        StringBuilder message = new StringBuilder().append("create account activity ");
        LOBAndPPLData data = this.lobData;
        message.append(data != null ? data.getFirst_name() : null).append(" mobile ");

        data = this.lobData;
        message.append(data != null ? data.getMobile_no() : null);

        AppLogger.INSTANCE.logInfo(message.toString());
        
        this.binding = (ToolbarLayoutBinding)this.getViewDataBinding();
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and replacing it again would rebuild it from the intent
        // and lose its restored state.
        if (savedInstanceState == null) {
            this.getSupportFragmentManager().beginTransaction().replace(R.id.container, AccountDetailFragment.Companion.newInstance(this.accountRequest, accountName, this.contactData, this.lobData, this.isCallFromRedo)).commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The redo message is shown before going back. Super is still called and its result
        // returned, so the item also reaches the default handling.
        if (item.getItemId() == 16908332) {
            if (this.isCallFromRedo) {
                AppConfig.INSTANCE.showMessage(this.getString(R.string.redo_tab_account));
            }

            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on each global layout pass. 148dp is converted to pixels for the current density; at
     * density 2.0 that is 296px. With a root view 2000px tall and a visible frame of 1600px, the
     * 400px gap reaches the threshold, so floating views are hidden. A 100px gap leaves them
     * shown.
     */
    public static final void handleKeyboardVisibility(CreateAccountActivity activity) {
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
     * Wraps handleKeyboardVisibility as a layout listener so it can be added to a ViewTreeObserver
     * and rerun on every layout pass.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        CreateAccountActivity.handleKeyboardVisibility(CreateAccountActivity.this);
    };
}
