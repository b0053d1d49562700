/*
 * Holds face-registration results: two Boolean flags and one boolean status that are read-only
 * here, plus two messages whose setters can replace them.
 */
package com.peldera.pvleadmanagement.data.api.digialCheckIn;

public final class FaceRegistrationStatusResponse {
    /**
     * No method in this class assigns check_in or consent_status, so through this class both read
     * as false.
     */
    private final Boolean check_in = false;
    private final Boolean consent_status = false;
    private String consent_msg = "";
    private String reg_msg = "";
    /**
     * This is a primitive, so it is false until assigned and cannot be null.
     */
    private boolean registration_status;

    public final Boolean getCheck_in() {
        return this.check_in;
    }

    public final String getConsent_msg() {
        return this.consent_msg;
    }

    public final Boolean getConsent_status() {
        return this.consent_status;
    }

    public final String getReg_msg() {
        return this.reg_msg;
    }

    public final boolean getRegistration_status() {
        return this.registration_status;
    }

    public final void setConsent_msg(String consent_msg) {
        this.consent_msg = consent_msg;
    }

    public final void setReg_msg(String reg_msg) {
        this.reg_msg = reg_msg;
    }
}
