/*
 * Carries an update for one opportunity's five actionables: an id and, for each numbered slot, a
 * check value, a submit status and remarks. The full-argument constructor stores its values as
 * given, the mask constructor swaps selected arguments for "" before delegating to it, and the
 * no-argument constructor uses the mask constructor to make every field "". All fields are final
 * and have getters only.
 */
package com.peldera.pvleadmanagement.data.api.actionables;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdateActionablesRequest {
    /**
     * The sixteen fields follow one fixed order, the id and then check, status and remarks for
     * slots 1 to 5, and the mask bits below follow that same order.
     */
    private final String opty_id;
    private final String actionable_1_check;
    private final String act_1_submit_status;
    private final String act_1_remarks;
    private final String actionable_2_check;
    private final String act_2_submit_status;
    private final String act_2_remarks;
    private final String actionable_3_check;
    private final String act_3_submit_status;
    private final String act_3_remarks;
    private final String actionable_4_check;
    private final String act_4_submit_status;
    private final String act_4_remarks;
    private final String actionable_5_check;
    private final String act_5_submit_status;
    private final String act_5_remarks;

    /**
     * Nothing here checks for null, so a null argument is stored as null.
     */
    public UpdateActionablesRequest(String opty_id, String actionable_1_check, String act_1_submit_status, String act_1_remarks, String actionable_2_check, String act_2_submit_status, String act_2_remarks, String actionable_3_check, String act_3_submit_status, String act_3_remarks, String actionable_4_check, String act_4_submit_status, String act_4_remarks, String actionable_5_check, String act_5_submit_status, String act_5_remarks) {
        this.opty_id = opty_id;
        this.actionable_1_check = actionable_1_check;
        this.act_1_submit_status = act_1_submit_status;
        this.act_1_remarks = act_1_remarks;
        this.actionable_2_check = actionable_2_check;
        this.act_2_submit_status = act_2_submit_status;
        this.act_2_remarks = act_2_remarks;
        this.actionable_3_check = actionable_3_check;
        this.act_3_submit_status = act_3_submit_status;
        this.act_3_remarks = act_3_remarks;
        this.actionable_4_check = actionable_4_check;
        this.act_4_submit_status = act_4_submit_status;
        this.act_4_remarks = act_4_remarks;
        this.actionable_5_check = actionable_5_check;
        this.act_5_submit_status = act_5_submit_status;
        this.act_5_remarks = act_5_remarks;
    }

    public UpdateActionablesRequest() {
        // 65535 is 0xFFFF, which sets all sixteen low bits, one for each argument, so each null
        // passed here is replaced by "" and every field ends up as an empty string.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
    }

    /**
     * Getters are grouped by kind, remarks and submit status for each slot first and then the
     * check values, but each one only returns its field.
     */
    public final String getAct_1_remarks() {
        return this.act_1_remarks;
    }

    public final String getAct_1_submit_status() {
        return this.act_1_submit_status;
    }

    public final String getAct_2_remarks() {
        return this.act_2_remarks;
    }

    public final String getAct_2_submit_status() {
        return this.act_2_submit_status;
    }

    public final String getAct_3_remarks() {
        return this.act_3_remarks;
    }

    public final String getAct_3_submit_status() {
        return this.act_3_submit_status;
    }

    public final String getAct_4_remarks() {
        return this.act_4_remarks;
    }

    public final String getAct_4_submit_status() {
        return this.act_4_submit_status;
    }

    public final String getAct_5_remarks() {
        return this.act_5_remarks;
    }

    public final String getAct_5_submit_status() {
        return this.act_5_submit_status;
    }

    public final String getActionable_1_check() {
        return this.actionable_1_check;
    }

    public final String getActionable_2_check() {
        return this.actionable_2_check;
    }

    public final String getActionable_3_check() {
        return this.actionable_3_check;
    }

    public final String getActionable_4_check() {
        return this.actionable_4_check;
    }

    public final String getActionable_5_check() {
        return this.actionable_5_check;
    }

    public final String getOpty_id() {
        return this.opty_id;
    }

    // Each bit set in mask replaces the matching argument with "".
    public UpdateActionablesRequest(String opty_id, String actionable_1_check, String act_1_submit_status, String act_1_remarks, String actionable_2_check, String act_2_submit_status, String act_2_remarks, String actionable_3_check, String act_3_submit_status, String act_3_remarks, String actionable_4_check, String act_4_submit_status, String act_4_remarks, String actionable_5_check, String act_5_submit_status, String act_5_remarks, int mask, DefaultConstructorMarker marker) {
        // Bit values double in argument order, from 1 for opty_id to 32768 for act_5_remarks. For
        // example, mask 9 (1 + 8) blanks opty_id and act_1_remarks and keeps every other argument,
        // even a null one. Bits above 32768 change nothing.
        this((mask & 1) != 0 ? "" : opty_id,
                (mask & 2) != 0 ? "" : actionable_1_check,
                (mask & 4) != 0 ? "" : act_1_submit_status,
                (mask & 8) != 0 ? "" : act_1_remarks,
                (mask & 16) != 0 ? "" : actionable_2_check,
                (mask & 32) != 0 ? "" : act_2_submit_status,
                (mask & 64) != 0 ? "" : act_2_remarks,
                (mask & 128) != 0 ? "" : actionable_3_check,
                (mask & 256) != 0 ? "" : act_3_submit_status,
                (mask & 512) != 0 ? "" : act_3_remarks,
                (mask & 1024) != 0 ? "" : actionable_4_check,
                (mask & 2048) != 0 ? "" : act_4_submit_status,
                (mask & 4096) != 0 ? "" : act_4_remarks,
                (mask & 8192) != 0 ? "" : actionable_5_check,
                (mask & 16384) != 0 ? "" : act_5_submit_status,
                (mask & 32768) != 0 ? "" : act_5_remarks);
    }
}
