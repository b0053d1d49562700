/*
 * Shows an about screen whose link text is opened as a URL, and uses shared preferences flags to
 * decide when to ask for the PIN. onPause raises the paused and about-us flags unless the user is
 * backing out. onRestart clears the about-us flag when paused is set. onStart launches
 * EnterPinActivity when the about-us or PIN flag is set, clearing the PIN flag first. onStop
 * resets paused, and onBackPressed clears the about-us and PIN flags.
 */
package com.peldera.pvleadmanagement.ui.aboutus;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.loginmodel.Data;
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity;
import com.peldera.pvleadmanagement.ui.mpin.EnterPinActivity;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppConstants;
import unnamed.AppDatabase;
import unnamed.AppPrefs;
import unnamed.BaseActivity;
import unnamed.IntentUtils;
import unnamed.AboutUsViewModel;
import unnamed.ViewIds;
import androidx.appcompat.app.ActionBar;

public final class AboutUsActivity extends BaseActivity {

    /**
     * Returned by getToolbarHelper as this screen's model.
     */
    private AboutUsViewModel toolbarHelper = new AboutUsViewModel();
    /**
     * Set by onBackPressed so that the onPause following a back press does not mark the app as
     * paused.
     */
    private boolean leavingApp;
    private Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    public int getBindingVariableId() {
        return 5;
    }

    @Override
    public AboutUsViewModel getToolbarHelper() {
        return toolbarHelper;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_about_us;
    }

    /**
     * Finds each view once and caches it by id; a view that is not found is looked up again on the
     * next call.
     */
    public View _$_findCachedViewById(int viewId) {
        Map<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                cache.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void openLink(String url) {
        IntentUtils.INSTANCE.openUrl(this, url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is installed before getSupportActionBar is read, otherwise the up arrow
        // could not be enabled.
        setSupportActionBar((CenteredToolbar) _$_findCachedViewById(ViewIds.main_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ((AppCompatTextView) this._$_findCachedViewById(ViewIds.tvAboutLink)).setOnClickListener(view ->
                openLink(((AppCompatTextView) this._$_findCachedViewById(ViewIds.tvAboutLink)).getText().toString()));
    }

    /**
     * Clearing both flags here means the PIN screen is not requested by this activity's own exit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        leavingApp = true;
        (new AppPrefs(this)).putBoolean(AppConstants.INSTANCE.getAboutUsKey(), false);
        (new AppPrefs(this)).putBoolean(AppConstants.INSTANCE.getPinKey(), false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // String.valueOf turns a missing employee record into "null", which does not match the
        // hostess type, so such users go to NavigationActivity.
        if (item.getItemId() == R.id.homeMenu) {
            Data data = AppDatabase.provider.getInstance().getEmployeeData();
            startActivity(String.valueOf(data != null ? data.getPostn_type_cd() : null).equals(AppConstants.INSTANCE.getShowroomHostessType())
                    ? new Intent(this, SHNavigationActivity.class) : new Intent(this, NavigationActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The two flags are set only when leaving without a back press, for example by switching
        // apps, so onStart asks for the PIN on return.
        if (!leavingApp) {
            (new AppPrefs(this)).putBoolean(AppConstants.INSTANCE.getAppPausedKey(), true);
            (new AppPrefs(this)).putBoolean(AppConstants.INSTANCE.getAboutUsKey(), true);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reads the paused flag that onPause set and onStop resets, and clears the about-us flag
        // only when paused is still set.
        Boolean paused = (new AppPrefs(this)).getBoolean(AppConstants.INSTANCE.getAppPausedKey());
        if (paused) {
            (new AppPrefs(this)).putBoolean(AppConstants.INSTANCE.getAboutUsKey(), false);
        }
    }

    // Asks for the PIN again when the screen comes back after the app was left
    @Override
    public void onStart() {
        super.onStart();
        Boolean aboutUsFlag = (new AppPrefs(this)).getBoolean(AppConstants.INSTANCE.getAboutUsKey());
        Boolean pinFlag = (new AppPrefs(this)).getBoolean(AppConstants.INSTANCE.getPinKey());
        if (aboutUsFlag || pinFlag) {
            (new AppPrefs(this)).putBoolean(AppConstants.INSTANCE.getPinKey(), false);
            launchActivity(this, EnterPinActivity.class);
        }
    }

    /**
     * Resets the paused flag once the screen is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        (new AppPrefs(this)).putBoolean(AppConstants.INSTANCE.getAppPausedKey(), false);
    }
}
