/*
 * Holds one record as 86 fields: 82 Strings, two lists, a nullable Integer count and a boolean
 * flag, on top of BaseDetail. Values enter in three ways. The full constructor copies each
 * argument into the field of the same name. The mask constructor first swaps each argument whose
 * bit is set in one of three int masks for a fixed default, then calls the full constructor. The
 * no-arg constructor sets every mask bit, so every field starts at that default. After
 * construction, getters and setters read and write the same public fields, and four final fields
 * keep their constructor value.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel;

import com.peldera.pvleadmanagement.data.api.appdata.BaseDetail;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Declared final, so no subclass can add fields or override the accessors. The full constructor's
 * implicit super() call needs BaseDetail to offer an accessible no-argument constructor.
 */
public final class Detail extends BaseDetail {
    /**
     * Every field is public, so other code may bypass the accessors. A write through either path
     * lands in the same storage and is seen by both.
     */
    public String ACC_ADDR_LINE_2_s;
    public String ACC_ADDR_LINE_3_s;
    public String ACC_ADDR_s;
    public String ACC_CITY_s;
    public String ACC_DISTRICT_s;
    public String ACC_ID_s;
    public String ACC_MAIN_PH_NUM_s;
    public String ACC_NAME_s;
    public String ACC_SITE_NAME_s;
    public String ACC_STATE_s;
    public String ACC_ZIPCODE_s;
    public String ADDITIONAL_BRAND_s;
    public String ADDITIONAL_COMPETITION_s;
    public String ADDR_ID_s;
    /**
     * C1_dt, C2_dt, C3_dt and the other names ending in _dt are held as plain Strings. This class
     * never parses them, so whatever text arrives is kept unchanged.
     */
    public String C1_dt;
    public String C2_dt;
    public String C3_dt;
    public String CHANNEL_TYPE_CD_s;
    public String CON_CATEGORY_s;
    public String CREATED_dt;
    public String CUST_CATAGORY_s;
    public String CUST_TYPE_CD_s;
    public String DEALER_CODE_s;
    public String DEDD_MAX_dt;
    public String DEDD_MIN_dt;
    /**
     * Final, like DOB_dt, PR_CONTACT_ADDR_LINE_2_s and waybeo_flag. It is set once by the full
     * constructor and has a getter but no setter, so a different value needs a new Detail.
     */
    public final String EDD_RANGE_s;
    public String EV_EX_CHASSIS_STATUS_s;
    public String EXCH_FLG_s;
    public String EX_MILAGE_s;
    public String EX_PL_s;
    public String EX_PPL_s;
    public String EX_VEH_CATEGORY_s;
    public String FINANCE_REQUIRED_s;
    public String FINANCIER_ID_s;
    public String FINANCIER_NAME_s;
    public String GENDER_s;
    public String LAST_UPD_dt;
    public String LEAD_CATEGORY_s;
    public String LEAD_CLASSIFICATION_s;
    public String LOB_NAME_s;
    public String NAME_s;
    public String OCCUPATION_s;
    public String OPTY_CREATED_THROUGH_s;
    public String PARKING_FLAG_s;
    public String PL_NAME_s;
    public String PPL_NAME_s;
    public String PR_CONTACT_ADDR_LINE_3_s;
    public String PR_CONTACT_ADDR_s;
    public String PR_CONTACT_CELL_PH_NUM_s;
    public String PR_CONTACT_CITY_s;
    public String PR_CONTACT_DISTRICT_s;
    public String PR_CONTACT_EMAIL_ADDR_s;
    public String PR_CONTACT_FST_NAME_s;
    public String PR_CONTACT_LAST_NAME_s;
    public String PR_CONTACT_PAN_s;
    public String PR_CONTACT_PR_ADDR_ROW_ID_s;
    public String PR_CONTACT_STATE_NAME_s;
    public String PR_CONTACT_STATE_s;
    public String PR_CONTACT_ZIPCODE_s;
    public String PR_CON_ID_s;
    public String PURCHASED_BY_dt;
    public String ROW_ID;
    public String SALE_CLOSE_dt;
    public String SHORT_STAGE_NAME_s;
    public String STAGE_NAME_s;
    public String TML_FLEET_SIZE_s;
    /**
     * Boxed, so it is null whenever the full constructor receives null. Only the mask path with
     * bit 0x2000000 of mask1 set, as the no-arg constructor does, turns it into 0.
     */
    public Integer total;
    public String VC_NUM_s;
    public String X_LATITUDE_s;
    public String X_LONGITUDE_s;
    public String X_STAGE1_DT_dt;
    public String X_VEH_APP_s;
    /**
     * Holds whatever list reference the constructor or setter received, without copying. Later
     * changes the caller makes to that list appear here, and the default path leaves both lists
     * null.
     */
    public List<CAMPAIGNDETAILS> CAMPAIGN_DETAILS;
    public List<ExchangeVehicleDetail> EVH_VEH_DETAILS;
    /**
     * Two fields in one declaration, and their defaults differ: the default path gives
     * activityFlag an empty string and dealer_name "NA".
     */
    public String activityFlag, dealer_name;
    public String status;
    public final String DOB_dt;
    public final String PR_CONTACT_ADDR_LINE_2_s;

    /**
     * The default path makes this field and source_of_contact_editable_flag empty strings rather
     * than null, unlike most fields declared above.
     */
    public String variant_visible;
    public String source_of_contact_editable_flag;
    public String crm_id;
    /**
     * A primitive, so it can never be null; it is false on the default path and cannot change
     * after construction.
     */
    public final boolean waybeo_flag;
    public String referral_account;
    public String referral_type;
    public String referral_account_name;

    /**
     * Assigns each of the 86 arguments to its same-named field with no checks, so null, empty or
     * malformed values are stored unchanged. The parameter order differs from the field
     * declaration order, so positional callers must follow this list. Swapping two adjacent String
     * arguments still compiles and stores each value in the other's field.
     */
    public Detail(String ACC_ID_s, String CHANNEL_TYPE_CD_s, String CREATED_dt, String DEALER_CODE_s, String PURCHASED_BY_dt, String LAST_UPD_dt, String EV_EX_CHASSIS_STATUS_s, String EX_VEH_CATEGORY_s, String X_STAGE1_DT_dt, String C1_dt, String C2_dt, String C3_dt, String SALE_CLOSE_dt, String SHORT_STAGE_NAME_s, String LOB_NAME_s, String NAME_s, String PL_NAME_s, String PPL_NAME_s, String PR_CONTACT_ADDR_s, String PR_CONTACT_CELL_PH_NUM_s, String PR_CONTACT_CITY_s, String PR_CONTACT_EMAIL_ADDR_s, String PR_CONTACT_FST_NAME_s, String PR_CONTACT_LAST_NAME_s, String PR_CON_ID_s, String ROW_ID, String LEAD_CLASSIFICATION_s, String STAGE_NAME_s, String VC_NUM_s, String ACC_NAME_s, String ACC_MAIN_PH_NUM_s, String ACC_ADDR_s, String ACC_STATE_s, String ACC_CITY_s, String ACC_SITE_NAME_s, String OCCUPATION_s, String EX_MILAGE_s, String EX_PL_s, String EX_PPL_s, String EXCH_FLG_s, String FINANCIER_NAME_s, String variant_visible, String activityFlag, String source_of_contact_editable_flag, String FINANCIER_ID_s, String X_VEH_APP_s, String CUST_CATAGORY_s, String CUST_TYPE_CD_s, String GENDER_s, String ACC_DISTRICT_s, String TML_FLEET_SIZE_s, String X_LATITUDE_s, String X_LONGITUDE_s, String ACC_ZIPCODE_s, String ACC_ADDR_LINE_3_s, String ACC_ADDR_LINE_2_s, String ADDR_ID_s, Integer total, List<CAMPAIGNDETAILS> CAMPAIGN_DETAILS, List<ExchangeVehicleDetail> EVH_VEH_DETAILS, String PARKING_FLAG_s, String dealer_name, String crm_id, String LEAD_CATEGORY_s, String OPTY_CREATED_THROUGH_s, boolean waybeo_flag, String referral_account, String referral_type, String referral_account_name, String FINANCE_REQUIRED_s, String ADDITIONAL_COMPETITION_s, String ADDITIONAL_BRAND_s, String DEDD_MIN_dt, String DEDD_MAX_dt, String PR_CONTACT_PAN_s, String PR_CONTACT_DISTRICT_s, String PR_CONTACT_ZIPCODE_s, String PR_CONTACT_STATE_s, String PR_CONTACT_ADDR_LINE_3_s, String PR_CONTACT_STATE_NAME_s, String PR_CONTACT_PR_ADDR_ROW_ID_s, String status, String CON_CATEGORY_s, String DOB_dt, String EDD_RANGE_s, String PR_CONTACT_ADDR_LINE_2_s) {
        // Each assignment depends only on its own argument, so the order of these statements has
        // no effect on the result.
        this.ACC_ID_s = ACC_ID_s;
        this.CHANNEL_TYPE_CD_s = CHANNEL_TYPE_CD_s;
        this.CREATED_dt = CREATED_dt;
        this.DEALER_CODE_s = DEALER_CODE_s;
        this.PURCHASED_BY_dt = PURCHASED_BY_dt;
        this.LAST_UPD_dt = LAST_UPD_dt;
        this.EV_EX_CHASSIS_STATUS_s = EV_EX_CHASSIS_STATUS_s;
        this.EX_VEH_CATEGORY_s = EX_VEH_CATEGORY_s;
        this.X_STAGE1_DT_dt = X_STAGE1_DT_dt;
        this.C1_dt = C1_dt;
        this.C2_dt = C2_dt;
        this.C3_dt = C3_dt;
        this.SALE_CLOSE_dt = SALE_CLOSE_dt;
        this.SHORT_STAGE_NAME_s = SHORT_STAGE_NAME_s;
        this.LOB_NAME_s = LOB_NAME_s;
        this.NAME_s = NAME_s;
        this.PL_NAME_s = PL_NAME_s;
        this.PPL_NAME_s = PPL_NAME_s;
        this.PR_CONTACT_ADDR_s = PR_CONTACT_ADDR_s;
        this.PR_CONTACT_CELL_PH_NUM_s = PR_CONTACT_CELL_PH_NUM_s;
        this.PR_CONTACT_CITY_s = PR_CONTACT_CITY_s;
        this.PR_CONTACT_EMAIL_ADDR_s = PR_CONTACT_EMAIL_ADDR_s;
        this.PR_CONTACT_FST_NAME_s = PR_CONTACT_FST_NAME_s;
        this.PR_CONTACT_LAST_NAME_s = PR_CONTACT_LAST_NAME_s;
        this.PR_CON_ID_s = PR_CON_ID_s;
        this.ROW_ID = ROW_ID;
        this.LEAD_CLASSIFICATION_s = LEAD_CLASSIFICATION_s;
        this.STAGE_NAME_s = STAGE_NAME_s;
        this.VC_NUM_s = VC_NUM_s;
        this.ACC_NAME_s = ACC_NAME_s;
        this.ACC_MAIN_PH_NUM_s = ACC_MAIN_PH_NUM_s;
        this.ACC_ADDR_s = ACC_ADDR_s;
        this.ACC_STATE_s = ACC_STATE_s;
        this.ACC_CITY_s = ACC_CITY_s;
        this.ACC_SITE_NAME_s = ACC_SITE_NAME_s;
        this.OCCUPATION_s = OCCUPATION_s;
        this.EX_MILAGE_s = EX_MILAGE_s;
        this.EX_PL_s = EX_PL_s;
        this.EX_PPL_s = EX_PPL_s;
        this.EXCH_FLG_s = EXCH_FLG_s;
        this.FINANCIER_NAME_s = FINANCIER_NAME_s;
        this.variant_visible = variant_visible;
        this.activityFlag = activityFlag;
        this.source_of_contact_editable_flag = source_of_contact_editable_flag;
        this.FINANCIER_ID_s = FINANCIER_ID_s;
        this.X_VEH_APP_s = X_VEH_APP_s;
        this.CUST_CATAGORY_s = CUST_CATAGORY_s;
        this.CUST_TYPE_CD_s = CUST_TYPE_CD_s;
        this.GENDER_s = GENDER_s;
        this.ACC_DISTRICT_s = ACC_DISTRICT_s;
        this.TML_FLEET_SIZE_s = TML_FLEET_SIZE_s;
        this.X_LATITUDE_s = X_LATITUDE_s;
        this.X_LONGITUDE_s = X_LONGITUDE_s;
        this.ACC_ZIPCODE_s = ACC_ZIPCODE_s;
        this.ACC_ADDR_LINE_3_s = ACC_ADDR_LINE_3_s;
        this.ACC_ADDR_LINE_2_s = ACC_ADDR_LINE_2_s;
        this.ADDR_ID_s = ADDR_ID_s;
        this.total = total;
        this.CAMPAIGN_DETAILS = CAMPAIGN_DETAILS;
        this.EVH_VEH_DETAILS = EVH_VEH_DETAILS;
        this.PARKING_FLAG_s = PARKING_FLAG_s;
        this.dealer_name = dealer_name;
        this.crm_id = crm_id;
        this.LEAD_CATEGORY_s = LEAD_CATEGORY_s;
        this.OPTY_CREATED_THROUGH_s = OPTY_CREATED_THROUGH_s;
        // waybeo_flag, DOB_dt, EDD_RANGE_s and PR_CONTACT_ADDR_LINE_2_s can only be assigned here
        // because they are final. Java requires every constructor path to assign each final field
        // exactly once, which holds because the other two constructors both delegate to this one.
        this.waybeo_flag = waybeo_flag;
        this.referral_account = referral_account;
        this.referral_type = referral_type;
        this.referral_account_name = referral_account_name;
        this.FINANCE_REQUIRED_s = FINANCE_REQUIRED_s;
        this.ADDITIONAL_COMPETITION_s = ADDITIONAL_COMPETITION_s;
        this.ADDITIONAL_BRAND_s = ADDITIONAL_BRAND_s;
        this.DEDD_MIN_dt = DEDD_MIN_dt;
        this.DEDD_MAX_dt = DEDD_MAX_dt;
        this.PR_CONTACT_PAN_s = PR_CONTACT_PAN_s;
        this.PR_CONTACT_DISTRICT_s = PR_CONTACT_DISTRICT_s;
        this.PR_CONTACT_ZIPCODE_s = PR_CONTACT_ZIPCODE_s;
        this.PR_CONTACT_STATE_s = PR_CONTACT_STATE_s;
        this.PR_CONTACT_ADDR_LINE_3_s = PR_CONTACT_ADDR_LINE_3_s;
        this.PR_CONTACT_STATE_NAME_s = PR_CONTACT_STATE_NAME_s;
        this.PR_CONTACT_PR_ADDR_ROW_ID_s = PR_CONTACT_PR_ADDR_ROW_ID_s;
        this.status = status;
        this.CON_CATEGORY_s = CON_CATEGORY_s;
        this.DOB_dt = DOB_dt;
        this.EDD_RANGE_s = EDD_RANGE_s;
        this.PR_CONTACT_ADDR_LINE_2_s = PR_CONTACT_ADDR_LINE_2_s;
    }

    // Each set bit in the masks replaces the matching argument with its default value.
    public Detail(String ACC_ID_s, String CHANNEL_TYPE_CD_s, String CREATED_dt, String DEALER_CODE_s,
            String PURCHASED_BY_dt, String LAST_UPD_dt, String EV_EX_CHASSIS_STATUS_s, String EX_VEH_CATEGORY_s,
            String X_STAGE1_DT_dt, String C1_dt, String C2_dt, String C3_dt, String SALE_CLOSE_dt,
            String SHORT_STAGE_NAME_s, String LOB_NAME_s, String NAME_s, String PL_NAME_s, String PPL_NAME_s,
            String PR_CONTACT_ADDR_s, String PR_CONTACT_CELL_PH_NUM_s, String PR_CONTACT_CITY_s,
            String PR_CONTACT_EMAIL_ADDR_s, String PR_CONTACT_FST_NAME_s, String PR_CONTACT_LAST_NAME_s,
            String PR_CON_ID_s, String ROW_ID, String LEAD_CLASSIFICATION_s, String STAGE_NAME_s, String VC_NUM_s,
            String ACC_NAME_s, String ACC_MAIN_PH_NUM_s, String ACC_ADDR_s, String ACC_STATE_s, String ACC_CITY_s,
            String ACC_SITE_NAME_s, String OCCUPATION_s, String EX_MILAGE_s, String EX_PL_s, String EX_PPL_s,
            String EXCH_FLG_s, String FINANCIER_NAME_s, String variant_visible, String activityFlag,
            String source_of_contact_editable_flag, String FINANCIER_ID_s, String X_VEH_APP_s,
            String CUST_CATAGORY_s, String CUST_TYPE_CD_s, String GENDER_s, String ACC_DISTRICT_s,
            String TML_FLEET_SIZE_s, String X_LATITUDE_s, String X_LONGITUDE_s, String ACC_ZIPCODE_s,
            String ACC_ADDR_LINE_3_s, String ACC_ADDR_LINE_2_s, String ADDR_ID_s, Integer total,
            List CAMPAIGN_DETAILS, List EVH_VEH_DETAILS, String PARKING_FLAG_s, String dealer_name, String crm_id,
            String LEAD_CATEGORY_s, String OPTY_CREATED_THROUGH_s, boolean waybeo_flag, String referral_account,
            String referral_type, String referral_account_name, String FINANCE_REQUIRED_s,
            String ADDITIONAL_COMPETITION_s, String ADDITIONAL_BRAND_s, String DEDD_MIN_dt, String DEDD_MAX_dt,
            String PR_CONTACT_PAN_s, String PR_CONTACT_DISTRICT_s, String PR_CONTACT_ZIPCODE_s,
            String PR_CONTACT_STATE_s, String PR_CONTACT_ADDR_LINE_3_s, String PR_CONTACT_STATE_NAME_s,
            String PR_CONTACT_PR_ADDR_ROW_ID_s, String status, String CON_CATEGORY_s, String DOB_dt,
            String EDD_RANGE_s, String PR_CONTACT_ADDR_LINE_2_s, int mask0, int mask1, int mask2,
            DefaultConstructorMarker marker) {
        // Bits are read in argument order. mask0 bits 0 to 31 cover ACC_ID_s through ACC_ADDR_s,
        // mask1 covers the next 32 arguments through LEAD_CATEGORY_s, and the low 22 bits of mask2
        // cover OPTY_CREATED_THROUGH_s through PR_CONTACT_ADDR_LINE_2_s. For example, mask1 =
        // 0x20000000 with all other bits clear keeps every argument except dealer_name, which
        // becomes "NA". Testing 0x80000000 checks the int sign bit and still works. The marker
        // argument is never read; it only gives this constructor a signature distinct from the
        // full one.
        this((mask0 & 1) != 0 ? null : ACC_ID_s,
                (mask0 & 2) != 0 ? null : CHANNEL_TYPE_CD_s,
                (mask0 & 4) != 0 ? null : CREATED_dt,
                (mask0 & 8) != 0 ? null : DEALER_CODE_s,
                (mask0 & 0x10) != 0 ? null : PURCHASED_BY_dt,
                (mask0 & 0x20) != 0 ? null : LAST_UPD_dt,
                (mask0 & 0x40) != 0 ? null : EV_EX_CHASSIS_STATUS_s,
                (mask0 & 0x80) != 0 ? null : EX_VEH_CATEGORY_s,
                (mask0 & 0x100) != 0 ? null : X_STAGE1_DT_dt,
                (mask0 & 0x200) != 0 ? null : C1_dt,
                (mask0 & 0x400) != 0 ? null : C2_dt,
                (mask0 & 0x800) != 0 ? null : C3_dt,
                (mask0 & 0x1000) != 0 ? null : SALE_CLOSE_dt,
                (mask0 & 0x2000) != 0 ? null : SHORT_STAGE_NAME_s,
                (mask0 & 0x4000) != 0 ? null : LOB_NAME_s,
                (mask0 & 0x8000) != 0 ? null : NAME_s,
                (mask0 & 0x10000) != 0 ? null : PL_NAME_s,
                (mask0 & 0x20000) != 0 ? null : PPL_NAME_s,
                (mask0 & 0x40000) != 0 ? null : PR_CONTACT_ADDR_s,
                (mask0 & 0x80000) != 0 ? null : PR_CONTACT_CELL_PH_NUM_s,
                (mask0 & 0x100000) != 0 ? null : PR_CONTACT_CITY_s,
                (mask0 & 0x200000) != 0 ? null : PR_CONTACT_EMAIL_ADDR_s,
                (mask0 & 0x400000) != 0 ? null : PR_CONTACT_FST_NAME_s,
                (mask0 & 0x800000) != 0 ? null : PR_CONTACT_LAST_NAME_s,
                (mask0 & 0x1000000) != 0 ? null : PR_CON_ID_s,
                (mask0 & 0x2000000) != 0 ? null : ROW_ID,
                (mask0 & 0x4000000) != 0 ? null : LEAD_CLASSIFICATION_s,
                (mask0 & 0x8000000) != 0 ? null : STAGE_NAME_s,
                (mask0 & 0x10000000) != 0 ? null : VC_NUM_s,
                (mask0 & 0x20000000) != 0 ? null : ACC_NAME_s,
                (mask0 & 0x40000000) != 0 ? null : ACC_MAIN_PH_NUM_s,
                (mask0 & 0x80000000) != 0 ? null : ACC_ADDR_s,
                (mask1 & 1) != 0 ? null : ACC_STATE_s,
                (mask1 & 2) != 0 ? null : ACC_CITY_s,
                (mask1 & 4) != 0 ? null : ACC_SITE_NAME_s,
                (mask1 & 8) != 0 ? null : OCCUPATION_s,
                (mask1 & 0x10) != 0 ? null : EX_MILAGE_s,
                (mask1 & 0x20) != 0 ? null : EX_PL_s,
                (mask1 & 0x40) != 0 ? null : EX_PPL_s,
                (mask1 & 0x80) != 0 ? null : EXCH_FLG_s,
                (mask1 & 0x100) != 0 ? null : FINANCIER_NAME_s,
                (mask1 & 0x200) != 0 ? "" : variant_visible,
                (mask1 & 0x400) != 0 ? "" : activityFlag,
                (mask1 & 0x800) != 0 ? "" : source_of_contact_editable_flag,
                (mask1 & 0x1000) != 0 ? null : FINANCIER_ID_s,
                (mask1 & 0x2000) != 0 ? null : X_VEH_APP_s,
                (mask1 & 0x4000) != 0 ? null : CUST_CATAGORY_s,
                (mask1 & 0x8000) != 0 ? null : CUST_TYPE_CD_s,
                (mask1 & 0x10000) != 0 ? null : GENDER_s,
                (mask1 & 0x20000) != 0 ? null : ACC_DISTRICT_s,
                (mask1 & 0x40000) != 0 ? null : TML_FLEET_SIZE_s,
                (mask1 & 0x80000) != 0 ? null : X_LATITUDE_s,
                (mask1 & 0x100000) != 0 ? null : X_LONGITUDE_s,
                (mask1 & 0x200000) != 0 ? null : ACC_ZIPCODE_s,
                (mask1 & 0x400000) != 0 ? null : ACC_ADDR_LINE_3_s,
                (mask1 & 0x800000) != 0 ? null : ACC_ADDR_LINE_2_s,
                (mask1 & 0x1000000) != 0 ? null : ADDR_ID_s,
                (mask1 & 0x2000000) != 0 ? Integer.valueOf(0) : total,
                (mask1 & 0x4000000) != 0 ? null : CAMPAIGN_DETAILS,
                (mask1 & 0x8000000) != 0 ? null : EVH_VEH_DETAILS,
                (mask1 & 0x10000000) != 0 ? null : PARKING_FLAG_s,
                (mask1 & 0x20000000) != 0 ? "NA" : dealer_name,
                (mask1 & 0x40000000) != 0 ? "NA" : crm_id,
                (mask1 & 0x80000000) != 0 ? null : LEAD_CATEGORY_s,
                (mask2 & 1) != 0 ? null : OPTY_CREATED_THROUGH_s,
                (mask2 & 2) != 0 ? false : waybeo_flag,
                (mask2 & 4) != 0 ? null : referral_account,
                (mask2 & 8) != 0 ? null : referral_type,
                (mask2 & 0x10) != 0 ? "" : referral_account_name,
                (mask2 & 0x20) != 0 ? "" : FINANCE_REQUIRED_s,
                (mask2 & 0x40) != 0 ? "" : ADDITIONAL_COMPETITION_s,
                (mask2 & 0x80) != 0 ? "" : ADDITIONAL_BRAND_s,
                (mask2 & 0x100) != 0 ? "-" : DEDD_MIN_dt,
                (mask2 & 0x200) != 0 ? "-" : DEDD_MAX_dt,
                (mask2 & 0x400) != 0 ? "" : PR_CONTACT_PAN_s,
                (mask2 & 0x800) != 0 ? "" : PR_CONTACT_DISTRICT_s,
                (mask2 & 0x1000) != 0 ? "" : PR_CONTACT_ZIPCODE_s,
                (mask2 & 0x2000) != 0 ? "" : PR_CONTACT_STATE_s,
                (mask2 & 0x4000) != 0 ? "" : PR_CONTACT_ADDR_LINE_3_s,
                (mask2 & 0x8000) != 0 ? "" : PR_CONTACT_STATE_NAME_s,
                (mask2 & 0x10000) != 0 ? "" : PR_CONTACT_PR_ADDR_ROW_ID_s,
                (mask2 & 0x20000) != 0 ? "" : status,
                (mask2 & 0x40000) != 0 ? "" : CON_CATEGORY_s,
                (mask2 & 0x80000) != 0 ? "" : DOB_dt,
                (mask2 & 0x100000) != 0 ? "" : EDD_RANGE_s,
                (mask2 & 0x200000) == 0 ? PR_CONTACT_ADDR_LINE_2_s : "");
    }

    /**
     * Produces a fully defaulted Detail. Strings and lists stay null, except variant_visible,
     * activityFlag, source_of_contact_editable_flag, referral_account_name and the arguments from
     * FINANCE_REQUIRED_s to PR_CONTACT_ADDR_LINE_2_s, which become empty strings. DEDD_MIN_dt and
     * DEDD_MAX_dt become "-" instead, dealer_name and crm_id become "NA", total becomes 0 and
     * waybeo_flag is false.
     */
    public Detail() {
        // None of the 86 values passed here are used, because every mask bit is set. -1 sets all
        // 32 bits of mask0 and mask1, and 4194303 is 2^22 - 1, setting the low 22 bits of mask2.
        // The lone false fills position 66, the waybeo_flag slot, because a primitive cannot take
        // null. Adding an argument means growing both this list and the mask2 value.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                false,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                -1, -1, 4194303, null);
    }

    /**
     * Each getter below returns its field as stored, with no defaulting or copying. A null given
     * to the full constructor or a setter therefore comes back as null.
     */
    public final String getACC_ADDR_LINE_2_s() {
        return this.ACC_ADDR_LINE_2_s;
    }

    public final String getACC_ADDR_LINE_3_s() {
        return this.ACC_ADDR_LINE_3_s;
    }

    public final String getACC_ADDR_s() {
        return this.ACC_ADDR_s;
    }

    public final String getACC_CITY_s() {
        return this.ACC_CITY_s;
    }

    public final String getACC_DISTRICT_s() {
        return this.ACC_DISTRICT_s;
    }

    public final String getACC_ID_s() {
        return this.ACC_ID_s;
    }

    public final String getACC_MAIN_PH_NUM_s() {
        return this.ACC_MAIN_PH_NUM_s;
    }

    public final String getACC_NAME_s() {
        return this.ACC_NAME_s;
    }

    public final String getACC_SITE_NAME_s() {
        return this.ACC_SITE_NAME_s;
    }

    public final String getACC_STATE_s() {
        return this.ACC_STATE_s;
    }

    public final String getACC_ZIPCODE_s() {
        return this.ACC_ZIPCODE_s;
    }

    public final String getADDITIONAL_BRAND_s() {
        return this.ADDITIONAL_BRAND_s;
    }

    public final String getADDITIONAL_COMPETITION_s() {
        return this.ADDITIONAL_COMPETITION_s;
    }

    public final String getADDR_ID_s() {
        return this.ADDR_ID_s;
    }

    public final String getActivityFlag() {
        return this.activityFlag;
    }

    public final String getC1_dt() {
        return this.C1_dt;
    }

    public final String getC2_dt() {
        return this.C2_dt;
    }

    public final String getC3_dt() {
        return this.C3_dt;
    }

    /**
     * Returns the stored list object itself, so adding to or clearing the result changes this
     * Detail as well.
     */
    public final List<CAMPAIGNDETAILS> getCAMPAIGN_DETAILS() {
        return this.CAMPAIGN_DETAILS;
    }

    public final String getCHANNEL_TYPE_CD_s() {
        return this.CHANNEL_TYPE_CD_s;
    }

    public final String getCON_CATEGORY_s() {
        return this.CON_CATEGORY_s;
    }

    public final String getCREATED_dt() {
        return this.CREATED_dt;
    }

    public final String getCUST_CATAGORY_s() {
        return this.CUST_CATAGORY_s;
    }

    public final String getCUST_TYPE_CD_s() {
        return this.CUST_TYPE_CD_s;
    }

    /**
     * Reads "NA" after default construction. Otherwise it returns whatever the full constructor or
     * setCrm_id supplied, including null.
     */
    public final String getCrm_id() {
        return this.crm_id;
    }

    public final String getDEALER_CODE_s() {
        return this.DEALER_CODE_s;
    }

    /**
     * Reads "-" after default construction, the same as getDEDD_MIN_dt. A caller cannot tell that
     * default from a supplied "-".
     */
    public final String getDEDD_MAX_dt() {
        return this.DEDD_MAX_dt;
    }

    public final String getDEDD_MIN_dt() {
        return this.DEDD_MIN_dt;
    }

    /**
     * DOB_dt is final and has no setter, so this always returns the value fixed at construction,
     * which is an empty string on the default path.
     */
    public final String getDOB_dt() {
        return this.DOB_dt;
    }

    /**
     * Like getCrm_id, reads "NA" only when the default path supplied it; a null set later comes
     * back as null.
     */
    public final String getDealer_name() {
        return this.dealer_name;
    }

    public final String getEDD_RANGE_s() {
        return this.EDD_RANGE_s;
    }

    /**
     * Like getCAMPAIGN_DETAILS, hands out the stored list itself. The result may be null, and
     * changes made through it show up in this object.
     */
    public final List<ExchangeVehicleDetail> getEVH_VEH_DETAILS() {
        return this.EVH_VEH_DETAILS;
    }

    public final String getEV_EX_CHASSIS_STATUS_s() {
        return this.EV_EX_CHASSIS_STATUS_s;
    }

    public final String getEXCH_FLG_s() {
        return this.EXCH_FLG_s;
    }

    public final String getEX_MILAGE_s() {
        return this.EX_MILAGE_s;
    }

    public final String getEX_PL_s() {
        return this.EX_PL_s;
    }

    public final String getEX_PPL_s() {
        return this.EX_PPL_s;
    }

    public final String getEX_VEH_CATEGORY_s() {
        return this.EX_VEH_CATEGORY_s;
    }

    public final String getFINANCE_REQUIRED_s() {
        return this.FINANCE_REQUIRED_s;
    }

    public final String getFINANCIER_ID_s() {
        return this.FINANCIER_ID_s;
    }

    public final String getFINANCIER_NAME_s() {
        return this.FINANCIER_NAME_s;
    }

    public final String getGENDER_s() {
        return this.GENDER_s;
    }

    public final String getLAST_UPD_dt() {
        return this.LAST_UPD_dt;
    }

    public final String getLEAD_CATEGORY_s() {
        return this.LEAD_CATEGORY_s;
    }

    public final String getLEAD_CLASSIFICATION_s() {
        return this.LEAD_CLASSIFICATION_s;
    }

    public final String getLOB_NAME_s() {
        return this.LOB_NAME_s;
    }

    public final String getNAME_s() {
        return this.NAME_s;
    }

    public final String getOCCUPATION_s() {
        return this.OCCUPATION_s;
    }

    public final String getOPTY_CREATED_THROUGH_s() {
        return this.OPTY_CREATED_THROUGH_s;
    }

    public final String getPARKING_FLAG_s() {
        return this.PARKING_FLAG_s;
    }

    public final String getPL_NAME_s() {
        return this.PL_NAME_s;
    }

    public final String getPPL_NAME_s() {
        return this.PPL_NAME_s;
    }

    /**
     * Reads a final field. Unlike PR_CONTACT_ADDR_LINE_3_s, it has no setter, so its value is
     * fixed at construction.
     */
    public final String getPR_CONTACT_ADDR_LINE_2_s() {
        return this.PR_CONTACT_ADDR_LINE_2_s;
    }

    public final String getPR_CONTACT_ADDR_LINE_3_s() {
        return this.PR_CONTACT_ADDR_LINE_3_s;
    }

    public final String getPR_CONTACT_ADDR_s() {
        return this.PR_CONTACT_ADDR_s;
    }

    public final String getPR_CONTACT_CELL_PH_NUM_s() {
        return this.PR_CONTACT_CELL_PH_NUM_s;
    }

    public final String getPR_CONTACT_CITY_s() {
        return this.PR_CONTACT_CITY_s;
    }

    public final String getPR_CONTACT_DISTRICT_s() {
        return this.PR_CONTACT_DISTRICT_s;
    }

    public final String getPR_CONTACT_EMAIL_ADDR_s() {
        return this.PR_CONTACT_EMAIL_ADDR_s;
    }

    public final String getPR_CONTACT_FST_NAME_s() {
        return this.PR_CONTACT_FST_NAME_s;
    }

    public final String getPR_CONTACT_LAST_NAME_s() {
        return this.PR_CONTACT_LAST_NAME_s;
    }

    public final String getPR_CONTACT_PAN_s() {
        return this.PR_CONTACT_PAN_s;
    }

    public final String getPR_CONTACT_PR_ADDR_ROW_ID_s() {
        return this.PR_CONTACT_PR_ADDR_ROW_ID_s;
    }

    public final String getPR_CONTACT_STATE_NAME_s() {
        return this.PR_CONTACT_STATE_NAME_s;
    }

    public final String getPR_CONTACT_STATE_s() {
        return this.PR_CONTACT_STATE_s;
    }

    public final String getPR_CONTACT_ZIPCODE_s() {
        return this.PR_CONTACT_ZIPCODE_s;
    }

    public final String getPR_CON_ID_s() {
        return this.PR_CON_ID_s;
    }

    public final String getPURCHASED_BY_dt() {
        return this.PURCHASED_BY_dt;
    }

    public final String getROW_ID() {
        return this.ROW_ID;
    }

    public final String getReferral_account() {
        return this.referral_account;
    }

    public final String getReferral_account_name() {
        return this.referral_account_name;
    }

    /**
     * referral_type and referral_account default to null, while referral_account_name defaults to
     * an empty string, so related getters need different empty checks.
     */
    public final String getReferral_type() {
        return this.referral_type;
    }

    public final String getSALE_CLOSE_dt() {
        return this.SALE_CLOSE_dt;
    }

    public final String getSHORT_STAGE_NAME_s() {
        return this.SHORT_STAGE_NAME_s;
    }

    public final String getSTAGE_NAME_s() {
        return this.STAGE_NAME_s;
    }

    public final String getSource_of_contact_editable_flag() {
        return this.source_of_contact_editable_flag;
    }

    /**
     * Reads an empty string, not null, after default construction. An emptiness check covers that
     * case, but a null check alone does not.
     */
    public final String getStatus() {
        return this.status;
    }

    public final String getTML_FLEET_SIZE_s() {
        return this.TML_FLEET_SIZE_s;
    }

    /**
     * Returns the boxed Integer. Unboxing the result into an int throws NullPointerException when
     * the field is null, which both the full constructor and setTotal allow.
     */
    public final Integer getTotal() {
        return this.total;
    }

    public final String getVC_NUM_s() {
        return this.VC_NUM_s;
    }

    public final String getVariant_visible() {
        return this.variant_visible;
    }

    /**
     * Reads a final primitive. The result is false on the default path, otherwise the
     * constructor's argument, and no setter exists.
     */
    public final boolean getWaybeo_flag() {
        return this.waybeo_flag;
    }

    public final String getX_LATITUDE_s() {
        return this.X_LATITUDE_s;
    }

    public final String getX_LONGITUDE_s() {
        return this.X_LONGITUDE_s;
    }

    public final String getX_STAGE1_DT_dt() {
        return this.X_STAGE1_DT_dt;
    }

    public final String getX_VEH_APP_s() {
        return this.X_VEH_APP_s;
    }

    /**
     * Each setter below overwrites its field with no check. Null or empty input is stored as given
     * and can replace a default such as "NA", "-" or "".
     */
    public final void setACC_ADDR_LINE_2_s(String str) {
        this.ACC_ADDR_LINE_2_s = str;
    }

    public final void setACC_ADDR_LINE_3_s(String str) {
        this.ACC_ADDR_LINE_3_s = str;
    }

    public final void setACC_ADDR_s(String str) {
        this.ACC_ADDR_s = str;
    }

    public final void setACC_CITY_s(String str) {
        this.ACC_CITY_s = str;
    }

    public final void setACC_DISTRICT_s(String str) {
        this.ACC_DISTRICT_s = str;
    }

    public final void setACC_ID_s(String str) {
        this.ACC_ID_s = str;
    }

    public final void setACC_MAIN_PH_NUM_s(String str) {
        this.ACC_MAIN_PH_NUM_s = str;
    }

    public final void setACC_NAME_s(String str) {
        this.ACC_NAME_s = str;
    }

    public final void setACC_SITE_NAME_s(String str) {
        this.ACC_SITE_NAME_s = str;
    }

    public final void setACC_STATE_s(String str) {
        this.ACC_STATE_s = str;
    }

    public final void setACC_ZIPCODE_s(String str) {
        this.ACC_ZIPCODE_s = str;
    }

    public final void setADDITIONAL_BRAND_s(String str) {
        this.ADDITIONAL_BRAND_s = str;
    }

    public final void setADDITIONAL_COMPETITION_s(String str) {
        this.ADDITIONAL_COMPETITION_s = str;
    }

    public final void setADDR_ID_s(String str) {
        this.ADDR_ID_s = str;
    }

    public final void setActivityFlag(String str) {
        this.activityFlag = str;
    }

    public final void setC1_dt(String str) {
        this.C1_dt = str;
    }

    public final void setC2_dt(String str) {
        this.C2_dt = str;
    }

    public final void setC3_dt(String str) {
        this.C3_dt = str;
    }

    /**
     * Stores the reference without copying, so later edits to the passed list show through
     * getCAMPAIGN_DETAILS; null is accepted.
     */
    public final void setCAMPAIGN_DETAILS(List<CAMPAIGNDETAILS> list) {
        this.CAMPAIGN_DETAILS = list;
    }

    public final void setCHANNEL_TYPE_CD_s(String str) {
        this.CHANNEL_TYPE_CD_s = str;
    }

    public final void setCON_CATEGORY_s(String str) {
        this.CON_CATEGORY_s = str;
    }

    public final void setCREATED_dt(String str) {
        this.CREATED_dt = str;
    }

    public final void setCUST_CATAGORY_s(String str) {
        this.CUST_CATAGORY_s = str;
    }

    public final void setCUST_TYPE_CD_s(String str) {
        this.CUST_TYPE_CD_s = str;
    }

    /**
     * Replaces the "NA" default. Passing null leaves the field null, not "NA", because defaults
     * apply only during mask construction.
     */
    public final void setCrm_id(String str) {
        this.crm_id = str;
    }

    public final void setDEALER_CODE_s(String str) {
        this.DEALER_CODE_s = str;
    }

    public final void setDEDD_MAX_dt(String str) {
        this.DEDD_MAX_dt = str;
    }

    /**
     * Nothing keeps DEDD_MIN_dt and DEDD_MAX_dt in any relation to each other; each setter writes
     * only its own field.
     */
    public final void setDEDD_MIN_dt(String str) {
        this.DEDD_MIN_dt = str;
    }

    public final void setDealer_name(String str) {
        this.dealer_name = str;
    }

    /**
     * Stores the caller's list reference, so the caller and this object share one list from then
     * on.
     */
    public final void setEVH_VEH_DETAILS(List<ExchangeVehicleDetail> list) {
        this.EVH_VEH_DETAILS = list;
    }

    public final void setEV_EX_CHASSIS_STATUS_s(String str) {
        this.EV_EX_CHASSIS_STATUS_s = str;
    }

    public final void setEXCH_FLG_s(String str) {
        this.EXCH_FLG_s = str;
    }

    public final void setEX_MILAGE_s(String str) {
        this.EX_MILAGE_s = str;
    }

    public final void setEX_PL_s(String str) {
        this.EX_PL_s = str;
    }

    public final void setEX_PPL_s(String str) {
        this.EX_PPL_s = str;
    }

    public final void setEX_VEH_CATEGORY_s(String str) {
        this.EX_VEH_CATEGORY_s = str;
    }

    public final void setFINANCE_REQUIRED_s(String str) {
        this.FINANCE_REQUIRED_s = str;
    }

    public final void setFINANCIER_ID_s(String str) {
        this.FINANCIER_ID_s = str;
    }

    public final void setFINANCIER_NAME_s(String str) {
        this.FINANCIER_NAME_s = str;
    }

    public final void setGENDER_s(String str) {
        this.GENDER_s = str;
    }

    public final void setLAST_UPD_dt(String str) {
        this.LAST_UPD_dt = str;
    }

    public final void setLEAD_CATEGORY_s(String str) {
        this.LEAD_CATEGORY_s = str;
    }

    public final void setLEAD_CLASSIFICATION_s(String str) {
        this.LEAD_CLASSIFICATION_s = str;
    }

    public final void setLOB_NAME_s(String str) {
        this.LOB_NAME_s = str;
    }

    public final void setNAME_s(String str) {
        this.NAME_s = str;
    }

    public final void setOCCUPATION_s(String str) {
        this.OCCUPATION_s = str;
    }

    public final void setOPTY_CREATED_THROUGH_s(String str) {
        this.OPTY_CREATED_THROUGH_s = str;
    }

    public final void setPARKING_FLAG_s(String str) {
        this.PARKING_FLAG_s = str;
    }

    public final void setPL_NAME_s(String str) {
        this.PL_NAME_s = str;
    }

    public final void setPPL_NAME_s(String str) {
        this.PPL_NAME_s = str;
    }

    /**
     * This address line can change after construction, but PR_CONTACT_ADDR_LINE_2_s cannot because
     * it is final.
     */
    public final void setPR_CONTACT_ADDR_LINE_3_s(String str) {
        this.PR_CONTACT_ADDR_LINE_3_s = str;
    }

    public final void setPR_CONTACT_ADDR_s(String str) {
        this.PR_CONTACT_ADDR_s = str;
    }

    public final void setPR_CONTACT_CELL_PH_NUM_s(String str) {
        this.PR_CONTACT_CELL_PH_NUM_s = str;
    }

    public final void setPR_CONTACT_CITY_s(String str) {
        this.PR_CONTACT_CITY_s = str;
    }

    public final void setPR_CONTACT_DISTRICT_s(String str) {
        this.PR_CONTACT_DISTRICT_s = str;
    }

    public final void setPR_CONTACT_EMAIL_ADDR_s(String str) {
        this.PR_CONTACT_EMAIL_ADDR_s = str;
    }

    public final void setPR_CONTACT_FST_NAME_s(String str) {
        this.PR_CONTACT_FST_NAME_s = str;
    }

    public final void setPR_CONTACT_LAST_NAME_s(String str) {
        this.PR_CONTACT_LAST_NAME_s = str;
    }

    public final void setPR_CONTACT_PAN_s(String str) {
        this.PR_CONTACT_PAN_s = str;
    }

    public final void setPR_CONTACT_PR_ADDR_ROW_ID_s(String str) {
        this.PR_CONTACT_PR_ADDR_ROW_ID_s = str;
    }

    public final void setPR_CONTACT_STATE_NAME_s(String str) {
        this.PR_CONTACT_STATE_NAME_s = str;
    }

    public final void setPR_CONTACT_STATE_s(String str) {
        this.PR_CONTACT_STATE_s = str;
    }

    public final void setPR_CONTACT_ZIPCODE_s(String str) {
        this.PR_CONTACT_ZIPCODE_s = str;
    }

    public final void setPR_CON_ID_s(String str) {
        this.PR_CON_ID_s = str;
    }

    public final void setPURCHASED_BY_dt(String str) {
        this.PURCHASED_BY_dt = str;
    }

    public final void setROW_ID(String str) {
        this.ROW_ID = str;
    }

    public final void setReferral_account(String str) {
        this.referral_account = str;
    }

    public final void setReferral_account_name(String str) {
        this.referral_account_name = str;
    }

    public final void setReferral_type(String str) {
        this.referral_type = str;
    }

    public final void setSALE_CLOSE_dt(String str) {
        this.SALE_CLOSE_dt = str;
    }

    public final void setSHORT_STAGE_NAME_s(String str) {
        this.SHORT_STAGE_NAME_s = str;
    }

    public final void setSTAGE_NAME_s(String str) {
        this.STAGE_NAME_s = str;
    }

    public final void setSource_of_contact_editable_flag(String str) {
        this.source_of_contact_editable_flag = str;
    }

    /**
     * Accepts null, after which getStatus returns null rather than the empty-string default.
     */
    public final void setStatus(String str) {
        this.status = str;
    }

    public final void setTML_FLEET_SIZE_s(String str) {
        this.TML_FLEET_SIZE_s = str;
    }

    /**
     * Accepts null, after which getTotal returns null rather than the 0 default.
     */
    public final void setTotal(Integer num) {
        this.total = num;
    }

    public final void setVC_NUM_s(String str) {
        this.VC_NUM_s = str;
    }

    /**
     * Can reset variant_visible to null, even though the default path starts it as an empty
     * string.
     */
    public final void setVariant_visible(String str) {
        this.variant_visible = str;
    }

    public final void setX_LATITUDE_s(String str) {
        this.X_LATITUDE_s = str;
    }

    public final void setX_LONGITUDE_s(String str) {
        this.X_LONGITUDE_s = str;
    }

    public final void setX_STAGE1_DT_dt(String str) {
        this.X_STAGE1_DT_dt = str;
    }

    /**
     * DOB_dt, EDD_RANGE_s, PR_CONTACT_ADDR_LINE_2_s and waybeo_flag have no setters, because those
     * fields are final.
     */
    public final void setX_VEH_APP_s(String str) {
        this.X_VEH_APP_s = str;
    }
}
