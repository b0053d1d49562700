/*
 * Notification search request carrying offset 0 and size 10 by default, plus app_name, search_text
 * and a si_pilot string flag that starts as "true".
 */
package com.peldera.pvleadmanagement.data.api.notification;

import kotlin.jvm.internal.Intrinsics;

public final class SearchNotificationRequest {
    private String app_name = "";
    private int offset;
    private String search_text = "";
    private String si_pilot = "true";
    private int size = 10;

    public final String getApp_name() {
        return this.app_name;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final String getSearch_text() {
        return this.search_text;
    }

    public final String getSi_pilot() {
        return this.si_pilot;
    }

    public final int getSize() {
        return this.size;
    }

    public final void setApp_name(String app_name) {
        Intrinsics.checkNotNullParameter(app_name, "<set-?>");
        this.app_name = app_name;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final void setSearch_text(String search_text) {
        // search_text starts empty, and this check stops it from being set to null; an empty
        // string is stored like any other value.
        Intrinsics.checkNotNullParameter(search_text, "<set-?>");
        this.search_text = search_text;
    }

    /**
     * Unlike the other string setters, this one has no null check.
     */
    public final void setSi_pilot(String si_pilot) {
        this.si_pilot = si_pilot;
    }

    public final void setSize(int size) {
        this.size = size;
    }
}
