package com.peldera.pvleadmanagement;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;

import unnamed.ApiConfig;
import unnamed.AppConfig;
import unnamed.AppDatabase;
import unnamed.AppLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class App extends Application {
    public static Context appContext;
    public static ArrayList entries = new ArrayList();
    public static ArrayList entryList = new ArrayList();
    /**
     * Kept in a field so the receiver that is registered is always this same instance.
     */
    public final SyncReceiver syncReceiver = new SyncReceiver();
    public static final Companion companion = new Companion(null);
    //companion object
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final Context getAppContext() {
            Context context = App.appContext;
            if (context != null) {
                return context;
            }
            // Only reached if nothing has stored a context yet. onCreate stores one first thing,
            // so getAppContext gives a usable context after that.
            Intrinsics.throwUninitializedPropertyAccessException("context");
            return null;
        }

        public final void setAppContext(Context context) {
            Intrinsics.checkNotNullParameter(context, "<set-?>");
            App.appContext = context;
        }
    }

    @Override                                 // Mark it as an override member that overrides an existing declaration from a base class
    public void onCreate() {
        super.onCreate();

        // Stored before any other setup step, so code running later in onCreate can already use
        // the context through the companion.
        companion.setAppContext(this);          //Saves your Application context into that app-wide variable

        AppLogger.INSTANCE.log("app init");

        ApiConfig.INSTANCE.setConfig(AppConfig.INSTANCE.getConfig(this));  //Loads the app configuration into ApiConfig

        String string = getString(R.string.platform);           //Reads the platform string from resources
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.platform)");
        ApiConfig.INSTANCE.setPlatform(string);
        // Loaded before AppDatabase is set up below.
        System.loadLibrary("sqlcipher");                 //Loads the SQLCipher native library (needed for encrypted SQLite)

        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        AppDatabase.provider.getOrCreate(context);              //Initializes the app database


        registerSyncReceiver();           //Registers syncReceiver to listen for VC_SYNC_COMPLETED broadcasts.
    }

    //Builds an IntentFilter for your action (VC_SYNC_COMPLETED) & registers syncReceiver for implicit broadcasts.
    public final void registerSyncReceiver() {
        if(Build.VERSION.SDK_INT >= 26){             //On Android O (API 26) and above
            // The flags overload exists only from API 26. Only broadcasts from this app with this
            // action are delivered.
            registerReceiver(this.syncReceiver, new IntentFilter("VC_SYNC_COMPLETED"), Context.RECEIVER_NOT_EXPORTED); // Register receiver with flags for API 26+
        } else {
            registerReceiver(this.syncReceiver, new IntentFilter("VC_SYNC_COMPLETED"));      //On older Android versions // Basic register call (legacy)
        }
    }
}
