// Replaces com.google.firebase.analytics.FirebaseAnalytics (play-services-measurement-api; the
// firebase-analytics AAR served here holds no classes, and the real one reports to Google's
// servers, which this host can't reach). The stand-in keeps what the app hands it: the events it
// logs, the user id and the collection flag, with only the members the app calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** The events logged so far, oldest first. */
    public final List<Event> events = new ArrayList<>();
    private String userId;
    private boolean collectionEnabled = true;

    public static final class Event {
        public final String name;
        public final Bundle params;
        public final String userId;

        Event(String name, Bundle params, String userId) {
            this.name = name;
            this.params = params;
            this.userId = userId;
        }
    }

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            events.add(new Event(name, params == null ? new Bundle() : new Bundle(params), userId));
        }
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Called by the app under this short name before each event; it changes nothing here. */
    public void b() {
    }
}
