/*
 * Builds platform intents to dial, call, text, mail, share text or view a URI, and launches each
 * one through start, which returns silently on a null context. Null numbers, addresses and URLs
 * become empty strings before the URI is built. The aliases only forward to dialNumber,
 * callNumber, openWhatsapp or share, so editing those four changes every alias.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Hands a number, address or text to the phone's dialer, mail, SMS, WhatsApp or browser. */
object IntentUtils {
    @JvmField
    val instance: IntentUtils = this

    private fun start(context: Context?, intent: Intent) {
        context ?: return
        // An application or service context needs FLAG_ACTIVITY_NEW_TASK or startActivity throws,
        // while an Activity launches into its own task.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // If no app handles the intent, the ActivityNotFoundException from startActivity reaches
        // the caller.
        context.startActivity(intent)
    }

    /** Opens the dialer with the number filled in. */
    @JvmStatic
    fun dialNumber(context: Context?, number: String?) {
        // Number "12345" gives tel:12345, and null gives a bare tel:, so the dialer opens with
        // nothing filled in.
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (number ?: ""))))
    }

    @JvmStatic
    fun dial(context: Context?, number: String?) = dialNumber(context, number)

    @JvmStatic
    fun openDialer(context: Context?, number: String?) = dialNumber(context, number)

    @JvmStatic
    fun dialForwardedNumber(context: Context?, number: String?) = dialNumber(context, number)

    /** Opens the dialer with the call-tracking number that records the call. */
    @JvmStatic
    fun openRecording(context: Context?, number: String?) = dialNumber(context, number)

    /** Calls the number. */
    @JvmStatic
    fun callNumber(context: Context?, number: String?) {
        // ACTION_CALL places the call directly, and the platform refuses it unless the app holds
        // the CALL_PHONE permission.
        start(context, Intent(Intent.ACTION_CALL, Uri.parse("tel:" + (number ?: ""))))
    }

    @JvmStatic
    fun makeCall(context: Context?, number: String?) = callNumber(context, number)

    @JvmStatic
    fun sendSms(context: Context?, number: String?, text: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (number ?: "")))
        intent.putExtra("sms_body", text)
        start(context, intent)
    }

    @JvmStatic
    fun sendEmail(context: Context?, to: String?, subject: String?, body: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // EXTRA_EMAIL takes a String array, so a null address becomes one empty entry.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to ?: ""))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        start(context, intent)
    }

    /** Shares the text through WhatsApp. */
    @JvmStatic
    fun openWhatsapp(context: Context?, text: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // Only that package may handle the intent, so other share targets are not offered.
        intent.setPackage("com.whatsapp")
        intent.putExtra(Intent.EXTRA_TEXT, text)
        start(context, intent)
    }

    @JvmStatic
    fun sendWhatsapp(context: Context?, text: String?) = openWhatsapp(context, text)

    @JvmStatic
    fun shareOnWhatsapp(context: Context?, text: String?) = openWhatsapp(context, text)

    /** Offers the text to any app that shares text. */
    @JvmStatic
    fun share(context: Context?, text: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // Start launches the chooser wrapper, so any NEW_TASK flag added there lands on the
        // chooser.
        start(context, Intent.createChooser(intent, null))
    }

    @JvmStatic
    fun shareText(context: Context?, text: String?) = share(context, text)

    @JvmStatic
    fun openUrl(context: Context?, url: String?) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url ?: "")))
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for the full list, and services match by fully qualified class name.
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
    }
}
