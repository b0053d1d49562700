package unnamed

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.widget.Toast
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsStatusCodes

/**
 * context must be an Activity once GPS is off, because it is cast for the settings check.
 */
class LocationSettingsHelper(private val context: Context) {

    private val settingsClient: qk3 = v22.b(context)
    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val locationRequest: LocationRequest = LocationRequest.create()

    init {
        locationRequest.k(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.i(10000)
        locationRequest.e(2000)
    }

    private val settingsRequest: w22

    init {
        val builder: w22.a = w22.a()
            .a(locationRequest)
        settingsRequest = builder.b()
        builder.c(true)
    }

    fun checkLocationSettings(callback: ResultCallback?) {
        // With GPS already on, success is reported without querying settingsClient.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            callback?.onResult(true)
        } else {
            settingsClient.o(settingsRequest)
                .h(context as Activity) { response -> onSettingsSuccess(callback, response) }
                .e(context as Activity) { exception -> onSettingsFailure(this, exception) }
        }
    }

    companion object {
        private fun onSettingsSuccess(callback: ResultCallback?, response: x22?) {
            callback?.onResult(true)
        }

        private fun onSettingsFailure(helper: LocationSettingsHelper, e: Exception) {
            // The failure must be an nh, or this cast throws. Status codes other than the two
            // below are ignored, and the callback is not called on failure.
            val statusCode = (e as nh).b()
            when (statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        (e as j73).c(helper.context as Activity, 121)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        AppLogger.logDebug("ContentValues" + "PendingIntent unable to execute request.")
                    }
                }

                // This cannot be resolved in-app, so the user is told to use Settings.
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    AppLogger.logDebug(
                        "ContentValues" + "Location settings are inadequate, and cannot be " +
                                "fixed here. Fix in Settings."
                    )
                    Toast.makeText(
                        helper.context,
                        "Location settings are inadequate, and cannot be " +
                                "fixed here. Fix in Settings.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * The shown code only ever passes true.
     */
    interface ResultCallback {
        fun onResult(isSuccess: Boolean)
    }

}
