/*
 * Response wrapping a list of StateDocs under the JSON key "data"; the field initializer gives an
 * empty list, so getData returns a list before setData is called.
 */
package com.peldera.pvleadmanagement.data.api.cng_calculator;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class StateResponse {

    @SerializedName("data")
    private ArrayList<StateDocs> data = new ArrayList<>();

    public final ArrayList<StateDocs> getData() {
        return this.data;
    }

    public final void setData(ArrayList<StateDocs> arrayList) {
        this.data = arrayList;
    }

}
