package com.peldera.pvleadmanagement.data.api.digialCheckIn;

public final class DigitalCheckInImageResponse {
    private final String msg;

    // Set in the constructor so the field is not a compile-time constant and a deserialized value is returned
    public DigitalCheckInImageResponse() {
        this.msg = "";
    }

    /**
     * Returns "" unless deserialization has written a value into msg.
     */
    public final String getMsg() {
        return this.msg;
    }
}
