/*
 * Holds four nullable strings: an account id, an account name and two address lines. There is no
 * explicit constructor, so a new instance starts with every field null and is filled through the
 * setters, none of which checks for null. It is Serializable.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel;

import java.io.Serializable;

public  final class OptyData implements Serializable {
    private String account_id;

    private String account_name;

    private String address_line_1;

    private String address_line_2;

    public final String getAccount_id() {
        return this.account_id;
    }

    public final String getAccount_name() {
        return this.account_name;
    }

    public final String getAddress_line_1() {
        return this.address_line_1;
    }

    public final String getAddress_line_2() {
        return this.address_line_2;
    }

    public final void setAccount_id(String str) {
        this.account_id = str;
    }

    public final void setAccount_name(String str) {
        this.account_name = str;
    }

    public final void setAddress_line_1(String str) {
        this.address_line_1 = str;
    }

    public final void setAddress_line_2(String str) {
        this.address_line_2 = str;
    }
}
