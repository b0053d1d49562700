/*
 * Formats, parses and rewrites date text through a SimpleDateFormat built for each call from the
 * given pattern. Every three-argument text method ends in convert, which parses with the first
 * pattern, formats with the second and gives "" for null or unreadable text. The Date-based
 * methods let a ParseException reach the caller instead.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date text in the patterns the screens and the backend use. A text that does not match its
 * pattern converts to "".
 */
object DateFormatter {
    @JvmField
    val instance: DateFormatter = this

    /**
     * A new formatter on each call, because one SimpleDateFormat instance must not be shared
     * between threads. Locale.ENGLISH keeps month and day names in English whatever the device
     * language is.
     */
    private fun formatter(pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH)

    @JvmStatic
    fun format(pattern: String, date: Date): String = formatter(pattern).format(date)

    @JvmStatic
    fun formatDate(pattern: String, date: Date): String = format(pattern, date)

    @JvmStatic
    fun parse(pattern: String, value: String?) = formatter(pattern).parse(value)

    @JvmStatic
    fun parseDate(pattern: String, value: String?) = parse(pattern, value)

    /** The date with only what [fromPattern] keeps of it, read back with [toPattern]. */
    @JvmStatic
    fun convertDate(fromPattern: String, toPattern: String, date: Date) =
        formatter(toPattern).parse(format(fromPattern, date))

    /**
     * Formats with fromPattern and reads back with toPattern. For example, "dd-MM-yyyy" for both
     * drops the time of day, giving that day at midnight in the default zone. A toPattern that
     * cannot read the formatted text throws.
     */
    @JvmStatic
    fun formatToDate(fromPattern: String, toPattern: String, date: Date) =
        convertDate(fromPattern, toPattern, date)

    /** Text in [fromPattern] rewritten in [toPattern]. */
    @JvmStatic
    fun convert(fromPattern: String, toPattern: String, value: String?): String {
        return try {
            // A null value returns "" before any parsing. parse throws rather than returning null,
            // so the catch handles every bad text. Text that matches and then carries on still
            // converts, with the extra ignored.
            format(toPattern, formatter(fromPattern).parse(value ?: return "")!!)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The aliases below each call convert with the same arguments, so they share its "" result for
     * null or bad text.
     */
    @JvmStatic
    fun convertDate(fromPattern: String, toPattern: String, value: String?): String =
        convert(fromPattern, toPattern, value)

    @JvmStatic
    fun convertFormat(fromPattern: String, toPattern: String, value: String?): String =
        convert(fromPattern, toPattern, value)

    @JvmStatic
    fun reformat(fromPattern: String, toPattern: String, value: String?): String =
        convert(fromPattern, toPattern, value)

    @JvmStatic
    fun format(fromPattern: String, toPattern: String, value: String?): String =
        convert(fromPattern, toPattern, value)

    @JvmStatic
    fun formatDate(fromPattern: String, toPattern: String, value: String?): String =
        convert(fromPattern, toPattern, value)

    @JvmStatic
    fun convertDateTime(fromPattern: String, toPattern: String, value: String?): String =
        convert(fromPattern, toPattern, value)
}
