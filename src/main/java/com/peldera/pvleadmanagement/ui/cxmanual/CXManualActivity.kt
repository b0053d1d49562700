/*
 * Shows the manual as a web page. onCreate prepares a non-cancelable progress dialog and then
 * calls loadWebUrl, which builds the page address from the signed-in user's access token and
 * configures a WebView for it. The dialog is shown before loading and dismissed when a page
 * finishes, and every link followed stays inside the WebView. PDF downloads offered by the page
 * are handed to the system DownloadManager. Without a network only a toast is shown and nothing
 * loads.
 */
package com.peldera.pvleadmanagement.ui.cxmanual

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.peldera.pvleadmanagement.BuildConfig
import com.peldera.pvleadmanagement.R
import kotlinx.android.synthetic.main.activity_cxmanual.*
import unnamed.ApiConfig
import unnamed.AppDatabase
import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.BindingComponent
import unnamed.NetworkUtils

internal class CXManualActivity : BaseActivity() {
    private var progressDialog: ProgressDialog? = null

    override fun getRequestCode(): Int {
        return 31
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cxmanual
    }

    private val stateHolder: BindingComponent = BindingComponent()

    override fun getPresenter(): BindingComponent = stateHolder

    private val defaultUrl = "https://manual.example/checkurl.php/"

    private val awsUrl = "https://manual.example/checkurl.php/"

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebUrl() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            progressDialog?.show()
            // The base is chosen by whether the build flavor name contains "aws". The token, the
            // app version name and the application id are then appended as path segments: base +
            // token + "/" + version + "/" + id. No slash is added before the token because the
            // base already ends in one.
            val webUrl: String = if (BuildConfig.FLAVOR.contains("aws")) {
                "$awsUrl${AppDatabase.getInstance().getToken().ACCESS_TOKEN}/${ApiConfig.appVersionName()}/${BuildConfig.APPLICATION_ID}"
            } else {
                "$defaultUrl${AppDatabase.getInstance().getToken().ACCESS_TOKEN}/${ApiConfig.appVersionName()}/${BuildConfig.APPLICATION_ID}"
            }
            setupWebView(webUrl)
        } else {
            AppUtils.showToast(
                this,
                getString(R.string.action_check_network)
            )
        }
    }

    /**
     * Saves to the public Downloads folder under one fixed file name and shows a notification when
     * done; the URL is passed to DownloadManager as given.
     */
    private fun downloadPdf(url: String) {
        val request: DownloadManager.Request = DownloadManager.Request(Uri.parse(url))
            .setTitle("Downloading PDF")
            .setDescription("Downloading PDF from the WebView")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "downloaded_file.pdf"
            )
        val downloadManager: DownloadManager =
            getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(url: String) {
        webView.getSettings().setJavaScriptEnabled(true)
        webView.getSettings().setUseWideViewPort(true)
        webView.getSettings().setLoadWithOverviewMode(true)
        webView.getSettings().setDomStorageEnabled(true)
        // JavaScript and DOM storage are on, and with LOAD_NO_CACHE the page is always fetched
        // from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        webView.setWebViewClient(object : WebViewClient() {
            public override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && view != null) {

                    // Load the URL within the WebView
                    view.loadUrl(url)
                }

                // Return 'true' to indicate that the URL has been handled
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Hide progress dialog when page finishes loading
                progressDialog?.dismiss()
                // The cache is also wiped after each finished page, disk entries included.
                webView?.clearCache(true)
                super.onPageFinished(view, url)
            }
        })
        // Only downloads whose MIME type is exactly application/pdf are saved; any other download
        // is ignored.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (mimetype == "application/pdf") {
                downloadPdf(url)
            }
        }
        // Load the URL
        webView.loadUrl(url)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before loadWebUrl runs, because that call shows the dialog.
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.loading))
        }
        progressDialog?.setCancelable(false)

        setSupportActionBar(cxToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        loadWebUrl()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Dismissed first so the non-cancelable dialog is not left showing if the page
                // never finished loading.
                progressDialog?.dismiss()
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
