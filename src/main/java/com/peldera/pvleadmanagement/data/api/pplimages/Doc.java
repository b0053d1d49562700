/*
 * Serializable record of one image document with lob, ppl, PPL_ID_s, ROW_ID and url text fields.
 * Each field starts as an empty string and is replaced through a setter that throws on null, so
 * none of them can be set to null.
 */
package com.peldera.pvleadmanagement.data.api.pplimages;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Doc implements Serializable {
    private String lob = "";
    private String PPL_ID_s = "";
    private String ppl = "";
    private String ROW_ID = "";
    private String url = "";

    public final String getLob() {
        return this.lob;
    }

    public final String getPPL_ID_s() {
        return this.PPL_ID_s;
    }

    public final String getPpl() {
        return this.ppl;
    }

    public final String getROW_ID() {
        return this.ROW_ID;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setLob(String lob) {
        Intrinsics.checkNotNullParameter(lob, "<set-?>");
        this.lob = lob;
    }

    /**
     * Parameter names differ from the upper-case fields, but each setter writes its own matching
     * field: pplId goes into PPL_ID_s and rowId goes into ROW_ID.
     */
    public final void setPPL_ID_s(String pplId) {
        Intrinsics.checkNotNullParameter(pplId, "<set-?>");
        this.PPL_ID_s = pplId;
    }

    public final void setPpl(String ppl) {
        Intrinsics.checkNotNullParameter(ppl, "<set-?>");
        this.ppl = ppl;
    }

    public final void setROW_ID(String rowId) {
        Intrinsics.checkNotNullParameter(rowId, "<set-?>");
        this.ROW_ID = rowId;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
