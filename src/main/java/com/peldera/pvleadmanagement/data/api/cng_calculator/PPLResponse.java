/*
 * Response wrapping a list of Docs under the JSON key "data"; the field initializer gives an empty
 * list, so getData returns a list before setData is called.
 */
package com.peldera.pvleadmanagement.data.api.cng_calculator;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class PPLResponse {

    @SerializedName("data")
    private ArrayList<Docs> data = new ArrayList<>();

    public final ArrayList<Docs> getData() {
        return this.data;
    }

    public final void setData(ArrayList<Docs> arrayList) {
        this.data = arrayList;
    }
}
