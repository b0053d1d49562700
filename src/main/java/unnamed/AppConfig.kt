package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.peldera.pvleadmanagement.BuildConfig
import com.peldera.restapicommunicator.models.ConfigData

/**
 * The app's settings for the API (host, app name, device), the signed-in user's token and
 * headers, the device's identity, permission helpers and the tab the redo screen shows.
 * AppConfig, AppConfig.INSTANCE and AppConfig.instance are this object.
 */
object AppConfig {
    const val BASE_URL = "https://service.example/"
    const val DOMAIN_NAME = "service.example"
    const val VERSION_NO = "1.1.0"
    private const val CONTACTS_REQUEST_CODE = 101

    @JvmField
    val instance: AppConfig = this

    /** The configuration App.onCreate hands to ApiConfig. */
    @JvmStatic
    fun getConfig(context: Context): ConfigData {
        val config = ConfigData()
        config.setBASE_URL(BASE_URL)
        config.setDOMAIN_NAME(DOMAIN_NAME)
        config.setAPP_NAME(context.packageName)
        config.setDEVICE_ID(getDeviceId(context))
        config.setIS_PHONE(!AppUtils.isTablet(context))
        config.setVERSION_NO(VERSION_NO)
        return config
    }

    // ---- the app ----

    @JvmStatic
    val packageName: String
        get() = BuildConfig.APPLICATION_ID

    @JvmStatic
    fun packageName(): String = BuildConfig.APPLICATION_ID

    @JvmStatic
    fun appPackageName(): String = BuildConfig.APPLICATION_ID

    @JvmStatic
    fun getApplicationId(): String = BuildConfig.APPLICATION_ID

    // ---- the device ----

    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getDeviceName(): String = Build.MODEL

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL

    @JvmStatic
    fun getEmployeeId(context: Context): String = AppDatabase.getInstance().getEmpId()

    // ---- the signed-in user's token ----

    /** The device's id, as the requests that take a context send it in device_id / deviceID. */
    @JvmStatic
    fun getUserToken(context: Context): String = getDeviceId(context)

    @JvmStatic
    fun getToken(context: Context): String = getDeviceId(context)

    /** The Authorization header value of the signed-in user: token type and access token. */
    @JvmStatic
    fun getAccessToken(): String {
        val token = AppDatabase.getInstance().getToken()
        return token.getTOKEN_TYPE() + " " + token.getACCESS_TOKEN()
    }

    @JvmStatic
    fun accessToken(): String = getAccessToken()

    @JvmStatic
    fun token(): String = getAccessToken()

    @JvmStatic
    fun getToken(): String = getAccessToken()

    @JvmStatic
    fun getAuthToken(): String = getAccessToken()

    @JvmStatic
    fun getTokenString(): String = getAccessToken()

    /** JSON content type and the signed-in user's Authorization header. */
    @JvmStatic
    fun getHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        headers["Authorization"] = getAccessToken()
        return headers
    }

    @JvmStatic
    fun getAuthHeaders(): HashMap<String, String> = getHeaders()

    // ---- permissions ----

    @JvmStatic
    fun hasPermission(context: Context?, permission: String): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Asks for the contacts permission that picking a number from the phone's contacts needs. */
    @JvmStatic
    fun requestPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_CONTACTS), CONTACTS_REQUEST_CODE)
    }

    /** Opens the app's page of the system settings, where a denied permission can be granted. */
    @JvmStatic
    fun openAppSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun showPermissionSettings(activity: Activity) = openAppSettings(activity)

    @JvmStatic
    fun handleLocationDenied(activity: Activity) = openAppSettings(activity)

    @JvmStatic
    fun showPermissionRationale(activity: Activity) = openAppSettings(activity)

    // ---- the redo screen's tab ----

    /** The tab the redo screen shows when it comes back; each screen it opens sets its own. */
    private var selectedTab: String? = null

    @JvmStatic
    fun getActiveTab(): String? = selectedTab

    @JvmStatic
    fun setActiveTab(tab: String?) {
        selectedTab = tab
    }

    @JvmStatic
    fun setSelectedTab(tab: String?) = setActiveTab(tab)

    @JvmStatic
    fun setRedoActiveTab(tab: String?) = setSelectedTab(tab)

    @JvmStatic
    fun setSelectedRedoTab(tab: String?) = setSelectedTab(tab)

    @JvmStatic
    fun setRedoTab(tab: String?) = setSelectedTab(tab)

    @JvmStatic
    fun showMessage(tab: String?) = setSelectedTab(tab)

    @JvmStatic
    fun trackScreen(tab: String?) = setSelectedTab(tab)

    // ---- the sales stages an opportunity search asks for ----

    // A search with no stage picked covers every stage the filter offers (R.array.sales_stage_list).
    private val OPEN_STAGES = arrayOf(
        "01 Open Enquiry", "02 Open Green Form", "02a Pink Form", "03 Open Yellow / Booked", "04 Vehicle Allotted",
        "05 Invoice Printed"
    )
    // The Booking (MTD) lists, GF and YF, from the green form on: the GF list shows each enquiry's
    // green form date, and BookingListAdapter lets the actionables of its 02 and 02a enquiries be
    // edited.
    private val BOOKING_STAGES = arrayOf("02 Open Green Form", "02a Pink Form", "03 Open Yellow / Booked", "04 Vehicle Allotted")
    private val RETAIL_STAGES = arrayOf("05 Invoice Printed", "06 Sale Closed")

    @JvmStatic
    fun getSearchSource(): Array<String> = OPEN_STAGES.copyOf()

    @JvmStatic
    fun getBookingFilter(): Array<String> = BOOKING_STAGES.copyOf()

    @JvmStatic
    fun getRetailFilter(): Array<String> = RETAIL_STAGES.copyOf()
}
