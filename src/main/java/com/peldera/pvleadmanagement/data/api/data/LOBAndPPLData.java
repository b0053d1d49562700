/*
 * A mutable, serializable holder for a large set of named account, contact, vehicle and selection
 * values, each reached through a plain getter and setter that stores or returns the field with no
 * checks, conversion or derived result. No method reads one field to set another, so related
 * values such as PL_NAME_s and plName, or the separate address groups, agree only when callers
 * write each one. String fields start as empty strings, boolean fields as false, the two positions
 * as -1, and the two lists and the Doc as null. Several fields are public, so they can also be
 * read and written without the accessors.
 */
package com.peldera.pvleadmanagement.data.api.data;

import com.peldera.pvleadmanagement.data.api.pplimages.Doc;
import com.peldera.pvleadmanagement.data.api.searchmodel.CAMPAIGNDETAILS;
import com.peldera.pvleadmanagement.data.api.searchmodel.ExchangeVehicleDetail;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including the two Lists and the Doc. A
 * round trip succeeds only when the runtime list objects, their elements and the Doc are
 * serializable themselves. A field that is still null is written as null without trouble. The
 * class is final, so no subclass can override an accessor or add state.
 */
public final class LOBAndPPLData implements Serializable {

    /**
     * Unlike its neighbours EV_EX_CHASSIS_STATUS_s and EX_VEH_CATEGORY_s, this field is private.
     * Those two are public and also have accessors, so their writes can come from either route,
     * while this one changes only through setPV_EX_CHASSIS_STATUS_s.
     */
    private String PV_EX_CHASSIS_STATUS_s = "";
    /**
     * Because PL_NAME_s and PPL_NAME_s are public, code may assign them directly. A check or
     * breakpoint placed in their setters will therefore not see every write. Neither field is
     * linked to plName or pplName further down.
     */
    public String PL_NAME_s = "";
    public String PPL_NAME_s = "";
    /**
     * Unlike the string fields, this list starts as null, so readers must test for null before
     * iterating or calling size(). The getter and setter pass the same reference through, so
     * changes made to the list by any holder of it show up here too.
     */
    public List<ExchangeVehicleDetail> EVH_VEH_DETAILS;
    /**
     * Stays null until setCampaign_detail runs; getCampaign_detail returns that reference
     * unchanged.
     */
    private List<CAMPAIGNDETAILS> campaign_detail;
    /**
     * Every String field starts as "" rather than null, so on a fresh object a call such as
     * getContactId().isEmpty() is safe. That holds only until a setter is handed null, because no
     * setter replaces null with an empty string.
     */
    private String contactId = "";
    private String account_id = "";
    /**
     * plName and pplName are independent of the public PL_NAME_s and PPL_NAME_s. Setting one pair
     * leaves the other pair at whatever it held, which is "" if never set.
     */
    private String plName = "";
    public String EV_EX_CHASSIS_STATUS_s = "";
    public String EX_VEH_CATEGORY_s = "";
    private String pplName = "";
    private String lobName = "";
    private String sourceOfContact = "";
    private String leadClassification = "";
    private String vcNumber = "";
    private String purchasedDate = "";
    private String primaryId = "";
    private String pplImg = "";
    private String mobile_no = "";
    private String acc_name = "";
    private String acc_arn_no = "";
    private String account_search_by = "";
    private String account_type = "";

    /**
     * address, city and taluka form one address group, next to the acc_, accnt_ and contact_
     * groups. Each group has its own setters, and nothing copies values from one group to another.
     */
    private String address = "";
    private String city = "";
    private String taluka = "";
    private String first_name = "";
    private String last_name = "";
    private String acc_address = "";
    private String acc_city = "";
    private String acc_taluka = "";
    private String acc_mobile = "";
    /**
     * Starts false and changes only through setPPL_NAME_s_change. setPPL_NAME_s leaves it
     * untouched, so code that relies on this flag must set it alongside the name.
     */
    private boolean PPL_NAME_s_change;

    /**
     * Both positions start at -1 and keep that value until their setter runs. As boxed Integers
     * they may also be set to null, and unboxing a null result into an int throws
     * NullPointerException. Comparing two Integers with == compares references, so -1 == -1 holds
     * through the standard cache of -128 to 127, but two separately boxed 200 values need not be
     * ==.
     */
    private Integer lob_positon = -1;
    private Integer ppl_positon = -1;
    private String optyID = "";
    private String variant_visible = "";
    private String source_of_contact_editable_flag = "";
    private String saleStage = "";
    private String site = "";
    private String ex_milage = "";
    private String ex_pl = "";
    private String ex_ppl = "";
    private String ex_flag = "";


    private String financier_name = "";
    private String financier_id = "";
    private String x_veh_app = "";
    private String cust_cat = "";
    private String cust_type = "";
    private String ex_vehicle_age_s = "";
    private String gender = "";
    private String occupationType = "";
    private String financier_req = "";
    private String accnt_add1 = "";
    private String accnt_add2 = "";
    private String accnt_taluka = "";
    private String accnt_city = "";
    private String accnt_district = "";
    private String accnt_state = "";
    private String accnt_pincode = "";
    private String screen_from = "";
    private String accnt_state_code = "";

    private String activity_flag = "";

    private String contact_address_line1 = "";

    private String contact_address_line2 = "";

    private String contact_area = "";

    private String contact_city = "";

    private String contact_district = "";

    private String contact_panchyat = "";

    private String contact_personal_address_name = "";

    private String contact_pincode = "";

    private String contact_state = "";

    private String contact_state_code = "";

    private String contact_taluka = "";

    private String contact_tehsil = "";

    /**
     * Dates are kept as plain text with no format enforced, so whatever string a setter receives
     * is what the getter returns.
     */
    private String contact_dob = "";

    private String contact_email = "";

    private String contact_mobile_number2 = "";

    private String contact_pan_number = "";

    private String contact_title = "";

    private String contact_category = "";

    /**
     * Coordinates are stored as text and never parsed here. Any numeric use must parse them, and
     * Double.parseDouble on the default "" throws NumberFormatException, so readers must handle
     * the empty case first.
     */
    private String lattitude = "";

    private String longitude = "";

    private String address_id = "";

    private String tmparkingavailability = "";

    private String referral_type = "";

    private String referral_account = "";

    private String referral_account_name = "";

    private String vehicle_make_ppl = "";

    private String vehicle_model_pl = "";

    private String additional_brand_tml = "";

    private String additional_brand_competition = "";

    private String tm_ref_pl_id = "";

    private String tmpc_reg_no = "";

    private String asset_id = "";

    private String redo_confirm_id = "";

    private String chassis_no = "";

    private String opty_created_channel = "";

    private String account_segment = "";

    /**
     * These primitive flags default to false and change only through their setters. updateEnable
     * and pinkFormUpdateEnable are separate: setting one leaves the other as it was.
     */
    private boolean updateEnable;

    private boolean pinkFormUpdateEnable;

    private boolean save_flag;

    private boolean contactIdFromApi;

    /**
     * Fields with an is prefix get accessors without it, for example isCallFromRedo() and
     * setCallFromRedo(boolean). Bean-style property mapping therefore sees a property named
     * callFromRedo, not isCallFromRedo.
     */
    private boolean isCallFromPPLListFragment;

    private boolean isCallFromCarDetailsFragment;

    private boolean isRegistrationBasedSearchDone;

    private boolean isCallFromRedo;

    /**
     * Returns the stored reference itself, which is null before setCampaign_detail and is shared
     * with whoever passed the list in.
     */
    public final List<CAMPAIGNDETAILS> getCampaign_detail() {
        return campaign_detail;
    }


    /**
     * Declared among the methods but still an ordinary instance field. It is null until setPplDoc
     * runs, and it is serialized along with the rest of the object.
     */
    private Doc pplDoc;

    public final List<ExchangeVehicleDetail> getEVH_VEH_DETAILS() {
        return EVH_VEH_DETAILS;
    }


    public final String getSourceOfContact() {
        return sourceOfContact;
    }

    /**
     * Setter and getter for this flag follow the get prefix rather than is. Neither touches
     * contactId, so the flag and the id can disagree unless both are set.
     */
    public final void setContactIdFromApi(boolean value) {
        this.contactIdFromApi = value;
    }
    public final boolean getContactIdFromApi(){
        return this.contactIdFromApi;
    }


    /**
     * Only writes the flag. It is read back through getUpdateEnable, declared further down.
     */
    public final void setUpdateEnable(boolean flag) {
        updateEnable = flag;
    }

    public final Doc getPplDoc() {
        return pplDoc;
    }

    public final String getContactId() {
        return contactId;
    }


    public final String getLeadClassification() {
        return leadClassification;
    }


    public final String getPurchasedDate() {
        return purchasedDate;
    }


    public final String getVcNumber() {
        return vcNumber;
    }


    public final String getPrimaryId() {
        return primaryId;
    }


    public final String getPplName() {
        return pplName;
    }


    public final String getPV_EX_CHASSIS_STATUS_s() {
        return PV_EX_CHASSIS_STATUS_s;
    }

    public final void setPV_EX_CHASSIS_STATUS_s(String value){
        PV_EX_CHASSIS_STATUS_s = value;
    }


    public final String getPL_NAME_s() {
        return PL_NAME_s;
    }

    public final void setPL_NAME_s(String value){
        PL_NAME_s = value;
    }


    public final String getPPL_NAME_s() {
        return PPL_NAME_s;
    }


    /**
     * Reports only what setPPL_NAME_s_change last stored, false by default. It does not compare
     * PPL_NAME_s with any earlier value.
     */
    public final boolean getPPL_NAME_s_change() {
        return PPL_NAME_s_change;
    }


    public final String getAccount_id() {
        return account_id;
    }


    public final String getPlName() {
        return plName;
    }


    public final String getLobName() {
        return lobName;
    }


    public final String getPplImg() {
        return pplImg;
    }


    public final String getEV_EX_CHASSIS_STATUS_s() {
        return EV_EX_CHASSIS_STATUS_s;
    }
    public final void setEV_EX_CHASSIS_STATUS_s(String value){
        EV_EX_CHASSIS_STATUS_s = value;
    }


    public final String getEX_VEH_CATEGORY_s() {
        return EX_VEH_CATEGORY_s;
    }
    public final void setEX_VEH_CATEGORY_s(String value){
        EX_VEH_CATEGORY_s = value;
    }


    public final String getMobile_no() {
        return mobile_no;
    }


    public final String getAcc_name() {
        return acc_name;
    }


    public final String getAcc_arn_no() {
        return acc_arn_no;
    }


    public final String getAccount_search_by() {
        return account_search_by;
    }


    public final String getAccount_type() {
        return account_type;
    }


    public final String getAddress() {
        return address;
    }


    public final String getCity() {
        return city;
    }


    public final String getTaluka() {
        return taluka;
    }


    public final String getFirst_name() {
        return first_name;
    }


    public final String getLast_name() {
        return last_name;
    }

    /**
     * May return null if setLob_positon was given null. Otherwise it returns -1 or the last stored
     * value.
     */
    public final Integer getLob_positon() {
        return lob_positon;
    }

    /**
     * No range check: setLob_positon(5) is kept even when the matching list holds three items.
     * Validating the index against that list is left to the caller.
     */
    public final void setLob_positon(Integer value) {
        lob_positon = value;
    }

    public final Integer getPpl_positon() {
        return ppl_positon;
    }

    /**
     * Like the LOB position, this accepts any Integer, including null or values below -1, and
     * stores it unchanged.
     */
    public final void setPpl_positon(Integer value) {
        ppl_positon = value;

    }

    public final String getAcc_address() {
        return acc_address;
    }


    public final String getAcc_city() {
        return acc_city;
    }


    public final String getAcc_taluka() {
        return acc_taluka;
    }


    public final String getAcc_mobile() {
        return acc_mobile;
    }


    public final String getOptyID() {
        return optyID;
    }

    public final void setOptyID(String s) {
        optyID = s;
    }


    public final String getVariant_visible() {
        return variant_visible;
    }

    public final void setVariant_visible(String s) {
        variant_visible = s;
    }

  /**
   * This flag is kept as a String rather than a boolean, so its default is "" instead of false.
   * What text counts as editable is decided by callers, not here.
   */
  public final String  getSource_of_contact_editable_flag() {
        return  source_of_contact_editable_flag;
    }

    public final void setSource_of_contact_editable_flag(String s) {
        source_of_contact_editable_flag = s;
    }


    /**
     * save_flag is a primitive boolean that defaults to false. It is unrelated to updateEnable and
     * pinkFormUpdateEnable.
     */
    public final boolean getSave_flag() {
        return save_flag;
    }

    public final void setSave_flag(boolean b) {
        save_flag = b;
    }


    public final String getSaleStage() {
        return saleStage;
    }

    public final void setSaleStage(String s) {
        saleStage = s;
    }


    public final String getSite() {
        return site;
    }

    public final void setSite(String s) {
        site = s;
    }


    public final String getEx_milage() {
        return ex_milage;
    }

    public final void setEx_milage(String s) {
        ex_milage = s;
    }


    public final String getEx_pl() {
        return ex_pl;
    }

    public final void setEx_pl(String s) {
        ex_pl = s;
    }


    public final String getEx_ppl() {
        return ex_ppl;
    }

    public final void setEx_ppl(String s) {
        ex_ppl = s;
    }


    public final String getEx_flag() {
        return ex_flag;
    }

    public final void setEx_flag(String s) {
        ex_flag = s;
    }


    public final String getFinancier_name() {
        return financier_name;
    }

    public final void setFinancier_name(String s) {
        financier_name = s;
    }


    public final String getFinancier_id() {
        return financier_id;
    }

    public final void setFinancier_id(String s) {
        financier_id = s;
    }


    public final String getX_veh_app() {
        return x_veh_app;
    }

    public final void setX_veh_app(String s) {
        x_veh_app = s;
    }


    public final String getCust_cat() {
        return cust_cat;
    }

    public final void setCust_cat(String s) {
        cust_cat = s;
    }


    public final String getCust_type() {
        return cust_type;
    }

    public final void setCust_type(String s) {
        cust_type = s;
    }


    public final String getEx_vehicle_age_s() {
        return ex_vehicle_age_s;
    }

    public final void setEx_vehicle_age_s(String s) {
        ex_vehicle_age_s = s;
    }


    public final String getGender() {
        return gender;
    }

    public final void setGender(String s) {
        gender = s;
    }


    public final String getOccupationType() {
        return occupationType;
    }

    public final void setOccupationType(String s) {
        occupationType = s;
    }


    /**
     * Declaring the setter ahead of its getter has no effect; accessor order in a class does not
     * matter.
     */
    public final void setFinancier_req(String s) {
        financier_req = s;
    }


    public final String getFinancier_req() {
        return financier_req;
    }


    public final String getAccnt_add1() {
        return accnt_add1;
    }

    public final void setAccnt_add1(String s) {
        accnt_add1 = s;
    }


    public final String getAccnt_add2() {
        return accnt_add2;
    }

    public final void setAccnt_add2(String s) {
        accnt_add2 = s;
    }


    public final String getAccnt_taluka() {
        return accnt_taluka;
    }

    public final void setAccnt_taluka(String s) {
        accnt_taluka = s;
    }


    public final String getAccnt_city() {
        return accnt_city;
    }

    public final void setAccnt_city(String s) {
        accnt_city = s;
    }


    public final String getAccnt_district() {
        return accnt_district;
    }

    public final void setAccnt_district(String s) {
        accnt_district = s;
    }


    public final String getAccnt_state() {
        return accnt_state;
    }

    public final void setAccnt_state(String s) {
        accnt_state = s;
    }


    public final String getAccnt_pincode() {
        return accnt_pincode;
    }

    public final void setAccnt_pincode(String s) {
        accnt_pincode = s;
    }


    /**
     * The matching setter is setCallFromRedo, declared near the end of the class.
     */
    public final boolean isCallFromRedo() {
        return isCallFromRedo;
    }


    public final String getScreen_from() {
        return screen_from;
    }

    public final void setScreen_from(String s) {
        screen_from = s;
    }


    public final String getAccnt_state_code() {
        return accnt_state_code;
    }

    public final void setAccnt_state_code(String s) {
        accnt_state_code = s;
    }


    public final String getActivity_flag() {
        return activity_flag;
    }

    public final void setActivity_flag(String s) {
        activity_flag = s;
    }


    public final String getContact_address_line1() {
        return contact_address_line1;
    }

    public final void setContact_address_line1(String s) {
        contact_address_line1 = s;
    }


    public final String getContact_address_line2() {
        return contact_address_line2;
    }

    public final void setContact_address_line2(String s) {
        contact_address_line2 = s;
    }


    public final String getContact_area() {
        return contact_area;
    }

    public final void setContact_area(String s) {
        contact_area = s;
    }


    public final String getContact_city() {
        return contact_city;
    }

    public final void setContact_city(String s) {
        contact_city = s;
    }


    public final String getContact_district() {
        return contact_district;
    }

    public final void setContact_district(String s) {
        contact_district = s;
    }


    public final String getContact_panchyat() {
        return contact_panchyat;
    }

    public final void setContact_panchyat(String s) {
        contact_panchyat = s;
    }


    public final String getContact_personal_address_name() {
        return contact_personal_address_name;
    }

    public final void setContact_personal_address_name(String s) {
        contact_personal_address_name = s;
    }


    public final String getContact_pincode() {
        return contact_pincode;
    }

    public final void setContact_pincode(String s) {
        contact_pincode = s;
    }


    public final String getContact_state() {
        return contact_state;
    }

    public final void setContact_state(String s) {
        contact_state = s;
    }


    public final String getContact_state_code() {
        return contact_state_code;
    }

    public final void setContact_state_code(String s) {
        contact_state_code = s;
    }


    public final String getContact_taluka() {
        return contact_taluka;
    }

    public final void setContact_taluka(String s) {
        contact_taluka = s;
    }


    public final String getContact_tehsil() {
        return contact_tehsil;
    }

    public final void setContact_tehsil(String s) {
        contact_tehsil = s;
    }


    public final String getContact_dob() {
        return contact_dob;
    }

    public final void setContact_dob(String s) {
        contact_dob = s;
    }


    public final String getContact_email() {
        return contact_email;
    }

    public final void setContact_email(String s) {
        contact_email = s;
    }


    public final String getContact_mobile_number2() {
        return contact_mobile_number2;
    }

    public final void setContact_mobile_number2(String s) {
        contact_mobile_number2 = s;
    }


    public final String getContact_pan_number() {
        return contact_pan_number;
    }

    public final void setContact_pan_number(String s) {
        contact_pan_number = s;
    }


    public final String getContact_title() {
        return contact_title;
    }

    public final void setContact_title(String s) {
        contact_title = s;
    }


    public final String getContact_category() {
        return contact_category;
    }

    public final void setContact_category(String s) {
        contact_category = s;
    }


    public final String getLattitude() {
        return lattitude;
    }

    public final void setLattitude(String s) {
        lattitude = s;
    }


    public final String getLongitude() {
        return longitude;
    }

    public final void setLongitude(String s) {
        longitude = s;
    }


    public final String getAddress_id() {
        return address_id;
    }

    public final void setAddress_id(String s) {
        address_id = s;
    }


    public final String getTmparkingavailability() {
        return tmparkingavailability;
    }

    public final void setTmparkingavailability(String s) {
        tmparkingavailability = s;
    }


    public final String getReferral_type() {
        return referral_type;
    }

    public final void setReferral_type(String s) {
        referral_type = s;
    }


    public final String getReferral_account() {
        return referral_account;
    }

    public final void setReferral_account(String s) {
        referral_account = s;
    }


    public final String getReferral_account_name() {
        return referral_account_name;
    }

    public final void setReferral_account_name(String s) {
        referral_account_name = s;
    }


    public final String getVehicle_make_ppl() {
        return vehicle_make_ppl;
    }

    public final void setVehicle_make_ppl(String s) {
        vehicle_make_ppl = s;
    }


    public final String getVehicle_model_pl() {
        return vehicle_model_pl;
    }

    public final void setVehicle_model_pl(String s) {
        vehicle_model_pl = s;
    }


    public final String getAdditional_brand_tml() {
        return additional_brand_tml;
    }

    public final void setAdditional_brand_tml(String s) {
        additional_brand_tml = s;
    }


    public final String getAdditional_brand_competition() {
        return additional_brand_competition;
    }

    public final void setAdditional_brand_competition(String s) {
        additional_brand_competition = s;
    }


    public final String getTm_ref_pl_id() {
        return tm_ref_pl_id;
    }

    public final void setTm_ref_pl_id(String s) {
        tm_ref_pl_id = s;
    }


    public final String getTmpc_reg_no() {
        return tmpc_reg_no;
    }

    public final void setTmpc_reg_no(String s) {
        tmpc_reg_no = s;
    }


    public final String getAsset_id() {
        return asset_id;
    }

    public final void setAsset_id(String s) {
        asset_id = s;
    }


    public final String getRedo_confirm_id() {
        return redo_confirm_id;
    }

    public final void setRedo_confirm_id(String s) {
        redo_confirm_id = s;
    }


    public final String getChassis_no() {
        return chassis_no;
    }

    public final void setChassis_no(String s) {
        chassis_no = s;
    }


    public final String getOpty_created_channel() {
        return opty_created_channel;
    }

    public final void setOpty_created_channel(String s) {
        opty_created_channel = s;
    }


    public final String getAccount_segment() {
        return account_segment;
    }

    public final void setAccount_segment(String s) {
        account_segment = s;
    }


    /**
     * Returns what setUpdateEnable last stored, false by default.
     */
    public final boolean getUpdateEnable() {
        return updateEnable;
    }

    public final void setLeadClassification(String s) {
        leadClassification = s;
    }

    public final void setPurchasedDate(String s) {
        purchasedDate = s;
    }

    public final void setVcNumber(String s) {
        vcNumber = s;
    }

    public final void setPrimaryId(String s) {
        primaryId = s;
    }

    /**
     * Independent of getUpdateEnable: each flag keeps its own value.
     */
    public final boolean getPinkFormUpdateEnable() {
        return pinkFormUpdateEnable;
    }


    public final void setPinkFormUpdateEnable(boolean b) {
        pinkFormUpdateEnable = b;
    }

    public final void setContactId(String s) {
        contactId = s;
    }

    public final void setAccount_id(String s) {
        account_id = s;
    }

    public final void setPlName(String s) {
        plName = s;
    }

    /**
     * Writes only the public field. PPL_NAME_s_change and pplName keep their previous values.
     */
    public final void setPPL_NAME_s(String s) {
        PPL_NAME_s= s;
    }

    /**
     * Stores the caller's list itself, so later additions or removals by the caller are visible
     * through getEVH_VEH_DETAILS. Passing null returns the field to its starting state.
     */
    public final void setEVH_VEH_DETAILS(List<ExchangeVehicleDetail>list) {
        EVH_VEH_DETAILS = list;
    }

    public final void setPPL_NAME_s_change(boolean s) {
        PPL_NAME_s_change = s;
    }

    public final void setPplName(String s) {
       pplName = s;
    }

    public final void setLobName(String s) {
        lobName = s;
    }

    public final void setSourceOfContact(String s) {
        sourceOfContact = s;
    }

    public final void setPplImg(String s) {
        pplImg = s;
    }

    public final void setMobile_no(String s) {
        mobile_no = s;
    }

    public final void setAcc_name(String s) {
        acc_name = s;
    }

    public final void setAcc_arn_no(String s) {
        acc_arn_no = s;
    }

    public final void setAccount_search_by(String s) {
        account_search_by = s;
    }

    public final void setAccount_type(String s) {
        account_type = s;
    }


    public final void setAddress(String s) {
        address = s;
    }

    public final void setCity(String s) {
        city = s;
    }

    public final void setTaluka(String s) {
        taluka = s;
    }

    public final void setFirst_name(String s) {
        first_name = s;
    }

    public final void setLast_name(String s) {
        last_name = s;
    }

    public final void setAcc_address(String s) {
        acc_address = s;
    }

    public final void setAcc_city(String s) {
        acc_city = s;
    }

    public final void setAcc_taluka(String s) {
        acc_taluka = s;
    }

    public final void setAcc_mobile(String s) {
        acc_mobile = s;
    }


    /**
     * Accepts null as well as a list and keeps whichever it gets. getCampaign_detail can then
     * return null again.
     */
    public final void setCampaign_detail(List<CAMPAIGNDETAILS> s) {
        campaign_detail = s;
    }


    /**
     * Defaults to false and is set only through setRegistrationBasedSearchDone, declared just
     * below.
     */
    public final boolean isRegistrationBasedSearchDone() {
        return isRegistrationBasedSearchDone;
    }

    public final boolean isCallFromPPLListFragment() {
        return isCallFromPPLListFragment;
    }


    public final void setCallFromPPLListFragment(boolean b) {
        isCallFromPPLListFragment = b;
    }

    public final void setRegistrationBasedSearchDone(boolean b) {
        isRegistrationBasedSearchDone = b;
    }

    /**
     * Together with isCallFromPPLListFragment and isCallFromRedo, this is a separate boolean.
     * Several of them can be true at once, since no setter clears the others.
     */
    public final boolean isCallFromCarDetailsFragment() {
        return isCallFromCarDetailsFragment;
    }


    public final void setCallFromRedo(boolean b) {
        isCallFromRedo = b;
    }

    public final void setCallFromCarDetailsFragment(boolean b) {
        isCallFromCarDetailsFragment = b;
    }


    /**
     * Replaces the stored Doc reference with no copy or check. A null argument clears it.
     */
    public final void setPplDoc(Doc s) {
        pplDoc = s;
    }


}
