/*
 * Hosts two tabs of activity lists, today's activities and missed follow-ups, by swapping a
 * fragment into the screen and restyling the two tab buttons to mark the active one. onCreate
 * picks the starting tab from the launching intent, then registers refreshReceiver and builds the
 * redo prompt, and onDestroy unregisters the receiver. The most recently created missed-activities
 * fragment is kept in a field, so broadcasts can ask it to reload while it is showing. Views are
 * looked up through getCachedView, and both the redirect row and its text open RedoActivity.
 */
package com.peldera.pvleadmanagement.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;
import com.peldera.pvleadmanagement.ui.redo.RedoActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.ActionBridge;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ContextColors;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MissedActivityFragment;
import unnamed.NotificationType;
import unnamed.Retryable;
import unnamed.TodaysActivityFragment;
import unnamed.ViewIds;

public final class ActivitiesActivity extends BaseActivity implements Retryable,
        TodaysActivityFragment.OnFragmentInteractionListener,
        MissedActivityFragment.LoaderProvider {
    /**
     * Maps a view id to the view found for it; filled lazily by getCachedView and kept for the
     * activity's lifetime.
     */
    public Map viewCache;
    /**
     * Presenter returned by getPresenter; it is attached to this activity at the start of
     * onCreate.
     */
    public ActionBridge activityDelegate;
    /**
     * Replaced on every switch to the missed tab; refreshReceiver reads it to reload that list.
     */
    public MissedActivityFragment missedActivitiesFragment;
    public TodaysActivityFragment activitiesFragment;

    public ActivitiesActivity() {
        this.activityDelegate = new ActionBridge();
        viewCache = new LinkedHashMap();
    }

    /**
     * Looks a view up once and caches it by id. A null lookup is not cached, so a view absent now
     * is searched for again on the next call.
     */
    public  View getCachedView(int resId) {
        View view;
        Map cache = this.viewCache;
        view = (View)cache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            if (view != null) {
                cache.put(resId, view);
            }
        }
        return view;
    }

    @Override
    public int getBindingVariable() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activities;
    }

    @Override
    public ActionBridge getPresenter() {
        return activityDelegate;
    }

    @Override
    public LinearLayout getLoadingView() {
        // Intrinsics throws a NullPointerException here if the layout has no progress view,
        // instead of handing null to the caller.
        LinearLayout progressLayout = (LinearLayout) getCachedView(ViewIds.progress);
        Intrinsics.checkNotNullExpressionValue(progressLayout, "progress");
        return progressLayout;
    }

    /**
     * Retry rebuilds the today's activities tab with a freshly created fragment.
     */
    @Override
    public void onRetry() { showActivitiesTab(); }

    /**
     * Both static helpers take the activity explicitly, are called from the click lambdas in
     * setupRedirectText, and start RedoActivity on top of this screen.
     */
    public static final void openRedoFromText(ActivitiesActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0, RedoActivity.class));
    }

    public static final void openRedoFromRow(ActivitiesActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0, RedoActivity.class));
    }

    /**
     * One receiver instance is registered once per action, so onReceive tells them apart by intent
     * action. From API 26 the exported flag is passed explicitly; older releases use the
     * two-argument overload.
     */
    private final void registerRefreshReceivers() {
        if (Build.VERSION.SDK_INT >= 26) {
            this.registerReceiver(this.refreshReceiver, new IntentFilter("refreshActivityLog"), Context.RECEIVER_EXPORTED);
            this.registerReceiver(this.refreshReceiver, new IntentFilter("refreshMissedActivityLog"), Context.RECEIVER_EXPORTED);
        } else {
            this.registerReceiver(this.refreshReceiver, new IntentFilter("refreshActivityLog"));
            this.registerReceiver(this.refreshReceiver, new IntentFilter("refreshMissedActivityLog"));
        }
    }

    /**
     * Styles the right button as active (blue, white text) and the left as inactive, then shows a
     * new missed-activities fragment.
     */
    public final void showMissedFollowUpTab() {
        ((Button) getCachedView(ViewIds.activitiesTab)).setBackgroundResource(R.drawable.white_tab_left);
        ((Button) getCachedView(ViewIds.activitiesTab)).setTextColor(ContextColors.getColor((Context)this,R.color.blue_colorbtn));
        ((Button) getCachedView(ViewIds.missedFollowUpTab)).setBackgroundResource(R.drawable.blue_tab_right);
        ((Button) getCachedView(ViewIds.missedFollowUpTab)).setTextColor(ContextColors.getColor((Context)this,R.color.white));
        // A new fragment is built on each call and replaces the reference the receiver uses.
        this.missedActivitiesFragment = MissedActivityFragment.Factory.newInstance("", "");
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        MissedActivityFragment fragment = this.missedActivitiesFragment;
        Intrinsics.checkNotNull(fragment);
        AppUtils.instance.addFragment(fragmentManager, fragment, false);
    }


    /**
     * Mirror of showMissedFollowUpTab for the left button and a new today's activities fragment;
     * this is the default tab and the one onRetry restores.
     */
    public final void showActivitiesTab() {
        ((Button) getCachedView(ViewIds.activitiesTab)).setBackgroundResource(R.drawable.blue_tab_left);
        ((Button) getCachedView(ViewIds.activitiesTab)).setTextColor(ContextColors.getColor((Context)this,R.color.white));
        ((Button) getCachedView(ViewIds.missedFollowUpTab)).setBackgroundResource(R.drawable.white_tab_right);
        ((Button) getCachedView(ViewIds.missedFollowUpTab)).setTextColor(ContextColors.getColor((Context)this,R.color.blue_colorbtn));
        this.activitiesFragment = TodaysActivityFragment.Companion.newInstance("", "");
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        TodaysActivityFragment fragment = this.activitiesFragment;
        Intrinsics.checkNotNull(fragment);
        AppUtils.instance.addFragment(fragmentManager, fragment, false);
    }
    /**
     * The string resource must be at least 39 characters long, otherwise setSpan throws because
     * the span would end before it starts.
     */
    public final void setupRedirectText() {
        // LinkMovementMethod, set below, lets the text view route touches to the clickable span,
        // while the row and text click listeners do the actual navigation.
        SpannableString spanTxt = new SpannableString((CharSequence)this.getString(R.string.redo_redirect_screen));
        // the text from index 39 to the end is shown bold as a link
        spanTxt.setSpan(new ActivitiesRedoSpan(), 39, (this.getString(R.string.redo_redirect_screen)).length(), 33);
        spanTxt.setSpan(new StyleSpan(Typeface.BOLD), 39, this.getString(R.string.redo_redirect_screen).length(), 0);
        TextView redirectText = (TextView) getCachedView(ViewIds.redoRedirectText);
        if (redirectText != null) {
            redirectText.setText((CharSequence)spanTxt);
        }

        ((TextView) getCachedView(ViewIds.redoRedirectText)).setMovementMethod(new LinkMovementMethod());
        ((RelativeLayout) getCachedView(ViewIds.redoRedirectLayout)).setOnClickListener(view -> openRedoFromRow(this, view));
        ((TextView) getCachedView(ViewIds.redoRedirectText)).setOnClickListener(view -> openRedoFromText(this, view));
    }

    /**
     * Whenever this callback fires, the screen switches to the missed follow-up tab.
     */
    @Override
    public void onDismiss() {
        this.showMissedFollowUpTab();
    }

    /**
     * Back does not return through the task stack: the activity finishes and starts
     * NavigationActivity, without calling the superclass.
     */
    public void onBackPressed() {
        this.finish();
        this.startActivity(new Intent((Context)this, NavigationActivity.class));
    }

    /**
     * The presenter is attached before any view work. The starting tab comes from the
     * NOTIFICATION_TYPE extra when present, matched against the Missed_followUpActivity enum name,
     * otherwise from the url extra matched against the missed_follow_up string; any other or
     * missing value opens the activities tab.
     */
    public void onCreate(Bundle savedInstanceState) {
        String extraValue;
        super.onCreate(savedInstanceState);
        this.activityDelegate.attachView(this);
        CenteredToolbar toolbar = (CenteredToolbar) getCachedView(R.id.toolbar1);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (this.getIntent().hasExtra("NOTIFICATION_TYPE")) {
            extraValue = this.getIntent().getStringExtra("NOTIFICATION_TYPE");
            if (Intrinsics.areEqual(extraValue, NotificationType.Missed_followUpActivity.name())) {
                this.showMissedFollowUpTab();
            } else {
                this.showActivitiesTab();
            }
        } else {
            extraValue = this.getIntent().getStringExtra("url");
            if (Intrinsics.areEqual(extraValue, this.getResources().getString(R.string.missed_follow_up))) {
                this.showMissedFollowUpTab();
            } else {
                this.showActivitiesTab();
            }
        }
        registerRefreshReceivers();
        setupRedirectText();
    }

    public void onDestroy() {
        super.onDestroy();
        // A single unregisterReceiver call removes this receiver from both filters it was
        // registered with.
        this.unregisterReceiver(this.refreshReceiver);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only this item id triggers the back handling; every item still falls through to the
        // superclass.
        if (item.getItemId() == 16908332) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Both actions take the same path: if the container holds a MissedActivityFragment and the
     * field is set, its list is reloaded; otherwise the broadcast has no effect.
     */
    public final BroadcastReceiver refreshReceiver = (BroadcastReceiver)(new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            if (Intrinsics.areEqual(intent.getAction(), "refreshActivityLog")) {
                FragmentManager fragmentManager = ActivitiesActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                if (AppUtils.instance.findFragmentById(fragmentManager, R.id.container) instanceof MissedActivityFragment) {
                    MissedActivityFragment missedFragment = ActivitiesActivity.this.missedActivitiesFragment;
                    if (missedFragment == null) {
                        return;
                    }

                    missedFragment.loadMissedActivities();
                }
            } else if (Intrinsics.areEqual(intent.getAction(), "refreshMissedActivityLog")) {
                FragmentManager fragmentManager = ActivitiesActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                if (AppUtils.instance.findFragmentById(fragmentManager, R.id.container) instanceof MissedActivityFragment) {
                    MissedActivityFragment missedFragment = ActivitiesActivity.this.missedActivitiesFragment;
                    if (missedFragment == null) {
                        return;
                    }

                    missedFragment.loadMissedActivities();
                }
            }
        }
    });
}
