/*
 * Checks that device location is on before a caller goes ahead, using the Google Play services
 * settings client. checkLocationSettings answers true at once when the GPS provider is on.
 * Otherwise it sends a prebuilt high-accuracy settings request and calls back with true on
 * success. On failure the companion handler starts the system resolution prompt with request code
 * 121 or shows a toast, and the callback is not called. The context passed in must be an Activity
 * for the listeners and the resolution to work.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.location.LocationSettingsStatusCodes

class LocationSettingsHelper(private val context: Context) {

    private val settingsClient: SettingsClient = com.google.android.gms.location.LocationServices.getSettingsClient(context)
    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * High accuracy with a 10000 ms interval and a 2000 ms fastest interval; the request only
     * feeds the settings check, and no location updates are requested here.
     */
    private val locationRequest: LocationRequest = LocationRequest.create()

    init {
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(10000)
        locationRequest.setFastestInterval(2000)
    }

    private val settingsRequest: LocationSettingsRequest

    init {
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        // The settings request is built once in the constructor and reused on every check.
        settingsRequest = builder.build()
        builder.setAlwaysShow(true)
    }

    /**
     * The listeners are tied to the Activity, so they are dropped if it stops before the task
     * finishes.
     */
    fun checkLocationSettings(callback: ResultCallback?) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            callback?.onResult(true)
        } else {
            settingsClient.checkLocationSettings(settingsRequest)
                .addOnSuccessListener(context as Activity) { response -> onSettingsSuccess(callback, response) }
                .addOnFailureListener(context as Activity) { exception -> onSettingsFailure(this, exception) }
        }
    }

    companion object {
        private fun onSettingsSuccess(callback: ResultCallback?, response: LocationSettingsResponse?) {
            callback?.onResult(true)
        }

        private fun onSettingsFailure(helper: LocationSettingsHelper, e: Exception) {
            // The failure must be an ApiException, or this cast throws. Status codes other than the two
            // below are ignored, and the callback is not called on failure.
            val statusCode = (e as ApiException).statusCode
            when (statusCode) {
                // startResolutionForResult shows the system prompt, and the user's answer reaches
                // the activity's onActivityResult with request code 121.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        (e as ResolvableApiException).startResolutionForResult(helper.context as Activity, 121)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        AppLogger.logDebug("ContentValues" + "PendingIntent unable to execute request.")
                    }
                }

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
     * Declared as fun interface so Kotlin callers can pass a lambda.
     */
    fun interface ResultCallback {
        fun onResult(isSuccess: Boolean)
    }

}
