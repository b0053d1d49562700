/*
 * Mutable request body of filter and paging values for a lead search. Every field starts with a
 * default, callers change only what they need through setters, and getters return the current
 * values. Text filters default to empty strings, paging defaults to offset 0 and size 10, and two
 * flags default to the string "true". Most string setters throw on null, so those fields cannot be
 * set to null; setSi_pilot is the exception.
 */
package com.peldera.pvleadmanagement.data.api.live_green_form;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LiveGreenFormRequest {
    private String pl = "";
    private String contact_id = "";
    private String account_id = "";
    private String lob = "";
    private String lead_classification = "";
    private String ppl = "";
    private String PRIMARY_EMPLOYEE_ID = "";
    private String phone_number = "";
    private String contact_first_name = "";
    private String contact_last_name = "";
    private String opty_id = "";
    /**
     * Both dates are plain strings that nothing here parses or compares, so a from_date later than
     * to_date is stored as given.
     */
    private String from_date = "";
    private String to_date = "";
    /**
     * Starts as an empty list owned by this request. getSales_stage_name returns this same list
     * object, so adding to the returned list changes what the request holds.
     */
    private ArrayList<String> sales_stage_name = new ArrayList<>();
    /**
     * size starts at 10 and offset at 0. Neither setter checks the range, so zero or negative
     * numbers are stored as given.
     */
    private int size = 10;
    private int offset;
    private String form_stage = "";
    /**
     * Both flags are kept as text, not booleans, and start as "true". Whatever string a setter
     * receives is stored without any check that it reads "true" or "false".
     */
    private String is_model_score_sort = "true";
    private String si_pilot = "true";
    private String lead_category = "";

    public final String getAccount_id() {
        return this.account_id;
    }

    public final String getContact_first_name() {
        return this.contact_first_name;
    }

    public final String getContact_id() {
        return this.contact_id;
    }

    public final String getContact_last_name() {
        return this.contact_last_name;
    }

    public final String getForm_stage() {
        return this.form_stage;
    }

    public final String getFrom_date() {
        return this.from_date;
    }

    public final String getLead_category() {
        return this.lead_category;
    }

    public final String getLead_classification() {
        return this.lead_classification;
    }

    public final String getLob() {
        return this.lob;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final String getOpty_id() {
        return this.opty_id;
    }

    public final String getPRIMARY_EMPLOYEE_ID() {
        return this.PRIMARY_EMPLOYEE_ID;
    }

    public final String getPhone_number() {
        return this.phone_number;
    }

    public final String getPl() {
        return this.pl;
    }

    public final String getPpl() {
        return this.ppl;
    }

    public final ArrayList<String> getSales_stage_name() {
        return this.sales_stage_name;
    }

    public final String getSi_pilot() {
        return this.si_pilot;
    }

    public final int getSize() {
        return this.size;
    }

    public final String getTo_date() {
        return this.to_date;
    }

    /**
     * Returns the sort flag string, which is "true" unless set_model_score_sort has stored another
     * value.
     */
    public final String is_model_score_sort() {
        return this.is_model_score_sort;
    }

    public final void setAccount_id(String account_id) {
        // Throws if given null. The same check guards every string and list setter here except
        // setSi_pilot, so those fields cannot be set to null.
        Intrinsics.checkNotNullParameter(account_id, "<set-?>");
        this.account_id = account_id;
    }

    public final void setContact_first_name(String contact_first_name) {
        Intrinsics.checkNotNullParameter(contact_first_name, "<set-?>");
        this.contact_first_name = contact_first_name;
    }

    public final void setContact_id(String contact_id) {
        Intrinsics.checkNotNullParameter(contact_id, "<set-?>");
        this.contact_id = contact_id;
    }

    public final void setContact_last_name(String contact_last_name) {
        Intrinsics.checkNotNullParameter(contact_last_name, "<set-?>");
        this.contact_last_name = contact_last_name;
    }

    public final void setForm_stage(String form_stage) {
        Intrinsics.checkNotNullParameter(form_stage, "<set-?>");
        this.form_stage = form_stage;
    }

    public final void setFrom_date(String from_date) {
        Intrinsics.checkNotNullParameter(from_date, "<set-?>");
        this.from_date = from_date;
    }

    public final void setLead_category(String lead_category) {
        Intrinsics.checkNotNullParameter(lead_category, "<set-?>");
        this.lead_category = lead_category;
    }

    public final void setLead_classification(String lead_classification) {
        Intrinsics.checkNotNullParameter(lead_classification, "<set-?>");
        this.lead_classification = lead_classification;
    }

    public final void setLob(String lob) {
        Intrinsics.checkNotNullParameter(lob, "<set-?>");
        this.lob = lob;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final void setOpty_id(String opty_id) {
        Intrinsics.checkNotNullParameter(opty_id, "<set-?>");
        this.opty_id = opty_id;
    }

    /**
     * The parameter name differs from the field, but the value goes straight into
     * PRIMARY_EMPLOYEE_ID.
     */
    public final void setPRIMARY_EMPLOYEE_ID(String primaryEmployeeId) {
        Intrinsics.checkNotNullParameter(primaryEmployeeId, "<set-?>");
        this.PRIMARY_EMPLOYEE_ID = primaryEmployeeId;
    }

    public final void setPhone_number(String phone_number) {
        Intrinsics.checkNotNullParameter(phone_number, "<set-?>");
        this.phone_number = phone_number;
    }

    public final void setPl(String pl) {
        Intrinsics.checkNotNullParameter(pl, "<set-?>");
        this.pl = pl;
    }

    public final void setPpl(String ppl) {
        Intrinsics.checkNotNullParameter(ppl, "<set-?>");
        this.ppl = ppl;
    }

    /**
     * Replaces the list reference rather than copying its elements, so later changes to the
     * caller's list show up in this request.
     */
    public final void setSales_stage_name(ArrayList<String> sales_stage_name) {
        Intrinsics.checkNotNullParameter(sales_stage_name, "<set-?>");
        this.sales_stage_name = sales_stage_name;
    }

    /**
     * Unlike the other string setters, this one has no null check, so si_pilot can become null.
     */
    public final void setSi_pilot(String si_pilot) {
        this.si_pilot = si_pilot;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setTo_date(String to_date) {
        Intrinsics.checkNotNullParameter(to_date, "<set-?>");
        this.to_date = to_date;
    }

    public final void set_model_score_sort(String is_model_score_sort) {
        Intrinsics.checkNotNullParameter(is_model_score_sort, "<set-?>");
        this.is_model_score_sort = is_model_score_sort;
    }
}
