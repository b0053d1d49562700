/*
 * Response with an error code and a message, both set to empty strings by the no-argument
 * constructor and read only through getters.
 */
package com.peldera.pvleadmanagement.data.api.cust_consent;

public final class ValidateOtpResponse {

    private final String error_code;

    private final String msg;

    public ValidateOtpResponse() {
        this.msg = "";
        this.error_code = "";
    }

    public final String getError_code() {
        return this.error_code;
    }

    public final String getMsg() {
        return this.msg;
    }
}
