/*
 * Shows a list of activity rows in a RecyclerView and turns taps on a row into actions. Results
 * are appended with addResults; onBindViewHolder passes each row to bindItem, which fills one card
 * from a Detail and attaches click listeners. Taps on the card, title, info or status text go to
 * static handlers. These either tell the ActivityActionListener about an in-progress activity,
 * build a Doc for an open one, or show a toast. Taps on the call icon go to onRowClickWaybeo,
 * which either dials directly or runs requestWaybeo behind the shared progress dialog. The items
 * list, the total counter, the dialog and the listener are shared by all rows, so call setTotal
 * before the rows bind.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.loginmodel.Data;
import com.peldera.pvleadmanagement.data.api.missed_activity.Doc;
import com.peldera.pvleadmanagement.data.api.search_activity.Detail;
import com.peldera.pvleadmanagement.data.api.searchmodel.ExchangeVehicleDetail;
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoRequest;
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoResponse;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Uses a raw RecyclerView.Adapter, so onBindViewHolder casts each holder back to the inner
 * ViewHolder. The cast always succeeds because onCreateViewHolder only ever creates that type.
 */
public final class ActivityListAdapter extends RecyclerView.Adapter {
    /**
     * Denominator of the per-row counter. It is set from outside through setTotal and is not
     * derived from items.size(). Before setTotal is called it is 0, so the first row reads "1/0".
     */
    public int total;
    /**
     * Used for strings, resources, colors, Glide requests, toasts and alerts. The constructor also
     * builds a ProgressDialog from it, so it must be a context that can show a dialog.
     */
    public final Context context;
    /**
     * Receives the outcome of row taps. The static tap handlers call it without a null check, so
     * it must be set before any row can be tapped.
     */
    public ActivityActionListener listener;
    /**
     * A single dialog shared by every row. requestWaybeo shows it, and either branch of the
     * request callback dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * Backing list for the rows: an adapter position is an index into this list. getItems hands
     * out this same list, not a copy.
     */
    public ArrayList<Detail> items;

    /**
     * Callbacks fired by the row tap handlers. onCallActivity fires for rows whose status is
     * exactly "In Progress". For rows whose status is exactly "Open", onDocReady fires when no
     * opportunity field is reported missing, and onDetailResolved fires otherwise.
     */
    public interface ActivityActionListener {
        /**
         * Receives the adapter position and a Doc built from the tapped row; buildDetailSummary
         * found nothing missing, or the row had no opportunity detail.
         */
        void onDocReady(int index, Doc doc);

        /**
         * Receives the adapter position and the row id (ROW_ID) of the tapped in-progress
         * activity.
         */
        void onCallActivity(int index, String activityId);

        /**
         * Receives the Doc, the position and the comma-separated list of missing field labels from
         * buildDetailSummary, for example "PL, PPL".
         */
        void onDetailResolved(Doc doc, int index, String detailString);
    }

    /**
     * The dialog is created here once and reused for every call request. Making it non-cancelable
     * keeps the user from dismissing it while a request is pending; only the callbacks close it.
     */
    public ActivityListAdapter(Context context, ActivityActionListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.progressDialog = new ProgressDialog(context);
        this.items = new ArrayList<>();
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.please_wait));
    }

    /**
     * Appends rather than replaces, so paging results accumulate; clear first with clearItems to
     * start over. notifyDataSetChanged rebinds every row, which also refreshes each counter. A
     * null list throws from addAll.
     */
    public final void addResults(List<Detail> resultList) {
        items.addAll(resultList);
        notifyDataSetChanged();
    }

    /**
     * Shows the wait dialog, then builds a WaybeoRequest from the row and from the employee record
     * stored in AppDatabase, and sends it. On success the number in the response is opened in the
     * dialer; on failure an alert shows with the row's phone number. The callback receives plain
     * Objects and casts them to ApiError or WaybeoResponse, so any other payload type would throw
     * ClassCastException inside the callback.
     */
    public final void requestWaybeo(final Detail result) {
        progressDialog.show();
        // Each employee-derived request field is read through a null check. When no employee
        // record is stored, those fields go out as null while the row-derived fields are still
        // filled.
        Data data = AppDatabase.provider.getInstance().getEmployeeData();
        Data data1 = AppDatabase.provider.getInstance().getEmployeeData();
        Data data2 = AppDatabase.provider.getInstance().getEmployeeData();
        Data data3 = AppDatabase.provider.getInstance().getEmployeeData();
        Data data4 = AppDatabase.provider.getInstance().getEmployeeData();
        Data data5 = AppDatabase.provider.getInstance().getEmployeeData();
        // Arguments are matched to the WaybeoRequest constructor purely by position, so reordering
        // them silently swaps fields. Three positions are sent as empty strings.
        final WaybeoRequest request = new WaybeoRequest(
                result.getCELL_PH_NUM_s(),
                data != null ? data.getPostn_pr_emp_cell_ph_num_s() : null,
                data1 != null ? data1.getEmp_row_id() : null,
                data2 != null ? data2.getDealer_code() : null,
                result.getOPTY_ID_s(),
                data3 != null ? data3.getUser_login_s() : null,
                data4 != null ? data4.getDivision_id() : null,
                result.getOPTY_CREATED_dt(),
                "",
                "",
                result.getSTG_NAME_s(),
                data5 != null ? data5.getDsm_name() : null,
                "",
                result.getLOB_NAME_s()
        );
        // The anonymous callback forwards each untyped result to a typed helper below, which keeps
        // the casting in one place per outcome.
        new WaybeoApi().sendRequest(request, new ApiCallback() {
            @Override
            public void onFailure(Object o) {
                handleFailure((ApiError) o);
            }

            @Override
            public void onSuccess(Object o) {
                handleSuccess((WaybeoResponse) o);
            }

            // When the error code is null or any value other than 803, the failure is reported to
            // analytics and a standard message from resources is shown. Both branches pass the
            // row's phone number to the alert, and both end by dismissing the dialog.
            public void handleFailure(ApiError failureData) {
                Integer errorCode = failureData.getError_code();
                // For error 803 the server's message is shown as is
                if (errorCode == null || errorCode.intValue() != 803) {
                    // Analytics gets the logged-in user (null when no employee record is stored),
                    // the activity row id, the error code and the server message.
                    Data employeeData = AppDatabase.provider.getInstance().getEmployeeData();
                    AnalyticsTracker.INSTANCE.trackWaybeoApiFailure(
                            getContext(),
                            employeeData != null ? employeeData.getUser_login_s() : null,
                            result.getROW_ID(),
                            failureData.getError_code(),
                            failureData.getMsg());
                    // Shows the generic call-failure text from resources rather than the server
                    // message.
                    AppUtils.instance.showOkAlert(
                            getContext(),
                            getContext().getResources().getString(R.string.std_error_msg_waybeo),
                            result.getCELL_PH_NUM_s());
                } else {
                    AppUtils.instance.showOkAlert(getContext(), failureData.getMsg(), result.getCELL_PH_NUM_s());
                }
                // Runs after either alert, so the wait dialog never outlives a failed request.
                progressDialog.dismiss();
            }

            // The dialog is dismissed before the dialer opens, so the dialog is already closed
            // when the user returns to the list.
            public void handleSuccess(WaybeoResponse responseData) {
                String excNumber = responseData.getNumber();
                progressDialog.dismiss();
                IntentUtils.INSTANCE.openDialer(getContext(), excNumber);
            }
        });
    }

    /**
     * items.clear() brings getItemCount() to 0, so the loop body runs once for a non-empty list
     * and not at all for an empty one. No change notification is sent, so the caller must notify
     * the adapter before the RecyclerView stops showing the old rows.
     */
    public final void clearItems() {
        while (getItemCount() > 0) {
            items.clear();
        }
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Returns the live backing list. Changes made through it alter what positions index, but the
     * adapter is not notified of them.
     */
    public final ArrayList<Detail> getItems() {
        return items;
    }

    /**
     * Fills one recycled card from items[position]. Most sections set both the shown and hidden
     * state of their views, so values from a previously bound row do not carry over. Every view
     * lookup is null-guarded except the status image in the in-progress branch.
     */
    public void bindItem(ViewHolder viewHolder, final int position) {
        Detail result = items.get(position);

        // Name
        TextView titleTxt = viewHolder.getTitleText();
        if (titleTxt != null) {
            // String concatenation prints a missing first or last name as the text "null".
            titleTxt.setText(result.getFST_NAME_s() + " " + result.getLAST_NAME_s());
        }

        // Counter
        TextView cornerImg = viewHolder.getBookingNumberText();
        if (cornerImg != null) {
            // Counter example: position 0 with total 25 shows "1/25"; position 24 shows "25/25".
            cornerImg.setText((position + 1) + "/" + total);
        }

        // Optional Date Appendix
        boolean validDate = result.getTODO_PLAN_END_DT_dt().length() > 0;
        if (validDate) {
            // Every uppercase "T" is replaced with a space (case-sensitive), turning a
            // yyyy-MM-ddTHH:mm:ss value into the yyyy-MM-dd HH:mm:ss pattern that formatDate
            // expects.
            String createDate = StringsKt.replace(
                    result.getTODO_PLAN_END_DT_dt(), "T", " ", false);
            // Only the time of day is kept in 12-hour form; for example, 17:05:00 becomes "05:05
            // PM". The calendar date is dropped from the label.
            String modifiedDate = DateFormatter.INSTANCE.formatDate(
                    "yyyy-MM-dd HH:mm:ss", "hh:mm a", createDate);
            TextView infoTxt = viewHolder.getInfoText();
            if (infoTxt != null) {
                String string = context.getString(R.string.opty_id_date_label);
                // Arrays.copyOf with the array's own length just yields the varargs array. The
                // label's two placeholders receive the opportunity id and the formatted time, in
                // that order.
                String format = String.format(string, Arrays.copyOf(
                        new Object[]{result.getOPTY_ID_s(), modifiedDate}, 2));
                infoTxt.setText(format);
            }
        } else {
            TextView infoTxt = viewHolder.getInfoText();
            if (infoTxt != null) {
                // Label variant with a single placeholder, used when there is no plan end date.
                String string = context.getString(R.string.opty_id_label);
                String format = String.format(string, Arrays.copyOf(
                        new Object[]{result.getOPTY_ID_s()}, 1));
                infoTxt.setText(format);
            }
        }

        // Activity-Mode
        boolean hasActivityMode = ((result.getACTIVITY_MODE_s() != null) ? result.getACTIVITY_MODE_s().length() : 0) > 0;
        if (hasActivityMode) {
            TextView infoModeTxt = viewHolder.getInfoModeText();
            if (infoModeTxt != null) {
                String string = context.getString(R.string.activity_mode_label);
                String format = String.format(string, Arrays.copyOf(
                        new Object[]{result.getACTIVITY_MODE_s()}, 1));
                infoModeTxt.setText(format);
            }
        } else {
            TextView infoModeTxt = viewHolder.getInfoModeText();
            if (infoModeTxt != null) {
                String string = context.getString(R.string.activity_mode_label);
                String format = String.format(string, Arrays.copyOf(
                        new Object[]{"Call"}, 1));
                infoModeTxt.setText(format);
            }
        }

        // Call-Action
        if (result.getWaybeo_flag()) {
            ImageView cameraImg0 = viewHolder.getCallImage();
            if (cameraImg0 != null)
                cameraImg0.setImageDrawable(ResourceUtils.getDrawable(
                        context.getResources(), R.drawable.ic_call_rec, null));
        } else {
            ImageView cameraImg1 = viewHolder.getCallImage();
            if (cameraImg1 != null) {
                Resources resources = context.getResources();
                cameraImg1.setImageDrawable(ResourceUtils.getDrawable(
                        resources, R.drawable.ic_call, null));
            }
        }

        // Activity status; a status containing "progress" shows the loading animation
        AppLogger.INSTANCE.log("result.EVT_STAT_CD_s: " + result.getEVT_STAT_CD_s());
        // Status is matched ignoring case and anywhere in the text: "In Progress" and
        // "in-progress" both take the animated branch. A null or empty status takes the plain-text
        // branch and prints "null" or nothing after the label.
        String status = result.getEVT_STAT_CD_s();

        if (status == null || status.length() == 0
                || !StringsKt.contains(result.getEVT_STAT_CD_s(), "progress", true)) {
            // Plain-text branch: hides the heading and the animation container and shows the
            // status text with the raw status value.
            View progressLay0 = viewHolder.getActivityStatusHeadingText();
            if (progressLay0 != null)
                progressLay0.setVisibility(View.GONE);

            View progressImgLay0 = viewHolder.getStatusImageLayout();
            if (progressImgLay0 != null)
                progressImgLay0.setVisibility(View.GONE);

            View statusLay0 = viewHolder.getActivityStatusText();
            if (statusLay0 != null) {
                statusLay0.setVisibility(View.VISIBLE);
            }

            TextView viewStatusTxt1 = viewHolder.getActivityStatusText();
            if (viewStatusTxt1 != null) {
                String string = context.getString(R.string.activity_status_label);
                String s = String.format(string, Arrays.copyOf(
                        new Object[]{result.getEVT_STAT_CD_s()}, 1));
                viewStatusTxt1.setText(s);
            }
        } else {
            // Animated branch: shows the heading with an empty value and the loading-dots
            // animation, and hides the plain status text.
            View progressLay1 = viewHolder.getActivityStatusHeadingText();
            if (progressLay1 != null)
                progressLay1.setVisibility(View.VISIBLE);

            View progressImgLay1 = viewHolder.getStatusImageLayout();
            if (progressImgLay1 != null) {
                progressImgLay1.setVisibility(View.VISIBLE);
            }

            TextView viewStatusTxt0 = viewHolder.getActivityStatusText();
            if (viewStatusTxt0 != null) {
                viewStatusTxt0.setVisibility(View.GONE);
            }

            TextView progressTxt = viewHolder.getActivityStatusHeadingText();
            if (progressTxt != null) {
                String string = context.getString(R.string.activity_status_label);
                String p = String.format(string, Arrays.copyOf(new Object[]{""}, 1));
                progressTxt.setText(p);
            }

            // Glide loads the raw animation on every bind. Loading into the same ImageView
            // replaces any earlier request for that recycled view.
            RequestBuilder<Drawable> glideType0 = Glide.with(context).load(R.raw.loading_dots);
            ImageView statusImg1 = viewHolder.getStatusImage();
            // Unlike the other views, the status image is required here; a layout without
            // imgStatus throws NullPointerException instead of skipping it.
            Objects.requireNonNull(statusImg1);
            glideType0.into(statusImg1);
        }

        // Type Image
        switch (result.getTODO_CD_so()) {
            case "Test Drive":
                ImageView typeImg2 = viewHolder.getTypeImage();
                if (typeImg2 != null) {
                    typeImg2.setImageResource(R.drawable.ic_testdrive);
                }

                View viewbottom1 = viewHolder.getAlertText();
                if (viewbottom1 != null) {
                    viewbottom1.setVisibility(View.GONE);
                }
                break;
            case "Reminder":
                ImageView typeImg3 = viewHolder.getTypeImage();
                if (typeImg3 != null) {
                    typeImg3.setImageResource(R.drawable.reminder_activity_blue);
                }

                View viewbottom2 = viewHolder.getAlertText();
                if (viewbottom2 != null) {
                    viewbottom2.setVisibility(View.GONE);
                }
                break;
            case "Follow-Up":
                ImageView typeImg1 = viewHolder.getTypeImage();
                if (typeImg1 != null) {
                    typeImg1.setImageResource(R.drawable.ic_followup);
                }

                View viewbottom3 = viewHolder.getAlertText();
                if (viewbottom3 != null) {
                    viewbottom3.setVisibility(View.GONE);
                }
                break;
            // Alert rows show the alert text instead of a type icon; setImageResource(0) clears
            // the icon.
            case "Alert":
                View viewbottom0 = viewHolder.getAlertText();
                if (viewbottom0 != null)
                    viewbottom0.setVisibility(View.VISIBLE);

                ImageView typeImg0 = viewHolder.getTypeImage();
                if (typeImg0 != null) {
                    typeImg0.setImageResource(0);
                }
                break;
            default:
                break;
        }

        // Opportunity Status
        View statusImg2 = null;
        // A null stage name throws NullPointerException from the switch. "04 Vehicle Allotted" and
        // "05 Invoice Printed" share the same color. An unlisted stage, such as one in different
        // letter case, keeps the divider color from the previous bind.
        switch (result.getSTG_NAME_s()) {
            case "02a Pink Form":
                statusImg2 = viewHolder.getDividerLine();
                if (statusImg2 != null) {
                    statusImg2.setBackgroundColor(ContextColors.getColor(context,
                            R.color.lightpink));
                }
                break;
            case "02 Open Green Form":
                statusImg2 = viewHolder.getDividerLine();
                if (statusImg2 != null) {
                    statusImg2.setBackgroundColor(ContextColors.getColor(context,
                            R.color.light_green));
                }
                break;
            case "03 Open Yellow / Booked":
                statusImg2 = viewHolder.getDividerLine();
                if (statusImg2 != null) {
                    statusImg2.setBackgroundColor(ContextColors.getColor(context,
                            R.color.lightorange));
                }
                break;
            case "04 Vehicle Allotted":
                statusImg2 = viewHolder.getDividerLine();
                if (statusImg2 != null) {
                    statusImg2.setBackgroundColor(ContextColors.getColor(context,
                            R.color.themeyellow));
                }
                break;
            case "05 Invoice Printed":
                statusImg2 = viewHolder.getDividerLine();
                if (statusImg2 != null) {
                    statusImg2.setBackgroundColor(ContextColors.getColor(context,
                            R.color.themeyellow));
                }
                break;
            case "07 Closed Lost":
                statusImg2 = viewHolder.getDividerLine();
                if (statusImg2 != null) {
                    statusImg2.setBackgroundColor(ContextColors.getColor(context,
                            R.color.colorGray));
                }
                break;
            case "06 Sale Closed":
                statusImg2 = viewHolder.getDividerLine();
                if (statusImg2 != null) {
                    statusImg2.setBackgroundColor(ContextColors.getColor(context,
                            R.color.blueshades));
                }
                break;
            default:
                break;
        }

        // Click Listeners
        View cardView = viewHolder.getCardView();
        if (cardView != null) {
            cardView.setOnClickListener(view -> onRowClickStatus(result, this, position, view));
        }
        // A View holds one OnClickListener, so the title's listener set here is replaced just
        // below; taps on the title run onRowClickLogB.
        View viewTitle = viewHolder.getTitleText();
        if (viewTitle != null) {
            viewTitle.setOnClickListener(view -> onRowClickLogA(result, this, position, view));
        }
        TextView titleTxt1 = viewHolder.getTitleText();
        if (titleTxt1 != null)
            titleTxt1.setOnClickListener(view -> onRowClickLogB(result, this, position, view));
        View viewInfo = viewHolder.getInfoText();
        if (viewInfo != null) {
            viewInfo.setOnClickListener(view -> onRowClickLogC(result, this, position, view));
        }
        View viewStatus = viewHolder.getActivityStatusText();
        if (viewStatus != null) {
            viewStatus.setOnClickListener(view -> onRowClickLogD(result, this, position, view));
        }

        // Lead Classification Status
        if (result.getLEAD_CATEGORY_s() != null) {
            String leadCategory = result.getLEAD_CATEGORY_s();
            if (Objects.equals(leadCategory, LeadCategory.HOT.displayName())) {
                ImageView leadClassificationImg = viewHolder.getLeadClassificationImage();
                if (leadClassificationImg != null) {
                    leadClassificationImg.setImageDrawable(ResourceUtils.getDrawable(
                            context.getResources(), R.drawable.ic_hot_icon, null));
                }
                TextView leadClassificationTxt = viewHolder.getLeadScoreText();
                if (leadClassificationTxt != null) {
                    leadClassificationTxt.setText(LeadCategory.HOT.displayName());
                }
                TextView leadClassificationTxt1 = viewHolder.getLeadScoreText();
                if (leadClassificationTxt1 != null) {
                    leadClassificationTxt1.setTextColor(ContextColors.getColor(context,
                            R.color.red));
                }
            } else if (Objects.equals(leadCategory, LeadCategory.WARM.displayName())) {
                ImageView leadClassificationImg1 = viewHolder.getLeadClassificationImage();
                if (leadClassificationImg1 != null) {
                    leadClassificationImg1.setImageDrawable(ResourceUtils.getDrawable(
                            context.getResources(), R.drawable.warm_icon, null));
                }
                TextView leadClassificationTxt2 = viewHolder.getLeadScoreText();
                if (leadClassificationTxt2 != null) {
                    leadClassificationTxt2.setText(LeadCategory.WARM.displayName());
                }
                TextView leadClassificationTxt3 = viewHolder.getLeadScoreText();
                if (leadClassificationTxt3 != null) {
                    leadClassificationTxt3.setTextColor(ContextColors.getColor(context,
                            R.color.themeyellow));
                }
            } else if (Objects.equals(leadCategory, LeadCategory.COLD.displayName())) {
                ImageView leadClassificationImg2 = viewHolder.getLeadClassificationImage();
                if (leadClassificationImg2 != null) {
                    leadClassificationImg2.setImageDrawable(ResourceUtils.getDrawable(
                            context.getResources(), R.drawable.cold_icon, null));
                }
                TextView leadClassificationTxt4 = viewHolder.getLeadScoreText();
                if (leadClassificationTxt4 != null) {
                    leadClassificationTxt4.setText(LeadCategory.COLD.displayName());
                }
                TextView leadClassificationTxt5 = viewHolder.getLeadScoreText();
                if (leadClassificationTxt5 != null) {
                    leadClassificationTxt5.setTextColor(ContextColors.getColor(context,
                            R.color.blueshades));
                }
            } else {
                TextView leadClassificationTxt6 = viewHolder.getLeadScoreText();
                if (leadClassificationTxt6 != null) {
                    leadClassificationTxt6.setText("-");
                }
            }
        }
        // Covers null and empty categories. An empty string also passed the block above and got
        // "-" there; here it additionally gets gray text and a cleared icon.
        CharSequence leadCategoryText = result.getLEAD_CATEGORY_s();
        if (leadCategoryText == null || leadCategoryText.length() == 0) {
            TextView leadClassificationTxt0 = viewHolder.getLeadScoreText();
            if (leadClassificationTxt0 != null) {
                leadClassificationTxt0.setText("-");
            }
            TextView leadClassificationTxt7 = viewHolder.getLeadScoreText();
            if (leadClassificationTxt7 != null) {
                leadClassificationTxt7.setTextColor(ContextColors.getColor(context, R.color.colorGray));
            }
            ImageView leadClassificationImg3 = viewHolder.getLeadClassificationImage();
            if (leadClassificationImg3 != null) {
                leadClassificationImg3.setImageDrawable(null);
            }
        }

        // The call icon's listener is attached last and is independent of the row status.
        View callImg = viewHolder.getCallImage();
        if (callImg != null) {
            callImg.setOnClickListener(view -> onRowClickWaybeo(this, result, view));
        }
    }

    /**
     * Card tap. Status matching here is exact and case-sensitive, unlike the "progress" test in
     * bindItem. So "in progress" shows the loading animation but gets the toast when tapped. An
     * exact "In Progress" notifies onCallActivity, and an exact "Open" builds a Doc and reports
     * it.
     */
    public static final void onRowClickStatus(Detail result, ActivityListAdapter adapter, int position, View view) {
        AppLogger.INSTANCE.log("RESULT" + result);
        AppLogger.INSTANCE.log("end plan date in todays activity list" +
                result.getTODO_PLAN_END_DT_dt() + " activity id " + result.getROW_ID());
        if (Objects.equals(result.getEVT_STAT_CD_s(), "In Progress")) {
            new Doc(
                    "", "", "", "", "", "", "",
                    result.getCELL_PH_NUM_s(),
                    "", "", "",
                    "In Progress",
                    result.getFST_NAME_s(),
                    result.getLAST_NAME_s(),
                    "", "",
                    result.getOPTY_ID_s(),
                    "", "", "", "", "", "", "", "", "", "", "",
                    result.getPR_CON_ID_s(),
                    result.getROW_ID(),
                    "",
                    result.getTODO_CD_so(),
                    result.getTODO_PLAN_END_DT_dt(),
                    "", "", "", "",
                    result.getLEAD_CATEGORY_s(),
                    result.getOPTY_CREATED_THROUGH_s(),
                    result.getOPTY_CREATED_dt(),
                    result.getActions(),
                    result.getWaybeo_flag(),
                    result.getLEAD_CLASSIFICATION_s(),
                    result.getPURCHASE_BY_dt(),
                    result.getLOB_NAME_s(),
                    result.getOPTY_DETAIL_s(),
                    "", "",
                    false);
            // For an in-progress row, the listener receives only the position and the row id.
            adapter.listener.onCallActivity(position, result.getROW_ID());
        } else if (Objects.equals(result.getEVT_STAT_CD_s(), "Open")) {
            // For an open row the status argument is empty, and PPL_NAME_s from the row fills a
            // slot that onRowClickLogA, B and D leave as "". onRowClickLogC fills it the same way.
            Doc doc = new Doc(
                    "", "", "", "", "", "", "",
                    result.getCELL_PH_NUM_s(),
                    "", "", "",
                    "",
                    result.getFST_NAME_s(),
                    result.getLAST_NAME_s(),
                    "", "",
                    result.getOPTY_ID_s(),
                    "", "", "", "", "",
                    result.getPPL_NAME_s(),
                    "", "", "", "", "",
                    result.getPR_CON_ID_s(),
                    result.getROW_ID(),
                    "",
                    result.getTODO_CD_so(),
                    result.getTODO_PLAN_END_DT_dt(),
                    "", "", "", "",
                    result.getLEAD_CATEGORY_s(),
                    result.getOPTY_CREATED_THROUGH_s(),
                    result.getOPTY_CREATED_dt(),
                    result.getActions(),
                    result.getWaybeo_flag(),
                    result.getLEAD_CLASSIFICATION_s(),
                    result.getPURCHASE_BY_dt(),
                    result.getLOB_NAME_s(),
                    result.getOPTY_DETAIL_s(),
                    "", "",
                    false);
            // The Doc first takes PURCHASED_BY_dt, and the setter is called again with
            // PURCHASE_BY_dt only when that value is null or empty. Example: PURCHASED_BY_dt ""
            // and PURCHASE_BY_dt set means the Doc keeps PURCHASE_BY_dt.
            doc.setPURCHASE_BY_dt(result.getPURCHASED_BY_dt());
            CharSequence purchasedByDt = result.getPURCHASED_BY_dt();
            if (purchasedByDt == null || purchasedByDt.length() == 0) {
                doc.setPURCHASE_BY_dt(result.getPURCHASE_BY_dt());
            }
            // The nested opportunity detail is a searchmodel.Detail, not the row's own Detail
            // type. When it is null, no summary is built and the Doc is reported as ready.
            com.peldera.pvleadmanagement.data.api.searchmodel.Detail optyDetail = result.getOPTY_DETAIL_s();
            String stringValue = optyDetail != null
                    ? adapter.buildDetailSummary(optyDetail)
                    : null;
            // An empty summary, which includes every closed-stage opportunity, goes to onDocReady.
            // Otherwise the Doc and the missing-field list go to onDetailResolved.
            if (stringValue == null || stringValue.length() == 0) {
                Log.d("6", "onBindViewHolder: " + doc);
                adapter.listener.onDocReady(position, doc);
            } else {
                adapter.listener.onDetailResolved(doc, position, stringValue);
            }
        } else {
            // Any other status, including null, only shows a toast.
            Context context0 = adapter.context;
            AppUtils.instance.showToast(context0, context0.getResources().getString(R.string.done_testdrive_error_msg));
        }
    }

    /**
     * Call-icon tap. It first records the call in analytics; String.valueOf turns a missing user
     * login into the text "null". Rows with the flag set go through requestWaybeo when the network
     * is available and show an alert otherwise. Rows without the flag dial CELL_PH_NUM_s directly.
     */
    public static final void onRowClickWaybeo(ActivityListAdapter adapter, Detail result, View view) {
        try {
            Context context0 = adapter.context;
            Data data = AppDatabase.provider.getInstance().getEmployeeData();
            AnalyticsTracker.INSTANCE.trackCallFromTodayActivityList(
                    context0,
                    String.valueOf(data != null ? data.getUser_login_s() : null),
                    result.getOPTY_ID_s(),
                    result.getROW_ID(),
                    result.getTODO_CD_so());
            if (result.getWaybeo_flag()) {
                // The network check runs before requestWaybeo shows the dialog, so an offline tap
                // never leaves the dialog on screen.
                if (NetworkUtils.isNetworkAvailable(adapter.context)) {
                    adapter.requestWaybeo(result);
                } else {
                    Context context1 = adapter.context;
                    String string = context1.getString(R.string.action_check_network);
                    AppUtils.instance.showAlertMessage(context1, string);
                }
            } else {
                IntentUtils.INSTANCE.dialNumber(adapter.context, result.getCELL_PH_NUM_s());
            }
        } catch (Exception e) {
            // errors while starting the call are ignored
        }
    }

    /**
     * Same flow as onRowClickStatus without the extra "RESULT" log. Its open-row Doc passes ""
     * where onRowClickStatus passes the row's PPL name.
     */
    public static final void onRowClickLogA(Detail result, ActivityListAdapter adapter, int position, View view) {
        AppLogger.INSTANCE.log("end plan date in todays activity list" +
                result.getTODO_PLAN_END_DT_dt() + " activity id " + result.getROW_ID());
        if (Objects.equals(result.getEVT_STAT_CD_s(), "In Progress")) {
            new Doc(
                    "", "", "", "", "", "", "",
                    result.getCELL_PH_NUM_s(),
                    "", "", "",
                    "In Progress",
                    result.getFST_NAME_s(),
                    result.getLAST_NAME_s(),
                    "", "",
                    result.getOPTY_ID_s(),
                    "", "", "", "", "", "", "", "", "", "", "",
                    result.getPR_CON_ID_s(),
                    result.getROW_ID(),
                    "",
                    result.getTODO_CD_so(),
                    result.getTODO_PLAN_END_DT_dt(),
                    "", "", "", "",
                    result.getLEAD_CATEGORY_s(),
                    result.getOPTY_CREATED_THROUGH_s(),
                    result.getOPTY_CREATED_dt(),
                    result.getActions(),
                    result.getWaybeo_flag(),
                    result.getLEAD_CLASSIFICATION_s(),
                    result.getPURCHASE_BY_dt(),
                    result.getLOB_NAME_s(),
                    result.getOPTY_DETAIL_s(),
                    "", "",
                    false);
            // The listener gets the position and row id only, as in the other tap handlers.
            adapter.listener.onCallActivity(position, result.getROW_ID());
        } else {
            if (Objects.equals(result.getEVT_STAT_CD_s(), "Open")) {
                Doc doc = new Doc(
                        "", "", "", "", "", "", "",
                        result.getCELL_PH_NUM_s(),
                        "", "", "",
                        "",
                        result.getFST_NAME_s(),
                        result.getLAST_NAME_s(),
                        "", "",
                        result.getOPTY_ID_s(),
                        "", "", "", "", "", "", "", "", "", "", "",
                        result.getPR_CON_ID_s(),
                        result.getROW_ID(),
                        "",
                        result.getTODO_CD_so(),
                        result.getTODO_PLAN_END_DT_dt(),
                        "", "", "", "",
                        result.getLEAD_CATEGORY_s(),
                        result.getOPTY_CREATED_THROUGH_s(),
                        result.getOPTY_CREATED_dt(),
                        result.getActions(),
                        result.getWaybeo_flag(),
                        result.getLEAD_CLASSIFICATION_s(),
                        result.getPURCHASE_BY_dt(),
                        result.getLOB_NAME_s(),
                        result.getOPTY_DETAIL_s(),
                        "", "",
                        false);
                // PURCHASED_BY_dt wins when present; PURCHASE_BY_dt is the fallback for null or
                // empty.
                doc.setPURCHASE_BY_dt(result.getPURCHASED_BY_dt());
                CharSequence purchasedByDt = result.getPURCHASED_BY_dt();
                if (purchasedByDt == null || purchasedByDt.length() == 0) {
                    doc.setPURCHASE_BY_dt(result.getPURCHASE_BY_dt());
                }
                com.peldera.pvleadmanagement.data.api.searchmodel.Detail optyDetail = result.getOPTY_DETAIL_s();
                String stringValue = optyDetail != null
                        ? adapter.buildDetailSummary(optyDetail)
                        : null;
                // An empty or absent summary reports the Doc as ready; otherwise the missing-field
                // list goes along with it.
                if (stringValue == null || stringValue.length() == 0) {
                    Log.d("2", "onBindViewHolder: " + doc);
                    adapter.listener.onDocReady(position, doc);
                } else {
                    adapter.listener.onDetailResolved(doc, position, stringValue);
                }
            } else {
                // Statuses other than exact "In Progress" or "Open" get the toast.
                Context context0 = adapter.context;
                AppUtils.instance.showToast(context0, context0.getResources().getString(R.string.done_testdrive_error_msg));
            }
        }
    }

    /**
     * The handler actually in effect for title taps, because its listener is attached after
     * onRowClickLogA's on the same view. Its flow matches onRowClickLogA.
     */
    public static final void onRowClickLogB(Detail result, ActivityListAdapter adapter, int position, View view) {
        AppLogger.INSTANCE.log("end plan date in todays activity list" +
                result.getTODO_PLAN_END_DT_dt() + " activity id " + result.getROW_ID());
        if (Objects.equals(result.getEVT_STAT_CD_s(), "In Progress")) {
            new Doc(
                    "", "", "", "", "", "", "",
                    result.getCELL_PH_NUM_s(),
                    "", "", "",
                    "In Progress",
                    result.getFST_NAME_s(),
                    result.getLAST_NAME_s(),
                    "", "",
                    result.getOPTY_ID_s(),
                    "", "", "", "", "", "", "", "", "", "", "",
                    result.getPR_CON_ID_s(),
                    result.getROW_ID(),
                    "",
                    result.getTODO_CD_so(),
                    result.getTODO_PLAN_END_DT_dt(),
                    "", "", "", "",
                    result.getLEAD_CATEGORY_s(),
                    result.getOPTY_CREATED_THROUGH_s(),
                    result.getOPTY_CREATED_dt(),
                    result.getActions(),
                    result.getWaybeo_flag(),
                    result.getLEAD_CLASSIFICATION_s(),
                    result.getPURCHASE_BY_dt(),
                    result.getLOB_NAME_s(),
                    result.getOPTY_DETAIL_s(),
                    "", "",
                    false);
            adapter.listener.onCallActivity(position, result.getROW_ID());
        } else {
            if (Objects.equals(result.getEVT_STAT_CD_s(), "Open")) {
                Doc doc = new Doc(
                        "", "", "", "", "", "", "",
                        result.getCELL_PH_NUM_s(),
                        "", "", "",
                        "",
                        result.getFST_NAME_s(),
                        result.getLAST_NAME_s(),
                        "", "",
                        result.getOPTY_ID_s(),
                        "", "", "", "", "", "", "", "", "", "", "",
                        result.getPR_CON_ID_s(),
                        result.getROW_ID(),
                        "",
                        result.getTODO_CD_so(),
                        result.getTODO_PLAN_END_DT_dt(),
                        "", "", "", "",
                        result.getLEAD_CATEGORY_s(),
                        result.getOPTY_CREATED_THROUGH_s(),
                        result.getOPTY_CREATED_dt(),
                        result.getActions(),
                        result.getWaybeo_flag(),
                        result.getLEAD_CLASSIFICATION_s(),
                        result.getPURCHASE_BY_dt(),
                        result.getLOB_NAME_s(),
                        result.getOPTY_DETAIL_s(),
                        "", "",
                        false);
                // Same purchase-date precedence as in the other handlers: PURCHASED_BY_dt first,
                // PURCHASE_BY_dt when that is empty.
                doc.setPURCHASE_BY_dt(result.getPURCHASED_BY_dt());
                CharSequence purchasedByDt = result.getPURCHASED_BY_dt();
                if (purchasedByDt == null || purchasedByDt.length() == 0) {
                    doc.setPURCHASE_BY_dt(result.getPURCHASE_BY_dt());
                }
                com.peldera.pvleadmanagement.data.api.searchmodel.Detail optyDetail = result.getOPTY_DETAIL_s();
                String stringValue = optyDetail != null
                        ? adapter.buildDetailSummary(optyDetail)
                        : null;
                // Same split between onDocReady and onDetailResolved as in the card handler.
                if (stringValue == null || stringValue.length() == 0) {
                    Log.d("3", "onBindViewHolder: " + doc);
                    adapter.listener.onDocReady(position, doc);
                } else {
                    adapter.listener.onDetailResolved(doc, position, stringValue);
                }
            } else {
                Context context0 = adapter.context;
                AppUtils.instance.showToast(context0, context0.getResources().getString(R.string.done_testdrive_error_msg));
            }
        }
    }

    /**
     * Info-text tap. Its flow matches onRowClickStatus, including passing PPL_NAME_s into the
     * open-row Doc. Before reporting a ready Doc it logs the Doc, the row and the Doc's nested PPL
     * name.
     */
    public static final void onRowClickLogC(Detail result, ActivityListAdapter adapter, int position, View view) {
        AppLogger.INSTANCE.log("end plan date in todays activity list" +
                result.getTODO_PLAN_END_DT_dt() + " activity id " + result.getROW_ID());
        if (Objects.equals(result.getEVT_STAT_CD_s(), "In Progress")) {
            new Doc(
                    "", "", "", "", "", "", "",
                    result.getCELL_PH_NUM_s(),
                    "", "", "",
                    "In Progress",
                    result.getFST_NAME_s(),
                    result.getLAST_NAME_s(),
                    "", "",
                    result.getOPTY_ID_s(),
                    "", "", "", "", "", "", "", "", "", "", "",
                    result.getPR_CON_ID_s(),
                    result.getROW_ID(),
                    "",
                    result.getTODO_CD_so(),
                    result.getTODO_PLAN_END_DT_dt(),
                    "", "", "", "",
                    result.getLEAD_CATEGORY_s(),
                    result.getOPTY_CREATED_THROUGH_s(),
                    result.getOPTY_CREATED_dt(),
                    result.getActions(),
                    result.getWaybeo_flag(),
                    result.getLEAD_CLASSIFICATION_s(),
                    result.getPURCHASE_BY_dt(),
                    result.getLOB_NAME_s(),
                    result.getOPTY_DETAIL_s(),
                    "", "",
                    false);
            adapter.listener.onCallActivity(position, result.getROW_ID());
        } else {
            if (Objects.equals(result.getEVT_STAT_CD_s(), "Open")) {
                Doc doc = new Doc(
                        "", "", "", "", "", "", "",
                        result.getCELL_PH_NUM_s(),
                        "", "", "",
                        "",
                        result.getFST_NAME_s(),
                        result.getLAST_NAME_s(),
                        "", "",
                        result.getOPTY_ID_s(),
                        "", "", "", "", "",
                        result.getPPL_NAME_s(),
                        "", "", "", "", "",
                        result.getPR_CON_ID_s(),
                        result.getROW_ID(),
                        "",
                        result.getTODO_CD_so(),
                        result.getTODO_PLAN_END_DT_dt(),
                        "", "", "", "",
                        result.getLEAD_CATEGORY_s(),
                        result.getOPTY_CREATED_THROUGH_s(),
                        result.getOPTY_CREATED_dt(),
                        result.getActions(),
                        result.getWaybeo_flag(),
                        result.getLEAD_CLASSIFICATION_s(),
                        result.getPURCHASE_BY_dt(),
                        result.getLOB_NAME_s(),
                        result.getOPTY_DETAIL_s(),
                        "", "",
                        false);
                // Purchase date precedence again: PURCHASED_BY_dt when non-empty, else
                // PURCHASE_BY_dt.
                doc.setPURCHASE_BY_dt(result.getPURCHASED_BY_dt());
                CharSequence purchasedByDt = result.getPURCHASED_BY_dt();
                if (purchasedByDt == null || purchasedByDt.length() == 0) {
                    doc.setPURCHASE_BY_dt(result.getPURCHASE_BY_dt());
                }
                com.peldera.pvleadmanagement.data.api.searchmodel.Detail optyDetail = result.getOPTY_DETAIL_s();
                String stringValue = optyDetail != null
                        ? adapter.buildDetailSummary(optyDetail)
                        : null;
                // The three debug logs run only on the ready path; the onDetailResolved path logs
                // nothing.
                if (stringValue == null || stringValue.length() == 0) {
                    StringBuilder stringBuilder0 = new StringBuilder();
                    stringBuilder0.append("onBindViewHolder: ");
                    stringBuilder0.append(doc);
                    Log.d("4", stringBuilder0.toString());
                    StringBuilder stringBuilder1 = new StringBuilder();
                    stringBuilder1.append("onBindViewHolder: ");
                    stringBuilder1.append(result);
                    Log.d("8", stringBuilder1.toString());
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("onBindViewHolder: ");
                    // Reads the PPL name from the Doc's own nested detail; this logs null when the
                    // Doc has none.
                    com.peldera.pvleadmanagement.data.api.searchmodel.Detail docOptyDetail = doc.getOPTY_DETAIL_s();
                    stringBuilder2.append(docOptyDetail != null ? docOptyDetail.getPPL_NAME_s() : null);
                    Log.d("7", stringBuilder2.toString());
                    adapter.listener.onDocReady(position, doc);
                } else {
                    adapter.listener.onDetailResolved(doc, position, stringValue);
                }
            } else {
                Context context0 = adapter.context;
                AppUtils.instance.showToast(context0, context0.getResources().getString(R.string.done_testdrive_error_msg));
            }
        }
    }

    /**
     * Status-text tap, with the same flow as onRowClickLogA, including "" for the PPL slot of the
     * open-row Doc.
     */
    public static final void onRowClickLogD(Detail result, ActivityListAdapter adapter, int position, View view) {
        AppLogger.INSTANCE.log("end plan date in todays activity list" +
                result.getTODO_PLAN_END_DT_dt() + " activity id " + result.getROW_ID());
        if (Objects.equals(result.getEVT_STAT_CD_s(), "In Progress")) {
            new Doc(
                    "", "", "", "", "", "", "",
                    result.getCELL_PH_NUM_s(),
                    "", "", "",
                    "In Progress",
                    result.getFST_NAME_s(),
                    result.getLAST_NAME_s(),
                    "", "",
                    result.getOPTY_ID_s(),
                    "", "", "", "", "", "", "", "", "", "", "",
                    result.getPR_CON_ID_s(),
                    result.getROW_ID(),
                    "",
                    result.getTODO_CD_so(),
                    result.getTODO_PLAN_END_DT_dt(),
                    "", "", "", "",
                    result.getLEAD_CATEGORY_s(),
                    result.getOPTY_CREATED_THROUGH_s(),
                    result.getOPTY_CREATED_dt(),
                    result.getActions(),
                    result.getWaybeo_flag(),
                    result.getLEAD_CLASSIFICATION_s(),
                    result.getPURCHASE_BY_dt(),
                    result.getLOB_NAME_s(),
                    result.getOPTY_DETAIL_s(),
                    "", "",
                    false);
            adapter.listener.onCallActivity(position, result.getROW_ID());
        } else {
            if (Objects.equals(result.getEVT_STAT_CD_s(), "Open")) {
                Doc doc = new Doc(
                        "", "", "", "", "", "", "",
                        result.getCELL_PH_NUM_s(),
                        "", "", "",
                        "",
                        result.getFST_NAME_s(),
                        result.getLAST_NAME_s(),
                        "", "",
                        result.getOPTY_ID_s(),
                        "", "", "", "", "", "", "", "", "", "", "",
                        result.getPR_CON_ID_s(),
                        result.getROW_ID(),
                        "",
                        result.getTODO_CD_so(),
                        result.getTODO_PLAN_END_DT_dt(),
                        "", "", "", "",
                        result.getLEAD_CATEGORY_s(),
                        result.getOPTY_CREATED_THROUGH_s(),
                        result.getOPTY_CREATED_dt(),
                        result.getActions(),
                        result.getWaybeo_flag(),
                        result.getLEAD_CLASSIFICATION_s(),
                        result.getPURCHASE_BY_dt(),
                        result.getLOB_NAME_s(),
                        result.getOPTY_DETAIL_s(),
                        "", "",
                        false);
                // PURCHASED_BY_dt first, falling back to PURCHASE_BY_dt when null or empty.
                doc.setPURCHASE_BY_dt(result.getPURCHASED_BY_dt());
                CharSequence purchasedByDt = result.getPURCHASED_BY_dt();
                if (purchasedByDt == null || purchasedByDt.length() == 0) {
                    doc.setPURCHASE_BY_dt(result.getPURCHASE_BY_dt());
                }
                com.peldera.pvleadmanagement.data.api.searchmodel.Detail optyDetail = result.getOPTY_DETAIL_s();
                String stringValue = optyDetail != null
                        ? adapter.buildDetailSummary(optyDetail)
                        : null;
                // Empty or absent summary means the Doc is ready; otherwise the listener gets the
                // missing-field list.
                if (stringValue == null || stringValue.length() == 0) {
                    Log.d("1", "onBindViewHolder: " + doc);
                    adapter.listener.onDocReady(position, doc);
                } else {
                    adapter.listener.onDetailResolved(doc, position, stringValue);
                }
            } else {
                // Statuses other than exact "In Progress" or "Open" show the toast.
                Context context0 = adapter.context;
                AppUtils.instance.showToast(context0, context0.getResources().getString(R.string.done_testdrive_error_msg));
            }
        }
    }

    /**
     * Inflates with the parent so layout parameters resolve, but with attachToRoot false, because
     * RecyclerView attaches item views itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.todaysactivity_list_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Only stores the value. Rows already on screen keep the old denominator until they are
     * rebound, for example after addResults calls notifyDataSetChanged.
     */
    public final void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The cast is safe because onCreateViewHolder only returns this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * Lists, comma separated, the opportunity fields that are still empty for its stage.
     * Returns an empty string for sale closed and closed lost opportunities.
     */
    public final String buildDetailSummary(com.peldera.pvleadmanagement.data.api.searchmodel.Detail detail) {
        // The stage is lowercased, and each constant is lowercased too, so stage matching ignores
        // case. A null stage matches no group and goes straight to the common checks.
        String stageName = detail.getSTAGE_NAME_s();
        if (stageName != null) {
            stageName = stageName.toLowerCase();
        }
        // Accumulates labels in check order, joined by ", ". Each append tests isEmpty first so
        // that the list never starts with a comma.
        String missing = "";

        // Booked, allotted and invoiced stages check only customer category, application, customer
        // type and the type-specific fields, and return from inside this block. Example: category
        // set, application empty, type "Other" gives "Application".
        if (Objects.equals(stageName, "03 Open Yellow / Booked".toLowerCase())
                || Objects.equals(stageName, "04 Vehicle Allotted".toLowerCase())
                || Objects.equals(stageName, "05 Invoice Printed".toLowerCase())) {
            CharSequence customerCategory = detail.getCUST_CATAGORY_s();
            if (customerCategory == null || customerCategory.length() == 0) {
                missing = "Customer Category";
            }

            CharSequence vehicleApplication = detail.getX_VEH_APP_s();
            if (vehicleApplication == null || vehicleApplication.length() == 0) {
                missing = missing.isEmpty() ? "Application" : missing + ", Application";
            }

            CharSequence customerType = detail.getCUST_TYPE_CD_s();
            if (customerType == null || customerType.length() == 0) {
                // Early return: with no customer type there is nothing type-specific to check.
                // With category and application also empty, the result is "Customer Category,
                // Application, Customer Type".
                return missing.isEmpty() ? "Customer Type" : missing + ", Customer Type";
            }
            // An "Additional" customer needs either a brand or a competition value; the label is
            // added only when both are null or empty.
            if (Objects.equals(detail.getCUST_TYPE_CD_s(), "Additional")) {
                CharSequence additionalBrand = detail.getADDITIONAL_BRAND_s();
                if (additionalBrand == null || additionalBrand.length() == 0) {
                    CharSequence additionalCompetition = detail.getADDITIONAL_COMPETITION_s();
                    if (additionalCompetition == null || additionalCompetition.length() == 0) {
                        return missing.isEmpty()
                                ? "Additional Brand or Competition"
                                : missing + ", Additional Brand or Competition";
                    }
                }
            } else if (Objects.equals(detail.getCUST_TYPE_CD_s(), "Exchange")) {
                // Only the first exchange vehicle is checked, first its make and then its model.
                // An empty list, a null first entry or an empty make skips straight to the
                // "Exchange Vehicle Make and Model" label.
                List<ExchangeVehicleDetail> exchangeDetails = detail.getEVH_VEH_DETAILS();
                CharSequence vehicleMake = null;
                if (exchangeDetails != null && !exchangeDetails.isEmpty()) {
                    ExchangeVehicleDetail firstVehicle = exchangeDetails.get(0);
                    if (firstVehicle != null) {
                        vehicleMake = firstVehicle.getVehicle_make();
                    }
                }
                if (vehicleMake != null && vehicleMake.length() != 0) {
                    List<ExchangeVehicleDetail> modelDetails = detail.getEVH_VEH_DETAILS();
                    CharSequence vehicleModel = null;
                    if (modelDetails != null) {
                        ExchangeVehicleDetail firstVehicle = modelDetails.get(0);
                        if (firstVehicle != null) {
                            vehicleModel = firstVehicle.getVehicle_model();
                        }
                    }
                    if (vehicleModel != null && vehicleModel.length() != 0) {
                        // Both make and model are present, so only labels gathered earlier are
                        // returned.
                        return missing;
                    }
                }
                return missing.isEmpty()
                        ? "Exchange Vehicle Make and Model"
                        : missing + ", Exchange Vehicle Make and Model";
            }
            // Customer types other than "Additional" and "Exchange" add nothing beyond the earlier
            // labels.
            return missing;
        }

        // Closed stages always report nothing missing, so their Docs go to onDocReady.
        if (Objects.equals(stageName, "06 Sale Closed".toLowerCase())
                || Objects.equals(stageName, "07 Closed Lost".toLowerCase())) {
            return "";
        }

        // The pink-form stage adds category, application and finance checks, then falls through to
        // the common checks below. Every stage not matched above (for example "02 Open Green Form"
        // or a null stage) skips this block and gets only the common checks.
        if (Objects.equals(stageName, "02a Pink Form".toLowerCase())) {
            CharSequence customerCategory = detail.getCUST_CATAGORY_s();
            if (customerCategory == null || customerCategory.length() == 0) {
                missing = "Customer Category";
            }

            CharSequence vehicleApplication = detail.getX_VEH_APP_s();
            if (vehicleApplication == null || vehicleApplication.length() == 0) {
                missing = missing.isEmpty() ? "Application" : missing + ", Application";
            }

            CharSequence financeRequired = detail.getFINANCE_REQUIRED_s();
            if (financeRequired == null || financeRequired.length() == 0) {
                missing = missing.isEmpty() ? "Finance Required" : missing + ", Finance Required";
            } else if (Objects.equals(detail.getFINANCE_REQUIRED_s(), "Yes")) {
                CharSequence financierName = detail.getFINANCIER_NAME_s();
                if (financierName == null || financierName.length() == 0) {
                    missing = missing.isEmpty() ? "Financier" : missing + ", Financier";
                }
            }
        }

        // Common checks start here; their order fixes the order of labels in the result. Example:
        // a green-form opportunity with everything filled except PL and PPL yields "PL, PPL".
        CharSequence purchasedBy = detail.getPURCHASED_BY_dt();
        if (purchasedBy == null || purchasedBy.length() == 0) {
            missing = missing.isEmpty() ? "Purchase Date" : missing + ", Purchase Date";
        }

        CharSequence customerType = detail.getCUST_TYPE_CD_s();
        // Unlike the booked-stage block, a missing customer type here is appended and checking
        // continues instead of returning early.
        if (customerType == null || customerType.length() == 0) {
            missing = missing.isEmpty() ? "Customer Type" : missing + ", Customer Type";
        } else if (Objects.equals(detail.getCUST_TYPE_CD_s(), "Additional")) {
            CharSequence additionalBrand = detail.getADDITIONAL_BRAND_s();
            if (additionalBrand == null || additionalBrand.length() == 0) {
                CharSequence additionalCompetition = detail.getADDITIONAL_COMPETITION_s();
                if (additionalCompetition == null || additionalCompetition.length() == 0) {
                    missing = missing.isEmpty()
                            ? "Additional Brand or Competition"
                            : missing + ", Additional Brand or Competition";
                }
            }
        } else if (Objects.equals(detail.getCUST_TYPE_CD_s(), "Exchange")) {
            // Only the first exchange vehicle counts. hasMakeAndModel stays false unless both its
            // make and model are non-empty.
            List<ExchangeVehicleDetail> exchangeDetails = detail.getEVH_VEH_DETAILS();
            CharSequence vehicleMake = null;
            if (exchangeDetails != null && !exchangeDetails.isEmpty()) {
                ExchangeVehicleDetail firstVehicle = exchangeDetails.get(0);
                if (firstVehicle != null) {
                    vehicleMake = firstVehicle.getVehicle_make();
                }
            }
            boolean hasMakeAndModel = false;
            if (vehicleMake != null && vehicleMake.length() != 0) {
                List<ExchangeVehicleDetail> modelDetails = detail.getEVH_VEH_DETAILS();
                CharSequence vehicleModel = null;
                if (modelDetails != null) {
                    ExchangeVehicleDetail firstVehicle = modelDetails.get(0);
                    if (firstVehicle != null) {
                        vehicleModel = firstVehicle.getVehicle_model();
                    }
                }
                hasMakeAndModel = vehicleModel != null && vehicleModel.length() != 0;
            }
            if (!hasMakeAndModel) {
                missing = missing.isEmpty()
                        ? "Exchange Vehicle Make and Model"
                        : missing + ", Exchange Vehicle Make and Model";
            }
        }

        CharSequence channelType = detail.getCHANNEL_TYPE_CD_s();
        if (channelType == null || channelType.length() == 0) {
            missing = missing.isEmpty() ? "Source of Contact" : missing + ", Source of Contact";
        } else if (Objects.equals(detail.getCHANNEL_TYPE_CD_s(), "DMA/DSA/Financier")) {
            CharSequence referralType = detail.getReferral_type();
            if (referralType == null || referralType.length() == 0) {
                missing = missing.isEmpty() ? "Referral Type" : missing + ", Referral Type";
            } else {
                CharSequence referralAccount = detail.getReferral_account_name();
                if (referralAccount == null || referralAccount.length() == 0) {
                    missing = missing.isEmpty() ? "Referral Account" : missing + ", Referral Account";
                }
            }
        }

        CharSequence lobName = detail.getLOB_NAME_s();
        if (lobName == null || lobName.length() == 0) {
            missing = missing.isEmpty() ? "LOB" : missing + ", LOB";
        } else if (Objects.equals(detail.getLOB_NAME_s(), "EVBU")) {
            CharSequence parkingFlag = detail.getPARKING_FLAG_s();
            if (parkingFlag == null || parkingFlag.length() == 0) {
                missing = missing.isEmpty() ? "TM Parking Availability" : missing + ", TM Parking Availability";
            }
        }

        CharSequence plName = detail.getPL_NAME_s();
        if (plName == null || plName.length() == 0) {
            missing = missing.isEmpty() ? "PL" : missing + ", PL";
        }

        CharSequence pplName = detail.getPPL_NAME_s();
        if (pplName == null || pplName.length() == 0) {
            missing = missing.isEmpty() ? "PPL" : missing + ", PPL";
        }

        // The Variant label depends on the flag text rather than on a variant value: it is added
        // whenever variant_visible contains lowercase "true".
        if (StringsKt.contains(detail.getVariant_visible(), "true", false)) {
            missing = missing.isEmpty() ? "Variant" : missing + ", Variant";
        }

        // The contact checks add one label per null or empty field, in this fixed order.
        CharSequence contactFirstName = detail.getPR_CONTACT_FST_NAME_s();
        if (contactFirstName == null || contactFirstName.length() == 0) {
            missing = missing.isEmpty() ? "Contact First Name" : missing + ", Contact First Name";
        }

        CharSequence contactLastName = detail.getPR_CONTACT_LAST_NAME_s();
        if (contactLastName == null || contactLastName.length() == 0) {
            missing = missing.isEmpty() ? "Contact Last Name" : missing + ", Contact Last Name";
        }

        CharSequence contactMobile = detail.getPR_CONTACT_CELL_PH_NUM_s();
        if (contactMobile == null || contactMobile.length() == 0) {
            missing = missing.isEmpty() ? "Contact Mobile Number" : missing + ", Contact Mobile Number";
        }

        CharSequence contactZipcode = detail.getPR_CONTACT_ZIPCODE_s();
        if (contactZipcode == null || contactZipcode.length() == 0) {
            missing = missing.isEmpty() ? "Contact Pincode" : missing + ", Contact Pincode";
        }

        CharSequence contactAddress = detail.getPR_CONTACT_ADDR_s();
        if (contactAddress == null || contactAddress.length() == 0) {
            missing = missing.isEmpty() ? "Contact Address Line 1" : missing + ", Contact Address Line 1";
        }

        CharSequence contactState = detail.getPR_CONTACT_STATE_NAME_s();
        if (contactState == null || contactState.length() == 0) {
            missing = missing.isEmpty() ? "Contact State" : missing + ", Contact State";
        }

        CharSequence contactCity = detail.getPR_CONTACT_CITY_s();
        if (contactCity == null || contactCity.length() == 0) {
            missing = missing.isEmpty() ? "Contact City" : missing + ", Contact City";
        }

        CharSequence contactDistrict = detail.getPR_CONTACT_DISTRICT_s();
        if (contactDistrict == null || contactDistrict.length() == 0) {
            // The last check returns directly, which gives the same result as appending and then
            // falling through to the final return.
            return missing.isEmpty() ? "Contact District" : missing + ", Contact District";
        }
        return missing;
    }

    /**
     * Looks up every child view once, when the holder is created, so binding avoids repeated
     * findViewById calls. An id missing from the layout leaves its field null; bindItem skips null
     * views except statusImage.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView bookingNumberText;
        public CardView cardView;
        public ImageView typeImage;
        /**
         * Exposed through getDividerLine; bindItem colors it by opportunity stage.
         */
        public View dividerLeft;
        public TextView infoModeText;
        public TextView activityStatusText;
        public TextView infoText;
        public ImageView callImage;
        public ImageView cornerImage;
        public TextView alertText;
        /**
         * Container for the loading animation; it is shown only when the activity status contains
         * "progress".
         */
        public LinearLayout statusImageLayout;
        public TextView activityStatusHeadingText;
        public ImageView statusImage;
        public TextView leadScoreText;
        public ImageView leadClassificationImage;

        /**
         * The casts assume the layout's view types. A view of another type with a listed id throws
         * ClassCastException here rather than at bind time.
         */
        public ViewHolder(final View view) {
            super(view);
            bookingNumberText = (TextView)view.findViewById(R.id.bookingNumberTxt);
            titleText = (TextView)view.findViewById(R.id.txtTitle);
            infoText = (TextView)view.findViewById(R.id.txtInfo);
            cardView = (CardView)view.findViewById(R.id.cardView);
            typeImage = (ImageView)view.findViewById(R.id.imgType);
            dividerLeft = view.findViewById(R.id.dividerLeft);
            callImage = (ImageView)view.findViewById(R.id.imgCall);
            cornerImage = (ImageView)view.findViewById(R.id.imgCorner);
            infoModeText = (TextView)view.findViewById(R.id.txtInfo_mode);
            activityStatusText = (TextView)view.findViewById(R.id.txt_activity_status);
            statusImageLayout = (LinearLayout)view.findViewById(R.id.llImgStatus);
            activityStatusHeadingText = (TextView)view.findViewById(R.id.txt_activity_status_heading);
            statusImage = (ImageView)view.findViewById(R.id.imgStatus);
            leadScoreText = (TextView)view.findViewById(R.id.tv_lead_score_val);
            leadClassificationImage = (ImageView)view.findViewById(R.id.leadClassificationImg);
            alertText = (TextView)view.findViewById(R.id.txtAlert);
        }

        /**
         * Returns the view that bindItem fills with the "position/total" counter.
         */
        public final TextView getBookingNumberText() {
            return bookingNumberText;
        }

        public final CardView getCardView() {
            return cardView;
        }

        /**
         * Returns the dividerLeft view under the name bindItem uses for the stage color.
         */
        public final View getDividerLine() {
            return dividerLeft;
        }

        public final ImageView getCallImage() {
            return callImage;
        }

        public final ImageView getStatusImage() {
            return statusImage;
        }

        public final ImageView getTypeImage() {
            return typeImage;
        }

        public final ImageView getLeadClassificationImage() {
            return leadClassificationImage;
        }

        public final TextView getLeadScoreText() {
            return leadScoreText;
        }

        /**
         * Returns the container that bindItem shows or hides together with the status heading.
         */
        public final LinearLayout getStatusImageLayout() {
            return statusImageLayout;
        }

        public final TextView getActivityStatusText() {
            return activityStatusText;
        }

        public final TextView getInfoText() {
            return infoText;
        }

        public final TextView getInfoModeText() {
            return infoModeText;
        }

        public final TextView getTitleText() {
            return titleText;
        }

        public final TextView getAlertText() {
            return alertText;
        }

        /**
         * Returns the heading shown only in the in-progress branch, with an empty status value.
         */
        public final TextView getActivityStatusHeadingText() {
            return activityStatusHeadingText;
        }
    }
}
