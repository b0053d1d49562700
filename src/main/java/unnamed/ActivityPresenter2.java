/*
 * Backs a view of type ActivityView2: it checks user input, chains a date picker into a time
 * picker that writes a formatted timestamp into an EditText, and starts activity-action, OTP and
 * create/update requests. Each request method builds a fresh LeadApiClient2 and an anonymous
 * ApiCallback. The callback casts the raw result, picks a failure text (the error's detail when
 * present, otherwise its msg) and calls the matching view method with the original request. The
 * view is fetched from BasePresenter only when a callback runs, and nothing is shown if it is null
 * then. The picker chain shares two ObjectHolder instances across callbacks, so the date callback
 * must run before the time callback.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.tdOtp.SendOtpRequest;
import com.peldera.pvleadmanagement.data.api.tdOtp.SendOtpResponse;
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpDoneRequest;
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpDoneResponse;
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpRequest;
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpResponse;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsResponse;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds no fields of its own; every view access goes through getView() from BasePresenter, cast to
 * ActivityView2 at the point of use.
 */
public final class ActivityPresenter2 extends BasePresenter {


    /**
     * Asks the view to refresh; does nothing when getView() returns null.
     */
    public final void notifyViewRefresh() {
        ActivityView2 activityview2 = (ActivityView2) getView();
        if (activityview2 != null) {
            activityview2.refreshView();
        }
    }

    /**
     * Chooses between the minimum-selection message, the maximum-selection message and an empty
     * string, from the chip count and the size of allItems (null allowed). Only chipSelectionList
     * is checked for null up front. The branches below are traced with item and chip counts.
     */
    public final String getChipSelectionError(ArrayList chipSelectionList, Activity context, ArrayList allItems) {
        Intrinsics.checkNotNullParameter(chipSelectionList, "");
        String string = null;
        // With at least five items and at least one chip, the maximum message is picked whatever
        // the chip count; for example, 6 items and 1 chip give the maximum message.
        if (allItems == null || allItems.size() < 5 || chipSelectionList.size() <= 0) {
            // An item list that is present but empty, with no chips, gives the minimum message.
            if (allItems != null && allItems.size() == 0 && chipSelectionList.isEmpty()) {
                if (context != null) {
                    string = context.getString(R.string.activity_action_min_select_msg);
                }
            } else if (allItems != null || !chipSelectionList.isEmpty()) {
                if (chipSelectionList.size() <= 5) {
                    if (allItems != null) {
                        allItems.size();
                    }
                    return "";
                }
                // More than five chips without the earlier branch, for example 3 items and 6
                // chips, gives the maximum message.
                if (context != null) {
                    string = context.getString(R.string.activity_action_max_select_msg);
                }
            } else if (context != null) {
                string = context.getString(R.string.activity_action_min_select_msg);
            }
        } else if (context != null) {
            string = context.getString(R.string.activity_action_max_select_msg);
        }
        return String.valueOf(string);
    }

    /**
     * Needs a non-empty status and comment; TextUtils.isEmpty treats null and zero length alike.
     */
    public final boolean isValidActivity(String activity_status, String comment, String t) {
        Intrinsics.checkNotNullParameter(activity_status, "");
        Intrinsics.checkNotNullParameter(comment, "");

        if (TextUtils.isEmpty(activity_status)) {
            return false;
        }
        if (TextUtils.isEmpty(comment)) {
            return false;
        }
        // Only the exact, case-sensitive status "Rescheduled" also needs t. For example,
        // ("Rescheduled", "note", null) gives false, while ("Completed", "note", null) gives true.
        if (Intrinsics.areEqual(activity_status, "Rescheduled")) {
            return !TextUtils.isEmpty(t);
        } else return true;
    }

    /**
     * Opens a date dialog that starts on today's date but allows only tomorrow or later. Picking a
     * date opens a time dialog, and that result is written into edtDoneDatetView. If context is
     * null, no dialog is created or shown.
     */
    public final void showDatePicker(EditText edtDoneDatetView, final Activity context) {
        Intrinsics.checkNotNullParameter(edtDoneDatetView, "");

        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        // One day ahead of now. It sets the picker's minimum date, and onDateSet later overwrites
        // it with the chosen date.
        instance2.add(Calendar.DAY_OF_MONTH, 1);
        // Mutable holders shared with the callbacks. The first ends up holding the chosen Date and
        // the second the time string, because anonymous classes can only capture effectively final
        // locals.
        final ObjectHolder objectHolder = new ObjectHolder();
        final ObjectHolder objectHolder2 = new ObjectHolder();

        final Calendar todayDateCalendar = instance;
        final Calendar nextDayCalendar = instance2;
        DatePickerDialog datePickerDialog = null;
        if (context != null) {
            datePickerDialog = new DatePickerDialog(context, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

                @Override
                public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    ActivityPresenter2.onDateSet(nextDayCalendar, objectHolder, context, todayDateCalendar, objectHolder2, edtDoneDatetView, view, year, monthOfYear, dayOfMonth);
                }
            }, todayDateCalendar.get(Calendar.YEAR), todayDateCalendar.get(Calendar.MONTH), todayDateCalendar.get(Calendar.DAY_OF_MONTH));
        }

        DatePicker datePicker = null;
        if (datePickerDialog != null) {
            datePicker = datePickerDialog.getDatePicker();
        }

        if (datePicker != null) {
            // Sets the minimum date to tomorrow's timestamp, so today and earlier days cannot be
            // picked.
            datePicker.setMinDate(nextDayCalendar.getTimeInMillis());
        }

        if (datePickerDialog != null) {
            datePickerDialog.show();
        }
    }

    /**
     * Time callback. It builds a time string with seconds, joins it to the stored date, and
     * converts the result to a 12-hour form with an AM/PM marker before setting the EditText.
     */
    public static final void onTimeSet(ObjectHolder time, Calendar todayDateCalendar, ObjectHolder objectHolder, EditText edtDoneDatetView,
                                       TimePicker timePickerview, int hour, int minute) {
        Intrinsics.checkNotNullParameter(time, "");
        Intrinsics.checkNotNullParameter(objectHolder, "");

        Intrinsics.checkNotNullParameter(edtDoneDatetView, "");
        time.element = hour + ": " + minute;
        Object[] objectArray = new Object[2];
        objectArray[0] = hour;
        objectArray[1] = minute;

        String str = String.format("", Arrays.copyOf(objectArray, 2));
        Intrinsics.checkNotNullExpressionValue(str, "");
        time.element = str;
        // Seconds come from the calendar captured when showDatePicker ran, not from the time
        // dialog, which has no seconds field.
        time.element = (String) time.element + ":" + todayDateCalendar.getTime().getSeconds();
        // Casts objectHolder.element to Date, which only holds once onDateSet has replaced its
        // string with the parsed Date.
        String formatDate = DateFormatter.INSTANCE.formatDate("dd/MM/yyyy", (Date) objectHolder.element);
        // Joins date and time with two spaces and converts from the "dd/MM/yyyy hh:mm:ss" pattern
        // to the same pattern plus the "a" AM/PM marker.
        edtDoneDatetView.setText(DateFormatter.INSTANCE.convertDateTime("dd/MM/yyyy hh:mm:ss", "dd/MM/yyyy hh:mm:ss a", formatDate + "  " + time.element));
    }

    /**
     * Date callback. It records the chosen day as a Date in objectHolder and then opens the time
     * dialog, whose callback reuses the same holders and EditText.
     */
    public static final void onDateSet(Calendar nextDayCalendar, ObjectHolder objectHolder, Activity context, Calendar todayDateCalendar, ObjectHolder objectHolder2, EditText edtDoneDatetView,
                                       DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(objectHolder, "");

        // Overwrites the tomorrow calendar with the chosen date. The dialog's minimum was already
        // applied from it before showing.
        nextDayCalendar.set(year, monthOfYear, dayOfMonth);
        // monthOfYear is zero-based, so month index 0 becomes 1, which gives a "month/day/year"
        // string for the MM/dd/yyyy parse below.
        objectHolder.element = ((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
        String str = (String) objectHolder.element;
        // The holder switches from String to Date here; onTimeSet depends on this type.
        objectHolder.element = DateFormatter.INSTANCE.parse("MM/dd/yyyy", str);
        AppLogger.INSTANCE.log("" + str);
        // The time dialog starts at the hour and minute captured in showDatePicker; false selects
        // 12-hour mode.
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public final void onTimeSet(TimePicker timePickerView, int hourOfDay, int minute) {
                ActivityPresenter2.onTimeSet(objectHolder2, todayDateCalendar, objectHolder, edtDoneDatetView, timePickerView, hourOfDay, minute);
            }

        }, todayDateCalendar.get(Calendar.HOUR_OF_DAY), todayDateCalendar.get(Calendar.MINUTE), false);
        timePickerDialog.show();

    }

    /**
     * Sends activity actions and reports the outcome to the view together with the same request
     * object, so the view can match the response to the request.
     */
    public final void submitActivityActions(ActivityActionsRequest activityActionsRequest) {
        Intrinsics.checkNotNullParameter(activityActionsRequest, "");
        // A new client is created for every call; the presenter keeps no client instance.
        LeadApiClient2 leadApiClientInstance = new LeadApiClient2();
        try {
            leadApiClientInstance.getActivityActions(activityActionsRequest, new ApiCallback() {
                @Override
                public void onFailure(Object obj) {
                    handleFailure((ApiError) obj);
                }

                @Override
                public void onSuccess(Object obj) {
                    handleSuccess((ActivityActionsResponse) obj);
                }

                // Prefers the error's detail text and uses msg only when detail has length zero.
                // Either text goes to showActivityActionsError, which takes no ApiError.
                public void handleFailure(ApiError failureData) {
                    ActivityView2 activityView2;
                    Intrinsics.checkNotNullParameter(failureData, "");
                    if (failureData.getDetail().length() == 0) {
                        ActivityView2 activityView22 = (ActivityView2) ActivityPresenter2.this.getView();
                        if (activityView22 != null) {
                            activityView22.showActivityActionsError(String.valueOf(failureData.getMsg()), activityActionsRequest);
                            return;
                        }
                        return;
                    }
                    activityView2 = (ActivityView2) ActivityPresenter2.this.getView();
                    if (activityView2 != null) {
                        activityView2.showActivityActionsError(failureData.getDetail(), activityActionsRequest);
                    }
                }

                // Forwards the typed response and the original request to the view, if one is
                // present.
                public void handleSuccess(ActivityActionsResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "");
                    ActivityView2 activityView2 = (ActivityView2) ActivityPresenter2.this.getView();
                    if (activityView2 != null) {
                        activityView2.showActivityActionsSuccess(responseData, activityActionsRequest);
                    }
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * Same request flow as submitActivityActions, but both view callbacks for this call also
     * receive the ApiError on failure.
     */
    public final void verifyOtpDone(VerifyOtpDoneRequest verifyOtpDoneRequest) {
        Intrinsics.checkNotNullParameter(verifyOtpDoneRequest, "");
        LeadApiClient2 leadApiClientInstance = new LeadApiClient2();

        try {
            leadApiClientInstance.verifyOtpDone(verifyOtpDoneRequest, new ApiCallback() {
                @Override
                public void onFailure(Object obj) {
                    handleFailure((ApiError) obj);
                }

                @Override
                public void onSuccess(Object obj) {
                    handleSuccess((VerifyOtpDoneResponse) obj);
                }

                // Picks detail, or msg when detail is empty, and passes the full ApiError to the
                // view as well.
                public void handleFailure(ApiError failureData) {
                    ActivityView2 activityView2;
                    Intrinsics.checkNotNullParameter(failureData, "");

                    if (failureData.getDetail().length() == 0) {
                        ActivityView2 activityView22 = (ActivityView2) ActivityPresenter2.this.getView();
                        if (activityView22 != null) {
                            activityView22.showVerifyOtpDoneError(String.valueOf(failureData.getMsg()), verifyOtpDoneRequest, failureData);
                            return;
                        }
                        return;
                    }
                    activityView2 = (ActivityView2) ActivityPresenter2.this.getView();
                    if (activityView2 != null) {
                        activityView2.showVerifyOtpDoneError(failureData.getDetail(), verifyOtpDoneRequest, failureData);
                    }
                }

                public void handleSuccess(VerifyOtpDoneResponse verifyOtpDoneResponse) {
                    Intrinsics.checkNotNullParameter(verifyOtpDoneResponse, "");

                    ActivityView2 activityView2 = (ActivityView2) ActivityPresenter2.this.getView();
                    if (activityView2 != null) {
                        activityView2.showVerifyOtpDoneSuccess(verifyOtpDoneResponse, verifyOtpDoneRequest);
                    }
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * Verifies an OTP and reports through showVerifyOtpSuccess or showVerifyOtpError, with the
     * ApiError included on failure.
     */
    public final void verifyOtp(VerifyOtpRequest verifyOtpRequest) {
        Intrinsics.checkNotNullParameter(verifyOtpRequest, "");
        LeadApiClient2 leadApiClientInstance = new LeadApiClient2();
        try {
            leadApiClientInstance.verifyOtp(verifyOtpRequest, new ApiCallback() {
                @Override
                public void onFailure(Object obj) {
                    handleFailure((ApiError) obj);
                }

                @Override
                public void onSuccess(Object obj) {
                    handleSuccess((VerifyOtpResponse) obj);
                }

                public void handleFailure(ApiError failureData) {
                    ActivityView2 activityView2;
                    Intrinsics.checkNotNullParameter(failureData, "");

                    if (failureData.getDetail().length() == 0) {
                        ActivityView2 activityView22 = (ActivityView2) ActivityPresenter2.this.getView();
                        if (activityView22 != null) {
                            activityView22.showVerifyOtpError(String.valueOf(failureData.getMsg()), verifyOtpRequest, failureData);
                            return;
                        }
                        return;
                    }
                    activityView2 = (ActivityView2) ActivityPresenter2.this.getView();
                    if (activityView2 != null) {
                        activityView2.showVerifyOtpError(failureData.getDetail(), verifyOtpRequest, failureData);
                    }
                }

                public void handleSuccess(VerifyOtpResponse verifyOtpResponse) {
                    Intrinsics.checkNotNullParameter(verifyOtpResponse, "");
                    ActivityView2 activityView2 = (ActivityView2) ActivityPresenter2.this.getView();
                    if (activityView2 != null) {
                        activityView2.showVerifyOtpSuccess(verifyOtpResponse, verifyOtpRequest);
                    }
                }
            });
        } catch (Exception unused) {
        }
    }


    /**
     * Requests an OTP and reports through showSendOtpSuccess or showSendOtpError, using the same
     * detail-then-msg choice for errors.
     */
    public final void sendOtp(SendOtpRequest sendOtpRequest) {
        Intrinsics.checkNotNullParameter(sendOtpRequest, "");
        LeadApiClient2 leadApiClientInstance = new LeadApiClient2();

        try {
            leadApiClientInstance.sendOtp(sendOtpRequest, new ApiCallback() {
                @Override
                public void onFailure(Object obj) {
                    handleFailure((ApiError) obj);
                }

                @Override
                public void onSuccess(Object obj) {
                    handleSuccess((SendOtpResponse) obj);
                }

                public void handleFailure(ApiError failureData) {
                    ActivityView2 activityView2;
                    Intrinsics.checkNotNullParameter(failureData, "");
                    if (failureData.getDetail().length() == 0) {
                        ActivityView2 activityView22 = (ActivityView2) ActivityPresenter2.this.getView();
                        if (activityView22 != null) {
                            activityView22.showSendOtpError(String.valueOf(failureData.getMsg()), sendOtpRequest, failureData);
                            return;
                        }
                        return;
                    }
                    activityView2 = (ActivityView2) ActivityPresenter2.this.getView();
                    if (activityView2 != null) {
                        activityView2.showSendOtpError(failureData.getDetail(), sendOtpRequest, failureData);
                    }
                }

                public void handleSuccess(SendOtpResponse sendOtpResponse) {
                    Intrinsics.checkNotNullParameter(sendOtpResponse, "");
                    ActivityView2 activityView2 = (ActivityView2) ActivityPresenter2.this.getView();
                    if (activityView2 != null) {
                        activityView2.showSendOtpSuccess(sendOtpResponse, sendOtpRequest);
                    }
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * Sends the request through LeadApiClient2.updateActivity and reports through
     * showCreateUpdateSuccess or showCreateUpdateError, with the ApiError included on failure.
     */
    public final void createUpdateActivity(CreateUpdateActivityRequest createUpdateActivityrequest) {
        Intrinsics.checkNotNullParameter(createUpdateActivityrequest, "");
        LeadApiClient2 leadApiClientInstance = new LeadApiClient2();
        try {
            leadApiClientInstance.updateActivity(createUpdateActivityrequest, new ApiCallback() {

                @Override
                public void onFailure(Object obj) {
                    handleFailure((ApiError) obj);
                }

                @Override
                public void onSuccess(Object obj) {
                    handleSuccess((CreateUpdateActivityResponse) obj);
                }

                public void handleFailure(ApiError failureData) {
                    ActivityView2 activityView2;
                    Intrinsics.checkNotNullParameter(failureData, "");

                    if (failureData.getDetail().length() == 0) {
                        ActivityView2 activityView22 = (ActivityView2) ActivityPresenter2.this.getView();
                        if (activityView22 != null) {
                            activityView22.showCreateUpdateError(String.valueOf(failureData.getMsg()), createUpdateActivityrequest, failureData);
                            return;
                        }
                        return;
                    }
                    activityView2 = (ActivityView2) ActivityPresenter2.this.getView();
                    if (activityView2 != null) {
                        activityView2.showCreateUpdateError(failureData.getDetail(), createUpdateActivityrequest, failureData);
                    }
                }

                public void handleSuccess(CreateUpdateActivityResponse responseDataCreate) {
                    Intrinsics.checkNotNullParameter(responseDataCreate, "");

                    ActivityView2 activityView2 = (ActivityView2) ActivityPresenter2.this.getView();
                    if (activityView2 != null) {
                        activityView2.showCreateUpdateSuccess(responseDataCreate, createUpdateActivityrequest);
                    }
                }
            });
        } catch (Exception unused) {
        }
    }
}
