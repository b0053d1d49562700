package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Locale

/** Calls and mails from the opportunity screens, and the dates they show. */
object CallHelper {
    private val SERVER_PATTERNS = arrayOf(
        "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
    )

    @JvmStatic
    fun call(context: Context?, number: String?) = IntentUtils.callNumber(context, number)

    @JvmStatic
    fun dial(context: Context?, number: String?) = IntentUtils.dialNumber(context, number)

    /** A date as the server writes it, in [pattern]; "" when it reads as none of those forms. */
    @JvmStatic
    fun formatDate(date: String?, pattern: String): String {
        date ?: return ""
        for (serverPattern in SERVER_PATTERNS) {
            try {
                val parsed = SimpleDateFormat(serverPattern, Locale.ENGLISH).parse(date) ?: continue
                return SimpleDateFormat(pattern, Locale.ENGLISH).format(parsed)
            } catch (e: Exception) {
            }
        }
        return ""
    }

    @JvmStatic
    fun formatDateTime(date: String?, pattern: String): String = formatDate(date, pattern)

    /** Mails the file at [uri] to [to]. */
    @JvmStatic
    fun shareFile(context: Context?, to: String?, subject: String?, body: String?, uri: Uri?) {
        context ?: return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to ?: ""))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
