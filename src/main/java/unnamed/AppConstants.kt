package unnamed

/**
 * Keys of the app's preferences and intent extras, and the position type of a showroom hostess.
 * Names that the screens use for the same flag hold the same key.
 */
object AppConstants {
    @JvmField
    val instance: AppConstants = this

    private const val MPIN = "mpin"
    // The session flag (sessionKey) that a screen's start asks the PIN for, which the PIN screen
    // clears when the PIN matches; not "islogout", which the PIN screen reads to offer the PIN.
    private const val LOGOUT = "session_active"
    private const val SESSION_EXPIRED = "session_expired"
    private const val LOGIN_FLAG = "login_flag"
    private const val PIN_FLAG_KEY = "pin_flag"
    private const val PAUSED = "app_paused"
    private const val PIN_REQUIRED = "pin_required"
    private const val RESTARTED = "app_restarted"
    private const val HOSTESS = "SHOWROOM_HOSTESS"

    val mpinKey = MPIN
    val mpinExtra = MPIN
    fun mPinKey() = MPIN
    fun keyPin() = MPIN

    val logoutKey = LOGOUT
    val LOGOUT_PREF_KEY = LOGOUT
    fun keyLogout() = LOGOUT

    fun loginStatusKey() = SESSION_EXPIRED
    fun sessionExpiredKey() = SESSION_EXPIRED

    val loginFlagKey = LOGIN_FLAG
    val LoggedInKey = LOGIN_FLAG

    val PinFlagKey = PIN_FLAG_KEY
    val mpinFlagKey = PIN_FLAG_KEY
    fun pinFlagKey() = PIN_FLAG_KEY

    val pausedKey = PAUSED
    val appPausedKey = PAUSED
    val paused = PAUSED
    fun pauseFlagKey() = PAUSED

    val pinRequiredKey = PIN_REQUIRED
    val pinKey = PIN_REQUIRED

    val restartKey = RESTARTED
    val restarted = RESTARTED
    val startKey = "app_started"
    val firstRunKey = "first_run"
    val IsResumeKey = "is_resume"

    val sessionKey = "session_active"
    val leftScreen = "left_screen"
    fun activityFlagKey() = "activity_flag"
    val aboutUsKey = "about_us_open"
    val openPageKey = "page_open"
    val IsBackKey = "is_back"
    val pdfPausedKey = "pdf_paused"
    val pdfStoppedKey = "pdf_stopped"
    val pdfViewedKey = "pdf_viewed"
    val DeviceActivatedKey = "device_activated"
    // The flag onLoginComplete sets just before reading it (as EnterPinActivity.completeLogin does
    // before loginFlag): a login goes to MPIN setup unless the user's stored MPIN is found.
    val ChangeUserKey = "islogout"
    val USER_ID_EXTRA_KEY = "user_id"
    fun tokenKey() = "token"

    val showroomHostessType = HOSTESS
    val showroomHostessPositionType = HOSTESS
    val hostessPostnType = HOSTESS
    val shPostnType = HOSTESS
    fun showroomHostessPositionType() = HOSTESS

    /** Walk-in matrix rows: a sales executive is the primary position, anyone else secondary. */
    val primaryPositionType = "DSE"
    val primaryLabel = "DSE"
    val secondaryLabel = "TL"
}
