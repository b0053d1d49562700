/*
 * Records a lead activity for a screen through an attached ActivityCallback view. Three repository
 * calls fetch the allowed actions, fetch the contact sources, and create or update the activity;
 * each success or failure is handed to the view if one is attached. The rest of the class is local
 * logic: required-field checks, a chip selection limit check, and date pickers that classify a
 * picked date as HOT, WARM or COLD by how far ahead of today it lies. showDatePicker chains a date
 * dialog into a time dialog through onDatePicked and onTimePicked, and showDateRangePicker sends
 * the picked date to onTemperatureDateSet. Neither dialog is built without a non-null Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsResponse;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityPresenter extends BasePresenter {

    /**
     * Loads the actions for the given request; both outcomes hand the original request object back
     * to the view, next to the response or the error message.
     */
    public final void updateActivity(
            ActivityActionsRequest activityActionsRequest) {
        Intrinsics.checkNotNullParameter(activityActionsRequest, "activityActionsRequest");
        CreateActivityRepository repository = new CreateActivityRepository();
        try {
            // onSuccess and onError receive untyped objects; each casts to the expected response
            // or ApiError type and forwards to the typed handler below it.
            repository.getActivityActions(activityActionsRequest, new ApiCallback() {
                @Override
                public void
                onSuccess(Object data) {
                    handleSuccess((ActivityActionsResponse) data);
                }

                @Override
                public void onError(Object failureData) {
                    handleFailure((ApiError) failureData);
                }

                public void handleSuccess(ActivityActionsResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    // The view is looked up when the response arrives, not when the request is
                    // sent, so a view detached in between simply gets no callback.
                    ActivityCallback view = (ActivityCallback) ActivityPresenter.this.getView();
                    if (view != null) {
                        view.onActionsLoaded(responseData, activityActionsRequest);
                    }
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    String message;
                    // The ApiError detail takes priority and msg is used only when detail is
                    // empty; String.valueOf turns a null msg into the text "null".
                    if (failureData.getDetail().length() == 0) {
                        ActivityCallback view = (ActivityCallback) ActivityPresenter.this.getView();
                        if (view != null) {
                            message = String.valueOf(failureData.getMsg());
                            view.onActionsLoadError(message, activityActionsRequest);
                        }
                    } else {
                        ActivityCallback view = (ActivityCallback) ActivityPresenter.this.getView();
                        if (view != null) {
                            message = failureData.getDetail();
                            view.onActionsLoadError(message, activityActionsRequest);
                        }
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Fetches the lead sources with a repository built on the given context; a success goes to
     * onSourceOfContactLoaded on the view.
     */
    public final void fetchSourceOfContacts(Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SourceOfContactRepository repository = new SourceOfContactRepository(it);
        try {
            repository.fetchLeadSources(new ApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    handleSuccess((SourceOfContactResponse) data);
                }

                @Override
                public void onError(Object failureData) {
                    handleFailure((ApiError) failureData);
                }

                public void handleSuccess
                        (SourceOfContactResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    ActivityCallback view = (ActivityCallback) ActivityPresenter.this.getView();
                    if (view != null) {
                        view.onSourceOfContactLoaded(responseData);
                    }
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    String msg = failureData.getMsg();
                    // Unlike the other failure handlers, this one never reads detail, and a null
                    // msg produces no view callback at all.
                    if (msg != null) {
                        ActivityCallback view = (ActivityCallback) ActivityPresenter.this.getView();
                        if (view != null) {
                            view.onError(msg);
                        }
                    }

                }
            });
        } catch (Exception e) {
            // The exception is only printed; the view receives nothing for it.
            System.out.print(e);
        }
    }


    /**
     * True only when mode, status, comment and done date-time are all non-empty;
     * activity_done_datetime has no null check, and TextUtils.isEmpty counts a null as empty, so a
     * null gives false.
     */
    public final boolean isAllFieldsFilled(String activity_mode, String activity_status, String comment, String activity_done_datetime, String temperature) {
        Intrinsics.checkNotNullParameter(activity_mode, "activity_mode");
        Intrinsics.checkNotNullParameter(activity_status, "activity_status");
        Intrinsics.checkNotNullParameter(comment, "comment");

        return !TextUtils.isEmpty(activity_mode) && !TextUtils.isEmpty(activity_status) && !TextUtils.isEmpty(comment) && !TextUtils.isEmpty(activity_done_datetime);
    }

    /**
     * Only status and comment must be non-empty here; both are null-checked before the test.
     */
    public final boolean isStatusCommentFilled(String activity_status, String comment, String temperature) {
        Intrinsics.checkNotNullParameter(activity_status, "activity_status");
        Intrinsics.checkNotNullParameter(comment, "comment");

        return !TextUtils.isEmpty(activity_status) && !TextUtils.isEmpty(comment);
    }


    /**
     * Same test as isAllFieldsFilled without the done date-time.
     */
    public final boolean isModeStatusCommentFilled(String activity_mode, String activity_status, String comment) {
        Intrinsics.checkNotNullParameter(activity_mode, "activity_mode");
        Intrinsics.checkNotNullParameter(activity_status, "activity_status");
        Intrinsics.checkNotNullParameter(comment, "comment");

        return !TextUtils.isEmpty(activity_mode) && !TextUtils.isEmpty(activity_status) && !TextUtils.isEmpty(comment);
    }

    /**
     * Returns a validation message if the chip selection breaks the selection limits,
     * otherwise an empty string.
     *
     * @param chipSelectionList The currently selected chips.
     * @param activity The current activity, used for retrieving string resources.
     * @param list The list the selection count is checked against.
     * @return A validation message or an empty string if valid.
     */
    public final String getSelectionError(ArrayList chipSelectionList, Activity activity, ArrayList list) {
        Intrinsics.checkNotNullParameter(chipSelectionList, "chipSelectionList");
        String message;
        // Branches are tried in order: a list of five or more with any chip selected gives the max
        // message, an empty or null list with no chips gives the min message, and more than five
        // chips gives the max message. Anything else is valid. A list of 3 with 6 chips hits the
        // fourth branch, while a list of 2 with no chips returns the empty string because the list
        // is not empty.
        if (list != null && list.size() >= 5 && chipSelectionList.size() > 0) {
            // With a null activity, String.valueOf turns the null into the text "null", so the
            // result is still non-empty.
            message = String.valueOf(activity != null ? activity.getString(R.string.activity_action_max_select_msg) : null);
        } else if (list != null && list.size() == 0 && chipSelectionList.isEmpty()) {
            message = String.valueOf(activity != null ? activity.getString(R.string.activity_action_min_select_msg) : null);
        } else if (list == null && chipSelectionList.isEmpty()) {
            message = String.valueOf(activity != null ? activity.getString(R.string.activity_action_min_select_msg) : null);
        } else if (chipSelectionList.size() > 5) {
            message = String.valueOf(activity != null ? activity.getString(R.string.activity_action_max_select_msg) : null);
        } else {
            message = "";
        }

        return message;
    }

    /**
     * Asks the attached view, if any, to refresh.
     */
    public final void refreshView() {
        // Calls submitActivity on the attached view; with no view attached it does nothing.
        ActivityCallback view = (ActivityCallback) this.getView();
        if (view != null) {
            view.submitActivity();
        }
    }

    /**
     * Computes the lead category temperature based on the selected date.
     *
     * @param selectedVal The selected date value in "dd/MM/yyyy" format.
     */
    public final void computeTemperature(String selectedVal) {
        // Calculate future dates for comparison
        Calendar thirtyDaysLater = Calendar.getInstance();
        // This is today plus 30 days. The 60-day bound below is built the same way.
        thirtyDaysLater.add(Calendar.DATE, 30);
        // The 30-day time is passed through DateFormatter.convertDate with the same pattern on
        // both sides; the result, possibly null, is the bound between HOT and WARM.
        Date thirtyDaysAfterCurrentDate = DateFormatter.instance.convertDate("dd/MM/yyyy", "dd/MM/yyyy", thirtyDaysLater.getTime());
        Calendar sixtyDaysLater = Calendar.getInstance();
        sixtyDaysLater.add(Calendar.DATE, 60);
        // Holds the 60-day bound that separates WARM from COLD.
        Date nextDayAfterThirtyDays = DateFormatter.instance.convertDate("dd/MM/yyyy", "dd/MM/yyyy", sixtyDaysLater.getTime());
        String modifiedActDate = DateFormatter.instance.convertFormat("dd/MM/yyyy", "dd/MM/yyyy", selectedVal);
        String todayDateStr = DateFormatter.instance.formatDate("dd/MM/yyyy", new Date());

        // Both bounds are also rendered as dd/MM/yyyy text so that a pick on the bound day itself
        // matches by string equality, whatever the time of day.
        String thirtyDaysLaterStr = thirtyDaysAfterCurrentDate != null
                ? DateFormatter.instance.formatDate("dd/MM/yyyy", thirtyDaysAfterCurrentDate) : null;
        String sixtyDaysLaterStr = nextDayAfterThirtyDays != null
                ? DateFormatter.instance.formatDate("dd/MM/yyyy", nextDayAfterThirtyDays) : null;

        Date selectedDate;
        // A null selectedVal leaves selectedDate null, which makes every Date range test below
        // false.
        if (selectedVal != null) {
            selectedDate = DateFormatter.instance.parseDate("dd/MM/yyyy", selectedVal);
        } else {
            selectedDate = null;
        }

        String categoryStatus;

        // HOT covers dates strictly after now and before the 30-day bound, plus today and the
        // 30-day bound day matched as text. A date 10 days ahead is HOT, 45 days ahead WARM, 90
        // days ahead COLD, and a past day other than today gives the empty string.
        if ((selectedDate != null && selectedDate.after(new Date())) && (selectedDate != null && selectedDate.before(thirtyDaysAfterCurrentDate))
                || Intrinsics.areEqual(modifiedActDate, todayDateStr)
                || Intrinsics.areEqual(modifiedActDate, thirtyDaysLaterStr)) {
            LeadCategory category = LeadCategory.HOT;
            categoryStatus = category.displayName();
        } else {
            LeadCategory category;
            // WARM spans strictly between the two bounds plus the 60-day day itself; the 30-day
            // bound day never reaches this test because the HOT test already took it.
            if ((selectedDate != null && selectedDate.after(thirtyDaysAfterCurrentDate)) && (selectedDate != null && selectedDate.before(nextDayAfterThirtyDays))
                    || Intrinsics.areEqual(modifiedActDate, sixtyDaysLaterStr)) {
                category = LeadCategory.WARM;
                categoryStatus = category.displayName();
            } else if (selectedDate != null && selectedDate.after(nextDayAfterThirtyDays)) {
                category = LeadCategory.COLD;
                categoryStatus = category.displayName();
            } else {
                // No category applies, so the view is still called, with an empty string.
                categoryStatus = "";
            }
        }

        // The classification goes to an attached view even when it is empty.
        ActivityCallback view = (ActivityCallback) this.getView();
        if (view != null) {
            view.populateClassifications(categoryStatus);
        }

    }

    /**
     * Shows a DatePickerDialog and then a TimePickerDialog
     * to let the user select the activity done date and time.
     *
     * @param edtDoneDatetView The EditText view where the selected date/time will be displayed.
     * @param activity         The current activity used for displaying dialogs.
     */
    public final void showDatePicker(EditText edtDoneDatetView, Activity activity) {
        Intrinsics.checkNotNullParameter(edtDoneDatetView, "edtDoneDatetView");

        // currentDate gives the date dialog its initial day and later gives the time dialog its
        // starting hour and minute and the seconds added to the result.
        Calendar currentDate = Calendar.getInstance();
        final Calendar calendar = Calendar.getInstance();
        // The earliest selectable day is tomorrow.
        calendar.add(Calendar.DATE, 1);
        // Shared with onTimePicked, which writes the formatted time into it.
        final TimeHolder time = new TimeHolder();
        // Without an activity no dialog is built and the method returns silently; the chosen day
        // is written into calendar by onDatePicked.
        DatePickerDialog dateDlg = activity != null ? new DatePickerDialog(activity, R.style.DialogTheme,
                (picker, year, month, dayOfMonth) -> onDatePicked(calendar, activity, currentDate, time, edtDoneDatetView, picker, year, month, dayOfMonth),
                currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH)) : null;

        DatePicker dp = dateDlg != null ? dateDlg.getDatePicker() : null;
        if (dp != null) {
            // The minimum is read from calendar before any pick, while it still holds tomorrow.
            dp.setMinDate(calendar.getTimeInMillis());
        }
        if (dateDlg != null) {
            dateDlg.show();
        }
    }

    /**
     * Shows a DatePickerDialog to let the user select a future date.
     * Updates the view and computes the corresponding lead category (HOT, WARM, COLD).
     *
     * @param textView      The TextView where the selected date will be displayed.
     * @param activity      The current activity used for showing dialogs.
     * @param comparingTime The initial date string in "dd-MM-yyyy" format used to pre-set the selected date.
     */
    public final void showDateRangePicker(TextView textView, Activity activity, String comparingTime) {
        Intrinsics.checkNotNullParameter(textView, "textView");

        Calendar mCalendar = Calendar.getInstance();
        // A given initial date must parse as dd-MM-yyyy; without one the dialog opens on today.
        if (comparingTime != null) {
            Date condt = DateFormatter.instance.parseDate("dd-MM-yyyy", comparingTime);
            // Date.getYear() counts from 1900
            mCalendar.set(Calendar.YEAR, condt.getYear() + 1900);
            mCalendar.set(Calendar.DAY_OF_MONTH, condt.getDate());
            mCalendar.set(Calendar.MONTH, condt.getMonth());
        }
        final TimeHolder selExpEndDate = new TimeHolder();
        final Calendar mCurrDateCalendar = Calendar.getInstance();
        // Together with the 120-day calendar below, this limits the pick to tomorrow through 120
        // days from now.
        mCurrDateCalendar.add(Calendar.DATE, 1);
        final Calendar mCurrDateCalendar120 = Calendar.getInstance();
        mCurrDateCalendar120.add(Calendar.DATE, 120);
        int mYear = mCalendar.get(Calendar.YEAR);
        int mMonth = mCalendar.get(Calendar.MONTH);
        int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);

        // The bounds are computed when the dialog opens and captured by the listener, so the
        // classification uses these values even if the pick comes later.
        Calendar thirtyDaysLater = Calendar.getInstance();
        thirtyDaysLater.add(Calendar.DATE, 30);
        Date thirtyDaysAfterCurrentDate = DateFormatter.instance.convertDate("dd/MM/yyyy", "dd/MM/yyyy", thirtyDaysLater.getTime());
        Calendar sixtyDaysLater = Calendar.getInstance();
        sixtyDaysLater.add(Calendar.DATE, 60);
        Date sixtyDaysAfterCurrentDate = DateFormatter.instance.convertDate("dd/MM/yyyy", "dd/MM/yyyy", sixtyDaysLater.getTime());
        Calendar activityCal = Calendar.getInstance();
        // onTemperatureDateSet is static, so the presenter is passed in explicitly for its view
        // lookup.
        DatePickerDialog.OnDateSetListener listener = (picker, year, month, dayOfMonth) -> onTemperatureDateSet(selExpEndDate, textView, activityCal, thirtyDaysAfterCurrentDate, sixtyDaysAfterCurrentDate, this, picker, year, month, dayOfMonth);

        // With a null activity nothing is shown and no category is reported.
        if (activity != null) {
            DatePickerDialog dialog = new DatePickerDialog(activity, R.style.DialogTheme, listener, mYear, mMonth, mDay);
            DatePickerDialog dpd = dialog;
            DatePicker dp = dpd.getDatePicker();
            if (dp != null) {
                dp.setMinDate(mCurrDateCalendar.getTimeInMillis());
            }

            DatePicker dp2 = dpd.getDatePicker();
            if (dp2 != null) {
                dp2.setMaxDate(mCurrDateCalendar120.getTimeInMillis());
            }

            dpd.show();
        }
    }

    /**
     * Sends the create/update activity request and reports the result to the view.
     *
     * @param createUpdateActivityRequest Request payload to create/update the activity.
     */
    public final void createActivity(CreateUpdateActivityRequest createUpdateActivityRequest) {
        // A success gives the view the response and the request; a failure gives a message, the
        // request and the full ApiError.
        Intrinsics.checkNotNullParameter(createUpdateActivityRequest, "createUpdateActivityRequest");
        CreateActivityRepository repository = new CreateActivityRepository();
        try {
            repository.updateActivity(createUpdateActivityRequest, new ApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    handleSuccess((CreateUpdateActivityResponse) data);
                }

                @Override
                public void onError(Object failureData) {
                    handleFailure((ApiError) failureData);
                }

                public void handleSuccess(CreateUpdateActivityResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    ActivityCallback view = (ActivityCallback) ActivityPresenter.this.getView();
                    if (view != null) {
                        view.onActivityUpdateSuccess(responseData, createUpdateActivityRequest);
                    }

                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // msg is logged at debug level before the message is chosen; detail wins over
                    // msg, as in updateActivity.
                    AppLogger.INSTANCE.debug("doc =" + failureData.getMsg());
                    String message;
                    if (failureData.getDetail().length() == 0) {
                        ActivityCallback view = (ActivityCallback) ActivityPresenter.this.getView();
                        if (view != null) {
                            message = String.valueOf(failureData.getMsg());
                            view.onActivityUpdateError(message, createUpdateActivityRequest, failureData);
                        }
                    } else {
                        ActivityCallback view = (ActivityCallback) ActivityPresenter.this.getView();
                        if (view != null) {
                            message = failureData.getDetail();
                            view.onActivityUpdateError(message, createUpdateActivityRequest, failureData);
                        }
                    }

                }
            });

        } catch (Exception e) {
        }

    }

    /**
     * Stores the picked date and opens a TimePickerDialog for the time of day.
     */
    public static final void onDatePicked(Calendar selectedCalendar, Activity context, Calendar currentDate, TimeHolder time, EditText edtDoneDatetView, DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
        Intrinsics.checkNotNullParameter(time, "$time");
        Intrinsics.checkNotNullParameter(edtDoneDatetView, "$edtDoneDatetView");
        // Writes the picked day into the calendar shared with showDatePicker; its time fields keep
        // their earlier values.
        selectedCalendar.set(selectedYear, selectedMonth, selectedDay);

        // DatePicker months start at zero, so one is added; the text is month/day/year without
        // zero padding, so month index 2 and day 5 give "3/5/" followed by the year.
        String formattedDate = selectedMonth + 1 + "/" + selectedDay + "/" + selectedYear;
        AppLogger.INSTANCE.debug("in sel date " + formattedDate);
        // The time dialog opens at currentDate's hour and minute in 12-hour mode (the last
        // argument is false), and its result goes to onTimePicked with the date text.
        TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                (timePicker, hourOfDay, minute) -> onTimePicked(time, currentDate, formattedDate, edtDoneDatetView, timePicker, hourOfDay, minute),
                currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }

    /**
     * Combines the picked date and time and shows them as "dd/MM/yyyy hh:mm:ss a".
     */
    public static final void onTimePicked(TimeHolder time, Calendar currentDate, String formattedDate, EditText edtDoneDatetView, TimePicker timePicker, int hourOfDay, int minute) {
        Intrinsics.checkNotNullParameter(time, "$time");
        Intrinsics.checkNotNullParameter(formattedDate, "$formattedDate");
        Intrinsics.checkNotNullParameter(edtDoneDatetView, "$edtDoneDatetView");
        // time.value is overwritten twice below; only the last value is used.
        time.value = hourOfDay + ": " + minute;
        StringFormatHelper stringHelper = StringFormatHelper.instance;
        String pattern = "%02d:%02d";
        Object[] args = new Object[]{hourOfDay, minute};
        // %02d pads both fields, so hour 9 and minute 5 become "09:05".
        String formattedTime = String.format(pattern, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(formattedTime, "format(format, *args)");
        time.value = formattedTime;
        // The seconds come from currentDate, captured when the picker opened, and are not padded:
        // 7 seconds turns "09:05" into "09:05:7".
        time.value = time.value + ":" + currentDate.getTime().getSeconds();

        // Date and time are joined by two spaces, e.g. "3/5/" plus year plus "  09:05:7", before
        // the text is reformatted into the day-first 12-hour form.
        String result = formattedDate + "  " + time.value;
        edtDoneDatetView.setText(DateFormatter.instance.convertFormat("MM/dd/yyyy HH:mm:ss", "dd/MM/yyyy hh:mm:ss a", result));
    }

    /**
     * Stores the picked date, shows it and reports the matching lead category (HOT, WARM, COLD).
     */
    public static final void onTemperatureDateSet(TimeHolder selDate, TextView textView, Calendar mCurrDateExpCalendar, Date thirtyDaysAfterCurrentDate, Date nextDayAfterThirtyDays, ActivityPresenter presenter, DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(selDate, "$selDate");
        Intrinsics.checkNotNullParameter(textView, "$textView");
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // Builds day-first text from the picker values, adding one to the zero-based month; there
        // is no padding, so day 5 of month index 2 gives "5/3/" followed by the year.
        String selectedVal = dayOfMonth + "/" + (month + 1) + "/" + year;
        // The parsed Date is kept in selDate and used by the comparisons below without a null
        // check.
        selDate.value = DateFormatter.instance.parseDate("dd/MM/yyyy", selectedVal);
        textView.setText(DateFormatter.instance.convertFormat("dd/MM/yyyy", "dd/MM/yyyy", selectedVal));
        mCurrDateExpCalendar.set(year, month + 1, dayOfMonth);
        String modifiedActDate = DateFormatter.instance.convertFormat("dd/MM/yyyy", "dd/MM/yyyy", selectedVal);
        // Same HOT, WARM and COLD rules as computeTemperature, but against the bounds captured
        // when the dialog opened.
        String todayDateStr = DateFormatter.instance.formatDate("dd/MM/yyyy", new Date());

        String thirtyDaysLaterStr = thirtyDaysAfterCurrentDate != null
                ? DateFormatter.instance.formatDate("dd/MM/yyyy", thirtyDaysAfterCurrentDate) : null;
        String sixtyDaysLaterStr = nextDayAfterThirtyDays != null
                ? DateFormatter.instance.formatDate("dd/MM/yyyy", nextDayAfterThirtyDays) : null;

        String categoryStatus;
        if (((Date) selDate.value).after(new Date()) && ((Date) selDate.value).before(thirtyDaysAfterCurrentDate)
                || Intrinsics.areEqual(modifiedActDate, todayDateStr)
                || Intrinsics.areEqual(modifiedActDate, thirtyDaysLaterStr)) {
            LeadCategory category = LeadCategory.HOT;
            categoryStatus = category.displayName();
        } else if (((Date) selDate.value).after(thirtyDaysAfterCurrentDate) && ((Date) selDate.value).before(nextDayAfterThirtyDays)
                || Intrinsics.areEqual(modifiedActDate, sixtyDaysLaterStr)) {
            LeadCategory category = LeadCategory.WARM;
            categoryStatus = category.displayName();
        } else if (!((Date) selDate.value).after(nextDayAfterThirtyDays)) {
            categoryStatus = "";
        } else {
            LeadCategory category = LeadCategory.COLD;
            categoryStatus = category.displayName();
        }

        ActivityCallback view = (ActivityCallback) presenter.getView();
        if (view != null) {
            view.populateClassifications(categoryStatus);
        }
    }
}
