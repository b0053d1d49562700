/*
 * Collects the filters for a search request: contact names and ids, account, phone, several codes,
 * a from/to date range, paging through offset and size, an array of sales stage names, and several
 * switches. Every field is a String except sales_stage_name, and the switches hold "true"/"false"
 * text rather than booleans. The full 23-argument constructor rejects null for offset, size,
 * sales_stage_name, PRIMARY_EMPLOYEE_ID and the five fields form_stage through lead_category. The
 * shorter constructors go through a mask constructor that substitutes defaults first, so a caller
 * must supply non-null values only for checked fields whose mask bit is unset.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public  final class OptySearchRequest implements Serializable {
    
    /**
     * The contact, lob, date, id, phone, pl and ppl filters are all nullable, both in the
     * constructor and in their setters.
     */
    private String contact_first_name;

    private String contact_id;

    private String contact_last_name;

    private String lob;
    private String from_date;
    /**
     * Offset and size are kept as text; the mask constructor defaults them to "0" and "10".
     */
    private String offset;
    
    private String opty_id;
    private String phone_number;
    
    private String pl;
    
    private String ppl;
    
    private String size;
    /**
     * Must be non-null, but an empty array passes the check.
     */
    private String[] sales_stage_name;

    private String account_id;
    /**
     * Pairs with from_date; both are nullable strings, and nothing compares them or checks their
     * format.
     */
    private String to_date;
    private String lead_classification;
    /**
     * The upper-case name is used as it stands, so its accessors are getPRIMARY_EMPLOYEE_ID and
     * setPRIMARY_EMPLOYEE_ID; when defaulted through the mask it becomes "".
     */
    private String PRIMARY_EMPLOYEE_ID;
    private String form_stage;
    /**
     * is_contact_search and is_model_score_sort are text flags; the mask defaults are "false" and
     * "true".
     */
    private String is_contact_search;
    private String is_model_score_sort;
    private String view_type;
    private String lead_category;
    private String si_pilot;
    private String todo_cd;

    /**
     * All nine checks run before any field is assigned, so a null in any checked argument throws
     * and no object is returned.
     */
    public OptySearchRequest(String contact_first_name, String contact_id, String contact_last_name, String lob, String from_date, String offset, String opty_id, String phone_number, String pl, String ppl, String size, String[] sales_stage_name, String account_id, String to_date, String lead_classification, String PRIMARY_EMPLOYEE_ID, String form_stage, String is_contact_search, String is_model_score_sort, String view_type, String lead_category, String si_pilot, String todo_cd) {
        Intrinsics.checkNotNullParameter(offset, "offset");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(sales_stage_name, "sales_stage_name");
        Intrinsics.checkNotNullParameter(PRIMARY_EMPLOYEE_ID, "PRIMARY_EMPLOYEE_ID");

        Intrinsics.checkNotNullParameter(form_stage, "form_stage");
        Intrinsics.checkNotNullParameter(is_contact_search, "is_contact_search");
        Intrinsics.checkNotNullParameter(is_model_score_sort, "is_model_score_sort");
        Intrinsics.checkNotNullParameter(view_type, "view_type");
        Intrinsics.checkNotNullParameter(lead_category, "lead_category");
        this.contact_first_name = contact_first_name;
        this.contact_id = contact_id;
        this.contact_last_name = contact_last_name;
    this.lob = lob;
        this.from_date = from_date;
        this.offset = offset;
        this.opty_id = opty_id;
        this.phone_number = phone_number;
        this.pl = pl;
        this.ppl = ppl;

        this.size = size;
        this.sales_stage_name = sales_stage_name;
        this.account_id = account_id;
        this.to_date = to_date;
        this.lead_classification = lead_classification;
        this.PRIMARY_EMPLOYEE_ID = PRIMARY_EMPLOYEE_ID;
        this.form_stage = form_stage;
        this.is_contact_search = is_contact_search;
        this.is_model_score_sort = is_model_score_sort;
        this.view_type = view_type;
        this.lead_category = lead_category;
        this.si_pilot = si_pilot;
        this.todo_cd = todo_cd;
    }

    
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

    
    public final String getOffset() {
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

    
    /**
     * Returns the stored array, so changes made through it are seen by this request.
     */
    public final String[] getSales_stage_name() {
        return this.sales_stage_name;
    }

    
    public final String getSi_pilot() {
        return this.si_pilot;
    }

    
    public final String getSize() {
        return this.size;
    }

    
    public final String getTo_date() {
        return this.to_date;
    }

    
    public final String getTodo_cd() {
        return this.todo_cd;
    }

    
    public final String getView_type() {
        return this.view_type;
    }

    
    /**
     * This getter has no "get" prefix, and its setter is set_contact_search, so both names must be
     * matched exactly when this class is used.
     */
    public final String is_contact_search() {
        return this.is_contact_search;
    }

    
    public final String is_model_score_sort() {
        return this.is_model_score_sort;
    }

    
    public final void setAccount_id(String str) {
        this.account_id = str;
    }

    
    public final void setContact_first_name(String str) {
        this.contact_first_name = str;
    }

    
    public final void setContact_id(String str) {
        this.contact_id = str;
    }

    
    public final void setContact_last_name(String str) {
        this.contact_last_name = str;
    }

    
    public final void setForm_stage(String str) {
        // The setters for the nine checked fields reject null just as the constructor does; every
        // other setter, such as setFrom_date, accepts null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.form_stage = str;
    }

    
    public final void setFrom_date(String str) {
        this.from_date = str;
    }

    
    public final void setLead_category(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.lead_category = str;
    }

    
    public final void setLead_classification(String str) {
        this.lead_classification = str;
    }

    
    public final void setLob(String str) {
        this.lob = str;
    }

    
    public final void setOffset(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.offset = str;
    }

    
    public final void setOpty_id(String str) {
        this.opty_id = str;
    }

    
    public final void setPRIMARY_EMPLOYEE_ID(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.PRIMARY_EMPLOYEE_ID = str;
    }

    
    public final void setPhone_number(String str) {
        this.phone_number = str;
    }

    
    public final void setPl(String str) {
        this.pl = str;
    }

    
    public final void setPpl(String str) {
        this.ppl = str;
    }

    
    public final void setSales_stage_name(String[] strArr) {
        Intrinsics.checkNotNullParameter(strArr, "<set-?>");
        this.sales_stage_name = strArr;
    }

    
    public final void setSi_pilot(String str) {
        this.si_pilot = str;
    }

    
    public final void setSize(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.size = str;
    }

    
    public final void setTo_date(String str) {
        this.to_date = str;
    }

    
    public final void setTodo_cd(String str) {
        this.todo_cd = str;
    }

    
    public final void setView_type(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.view_type = str;
    }

    
    /**
     * The setter name drops the leading "is" of the field name; the same holds for
     * set_model_score_sort below.
     */
    public final void set_contact_search(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.is_contact_search = str;
    }

    
    public final void set_model_score_sort(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.is_model_score_sort = str;
    }

    // Kotlin callers pass the leading arguments and take the defaults of the rest (the mask bits below).
    public OptySearchRequest(String contact_first_name, String contact_id, String contact_last_name, String lob, String from_date, String offset, String opty_id, String phone_number, String pl, String ppl, String size, String[] sales_stage_name, String account_id, String to_date, String lead_classification, String PRIMARY_EMPLOYEE_ID) {
        this(contact_first_name, contact_id, contact_last_name, lob, from_date, offset, opty_id, phone_number, pl, ppl, size, sales_stage_name, account_id, to_date, lead_classification, PRIMARY_EMPLOYEE_ID, null, null, null, null, null, null, null, 8323072, null);
    }

    public OptySearchRequest(String contact_first_name, String contact_id, String contact_last_name, String lob, String from_date, String offset, String opty_id, String phone_number, String pl, String ppl, String size, String[] sales_stage_name, String account_id, String to_date, String lead_classification, String PRIMARY_EMPLOYEE_ID, String form_stage, String is_contact_search, String is_model_score_sort, String view_type, String lead_category) {
        this(contact_first_name, contact_id, contact_last_name, lob, from_date, offset, opty_id, phone_number, pl, ppl, size, sales_stage_name, account_id, to_date, lead_classification, PRIMARY_EMPLOYEE_ID, form_stage, is_contact_search, is_model_score_sort, view_type, lead_category, null, null, 6291456, null);
    }

    public OptySearchRequest(String contact_first_name, String contact_id, String contact_last_name, String lob, String from_date, String offset, String opty_id, String phone_number, String pl, String ppl, String size, String[] sales_stage_name, String account_id, String to_date, String lead_classification, String PRIMARY_EMPLOYEE_ID, String form_stage, String is_contact_search, String is_model_score_sort, String view_type, String lead_category, String si_pilot, String todo_cd, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(contact_first_name, contact_id, contact_last_name, lob, from_date, (mask & 32) != 0 ? "0" : offset, opty_id, phone_number, pl, ppl, (mask & 1024) != 0 ? "10" : size, sales_stage_name, account_id, to_date, lead_classification, (32768 & mask) != 0 ? "" : PRIMARY_EMPLOYEE_ID, (65536 & mask) != 0 ? "" : form_stage, (131072 & mask) != 0 ? "false" : is_contact_search, (262144 & mask) != 0 ? "true" : is_model_score_sort, (524288 & mask) != 0 ? "" : view_type, (1048576 & mask) != 0 ? "" : lead_category, (mask & 2097152) != 0 ? "true" : si_pilot, (mask & 4194304) != 0 ? "" : todo_cd);
    }

}
