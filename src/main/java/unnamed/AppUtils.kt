/*
 * Groups UI and validation helpers in one singleton: form checks for email, mobile, PAN, password
 * and names, alert dialogs and toasts, date pickers that write the picked day into a TextView,
 * fragment transactions into R.id.container, keyboard hiding and a fade for progress views. The
 * only shared state is progressDialog, which showProgressDialog replaces and dismissProgressDialog
 * or hideProgress closes. Each date picker reads the current time when called and sets minDate
 * and/or maxDate on the dialog's DatePicker before show(). A private callback then formats the
 * chosen day as text.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.peldera.pvleadmanagement.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

object AppUtils {

    @JvmField
    val instance: AppUtils = this

    /**
     * hideProgress, showMessage and the two visibility calls below are thin aliases that forward
     * unchanged to dismissProgressDialog, showToast and animateVisibility.
     */
    fun hideProgress() = dismissProgressDialog()

    fun showMessage(context: Context?, message: String?) = showToast(context, message)

    fun setProgressVisibility(context: Context?, mProgressView: View, showProgress: Boolean) =
        animateVisibility(context, mProgressView, showProgress)

    fun toggleProgress(context: Context?, mProgressView: View, showProgress: Boolean) =
        animateVisibility(context, mProgressView, showProgress)

    /**
     * Holds only the most recently shown dialog. Showing again dismisses the previous one first,
     * so dismissProgressDialog always closes the one on screen.
     */
    var progressDialog: Dialog? = null

    /**
     * Builds a fresh dialog with FullScreenDialogTheme, a transparent window background and
     * back-button cancel turned off, so only dismissProgressDialog or hideProgress closes it.
     */
    fun showProgressDialog(context: Context) {
        progressDialog?.dismiss()
        progressDialog = Dialog(context, R.style.FullScreenDialogTheme)
        progressDialog?.let {
            // requestWindowFeature has to run before setContentView below, because Android rejects
            // feature requests once content is set.
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        progressDialog?.let {
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        progressDialog?.let {
            it.setContentView(R.layout.progress_dialog)
        }
        progressDialog?.let {
            it.setCancelable(false)
        }
        // Tinting the spinner is optional: any exception here is swallowed and the dialog is still
        // shown untinted.
        try {
            val progressBar = progressDialog?.let {
                it.findViewById<View>(R.id.progressBar) as? ProgressBar
            }
            progressBar?.let {
                it.indeterminateDrawable.setColorFilter(context.getColorCompat(R.color.progressbar_color), PorterDuff.Mode.SRC_IN)
            }
        } catch (e: Exception) {

        }
        progressDialog?.show()
    }

    /**
     * progressDialog stays set after dismissing, so a second call just dismisses the same dialog
     * again.
     */
    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * matches() requires the whole string to fit EMAIL_PATTERN, so any trailing text after the
     * domain makes it fail.
     */
    fun isValidEmail(email: String): Boolean {
        val matcher = EMAIL_PATTERN.matcher(email)
        return matcher.matches()
    }


    /*
     * Check if its valid characters for an email address
     *
     * Rejects addresses containing "_@" or "@_"
     *
     * */
    fun isValidEmailFormat(email: String): Boolean {

        // Underscore next to the @ is rejected up front, because the regex's local-part class
        // would otherwise accept an underscore right before the @.
        if (email.contains("_@", true) or email.contains("@_", true)) {
            return false
        }
        val emailRegex = "^[_A-Za-z0-9\\+\\_@+]+(\\.[A-Za-z0-9]{1,256}+)*@[A-Za-z]+(\\.[A-Za-z]+)*(\\.[A-Za-z]{2,})$"

        val retMatches = Pattern.compile(emailRegex)
        return retMatches.matcher(email).matches()
    }

    /**
     * Returns true as soon as a character differs from the first one, and false when all
     * characters are equal. So 9999999999 gives false and 9876543210 gives true. mobile must be
     * non-empty, since mobile[0] throws otherwise.
     */
    fun isRepeatedDigits(mobile: String): Boolean {
        val length = mobile.length
        var charAt = mobile[0]
        for (i in 1 until length) {
            if (mobile[i] != charAt) {
                return true
            }
            charAt = mobile[i]
        }
        return false
    }

    /**
     * Counts characters only, so any 10-character string passes whether or not it holds digits.
     */
    fun isValidMobileLength(mobile: String): Boolean {
        return mobile.length == 10
    }


    /**
     * A null string counts as numeric. Otherwise the check allows an optional leading minus,
     * digits and an optional fractional part, so -12.5 passes while 1e3 and .5 fail.
     */
    fun isNumeric(s: String?): Boolean {
        s?.let {
            return Regex("-?\\d+(\\.\\d+)?").matches(it)
        } ?: return true
    }

    /**
     * Looks only at the first character. 6 to 9 return true and 0 to 5 return false. A non-digit
     * lands in the catch, which returns false. An empty string throws from mobile[0], and that
     * exception is not caught.
     */
    fun isInvalidMobilePrefix(mobile: String): Boolean {

        var prefixPresent = false
        var mobileNum: Int
        try {
            val c = mobile[0]
            mobileNum = Integer.parseInt(c.toString())
            prefixPresent = mobileNum >= 0 && mobileNum < 6
            // if prefix(mobileNum) is a digit between(0-5), return is inverted
            return !prefixPresent
        } catch (er: NumberFormatException) {
            return prefixPresent
        }
    }

    /**
     * Delegates to the platform's Patterns.PHONE regex, which also admits separators such as
     * spaces, dashes and a leading plus.
     */
    fun isValidPhone(mobile: String): Boolean {

        return Patterns.PHONE.matcher(mobile).matches()
    }

    /**
     * Whole-string match of five letters, four digits and one letter in either case, for example
     * ABCDE1234F; any other length fails.
     */
    fun isValidPan(pancard: String): Boolean {
        return Regex("([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}").matches(
            pancard
        )
    }

    /**
     * A null target counts as valid and shows no toast. The regex needs a letter first with the
     * other case somewhere after it, plus a digit and a special character, and at least eight
     * characters in all: Abcdef1@ passes. A failure also shows the passwordvalidmsg toast.
     */
    fun isValidPassword(target: String?, mContext: Context): Boolean {
        val valid = target?.let {
            Regex("^([a-z](?=.*[A-Z])|[A-Z](?=.*[a-z]))(?=.*[0-9])(?=.*[@\$#!%*?&])[a-zA-Z0-9@\$!%*?&]{7,}$")
                .matches(it)
        } ?: true
        if (!valid) {
            showToast(mContext, mContext.getString(R.string.passwordvalidmsg))
        }
        return valid
    }

    /**
     * Reads a boolean resource, so the answer comes from whichever resource qualifier folder
     * matches the device configuration.
     */
    fun isTablet(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.isTablet)
    }

    /**
     * Computes the physical diagonal from pixel size and dpi per axis. For example, 1200x1920
     * pixels at 240 dpi gives 5 by 8 inches and a diagonal near 9.4, so the result is true.
     * Anything under 7.3 inches gives false.
     */
    fun isTabletScreen(activity: Activity): Boolean {

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val yInches = displayMetrics.heightPixels / displayMetrics.ydpi
        val xInches = displayMetrics.widthPixels / displayMetrics.xdpi
        val diagonalInches = Math.sqrt((xInches * xInches + yInches * yInches).toDouble())
        return diagonalInches >= 7.3
    }

    // Accepts letters, spaces and the characters / . ' - , or any text that contains a digit
    fun isValidName(name: String): Boolean {
        // Because && binds tighter than ||, the first conjunction cannot change the result, which
        // reduces to the two later alternatives.
        return name.run {
            Regex("^[\\p{L} /.'-]+\$")
                .matches(this)
                    &&
                    Regex(".*[0-9].*")
                        .matches(this)
                    || Regex("^[\\p{L} /.'-]+$").matches(this)
                    || Regex(".*[0-9].*")
                        .matches(this)
        }
    }

    /**
     * Uses the same letter class as isValidName without the digit alternative. \p{L} takes letters
     * from any script, and an empty string fails because of the +.
     */
    fun isValidAlphabeticName(name: String): Boolean {
        return name.run {
            Regex("^[\\p{L} /.'-]+\$")
                .matches(this)
        }
    }

    /**
     * add keeps any fragment already in R.id.container and stacks the new one on top, with the
     * back-stack entry named after the fragment's simple class name. commit() schedules the
     * transaction rather than running it at once.
     */
    fun addFragment(
        supportFragmentManager: FragmentManager,
        fragment: Fragment,
        addToBackStack: Boolean
    ) {
        supportFragmentManager
            .beginTransaction().add(R.id.container, fragment).also {
                if (addToBackStack) {
                    it.addToBackStack(
                        fragment.javaClass.simpleName
                    )
                }
            }
            .commit()
    }

    /**
     * The pattern takes a local part of 1 to 256 characters from a class that includes letters,
     * digits, + and ., then @. After that comes a domain label that starts with a letter and has
     * at most 65 letters, then one or more dot labels of 1 to 26 letters each.
     */
    private val EMAIL_PATTERN: Pattern = Pattern.compile(
        "[a-zA-Z0-9\\+\\" +
                ".{1}+]{1,256}\\@[a-zA-Z][a-zA-Z]{0,64}(\\.[a-zA-Z][a-zA-Z]{0,25})+"
    )

    /**
     * The OK handler is a no-op; the dialog closes through the standard button dismissal, and
     * setCancelable(false) makes OK the only way out.
     */
    fun showAlertMessage(context: Context, msg: String) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage(msg)
        builder.setPositiveButton(context.getString(R.string.ok)) { dialog, which ->
            onNoOpClick(
                dialog, which
            )
        }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * A null context or a null or empty message skips the toast silently. Any exception from
     * CustomToast is swallowed, so callers never see a failure.
     */
    fun showToast(context: Context?, message: String?) {
        try {
            if (context != null && message != null && message.isNotEmpty()) {
                CustomToast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        } catch (exception: Exception) {

        }

    }


    /**
     * Pressing OK passes shareText to IntentUtils.share with the same context. Back and outside
     * taps cannot close the dialog, so it only closes through that path.
     */
    fun showOkAlert(context: Context, message: String?, shareText: String?) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage(message)
        builder.setPositiveButton(context.getString(R.string.ok)) { dialog, which ->
            onShareClick(
                context, shareText, dialog, which
            )
        }
        builder.setCancelable(false)
        builder.show()
    }

    private fun onShareClick(
        context: Context,
        shareText: String?,
        dialog: DialogInterface,
        which: Int
    ) {

        IntentUtils.share(context, shareText)
    }

    private fun onNoOpClick(dialog: DialogInterface?, pos: Int) {
        // do nothing
    }

    /**
     * Year, month and day are read before cal is moved back, so the picker opens on today while
     * maxDate becomes 18 years ago and minDate 90 years ago. A null activity shows nothing.
     */
    fun showDobPicker(textView: TextView, mActivity: Activity?) {


        val cal = Calendar.getInstance()
        val startYear = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]
        cal.add(Calendar.YEAR, -18)
        val calMin = Calendar.getInstance()
        calMin.add(Calendar.YEAR, -90)

        val datePickerDialog: DatePickerDialog? = mActivity?.let {
            DatePickerDialog(it, R.style.DialogTheme, { view, year, monthOfYear, dayOfMonth ->
                updateMonthYearText(
                    textView,
                    view,
                    year,
                    monthOfYear,
                    dayOfMonth
                )
            }, startYear, month, day)
        }

        val datePicker =
            datePickerDialog?.let { date ->
                date.datePicker
            }

        datePicker?.maxDate = cal.timeInMillis

        datePicker?.minDate = calMin.timeInMillis

        datePickerDialog?.show()
    }

    private fun updateMonthYearText(
        leadAddDob: TextView,
        view: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {


        // monthOfYear is zero-based, so 1 is added and only the month is zero-padded: monthOfYear
        // 2 with dayOfMonth 5 writes 5/03/ followed by the year.
        if (monthOfYear + 1 in 1..9) {
            leadAddDob.text = "$dayOfMonth/0${monthOfYear + 1}/$year"
        } else if (monthOfYear + 1 in 10..12) {
            leadAddDob.text = "$dayOfMonth/${monthOfYear + 1}/$year"
        }
    }


    /**
     * minDate is 180 days before now and maxDate is now, and the dialog is created with today's
     * date.
     */
    fun showRestrictedDatePicker(textView: TextView, mActivity: Activity?) {
        val c = Calendar.getInstance()

        c.add(Calendar.DAY_OF_YEAR, -180)

        // The day 180 days back is written as dd/MM/yyyy text, logged, and parsed back with the
        // same pattern into calMin.
        val date = c.time
        val sdf = DateFormatter.format("dd/MM/yyyy", date)
        AppLogger.logDebug("Restricted Date is : $sdf")

        val restrictedDate = DateFormatter.parse("dd/MM/yyyy", sdf)
        val calMin = Calendar.getInstance()
        calMin.time = restrictedDate

        val cal = Calendar.getInstance()



        val startYear = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]
        cal.add(Calendar.DAY_OF_MONTH, 0)

        val datePickerDialog: DatePickerDialog? = mActivity?.let {
            DatePickerDialog(it, R.style.DialogTheme, { view, year, monthOfYear, dayOfMonth ->
                updateRestrictedMonthYearText(

                    textView,
                    view,
                    year,
                    monthOfYear,
                    dayOfMonth
                )
            }, startYear, month, day)
        }
        val datePicker = datePickerDialog?.let { date ->
            date.datePicker
        }
        datePicker?.maxDate = cal.timeInMillis
        datePicker?.minDate = calMin.timeInMillis
        datePickerDialog?.show()
    }

    private fun updateRestrictedMonthYearText(
        refundDate: TextView,
        view: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // Writes the same day/month/year text as the birth-date callback, padding only the month.
        if (monthOfYear + 1 in 1..9) {
            refundDate.text = "$dayOfMonth/0${monthOfYear + 1}/$year"
        } else if (monthOfYear + 1 in 10..12) {
            refundDate.text = "$dayOfMonth/${monthOfYear + 1}/$year"

        }

    }


    /**
     * Only minDate is set, to this moment plus one day, so today and earlier are disabled and
     * there is no upper limit. Unlike the other pickers, the result is written as MM/dd/yyyy.
     */
    fun showDatePicker(textView: TextView, it: Context) {


        val calendar = Calendar.getInstance()
        val calMin = Calendar.getInstance()
        calMin.add(Calendar.DATE, 1)
        var selectedDate = Date()

        val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)


        val datePickerDialog: DatePickerDialog = DatePickerDialog(
            it,
            R.style.DialogTheme,

            { view, year, monthOfYear, dayOfMonth ->
                calMin.set(year, monthOfYear, dayOfMonth)
                // The text is built unpadded and round-tripped through sdf, which pads it:
                // monthOfYear 2 and dayOfMonth 5 give 3/5/ plus year, formatted as 03/05/ plus
                // year. calMin is overwritten here after minDate was already applied.
                val dateInString = "${monthOfYear + 1}/${dayOfMonth}/${year}"
                selectedDate = sdf.parse(dateInString)
                AppLogger.logInfo("in sel date $dateInString")
                textView.text = sdf.format(selectedDate)
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        )
        val datePicker = datePickerDialog.datePicker

        datePicker.minDate = calMin.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Visibility is set at once, then alpha animates to 1 or 0 over config_shortAnimTime, and the
     * listener sets the same visibility again when the animation ends. A null context leaves the
     * view unchanged.
     */
    fun animateVisibility(context: Context?, mProgressView: View, showProgress: Boolean) {
        if (context != null) {
            val shortAnimTime = context.resources.getInteger(android.R.integer.config_shortAnimTime)
                .toLong()

            mProgressView.visibility = if (showProgress) View.VISIBLE else View.GONE
            mProgressView.animate().setDuration(shortAnimTime)
                .alpha((if (showProgress) 1 else 0).toFloat())
                .setListener(VisibilityAnimatorListener(mProgressView, showProgress))
        }

    }

    /**
     * Holds the view and the target state so the final visibility is applied once the animator
     * reports its end.
     */
    class VisibilityAnimatorListener(
        private val view: View,
        private val visible: Boolean
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view?.let {
                it.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }


    /**
     * The button color is set after show(), because AlertDialog creates its buttons only when
     * shown and getButton returns null before that. The negative button with a null listener just
     * closes the dialog.
     */
    fun showSuccessAlert(title: String, context: Context, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setMessage(message)
        builder.setNegativeButton(context.getString(R.string.alert_ok), null)
        val alert = builder.create()
        alert.show()
        alert.getButton(DialogInterface.BUTTON_NEGATIVE)
        alert.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(context.getColorCompat(R.color.colorPrimary))
    }

    /**
     * fromDate must be dd/MM/yyyy text; it becomes minDate, maxDate is now and the dialog starts
     * on today. Nothing happens when the activity is null.
     */
    fun showDatePickerFrom(
        textView: TextView,
        mActivity: Activity?,
        fromDate: String
    ) {

        if (mActivity != null) {

            val sdf = DateFormatter.parse("dd/MM/yyyy", fromDate)

            val dateFrom = Calendar.getInstance()
            dateFrom.time = sdf

            val cal = Calendar.getInstance()

            val startYear = cal[Calendar.YEAR]
            val month = cal[Calendar.MONTH]
            val day = cal[Calendar.DAY_OF_MONTH]
            cal.add(Calendar.DAY_OF_MONTH, 0)

            val cal2 = Calendar.getInstance()
            cal2.add(Calendar.YEAR, -90)

            val datePickerDialog = DatePickerDialog(
                mActivity,
                R.style.DialogTheme,
                { view, year, monthOfYear, dayOfMonth ->
                    updateFromDateMonthYearText(
                        textView,
                        view,
                        year,
                        monthOfYear,
                        dayOfMonth
                    )
                },
                startYear,
                month,
                day
            )

            val datePicker = datePickerDialog.datePicker

            datePicker.maxDate = cal.timeInMillis

            datePicker.minDate = dateFrom.timeInMillis

            datePickerDialog.show()

        }

    }


    private fun updateFromDateMonthYearText(
        reqDate: TextView,
        view: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        if (monthOfYear + 1 in 1..9) {
            // dd/MM/yyyy format
            reqDate.text = "$dayOfMonth/0${monthOfYear + 1}/$year"
        } else if (monthOfYear + 1 in 10..12) {
            reqDate.text = "$dayOfMonth/${monthOfYear + 1}/$year"
        }
    }

    /**
     * Removes every +91 and every space anywhere in the string, then one leading 0: +91 098765
     * 43210 becomes 09876543210 and then 9876543210. A null input, or a string that is empty after
     * stripping, throws at the !! or at get(0).
     */
    fun normalizeMobile(s: String?): String? {

        var mobile = s?.replace("+91","")?.replace(" ","")
        val char = mobile?.get(0)!!
        AppLogger.logInfo("char:" + char.compareTo('0'))

        // ignoreCase only matters for letters, so this is a plain leading-zero check, and only one
        // zero is removed, so a 00 prefix keeps one zero.
        if (char.equals('0', true)) {
            mobile = mobile?.replaceRange(0, 1, "")
        }
        AppLogger.logInfo("mobile no $mobile")
        return mobile
    }


    /*
    * Save log text to a file
    * */

    fun writeLog(logString: String) {
        try {
            AppLogger.logDebug("logString : $logString")

            // logFile names the pv_lead directory under the files/logs path built from
            // AppConfig.packageName(); mkdirs creates it and any missing parents.
            val logFile = File("data/data/${AppConfig.packageName()}/files/logs/", "pv_lead")
            if (!logFile.exists()) {
                logFile.mkdirs()
            }
            val file = File(logFile, "myLeadsLogs.txt")
            if (!file.exists()) {
                file.createNewFile()
            }
            // FileOutputStream without the append flag truncates the file, so each call leaves
            // only the latest logString; IOExceptions are dropped.
            val fOut = FileOutputStream(file)
            val out = OutputStreamWriter(fOut)
            out.write(logString)
            out.flush()
            out.close()
        } catch (e: IOException) {
        }
    }


    /**
     * replace removes whatever fragments sit in R.id.container before adding this one; with
     * addToBackStack, pressing back restores them.
     */
    fun replaceFragment(
        supportFragmentManager: FragmentManager,
        fragment: Fragment,
        addToBackStack: Boolean
    ) {
        val trans = supportFragmentManager.beginTransaction()

        trans.replace(R.id.container, fragment)

        if (addToBackStack) {
            trans.addToBackStack(fragment.javaClass.simpleName)
        }
        trans.commit()

    }

    fun findFragmentById(fragmentManager: FragmentManager, id: Int): Fragment? {
        return fragmentManager.findFragmentById(id)
    }

    fun hideKeyboard(mActivity: Activity?) {
        mActivity?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = it.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(it)
            }
            // Flag 0 asks to hide the keyboard however it was shown; a null activity skips the
            // whole call.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

    }

    /**
     * Acts only when the dialog has a focused view, and then activity must be non-null or !!
     * throws. HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
     */
    fun hideKeyboardForDialog(dialog: Dialog?, activity: Activity?) {
        if (dialog?.currentFocus != null) {
            val imm = activity!!.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(
                dialog.currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

}
