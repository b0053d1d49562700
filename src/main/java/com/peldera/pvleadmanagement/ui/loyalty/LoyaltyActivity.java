/*
 * Shows a web portal inside a WebView for the signed-in user, building the page address from a
 * base URL, the stored access token and the API version. onCreate sets up a non-cancelable
 * progress dialog and the toolbar, then calls loadWebPageWithToken, which shows the dialog and
 * hands the address to loadUrlIntoWebView. The WebViewClient installed there dismisses the dialog
 * when a page finishes. Views are found through findViewCached, which keeps each found view in the
 * views map. Leaving by the back key or the toolbar's up arrow finishes this activity and starts
 * NavigationActivity.
 */
package com.peldera.pvleadmanagement.ui.loyalty;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.LoyaltyPresenter;
import unnamed.NetworkUtils;
import unnamed.AppDatabase;
import unnamed.ViewIds;
import kotlin.text.StringsKt;
import androidx.appcompat.app.ActionBar;

public final class LoyaltyActivity extends BaseActivity {

    public final String webUrl = "https://incentives-portal.example/";
    public final String devUrl = "rewards-dev.example/";
    /**
     * Created in onCreate and shown before a load starts. It is dismissed when a page finishes or
     * the up arrow is pressed; the anonymous WebViewClient reaches it through getProgressDialog.
     */
    public ProgressDialog progressDialog;
    public LoyaltyPresenter presenter = new LoyaltyPresenter();
    /**
     * Cache for findViewCached, keyed by the boxed view id.
     */
    public Map views = new LinkedHashMap();

    @Override
    public int getScreenId() {
        return 40;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loyality;
    }

    @Override
    public LoyaltyPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onBackPressed() {
        // Finishes before starting NavigationActivity, so this screen is not left beneath it on
        // the back stack.
        this.finish();
        this.startActivity(new Intent(this, NavigationActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(this.getString(R.string.loading));
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        this.setSupportActionBar((CenteredToolbar) this.findViewCached(ViewIds.toolbar_loyality));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.loadWebPageWithToken();
    }

    /**
     * The client is installed before loadUrl so that onPageFinished also fires for this first load
     * and dismisses the dialog shown by loadWebPageWithToken.
     */
    public final void loadUrlIntoWebView(String url) {
        ((WebView) this.findViewCached(ViewIds.web_pageview)).getSettings().setJavaScriptEnabled(true);
        ((WebView) this.findViewCached(ViewIds.web_pageview)).getSettings().setUseWideViewPort(true);
        ((WebView) this.findViewCached(ViewIds.web_pageview)).getSettings().setLoadWithOverviewMode(true);
        ((WebView) this.findViewCached(ViewIds.web_pageview)).getSettings().setDomStorageEnabled(true);
        ((WebView) this.findViewCached(ViewIds.web_pageview)).getSettings().setCacheMode(2);
        ((WebView) this.findViewCached(ViewIds.web_pageview)).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Dialog dialog = LoyaltyActivity.getProgressDialog(LoyaltyActivity.this);
                if (dialog != null) {
                    dialog.dismiss();
                }

                // Runs after every finished page; the true argument clears disk files as well as
                // the in-memory cache.
                WebView webView = (WebView) LoyaltyActivity.this.findViewCached(ViewIds.web_pageview);
                if (webView != null) {
                    webView.clearCache(true);
                }

                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView. A
                // null url or view loads nothing but is still reported as handled.
                if (url != null && view != null) {
                    view.loadUrl(url);
                }

                return true;
            }
        });
        WebView webView = (WebView) this.findViewCached(ViewIds.web_pageview);
        if (webView != null) {
            webView.loadUrl(url);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After onBackPressed has started NavigationActivity, the call still falls through to
        // super's handling.
        if (item.getItemId() == android.R.id.home) {
            Dialog dialog = this.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public final void loadWebPageWithToken() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Dialog dialog = this.progressDialog;
            if (dialog != null) {
                dialog.show();
            }

            String baseUrl;
            // Both arguments are literals and "prod3pv" contains no "aws", so the check is false
            // and baseUrl is webUrl.
            if (StringsKt.contains("prod3pv", "aws", false)) {
                baseUrl = this.devUrl;
            } else {
                baseUrl = this.webUrl;
            }

            // Example: with token T and version V the address is webUrl followed by
            // "T/V/com.peldera.pvleadmanagement".
            String url = new StringBuilder().append(baseUrl).append(AppDatabase.provider.getInstance().getToken().getACCESS_TOKEN()).append('/')
                    .append(ApiConfig.INSTANCE.getVersion()).append("/com.peldera.pvleadmanagement").toString();
            // Only the base URL is logged, so the token is not written to the log.
            AppLogger.instance.log("web-url: " + baseUrl);
            this.loadUrlIntoWebView(url);
        } else {
            // Without a network, nothing is loaded and the dialog stays hidden.
            AppUtils.instance.showToast(this, this.getString(R.string.action_check_network));
        }

    }

    /**
     * Calls findViewById once per id and serves later calls from the views map. A missing id is
     * not cached, so it is looked up again on the next call and null is returned.
     */
    public View findViewCached(int id) {
        Map cache = this.views;
        View view = (View) cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    /**
     * Static accessor used by the WebViewClient in loadUrlIntoWebView to reach the dialog.
     */
    public static final ProgressDialog getProgressDialog(LoyaltyActivity activity) {
        return activity.progressDialog;
    }
}
