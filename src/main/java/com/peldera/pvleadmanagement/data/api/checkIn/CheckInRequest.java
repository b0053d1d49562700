/*
 * Serializable request with an Integer offset and size plus app name, platform and app version
 * strings. The three app strings are final once the constructor sets them, while offset and size
 * stay mutable through setters.
 */
package com.peldera.pvleadmanagement.data.api.checkIn;

import java.io.Serializable;

public final class CheckInRequest implements Serializable {

    private final String app_name;

    private final String app_version;

    /**
     * Boxed Integer, so offset, like size, can hold null if null is passed to the constructor or
     * setter.
     */
    private Integer offset;

    private final String platform;

    private Integer size;

    public CheckInRequest(Integer offset, Integer size, String app_name, String platform, String app_version) {
        this.offset = offset;
        this.size = size;
        this.app_name = app_name;
        this.platform = platform;
        this.app_version = app_version;
    }

    public final String getApp_name() {
        return this.app_name;
    }

    public final String getApp_version() {
        return this.app_version;
    }

    public final Integer getOffset() {
        return this.offset;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final Integer getSize() {
        return this.size;
    }

    public final void setOffset(Integer offset) {
        this.offset = offset;
    }

    public final void setSize(Integer size) {
        this.size = size;
    }
}
