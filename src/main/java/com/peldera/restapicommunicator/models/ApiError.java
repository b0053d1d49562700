/*
 * Holds an API error reply: a message, a success flag, a detail string and an error code, each
 * read and written through plain accessors. Detail starts as an empty string and the code as 0,
 * while msg starts null and success starts false.
 */
package com.peldera.restapicommunicator.models;

public final class ApiError {

    private String msg;
    private boolean success;
    private String detail = "";
    /**
     * This is a boxed Integer, so setError_code can still store null over the 0 default, and
     * unboxing that null would throw.
     */
    private Integer error_code = 0;


    public final String getDetail() {
        return detail;
    }

    public final Integer getError_code() {
        return error_code;
    }

    public final String getMsg() {
        return msg;
    }

    public final boolean getSuccess() {
        return success;
    }

    public final void setDetail( String detail) {
        this.detail = detail;
    }

    public final void setError_code( Integer error_code) {
        this.error_code = error_code;
    }

    public final void setMsg( String msg) {
        this.msg = msg;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
