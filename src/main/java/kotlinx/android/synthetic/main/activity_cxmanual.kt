// Stands in for the kotlin-android-extensions plugin: the views of layout activity_cxmanual, looked up by id.
package kotlinx.android.synthetic.main.activity_cxmanual

import android.app.Activity
import android.webkit.WebView
import com.peldera.pvleadmanagement.customeview.CenteredToolbar
import com.peldera.pvleadmanagement.R

val Activity.cxToolbar: CenteredToolbar get() = findViewById<CenteredToolbar>(R.id.cxToolbar)!!
val Activity.webView: WebView get() = findViewById<WebView>(R.id.webView)!!
