// Stand-in for play-services-location's LocationServices (21.0.1), which is served but can't reach
// Google Play services on this host, so its fused client never hands over a location. Here the
// fused client answers getLastLocation from the device's own LocationManager (the newest last fix of
// an enabled provider), as the fused provider does on a phone; its other calls, and every other
// entry point, are the library's own, built as the library builds them. FusedLocationApi serves the
// GoogleApiClient stand-in: requestLocationUpdates(client, request, listener) hands the listener that
// last fix and then each new fix of the enabled providers, on the main looper, while the client is
// connected; removeLocationUpdates(client, listener) stops it. No other of its calls is made here.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzbp;
import com.google.android.gms.internal.location.zzbv;
import com.google.android.gms.internal.location.zzbz;
import com.google.android.gms.internal.location.zzcc;
import com.google.android.gms.internal.location.zzce;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class LocationServices {
    @SuppressWarnings("unchecked")
    public static final Api<Api.ApiOptions.NoOptions> API = zzbp.zzb;
    public static final FusedLocationProviderApi FusedLocationApi = fusedOnDevice();
    public static final GeofencingApi GeofencingApi = new zzbv();
    public static final SettingsApi SettingsApi = new zzcc();

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return onDevice(activity, new zzbp(activity));
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return onDevice(context, new zzbp(context));
    }

    public static GeofencingClient getGeofencingClient(Activity activity) {
        return new zzbz(activity);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new zzbz(context);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new zzce(activity);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new zzce(context);
    }

    private static FusedLocationProviderClient onDevice(Context context, FusedLocationProviderClient library) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getLastLocation")) {
                        try {
                            // Any call named getLastLocation is answered here, so the
                            // LastLocationRequest overload's argument (such as its maximum age) is
                            // ignored, unlike the library, which honours it.
                            return Tasks.forResult(lastFix(manager));
                        } catch (SecurityException e) {
                            return Tasks.forException(e);
                        }
                    }
                    try {
                        return method.invoke(library, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    private static FusedLocationProviderApi fusedOnDevice() {
        Map<LocationListener, android.location.LocationListener> updates = new HashMap<>();
        return (FusedLocationProviderApi) Proxy.newProxyInstance(FusedLocationProviderApi.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderApi.class}, (proxy, method, args) -> {
                    boolean request = method.getName().equals("requestLocationUpdates") && args.length == 3;
                    // Any other FusedLocationApi call throws UnsupportedOperationException here,
                    // unlike the library, which serves them. This covers the PendingIntent and
                    // LocationCallback forms of requestLocationUpdates, flushLocations and
                    // getLastLocation(client).
                    if (!(request || method.getName().equals("removeLocationUpdates"))
                            || !(args[args.length - 1] instanceof LocationListener)) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    GoogleApiClient client = (GoogleApiClient) args[0];
                    LocationListener listener = (LocationListener) args[args.length - 1];
                    LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
                    android.location.LocationListener earlier = updates.remove(listener);
                    if (earlier != null) {
                        manager.removeUpdates(earlier);
                    }
                    if (request) {
                        if (!client.isConnected()) {
                            throw new IllegalStateException("GoogleApiClient is not connected yet.");
                        }
                        android.location.LocationListener onDevice = new android.location.LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                if (client.isConnected() && updates.get(listener) == this) {
                                    listener.onLocationChanged(location);
                                } else {
                                    manager.removeUpdates(this);
                                    updates.remove(listener, this);
                                }
                            }
                        };
                        // Only the request's interval is used, with no minimum distance, and every
                        // provider enabled at this moment is asked. Its priority, fastest interval
                        // and smallest displacement are ignored, unlike the fused provider, which
                        // applies them.
                        for (String provider : manager.getProviders(true)) {
                            manager.requestLocationUpdates(provider, ((LocationRequest) args[1]).getInterval(), 0f,
                                    onDevice, Looper.getMainLooper());
                        }
                        updates.put(listener, onDevice);
                        Location last = lastFix(manager);
                        if (last != null) {
                            new Handler(Looper.getMainLooper()).post(() -> onDevice.onLocationChanged(last));
                        }
                    }
                    return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
                });
    }

    private static Location lastFix(LocationManager manager) {
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        return newest;
    }
}
