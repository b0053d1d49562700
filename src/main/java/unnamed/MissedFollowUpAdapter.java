/*
 * Shows a scrolling list of leads whose follow-up activities were missed and turns taps on each
 * row into calls, messages or callbacks to the host screen. The host supplies a Context and an
 * OnActionListener, appends pages of Doc records through addItems and sets the overall total
 * through setTotalCount. bindItem fills one recycled row from its Doc, computing the plan date,
 * days of delay and lead-score badge, and attaches the click handlers. One phone path goes through
 * occurNext, which sends the logged-in employee's data and the lead to a remote API and opens the
 * dialer with the number it returns. The lead-classification icon runs getMissingFieldsText, a
 * stage-dependent checklist of empty lead fields, and reports either a complete lead or the list
 * of gaps to the listener.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.loginmodel.Data;
import com.peldera.pvleadmanagement.data.api.missed_activity.Doc;
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail;
import com.peldera.pvleadmanagement.data.api.searchmodel.ExchangeVehicleDetail;
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoRequest;
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoResponse;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

/**
 * Raw adapter type, so every holder passed in is cast back to MissedFollowUpViewHolder;
 * onCreateViewHolder is the only source of holders.
 */
public final class MissedFollowUpAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Built once per adapter and shared by every occurNext call; it is shown before a request and
     * dismissed in both callbacks.
     */
    public ProgressDialog progressDialog;
    /**
     * Holds Doc records only; bindItem and the click handlers cast each element to Doc, so
     * anything else added through addItems fails there.
     */
    public ArrayList docData = new ArrayList();
    /**
     * Denominator of each row's "n/total" label, kept apart from docData because the list may hold
     * only the pages loaded so far.
     */
    public int totalCount;
    /**
     * Receives the row events; it is dereferenced in click handlers without a null check, so it
     * must be non-null whenever a row can be tapped.
     */
    public OnActionListener listener;

    public MissedFollowUpAdapter(Context context, OnActionListener listener) {
        this.context = context;
        this.listener = listener;
        // Not cancelable, so the user cannot dismiss the wait message while a remote call is still
        // running; only the callbacks in occurNext close it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.please_wait));
    }

    /**
     * Does not notify the list, so rows already on screen keep the old total until they are
     * rebound.
     */
    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @NonNull
    @Override
    public MissedFollowUpViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.missedfollowuplistitem, viewGroup, false);
        return new MissedFollowUpViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return docData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Every row goes through bindItem, which sets or resets each view so a recycled row shows
        // no values left from an earlier lead.
        bindItem((MissedFollowUpViewHolder) viewHolder, i);
    }

    /**
     * Appends and then redraws the whole list; nothing here removes items, so the same records
     * passed twice are shown twice.
     */
    public final void addItems(@NonNull List i) {
        docData.addAll(i);
        notifyDataSetChanged();
    }


    /**
     * Every branch below writes both the text and the look of its view, because the holder may
     * last have shown a different lead.
     */
    public void bindItem(@NonNull MissedFollowUpViewHolder holder, int position) {
        Doc noResult = (Doc) docData.get(position);
        TextView countText = holder.getBookingNumberText();
        if (countText != null) {
            // Position is zero-based, so the third row with a total of 120 reads "3/120"; with no
            // total set it reads "3/0".
            countText.setText(position + 1 + "/" + totalCount);
        }
        TextView nameText = holder.getCustNameText();
        if (nameText != null) {
            // A null first or last name is concatenated as the text "null".
            String value = noResult.getFST_NAME_s();
            String lastName = noResult.getLAST_NAME_s();
            nameText.setText(value + " " + lastName);
        }
        TextView phoneText = holder.getPhoneText();
        if (phoneText != null) {
            phoneText.setText(noResult.getCELL_PH_NUM_s());
        }
        CharSequence planName = noResult.getPLNAME_s();
        // The variant text shows the plan name when it is non-empty and is cleared otherwise.
        if (!(planName == null || planName.length() == 0)) {
            TextView variantText = holder.getVariantText();
            if (variantText != null) {
                variantText.setText(noResult.getPLNAME_s());
            }
        } else {
            TextView variantText = holder.getVariantText();
            if (variantText != null) {
                variantText.setText("");
            }
        }
        // The icon shown here follows the same flag that the phone click handler uses to choose
        // between the remote API and direct dialing.
        if (noResult.getWaybeo_flag()) {
            ImageView phoneIcon = holder.getPhoneLinkImg();
            if (phoneIcon != null) {
                phoneIcon.setImageDrawable(ResourceUtils.getDrawable(getContext().getResources(), R.drawable.ic_call_rec, null));
            }
        } else {
            ImageView phoneIcon = holder.getPhoneLinkImg();
            if (phoneIcon != null) {
                phoneIcon.setImageDrawable(ResourceUtils.getDrawable(getContext().getResources(), R.drawable.ic_call, (Resources.Theme) null));
            }
        }
        // Only a non-null category reaches this block; a null one is reset by the empty check
        // after it.
        if (noResult.getLEAD_CATEGORY_s() != null) {
            String cat = noResult.getLEAD_CATEGORY_s();
            // Each known category sets icon, label and colour together; the label view is fetched
            // twice but it is the same view.
            if (Objects.equals(cat, LeadCategory.HOT.displayName())) {
                ImageView imgView = holder.getLeadScoreIcon();
                if (imgView != null) {
                    imgView.setImageDrawable(ResourceUtils.getDrawable(getContext().getResources(), R.drawable.ic_hot_icon, null));
                }
                TextView scoreText = holder.getLeadScoreValText();
                if (scoreText != null) {
                    scoreText.setText(LeadCategory.HOT.displayName());
                }
                TextView scoreValText = holder.getLeadScoreValText();
                if (scoreValText != null) {
                    scoreValText.setTextColor(ContextColors.getColor(getContext(), R.color.red));
                }
            } else if (Objects.equals(cat, LeadCategory.WARM.displayName())) {
                ImageView imgView = holder.getLeadScoreIcon();
                if (imgView != null) {
                    imgView.setImageDrawable(ResourceUtils.getDrawable(
                            getContext().getResources(), R.drawable.warm_icon, null));
                }
                TextView scoreText = holder.getLeadScoreValText();
                if (scoreText != null) {
                    scoreText.setText(LeadCategory.WARM.displayName());
                }
                TextView scoreValText = holder.getLeadScoreValText();
                if (scoreValText != null) {
                    scoreValText.setTextColor(ContextColors.getColor(getContext(), R.color.themeyellow));
                }
            } else if (Objects.equals(cat, LeadCategory.COLD.displayName())) {
                ImageView imgView = holder.getLeadScoreIcon();
                if (imgView != null) {
                    imgView.setImageDrawable(ResourceUtils.getDrawable(getContext().getResources(), R.drawable.cold_icon, null));
                }
                TextView scoreText = holder.getLeadScoreValText();
                if (scoreText != null) {
                    scoreText.setText(LeadCategory.COLD.displayName());
                }
                TextView scoreValText = holder.getLeadScoreValText();
                if (scoreValText != null) {
                    scoreValText.setTextColor(ContextColors.getColor(getContext(), R.color.blueshades));
                }
            } else {
                // A non-empty category that matches none of the three shows a grey "-" as the
                // label and no icon.
                TextView scoreText = holder.getLeadScoreValText();
                if (scoreText != null) {
                    scoreText.setText("-");
                    scoreText.setTextColor(ContextColors.getColor(getContext(), R.color.colorGray));
                }
                ImageView imgView = holder.getLeadScoreIcon();
                if (imgView != null) {
                    imgView.setImageDrawable((Drawable) null);
                }
            }
        }

        // Catches null and empty categories; an empty one also went through the non-matching
        // branch above, so both paths end with the same grey "-" and no icon.
        CharSequence leadCategory = noResult.getLEAD_CATEGORY_s();
        if (leadCategory == null || leadCategory.length() == 0) {
            TextView scoreValText = holder.getLeadScoreValText();
            if (scoreValText != null) {
                scoreValText.setText("-");
            }
            scoreValText = holder.getLeadScoreValText();
            if (scoreValText != null) {
                scoreValText.setTextColor(ContextColors.getColor(getContext(), R.color.colorGray));
            }
            ImageView imgView = holder.getLeadScoreIcon();
            if (imgView != null) {
                imgView.setImageDrawable((Drawable) null);
            }
        }
        TextView actText = holder.getActivityTypeText();
        if (actText != null) {
            actText.setText(noResult.getTODO_CD_s());
        }

        // The "Alert" comparison ignores case. For other activity types the alert label is GONE,
        // so it takes no space.
        if (StringsKt.equals(noResult.getTODO_CD_s(), "Alert", true)) {
            View textAlert = (View) holder.getAlertText();
            if (textAlert != null) {
                textAlert.setVisibility(View.VISIBLE);
            }
        } else {
            View textAlert = (View) holder.getAlertText();
            if (textAlert != null) {
                textAlert.setVisibility(View.GONE);
            }
        }

        // Only a non-empty plan date is parsed; otherwise both the plan and delay labels show "-".
        CharSequence planEndDate = noResult.getTODO_PLAN_END_DT_dt();
        if (planEndDate != null && planEndDate.length() > 0) {
            try {
                // Reformats the server timestamp to a day-level label, for example a value with
                // pattern yyyy-MM-dd'T'HH:mm:ss'Z' becomes "dd MMM yyyy" such as "07 Mar 2021".
                String planDateString = DateFormatter.INSTANCE.convertFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM yyyy", noResult.getTODO_PLAN_END_DT_dt());
                TextView planText = holder.getPlanDateText();
                if (planText != null) {
                    planText.setText(planDateString);
                }

                // Today's date goes through the same day pattern as the plan date so the two are
                // compared on the same footing.
                Date todaysDate = DateFormatter.INSTANCE.convertDate("dd MMM yyyy", "dd MMM yyyy", new Date());
                Date planDate = null;
                if (planDateString != null) {
                    planDate = DateFormatter.INSTANCE.parseDate("dd MMM yyyy", planDateString);
                }
                // toDays truncates toward zero; a plan date three days before today gives 3, and a
                // plan date later than today gives a negative value. If planDateString is null,
                // planDate stays null, this line throws and the catch below shows "-".
                long delayDays = TimeUnit.MILLISECONDS.toDays(todaysDate.getTime() - planDate.getTime());
                AppLogger.INSTANCE.log("difference = " + delayDays);
                // Only overdue activities show a positive delay; same-day or future plans show
                // "0".
                if (delayDays > 0L) {
                    TextView delayText = holder.getDelayByText();
                    if (delayText != null) {
                        delayText.setText(String.valueOf(delayDays));
                    }
                } else {
                    TextView delayText = holder.getDelayByText();
                    if (delayText != null) {
                        delayText.setText("0");
                    }
                }
            } catch (Exception e) {
                // Any failure in parsing or in the subtraction sets only the delay to "-"; the
                // plan label keeps whatever was set before the failure.
                TextView delayText = holder.getDelayByText();
                if (delayText != null) {
                    delayText.setText("-");
                }
            }

        } else {
            // The same view reference is reused for the delay label to blank both fields.
            TextView planText = holder.getPlanDateText();
            if (planText != null) {
                planText.setText("-");
            }
            planText = holder.getDelayByText();
            if (planText != null) {
                planText.setText("-");
            }
        }

        // The listener reads docData at the position captured when the row was bound, not the
        // holder's current adapter position.
        View imgView = (View) holder.getLeadClassificationImg();
        if (imgView != null) {
            imgView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    AppLogger.INSTANCE.log("in on image click   ------->     " + docData.get(position));
                    Detail detail = ((Doc) docData.get(position)).getOPTY_DETAIL_s();
                    // A Doc with no detail yields null, which is treated the same as no missing
                    // fields.
                    String missingFields = (detail != null) ? getMissingFieldsText(detail) : null;

                    // An empty checklist result means the lead is complete; otherwise the
                    // comma-separated list goes to the listener.
                    if (missingFields == null || missingFields.length() == 0) {
                        listener.onAllFieldsComplete((Doc) docData.get(position), position);

                    } else {
                        listener.onMissingFieldsFound((Doc) docData.get(position), position, missingFields);
                    }
                }
            });
        }

        // The analytics event is recorded before the flag is checked, so every tap is tracked
        // whichever calling path follows.
        imgView = (View) holder.getPhoneLinkImg();
        if (imgView != null) {
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The login may be null when no employee record exists; String.valueOf then
                    // sends the text "null" to analytics.
                    Data data = AppDatabase.provider.getInstance().getEmployeeData();
                    AnalyticsTracker.INSTANCE.trackCallFromMissedActivityList(getContext(),
                            String.valueOf(data != null ? data.getUser_login_s() : null), noResult.getOPTY_ID_s(),
                            noResult.getROW_ID(), noResult.getTODO_CD_s());
                    // The remote path needs the network and shows an alert without it; the other
                    // path dials the stored number directly, with no network check.
                    if (noResult.getWaybeo_flag()) {
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            occurNext(noResult);
                        } else {
                            AppUtils.INSTANCE.showAlertMessage(context, context.getString(R.string.action_check_network));
                        }
                    } else {
                        IntentUtils.INSTANCE.dialNumber(getContext(), noResult.getCELL_PH_NUM_s());
                    }
                }
            });
        }

        // The host receives only the opportunity id and stage name, and only while the network is
        // up; without it a toast is shown instead.
        imgView = (View) holder.getActionableImg();
        if (imgView != null) {
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                        listener.onActionableSelected(noResult.getOPTY_ID_s(), noResult.getSTG_NAME_s());
                    } else {
                        AppUtils.INSTANCE.showToast(context, getContext().getString(R.string.action_check_network));
                    }
                }
            });
        }

        // Passes two empty strings and a text made of "activity Id " followed by the row id to the
        // email helper.
        imgView = (View) holder.getMailLinkImg();
        if (imgView != null) {
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    IntentUtils.INSTANCE.sendEmail(getContext(), "", "", "activity Id " + noResult.getROW_ID());
                }
            });
        }

        // Sends a text made of "activity Id " followed by the row id.
        imgView = (View) holder.getWhatsappLinkImg();
        if (imgView != null) {
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    IntentUtils.INSTANCE.sendWhatsapp(getContext(), "activity Id " + noResult.getROW_ID());
                }
            });
        }
    }

    /**
     * Shows the wait dialog first and relies on one of the two callbacks to dismiss it, so a
     * request that never calls back leaves the screen blocked.
     */
    public final void occurNext(Doc doc) {
        progressDialog.show();
        // Employee data is read afresh for each field; every field is null on its own when no
        // record is returned.
        Data data = AppDatabase.provider.getInstance().getEmployeeData();
        String posnMobNo = data != null ? data.getPostn_pr_emp_cell_ph_num_s() : null;

        data = AppDatabase.provider.getInstance().getEmployeeData();
        String postnId = data != null ? data.getEmp_row_id() : null;

        data = AppDatabase.provider.getInstance().getEmployeeData();
        String dealerCd = data != null ? data.getDealer_code() : null;

        data = AppDatabase.provider.getInstance().getEmployeeData();
        String empname = data != null ? data.getUser_login_s() : null;

        data = AppDatabase.provider.getInstance().getEmployeeData();
        String divisionName = data != null ? data.getDivision_id() : null;

        data = AppDatabase.provider.getInstance().getEmployeeData();
        String dsmName = data != null ? data.getDsm_name() : null;

        // The request combines the lead's phone, opportunity, creation date, stage and LOB with
        // the employee's position mobile, row id, dealer code, login, division and DSM name; three
        // slots are sent as empty strings.
        WaybeoRequest requestedData = new WaybeoRequest(doc.getCELL_PH_NUM_s(), posnMobNo, postnId, dealerCd, doc.getOPTY_ID_s(), empname, divisionName, doc.getOPTY_CREATED_dt(), "", "", doc.getSTG_NAME_s(), dsmName, "", doc.getLOB_NAME_s());
        // The callback types are raw Objects and are cast here, so the API must deliver an
        // ApiError on failure and a WaybeoResponse on success.
        new WaybeoApi().sendRequest(requestedData, new ApiCallback() {

            @Override
            public void onFailure(Object failure) {
                handleFailure((ApiError) failure);
            }

            @Override
            public void onSuccess(Object response) {
                handleSuccess((WaybeoResponse) response);
            }

            public void handleFailure(@NonNull ApiError failureData) {
                Integer err = failureData.getError_code();
                // Error code 803 shows the server's own message; any other code, or none, is sent
                // to analytics and replaced by the standard error text. Both alerts are given the
                // lead's phone number.
                if (err == null || err.intValue() != 803) {
                    Data userData = AppDatabase.provider.getInstance().getEmployeeData();
                    AnalyticsTracker.INSTANCE.trackWaybeoApiFailure(getContext(), userData != null ? userData.getUser_login_s() : null,
                            doc.getROW_ID(), failureData.getError_code(), failureData.getMsg());
                    AppUtils.INSTANCE.showOkAlert(getContext(), getContext().getResources().getString(R.string.std_error_msg_waybeo), doc.getCELL_PH_NUM_s());
                } else {
                    AppUtils.INSTANCE.showOkAlert(getContext(), failureData.getMsg(), doc.getCELL_PH_NUM_s());
                }
                progressDialog.dismiss();
            }

            public void handleSuccess(@NonNull WaybeoResponse responseData) {
                String number = responseData.getNumber();
                // The dialog is dismissed before the dialer opens, with the number returned by the
                // API rather than the lead's stored number.
                progressDialog.dismiss();
                IntentUtils.INSTANCE.openDialer(getContext(), number);
            }
        });
    }


    /**
     * Same value as getItemCount, for callers outside the RecyclerView contract, such as deciding
     * whether more pages are needed.
     */
    public final int getDocCount() {
        return docData.size();
    }

    /**
     * The Context given to the constructor, used for resources, colours, intents and dialogs in
     * every handler.
     */
    @NonNull
    public final Context getContext() {
        return context;
    }

    // Builds a comma-separated list of the lead fields that are still empty for the lead's stage.
    public final String getMissingFieldsText(Detail detail) {
        // Entries are joined by the same rule everywhere: the first name stands alone and each
        // later one is added after ", ".
        String missingText = "";

        // Stage names are compared without regard to case, and a null stage becomes the text
        // "null", which matches no stage and falls through to the common checks. Stages 03, 04 and
        // 05 check only category, application and customer type, then return.
        if (String.valueOf(detail.getSTAGE_NAME_s()).toLowerCase()
                .equals("03 Open Yellow / Booked".toLowerCase())
                || String.valueOf(detail.getSTAGE_NAME_s()).toLowerCase()
                .equals("04 Vehicle Allotted".toLowerCase())
                || String.valueOf(detail.getSTAGE_NAME_s()).toLowerCase()
                .equals("05 Invoice Printed".toLowerCase())) {
            // For example, stage "04 Vehicle Allotted" with an empty category, an application set
            // and type "Exchange" with no exchange vehicles returns "Customer Category, Exchange
            // Vehicle Make and Model".
            CharSequence field = detail.getCUST_CATAGORY_s();
            if (field == null || field.length() == 0) {
                missingText = Objects.equals(missingText, "") ? "Customer Category"
                        : (missingText + ", Customer Category");
            }

            field = detail.getX_VEH_APP_s();
            if (field == null || field.length() == 0) {
                missingText = !Objects.equals(missingText, "") ? (missingText + ", Application") : "Application";
            }

            // An "Additional" customer needs at least one of brand or competition; an "Exchange"
            // customer needs both make and model of the first exchange vehicle. Other non-empty
            // types add nothing.
            field = detail.getCUST_TYPE_CD_s();
            if (field == null || field.length() == 0) {
                missingText = !Objects.equals(missingText, "") ? (missingText + ", Customer Type") : "Customer Type";
            } else if (Objects.equals(detail.getCUST_TYPE_CD_s(), "Additional")) {
                field = detail.getADDITIONAL_BRAND_s();
                if (field == null || field.length() == 0) {
                    field = detail.getADDITIONAL_COMPETITION_s();
                    if (field == null || field.length() == 0) {
                        missingText = !Objects.equals(missingText, "") ? (missingText + ", Additional Brand or Competition") : "Additional Brand or Competition";
                    }
                }
            } else if (Objects.equals(detail.getCUST_TYPE_CD_s(), "Exchange")) {
                // Only the first exchange vehicle is checked; a null or empty list counts as
                // missing.
                List<ExchangeVehicleDetail> evhVehDetails = detail.getEVH_VEH_DETAILS();
                ExchangeVehicleDetail vehicleDetail;
                CharSequence vehicleMake = evhVehDetails != null && !evhVehDetails.isEmpty() && (vehicleDetail = evhVehDetails.get(0)) != null
                        ? vehicleDetail.getVehicle_make() : null;
                // Starts as missing and is cleared only when the make is present and the model is
                // too; a make without a model still reports the pair.
                boolean vehicleMissing = true;
                if (vehicleMake != null && vehicleMake.length() != 0) {
                    evhVehDetails = detail.getEVH_VEH_DETAILS();
                    CharSequence vehicleModel = evhVehDetails != null && (vehicleDetail = evhVehDetails.get(0)) != null
                            ? vehicleDetail.getVehicle_model() : null;
                    vehicleMissing = vehicleModel == null || vehicleModel.length() == 0;
                }
                if (vehicleMissing) {
                    missingText = !Objects.equals(missingText, "") ? (missingText + ", Exchange Vehicle Make and Model") : "Exchange Vehicle Make and Model";
                }
            }
            // Early return, so these stages skip every common check below.
            return missingText;
        }

        // Closed stages, won or lost, never report missing fields.
        if (String.valueOf(detail.getSTAGE_NAME_s()).toLowerCase()
                .equals("06 Sale Closed".toLowerCase())) {
            return "";
        }

        if (String.valueOf(detail.getSTAGE_NAME_s()).toLowerCase()
                .equals("07 Closed Lost".toLowerCase())) {
            return "";
        }

        // The pink-form stage checks extra fields first and then, with no return, continues into
        // the common checks, so its result can list both groups.
        if (String.valueOf(detail.getSTAGE_NAME_s()).toLowerCase()
                .equals("02a Pink Form".toLowerCase())) {
            CharSequence field = detail.getCUST_CATAGORY_s();
            if (field == null || field.length() == 0) {
                missingText = Objects.equals(missingText, "") ? "Customer Category"
                        : (missingText + ", Customer Category");
            }

            field = detail.getX_VEH_APP_s();
            if (field == null || field.length() == 0) {
                missingText = !Objects.equals(missingText, "") ? (missingText + ", Application") : "Application";
            }

            // When finance is "Yes" the financier name is also required; any other non-empty
            // answer adds nothing.
            field = detail.getFINANCE_REQUIRED_s();
            if (field == null || field.length() == 0) {
                missingText = Objects.equals(missingText, "") ? "Finance Required"
                        : new StringBuilder().append(missingText).append(", Finance Required").toString();
            } else if (Objects.equals(detail.getFINANCE_REQUIRED_s(), "Yes")) {
                field = detail.getFINANCIER_NAME_s();
                if (field == null || field.length() == 0) {
                    missingText = Objects.equals(missingText, "") ? "Financier"
                            : new StringBuilder().append(missingText).append(", Financier").toString();
                }
            }
        }

        // Common checks, reached by the pink-form stage and by any stage not matched above.
        CharSequence field = detail.getPURCHASED_BY_dt();
        if (field == null || field.length() == 0) {
            missingText = Objects.equals(missingText, "") ? "Purchase Date"
                    : (missingText + ", Purchase Date");
        }

        // Same customer-type rules as for the booked stages, so a pink-form lead is checked once
        // for each rule.
        field = detail.getCUST_TYPE_CD_s();
        if (field == null || field.length() == 0) {
            missingText = !Objects.equals(missingText, "") ? (missingText + ", Customer Type") : "Customer Type";
        } else if (Objects.equals(detail.getCUST_TYPE_CD_s(), "Additional")) {
            field = detail.getADDITIONAL_BRAND_s();
            if (field == null || field.length() == 0) {
                field = detail.getADDITIONAL_COMPETITION_s();
                if (field == null || field.length() == 0) {
                    missingText = !Objects.equals(missingText, "") ? (missingText + ", Additional Brand or Competition") : "Additional Brand or Competition";
                }
            }
        } else if (Objects.equals(detail.getCUST_TYPE_CD_s(), "Exchange")) {
            List<ExchangeVehicleDetail> evhVehDetails = detail.getEVH_VEH_DETAILS();
            ExchangeVehicleDetail vehicleDetail;
            CharSequence vehicleMake = evhVehDetails != null && !evhVehDetails.isEmpty() && (vehicleDetail = evhVehDetails.get(0)) != null
                    ? vehicleDetail.getVehicle_make() : null;
            boolean vehicleMissing = true;
            if (vehicleMake != null && vehicleMake.length() != 0) {
                evhVehDetails = detail.getEVH_VEH_DETAILS();
                CharSequence vehicleModel = evhVehDetails != null && (vehicleDetail = evhVehDetails.get(0)) != null
                        ? vehicleDetail.getVehicle_model() : null;
                vehicleMissing = vehicleModel == null || vehicleModel.length() == 0;
            }
            if (vehicleMissing) {
                missingText = !Objects.equals(missingText, "") ? (missingText + ", Exchange Vehicle Make and Model") : "Exchange Vehicle Make and Model";
            }
        }

        // A "DMA/DSA/Financier" source needs a referral type; only when that is present is the
        // referral account checked, so at most one of the two is listed.
        field = detail.getCHANNEL_TYPE_CD_s();
        if (field == null || field.length() == 0) {
            missingText = Objects.equals(missingText, "") ? "Source of Contact"
                    : (missingText + ", Source of Contact");
        } else if (Objects.equals(detail.getCHANNEL_TYPE_CD_s(), "DMA/DSA/Financier")) {
            field = detail.getReferral_type();
            if (field == null || field.length() == 0) {
                missingText = Objects.equals(missingText, "") ? "Referral Type"
                        : (missingText + ", Referral Type");
            } else {
                field = detail.getReferral_account_name();
                if (field == null || field.length() == 0) {
                    missingText = Objects.equals(missingText, "") ? "Referral Account"
                            : (missingText + ", Referral Account");
                }
            }
        }

        // The parking flag is required only for the "EVBU" line of business.
        field = detail.getLOB_NAME_s();
        if (field == null || field.length() == 0) {
            missingText = Objects.equals(missingText, "") ? "LOB"
                    : (missingText + ", LOB");
        } else if (Objects.equals(detail.getLOB_NAME_s(), "EVBU")) {
            field = detail.getPARKING_FLAG_s();
            if (field == null || field.length() == 0) {
                missingText = Objects.equals(missingText, "") ? "TM Parking Availability"
                        : (missingText + ", TM Parking Availability");
            }
        }

        field = detail.getPL_NAME_s();
        if (field == null || field.length() == 0) {
            missingText = Objects.equals(missingText, "") ? "PL"
                    : (missingText + ", PL");
        }

        field = detail.getPPL_NAME_s();
        if (field == null || field.length() == 0) {
            missingText = Objects.equals(missingText, "") ? "PPL"
                    : (missingText + ", PPL");
        }

        // An empty variant is listed only when the visibility value contains the lower-case text
        // "true"; the match is case-sensitive.
        field = detail.getVC_NUM_s();
        if ((field == null || field.length() == 0)
                && StringsKt.contains(detail.getVariant_visible(), "true", false)) {
            missingText = Objects.equals(missingText, "") ? "Variant"
                    : (missingText + ", Variant");
        }

        // The contact checks list names, mobile, pincode, address, state, city and district in a
        // fixed order, which sets the order the user sees.
        field = detail.getPR_CONTACT_FST_NAME_s();
        if (field == null || field.length() == 0) {
            missingText = Objects.equals(missingText, "") ? "Contact First Name"
                    : (missingText + ", Contact First Name");
        }

        field = detail.getPR_CONTACT_LAST_NAME_s();
        if (field == null || field.length() == 0) {
            missingText = Objects.equals(missingText, "") ? "Contact Last Name"
                    : (missingText + ", Contact Last Name");
        }

        field = detail.getPR_CONTACT_CELL_PH_NUM_s();
        if (field == null || field.length() == 0) {
            missingText = Objects.equals(missingText, "") ? "Contact Mobile Number"
                    : (missingText + ", Contact Mobile Number");
        }

        field = detail.getPR_CONTACT_ZIPCODE_s();
        if (field == null || field.length() == 0) {
            missingText = Objects.equals(missingText, "") ? "Contact Pincode"
                    : (missingText + ", Contact Pincode");
        }

        field = detail.getPR_CONTACT_ADDR_s();
        if (field == null || field.length() == 0) {
            missingText = Objects.equals(missingText, "") ? "Contact Address Line 1"
                    : (missingText + ", Contact Address Line 1");
        }

        field = detail.getPR_CONTACT_STATE_NAME_s();
        if (field == null || field.length() == 0) {
            missingText = Objects.equals(missingText, "") ? "Contact State"
                    : (missingText + ", Contact State");
        }

        field = detail.getPR_CONTACT_CITY_s();
        if (field == null || field.length() == 0) {
            missingText = Objects.equals(missingText, "") ? "Contact City"
                    : (missingText + ", Contact City");
        }

        field = detail.getPR_CONTACT_DISTRICT_s();
        if (field == null || field.length() == 0) {
            missingText = Objects.equals(missingText, "") ? "Contact District"
                    : (missingText + ", Contact District");
        }
        // An empty string means nothing was found missing for the stage.
        return missingText;
    }

    /**
     * Events the host screen handles for a row; the adapter decides which one fires but performs
     * none of the follow-up screens itself.
     */
    public interface OnActionListener {

        /**
         * Fired from the classification icon when the checklist finds nothing, including when the
         * Doc has no detail.
         */
        void onAllFieldsComplete(Doc doc, int position);

        /**
         * The message is the comma-separated list built by getMissingFieldsText.
         */
        void onMissingFieldsFound(Doc doc, int position, String missingFieldsMessage);

        /**
         * Fired only while the network is available.
         */
        void onActionableSelected(String optyId, String stgName);

    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public final class MissedFollowUpViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        public ImageView actionableImg;
        @Nullable
        public TextView activityTypeText;
        @Nullable
        public TextView bookingNumberText;
        @Nullable
        public TextView custNameText;
        @Nullable
        public TextView delayByText;
        @Nullable
        public ImageView leadClassificationImg;
        @Nullable
        public ImageView leadScoreIcon;
        @Nullable
        public TextView leadScoreValText;
        @Nullable
        public ImageView mailLinkImg;
        @Nullable
        public ImageView phoneLinkImg;
        @Nullable
        public TextView phoneText;
        @Nullable
        public TextView planDateText;
        @Nullable
        public TextView variantText;
        @Nullable
        public TextView alertText;
        @Nullable
        public ImageView whatsappLinkImg;

        /**
         * Each view is looked up once per holder; findViewById gives null for an id missing from
         * the layout, which is why every field is nullable and bindItem checks each one before
         * use.
         */
        public MissedFollowUpViewHolder(@NonNull View view) {
            super(view);
            custNameText = (TextView) view.findViewById(R.id.activity_cust_name);
            phoneText = (TextView) view.findViewById(R.id.activity_phone);
            variantText = (TextView) view.findViewById(R.id.set_varient_txt);
            planDateText = (TextView) view.findViewById(R.id.setplan_date);
            activityTypeText = (TextView) view.findViewById(R.id.set_activity_type);
            delayByText = (TextView) view.findViewById(R.id.set_delay_by);
            leadClassificationImg = (ImageView) view.findViewById(R.id.leadClassificationImg);
            bookingNumberText = (TextView) view.findViewById(R.id.bookingNumberTxt);
            phoneLinkImg = (ImageView) view.findViewById(R.id.phoneLink);
            actionableImg = (ImageView) view.findViewById(R.id.actionable);
            mailLinkImg = (ImageView) view.findViewById(R.id.mailLink);
            whatsappLinkImg = (ImageView) view.findViewById(R.id.whatsappLink);
            leadScoreValText = (TextView) view.findViewById(R.id.tv_lead_score_val);
            leadScoreIcon = (ImageView) view.findViewById(R.id.lead_score_icon);
            alertText = (TextView) view.findViewById(R.id.txtAlert);
        }

        /**
         * Getters return the cached views; the view lookups happen only in the constructor.
         */
        @Nullable
        public final ImageView getActionableImg() {
            return actionableImg;
        }

        @Nullable
        public final TextView getActivityTypeText() {
            return activityTypeText;
        }

        @Nullable
        public final TextView getBookingNumberText() {
            return bookingNumberText;
        }

        @Nullable
        public final TextView getDelayByText() {
            return delayByText;
        }

        @Nullable
        public final ImageView getLeadClassificationImg() {
            return leadClassificationImg;
        }

        @Nullable
        public final ImageView getLeadScoreIcon() {
            return leadScoreIcon;
        }

        @Nullable
        public final TextView getLeadScoreValText() {
            return leadScoreValText;
        }

        @Nullable
        public final ImageView getMailLinkImg() {
            return mailLinkImg;
        }

        @Nullable
        public final ImageView getPhoneLinkImg() {
            return phoneLinkImg;
        }

        @Nullable
        public final TextView getCustNameText() {
            return custNameText;
        }

        @Nullable
        public final TextView getPhoneText() {
            return phoneText;
        }

        @Nullable
        public final TextView getPlanDateText() {
            return planDateText;
        }

        @Nullable
        public final TextView getVariantText() {
            return variantText;
        }

        @Nullable
        public final TextView getAlertText() {
            return alertText;
        }

        @Nullable
        public final ImageView getWhatsappLinkImg() {
            return whatsappLinkImg;
        }
    }
}
