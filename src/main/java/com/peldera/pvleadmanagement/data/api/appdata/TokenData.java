/*
 * Holds the access token, refresh token, token type and username as strings, each starting empty.
 * Three of the four fields are public and can be written directly as well as through the setters;
 * the refresh token is private and reachable only through its getter and setter.
 */
package com.peldera.pvleadmanagement.data.api.appdata;

public final class TokenData {

    public String ACCESS_TOKEN = "";

    /**
     * The only private field here, unlike the public access token, token type and username.
     */
    private String REFRESH_TOKEN = "";

    public String TOKEN_TYPE = "";

    public String USERNAME = "";

    public final String getACCESS_TOKEN() {
        return this.ACCESS_TOKEN;
    }

    public final String getREFRESH_TOKEN() {
        return this.REFRESH_TOKEN;
    }

    public final String getTOKEN_TYPE() {
        return this.TOKEN_TYPE;
    }

    public final String getUSERNAME() {
        return this.USERNAME;
    }

    public final void setACCESS_TOKEN(String accessToken) {
        this.ACCESS_TOKEN = accessToken;
    }

    public final void setREFRESH_TOKEN(String refreshToken) {
        this.REFRESH_TOKEN = refreshToken;
    }

    public final void setTOKEN_TYPE(String tokenType) {
        this.TOKEN_TYPE = tokenType;
    }

    public final void setUSERNAME(String username) {
        this.USERNAME = username;
    }
}
