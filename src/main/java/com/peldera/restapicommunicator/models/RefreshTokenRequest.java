/*
 * Holds the fields of a refresh-token request: app name, device id, device make and model, a phone
 * flag, platform, refresh token and version number. Every field starts null, and the accessors
 * pass values through unchanged. The phone flag does not follow the get/set naming pattern: it is
 * read with is_phone() and written with set_phone().
 */
package com.peldera.restapicommunicator.models;

public final class RefreshTokenRequest {

    private String app_name;
    private String device_id;
    private String device_make;
    private String device_model;
    /**
     * This is a boxed Boolean, so an unset flag reads as null, not false, and unboxing it into a
     * boolean would throw a NullPointerException.
     */
    private Boolean is_phone;
    private String platform;
    private String refresh_token;
    private String version_no;


    public final String getApp_name() {
        return app_name;
    }

    public final String getDevice_id() {
        return device_id;
    }

    public final String getDevice_make() {
        return device_make;
    }

    public final String getDevice_model() {
        return device_model;
    }

    public final String getPlatform() {
        return platform;
    }

    public final String getRefresh_token() {
        return refresh_token;
    }

    public final String getVersion_no() {
        return version_no;
    }

    public final Boolean is_phone() {
        return is_phone;
    }

    public final void setApp_name( String app_name) {
        this.app_name = app_name;
    }

    public final void setDevice_id( String device_id) {
        this.device_id = device_id;
    }

    public final void setDevice_make( String device_make) {
        this.device_make = device_make;
    }

    public final void setDevice_model( String device_model) {
        this.device_model = device_model;
    }

    public final void setPlatform( String platform) {
        this.platform = platform;
    }

    public final void setRefresh_token( String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public final void setVersion_no( String version_no) {
        this.version_no = version_no;
    }

    public final void set_phone( Boolean is_phone) {
        this.is_phone = is_phone;
    }
}
