/*
 * Turns an inflated layout's root view into the ViewDataBinding subclass that matches it, for the
 * androidx data binding library. A layout id passed to getDataBinder is first looked up in
 * INTERNAL_LAYOUT_ID_LOOKUP, which gives a local id from 1 to 105. That local id picks one of
 * three block methods. Inside the block, a switch on the id plus an exact match on the root view's
 * tag picks the binding class for one resource folder variant: layout, layout-land, layout-large
 * or layout-w720dp-land. An unmapped layout yields null, a mapped layout without a tag throws
 * RuntimeException, and an unrecognised tag throws IllegalArgumentException.
 */
package com.peldera.pvleadmanagement;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNotificationDetailsW720dpLandBinding;
import unnamed.DashboardFragmentBinding;
import unnamed.FragmentOfflineLargeBinding;
import unnamed.FragmentPsLargeBinding;
import unnamed.FragmentShdashboardLandBinding;
import unnamed.FragmentUpdateTestDriveBinding;
import unnamed.ShactivitySystemNotificationDetailsLandBinding;
import unnamed.ActivityCheckInRegistrationHistoryBinding;
import unnamed.FragmentAccountDetailBinding;
import unnamed.ActivityShcreateenquiryBinding;
import unnamed.FragmentBookingBinding;
import unnamed.FragmentDashboardW720dpLandBinding;
import unnamed.FragmentOfflineW720dpLandBinding;
import unnamed.WelcomeBinding;
import unnamed.TestDriveBinding;
import unnamed.LeadDetailsBinding2;
import unnamed.RewardToolbarBinding;
import unnamed.FragmentAccountDetailLargeBinding;
import unnamed.ActivityShcreateenquiryLandBinding;
import unnamed.FragmentBookingLargeBinding;
import unnamed.FollowupActivityBinding;
import unnamed.FragmentQualifyBinding;
import unnamed.FragmentUpdateTestDriveW720dpLandBinding;
import unnamed.ActivityCheckinRegistrationBinding;
import unnamed.ActivityLoyalityBinding;
import unnamed.ActivityPdfBinding;
import unnamed.FragmentAccountDetailW720dpLandBinding;
import unnamed.ActivityShcreateenquiryLargeBinding;
import unnamed.FragmentBookingW720dpLandBinding;
import unnamed.ActivityUpdateContactBinding;
import unnamed.FragmentCreateActivityLargeBinding;
import unnamed.FragmentEmiBinding;
import unnamed.FragmentQualifyLargeBinding;
import unnamed.ActivityDigitalCheckInBinding;
import unnamed.ActivityLoyalityLargeBinding;
import unnamed.DetailBinding;
import unnamed.ActivityUpdateContactLargeBinding;
import unnamed.FragmentCreateActivityW720dpLandBinding;
import unnamed.EmiCalculatorBinding;
import unnamed.LeadDetailBinding;
import unnamed.FragmentQualifyW720dpLandBinding;
import unnamed.FragmentUserBinding;
import unnamed.ActivityCngCalculatorBinding;
import unnamed.RewardBinding;
import unnamed.NoDataBinding;
import unnamed.AccountDraftBinding;
import unnamed.ActivitySaveDraftBinding;
import unnamed.ActivityShmainBinding;
import unnamed.FragmentBusinessNotificationsBinding;
import unnamed.ActivityUpdateContactW720dpLandBinding;
import unnamed.EmiCalculatorBinding2;
import unnamed.FragmentOptyDetailLargeBinding;
import unnamed.FragmentSubmittedShBinding;
import unnamed.FragmentUserLandBinding;
import unnamed.LayoutLiveYellowUpdateOptyBinding;
import unnamed.ActivityCngCalculatorLandBinding;
import unnamed.ActivityEnterNewPasswordBinding;
import unnamed.FragmentAccountDraftLargeBinding;
import unnamed.DraftActionBinding;
import unnamed.MainDrawerBinding;
import unnamed.NotificationsBinding;
import unnamed.OpportunityDetailBinding;
import unnamed.QuotationDetailBinding;
import unnamed.FragmentSubmittedShLandBinding;
import unnamed.FragmentUserLargeBinding;
import unnamed.ContentActivitiesBinding;
import unnamed.LayoutLiveYellowUpdateOptyLargeBinding;
import unnamed.ActivityCngCalculatorLargeBinding;
import unnamed.ActivityEnterNewPasswordLargeBinding;
import unnamed.ActivityMPinBinding;
import unnamed.ActivityPdfViewBinding;
import unnamed.FragmentAccountDraftW720dpLandBinding;
import unnamed.SaveDraftBinding;
import unnamed.AccountSearchBinding;
import unnamed.MainActivityBinding;
import unnamed.NotificationBinding;
import unnamed.FragmentFilterBinding;
import unnamed.FragmentQuotationDetailLargeBinding;
import unnamed.FragmentSubmittedShLargeBinding;
import unnamed.ContentActivitiesLargeBinding;
import unnamed.LayoutLiveYellowUpdateOptyW720dpLandBinding;
import unnamed.ActivityMPinLargeBinding;
import unnamed.ActivityPdfViewLargeBinding;
import unnamed.AccountSearchBinding2;
import unnamed.ActivityWalkinRegisterBinding;
import unnamed.FragmentFilterLargeBinding;
import unnamed.FragmentOptyDraftBinding;
import unnamed.QuotationBinding;
import unnamed.ContentActivitiesW720dpLandBinding;
import unnamed.ActivityEnterotpBinding;
import unnamed.ActivityMPinW720dpLandBinding;
import unnamed.ActivityPdfViewW720dpLandBinding;
import unnamed.AccountSearchBinding3;
import unnamed.LoginBinding;
import unnamed.LeadVehicleBindingImpl;
import unnamed.ContentWalkinregisterBindingImpl;
import unnamed.LeadFilterBinding;
import unnamed.OptyDraftBinding;
import unnamed.FragmentSystemNotificationsBinding;
import unnamed.FragmenttdslotbookingBinding;
import unnamed.ActivityEnterotpLargeBinding;
import unnamed.AddressDetailBinding;
import unnamed.LoginBinding2;
import unnamed.LeadDetailsBinding3;
import unnamed.ActivityWalkinregisterLargeBinding;
import unnamed.OptyDraftBindingImpl;
import unnamed.FragmentRecEddBinding;
import unnamed.FragmentSystemNotificationsLargeBinding;
import unnamed.CalendarActivityBinding;
import androidx.databinding.DataBinderMapper;
import unnamed.ToolbarLayoutBinding;
import unnamed.MainLayoutBinding;
import unnamed.RegistrationDetailsBinding;
import unnamed.AddressDetailsBinding;
import unnamed.CoordinatorContainerBinding;
import unnamed.ActivityCreateAccountBinding;
import unnamed.SearchResultsBindingImpl;
import unnamed.LoginFragmentBindingImpl;
import unnamed.AddLeadBindingImpl;
import unnamed.FragmentInprogressShBinding;
import unnamed.FragmentRecEddLargeBinding;
import unnamed.FragmentSystemNotificationsW720dpLandBinding;
import unnamed.FragmenttdslotbookingLargeBinding;
import androidx.databinding.DataBindingComponent;
import unnamed.ActivityCreateAccountLargeBinding;
import unnamed.ActivityForgotpasswordBinding;
import unnamed.ActivityMainLargeBinding;
import unnamed.LeadDetailsBinding4;
import unnamed.AddressDetailsBinding2;
import unnamed.ContactSearchBinding;
import unnamed.ActivityWalkinregisterdetailsBinding;
import unnamed.FragmentInprogressShLandBinding;
import unnamed.ChartFragmentBinding;
import unnamed.FilterFragmentBinding;
import unnamed.ContentMyenquiryBinding;
import unnamed.ActivityCreateAccountW720dpLandBinding;
import unnamed.ActivityForgotpasswordLargeBinding;
import unnamed.ActivityMainW720dpLandBinding;
import unnamed.DseProfileBinding;
import unnamed.CoordinatorToolbarBinding2;
import unnamed.ContactSearchBinding2;
import unnamed.VersionInfoBinding;
import unnamed.CheckInListBinding;
import unnamed.WalkDetailBinding;
import unnamed.PendingRequestsBinding;
import unnamed.FragmentPerformanceLargeBinding;
import unnamed.FragmentTdFeedbackViewBinding;
import unnamed.ContentMyenquiryLandBinding;
import unnamed.ActivityForgotpasswordW720dpLandBinding;
import unnamed.FragmentAddressDetailBinding;
import unnamed.ActivitySplashLargeBinding;
import unnamed.ActivityWalkinregisterdetailsLargeBinding;
import unnamed.ChartDashboardBinding;
import unnamed.PendingRequestsBinding2;
import unnamed.ContentMyenquiryLargeBinding;
import unnamed.ActivityCreateActivityBinding;
import unnamed.ActivityMyEnquiryShBinding;
import unnamed.ActivityReceddBinding;
import unnamed.FragmentAddressDetailLargeBinding;
import unnamed.ActivitySearchresultBinding;
import unnamed.FragmentAssignContactShBinding;
import unnamed.ActivitySplashW720dpLandBinding;
import unnamed.FragmentCheckInRegistrationHistoryBinding;
import unnamed.FragmentLiveGreenFormBinding;
import unnamed.FragmentRedoShLandBinding;
import unnamed.FragmentTodaysActivityBinding;
import unnamed.ToolbarCreateActivityBinding;
import unnamed.ToolbarCreateRequestBinding;
import unnamed.ToolbarBinding2;
import unnamed.AddressFormBinding;
import unnamed.AppBarLayoutBinding;
import unnamed.ContactSearchBinding3;
import unnamed.LiveGreenFormBindingImpl;
import unnamed.FragmentPodetailsBinding;
import unnamed.FragmentRedoShLargeBinding;
import unnamed.FragmentTodaysActivityLargeBinding;
import unnamed.ContentWalkinregisterBinding;
import unnamed.ActivityCreateActivityW720dpLandBinding;
import unnamed.ToolbarContainerBinding;
import unnamed.AppBarRequestBinding;
import unnamed.ActionBarContainerBinding;
import unnamed.AppBarContainerBinding;
import unnamed.FragmentAssignContactShLargeBinding;
import unnamed.ActivitySystemNotificationDetailsBinding;
import unnamed.FragmentCheckInRegistrationHistoryDetailsBinding;
import unnamed.ContactDetailsBinding;
import unnamed.LiveGreenFormBinding;
import unnamed.EddDetailsBinding;
import unnamed.FragmentSearchResultBinding;
import unnamed.FragmentTodaysActivityW720dpLandBinding;
import unnamed.ContentWalkinregisterLandBinding;
import unnamed.ActivityLiveGreenFormLargeBinding;
import unnamed.FragmentAlertActivityBinding;
import unnamed.LeadDetailBinding3;
import unnamed.FragmentCreateEnquiryLandBinding;
import unnamed.EddListBinding;
import unnamed.FollowupActivityBindingImpl;
import unnamed.FragmentSearchResultLandBinding;
import unnamed.ContentWalkinregisterLargeBinding;
import unnamed.ActivityCreateOpportunityBinding;
import unnamed.ActivityLiveGreenFormW720dpLandBinding;
import unnamed.FragmentAlertActivityLargeBinding;
import unnamed.ActivityShNotificationBinding;
import unnamed.FragmentAssignMainBinding;
import unnamed.ActivitySystemNotificationDetailsW720dpLandBinding;
import unnamed.FragmentConsentBinding;
import unnamed.SharedDataBinding;
import unnamed.EnquiryListBindingImpl;
import unnamed.ActivitiesLayoutBinding;
import unnamed.ToolbarLayoutBinding3;
import unnamed.NotificationsBinding2;
import unnamed.RedoBinding;
import unnamed.FragmentAlertActivityW720dpLandBinding;
import unnamed.ActivityShNotificationLandBinding;
import unnamed.FragmentAssignMainLargeBinding;
import unnamed.FragmentPplListBinding;
import unnamed.FragmentSearchFeedackBinding;
import unnamed.ActivitiesBinding;
import unnamed.ToolbarBinding3;
import unnamed.LoginBinding3;
import unnamed.ActivityNotificationLargeBinding;
import unnamed.ActivityRedoLargeBinding;
import unnamed.ActivityShNotificationLargeBinding;
import unnamed.AccountDetailsBinding;
import unnamed.ToolbarBinding4;
import unnamed.DraftContactBinding;
import unnamed.CheckInBinding;
import unnamed.MissedActivitiesBinding;
import unnamed.LeadsBinding;
import unnamed.FragmentShSearchEnquiryBinding;
import unnamed.ActivityActivitiesW720dpLandBinding;
import unnamed.ActivityLoginLargeBinding;
import unnamed.ActivityNotificationW720dpLandBinding;
import unnamed.ActivityRedoW720dpLandBinding;
import unnamed.FragmentAllOptyListBinding;
import unnamed.FragmentContactDraftLargeBinding;
import unnamed.FragmentCreateInvoiceLargeBinding;
import unnamed.FragmentMissedActivityLargeBinding;
import unnamed.FragmentPplListW720dpLandBinding;
import unnamed.FragmentSearchFeedbackListBinding;
import unnamed.FragmentShSearchEnquiryLandBinding;
import unnamed.FragmentUpdateContactAccountBinding;
import unnamed.ContactActivityBinding;
import unnamed.ContactFragmentBinding;
import unnamed.ActivityCreateOpportunityShBinding;
import unnamed.ActivityLoginW720dpLandBinding;
import unnamed.FragmentAboutUsBinding;
import unnamed.FragmentAllOptyListLargeBinding;
import unnamed.ActivityShNotificationDetailsBinding;
import unnamed.FragmentAssignMainShBinding;
import unnamed.ActivityTdslotBinding;
import unnamed.FragmentContactDraftW720dpLandBinding;
import unnamed.ConstraintLayoutBinding;
import unnamed.MissedActivitiesBinding2;
import unnamed.FragmentShSearchEnquiryLargeBinding;
import unnamed.FragmentUpdateContactAccountLargeBinding;
import unnamed.ContactActivityLargeBinding;
import unnamed.ContactFragmentLargeBinding;
import unnamed.ActivityCreateOpportunityShLandBinding;
import unnamed.ActivityNotificationDetailsBinding;
import unnamed.FragmentAboutUsLargeBinding;
import unnamed.FragmentAllOptyListW720dpLandBinding;
import unnamed.ActivityShNotificationDetailsLandBinding;
import unnamed.FragmentAssignMainShLandBinding;
import unnamed.ActivityTdslotLandBinding;
import unnamed.FragmentPsBinding;
import unnamed.AccountSearchBinding4;
import unnamed.ToolbarBinding5;
import unnamed.ContactFragmentW720dpLandBinding;
import unnamed.ActivityCheckInRegistrationDetailsBinding;
import unnamed.ActivityCreateOpportunityShLargeBinding;
import unnamed.PageBinding;
import unnamed.AboutUsBinding;
import unnamed.NotificationDetailBinding;
import unnamed.CarDetailsBinding;
import unnamed.ToolbarBinding6;
import unnamed.LeadDashboardBinding;
import unnamed.FragmentOfflineBinding;
import unnamed.FragmentPsLandBinding;
import unnamed.FragmentShdashboardBinding;
import unnamed.ShactivitySystemNotificationDetailsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and run without gaps up to 105. Starting at 1 keeps them apart from the 0
   * that SparseIntArray.get returns for a missing key. Each id's value also chooses its block,
   * because getDataBinder computes (id - 1) / 50; for this id that is (1 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITIES = 1;

  /**
   * Ids 2, 3 and 4 each have a single accepted tag, the one from the default layout folder.
   */
  private static final int LAYOUT_ACTIVITYCHECKINREGISTRATIONDETAILS = 2;

  private static final int LAYOUT_ACTIVITYCHECKINREGISTRATIONHISTORY = 3;

  private static final int LAYOUT_ACTIVITYCHECKINREGISTRATION = 4;

  private static final int LAYOUT_ACTIVITYCNGCALCULATOR = 5;

  private static final int LAYOUT_ACTIVITYCREATEACCOUNT = 6;

  private static final int LAYOUT_ACTIVITYCREATEACTIVITY = 7;

  private static final int LAYOUT_ACTIVITYCREATEOPPORTUNITY = 8;

  private static final int LAYOUT_ACTIVITYCREATEOPPORTUNITYSH = 9;

  /**
   * Id 10 is one of the single-variant layouts: only its default-folder tag produces a binding.
   */
  private static final int LAYOUT_ACTIVITYCXMANUAL = 10;

  private static final int LAYOUT_ACTIVITYDIGITALCHECKIN = 11;

  private static final int LAYOUT_ACTIVITYENTERNEWPASSWORD = 12;

  private static final int LAYOUT_ACTIVITYENTEROTP = 13;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYLIVEGREENFORM = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYLOYALITY = 17;

  private static final int LAYOUT_ACTIVITYMPIN = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMYENQUIRYSH = 20;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 21;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAILS = 22;

  private static final int LAYOUT_ACTIVITYPDF = 23;

  private static final int LAYOUT_ACTIVITYPDFVIEW = 24;

  /**
   * Id 25 gives (25 - 1) / 50 = 0, so its case sits in getDataBinderLayouts1To50 with the other
   * ids up to 50.
   */
  private static final int LAYOUT_ACTIVITYPROFILE = 25;

  private static final int LAYOUT_ACTIVITYRECEDD = 26;

  private static final int LAYOUT_ACTIVITYREDO = 27;

  private static final int LAYOUT_ACTIVITYSAVEDRAFT = 28;

  private static final int LAYOUT_ACTIVITYSEARCHFEEDBACK = 29;

  private static final int LAYOUT_ACTIVITYSEARCHFEEDBACKLIST = 30;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 31;

  private static final int LAYOUT_ACTIVITYSHNOTIFICATION = 32;

  private static final int LAYOUT_ACTIVITYSHNOTIFICATIONDETAILS = 33;

  private static final int LAYOUT_ACTIVITYSHCREATEENQUIRY = 34;

  private static final int LAYOUT_ACTIVITYSHMAIN = 35;

  private static final int LAYOUT_ACTIVITYSHOWROOMHOSTESSFORGOTPASSWORD = 36;

  private static final int LAYOUT_ACTIVITYSPLASH = 37;

  private static final int LAYOUT_ACTIVITYSYSTEMNOTIFICATIONDETAILS = 38;

  private static final int LAYOUT_ACTIVITYTDFEEDBACKVIEW = 39;

  private static final int LAYOUT_ACTIVITYTDSLOT = 40;

  private static final int LAYOUT_ACTIVITYUPDATECONTACT = 41;

  private static final int LAYOUT_ACTIVITYWALKINREGISTER = 42;

  private static final int LAYOUT_ACTIVITYWALKINREGISTERDETAILS = 43;

  private static final int LAYOUT_CONTACTACTIVITY = 44;

  private static final int LAYOUT_CONTACTFRAGMENT = 45;

  private static final int LAYOUT_CONTENTACTIVITIES = 46;

  private static final int LAYOUT_CONTENTMYENQUIRY = 47;

  private static final int LAYOUT_CONTENTWALKINREGISTER = 48;

  private static final int LAYOUT_FRAGMENTABOUTUS = 49;

  /**
   * Value 50 is the last id of block 0, since (50 - 1) / 50 = 0. Renumbering a constant past 50 or
   * 100 would send it to a block method whose switch was not written for it.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTDETAIL = 50;

  /**
   * Value 51 opens block 1: (51 - 1) / 50 = 1, so getDataBinder hands this id to
   * getDataBinderLayouts51To100.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTDRAFT = 51;

  private static final int LAYOUT_FRAGMENTADDITIONALDETAIL = 52;

  private static final int LAYOUT_FRAGMENTADDRESSDETAIL = 53;

  private static final int LAYOUT_FRAGMENTALERTACTIVITY = 54;

  private static final int LAYOUT_FRAGMENTALLOPTYLIST = 55;

  private static final int LAYOUT_FRAGMENTASSIGNACCDETAILS = 56;

  private static final int LAYOUT_FRAGMENTASSIGNCONTACT = 57;

  private static final int LAYOUT_FRAGMENTASSIGNCONTACTSH = 58;

  private static final int LAYOUT_FRAGMENTASSIGNMAIN = 59;

  private static final int LAYOUT_FRAGMENTASSIGNMAINSH = 60;

  private static final int LAYOUT_FRAGMENTBOOKING = 61;

  private static final int LAYOUT_FRAGMENTBUSINESSNOTIFICATIONS = 62;

  private static final int LAYOUT_FRAGMENTCARDETAILS = 63;

  private static final int LAYOUT_FRAGMENTCHECKINHISTORY = 64;

  private static final int LAYOUT_FRAGMENTCHECKINREGISTRATIONHISTORY = 65;

  private static final int LAYOUT_FRAGMENTCHECKINREGISTRATIONHISTORYDETAILS = 66;

  private static final int LAYOUT_FRAGMENTCONSENT = 67;

  private static final int LAYOUT_FRAGMENTCONTACTDRAFT = 68;

  private static final int LAYOUT_FRAGMENTCREATEACTIVITY = 69;

  private static final int LAYOUT_FRAGMENTCREATEENQUIRY = 70;

  private static final int LAYOUT_FRAGMENTCREATEINVOICE = 71;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 72;

  private static final int LAYOUT_FRAGMENTEMI = 73;

  private static final int LAYOUT_FRAGMENTFILTER = 74;

  private static final int LAYOUT_FRAGMENTINPROGRESSSH = 75;

  private static final int LAYOUT_FRAGMENTLIVEGREENFORM = 76;

  private static final int LAYOUT_FRAGMENTMISSEDACTIVITY = 77;

  private static final int LAYOUT_FRAGMENTOFFLINE = 78;

  private static final int LAYOUT_FRAGMENTOPTYDETAIL = 79;

  private static final int LAYOUT_FRAGMENTOPTYDRAFT = 80;

  private static final int LAYOUT_FRAGMENTPERFORMANCE = 81;

  private static final int LAYOUT_FRAGMENTPODETAILS = 82;

  private static final int LAYOUT_FRAGMENTPPLLIST = 83;

  private static final int LAYOUT_FRAGMENTPS = 84;

  private static final int LAYOUT_FRAGMENTQUALIFY = 85;

  private static final int LAYOUT_FRAGMENTQUOTATIONDETAIL = 86;

  private static final int LAYOUT_FRAGMENTRECEDD = 87;

  private static final int LAYOUT_FRAGMENTREDOSH = 88;

  private static final int LAYOUT_FRAGMENTREMINDERACTIVITY = 89;

  private static final int LAYOUT_FRAGMENTSEARCHFEEDACK = 90;

  private static final int LAYOUT_FRAGMENTSEARCHFEEDBACKLIST = 91;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 92;

  private static final int LAYOUT_FRAGMENTSHSEARCHENQUIRY = 93;

  private static final int LAYOUT_FRAGMENTSHDASHBOARD = 94;

  private static final int LAYOUT_FRAGMENTSUBMITTEDSH = 95;

  private static final int LAYOUT_FRAGMENTSYSTEMNOTIFICATIONS = 96;

  private static final int LAYOUT_FRAGMENTTDFEEDBACKVIEW = 97;

  private static final int LAYOUT_FRAGMENTTODAYSACTIVITY = 98;

  private static final int LAYOUT_FRAGMENTUPDATECONTACTACCOUNT = 99;

  /**
   * Value 100 closes block 1, since (100 - 1) / 50 = 1. The next id, 101, gives 2.
   */
  private static final int LAYOUT_FRAGMENTUPDATETESTDRIVE = 100;

  /**
   * Ids from 101 upward fall into block 2 and are served by getDataBinderLayouts101To104.
   */
  private static final int LAYOUT_FRAGMENTUSER = 101;

  private static final int LAYOUT_FRAGMENTTDSLOTBOOKING = 102;

  private static final int LAYOUT_LAYOUTLIVEYELLOWUPDATEOPTY = 103;

  /**
   * Value 104 is not the largest id. LAYOUT_ACTIVITYOPTYDETAILS below takes 105, and both ids land
   * in block 2.
   */
  private static final int LAYOUT_SHACTIVITYSYSTEMNOTIFICATIONDETAILS = 104;

  /**
   * Value 105 gives (105 - 1) / 50 = 2. The third block method's name stops at 104, but its switch
   * holds a case for this id, and getDataBinder reaches it through block 2.
   */
  private static final int LAYOUT_ACTIVITYOPTYDETAILS = 105;

  /**
   * Keys are the layoutId values that callers pass to getDataBinder and getDataBindersForViews;
   * values are the local ids above. A key that was never put reads back as 0. The constructor
   * argument only sizes the first allocation, and put grows the array when more entries arrive.
   * The static initializer fills the map when the class is initialised, before any method of the
   * class can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(104);

  static {
    // Each put pairs one layout with its local id, so a later get(R.layout.activity_activities)
    // returns 1. The order of the puts does not matter for lookups, because SparseIntArray keeps
    // its keys sorted and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activities, LAYOUT_ACTIVITIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_in_registration_details, LAYOUT_ACTIVITYCHECKINREGISTRATIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_in_registration_history, LAYOUT_ACTIVITYCHECKINREGISTRATIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkin_registration, LAYOUT_ACTIVITYCHECKINREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cng_calculator, LAYOUT_ACTIVITYCNGCALCULATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_account, LAYOUT_ACTIVITYCREATEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_activity, LAYOUT_ACTIVITYCREATEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_opportunity, LAYOUT_ACTIVITYCREATEOPPORTUNITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_opportunity_sh, LAYOUT_ACTIVITYCREATEOPPORTUNITYSH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cxmanual, LAYOUT_ACTIVITYCXMANUAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_check_in, LAYOUT_ACTIVITYDIGITALCHECKIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_new_password, LAYOUT_ACTIVITYENTERNEWPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enterotp, LAYOUT_ACTIVITYENTEROTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgotpassword, LAYOUT_ACTIVITYFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_green_form, LAYOUT_ACTIVITYLIVEGREENFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loyality, LAYOUT_ACTIVITYLOYALITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_m_pin, LAYOUT_ACTIVITYMPIN);
        // get on activity_main returns 19, which the first block method handles; activity_shmain,
        // put below, returns 35, a separate case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_enquiry_sh, LAYOUT_ACTIVITYMYENQUIRYSH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_details, LAYOUT_ACTIVITYNOTIFICATIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_view, LAYOUT_ACTIVITYPDFVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recedd, LAYOUT_ACTIVITYRECEDD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redo, LAYOUT_ACTIVITYREDO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save_draft, LAYOUT_ACTIVITYSAVEDRAFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_feedback, LAYOUT_ACTIVITYSEARCHFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_feedback_list, LAYOUT_ACTIVITYSEARCHFEEDBACKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchresult, LAYOUT_ACTIVITYSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sh_notification, LAYOUT_ACTIVITYSHNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sh_notification_details, LAYOUT_ACTIVITYSHNOTIFICATIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shcreateenquiry, LAYOUT_ACTIVITYSHCREATEENQUIRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shmain, LAYOUT_ACTIVITYSHMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_showroomhostessforgotpassword, LAYOUT_ACTIVITYSHOWROOMHOSTESSFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_notification_details, LAYOUT_ACTIVITYSYSTEMNOTIFICATIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tdfeedback_view, LAYOUT_ACTIVITYTDFEEDBACKVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tdslot, LAYOUT_ACTIVITYTDSLOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_contact, LAYOUT_ACTIVITYUPDATECONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walkinregister, LAYOUT_ACTIVITYWALKINREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walkinregisterdetails, LAYOUT_ACTIVITYWALKINREGISTERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_activity, LAYOUT_CONTACTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_fragment, LAYOUT_CONTACTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_activities, LAYOUT_CONTENTACTIVITIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_myenquiry, LAYOUT_CONTENTMYENQUIRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_walkinregister, LAYOUT_CONTENTWALKINREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_detail, LAYOUT_FRAGMENTACCOUNTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_draft, LAYOUT_FRAGMENTACCOUNTDRAFT);
        // fragment_additional_detail (52) and fragment_address_detail (53) are distinct keys. Each
        // maps to its own case in block 1, so their tags are never confused.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_additional_detail, LAYOUT_FRAGMENTADDITIONALDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_detail, LAYOUT_FRAGMENTADDRESSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alert_activity, LAYOUT_FRAGMENTALERTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_opty_list, LAYOUT_FRAGMENTALLOPTYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_acc_details, LAYOUT_FRAGMENTASSIGNACCDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_contact, LAYOUT_FRAGMENTASSIGNCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_contact_sh, LAYOUT_FRAGMENTASSIGNCONTACTSH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_main, LAYOUT_FRAGMENTASSIGNMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_main_sh, LAYOUT_FRAGMENTASSIGNMAINSH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking, LAYOUT_FRAGMENTBOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_notifications, LAYOUT_FRAGMENTBUSINESSNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_details, LAYOUT_FRAGMENTCARDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_in_history, LAYOUT_FRAGMENTCHECKINHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_in_registration_history, LAYOUT_FRAGMENTCHECKINREGISTRATIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_in_registration_history_details, LAYOUT_FRAGMENTCHECKINREGISTRATIONHISTORYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent, LAYOUT_FRAGMENTCONSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_draft, LAYOUT_FRAGMENTCONTACTDRAFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_activity, LAYOUT_FRAGMENTCREATEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_enquiry, LAYOUT_FRAGMENTCREATEENQUIRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_invoice, LAYOUT_FRAGMENTCREATEINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emi, LAYOUT_FRAGMENTEMI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inprogress_sh, LAYOUT_FRAGMENTINPROGRESSSH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_green_form, LAYOUT_FRAGMENTLIVEGREENFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_missed_activity, LAYOUT_FRAGMENTMISSEDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline, LAYOUT_FRAGMENTOFFLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_opty_detail, LAYOUT_FRAGMENTOPTYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_opty_draft, LAYOUT_FRAGMENTOPTYDRAFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_performance, LAYOUT_FRAGMENTPERFORMANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_podetails, LAYOUT_FRAGMENTPODETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ppl_list, LAYOUT_FRAGMENTPPLLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ps, LAYOUT_FRAGMENTPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qualify, LAYOUT_FRAGMENTQUALIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quotation_detail, LAYOUT_FRAGMENTQUOTATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rec_edd, LAYOUT_FRAGMENTRECEDD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redo_sh, LAYOUT_FRAGMENTREDOSH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminder_activity, LAYOUT_FRAGMENTREMINDERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_feedack, LAYOUT_FRAGMENTSEARCHFEEDACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_feedback_list, LAYOUT_FRAGMENTSEARCHFEEDBACKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sh_search_enquiry, LAYOUT_FRAGMENTSHSEARCHENQUIRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shdashboard, LAYOUT_FRAGMENTSHDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submitted_sh, LAYOUT_FRAGMENTSUBMITTEDSH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_notifications, LAYOUT_FRAGMENTSYSTEMNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_td_feedback_view, LAYOUT_FRAGMENTTDFEEDBACKVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_todays_activity, LAYOUT_FRAGMENTTODAYSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_contact_account, LAYOUT_FRAGMENTUPDATECONTACTACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_test_drive, LAYOUT_FRAGMENTUPDATETESTDRIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmenttdslotbooking, LAYOUT_FRAGMENTTDSLOTBOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_yellow_update_opty, LAYOUT_LAYOUTLIVEYELLOWUPDATEOPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shactivity_system_notification_details, LAYOUT_SHACTIVITYSYSTEMNOTIFICATIONDETAILS);
        // This entry sits last and out of alphabetical order but works like the others: get on
        // this layout returns 105, which selects block 2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opty_details, LAYOUT_ACTIVITYOPTYDETAILS);
  }

  /**
   * Returns a fresh one-element list holding the mapper from
   * androidx.databinding.library.baseAdapters. This is the only dependency this mapper declares.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly the one entry added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call creates a new list and a new mapper instance, so two calls do not share objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a single root view in three steps. It translates layoutId to a local id, requires the
   * view to carry a tag, then dispatches by block. It returns whatever the block method builds, or
   * null when this mapper has no entry for the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layoutId that was never put. That is why the next check is
    // greater than 0 rather than a null test.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Negative values cannot occur here, because every value put in the static block is between 1
    // and 105.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped, so views of unmapped layouts
      // do not have to carry one.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be matched to a folder variant. The method
      // therefore stops with RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 ids each
      int block = (localizedLayoutId - 1) / 50;
      // Worked values: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, id
      // 100 gives 99 / 50 = 1, and ids 101 to 105 give 2. Integer division truncates, so each
      // block covers 50 consecutive ids.
      if (block == 0) {
        return getDataBinderLayouts1To50(component, view, localizedLayoutId, tag);
      }
      // Block 1 covers local ids 51 to 100, from fragment_account_draft to
      // fragment_update_test_drive.
      if (block == 1) {
        return getDataBinderLayouts51To100(component, view, localizedLayoutId, tag);
      }
      // Block 2 covers local ids 101 to 105, including 105 for activity_opty_details.
      if (block == 2) {
        return getDataBinderLayouts101To104(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout is unmapped. Every mapped id lies between 1 and 105, so block is 0,
    // 1 or 2, and one of the branches above returns or throws first.
    return null;
  }

  /**
   * Handles layouts bound from several root views. A null or empty array returns null before any
   * lookup. For a mapped layout, only views[0] is checked for a tag. Every path that does not
   * throw ends in null, so no layout in this table is built here from a view array.
   */
  @Override
  public ViewDataBinding getDataBindersForViews(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null and length checks must come first, because views[0] below would otherwise throw on
    // a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as getDataBinder, so a result of 0 skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A missing tag on views[0] raises RuntimeException, and
      // the tags on views[1] onward are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // An unmapped layout, or a mapped one whose first view has a tag, gets null.
    return null;
  }

  /**
   * Serves local ids 1 to 50. Each case compares the tag with the literal tags of that layout's
   * folder variants, built as folder/name_0. The first equal literal returns a new binding built
   * from component and view. When none match, it throws IllegalArgumentException naming the layout
   * and the received tag. The method is public, so it can also be called directly.
   */
  public final ViewDataBinding getDataBinderLayouts1To50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
      // The switch reads the local id, not the resource id. The constants above must therefore
      // stay in step with the values put into INTERNAL_LAYOUT_ID_LOOKUP.
      switch(localizedLayoutId) {
        // Id 1. The literal is on the left of equals, so a String tag must match character for
        // character. A tag that is not a String never equals a String and ends in the exception.
        // Three folders are accepted: layout, layout-w720dp-land and layout-large.
        case  LAYOUT_ACTIVITIES: {
          if ("layout/activity_activities_0".equals(tag)) {
            return new ActivitiesLayoutBinding(component, view);
          }
          if ("layout-w720dp-land/activity_activities_0".equals(tag)) {
            return new ActivityActivitiesW720dpLandBinding(component, view);
          }
          if ("layout-large/activity_activities_0".equals(tag)) {
            return new ActivitiesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activities is invalid. Received: " + tag);
        }
        // Id 2 accepts only the default-folder tag. A tag from layout-large or any other folder
        // throws instead of falling back to this binding.
        case  LAYOUT_ACTIVITYCHECKINREGISTRATIONDETAILS: {
          if ("layout/activity_check_in_registration_details_0".equals(tag)) {
            return new ActivityCheckInRegistrationDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_in_registration_details is invalid. Received: " + tag);
        }
        // Id 3 has a single variant. Only the exact default tag yields a binding; any other value
        // is quoted in the exception message.
        case  LAYOUT_ACTIVITYCHECKINREGISTRATIONHISTORY: {
          if ("layout/activity_check_in_registration_history_0".equals(tag)) {
            return new ActivityCheckInRegistrationHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_in_registration_history is invalid. Received: " + tag);
        }
        // Id 4 has one accepted tag. The layout name here is activity_checkin_registration, unlike
        // ids 2 and 3, so its tag must follow that spelling to match.
        case  LAYOUT_ACTIVITYCHECKINREGISTRATION: {
          if ("layout/activity_checkin_registration_0".equals(tag)) {
            return new ActivityCheckinRegistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkin_registration is invalid. Received: " + tag);
        }
        // Id 5 covers layout-large, layout-land and layout. Its landscape variant is keyed on
        // plain land, so a layout-w720dp-land tag for this layout does not match and throws.
        case  LAYOUT_ACTIVITYCNGCALCULATOR: {
          if ("layout-large/activity_cng_calculator_0".equals(tag)) {
            return new ActivityCngCalculatorLargeBinding(component, view);
          }
          if ("layout-land/activity_cng_calculator_0".equals(tag)) {
            return new ActivityCngCalculatorLandBinding(component, view);
          }
          if ("layout/activity_cng_calculator_0".equals(tag)) {
            return new ActivityCngCalculatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cng_calculator is invalid. Received: " + tag);
        }
        // The default tag is bound by ActivityCreateAccountBinding, a ToolbarLayoutBinding.
        case  LAYOUT_ACTIVITYCREATEACCOUNT: {
          // Id 6. The three tags are distinct strings, so the order of the checks does not change
          // which binding is returned. Order only affects how many comparisons a tag costs: two
          // for the default tag here.
          if ("layout-large/activity_create_account_0".equals(tag)) {
            return new ActivityCreateAccountLargeBinding(component, view);
          }
          if ("layout/activity_create_account_0".equals(tag)) {
            return new ActivityCreateAccountBinding(component, view);
          }
          if ("layout-w720dp-land/activity_create_account_0".equals(tag)) {
            return new ActivityCreateAccountW720dpLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + tag);
        }
        // Id 7 accepts layout, layout-large and layout-w720dp-land. The large tag returns
        // ToolbarCreateActivityBinding, so a caller that casts the result must allow for a
        // different class per folder.
        case  LAYOUT_ACTIVITYCREATEACTIVITY: {
          if ("layout/activity_create_activity_0".equals(tag)) {
            return new ActivityCreateActivityBinding(component, view);
          }
          if ("layout-large/activity_create_activity_0".equals(tag)) {
            return new ToolbarCreateActivityBinding(component, view);
          }
          if ("layout-w720dp-land/activity_create_activity_0".equals(tag)) {
            return new ActivityCreateActivityW720dpLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_activity is invalid. Received: " + tag);
        }
        // Id 8. ToolbarBinding3, returned for layout-w720dp-land, is the same class returned for
        // activity_opty_details (id 105). One class therefore serves two layouts, and a change to
        // it affects both cases.
        case  LAYOUT_ACTIVITYCREATEOPPORTUNITY: {
          if ("layout-w720dp-land/activity_create_opportunity_0".equals(tag)) {
            return new ToolbarBinding3(component, view);
          }
          if ("layout/activity_create_opportunity_0".equals(tag)) {
            return new ActivityCreateOpportunityBinding(component, view);
          }
          if ("layout-large/activity_create_opportunity_0".equals(tag)) {
            return new ToolbarLayoutBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_opportunity is invalid. Received: " + tag);
        }
        // Id 9 accepts layout, layout-land and layout-large. There is no w720dp-land branch, so
        // such a tag for this layout ends in IllegalArgumentException.
        case  LAYOUT_ACTIVITYCREATEOPPORTUNITYSH: {
          if ("layout/activity_create_opportunity_sh_0".equals(tag)) {
            return new ActivityCreateOpportunityShBinding(component, view);
          }
          if ("layout-land/activity_create_opportunity_sh_0".equals(tag)) {
            return new ActivityCreateOpportunityShLandBinding(component, view);
          }
          if ("layout-large/activity_create_opportunity_sh_0".equals(tag)) {
            return new ActivityCreateOpportunityShLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_opportunity_sh is invalid. Received: " + tag);
        }
        // Id 10 has a single default-folder variant. The exception text names activity_cxmanual
        // and appends the received tag by string concatenation.
        case  LAYOUT_ACTIVITYCXMANUAL: {
          if ("layout/activity_cxmanual_0".equals(tag)) {
            return new RewardToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cxmanual is invalid. Received: " + tag);
        }
        // Id 11 has a single variant. Because (11 - 1) / 50 = 0, getDataBinder reaches it only
        // through this first block method.
        case  LAYOUT_ACTIVITYDIGITALCHECKIN: {
          if ("layout/activity_digital_check_in_0".equals(tag)) {
            return new ActivityDigitalCheckInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digital_check_in is invalid. Received: " + tag);
        }
        // Id 12 lists just two folders, layout-large and layout. Both landscape qualifiers, land
        // and w720dp-land, are rejected for this layout.
        case  LAYOUT_ACTIVITYENTERNEWPASSWORD: {
          if ("layout-large/activity_enter_new_password_0".equals(tag)) {
            return new ActivityEnterNewPasswordLargeBinding(component, view);
          }
          if ("layout/activity_enter_new_password_0".equals(tag)) {
            return new ActivityEnterNewPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_new_password is invalid. Received: " + tag);
        }
        // Id 13 has the same two folders as id 12, checked in the other order. The order makes no
        // difference, because at most one literal can equal the tag.
        case  LAYOUT_ACTIVITYENTEROTP: {
          if ("layout/activity_enterotp_0".equals(tag)) {
            return new ActivityEnterotpBinding(component, view);
          }
          if ("layout-large/activity_enterotp_0".equals(tag)) {
            return new ActivityEnterotpLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enterotp is invalid. Received: " + tag);
        }
        // Id 14 accepts the default, large and w720dp-land folders. A layout-land tag is not
        // listed and throws.
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgotpassword_0".equals(tag)) {
            return new ActivityForgotpasswordBinding(component, view);
          }
          if ("layout-large/activity_forgotpassword_0".equals(tag)) {
            return new ActivityForgotpasswordLargeBinding(component, view);
          }
          if ("layout-w720dp-land/activity_forgotpassword_0".equals(tag)) {
            return new ActivityForgotpasswordW720dpLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgotpassword is invalid. Received: " + tag);
        }
        // Id 15. The default folder returns ToolbarContainerBinding, while the other two return
        // classes named after the layout. A caller that casts the result must allow for this
        // difference.
        case  LAYOUT_ACTIVITYLIVEGREENFORM: {
          if ("layout-w720dp-land/activity_live_green_form_0".equals(tag)) {
            return new ActivityLiveGreenFormW720dpLandBinding(component, view);
          }
          if ("layout/activity_live_green_form_0".equals(tag)) {
            return new ToolbarContainerBinding(component, view);
          }
          if ("layout-large/activity_live_green_form_0".equals(tag)) {
            return new ActivityLiveGreenFormLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_green_form is invalid. Received: " + tag);
        }
        // Id 16 checks layout-large first and layout-w720dp-land second. A default-folder tag
        // therefore fails two comparisons before it matches the third literal, which returns
        // LoginBinding3.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout-large/activity_login_0".equals(tag)) {
            return new ActivityLoginLargeBinding(component, view);
          }
          if ("layout-w720dp-land/activity_login_0".equals(tag)) {
            return new ActivityLoginW720dpLandBinding(component, view);
          }
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Id 17. The w720dp-land tag yields RewardBinding, and the other two folders return
        // classes named after activity_loyality. A layout-land tag throws.
        case  LAYOUT_ACTIVITYLOYALITY: {
          if ("layout-w720dp-land/activity_loyality_0".equals(tag)) {
            return new RewardBinding(component, view);
          }
          if ("layout-large/activity_loyality_0".equals(tag)) {
            return new ActivityLoyalityLargeBinding(component, view);
          }
          if ("layout/activity_loyality_0".equals(tag)) {
            return new ActivityLoyalityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loyality is invalid. Received: " + tag);
        }
        // Id 18. Every tag uses the layout name activity_m_pin, so each literal must keep that
        // spelling. Three folder variants are accepted.
        case  LAYOUT_ACTIVITYMPIN: {
          if ("layout/activity_m_pin_0".equals(tag)) {
            return new ActivityMPinBinding(component, view);
          }
          if ("layout-w720dp-land/activity_m_pin_0".equals(tag)) {
            return new ActivityMPinW720dpLandBinding(component, view);
          }
          if ("layout-large/activity_m_pin_0".equals(tag)) {
            return new ActivityMPinLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_m_pin is invalid. Received: " + tag);
        }
        // Id 19 accepts w720dp-land, default and large. A layout-land tag, not listed here, is
        // compared three times before the exception.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout-w720dp-land/activity_main_0".equals(tag)) {
            return new ActivityMainW720dpLandBinding(component, view);
          }
          if ("layout/activity_main_0".equals(tag)) {
            return new MainLayoutBinding(component, view);
          }
          if ("layout-large/activity_main_0".equals(tag)) {
            return new ActivityMainLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Id 20 keys its landscape variant on layout-land, not layout-w720dp-land. Large returns
        // AppBarRequestBinding and land returns ToolbarCreateRequestBinding.
        case  LAYOUT_ACTIVITYMYENQUIRYSH: {
          if ("layout-large/activity_my_enquiry_sh_0".equals(tag)) {
            return new AppBarRequestBinding(component, view);
          }
          if ("layout-land/activity_my_enquiry_sh_0".equals(tag)) {
            return new ToolbarCreateRequestBinding(component, view);
          }
          if ("layout/activity_my_enquiry_sh_0".equals(tag)) {
            return new ActivityMyEnquiryShBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_enquiry_sh is invalid. Received: " + tag);
        }
        // Id 21 has three variants. The default tag gives NotificationsBinding2, a class distinct
        // from NotificationsBinding, which fragment_business_notifications (id 62) returns.
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout-w720dp-land/activity_notification_0".equals(tag)) {
            return new ActivityNotificationW720dpLandBinding(component, view);
          }
          if ("layout/activity_notification_0".equals(tag)) {
            return new NotificationsBinding2(component, view);
          }
          if ("layout-large/activity_notification_0".equals(tag)) {
            return new ActivityNotificationLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        // Id 22 accepts w720dp-land, default and large. The large tag returns PageBinding, so the
        // concrete type of the result depends on the folder.
        case  LAYOUT_ACTIVITYNOTIFICATIONDETAILS: {
          if ("layout-w720dp-land/activity_notification_details_0".equals(tag)) {
            return new ActivityNotificationDetailsW720dpLandBinding(component, view);
          }
          if ("layout/activity_notification_details_0".equals(tag)) {
            return new ActivityNotificationDetailsBinding(component, view);
          }
          if ("layout-large/activity_notification_details_0".equals(tag)) {
            return new PageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_details is invalid. Received: " + tag);
        }
        // Id 23. The large, default and w720dp-land folders map to DetailBinding,
        // ActivityPdfBinding and NoDataBinding. A tag from layout-land is not among them and
        // throws.
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout-large/activity_pdf_0".equals(tag)) {
            return new DetailBinding(component, view);
          }
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBinding(component, view);
          }
          if ("layout-w720dp-land/activity_pdf_0".equals(tag)) {
            return new NoDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        // Id 24 uses the same folders as id 23 but is a separate id, with its own case and tags
        // built on activity_pdf_view. A tag of one layout is never accepted by the other.
        case  LAYOUT_ACTIVITYPDFVIEW: {
          if ("layout-w720dp-land/activity_pdf_view_0".equals(tag)) {
            return new ActivityPdfViewW720dpLandBinding(component, view);
          }
          if ("layout-large/activity_pdf_view_0".equals(tag)) {
            return new ActivityPdfViewLargeBinding(component, view);
          }
          if ("layout/activity_pdf_view_0".equals(tag)) {
            return new ActivityPdfViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
        }
        // Id 25 accepts default, large and w720dp-land tags, each returning a different class. A
        // layout-land tag throws.
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new RegistrationDetailsBinding(component, view);
          }
          if ("layout-large/activity_profile_0".equals(tag)) {
            return new LeadDetailsBinding4(component, view);
          }
          if ("layout-w720dp-land/activity_profile_0".equals(tag)) {
            return new DseProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        // Id 26 is in block 0, since (26 - 1) / 50 = 0. Large returns ToolbarBinding2 and
        // w720dp-land returns ActionBarContainerBinding; plain layout-land is not accepted.
        case  LAYOUT_ACTIVITYRECEDD: {
          if ("layout-large/activity_recedd_0".equals(tag)) {
            return new ToolbarBinding2(component, view);
          }
          if ("layout/activity_recedd_0".equals(tag)) {
            return new ActivityReceddBinding(component, view);
          }
          if ("layout-w720dp-land/activity_recedd_0".equals(tag)) {
            return new ActionBarContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recedd is invalid. Received: " + tag);
        }
        // Id 27 accepts large, default and w720dp-land. Tags are matched exactly, so one that
        // differs in any character, including the trailing _0, throws.
        case  LAYOUT_ACTIVITYREDO: {
          if ("layout-large/activity_redo_0".equals(tag)) {
            return new ActivityRedoLargeBinding(component, view);
          }
          if ("layout/activity_redo_0".equals(tag)) {
            return new RedoBinding(component, view);
          }
          if ("layout-w720dp-land/activity_redo_0".equals(tag)) {
            return new ActivityRedoW720dpLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_redo is invalid. Received: " + tag);
        }
        // Id 28 checks the default tag last, after w720dp-land and large, so that tag costs three
        // comparisons. Each branch builds a new object, so no binding is reused between calls.
        case  LAYOUT_ACTIVITYSAVEDRAFT: {
          if ("layout-w720dp-land/activity_save_draft_0".equals(tag)) {
            return new SaveDraftBinding(component, view);
          }
          if ("layout-large/activity_save_draft_0".equals(tag)) {
            return new DraftActionBinding(component, view);
          }
          if ("layout/activity_save_draft_0".equals(tag)) {
            return new ActivitySaveDraftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_draft is invalid. Received: " + tag);
        }
        // Id 29 has only a default variant, which returns CoordinatorContainerBinding. A tag from
        // any other folder throws.
        case  LAYOUT_ACTIVITYSEARCHFEEDBACK: {
          if ("layout/activity_search_feedback_0".equals(tag)) {
            return new CoordinatorContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_feedback is invalid. Received: " + tag);
        }
        // Id 30 also has only a default variant. Ids 29 and 30 are separate cases, so the tag of
        // one never satisfies the other.
        case  LAYOUT_ACTIVITYSEARCHFEEDBACKLIST: {
          if ("layout/activity_search_feedback_list_0".equals(tag)) {
            return new CoordinatorToolbarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_feedback_list is invalid. Received: " + tag);
        }
        // Id 31 accepts layout, layout-large and layout-land. Large returns AppBarContainerBinding
        // and land returns AppBarLayoutBinding; layout-w720dp-land is not listed and throws.
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_searchresult_0".equals(tag)) {
            return new ActivitySearchresultBinding(component, view);
          }
          if ("layout-large/activity_searchresult_0".equals(tag)) {
            return new AppBarContainerBinding(component, view);
          }
          if ("layout-land/activity_searchresult_0".equals(tag)) {
            return new AppBarLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_searchresult is invalid. Received: " + tag);
        }
        // Id 32 accepts default, land and large tags, all returning classes named after
        // activity_sh_notification. A w720dp-land tag throws.
        case  LAYOUT_ACTIVITYSHNOTIFICATION: {
          if ("layout/activity_sh_notification_0".equals(tag)) {
            return new ActivityShNotificationBinding(component, view);
          }
          if ("layout-land/activity_sh_notification_0".equals(tag)) {
            return new ActivityShNotificationLandBinding(component, view);
          }
          if ("layout-large/activity_sh_notification_0".equals(tag)) {
            return new ActivityShNotificationLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sh_notification is invalid. Received: " + tag);
        }
        // Id 33 accepts default, land and large. Only the large variant returns a class not named
        // after this layout: NotificationDetailBinding.
        case  LAYOUT_ACTIVITYSHNOTIFICATIONDETAILS: {
          if ("layout/activity_sh_notification_details_0".equals(tag)) {
            return new ActivityShNotificationDetailsBinding(component, view);
          }
          if ("layout-land/activity_sh_notification_details_0".equals(tag)) {
            return new ActivityShNotificationDetailsLandBinding(component, view);
          }
          if ("layout-large/activity_sh_notification_details_0".equals(tag)) {
            return new NotificationDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sh_notification_details is invalid. Received: " + tag);
        }
        // Id 34 checks land first, then large, then default. Because matching is exact, the order
        // only changes how many comparisons a tag costs, three for the default.
        case  LAYOUT_ACTIVITYSHCREATEENQUIRY: {
          if ("layout-land/activity_shcreateenquiry_0".equals(tag)) {
            return new ActivityShcreateenquiryLandBinding(component, view);
          }
          if ("layout-large/activity_shcreateenquiry_0".equals(tag)) {
            return new ActivityShcreateenquiryLargeBinding(component, view);
          }
          if ("layout/activity_shcreateenquiry_0".equals(tag)) {
            return new ActivityShcreateenquiryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shcreateenquiry is invalid. Received: " + tag);
        }
        // Id 35. Land returns MainDrawerBinding and large returns MainActivityBinding, so callers
        // must not assume a single concrete type for activity_shmain.
        case  LAYOUT_ACTIVITYSHMAIN: {
          if ("layout/activity_shmain_0".equals(tag)) {
            return new ActivityShmainBinding(component, view);
          }
          if ("layout-land/activity_shmain_0".equals(tag)) {
            return new MainDrawerBinding(component, view);
          }
          if ("layout-large/activity_shmain_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shmain is invalid. Received: " + tag);
        }
        // Id 36 returns LoginBinding2, LoginFragmentBindingImpl or LoginBinding for its three
        // variants. None of these is shared with activity_login (id 16), which returns
        // LoginBinding3 for its default tag.
        case  LAYOUT_ACTIVITYSHOWROOMHOSTESSFORGOTPASSWORD: {
          if ("layout-land/activity_showroomhostessforgotpassword_0".equals(tag)) {
            return new LoginBinding2(component, view);
          }
          if ("layout-large/activity_showroomhostessforgotpassword_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          if ("layout/activity_showroomhostessforgotpassword_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_showroomhostessforgotpassword is invalid. Received: " + tag);
        }
        // Id 37 accepts large, default and w720dp-land; the default tag returns
        // VersionInfoBinding. A layout-land tag is not listed and throws.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout-large/activity_splash_0".equals(tag)) {
            return new ActivitySplashLargeBinding(component, view);
          }
          if ("layout/activity_splash_0".equals(tag)) {
            return new VersionInfoBinding(component, view);
          }
          if ("layout-w720dp-land/activity_splash_0".equals(tag)) {
            return new ActivitySplashW720dpLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Id 38 is a different layout from shactivity_system_notification_details (id 104), which
        // has its own case in block 2. Their tags differ in the layout name, so neither case
        // accepts the other's tag.
        case  LAYOUT_ACTIVITYSYSTEMNOTIFICATIONDETAILS: {
          if ("layout-w720dp-land/activity_system_notification_details_0".equals(tag)) {
            return new ActivitySystemNotificationDetailsW720dpLandBinding(component, view);
          }
          if ("layout/activity_system_notification_details_0".equals(tag)) {
            return new ActivitySystemNotificationDetailsBinding(component, view);
          }
          if ("layout-large/activity_system_notification_details_0".equals(tag)) {
            return new LeadDetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_notification_details is invalid. Received: " + tag);
        }
        // Id 39 has a single default variant, returning ToolbarBinding4. fragment_td_feedback_view
        // (id 97) is a separate layout name with its own case.
        case  LAYOUT_ACTIVITYTDFEEDBACKVIEW: {
          if ("layout/activity_tdfeedback_view_0".equals(tag)) {
            return new ToolbarBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tdfeedback_view is invalid. Received: " + tag);
        }
        // Id 40 accepts default, land and large. The large tag returns ToolbarBinding6, a class no
        // other case in this mapper returns.
        case  LAYOUT_ACTIVITYTDSLOT: {
          if ("layout/activity_tdslot_0".equals(tag)) {
            return new ActivityTdslotBinding(component, view);
          }
          if ("layout-land/activity_tdslot_0".equals(tag)) {
            return new ActivityTdslotLandBinding(component, view);
          }
          if ("layout-large/activity_tdslot_0".equals(tag)) {
            return new ToolbarBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tdslot is invalid. Received: " + tag);
        }
        // Id 41 accepts default, large and w720dp-land, each returning a class named after
        // activity_update_contact. A layout-land tag throws.
        case  LAYOUT_ACTIVITYUPDATECONTACT: {
          if ("layout/activity_update_contact_0".equals(tag)) {
            return new ActivityUpdateContactBinding(component, view);
          }
          if ("layout-large/activity_update_contact_0".equals(tag)) {
            return new ActivityUpdateContactLargeBinding(component, view);
          }
          if ("layout-w720dp-land/activity_update_contact_0".equals(tag)) {
            return new ActivityUpdateContactW720dpLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_contact is invalid. Received: " + tag);
        }
        // Id 42. The land tag returns ContentWalkinregisterBindingImpl, while
        // content_walkinregister (id 48) returns ContentWalkinregisterBinding for its default tag.
        // The two layouts keep separate ids and cases.
        case  LAYOUT_ACTIVITYWALKINREGISTER: {
          if ("layout/activity_walkinregister_0".equals(tag)) {
            return new ActivityWalkinRegisterBinding(component, view);
          }
          if ("layout-large/activity_walkinregister_0".equals(tag)) {
            return new ActivityWalkinregisterLargeBinding(component, view);
          }
          if ("layout-land/activity_walkinregister_0".equals(tag)) {
            return new ContentWalkinregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_walkinregister is invalid. Received: " + tag);
        }
        // Id 43 accepts default, large and land; the land variant returns WalkDetailBinding. A
        // w720dp-land tag is not listed and throws.
        case  LAYOUT_ACTIVITYWALKINREGISTERDETAILS: {
          if ("layout/activity_walkinregisterdetails_0".equals(tag)) {
            return new ActivityWalkinregisterdetailsBinding(component, view);
          }
          if ("layout-large/activity_walkinregisterdetails_0".equals(tag)) {
            return new ActivityWalkinregisterdetailsLargeBinding(component, view);
          }
          if ("layout-land/activity_walkinregisterdetails_0".equals(tag)) {
            return new WalkDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_walkinregisterdetails is invalid. Received: " + tag);
        }
        // Id 44. w720dp-land returns ToolbarBinding5, and the default tag is checked last, so it
        // costs three comparisons.
        case  LAYOUT_CONTACTACTIVITY: {
          if ("layout-w720dp-land/contact_activity_0".equals(tag)) {
            return new ToolbarBinding5(component, view);
          }
          if ("layout-large/contact_activity_0".equals(tag)) {
            return new ContactActivityLargeBinding(component, view);
          }
          if ("layout/contact_activity_0".equals(tag)) {
            return new ContactActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_activity is invalid. Received: " + tag);
        }
        // Id 45 accepts default, w720dp-land and large, each returning a class named after
        // contact_fragment. A layout-land tag throws.
        case  LAYOUT_CONTACTFRAGMENT: {
          if ("layout/contact_fragment_0".equals(tag)) {
            return new ContactFragmentBinding(component, view);
          }
          if ("layout-w720dp-land/contact_fragment_0".equals(tag)) {
            return new ContactFragmentW720dpLandBinding(component, view);
          }
          if ("layout-large/contact_fragment_0".equals(tag)) {
            return new ContactFragmentLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_fragment is invalid. Received: " + tag);
        }
        // Id 46 has three variants. A tag from layout-land, which is not listed, throws with the
        // received value in the message.
        case  LAYOUT_CONTENTACTIVITIES: {
          if ("layout/content_activities_0".equals(tag)) {
            return new ContentActivitiesBinding(component, view);
          }
          if ("layout-large/content_activities_0".equals(tag)) {
            return new ContentActivitiesLargeBinding(component, view);
          }
          if ("layout-w720dp-land/content_activities_0".equals(tag)) {
            return new ContentActivitiesW720dpLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_activities is invalid. Received: " + tag);
        }
        // Id 47 accepts land, large and default. Its landscape variant is keyed on layout-land,
        // unlike content_activities (id 46), which uses layout-w720dp-land.
        case  LAYOUT_CONTENTMYENQUIRY: {
          if ("layout-land/content_myenquiry_0".equals(tag)) {
            return new ContentMyenquiryLandBinding(component, view);
          }
          if ("layout-large/content_myenquiry_0".equals(tag)) {
            return new ContentMyenquiryLargeBinding(component, view);
          }
          if ("layout/content_myenquiry_0".equals(tag)) {
            return new ContentMyenquiryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_myenquiry is invalid. Received: " + tag);
        }
        // Id 48 accepts land, default and large, each returning a class named after
        // content_walkinregister. A w720dp-land tag throws.
        case  LAYOUT_CONTENTWALKINREGISTER: {
          if ("layout-land/content_walkinregister_0".equals(tag)) {
            return new ContentWalkinregisterLandBinding(component, view);
          }
          if ("layout/content_walkinregister_0".equals(tag)) {
            return new ContentWalkinregisterBinding(component, view);
          }
          if ("layout-large/content_walkinregister_0".equals(tag)) {
            return new ContentWalkinregisterLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_walkinregister is invalid. Received: " + tag);
        }
        // Id 49. w720dp-land returns AboutUsBinding, while large and default return classes named
        // after fragment_about_us.
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout-w720dp-land/fragment_about_us_0".equals(tag)) {
            return new AboutUsBinding(component, view);
          }
          if ("layout-large/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsLargeBinding(component, view);
          }
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        // Id 50 is the last case of block 0, since (50 - 1) / 50 = 0; id 51 moves to the next
        // method. Its three variants are large, default and w720dp-land.
        case  LAYOUT_FRAGMENTACCOUNTDETAIL: {
          if ("layout-large/fragment_account_detail_0".equals(tag)) {
            return new FragmentAccountDetailLargeBinding(component, view);
          }
          if ("layout/fragment_account_detail_0".equals(tag)) {
            return new FragmentAccountDetailBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_account_detail_0".equals(tag)) {
            return new FragmentAccountDetailW720dpLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_detail is invalid. Received: " + tag);
        }
      }
    // getDataBinder passes only ids 1 to 50 here, and each of those has a case above. This return
    // is therefore reached only by a direct call with another id, which gets null instead of an
    // exception.
    return null;
  }

  /**
   * Serves local ids 51 to 100, with the same per-case pattern as the first block method. An exact
   * tag match per folder builds a new binding; otherwise it throws IllegalArgumentException naming
   * the layout. The split keeps each method's switch to at most 50 cases.
   */
  public final ViewDataBinding getDataBinderLayouts51To100(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
      // Local ids reach this switch from getDataBinder only when (id - 1) / 50 equals 1, that is
      // 51 through 100.
      switch(localizedLayoutId) {
        // Id 51 opens block 1. The default tag returns AccountDraftBinding, while large and
        // w720dp-land return classes named after fragment_account_draft.
        case  LAYOUT_FRAGMENTACCOUNTDRAFT: {
          if ("layout/fragment_account_draft_0".equals(tag)) {
            return new AccountDraftBinding(component, view);
          }
          if ("layout-large/fragment_account_draft_0".equals(tag)) {
            return new FragmentAccountDraftLargeBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_account_draft_0".equals(tag)) {
            return new FragmentAccountDraftW720dpLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_draft is invalid. Received: " + tag);
        }
        // Id 52. The large, w720dp-land and default variants return AddressDetailsBinding,
        // AddressDetailsBinding2 and AddressDetailBinding. The tag, not the class name, decides
        // which one is built.
        case  LAYOUT_FRAGMENTADDITIONALDETAIL: {
          if ("layout-large/fragment_additional_detail_0".equals(tag)) {
            return new AddressDetailsBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_additional_detail_0".equals(tag)) {
            return new AddressDetailsBinding2(component, view);
          }
          if ("layout/fragment_additional_detail_0".equals(tag)) {
            return new AddressDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_additional_detail is invalid. Received: " + tag);
        }
        // Id 53. Large and default return classes named after fragment_address_detail, and
        // w720dp-land returns AddressFormBinding. A layout-land tag throws.
        case  LAYOUT_FRAGMENTADDRESSDETAIL: {
          if ("layout-large/fragment_address_detail_0".equals(tag)) {
            return new FragmentAddressDetailLargeBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_address_detail_0".equals(tag)) {
            return new AddressFormBinding(component, view);
          }
          if ("layout/fragment_address_detail_0".equals(tag)) {
            return new FragmentAddressDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_detail is invalid. Received: " + tag);
        }
        // Id 54 accepts default, large and w720dp-land, all named after fragment_alert_activity. A
        // layout-land tag throws.
        case  LAYOUT_FRAGMENTALERTACTIVITY: {
          if ("layout/fragment_alert_activity_0".equals(tag)) {
            return new FragmentAlertActivityBinding(component, view);
          }
          if ("layout-large/fragment_alert_activity_0".equals(tag)) {
            return new FragmentAlertActivityLargeBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_alert_activity_0".equals(tag)) {
            return new FragmentAlertActivityW720dpLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alert_activity is invalid. Received: " + tag);
        }
        // Id 55 has three variants named after fragment_all_opty_list. The default tag matches on
        // the first comparison.
        case  LAYOUT_FRAGMENTALLOPTYLIST: {
          if ("layout/fragment_all_opty_list_0".equals(tag)) {
            return new FragmentAllOptyListBinding(component, view);
          }
          if ("layout-large/fragment_all_opty_list_0".equals(tag)) {
            return new FragmentAllOptyListLargeBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_all_opty_list_0".equals(tag)) {
            return new FragmentAllOptyListW720dpLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_opty_list is invalid. Received: " + tag);
        }
        // Id 56. Large, default and w720dp-land return AccountSearchBinding2, AccountSearchBinding
        // and AccountSearchBinding3; AccountSearchBinding4 belongs to
        // fragment_update_contact_account (id 99).
        case  LAYOUT_FRAGMENTASSIGNACCDETAILS: {
          if ("layout-large/fragment_assign_acc_details_0".equals(tag)) {
            return new AccountSearchBinding2(component, view);
          }
          if ("layout/fragment_assign_acc_details_0".equals(tag)) {
            return new AccountSearchBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_assign_acc_details_0".equals(tag)) {
            return new AccountSearchBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assign_acc_details is invalid. Received: " + tag);
        }
        // Id 57. Default returns SearchResultsBindingImpl, w720dp-land returns
        // ContactSearchBinding2 and large returns ContactSearchBinding; ContactSearchBinding3 is
        // used by id 58.
        case  LAYOUT_FRAGMENTASSIGNCONTACT: {
          if ("layout/fragment_assign_contact_0".equals(tag)) {
            return new SearchResultsBindingImpl(component, view);
          }
          if ("layout-w720dp-land/fragment_assign_contact_0".equals(tag)) {
            return new ContactSearchBinding2(component, view);
          }
          if ("layout-large/fragment_assign_contact_0".equals(tag)) {
            return new ContactSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assign_contact is invalid. Received: " + tag);
        }
        // Id 58 keys its landscape variant on layout-land, not w720dp-land, and that variant
        // returns ContactSearchBinding3. A w720dp-land tag throws here.
        case  LAYOUT_FRAGMENTASSIGNCONTACTSH: {
          if ("layout-large/fragment_assign_contact_sh_0".equals(tag)) {
            return new FragmentAssignContactShLargeBinding(component, view);
          }
          if ("layout-land/fragment_assign_contact_sh_0".equals(tag)) {
            return new ContactSearchBinding3(component, view);
          }
          if ("layout/fragment_assign_contact_sh_0".equals(tag)) {
            return new FragmentAssignContactShBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assign_contact_sh is invalid. Received: " + tag);
        }
        // Id 59. w720dp-land returns AccountDetailsBinding, and the other two variants are named
        // after fragment_assign_main. A layout-land tag throws.
        case  LAYOUT_FRAGMENTASSIGNMAIN: {
          if ("layout/fragment_assign_main_0".equals(tag)) {
            return new FragmentAssignMainBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_assign_main_0".equals(tag)) {
            return new AccountDetailsBinding(component, view);
          }
          if ("layout-large/fragment_assign_main_0".equals(tag)) {
            return new FragmentAssignMainLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assign_main is invalid. Received: " + tag);
        }
        // Id 60 keys its landscape variant on layout-land rather than w720dp-land, and its large
        // tag returns CarDetailsBinding. A w720dp-land tag throws.
        case  LAYOUT_FRAGMENTASSIGNMAINSH: {
          if ("layout-land/fragment_assign_main_sh_0".equals(tag)) {
            return new FragmentAssignMainShLandBinding(component, view);
          }
          if ("layout-large/fragment_assign_main_sh_0".equals(tag)) {
            return new CarDetailsBinding(component, view);
          }
          if ("layout/fragment_assign_main_sh_0".equals(tag)) {
            return new FragmentAssignMainShBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assign_main_sh is invalid. Received: " + tag);
        }
        // Id 61 has three variants. A default tag costs two comparisons, since large is checked
        // first.
        case  LAYOUT_FRAGMENTBOOKING: {
          if ("layout-large/fragment_booking_0".equals(tag)) {
            return new FragmentBookingLargeBinding(component, view);
          }
          if ("layout/fragment_booking_0".equals(tag)) {
            return new FragmentBookingBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_booking_0".equals(tag)) {
            return new FragmentBookingW720dpLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking is invalid. Received: " + tag);
        }
        // Id 62. Large returns NotificationsBinding and w720dp-land returns NotificationBinding;
        // the two class names differ by one letter and belong to different folders.
        case  LAYOUT_FRAGMENTBUSINESSNOTIFICATIONS: {
          if ("layout/fragment_business_notifications_0".equals(tag)) {
            return new FragmentBusinessNotificationsBinding(component, view);
          }
          if ("layout-large/fragment_business_notifications_0".equals(tag)) {
            return new NotificationsBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_business_notifications_0".equals(tag)) {
            return new NotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_notifications is invalid. Received: " + tag);
        }
        // Id 63. Default and w720dp-land return classes whose names end in Impl,
        // LeadVehicleBindingImpl and AddLeadBindingImpl. A layout-land tag is not listed and
        // throws.
        case  LAYOUT_FRAGMENTCARDETAILS: {
          if ("layout-w720dp-land/fragment_car_details_0".equals(tag)) {
            return new AddLeadBindingImpl(component, view);
          }
          if ("layout/fragment_car_details_0".equals(tag)) {
            return new LeadVehicleBindingImpl(component, view);
          }
          if ("layout-large/fragment_car_details_0".equals(tag)) {
            return new LeadDetailsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_details is invalid. Received: " + tag);
        }
        // Id 64 accepts only the default tag, which returns CheckInListBinding. Any other folder's
        // tag throws.
        case  LAYOUT_FRAGMENTCHECKINHISTORY: {
          if ("layout/fragment_check_in_history_0".equals(tag)) {
            return new CheckInListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_in_history is invalid. Received: " + tag);
        }
        // Id 65 has only a default variant. fragment_check_in_registration_history differs from
        // activity_check_in_registration_history (id 3), so each tag belongs to exactly one of the
        // two cases.
        case  LAYOUT_FRAGMENTCHECKINREGISTRATIONHISTORY: {
          if ("layout/fragment_check_in_registration_history_0".equals(tag)) {
            return new FragmentCheckInRegistrationHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_in_registration_history is invalid. Received: " + tag);
        }
        // Id 66 has a single default variant. Its tag extends the id 65 name with _details, and
        // because matching is exact, neither case accepts the other's tag.
        case  LAYOUT_FRAGMENTCHECKINREGISTRATIONHISTORYDETAILS: {
          if ("layout/fragment_check_in_registration_history_details_0".equals(tag)) {
            return new FragmentCheckInRegistrationHistoryDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_in_registration_history_details is invalid. Received: " + tag);
        }
        // Id 67 accepts just the default tag. (67 - 1) / 50 = 1 places it in this block.
        case  LAYOUT_FRAGMENTCONSENT: {
          if ("layout/fragment_consent_0".equals(tag)) {
            return new FragmentConsentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consent is invalid. Received: " + tag);
        }
        // Id 68 checks the default tag last; it returns DraftContactBinding. The other two
        // variants are named after fragment_contact_draft.
        case  LAYOUT_FRAGMENTCONTACTDRAFT: {
          if ("layout-large/fragment_contact_draft_0".equals(tag)) {
            return new FragmentContactDraftLargeBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_contact_draft_0".equals(tag)) {
            return new FragmentContactDraftW720dpLandBinding(component, view);
          }
          if ("layout/fragment_contact_draft_0".equals(tag)) {
            return new DraftContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_draft is invalid. Received: " + tag);
        }
        // Id 69. The default tag returns FollowupActivityBinding, a different class from
        // FollowupActivityBindingImpl, which fragment_reminder_activity (id 89) returns.
        case  LAYOUT_FRAGMENTCREATEACTIVITY: {
          if ("layout/fragment_create_activity_0".equals(tag)) {
            return new FollowupActivityBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_create_activity_0".equals(tag)) {
            return new FragmentCreateActivityW720dpLandBinding(component, view);
          }
          if ("layout-large/fragment_create_activity_0".equals(tag)) {
            return new FragmentCreateActivityLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_activity is invalid. Received: " + tag);
        }
        // Id 70. Default returns ContactDetailsBinding and large returns SharedDataBinding; its
        // landscape variant is keyed on layout-land.
        case  LAYOUT_FRAGMENTCREATEENQUIRY: {
          if ("layout/fragment_create_enquiry_0".equals(tag)) {
            return new ContactDetailsBinding(component, view);
          }
          if ("layout-large/fragment_create_enquiry_0".equals(tag)) {
            return new SharedDataBinding(component, view);
          }
          if ("layout-land/fragment_create_enquiry_0".equals(tag)) {
            return new FragmentCreateEnquiryLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_enquiry is invalid. Received: " + tag);
        }
        // Id 71. Default returns CheckInBinding and w720dp-land returns ConstraintLayoutBinding. A
        // layout-land tag throws.
        case  LAYOUT_FRAGMENTCREATEINVOICE: {
          if ("layout-large/fragment_create_invoice_0".equals(tag)) {
            return new FragmentCreateInvoiceLargeBinding(component, view);
          }
          if ("layout/fragment_create_invoice_0".equals(tag)) {
            return new CheckInBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_create_invoice_0".equals(tag)) {
            return new ConstraintLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_invoice is invalid. Received: " + tag);
        }
        // Id 72. Large returns DashboardFragmentBinding and default returns LeadDashboardBinding.
        // fragment_shdashboard (id 94) is a separate case with its own tags.
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout-w720dp-land/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardW720dpLandBinding(component, view);
          }
          if ("layout-large/fragment_dashboard_0".equals(tag)) {
            return new DashboardFragmentBinding(component, view);
          }
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new LeadDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        // Id 73. w720dp-land and large return EmiCalculatorBinding2 and EmiCalculatorBinding;
        // default returns FragmentEmiBinding.
        case  LAYOUT_FRAGMENTEMI: {
          if ("layout-w720dp-land/fragment_emi_0".equals(tag)) {
            return new EmiCalculatorBinding2(component, view);
          }
          if ("layout-large/fragment_emi_0".equals(tag)) {
            return new EmiCalculatorBinding(component, view);
          }
          if ("layout/fragment_emi_0".equals(tag)) {
            return new FragmentEmiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emi is invalid. Received: " + tag);
        }
        // Id 74. w720dp-land returns LeadFilterBinding, while fragment_rec_edd (id 87) returns
        // FilterFragmentBinding for the same folder, a different class.
        case  LAYOUT_FRAGMENTFILTER: {
          if ("layout-large/fragment_filter_0".equals(tag)) {
            return new FragmentFilterLargeBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_filter_0".equals(tag)) {
            return new LeadFilterBinding(component, view);
          }
          if ("layout/fragment_filter_0".equals(tag)) {
            return new FragmentFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        // Id 75 accepts default, land and large, and the large variant returns
        // PendingRequestsBinding. fragment_redo_sh (id 88) returns PendingRequestsBinding2 for its
        // default tag.
        case  LAYOUT_FRAGMENTINPROGRESSSH: {
          if ("layout/fragment_inprogress_sh_0".equals(tag)) {
            return new FragmentInprogressShBinding(component, view);
          }
          if ("layout-land/fragment_inprogress_sh_0".equals(tag)) {
            return new FragmentInprogressShLandBinding(component, view);
          }
          if ("layout-large/fragment_inprogress_sh_0".equals(tag)) {
            return new PendingRequestsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inprogress_sh is invalid. Received: " + tag);
        }
        // Id 76. Large returns LiveGreenFormBindingImpl and w720dp-land returns
        // LiveGreenFormBinding. activity_live_green_form (id 15) is a separate layout with its own
        // case.
        case  LAYOUT_FRAGMENTLIVEGREENFORM: {
          if ("layout/fragment_live_green_form_0".equals(tag)) {
            return new FragmentLiveGreenFormBinding(component, view);
          }
          if ("layout-large/fragment_live_green_form_0".equals(tag)) {
            return new LiveGreenFormBindingImpl(component, view);
          }
          if ("layout-w720dp-land/fragment_live_green_form_0".equals(tag)) {
            return new LiveGreenFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_green_form is invalid. Received: " + tag);
        }
        // Id 77. Default and w720dp-land return MissedActivitiesBinding and
        // MissedActivitiesBinding2; a layout-land tag throws.
        case  LAYOUT_FRAGMENTMISSEDACTIVITY: {
          if ("layout/fragment_missed_activity_0".equals(tag)) {
            return new MissedActivitiesBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_missed_activity_0".equals(tag)) {
            return new MissedActivitiesBinding2(component, view);
          }
          if ("layout-large/fragment_missed_activity_0".equals(tag)) {
            return new FragmentMissedActivityLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_missed_activity is invalid. Received: " + tag);
        }
        // Id 78 has three variants named after fragment_offline. A default tag is compared three
        // times before it matches, and a layout-land tag throws.
        case  LAYOUT_FRAGMENTOFFLINE: {
          if ("layout-w720dp-land/fragment_offline_0".equals(tag)) {
            return new FragmentOfflineW720dpLandBinding(component, view);
          }
          if ("layout-large/fragment_offline_0".equals(tag)) {
            return new FragmentOfflineLargeBinding(component, view);
          }
          if ("layout/fragment_offline_0".equals(tag)) {
            return new FragmentOfflineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline is invalid. Received: " + tag);
        }
        // Id 79. w720dp-land returns OpportunityDetailBinding and default returns
        // LeadDetailBinding, a class distinct from LeadDetailBinding3, which id 38 returns.
        case  LAYOUT_FRAGMENTOPTYDETAIL: {
          if ("layout-large/fragment_opty_detail_0".equals(tag)) {
            return new FragmentOptyDetailLargeBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_opty_detail_0".equals(tag)) {
            return new OpportunityDetailBinding(component, view);
          }
          if ("layout/fragment_opty_detail_0".equals(tag)) {
            return new LeadDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_opty_detail is invalid. Received: " + tag);
        }
        // Id 80. w720dp-land returns OptyDraftBindingImpl and large returns OptyDraftBinding. The
        // default tag matches on the first comparison.
        case  LAYOUT_FRAGMENTOPTYDRAFT: {
          if ("layout/fragment_opty_draft_0".equals(tag)) {
            return new FragmentOptyDraftBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_opty_draft_0".equals(tag)) {
            return new OptyDraftBindingImpl(component, view);
          }
          if ("layout-large/fragment_opty_draft_0".equals(tag)) {
            return new OptyDraftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_opty_draft is invalid. Received: " + tag);
        }
        // Id 81. w720dp-land gives ChartDashboardBinding and default gives ChartFragmentBinding. A
        // layout-land tag throws.
        case  LAYOUT_FRAGMENTPERFORMANCE: {
          if ("layout-w720dp-land/fragment_performance_0".equals(tag)) {
            return new ChartDashboardBinding(component, view);
          }
          if ("layout/fragment_performance_0".equals(tag)) {
            return new ChartFragmentBinding(component, view);
          }
          if ("layout-large/fragment_performance_0".equals(tag)) {
            return new FragmentPerformanceLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_performance is invalid. Received: " + tag);
        }
        // Id 82. w720dp-land gives EddListBinding and large gives EddDetailsBinding; only the
        // default variant is named after fragment_podetails.
        case  LAYOUT_FRAGMENTPODETAILS: {
          if ("layout-w720dp-land/fragment_podetails_0".equals(tag)) {
            return new EddListBinding(component, view);
          }
          if ("layout/fragment_podetails_0".equals(tag)) {
            return new FragmentPodetailsBinding(component, view);
          }
          if ("layout-large/fragment_podetails_0".equals(tag)) {
            return new EddDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podetails is invalid. Received: " + tag);
        }
        // Id 83. Large gives LeadsBinding, while the other two variants are named after
        // fragment_ppl_list.
        case  LAYOUT_FRAGMENTPPLLIST: {
          if ("layout-w720dp-land/fragment_ppl_list_0".equals(tag)) {
            return new FragmentPplListW720dpLandBinding(component, view);
          }
          if ("layout/fragment_ppl_list_0".equals(tag)) {
            return new FragmentPplListBinding(component, view);
          }
          if ("layout-large/fragment_ppl_list_0".equals(tag)) {
            return new LeadsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ppl_list is invalid. Received: " + tag);
        }
        // Id 84 accepts large, land and default, all named after fragment_ps. A w720dp-land tag
        // throws.
        case  LAYOUT_FRAGMENTPS: {
          if ("layout-large/fragment_ps_0".equals(tag)) {
            return new FragmentPsLargeBinding(component, view);
          }
          if ("layout-land/fragment_ps_0".equals(tag)) {
            return new FragmentPsLandBinding(component, view);
          }
          if ("layout/fragment_ps_0".equals(tag)) {
            return new FragmentPsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ps is invalid. Received: " + tag);
        }
        // Id 85 accepts large, default and w720dp-land, all named after fragment_qualify. A
        // layout-land tag throws.
        case  LAYOUT_FRAGMENTQUALIFY: {
          if ("layout-large/fragment_qualify_0".equals(tag)) {
            return new FragmentQualifyLargeBinding(component, view);
          }
          if ("layout/fragment_qualify_0".equals(tag)) {
            return new FragmentQualifyBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_qualify_0".equals(tag)) {
            return new FragmentQualifyW720dpLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qualify is invalid. Received: " + tag);
        }
        // Id 86. Default gives QuotationDetailBinding and w720dp-land gives QuotationBinding.
        case  LAYOUT_FRAGMENTQUOTATIONDETAIL: {
          if ("layout-large/fragment_quotation_detail_0".equals(tag)) {
            return new FragmentQuotationDetailLargeBinding(component, view);
          }
          if ("layout/fragment_quotation_detail_0".equals(tag)) {
            return new QuotationDetailBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_quotation_detail_0".equals(tag)) {
            return new QuotationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quotation_detail is invalid. Received: " + tag);
        }
        // Id 87. w720dp-land gives FilterFragmentBinding, and a default tag costs three
        // comparisons.
        case  LAYOUT_FRAGMENTRECEDD: {
          if ("layout-large/fragment_rec_edd_0".equals(tag)) {
            return new FragmentRecEddLargeBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_rec_edd_0".equals(tag)) {
            return new FilterFragmentBinding(component, view);
          }
          if ("layout/fragment_rec_edd_0".equals(tag)) {
            return new FragmentRecEddBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rec_edd is invalid. Received: " + tag);
        }
        // Id 88 keys its landscape variant on layout-land; its default tag returns
        // PendingRequestsBinding2. A w720dp-land tag throws.
        case  LAYOUT_FRAGMENTREDOSH: {
          if ("layout-large/fragment_redo_sh_0".equals(tag)) {
            return new FragmentRedoShLargeBinding(component, view);
          }
          if ("layout-land/fragment_redo_sh_0".equals(tag)) {
            return new FragmentRedoShLandBinding(component, view);
          }
          if ("layout/fragment_redo_sh_0".equals(tag)) {
            return new PendingRequestsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redo_sh is invalid. Received: " + tag);
        }
        // Id 89 accepts only the default tag, which returns FollowupActivityBindingImpl.
        case  LAYOUT_FRAGMENTREMINDERACTIVITY: {
          if ("layout/fragment_reminder_activity_0".equals(tag)) {
            return new FollowupActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminder_activity is invalid. Received: " + tag);
        }
        // Id 90 has a single default variant; the literal uses the layout name exactly as it
        // appears in the constant.
        case  LAYOUT_FRAGMENTSEARCHFEEDACK: {
          if ("layout/fragment_search_feedack_0".equals(tag)) {
            return new FragmentSearchFeedackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_feedack is invalid. Received: " + tag);
        }
        // Id 91 has a single default variant and sits in block 1, since (91 - 1) / 50 = 1.
        case  LAYOUT_FRAGMENTSEARCHFEEDBACKLIST: {
          if ("layout/fragment_search_feedback_list_0".equals(tag)) {
            return new FragmentSearchFeedbackListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_feedback_list is invalid. Received: " + tag);
        }
        // Id 92. Large returns EnquiryListBindingImpl, and the landscape variant is keyed on
        // layout-land.
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBinding(component, view);
          }
          if ("layout-large/fragment_search_result_0".equals(tag)) {
            return new EnquiryListBindingImpl(component, view);
          }
          if ("layout-land/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        // Id 93 accepts large, land and default, all named after fragment_sh_search_enquiry. A
        // w720dp-land tag throws.
        case  LAYOUT_FRAGMENTSHSEARCHENQUIRY: {
          if ("layout-large/fragment_sh_search_enquiry_0".equals(tag)) {
            return new FragmentShSearchEnquiryLargeBinding(component, view);
          }
          if ("layout-land/fragment_sh_search_enquiry_0".equals(tag)) {
            return new FragmentShSearchEnquiryLandBinding(component, view);
          }
          if ("layout/fragment_sh_search_enquiry_0".equals(tag)) {
            return new FragmentShSearchEnquiryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sh_search_enquiry is invalid. Received: " + tag);
        }
        // Id 94. The large tag returns WelcomeBinding, while default and land return classes named
        // after fragment_shdashboard.
        case  LAYOUT_FRAGMENTSHDASHBOARD: {
          if ("layout/fragment_shdashboard_0".equals(tag)) {
            return new FragmentShdashboardBinding(component, view);
          }
          if ("layout-land/fragment_shdashboard_0".equals(tag)) {
            return new FragmentShdashboardLandBinding(component, view);
          }
          if ("layout-large/fragment_shdashboard_0".equals(tag)) {
            return new WelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shdashboard is invalid. Received: " + tag);
        }
        // Id 95 accepts default, land and large, all named after fragment_submitted_sh. A
        // w720dp-land tag throws.
        case  LAYOUT_FRAGMENTSUBMITTEDSH: {
          if ("layout/fragment_submitted_sh_0".equals(tag)) {
            return new FragmentSubmittedShBinding(component, view);
          }
          if ("layout-land/fragment_submitted_sh_0".equals(tag)) {
            return new FragmentSubmittedShLandBinding(component, view);
          }
          if ("layout-large/fragment_submitted_sh_0".equals(tag)) {
            return new FragmentSubmittedShLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_submitted_sh is invalid. Received: " + tag);
        }
        // Id 96 accepts w720dp-land, default and large. A layout-land tag, not listed, throws.
        case  LAYOUT_FRAGMENTSYSTEMNOTIFICATIONS: {
          if ("layout-w720dp-land/fragment_system_notifications_0".equals(tag)) {
            return new FragmentSystemNotificationsW720dpLandBinding(component, view);
          }
          if ("layout/fragment_system_notifications_0".equals(tag)) {
            return new FragmentSystemNotificationsBinding(component, view);
          }
          if ("layout-large/fragment_system_notifications_0".equals(tag)) {
            return new FragmentSystemNotificationsLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_notifications is invalid. Received: " + tag);
        }
        // Id 97 accepts only the default tag. activity_tdfeedback_view (id 39) is matched by a
        // different case in block 0.
        case  LAYOUT_FRAGMENTTDFEEDBACKVIEW: {
          if ("layout/fragment_td_feedback_view_0".equals(tag)) {
            return new FragmentTdFeedbackViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_td_feedback_view is invalid. Received: " + tag);
        }
        // Id 98 accepts large, w720dp-land and default, all named after fragment_todays_activity.
        // A default tag costs three comparisons.
        case  LAYOUT_FRAGMENTTODAYSACTIVITY: {
          if ("layout-large/fragment_todays_activity_0".equals(tag)) {
            return new FragmentTodaysActivityLargeBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_todays_activity_0".equals(tag)) {
            return new FragmentTodaysActivityW720dpLandBinding(component, view);
          }
          if ("layout/fragment_todays_activity_0".equals(tag)) {
            return new FragmentTodaysActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_todays_activity is invalid. Received: " + tag);
        }
        // Id 99. w720dp-land returns AccountSearchBinding4, the fourth of the AccountSearch
        // classes; the other three belong to id 56.
        case  LAYOUT_FRAGMENTUPDATECONTACTACCOUNT: {
          if ("layout/fragment_update_contact_account_0".equals(tag)) {
            return new FragmentUpdateContactAccountBinding(component, view);
          }
          if ("layout-large/fragment_update_contact_account_0".equals(tag)) {
            return new FragmentUpdateContactAccountLargeBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_update_contact_account_0".equals(tag)) {
            return new AccountSearchBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_contact_account is invalid. Received: " + tag);
        }
        // Id 100 is the last case of block 1, since (100 - 1) / 50 = 1. Its large tag returns
        // TestDriveBinding.
        case  LAYOUT_FRAGMENTUPDATETESTDRIVE: {
          if ("layout-large/fragment_update_test_drive_0".equals(tag)) {
            return new TestDriveBinding(component, view);
          }
          if ("layout/fragment_update_test_drive_0".equals(tag)) {
            return new FragmentUpdateTestDriveBinding(component, view);
          }
          if ("layout-w720dp-land/fragment_update_test_drive_0".equals(tag)) {
            return new FragmentUpdateTestDriveW720dpLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_test_drive is invalid. Received: " + tag);
        }
      }
    // getDataBinder passes ids 51 to 100 here, and each has a case above. This null is therefore
    // reached only by a direct call with another id.
    return null;
  }

  /**
   * getDataBinder sends every id whose (id - 1) / 50 is 2 to this method, that is 101 to 105. The
   * switch holds cases for all five, including 105, despite the method's name.
   */
  public final ViewDataBinding getDataBinderLayouts101To104(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
      // Cases are matched by value, so listing id 105 before id 104 changes nothing.
      switch(localizedLayoutId) {
        // Id 101 accepts land, default and large, all named after fragment_user. A w720dp-land tag
        // throws.
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout-land/fragment_user_0".equals(tag)) {
            return new FragmentUserLandBinding(component, view);
          }
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBinding(component, view);
          }
          if ("layout-large/fragment_user_0".equals(tag)) {
            return new FragmentUserLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        // Id 102. The land tag returns CalendarActivityBinding, and the other two are named after
        // fragmenttdslotbooking.
        case  LAYOUT_FRAGMENTTDSLOTBOOKING: {
          if ("layout-land/fragmenttdslotbooking_0".equals(tag)) {
            return new CalendarActivityBinding(component, view);
          }
          if ("layout/fragmenttdslotbooking_0".equals(tag)) {
            return new FragmenttdslotbookingBinding(component, view);
          }
          if ("layout-large/fragmenttdslotbooking_0".equals(tag)) {
            return new FragmenttdslotbookingLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmenttdslotbooking is invalid. Received: " + tag);
        }
        // Id 103 accepts large, default and w720dp-land, each named after
        // layout_live_yellow_update_opty. A layout-land tag throws.
        case  LAYOUT_LAYOUTLIVEYELLOWUPDATEOPTY: {
          if ("layout-large/layout_live_yellow_update_opty_0".equals(tag)) {
            return new LayoutLiveYellowUpdateOptyLargeBinding(component, view);
          }
          if ("layout/layout_live_yellow_update_opty_0".equals(tag)) {
            return new LayoutLiveYellowUpdateOptyBinding(component, view);
          }
          if ("layout-w720dp-land/layout_live_yellow_update_opty_0".equals(tag)) {
            return new LayoutLiveYellowUpdateOptyW720dpLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_yellow_update_opty is invalid. Received: " + tag);
        }
        // The large tag is bound by LeadDetailsBinding2. LeadDetailsBinding3 and
        // LeadDetailsBinding4 serve fragment_car_details and activity_profile.
        // OptyDetailsActivity's layout: root, toolbar and container, the views of ToolbarBinding3.
        case  LAYOUT_ACTIVITYOPTYDETAILS: {
          // Id 105, which (105 - 1) / 50 = 2 places in this block. Only the default tag is
          // accepted; any other folder's tag throws.
          if ("layout/activity_opty_details_0".equals(tag)) {
            return new ToolbarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opty_details is invalid. Received: " + tag);
        }
        // Id 104 accepts land, large and default. A w720dp-land tag for this layout is not listed
        // and ends in IllegalArgumentException.
        case  LAYOUT_SHACTIVITYSYSTEMNOTIFICATIONDETAILS: {
          if ("layout-land/shactivity_system_notification_details_0".equals(tag)) {
            return new ShactivitySystemNotificationDetailsLandBinding(component, view);
          }
          if ("layout-large/shactivity_system_notification_details_0".equals(tag)) {
            return new LeadDetailsBinding2(component, view);
          }
          if ("layout/shactivity_system_notification_details_0".equals(tag)) {
            return new ShactivitySystemNotificationDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for shactivity_system_notification_details is invalid. Received: " + tag);
        }
      }
    // getDataBinder passes only ids 101 to 105 here, and each has a case above. A direct call with
    // another id falls through to null.
    return null;
  }
}
