/*
 * Holds a notification's type and unique id. Both start as empty strings and are replaced only
 * through setters that throw on null, so neither setter can make a field null.
 */
package com.peldera.pvleadmanagement.data.api.notification;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationResponse {
    private String notification_type = "";
    private String unique_id = "";

    public final String getNotification_type() {
        return this.notification_type;
    }

    public final String getUnique_id() {
        return this.unique_id;
    }

    public final void setNotification_type(String notification_type) {
        Intrinsics.checkNotNullParameter(notification_type, "<set-?>");
        this.notification_type = notification_type;
    }

    public final void setUnique_id(String unique_id) {
        Intrinsics.checkNotNullParameter(unique_id, "<set-?>");
        this.unique_id = unique_id;
    }
}
