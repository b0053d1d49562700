/*
 * Loads a fixed web page in an embedded WebView below a toolbar with an up arrow, and writes three
 * boolean flags to app preferences as the activity moves through its lifecycle. The open-page flag
 * is set on create, pause, stop, destroy and back. The is-back flag is cleared on back and set on
 * stop. The is-resume flag is cleared by onStart whenever is-back or is-resume was true. Each
 * write overwrites the last, so the order of the lifecycle callbacks decides the stored values.
 */
package com.peldera.pvleadmanagement.ui.forgotpass;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ActivityViewModel;
import unnamed.AppConstants;
import unnamed.AppPrefs;
import unnamed.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutBindingBase;
import unnamed.ViewIds;

public final class ForgotpasswordActivity extends BaseActivity {

    public LayoutBindingBase binding;

    public ActivityViewModel viewModel = new ActivityViewModel();

    @Override
    public int getBindingVariable() {
        return 36;
    }

    @Override
    public int getLayoutId() {
        // requestFeature only works before the window content is set, and calling it afterwards
        // throws. This relies on getLayoutId being asked for before the layout is inflated.
        this.getWindow().requestFeature(2);
        return R.layout.activity_forgotpassword;
    }

    public Map cachedViews = new LinkedHashMap();

    /**
     * Lazy findViewById cache; misses are not stored, so a missing id is searched for again on
     * every call. onCreate asks for the WebView many times, and only the first of those calls
     * walks the view tree.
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
    public ActivityViewModel getViewModel() {
        return this.viewModel;
    }


    /**
     * Super runs first, so the activity is already finishing when the flags are written: open-page
     * becomes true and is-back false. The pause, stop and destroy callbacks that follow rewrite
     * them, so after a back press the final values are open-page true and is-back true.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        (new AppPrefs(this)).putBoolean(AppConstants.INSTANCE.getOpenPageKey(), true);
        boolean isiFromBack = false;
        AppPrefs prefs = new AppPrefs(this);
        prefs.putBoolean(AppConstants.INSTANCE.getIsBackKey(), isiFromBack);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Open-page starts false while the page is shown; onPause, onStop and onDestroy change it
        // afterwards.
        boolean isOpen = false;

        (new AppPrefs(this)).putBoolean(AppConstants.INSTANCE.getOpenPageKey(), isOpen);
        this.binding = (LayoutBindingBase)this.getViewDataBinding();
        this.setSupportActionBar((CenteredToolbar)this.getCachedView(ViewIds.toolbarForgotPassword));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ((WebView)this.getCachedView(ViewIds.webView)).getSettings().setJavaScriptEnabled(true);
        ((WebView)this.getCachedView(ViewIds.webView)).getSettings().setCacheMode(2);
        ((WebView)this.getCachedView(ViewIds.webView)).getSettings().setDomStorageEnabled(true);
        ((WebView)this.getCachedView(ViewIds.webView)).getSettings().setSaveFormData(true);
        ((WebView)this.getCachedView(ViewIds.webView)).getSettings().setAllowContentAccess(true);
        ((WebView)this.getCachedView(ViewIds.webView)).getSettings().setAllowFileAccess(true);
        ((WebView)this.getCachedView(ViewIds.webView)).getSettings().setAllowFileAccessFromFileURLs(false);
        ((WebView)this.getCachedView(ViewIds.webView)).getSettings().setAllowUniversalAccessFromFileURLs(false);
        ((WebView)this.getCachedView(ViewIds.webView)).getSettings().setSupportZoom(true);
        ((WebView)this.getCachedView(ViewIds.webView)).setWebViewClient(new WebViewClient());
        ((WebView)this.getCachedView(ViewIds.webView)).setClickable(true);
        // All settings and the WebViewClient above are applied before loading, so they govern the
        // first page load. With a plain WebViewClient set, links followed in the page load in this
        // WebView instead of being handed to another app.
        WebView webView = (WebView)this.getCachedView(ViewIds.webView);
        // Throws NullPointerException here if the layout has no view with this id, rather than
        // failing inside loadUrl.
        Intrinsics.checkNotNull(webView);
        webView.loadUrl("https://accounts.example/identity");
    }

    /**
     * Destroy leaves open-page true, replacing the false that onStop wrote just before it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        boolean isOpen = true;
        (new AppPrefs(this)).putBoolean(AppConstants.INSTANCE.getOpenPageKey(), isOpen);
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
    public void onPause() {
        // Pausing marks the page open again; onStop, when it follows, sets it back to false.
        super.onPause();
        boolean isOpen = true;
        (new AppPrefs(this)).putBoolean(AppConstants.INSTANCE.getOpenPageKey(), isOpen);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppPrefs prefs = new AppPrefs(this);
        // getBoolean returns a nullable Boolean, so an unset key counts as false in the check
        // below.
        Boolean isBack = prefs.getBoolean(AppConstants.INSTANCE.getIsBackKey());
        prefs = new AppPrefs(this);
        Boolean isResume = prefs.getBoolean(AppConstants.INSTANCE.getIsResumeKey());
        // is-back is only read here, never reset, while is-resume is cleared when either flag is
        // true. For example, is-back true and is-resume false writes is-resume false; both false
        // or unset leaves the preferences untouched.
        if (isBack != null && Intrinsics.areEqual(isBack, true) || isResume != null && Intrinsics.areEqual(isResume, true)) {
            boolean resumed = false;
            (new AppPrefs(this)).putBoolean(AppConstants.INSTANCE.getIsResumeKey(), resumed);
        }

    }



    @Override
    public void onStop() {
        // Stopping marks the page closed and sets is-back, which the next onStart reads to decide
        // whether to clear is-resume.
        super.onStop();
        boolean isOpen = false;
        (new AppPrefs(this)).putBoolean(AppConstants.INSTANCE.getOpenPageKey(), isOpen);
        boolean isiFromBack = true;
        AppPrefs prefs = new AppPrefs(this);
        prefs.putBoolean(AppConstants.INSTANCE.getIsBackKey(), isiFromBack);
    }

}
