/*
 * Response holding a single message string, set to empty by the constructor and exposed only
 * through a getter.
 */
package com.peldera.pvleadmanagement.data.api.checkinregistration;

public final class CheckInUserImageResponse {

    private final String msg;

    public CheckInUserImageResponse() {
        this.msg = "";
    }

    public final String getMsg() {
        return this.msg;
    }
}
