/*
 * Drives a lead-entry form. Each request method builds its own network client, sends one request
 * and, when the answer arrives, forwards the parsed response or the error message to the view from
 * getView(), cast to LeadFormCallbacks. Every callback that reaches the view checks it for null
 * first, so an answer arriving with no view attached is dropped. The OTP flow starts in
 * getOtpOracle or requestGenerateOtp and continues with validateOtp; contact picking, the lookup
 * lists and enquiry submission do not depend on it. validateInputs is synchronous and returns the
 * first failing rule's message, or a success message, for the form to show.
 */
package unnamed;


import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.addressdata.DistrictRequest;
import com.peldera.pvleadmanagement.data.api.addressdata.TalukaAPIService;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateRequest;
import com.peldera.pvleadmanagement.data.api.pplimages.PPLImagesResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateEnquiryResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateOptyRequest;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

    public final class ContactViewModel2 extends BasePresenter {
        /** The create-enquiry form's consent answer, read by its send-OTP button. */
        public final java.util.concurrent.atomic.AtomicReference<Boolean> isConsentGiven = new java.util.concurrent.atomic.AtomicReference<>();
        public final java.util.concurrent.atomic.AtomicReference<Boolean> isConsentNo = new java.util.concurrent.atomic.AtomicReference<>();

        /** Requests the consent OTP for a mobile number; the answer reaches onOtpGenerated. */
        public final void getOtpOracle(String mobile) {
            // Only the mobile number varies per call; fixed values fill the other request fields.
            // The OTP response comes back through requestGenerateOtp's callback.
            requestGenerateOtp(new GenerateOtpRequest("", mobile, "com.peldera.pvleadmanagement", "android", ""));
        }

        public final void requestGenerateHash(GenerateHashRequest generateHashRequest) {
            // A null request throws here at once, before any network client is created.
            Intrinsics.checkNotNullParameter(generateHashRequest, "generateHashRequest");
            // A fresh LeadApiClient is built for each call; this presenter keeps no client
            // reference between requests.
            new LeadApiClient().generateHash(generateHashRequest, new ApiCallback() {
                @Override
                public void onFailure(Object o) {
                    // The client delivers a plain Object. The casts here and in onSuccess, as in
                    // every callback in this class, throw ClassCastException if another type ever
                    // arrives.
                    handleFailure((ApiError) o);
                }

                @Override
                public void onSuccess(Object o) {
                    handleSuccess((GenerateHashResponse) o);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                    if (view != null) {
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing, so the view always receives a string.
                        view.showError(String.valueOf(failureData.getMsg()));
                    }
                }

                public void handleSuccess(GenerateHashResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    // getView() is read again when the answer arrives rather than captured at
                    // request time, so the view attached at that moment is the one used.
                    LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                    if (view != null) {
                        view.onHashGenerated(responseData);
                    }
                }
            });
        }

        public final void requestGenerateOtp(GenerateOtpRequest generateOtpRequest) {
            Intrinsics.checkNotNullParameter(generateOtpRequest, "generateOtpRequest");
            // Success goes to onOtpGenerated and failure to showError, the same split as the hash
            // request.
            new LeadApiClient().generateOtp(generateOtpRequest, new ApiCallback() {
                @Override
                public void onFailure(Object o) {
                    handleFailure((ApiError) o);
                }

                @Override
                public void onSuccess(Object o) {
                    handleSuccess((GenerateOtpResponse) o);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                    if (view != null) {
                        view.showError(String.valueOf(failureData.getMsg()));
                    }
                }

                public void handleSuccess(GenerateOtpResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                    if (view != null) {
                        view.onOtpGenerated(responseData);
                    }
                }
            });
        }

        /**
         * Reads the number (column data1) and display name of the picked contact, normalizes the
         * number and gives both to the view. A null intent, a null data URI, a null cursor or an
         * empty cursor ends the method without telling the view.
         */
        public final void onContactPicked(Intent data, ContentResolver contentResolver) {
            // Declared before the try so the number survives past the finally block that closes
            // the cursor.
            String str;
            // contentResolver is required even when the intent is null, because this check runs
            // before the intent is looked at.
            Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
            String[] projection = {"data1", "display_name"};
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    Cursor cursor = contentResolver.query(uri, projection, null, null, null);
                    if (cursor != null) {
                        String name;
                        try {
                            // Only the first row is read. Returning here still runs the finally
                            // block, so the cursor is closed on the empty path as well.
                            if (!cursor.moveToFirst()) {
                                return;
                            }
                            String phoneNo = cursor.getString(cursor.getColumnIndex("data1"));
                            name = cursor.getString(cursor.getColumnIndex("display_name"));
                            // If normalizeMobile throws, the finally still closes the cursor and
                            // the view is not called.
                            str = AppUtils.instance.normalizeMobile(phoneNo);
                        } finally {
                            // Closing before calling the view means the cursor is not held open
                            // while the view handles the result.
                            cursor.close();
                        }
                        LeadFormCallbacks view = (LeadFormCallbacks) getView();
                        if (view != null) {
                            // The arguments are the display name first and then the normalized
                            // number.
                            view.showCityAndPincode(name, str);
                        }
                    }
                }
            }
        }

        public final void requestCustConsent(CustConsentRequest getCustConsentRequest) {
            Intrinsics.checkNotNullParameter(getCustConsentRequest, "getCustConsentRequest");
            // Failure shows the API message through showError; success passes the whole response
            // to onConsentLoaded.
            new LeadApiClient().submitCustConsent(getCustConsentRequest, new ApiCallback() {
                @Override
                public void onFailure(Object o) {
                    handleFailure((ApiError) o);
                }

                @Override
                public void onSuccess(Object o) {
                    handleSuccess((CustConsentResponse) o);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                    if (view != null) {
                        view.showError(String.valueOf(failureData.getMsg()));
                    }
                }

                public void handleSuccess(CustConsentResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                    if (view != null) {
                        view.onConsentLoaded(responseData);
                    }
                }
            });
        }

        public final void fetchSourceOfContact(Context context) {
            // The second argument is only the label used in the exception text; a null context
            // throws before the loader is built.
            Intrinsics.checkNotNullParameter(context, "it");
            CaListLoader caListLoader = new CaListLoader(context);
            // The try catches exceptions thrown out of the loader call itself. They are printed to
            // standard output, and the view is not told.
            try {
                caListLoader.fetchSourceOfContact(new ApiCallback() {
                    @Override
                    public void onFailure(Object o) {
                        handleFailure((ApiError) o);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleSuccess((SourceOfContactResponse) o);
                    }

                    public void handleFailure(ApiError failureData) {
                        Intrinsics.checkNotNullParameter(failureData, "failureData");
                        String msg = failureData.getMsg();
                        // Unlike the OTP calls, a null message is dropped with no notice to the
                        // view, and a message is sent to showMessage rather than showError.
                        if (msg != null) {
                            LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                            if (view != null) {
                                view.showMessage(msg);
                            }
                        }
                    }

                    public void handleSuccess(SourceOfContactResponse responseData) {
                        Intrinsics.checkNotNullParameter(responseData, "responseData");
                        LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                        if (view != null) {
                            view.showSourceOfContact(responseData);
                        }
                    }
                });
            } catch (Exception e) {
                System.out.print(e);
            }
        }

        /**
         * Same flow as fetchSourceOfContact, but a different loader method, and success goes to
         * onSourceOfContactLoaded instead of showSourceOfContact.
         */
        public final void fetchSourceOfContactList(Context context) {
            Intrinsics.checkNotNullParameter(context, "it");
            CaListLoader caListLoader = new CaListLoader(context);
            try {
                caListLoader.fetchSourceOfContactList(new ApiCallback() {
                    @Override
                    public void onFailure(Object o) {
                        handleFailure((ApiError) o);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleSuccess((SourceOfContactResponse) o);
                    }

                    public void handleFailure(ApiError failureData) {
                        Intrinsics.checkNotNullParameter(failureData, "failureData");
                        String msg = failureData.getMsg();
                        if (msg != null) {
                            LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                            if (view != null) {
                                view.showMessage(msg);
                            }
                        }
                    }

                    public void handleSuccess(SourceOfContactResponse responseData) {
                        Intrinsics.checkNotNullParameter(responseData, "responseData");
                        LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                        if (view != null) {
                            view.onSourceOfContactLoaded(responseData);
                        }
                    }
                });
            } catch (Exception e) {
                System.out.print(e);
            }
        }

        public final void fetchDistricts(Context context, DistrictRequest districtRequest) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(districtRequest, "districtRequest");
            // Failures are ignored: handleFailure only checks its argument, so the view is never
            // told. An exception from starting the call is swallowed without printing.
            TalukaAPIService talukaService = new TalukaAPIService(context);
            try {
                talukaService.callDistrictsApi(districtRequest, new ApiCallback() {
                    @Override
                    public void onFailure(Object o) {
                        handleFailure((ApiError) o);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The list arrives as a raw ArrayList, and its element type is passed on
                        // to showCities unchecked.
                        handleSuccess((ArrayList) o);
                    }

                    public void handleFailure(ApiError failureData) {
                        Intrinsics.checkNotNullParameter(failureData, "failureData");
                    }

                    public void handleSuccess(ArrayList responseData) {
                        Intrinsics.checkNotNullParameter(responseData, "responseData");
                        LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                        if (view != null) {
                            view.showCities(responseData);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        /**
         * Failure handling matches fetchSourceOfContact: only a non-null message reaches the view,
         * through showMessage.
         */
        public final void fetchPplImages(FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "it");
            CaListLoader caListLoader = new CaListLoader(activity);
            try {
                caListLoader.fetchPplImages(new ApiCallback() {
                    @Override
                    public void onFailure(Object o) {
                        handleFailure((ApiError) o);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleSuccess((PPLImagesResponse) o);
                    }

                    public void handleFailure(ApiError failureData) {
                        Intrinsics.checkNotNullParameter(failureData, "failureData");
                        String msg = failureData.getMsg();
                        if (msg != null) {
                            LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                            if (view != null) {
                                view.showMessage(msg);
                            }
                        }
                    }

                    public void handleSuccess(PPLImagesResponse responseData) {
                        Intrinsics.checkNotNullParameter(responseData, "responseData");
                        LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                        if (view != null) {
                            // Only the docs list of the response is passed on, to showDistricts.
                            view.showDistricts(responseData.getDocs());
                        }
                    }
                });
            } catch (Exception e) {
                System.out.print(e);
            }
        }

        public final void fetchStates(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            TalukaAPIService talukaService = new TalukaAPIService(context);
            try {
                // Like fetchDistricts, failures and startup exceptions are dropped silently; only
                // a success reaches the view, through showStates.
                talukaService.callStatesApi(new ApiCallback() {
                    @Override
                    public void onFailure(Object o) {
                        handleFailure((ApiError) o);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleSuccess((ArrayList) o);
                    }

                    public void handleFailure(ApiError failureData) {
                        Intrinsics.checkNotNullParameter(failureData, "failureData");
                    }

                    public void handleSuccess(ArrayList responseData) {
                        Intrinsics.checkNotNullParameter(responseData, "responseData");
                        LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                        if (view != null) {
                            view.showStates(responseData);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        /**
         * Lets callers show the view's progress indicator without reaching the view directly; it
         * does nothing when no view is attached.
         */
        public final void showProgress() {
            LeadFormCallbacks view = (LeadFormCallbacks) getView();
            if (view != null) {
                view.showProgress();
            }
        }

        public final void submitEnquiry(FragmentActivity activity, final SHCreateOptyRequest request) {
            Intrinsics.checkNotNullParameter(activity, "it");
            // The whole request is logged through its string form before anything else can fail.
            AppLogger.INSTANCE.log(" bv submitRequest: " + request);
            CaListLoader caListLoader = new CaListLoader(activity);
            try {
                // A null request throws here. The empty catch below swallows it, so no callback
                // runs and the view is never told.
                Intrinsics.checkNotNull(request);

                // request is final so that both handlers can hand the exact object that was sent
                // back to the view, together with the outcome.
                caListLoader.createEnquiry(request, new ApiCallback() {
                    @Override
                    public void onFailure(Object o) {
                        handleFailure((ApiError) o);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleSuccess((SHCreateEnquiryResponse) o);
                    }

                    public void handleFailure(ApiError failureData) {
                        Intrinsics.checkNotNullParameter(failureData, "failureData");
                        AppLogger.INSTANCE.log(" bv failure: ");
                        // A non-empty detail wins over msg. An empty detail falls back to msg
                        // through String.valueOf, so a null msg becomes "null". Example: detail ""
                        // and msg "Timeout" give "Timeout"; detail "Duplicate" gives "Duplicate"
                        // whatever msg holds.
                        if (failureData.getDetail().length() == 0) {
                            LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                            if (view == null) {
                                return;
                            }
                            view.onEnquiryFailed(String.valueOf(failureData.getMsg()), request, failureData);
                            return;
                        }
                        LeadFormCallbacks view2 = (LeadFormCallbacks) ContactViewModel2.this.getView();
                        if (view2 == null) {
                            return;
                        }
                        view2.onEnquiryFailed(failureData.getDetail(), request, failureData);
                    }

                    public void handleSuccess(SHCreateEnquiryResponse responseData) {
                        Intrinsics.checkNotNullParameter(responseData, "responseData");
                        AppLogger.INSTANCE.log(" bv success: ");
                        LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                        if (view != null) {
                            // Success passes the response and the original request together.
                            view.onEnquiryCreated(responseData, request);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        /**
         * Checks the form fields in a fixed order and returns the message for the first rule that
         * fails, or the success_validation text when all pass. A caller can tell a pass only by
         * comparing the result with that text. Messages come from the activity's resources, so
         * activity must be non-null. With a null activity or null resources, each branch sets its
         * message to null, and checkNotNull then throws instead of returning. The seven parameters
         * checked below must be non-null too, while ppl, state and district may be null and then
         * count as unselected.
         */
        public final String validateInputs(String mobile, String firstName, String LastName, String gender, String customType, String pincode, String caToAssign, String ppl, Activity activity, String state, String district) {
            String str;
            String str2;
            String str3;
            String str4;
            String str5;
            String str6;
            String str7;
            String str8;
            String str9;
            String str10;
            String str11;
            String str12;
            Intrinsics.checkNotNullParameter(mobile, "mobile");
            Intrinsics.checkNotNullParameter(firstName, "firstName");
            Intrinsics.checkNotNullParameter(LastName, "LastName");
            Intrinsics.checkNotNullParameter(gender, "gender");
            Intrinsics.checkNotNullParameter(customType, "customType");
            Intrinsics.checkNotNullParameter(pincode, "pincode");
            Intrinsics.checkNotNullParameter(caToAssign, "caToAssign");
            // Mobile rules run first, in this order: isValidPhone, isValidMobileLength,
            // isInvalidMobilePrefix and isRepeatedDigits. Each one fails when its helper returns
            // false.
            if (!AppUtils.instance.isValidPhone(mobile)) {
                if (activity != null) {
                    Resources resources = activity.getResources();
                    if (resources != null) {
                        str12 = resources.getString(R.string.mobile_valid_error);
                        Intrinsics.checkNotNull(str12);
                        return str12;
                    }
                }
                // Reached only when there is no activity or no resources. checkNotNull on this
                // null throws, and every later branch ends the same way.
                str12 = null;
                Intrinsics.checkNotNull(str12);
                return str12;
            }
            if (!AppUtils.instance.isValidMobileLength(mobile)) {
                if (activity != null) {
                    Resources resources = activity.getResources();
                    if (resources != null) {
                        str11 = resources.getString(R.string.mobile_length_error);
                        Intrinsics.checkNotNull(str11);
                        return str11;
                    }
                }
                str11 = null;
                Intrinsics.checkNotNull(str11);
                return str11;
            }
            if (!AppUtils.instance.isInvalidMobilePrefix(mobile)) {
                if (activity != null) {
                    Resources resources = activity.getResources();
                    if (resources != null) {
                        str10 = resources.getString(R.string.mobile_digit_start_error);
                        Intrinsics.checkNotNull(str10);
                        return str10;
                    }
                }
                str10 = null;
                Intrinsics.checkNotNull(str10);
                return str10;
            }
            if (!AppUtils.instance.isRepeatedDigits(mobile)) {
                if (activity != null) {
                    Resources resources = activity.getResources();
                    if (resources != null) {
                        str9 = resources.getString(R.string.mobile_digit_error);
                        Intrinsics.checkNotNull(str9);
                        return str9;
                    }
                }
                str9 = null;
                Intrinsics.checkNotNull(str9);
                return str9;
            }
            // Each name must be non-empty and pass isValidAlphabeticName, with the first name
            // checked before the last name.
            if (TextUtils.isEmpty(firstName)) {
                if (activity != null) {
                    Resources resources = activity.getResources();
                    if (resources != null) {
                        str8 = resources.getString(R.string.fname_empty_error);
                        Intrinsics.checkNotNull(str8);
                        return str8;
                    }
                }
                str8 = null;
                Intrinsics.checkNotNull(str8);
                return str8;
            }
            if (!AppUtils.instance.isValidAlphabeticName(firstName)) {
                if (activity != null) {
                    Resources resources = activity.getResources();
                    if (resources != null) {
                        str7 = resources.getString(R.string.fname_valid_error);
                        Intrinsics.checkNotNull(str7);
                        return str7;
                    }
                }
                str7 = null;
                Intrinsics.checkNotNull(str7);
                return str7;
            }
            if (TextUtils.isEmpty(LastName)) {
                if (activity != null) {
                    Resources resources = activity.getResources();
                    if (resources != null) {
                        str6 = resources.getString(R.string.lname_empty_error);
                        Intrinsics.checkNotNull(str6);
                        return str6;
                    }
                }
                str6 = null;
                Intrinsics.checkNotNull(str6);
                return str6;
            }
            if (!AppUtils.instance.isValidAlphabeticName(LastName)) {
                if (activity != null) {
                    Resources resources = activity.getResources();
                    if (resources != null) {
                        str5 = resources.getString(R.string.lname_valid_error);
                        Intrinsics.checkNotNull(str5);
                        return str5;
                    }
                }
                str5 = null;
                Intrinsics.checkNotNull(str5);
                return str5;
            }
            // Gender only needs to be non-empty.
            if (gender.length() == 0) {
                if (activity != null) {
                    Resources resources = activity.getResources();
                    if (resources != null) {
                        str4 = resources.getString(R.string.gender_empty_error);
                        Intrinsics.checkNotNull(str4);
                        return str4;
                    }
                }
                str4 = null;
                Intrinsics.checkNotNull(str4);
                return str4;
            }
            if (mobile.length() == 0) {
                if (activity != null) {
                    Resources resources = activity.getResources();
                    if (resources != null) {
                        str3 = resources.getString(R.string.please_select_contact);
                        Intrinsics.checkNotNull(str3);
                        return str3;
                    }
                }
                str3 = null;
                Intrinsics.checkNotNull(str3);
                return str3;
            }
            // ppl, state and district each count as unselected when null, empty or equal to their
            // prompt string from resources. An unselected ppl skips every later check and falls
            // through to the select_ppl message at the end.
            if (!(ppl == null || ppl.length() == 0)) {
                if (activity != null) {
                    Resources resources = activity.getResources();
                    if (resources != null) {
                        str2 = resources.getString(R.string.select_ppl);
                    } else {
                        str2 = null;
                    }
                } else {
                    str2 = null;
                }
                if (!Intrinsics.areEqual(ppl, str2)) {
                    // Customer type fails when empty or equal to the select_cust_type text, and
                    // the message returned is that same text.
                    if (customType.length() == 0 || (activity != null && customType.equals(activity.getString(R.string.select_cust_type)))) {
                        if (activity != null) {
                            Resources resources = activity.getResources();
                            if (resources != null) {
                                str7 = resources.getString(R.string.select_cust_type);
                                Intrinsics.checkNotNull(str7);
                                return str7;
                            }
                        }
                        str7 = null;
                        Intrinsics.checkNotNull(str7);
                        return str7;
                    }
                    if (activity != null) {
                        Resources resources = activity.getResources();
                        if (resources != null) {
                            str6 = resources.getString(R.string.select_cust_type);
                        } else {
                            str6 = null;
                        }
                    } else {
                        str6 = null;
                    }
                    // Customer type uses the same prompt comparison. A customType equal to the
                    // select_cust_type text is caught above and returns the select_cust_type
                    // message.
                    if (!Intrinsics.areEqual(customType, str6)) {
                        // State and district nest the same way as ppl. A missing state jumps to
                        // the select_state message after this block, and a missing district jumps
                        // to select_distict, so later fields are never looked at. Example: every
                        // field filled but state equal to the select_state text returns that text,
                        // even if pincode is empty.
                        if (!(state == null || state.length() == 0)) {
                            if (activity != null) {
                                Resources resources = activity.getResources();
                                if (resources != null) {
                                    str5 = resources.getString(R.string.select_state);
                                } else {
                                    str5 = null;
                                }
                            } else {
                                str5 = null;
                            }
                            if (!Intrinsics.areEqual(state, str5)) {
                                if (!(district == null || district.length() == 0)) {
                                    if (activity != null) {
                                        Resources resources = activity.getResources();
                                        if (resources != null) {
                                            str4 = resources.getString(R.string.select_distict);
                                        } else {
                                            str4 = null;
                                        }
                                    } else {
                                        str4 = null;
                                    }
                                    if (!Intrinsics.areEqual(district, str4)) {
                                        // Pincode and caToAssign only need to be non-empty at this
                                        // point.
                                        if (pincode.length() == 0) {
                                            if (activity != null) {
                                                Resources resources = activity.getResources();
                                                if (resources != null) {
                                                    str3 = resources.getString(R.string.select_pincode_validation);
                                                    Intrinsics.checkNotNull(str3);
                                                    return str3;
                                                }
                                            }
                                            str3 = null;
                                            Intrinsics.checkNotNull(str3);
                                            return str3;
                                        }
                                        if (caToAssign.length() == 0) {
                                            if (activity != null) {
                                                Resources resources = activity.getResources();
                                                if (resources != null) {
                                                    str8 = resources.getString(R.string.select_catoassign_star);
                                                    Intrinsics.checkNotNull(str8);
                                                    return str8;
                                                }
                                            }
                                            str8 = null;
                                            Intrinsics.checkNotNull(str8);
                                            return str8;
                                        }
                                        if (activity != null) {
                                            Resources resources = activity.getResources();
                                            if (resources != null) {
                                                str9 = resources.getString(R.string.select_catoassign_star);
                                            } else {
                                                str9 = null;
                                            }
                                        } else {
                                            str9 = null;
                                        }
                                        // A caToAssign equal to the select_catoassign_star text
                                        // counts as unselected and returns that same text below;
                                        // any other value passes every rule.
                                        if (!Intrinsics.areEqual(caToAssign, str9)) {
                                            if (activity != null) {
                                                Resources resources = activity.getResources();
                                                if (resources != null) {
                                                    str10 = resources.getString(R.string.success_validation);
                                                    Intrinsics.checkNotNull(str10);
                                                    return str10;
                                                }
                                            }
                                            str10 = null;
                                            Intrinsics.checkNotNull(str10);
                                            return str10;
                                        }
                                        if (activity != null) {
                                            Resources resources = activity.getResources();
                                            if (resources != null) {
                                                str11 = resources.getString(R.string.select_catoassign_star);
                                                Intrinsics.checkNotNull(str11);
                                                return str11;
                                            }
                                        }
                                        str11 = null;
                                        Intrinsics.checkNotNull(str11);
                                        return str11;
                                    }
                                }
                                // Reached when district is null, empty or its prompt.
                                if (activity != null) {
                                    Resources resources = activity.getResources();
                                    if (resources != null) {
                                        str12 = resources.getString(R.string.select_distict);
                                        Intrinsics.checkNotNull(str12);
                                        return str12;
                                    }
                                }
                                str12 = null;
                                Intrinsics.checkNotNull(str12);
                                return str12;
                            }
                        }
                        // Reached when state is null, empty or its prompt.
                        if (activity != null) {
                            Resources resources = activity.getResources();
                            if (resources != null) {
                                str2 = resources.getString(R.string.select_state);
                                Intrinsics.checkNotNull(str2);
                                return str2;
                            }
                        }
                        str2 = null;
                        Intrinsics.checkNotNull(str2);
                        return str2;
                    }
                }
            }
            // Reached when ppl is missing or equals its prompt.
            if (activity != null) {
                Resources resources = activity.getResources();
                if (resources != null) {
                    str = resources.getString(R.string.select_ppl);
                    Intrinsics.checkNotNull(str);
                    return str;
                }
            }
            str = null;
            Intrinsics.checkNotNull(str);
            return str;
        }

        /**
         * Sends the entered OTP for validation; success passes the response to onOtpValidated.
         */
        public final void validateOtp(ValidateRequest validateRequest) {
            Intrinsics.checkNotNullParameter(validateRequest, "validateRequest");
            new LeadApiClient().validateOtp(validateRequest, new ApiCallback() {
                @Override
                public void onFailure(Object o) {
                    handleFailure((ApiError) o);
                }

                @Override
                public void onSuccess(Object o) {
                    handleSuccess((ValidateOtpResponse) o);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // Only the failure path dismisses the AppUtils progress dialog, and it does so
                    // before the error is shown; the success path does not dismiss it here.
                    AppUtils.instance.dismissProgressDialog();
                    LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                    if (view != null) {
                        view.showError(String.valueOf(failureData.getMsg()));
                    }
                }

                public void handleSuccess(ValidateOtpResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    LeadFormCallbacks view = (LeadFormCallbacks) ContactViewModel2.this.getView();
                    if (view != null) {
                        view.onOtpValidated(responseData);
                    }
                }
            });
        }
    }
