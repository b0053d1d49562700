// Stand-in for play-services-location's LocationServices (21.0.1), which is served but can't reach
// Google Play services on this host, so its fused client never hands over a location. Here the
// fused client answers getLastLocation from the device's own LocationManager (the newest last fix of
// an enabled provider), as the fused provider does on a phone; its other calls, and every other
// entry point, are the library's own, built as the library builds them.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.location.zzau;
import com.google.android.gms.internal.location.zzbp;
import com.google.android.gms.internal.location.zzbv;
import com.google.android.gms.internal.location.zzbz;
import com.google.android.gms.internal.location.zzcc;
import com.google.android.gms.internal.location.zzce;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public class LocationServices {
    @SuppressWarnings("unchecked")
    public static final Api<Api.ApiOptions.NoOptions> API = zzbp.zzb;
    public static final FusedLocationProviderApi FusedLocationApi = new zzau();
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
