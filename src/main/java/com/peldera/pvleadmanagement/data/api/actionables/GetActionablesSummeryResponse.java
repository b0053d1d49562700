/*
 * Holds one opportunity's actionables summary as read-only strings: an id, five numbered
 * actionable slots, and a summary, timestamps and final status. Each slot has the same five
 * fields: actionable text, check value, submit status, remarks and updated date. The only
 * constructor sets every field to an empty string, and the getters simply return the fields, so no
 * method here changes a value after construction.
 */
package com.peldera.pvleadmanagement.data.api.actionables;

public final class GetActionablesSummeryResponse {
    /**
     * Identifies the opportunity this summary describes, under the same name used in the update
     * request.
     */
    private final String opty_id;
    /**
     * Slot 1 starts here; slots 2 to 5 below repeat the same five-field pattern with their own
     * number.
     */
    private final String actionable_1;
    private final String actionable_1_check;
    private final String act_1_submit_status;
    private final String act_1_remarks;
    /**
     * Dates are kept as plain strings, and no code here parses or checks their format.
     */
    private final String act_1_updated_date;
    private final String actionable_2;
    private final String actionable_2_check;
    private final String act_2_submit_status;
    private final String act_2_remarks;
    private final String act_2_updated_date;
    private final String actionable_3;
    private final String actionable_3_check;
    private final String act_3_submit_status;
    private final String act_3_remarks;
    private final String act_3_updated_date;
    private final String actionable_4;
    private final String actionable_4_check;
    private final String act_4_submit_status;
    private final String act_4_remarks;
    private final String act_4_updated_date;
    private final String actionable_5;
    private final String actionable_5_check;
    private final String act_5_submit_status;
    private final String act_5_remarks;
    private final String act_5_updated_date;
    /**
     * The summary, timestamps and final status describe the opportunity as a whole rather than a
     * single slot.
     */
    private final String summary;
    private final String created_date;
    private final String updated_date;
    private final String final_opty_status;

    /**
     * Every field starts as "" rather than null, so a value taken straight from this constructor
     * can be used without a null check.
     */
    public GetActionablesSummeryResponse() {
        this.opty_id = "";
        this.actionable_1 = "";
        this.actionable_1_check = "";
        this.act_1_submit_status = "";
        this.act_1_remarks = "";
        this.act_1_updated_date = "";
        this.actionable_2 = "";
        this.actionable_2_check = "";
        this.act_2_submit_status = "";
        this.act_2_remarks = "";
        this.act_2_updated_date = "";
        this.actionable_3 = "";
        this.actionable_3_check = "";
        this.act_3_submit_status = "";
        this.act_3_remarks = "";
        this.act_3_updated_date = "";
        this.actionable_4 = "";
        this.actionable_4_check = "";
        this.act_4_submit_status = "";
        this.act_4_remarks = "";
        this.act_4_updated_date = "";
        this.actionable_5 = "";
        this.actionable_5_check = "";
        this.act_5_submit_status = "";
        this.act_5_remarks = "";
        this.act_5_updated_date = "";
        this.summary = "";
        this.created_date = "";
        this.updated_date = "";
        this.final_opty_status = "";
    }

    /**
     * Getters are grouped by field kind rather than by slot: remarks, submit status and updated
     * date for slots 1 to 5 come first, then each actionable with its check value, then the
     * whole-record fields.
     */
    public final String getAct_1_remarks() {
        return this.act_1_remarks;
    }

    public final String getAct_1_submit_status() {
        return this.act_1_submit_status;
    }

    public final String getAct_1_updated_date() {
        return this.act_1_updated_date;
    }

    public final String getAct_2_remarks() {
        return this.act_2_remarks;
    }

    public final String getAct_2_submit_status() {
        return this.act_2_submit_status;
    }

    public final String getAct_2_updated_date() {
        return this.act_2_updated_date;
    }

    public final String getAct_3_remarks() {
        return this.act_3_remarks;
    }

    public final String getAct_3_submit_status() {
        return this.act_3_submit_status;
    }

    public final String getAct_3_updated_date() {
        return this.act_3_updated_date;
    }

    public final String getAct_4_remarks() {
        return this.act_4_remarks;
    }

    public final String getAct_4_submit_status() {
        return this.act_4_submit_status;
    }

    public final String getAct_4_updated_date() {
        return this.act_4_updated_date;
    }

    public final String getAct_5_remarks() {
        return this.act_5_remarks;
    }

    public final String getAct_5_submit_status() {
        return this.act_5_submit_status;
    }

    public final String getAct_5_updated_date() {
        return this.act_5_updated_date;
    }

    /**
     * The actionable text and its check value have no counterpart among the update request's
     * getters, which carry only the check, status and remarks.
     */
    public final String getActionable_1() {
        return this.actionable_1;
    }

    public final String getActionable_1_check() {
        return this.actionable_1_check;
    }

    public final String getActionable_2() {
        return this.actionable_2;
    }

    public final String getActionable_2_check() {
        return this.actionable_2_check;
    }

    public final String getActionable_3() {
        return this.actionable_3;
    }

    public final String getActionable_3_check() {
        return this.actionable_3_check;
    }

    public final String getActionable_4() {
        return this.actionable_4;
    }

    public final String getActionable_4_check() {
        return this.actionable_4_check;
    }

    public final String getActionable_5() {
        return this.actionable_5;
    }

    public final String getActionable_5_check() {
        return this.actionable_5_check;
    }

    public final String getCreated_date() {
        return this.created_date;
    }

    /**
     * Returns the whole-record status as a raw string; no mapping to a fixed set of values happens
     * here.
     */
    public final String getFinal_opty_status() {
        return this.final_opty_status;
    }

    public final String getOpty_id() {
        return this.opty_id;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getUpdated_date() {
        return this.updated_date;
    }
}
