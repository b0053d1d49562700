/*
 * Shows one PDF, named by the "pdf_filename" intent extra, by adding a PdfViewFragment and using
 * that name as the toolbar title. The lifecycle callbacks keep three boolean preference flags,
 * paused, stopped and viewed, under keys from AppConstants. onPause and onStop mark the screen as
 * paused or stopped, and onRestart and onStart clear flags on the way back. Back finishes the
 * screen and clears the stopped flag. The home menu opens the navigation screen that fits the
 * employee's position type.
 */
package com.peldera.pvleadmanagement.ui.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.loginmodel.Data;
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.AppConstants;
import unnamed.AppDatabase;
import unnamed.AppLogger;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.EmptyDs;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PdfViewFragment;
import unnamed.ViewIds;

public final class PdfViewActivity extends BaseActivity {

    public EmptyDs presenter = new EmptyDs();

    public Map viewCache = new LinkedHashMap();

    @Override
    public EmptyDs getPresenter() {
        return presenter;
    }

    @Override
    public int getBindingVariable() {
        return 47;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((CenteredToolbar) findCachedViewById(R.id.toolbar1));
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        String pdfFileName = getIntent().getStringExtra("pdf_filename");
        // With no extra, the toolbar keeps its default title, and null is still passed on to the
        // fragment.
        if (pdfFileName != null) {
            ((CenteredToolbar) findCachedViewById(R.id.toolbar1)).setTitle(pdfFileName);
        }
        AppLogger.INSTANCE.log("PdfViewActivity  Pdf File Name is : " + pdfFileName);
        FragmentManager fragmentManagerObj = getSupportFragmentManager();

        AppUtils.instance.addFragment(fragmentManagerObj, PdfViewFragment.Companion.newInstance(pdfFileName, null), false);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppPrefs appPrefsObj = new AppPrefs(this);
        // onPause runs before onStop, so the paused mark set there is cleared here. After a stop
        // the flags read paused false and stopped true.
        appPrefsObj.putBoolean(AppConstants.INSTANCE.getPdfPausedKey(), false);
        new AppPrefs(this).putBoolean(AppConstants.INSTANCE.getPdfStoppedKey(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppPrefs appPrefsObj = new AppPrefs(this);
        // Only the paused flag is set here. The stopped flag keeps whatever value it last had.
        appPrefsObj.putBoolean(AppConstants.INSTANCE.getPdfPausedKey(), true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The checks below treat a null preference value the same as false.
        Boolean isDeleteCalledFirst = new AppPrefs(this).getBoolean(AppConstants.INSTANCE.getPdfStoppedKey());

        Boolean shouldDeleteWhenDocumentViewed = new AppPrefs(this).getBoolean(AppConstants.INSTANCE.getPdfViewedKey());

        // If either flag is true, only the viewed flag is cleared, and the stopped flag is left as
        // it is. Example: after a stop, stopped is true, so the next onStart sets viewed to false.
        if ((isDeleteCalledFirst != null && Intrinsics.areEqual(isDeleteCalledFirst, Boolean.TRUE)) || (shouldDeleteWhenDocumentViewed != null && Intrinsics.areEqual(shouldDeleteWhenDocumentViewed, Boolean.TRUE))) {
            AppPrefs appPrefsObj = new AppPrefs(this);
            appPrefsObj.putBoolean(AppConstants.INSTANCE.getPdfViewedKey(), false);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        AppPrefs appPrefsObj = new AppPrefs(this);
        // onRestart runs before onStart when the screen comes back from a stop. If the paused flag
        // is true, it clears the stopped flag before onStart reads it.
        Boolean shouldDeleteAfterViewed = appPrefsObj.getBoolean(AppConstants.INSTANCE.getPdfPausedKey());
        if (shouldDeleteAfterViewed != null) {
            if (shouldDeleteAfterViewed.booleanValue() && Intrinsics.areEqual(shouldDeleteAfterViewed, Boolean.TRUE)) {
                new AppPrefs(this).putBoolean(AppConstants.INSTANCE.getPdfStoppedKey(), false);
            }
        }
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

        if (item.getItemId() == R.id.homeMenu) {
            Intent intent;
            Data data = AppDatabase.provider.getInstance().getEmployeeData();
            // A missing employee record becomes the text "null" before the comparison. Unlike
            // NotificationActivity, neither path writes a preference here.
            if (Intrinsics.areEqual(String.valueOf(data != null ? data.getPostn_type_cd() : null), AppConstants.INSTANCE.getShowroomHostessPositionType())) {
                intent = new Intent(this, SHNavigationActivity.class);
            } else {
                intent = new Intent(this, NavigationActivity.class);
            }
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes without opening another screen and clears the stopped flag.
        finish();
        new AppPrefs(this).putBoolean(AppConstants.INSTANCE.getPdfStoppedKey(), false);
    }

    /**
     * Uses the same caching lookup as NotificationActivity: non-null views are kept by id, and
     * misses are looked up again.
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
