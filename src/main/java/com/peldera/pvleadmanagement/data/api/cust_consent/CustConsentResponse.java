/*
 * Response describing a customer consent record: the consent value, a hash, a message, when it was
 * generated, an expiry duration, and contact details such as name, mobile number, email and
 * gender. Every field is final and read through a getter, with no setters. The no-argument
 * constructor fills each string with "" and the expiry duration with 0, so a fresh instance
 * returns those defaults rather than null.
 */
package com.peldera.pvleadmanagement.data.api.cust_consent;

public final class CustConsentResponse {

    private final String contact_id;

    private final String customer_consent;

    private final String customer_hash;

    private final String customer_name;

    private final String email_id;

    /**
     * The only non-string field, a boxed Integer set to 0 by the constructor.
     */
    private final Integer expiry_duration;

    private final String gender;

    private final String generated_at;

    private final String mobile_number;

    private final String msg;

    public CustConsentResponse() {
        this.customer_consent = "";
        this.customer_hash = "";
        this.msg = "";
        this.generated_at = "";
        this.expiry_duration = 0;
        this.contact_id = "";
        this.customer_name = "";
        this.mobile_number = "";
        this.email_id = "";
        this.gender = "";
    }

    public final String getContact_id() {
        return this.contact_id;
    }

    public final String getCustomer_consent() {
        return this.customer_consent;
    }

    public final String getCustomer_hash() {
        return this.customer_hash;
    }

    public final String getCustomer_name() {
        return this.customer_name;
    }

    public final String getEmail_id() {
        return this.email_id;
    }

    public final Integer getExpiry_duration() {
        return this.expiry_duration;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getGenerated_at() {
        return this.generated_at;
    }

    public final String getMobile_number() {
        return this.mobile_number;
    }

    public final String getMsg() {
        return this.msg;
    }
}
