/*
 * Static entry point that builds, once at class load, a client key and a builder joined into an
 * Api named "LocationServices.API", plus three shared provider objects. Its two factory methods
 * return a new client on every call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class LocationServices
{
    public static final Api.ClientKey CLIENT_KEY;
    public static final Api.ClientBuilder CLIENT_BUILDER;
    public static final Api API;
    public static final LocationUpdateProvider FusedLocationApi;
    public static final GeofencingProvider GeofencingApi;
    public static final SettingsProvider SettingsApi;

    static
    {
        CLIENT_KEY=new Api.ClientKey();
        CLIENT_BUILDER=new ClientBuilderImpl();
        API=new Api("LocationServices.API", CLIENT_BUILDER, CLIENT_KEY);
        FusedLocationApi=new LocationUpdatesRequester();
        GeofencingApi=new GeofencingApiImpl();
        SettingsApi=new SettingsApiImpl();

    }

    public LocationServices()
    {
    }

    public static FusedLocationClient getFusedLocationProviderClient(Activity activity)
    {
        // No caching: each call yields a separate FusedLocationClient tied to the given Activity.
        return new FusedLocationClient(activity);
    }

    public static SettingsClient getSettingsClient(Context context)
    {
        return new SettingsClient(context);
    }





}
