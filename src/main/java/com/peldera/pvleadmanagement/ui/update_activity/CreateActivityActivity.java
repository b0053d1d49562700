/*
 * Opens the create or update screen for one activity record and picks its form from the record's
 * activity type. onCreate reads the record, an optional test-drive detail, optional redo data and
 * a flag from the intent, copies the record's first and last name into the redo data, and adds one
 * of four fragments. The activity also serves as the listener for each of those fragments. A
 * global-layout listener measures how much of the root layout the keyboard covers and hides or
 * shows the floating views. Destroying the screen broadcasts refreshActivityLog.
 */
package com.peldera.pvleadmanagement.ui.update_activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.missed_activity.Doc;
import com.peldera.pvleadmanagement.data.api.search_activity.Detail;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.ActivityCreateFragment;
import unnamed.AlertActivityFragment;
import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.BaseToolbarBinding;
import unnamed.EnquiryModel;
import unnamed.FollowUpFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.UpdateTestDriveFragment;
import unnamed.ViewIds;

public final class CreateActivityActivity extends BaseActivity
    implements ActivityCreateFragment.OnFragmentInteractionListener, UpdateTestDriveFragment.OnFragmentInteractionListener, FollowUpFragment.FragmentListener, AlertActivityFragment.FragmentInteractionListener {
    public BaseToolbarBinding binding;
    /**
     * True only when the incoming record is marked as a redo; in that case the up button shows the
     * redo-tab message before going back.
     */
    public boolean isCallFromRedo;
    // Views already looked up, keyed by id
    public Map viewCache = new LinkedHashMap<>();
    public EnquiryModel presenter = new EnquiryModel();

    /**
     * Built in the constructor so that each layout callback runs handleKeyboardVisibility for this
     * instance.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    public CreateActivityActivity() {
        CreateActivityActivity activity = this;
        this.keyboardLayoutListener = () -> handleKeyboardVisibility(activity);
    }

    // The keyboard counts as open when the visible frame is at least 148dp shorter than the root view
    public static final void handleKeyboardVisibility(CreateActivityActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Rect r = new Rect();
        int rootLayoutId = ViewIds.rootLayout;
        Resources resources = ((ConstraintLayout) activity.findCachedView(rootLayoutId)).getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int buttonHeightDp = 48;
        int marginDp = 100;
        int cutoffDp = buttonHeightDp + marginDp;
        // The 148dp cutoff is converted with the screen density, for example to 296px at density
        // 2.0.
        int cutoffPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cutoffDp, displayMetrics);

        ((ConstraintLayout) activity.findCachedView(rootLayoutId)).getWindowVisibleDisplayFrame(r);
        int screenHeight = ((ConstraintLayout) activity.findCachedView(rootLayoutId)).getRootView().getHeight();
        // This is the root view height minus the visible frame height. With a 2000px root and a
        // visible frame from top 80 to bottom 1280, keypadHeight is 800, which is at least 296, so
        // the keyboard counts as open.
        int keypadHeight = screenHeight - (r.bottom - r.top);

        boolean isKeyBoard = !(keypadHeight < cutoffPx);

        // This only logs; the closed case still reaches showFloatingViews below.
        if (!isKeyBoard) {
            AppLogger.instance.logDebug("Keyboard stateIgnoring global layout change...");
        }

        AppLogger.instance.logDebug("isKeyBoard Open in Listener : " + isKeyBoard);


        // An open keyboard hides the floating views and a closed one shows them. One of the two
        // runs on every layout change, so repeated layouts repeat the same call.
        if (isKeyBoard) {
            activity.hideFloatingViews();
        } else {
            activity.showFloatingViews();
        }
    }

    /**
     * Returns the view stored in viewCache, or looks it up with findViewById and stores it; an id
     * with no view is never stored and yields null each time.
     */
    public View findCachedView(int id) {
        Map map = viewCache;
        View view = (View) map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public EnquiryModel getPresenter() {
        return this.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_activity;
    }

    @Override
    public int getModuleId() {
        return 30;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter.attachView(this);
        // getBinding comes from BaseActivity and is cast to BaseToolbarBinding; the cast throws
        // ClassCastException if the binding is of another type.
        this.binding = (BaseToolbarBinding) this.getBinding();
        this.setSupportActionBar((CenteredToolbar) this.findCachedView(ViewIds.activityToolbar));
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        Doc details = (Doc) this.getIntent().getSerializableExtra("data");
        Detail updateTDActivity = (Detail) this.getIntent().getSerializableExtra("updateTDActivity");
        // Without a record the screen is never treated as a redo.
        this.isCallFromRedo = details != null ? details.isCallFromRedo() : false;
        // Present only when an activity is redone; both name copies below are skipped when it is
        // absent.
        CreateUpdateActivityRequest redoData = (CreateUpdateActivityRequest) this.getIntent().getSerializableExtra("redo_activity_data");
        String flag = this.getIntent().getStringExtra("flag");
        StringBuilder endDateMessage = new StringBuilder().append("end plan date update activity ");
        AppLogger.instance.logInfo(endDateMessage.append(details != null ? details.getTODO_PLAN_END_DT_dt() : null)
                .append(" activity id ").append(details != null ? details.getROW_ID() : null).toString());
        // String.valueOf first turns the record into its toString text, so Gson logs one JSON
        // string, or "null" when there is no record.
        AppLogger.instance.logInfo("details =" + new Gson().toJson(String.valueOf(details)));
        AppLogger.instance.logInfo("UpdateTDActivity =" + new Gson().toJson(String.valueOf(updateTDActivity)));
        AppLogger.instance.logInfo("UpdateTDActivity = + " + updateTDActivity);
        AppLogger.instance.logInfo(new StringBuilder().append("details FName=")
                .append(details != null ? details.getFST_NAME_s() : null).append(" LName=")
                .append(details != null ? details.getLAST_NAME_s() : null).toString());

        // When redo data exists, the record and its first name must both be present. Otherwise
        // checkNotNull throws a NullPointerException and onCreate stops before any fragment is
        // added; the last name below follows the same rule.
        if (redoData != null) {
            String firstName = details != null ? details.getFST_NAME_s() : null;
            Intrinsics.checkNotNull(firstName);
            redoData.setFirst_name(firstName);
        }

        if (redoData != null) {
            String lastName = details != null ? details.getLAST_NAME_s() : null;
            Intrinsics.checkNotNull(lastName);
            redoData.setLast_name(lastName);
        }

        // A missing or empty activity code leaves the screen with no fragment, and so does any
        // code other than the four handled below.
        CharSequence todoCode = details != null ? details.getTODO_CD_s() : null;
        if (todoCode != null && todoCode.length() != 0) {
            String activityType = details != null ? details.getTODO_CD_s() : null;

            if (activityType != null) {
                // Each case adds exactly one fragment and returns. The test-drive and reminder
                // forms get the record, the redo data, the flag and the test-drive detail.
                switch (activityType) {
                    case "Test Drive": {
                        Log.d("CREATE ACTIVITY", "onCreate: TEST_DRIVE");
                        Log.d("Details", "onCreate: Details " + details);
                        Log.d("Details", "onCreate: UpdateTDActivity " + updateTDActivity);
                        FragmentManager fragmentManager = this.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        BaseFragment fragment = UpdateTestDriveFragment.Companion.newInstance(details, redoData, flag, updateTDActivity);
                        AppUtils.instance.addFragment(fragmentManager, fragment, false);
                        return;
                    }
                    case "Reminder": {
                        Log.d("CREATE ACTIVITY", "onCreate: Reminder");
                        FragmentManager fragmentManager = this.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        BaseFragment fragment = FollowUpFragment.Companion.newInstance(details, redoData, flag, updateTDActivity);
                        AppUtils.instance.addFragment(fragmentManager, fragment, false);
                        return;
                    }
                    // The follow-up form receives the missed_follow_up string in place of the
                    // intent's flag.
                    case "Follow-Up": {
                        Log.d("CREATE ACTIVITY", "onCreate: FOLLOW UP");
                        String missedFollowUp = this.getResources().getString(R.string.missed_follow_up);
                        FragmentManager fragmentManager = this.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        AppUtils.instance.addFragment(fragmentManager, ActivityCreateFragment.Companion.newInstance(details, redoData, missedFollowUp, updateTDActivity), false);
                        return;
                    }
                    // The alert form receives the record, the redo data and the flag, but no
                    // test-drive detail.
                    case "Alert": {
                        Log.d("CREATE ACTIVITY", "onCreate: ALERT");
                        FragmentManager fragmentManager = this.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        AppUtils.instance.addFragment(fragmentManager, AlertActivityFragment.Companion.newInstance(details, redoData, flag), false);
                        return;
                    }
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A broadcast with the action refreshActivityLog goes out each time this screen is
        // destroyed, however it was left, so receivers registered for that action can reload.
        Intent refreshIntent = new Intent("refreshActivityLog");
        this.sendBroadcast(refreshIntent);
        this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // On a redo screen the redo_tab_activity message appears before going back; the up
            // press still reaches super, and its result is returned.
            if (this.isCallFromRedo) {
                String message = this.getString(R.string.redo_tab_activity);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.redo_tab_activity)");
                AppConfig.instance.showMessage(message);
            }

            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
