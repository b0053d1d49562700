/*
 * Serializable request carrying a login id, type, size, offset, app name, platform and app
 * version, all as strings. The constructor sets all seven; app name, platform and app version are
 * final and cannot change afterwards, while login id, type, size and offset can be replaced
 * through their setters. Nothing is validated or derived, so the object holds exactly what callers
 * pass in.
 */
package com.peldera.pvleadmanagement.data.api.checkIn;

import java.io.Serializable;

public final class CheckInRegistrationRequest implements Serializable {

    private final String app_name;

    private final String app_version;

    private String login_id;

    private String offset;

    private final String platform;

    private String size;

    private String type;

    /**
     * Argument order is login id, type, size, offset, then app name, platform, app version;
     * swapping two strings compiles silently, since every parameter is a String.
     */
    public CheckInRegistrationRequest(String login_id, String type, String size, String offset, String app_name, String platform, String app_version) {
        this.login_id = login_id;
        this.type = type;
        this.size = size;
        this.offset = offset;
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

    public final String getLogin_id() {
        return this.login_id;
    }

    public final String getOffset() {
        return this.offset;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getSize() {
        return this.size;
    }

    public final String getType() {
        return this.type;
    }

    public final void setLogin_id(String login_id) {
        this.login_id = login_id;
    }

    public final void setOffset(String offset) {
        this.offset = offset;
    }

    public final void setSize(String size) {
        this.size = size;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
