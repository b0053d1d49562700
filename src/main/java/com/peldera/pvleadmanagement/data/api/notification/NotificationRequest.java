/*
 * Paging request for notifications: offset starts at 0, size at 10, app_name as an empty string
 * and si_pilot as the string "true", and each is changed through its setter.
 */
package com.peldera.pvleadmanagement.data.api.notification;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationRequest {
    private int offset;
    private int size = 10;
    private String app_name = "";
    private String si_pilot = "true";

    public final String getApp_name() {
        return this.app_name;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final String getSi_pilot() {
        return this.si_pilot;
    }

    public final int getSize() {
        return this.size;
    }

    public final void setApp_name(String app_name) {
        // Only app_name is null-checked. setSi_pilot stores null as given, and the int setters
        // accept any value, including negatives.
        Intrinsics.checkNotNullParameter(app_name, "<set-?>");
        this.app_name = app_name;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final void setSi_pilot(String si_pilot) {
        this.si_pilot = si_pilot;
    }

    public final void setSize(int size) {
        this.size = size;
    }
}
