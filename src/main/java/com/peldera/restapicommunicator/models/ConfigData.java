/*
 * Carries client connection settings in mutable fields: a base URL, app name, device id, access
 * and refresh tokens, two SSL key strings, a domain name, a phone flag, a version number and a
 * platform. Every string starts empty instead of null, and IS_PHONE starts true, so a fresh
 * instance reads as a phone with blank settings. Each getter returns its field, and each setter
 * overwrites it without checks.
 */
package com.peldera.restapicommunicator.models;

public final class ConfigData {

    private String BASE_URL = "";
    private String APP_NAME = "";
    private String DEVICE_ID = "";
    /**
     * The tokens are plain strings that any holder of this object can read or replace through the
     * public accessors.
     */
    private String ACCESS_TOKEN = "";
    private String REFRESH_TOKEN = "";
    private String SSL_KEY = "";
    private String SSL_KEY_2 = "";
    private String DOMAIN_NAME = "";
    /**
     * This defaults to true, so only an explicit setIS_PHONE(false) makes the flag read false.
     */
    private boolean IS_PHONE = true;
    private String VERSION_NO = "";
    private String PLATFORM = "";


    public final String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public final String getAPP_NAME() {
        return APP_NAME;
    }

    public final String getBASE_URL() {
        return BASE_URL;
    }

    public final String getDEVICE_ID() {
        return DEVICE_ID;
    }

    public final String getDOMAIN_NAME() {
        return DOMAIN_NAME;
    }

    public final boolean getIS_PHONE() {
        return IS_PHONE;
    }

    public final String getPLATFORM() {
        return PLATFORM;
    }

    public final String getREFRESH_TOKEN() {
        return REFRESH_TOKEN;
    }

    public final String getSSL_KEY() {
        return SSL_KEY;
    }

    public final String getSSL_KEY_2() {
        return SSL_KEY_2;
    }

    public final String getVERSION_NO() {
        return VERSION_NO;
    }

    /**
     * Setters store the value unchanged, including null, which replaces the empty-string default.
     */
    public final void setACCESS_TOKEN( String value) {
        ACCESS_TOKEN = value;
    }

    public final void setAPP_NAME( String value) {
        APP_NAME = value;
    }

    public final void setBASE_URL( String value) {
        BASE_URL = value;
    }

    public final void setDEVICE_ID( String value) {
        DEVICE_ID = value;
    }

    public final void setDOMAIN_NAME( String value) {
        DOMAIN_NAME = value;
    }

    public final void setIS_PHONE(boolean value) {
        IS_PHONE = value;
    }

    public final void setPLATFORM( String value) {
        PLATFORM = value;
    }

    public final void setREFRESH_TOKEN( String value) {
        REFRESH_TOKEN = value;
    }

    public final void setSSL_KEY( String value) {
        SSL_KEY = value;
    }

    public final void setSSL_KEY_2( String value) {
        SSL_KEY_2 = value;
    }

    public final void setVERSION_NO( String value) {
        VERSION_NO = value;
    }
}
