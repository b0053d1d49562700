/*
 * Pairs a nullable total_count with the list of RedoListData records. results is checked non-null
 * in both the constructor and the setter, while total_count may be null. Nothing ties total_count
 * to results.size().
 */
package com.peldera.pvleadmanagement.data.api.redo;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public  final class RedoListResponse implements Serializable {
    private Integer total_count;

    private ArrayList<RedoListData> results;

    public RedoListResponse(Integer total_count, ArrayList<RedoListData> results) {
        Intrinsics.checkNotNullParameter(results, "results");
        this.total_count = total_count;
        this.results = results;
    }

    /**
     * Returns the stored list itself, so adding to it changes this response.
     */
    public final ArrayList<RedoListData> getResults() {
        return this.results;
    }

    public final Integer getTotal_count() {
        return this.total_count;
    }

    public final void setResults(ArrayList<RedoListData> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.results = arrayList;
    }

    public final void setTotal_count(Integer num) {
        this.total_count = num;
    }
}
