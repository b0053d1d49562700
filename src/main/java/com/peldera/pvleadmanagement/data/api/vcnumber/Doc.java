/*
 * Holds one record of string fields plus an int rank, each with a getter and a setter, and
 * implements Serializable so the whole object can go through Java serialization. Both constructors
 * start every string field as a non-null value, and every string setter rejects null, so these
 * methods never leave a string field null. The no-arg constructor leaves the rank at the int
 * default of 0.
 */
package com.peldera.pvleadmanagement.data.api.vcnumber;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Doc implements Serializable {
    private String DESC_TEXT_s;
    private String LOB_ID_s;
    private String LOB_s;
    private String NAME_s;
    private String PL_ID_s;
    private String PL_s;
    private String PPL_ID_s;
    private String PPL_s;
    private int RANK_s;
    private String ROW_ID;
    private String VC_NUM_s;
    /**
     * Stored as a string rather than a boolean. Both constructors start it as an empty string, and
     * only setSelected changes it afterwards.
     */
    private String isSelected;

    public Doc() {
        this.DESC_TEXT_s = "";
        this.LOB_ID_s = "";
        this.LOB_s = "";
        this.NAME_s = "";
        this.PL_ID_s = "";
        this.PL_s = "";
        this.PPL_ID_s = "";
        this.PPL_s = "";
        this.ROW_ID = "";
        this.VC_NUM_s = "";
        this.isSelected = "";
    }

    public final String getDESC_TEXT_s() {
        return this.DESC_TEXT_s;
    }

    public final String getLOB_ID_s() {
        return this.LOB_ID_s;
    }

    public final String getLOB_s() {
        return this.LOB_s;
    }

    public final String getNAME_s() {
        return this.NAME_s;
    }

    public final String getPL_ID_s() {
        return this.PL_ID_s;
    }

    public final String getPL_s() {
        return this.PL_s;
    }

    public final String getPPL_ID_s() {
        return this.PPL_ID_s;
    }

    public final String getPPL_s() {
        return this.PPL_s;
    }

    public final int getRANK_s() {
        return this.RANK_s;
    }

    public final String getROW_ID() {
        return this.ROW_ID;
    }

    public final String getVC_NUM_s() {
        return this.VC_NUM_s;
    }

    /**
     * Despite the boolean-style name, this returns the stored String, so callers compare text
     * instead of testing a flag.
     */
    public final String isSelected() {
        return this.isSelected;
    }

    public final void setDESC_TEXT_s(String value) {
        // Throws when value is null, before the field is touched. The "<set-?>" text is the
        // parameter name reported in that error, and every string setter below uses it the same
        // way.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.DESC_TEXT_s = value;
    }

    public final void setLOB_ID_s(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.LOB_ID_s = value;
    }

    public final void setLOB_s(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.LOB_s = value;
    }

    public final void setNAME_s(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.NAME_s = value;
    }

    public final void setPL_ID_s(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.PL_ID_s = value;
    }

    public final void setPL_s(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.PL_s = value;
    }

    public final void setPPL_ID_s(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.PPL_ID_s = value;
    }

    public final void setPPL_s(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.PPL_s = value;
    }

    /**
     * The only setter without a null check, because the value is a primitive int. Any value is
     * accepted, including zero and negatives.
     */
    public final void setRANK_s(int value) {
        this.RANK_s = value;
    }

    public final void setROW_ID(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ROW_ID = value;
    }

    public final void setSelected(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.isSelected = value;
    }

    public final void setVC_NUM_s(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.VC_NUM_s = value;
    }

    /**
     * Takes every field except isSelected, which starts empty. The arguments do not follow field
     * order: rowId and vcNum come before rank, while the fields declare RANK_s before ROW_ID and
     * VC_NUM_s.
     */
    public Doc(String descText, String lobId, String lob, String name, String plId, String pl, String pplId, String ppl, String rowId, String vcNum, int rank) {
        // Each check carries the field's name, so a null argument fails with that name before any
        // field is assigned.
        Intrinsics.checkNotNullParameter(descText, "DESC_TEXT_s");
        Intrinsics.checkNotNullParameter(lobId, "LOB_ID_s");
        Intrinsics.checkNotNullParameter(lob, "LOB_s");
        Intrinsics.checkNotNullParameter(name, "NAME_s");
        Intrinsics.checkNotNullParameter(plId, "PL_ID_s");
        Intrinsics.checkNotNullParameter(pl, "PL_s");
        Intrinsics.checkNotNullParameter(pplId, "PPL_ID_s");
        Intrinsics.checkNotNullParameter(ppl, "PPL_s");
        Intrinsics.checkNotNullParameter(rowId, "ROW_ID");
        Intrinsics.checkNotNullParameter(vcNum, "VC_NUM_s");
        this.isSelected = "";
        this.DESC_TEXT_s = descText;
        this.LOB_ID_s = lobId;
        this.LOB_s = lob;
        this.NAME_s = name;
        this.PL_ID_s = plId;
        this.PL_s = pl;
        this.PPL_ID_s = pplId;
        this.PPL_s = ppl;
        this.ROW_ID = rowId;
        this.VC_NUM_s = vcNum;
        this.RANK_s = rank;
    }
}
