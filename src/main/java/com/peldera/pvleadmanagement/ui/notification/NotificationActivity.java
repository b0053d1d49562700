/*
 * Shows a two-tab notification screen, business and system, which swaps a fragment into the
 * container and keeps a numeric badge on each tab header. onCreate reads the requested tab type
 * and both counts from the launching intent, then setupTabs picks the first tab and wires the tab
 * clicks. The counts are requested again from the presenter on every resume and whenever the
 * system fragment reports that its dialog closed, and onNotificationCount stores the new counts
 * and redraws both badges. Back and the home menu both lead to a navigation screen, and onDestroy
 * empties and removes a folder of files under the app's data directory.
 */
package com.peldera.pvleadmanagement.ui.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.loginmodel.Data;
import com.peldera.pvleadmanagement.data.api.notification.NotificationCountResponse;
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.AppConstants;
import unnamed.AppDatabase;
import unnamed.AppLogger;
import unnamed.AppPrefs;
import androidx.appcompat.app.ActionBar;
import unnamed.BaseActivity;
import unnamed.BusinessNotificationsFragment;
import unnamed.ContextColors;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NetworkUtils;
import unnamed.NotificationCountPresenter;
import unnamed.NotificationCountView;
import unnamed.NotificationType;
import unnamed.SystemNotificationFragment;
import unnamed.ViewIds;

public final class NotificationActivity extends BaseActivity implements NotificationCountView, SystemNotificationFragment.InteractionListener {

    /**
     * The tab the launcher asked for. onCreate overwrites this value, and setupTabs compares it
     * against the NotificationType names.
     */
    public String notificationType = "";
    /**
     * Badge counts start from intent extras, defaulting to 0, and onNotificationCount overwrites
     * them later. A value of zero or less hides the matching badge.
     */
    public int systemNotificationCount;
    public int businessNotificationCount;

    /**
     * onCreate attaches this activity as the presenter's view before any fetch is made, and
     * loadNotificationCount goes through it.
     */
    public NotificationCountPresenter presenter = new NotificationCountPresenter();

    // Hold view references for faster access
    public Map viewCache = new LinkedHashMap();

    /**
     * This is the callback from SystemNotificationFragment. It asks for the counts again so the
     * badges are refreshed once the dialog has closed.
     */
    @Override
    public void onEddDialogClosed() {
        loadNotificationCount();
    }

    @Override
    public int getBindingVariable() {
        return 44;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate on the first show and again on every return, so the counts
        // are fetched each time the screen becomes visible.
        loadNotificationCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteCacheFiles();
    }

    /**
     * Deletes each direct entry of the folder and logs the result of every delete, then tries to
     * delete the folder itself. Entries are not walked recursively. File.delete returns false
     * instead of throwing, for example on a non-empty subfolder, so failures show up only in the
     * log.
     */
    public void deleteCacheFiles() {
        String pathForFolder = "data/data/" + AppConfig.INSTANCE.getApplicationId() + "/files/pvlead/";
        File removableFolderObj = new File(pathForFolder);
        // listFiles gives null when the path does not exist or is not a directory, and the null
        // check skips that case.
        File[] allFileList = removableFolderObj.listFiles();
        if (allFileList != null) {
            if (allFileList.length != 0) {
                for (File tempFile : allFileList) {
                    boolean isDeleted = tempFile.delete();
                    AppLogger.INSTANCE.log("FileName : " + tempFile.getAbsoluteFile() + "IsDeleted : " + isDeleted);
                }
            }
        }
        // This runs even when the listing was null, and its result is only logged.
        boolean isDeleted = removableFolderObj.delete();
        AppLogger.INSTANCE.log("removableFolder : " + removableFolderObj.getAbsoluteFile() + "IsDeleted : " + isDeleted);
    }

    /**
     * This method is for loading notification count
     */
    public void loadNotificationCount() {
        // With no network the fetch is skipped, and the badges keep their current values.
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.fetchNotificationCount();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setupTabs and the fetch in onResume so the presenter has a view to
        // report to.
        presenter.attachView(this);
        setSupportActionBar((CenteredToolbar) findCachedViewById(R.id.toolbar1));
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // String.valueOf turns a missing extra into the text "null". That text matches neither
        // NotificationType name, so setupTabs falls back to choosing by the counts.
        notificationType = String.valueOf(getIntent().getStringExtra("NOTIFICATION_TYPE"));
        systemNotificationCount = getIntent().getIntExtra("sys_notification_cnt", 0);
        businessNotificationCount = getIntent().getIntExtra("business_notification_cnt", 0);
        AppLogger.INSTANCE.log("System Count : " + systemNotificationCount + "Business Count : " + businessNotificationCount);
        setupTabs();

    }

    /**
     * This method is for setting up the tab in screen First check whether the notification type is
     * business or system and according to that it will load business and system tab. Also check the
     * notification count for both business and system notification
     */
    public void setupTabs() {
        // An explicit type decides the tab. In these two branches the badges are not set here;
        // they first change when onNotificationCount runs.
        if (notificationType != null && !notificationType.isEmpty() && (Intrinsics.areEqual(notificationType, NotificationType.bussiness_notification.name()))) {
            showBusinessTab();
        } else if (notificationType != null && !notificationType.isEmpty() && (Intrinsics.areEqual(notificationType, NotificationType.system_notification.name()))) {
            showSystemTab();
        } else {
            // Fallback: the business tab opens only when its count is above zero. Example: no
            // type, business 3 and system 0 gives the business tab with badge "3" and the system
            // badge hidden.
            if (businessNotificationCount <= 0) {
                showSystemTab();

                AppCompatTextView textViewBusinessNotificationCount = (AppCompatTextView) findCachedViewById(R.id.tv_buss_noti_count);
                if (textViewBusinessNotificationCount != null) {
                    // INVISIBLE keeps the badge's layout space, so the tab header does not shift
                    // as the badge is hidden or shown.
                    textViewBusinessNotificationCount.setVisibility(View.INVISIBLE);
                }
            } else {
                showBusinessTab();

                AppCompatTextView textViewBusinessNotificationCount2 = (AppCompatTextView) findCachedViewById(R.id.tv_buss_noti_count);
                if (textViewBusinessNotificationCount2 != null) {
                    textViewBusinessNotificationCount2.setVisibility(View.VISIBLE);
                }
                AppCompatTextView textViewBusinessNotificationCount3 = (AppCompatTextView) findCachedViewById(R.id.tv_buss_noti_count);
                if (textViewBusinessNotificationCount3 != null) {
                    textViewBusinessNotificationCount3.setText(String.valueOf(businessNotificationCount));
                }
            }
            if (systemNotificationCount <= 0) {
                AppCompatTextView textViewSystemNotificationCount = (AppCompatTextView) findCachedViewById(R.id.tv_sys_noti_count);
                if (textViewSystemNotificationCount != null) {
                    textViewSystemNotificationCount.setVisibility(View.INVISIBLE);
                }
            } else {
                AppCompatTextView textViewSystemNotificationCount2 = (AppCompatTextView) findCachedViewById(R.id.tv_sys_noti_count);
                if (textViewSystemNotificationCount2 != null) {
                    textViewSystemNotificationCount2.setVisibility(View.VISIBLE);
                }
                ((AppCompatTextView) findCachedViewById(R.id.tv_sys_noti_count)).setText(String.valueOf(systemNotificationCount));
            }
        }

        // The activity is captured here for the static click helpers, which take it as an
        // argument.
        final NotificationActivity activity = this;

        findCachedViewById(R.id.business_notification_tab).setOnClickListener(v -> {
            onBusinessTabClicked(activity, v);
        });

        findCachedViewById(R.id.sys_notification_tab).setOnClickListener(v -> {
            onSystemTabClicked(activity, v);
        });
    }

    @Override
    public NotificationCountPresenter getPresenter() {
        return presenter;
    }

    /**
     * These static helpers are used by the tab listeners, and each one switches to its own tab.
     */
    public static void onBusinessTabClicked(NotificationActivity activity, View view) {
        activity.showBusinessTab();
    }

    public static void onSystemTabClicked(NotificationActivity activity, View view) {
        activity.showSystemTab();
    }

    /**
     * Highlights the business tab with a blue background and white text, dims the system tab, and
     * swaps a new BusinessNotificationsFragment into the container. Every call replaces the
     * fragment with a fresh instance, even a click on the tab already shown. commit schedules the
     * change instead of running it at once.
     */
    public void showBusinessTab() {
        findCachedViewById(R.id.business_notification_tab).setBackgroundResource(R.drawable.blue_tab_left);
        ((AppCompatTextView) findCachedViewById(R.id.tv_business_notification)).setTextColor(ContextColors.getColor(this, R.color.white));
        findCachedViewById(R.id.sys_notification_tab).setBackgroundResource(R.drawable.white_tab_right);
        ((AppCompatTextView) findCachedViewById(R.id.tv_sys_notification)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));

        BusinessNotificationsFragment fragment = BusinessNotificationsFragment.Companion.newInstance("");
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Mirror of showBusinessTab for the system tab, with the colours swapped and a new
     * SystemNotificationFragment.
     */
    public void showSystemTab() {
        findCachedViewById(R.id.business_notification_tab).setBackgroundResource(R.drawable.white_tab_left);
        ((AppCompatTextView) findCachedViewById(R.id.tv_business_notification)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));
        findCachedViewById(R.id.sys_notification_tab).setBackgroundResource(R.drawable.blue_tab_right);
        ((AppCompatTextView) findCachedViewById(R.id.tv_sys_notification)).setTextColor(ContextColors.getColor(this, R.color.white));

        SystemNotificationFragment fragment = SystemNotificationFragment.Companion.newInstance("");
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * This method is for update the notification badge count in tab header This method will first
     * filter the count greater than 0 , then display the count in badge
     */
    public void updateBadgeCounts() {
        // Uses the same rule as the fallback in setupTabs but applies it to both badges, whichever
        // tab is showing. A negative count is hidden just like zero.
        if (businessNotificationCount <= 0) {
            AppCompatTextView textViewBusinessNotificationCount3 = (AppCompatTextView) findCachedViewById(R.id.tv_buss_noti_count);
            if (textViewBusinessNotificationCount3 != null) {
                textViewBusinessNotificationCount3.setVisibility(View.INVISIBLE);
            }
        } else {
            AppCompatTextView textViewBusinessNotificationCount = (AppCompatTextView) findCachedViewById(R.id.tv_buss_noti_count);
            if (textViewBusinessNotificationCount != null) {
                textViewBusinessNotificationCount.setVisibility(View.VISIBLE);
            }
            AppCompatTextView textViewBusinessNotificationCount2 = (AppCompatTextView) findCachedViewById(R.id.tv_buss_noti_count);
            if (textViewBusinessNotificationCount2 != null) {
                textViewBusinessNotificationCount2.setText(String.valueOf(businessNotificationCount));
            }
        }

        if (systemNotificationCount <= 0) {
            AppCompatTextView textViewSystemNotificationCount = (AppCompatTextView) findCachedViewById(R.id.tv_sys_noti_count);
            if (textViewSystemNotificationCount != null) {
                textViewSystemNotificationCount.setVisibility(View.INVISIBLE);
            }
        } else {
            AppCompatTextView textViewSystemNotificationCount2 = (AppCompatTextView) findCachedViewById(R.id.tv_sys_noti_count);
            if (textViewSystemNotificationCount2 != null) {
                textViewSystemNotificationCount2.setVisibility(View.VISIBLE);
            }
            AppCompatTextView textViewSystemNotificationCount3 = (AppCompatTextView) findCachedViewById(R.id.tv_sys_noti_count);
            if (textViewSystemNotificationCount3 != null) {
                textViewSystemNotificationCount3.setText(String.valueOf(systemNotificationCount));
            }
        }
    }

    @Override
    public void onNotificationCount(NotificationCountResponse response) {
        // The response counts replace the intent values. Only the badges are redrawn, and the open
        // tab stays as it is.
        businessNotificationCount = response.getBusiness_notification_count();
        systemNotificationCount = response.getSystem_notification_count();
        updateBadgeCounts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The two checks run independently, and the item always goes on to the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        if (item.getItemId() == R.id.homeMenu) {
            Data data = AppDatabase.provider.getInstance().getEmployeeData();
            // A missing employee record becomes the text "null" before it is compared with the
            // showroom hostess position type. Any other position opens NavigationActivity.
            if (Intrinsics.areEqual(String.valueOf(data != null ? data.getPostn_type_cd() : null), AppConstants.INSTANCE.getShowroomHostessPositionType())) {
                startActivity(new Intent(this, SHNavigationActivity.class));
            } else {
                startActivity(new Intent(this, NavigationActivity.class));
                // The flag is written only on the non-hostess path. onBackPressed sets the same
                // key with the same value.
                new AppPrefs(this).putString("calledFromNotificationAvtivity", "yes");
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Back always closes this screen and opens NavigationActivity, whatever the employee's
        // position is, and records the same flag as the home menu.
        finish();
        Intent dashboard = new Intent(this, NavigationActivity.class);
        startActivity(dashboard);
        new AppPrefs(this).putString("calledFromNotificationAvtivity", "yes");
    }

    /**
     * Looks up a view once and then reuses it, keyed by the boxed id. A null result is not cached,
     * so a missing id is searched for again on each call.
     */
    public View findCachedViewById(int viewId) {
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                this.viewCache.put(viewId, view);
            }
        }
        return view;
    }
}
