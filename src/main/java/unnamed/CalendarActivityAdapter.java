/*
 * Shows a list of planned lead activities as cards and handles their call and tap actions. Callers
 * fill the shared items list through addItems and clearItems, and bindItem then paints each Detail
 * row. The call icon either dials the number directly or, for rows with the Waybeo flag, asks
 * requestWaybeo for a forwarded number and dials that. A card tap runs buildMissingFieldsText on
 * the row's opportunity detail and then either opens CreateActivityActivity or hands the Doc and
 * the missing-field text to the ItemActionListener. One non-cancelable progress dialog is shared
 * and covers each Waybeo request until it answers.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.loginmodel.Data;
import com.peldera.pvleadmanagement.data.api.missed_activity.Doc;
import com.peldera.pvleadmanagement.data.api.search_activity.Detail;
import com.peldera.pvleadmanagement.data.api.searchmodel.ExchangeVehicleDetail;
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoRequest;
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoResponse;
import com.peldera.pvleadmanagement.ui.update_activity.CreateActivityActivity;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * The raw adapter type is why onCreateViewHolder can return the inner ViewHolder and why
 * onBindViewHolder has to cast the holder it gets back.
 */
public final class CalendarActivityAdapter
        extends RecyclerView.Adapter {

    /**
     * Used for resources, colours, alerts, dialing and starting activities, so it must be a
     * context that can show dialogs; the progress dialog is built from it in the constructor.
     */
    public final Context context;

    /**
     * Gets card taps whose opportunity detail still has missing fields; taps with nothing missing
     * start an activity instead.
     */
    public ItemActionListener listener;

    /**
     * Stored by setSelectedPosition; bindItem does not read it.
     */
    public int selectedPosition;

    /**
     * A raw list whose elements bindItem casts to search_activity Detail, so anything else added
     * through addItems fails with a ClassCastException when its row is bound.
     */
    public ArrayList items;

    /**
     * A single dialog shared by all rows; requestWaybeo shows it and both of its callbacks dismiss
     * it.
     */
    public ProgressDialog progressDialog;

    /**
     * The dialog is built here, once, so every Waybeo call reuses the same instance and the same
     * "please wait" text.
     */
    public CalendarActivityAdapter(Context context, ItemActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.progressDialog = new ProgressDialog(context);
        this.items = new ArrayList();

        // Not cancelable, so the user cannot dismiss the wait dialog and start a second call while
        // a request is still pending.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.please_wait));
    }

    /**
     * Appends to the current items rather than replacing them, then redraws the whole list; call
     * clearItems first to load a fresh page.
     */
    public final void addItems(final List resultList) {
        this.items.addAll(resultList);
        this.notifyDataSetChanged();
    }

    /**
     * Shows the wait dialog, sends the lead's call request to the Waybeo service, then dials the
     * returned forwarded number or shows an alert on failure; the dialog stays up until one of the
     * callbacks runs.
     */
    public final void requestWaybeo(final Detail result) {
        this.progressDialog.show();
        Data data;
        Data data1;
        Data data2;
        Data data3;
        Data data4;
        Data data5;
        // Mixes lead fields (phone, opportunity id, created date, stage, LOB) with the stored
        // employee's phone, row id, dealer code, login, division and DSM name. Employee data is
        // read once per field, and each employee field becomes null when no employee record is
        // stored; the three empty strings fill positions this screen does not supply.
        WaybeoRequest waybeoRequest = new WaybeoRequest(
                result.getCELL_PH_NUM_s(),
                (data = AppDatabase.provider.getInstance().getEmployeeData()) != null ? data.getPostn_pr_emp_cell_ph_num_s() : null,
                (data1 = AppDatabase.provider.getInstance().getEmployeeData()) != null ? data1.getEmp_row_id() : null,
                (data2 = AppDatabase.provider.getInstance().getEmployeeData()) != null ? data2.getDealer_code() : null,
                result.getOPTY_ID_s(),
                (data3 = AppDatabase.provider.getInstance().getEmployeeData()) != null ? data3.getUser_login_s() : null,
                (data4 = AppDatabase.provider.getInstance().getEmployeeData()) != null ? data4.getDivision_id() : null,
                result.getOPTY_CREATED_dt(), "", "",
                result.getSTG_NAME_s(),
                (data5 = AppDatabase.provider.getInstance().getEmployeeData()) != null ? data5.getDsm_name() : null,
                "",
                result.getLOB_NAME_s());

        // The callback is an anonymous class, so it keeps hold of this adapter and of result until
        // the request finishes.
        WaybeoApi waybeoApi = new WaybeoApi();
        waybeoApi.sendRequest(waybeoRequest, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((WaybeoResponse) o);
            }

            @Override
            public void onFailure(Object o) {
                handleFailure((ApiError) o);
            }

            // The dialog is dismissed before dialing so it is not left over the dialer; the number
            // dialed is the one the response returns, not the lead's own phone.
            public void handleSuccess(WaybeoResponse responseData) {
                String fwdNumberAPI = responseData.getNumber();
                progressDialog.dismiss();
                IntentUtils.INSTANCE.dialForwardedNumber(getContext(), fwdNumberAPI);
            }

            // Code 803 shows the service's own message; any other code, or no code at all, is
            // logged to analytics with the lead's row id and shows a generic Waybeo error instead.
            // Both alerts are also given the lead's phone number.
            public void handleFailure(ApiError failureData) {
                Integer errorCode = failureData.getError_code();
                // The null test runs first, so the comparison with 803 never unboxes a null
                // Integer.
                if (errorCode == null || errorCode != 803) {
                    Data employeeData = AppDatabase.provider.getInstance().getEmployeeData();
                    AnalyticsTracker.INSTANCE.trackWaybeoApiFailure(getContext(), employeeData != null ? employeeData.getUser_login_s() : null, result.getROW_ID(), failureData.getError_code(), failureData.getMsg());
                    AppUtils.instance.showOkAlert(getContext(), getContext().getResources().getString(R.string.std_error_msg_waybeo), result.getCELL_PH_NUM_s());

                } else {
                    AppUtils.instance.showOkAlert(getContext(), failureData.getMsg(), result.getCELL_PH_NUM_s());
                }
                // Runs after either alert branch, so the dialog is closed whatever error came
                // back.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Does not notify the RecyclerView; the screen only changes on the next notify, such as the
     * one addItems sends.
     */
    public final void clearItems() {
        this.items.clear();
    }

    /**
     * Same count as getItemCount, for callers outside the RecyclerView.
     */
    public final int size() {
        return this.items.size();
    }

    /**
     * Inflates with attachToRoot false, because the RecyclerView attaches the row view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_activity_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills every view of the holder from the Detail at position and wires the call icon and card
     * taps; each view is null-checked because the holder's lookups can return null.
     */
    public void bindItem(ViewHolder viewHolder, int position) {
        Object item = this.items.get(position);
        final Detail result = (Detail) item;

        TextView nameView = viewHolder.getNameView();
        if (nameView != null) {
            nameView.setText(result.getFST_NAME_s() + " " + result.getLAST_NAME_s());
        }

        // An empty end date shows the NA text. The date must not be null, since length() is called
        // on it directly.
        if ((result.getTODO_PLAN_END_DT_dt().length() > 0) ? true : false) {
            // Replaces the ISO "T" separator so the value fits the "yyyy-MM-dd HH:mm:ss" pattern;
            // for example, a time part of T14:30:00 becomes 14:30:00, which is shown as 02:30 PM.
            String requiredValue = StringsKt.replace(result.getTODO_PLAN_END_DT_dt(), "T", " ", false);
            TextView timeView = viewHolder.getTimeView();
            if (timeView != null) {
                timeView.setText(DateFormatter.INSTANCE.
                        convertFormat("yyyy-MM-dd HH:mm:ss", "hh:mm a",
                                requiredValue));
            }


        } else {
            // The else branch sets the text on purpose, so a recycled holder does not keep the
            // time from an earlier row.
            TextView timeView = viewHolder.getTimeView();

            if (timeView != null) {
                timeView.setText(context.getResources().
                        getString(R.string.NA));
            }
        }

        TextView phoneView = viewHolder.getPhoneView();
        if (phoneView != null) {
            phoneView.setText(result.getCELL_PH_NUM_s());
        }


        // The icon shows which call path the click below takes: recorded forwarding through
        // Waybeo, or a plain dial.
        if (result.getWaybeo_flag()) {
            View cimg = viewHolder.getCallImageView();
            ImageView token = (ImageView) cimg;

            if (token != null)

                token.setImageDrawable(ResourceUtils.getDrawable(context.getResources(), R.drawable.ic_call_rec, null));

        } else {
            View crimg = viewHolder.getCallImageView();
            ImageView trimg = (ImageView) crimg;

            if (trimg != null)

                trimg.setImageDrawable(ResourceUtils.getDrawable(context.getResources(), R.drawable.ic_call, null));

        }
        // Installed on every bind, replacing the listener from the row this holder showed before,
        // so each tap acts on the current row's result.
        View bg = viewHolder.getCallImageView();
        if (bg != null) {
            // Each tap is logged to analytics first; String.valueOf turns a missing login into the
            // text "null" rather than passing null.
            bg.setOnClickListener((View clicked) -> {
                Context context = this.getContext();
                Data employeeData = AppDatabase.provider.getInstance().getEmployeeData();
                AnalyticsTracker.INSTANCE.trackCallFromEnquiryList(context, String.valueOf(employeeData != null ? employeeData.getUser_login_s() : null), result.getROW_ID());
                // Waybeo calls need the network, so without it an alert is shown and no request is
                // made; plain calls go straight to the dialer with the lead's number.
                if (result.getWaybeo_flag()) {
                    if (NetworkUtils.isNetworkAvailable(this.getContext())) {
                        this.requestWaybeo(result);
                    } else {
                        Context alertContext = this.getContext();
                        String message = alertContext.getString(R.string.action_check_network);
                        AppUtils.instance.showAlertMessage(alertContext, message);
                    }
                } else {
                    IntentUtils.INSTANCE.dial(this.getContext(), result.getCELL_PH_NUM_s());
                }
            });
        }
        // Chooses between the type icon and the alert text. The code must not be null, because a
        // switch on a null String throws a NullPointerException.
        String todoCode = result.getTODO_CD_so();
        switch (todoCode) {
            case "Follow-Up":
                ImageView token = viewHolder.getTypeImageView();
                if (token != null) {
                    token.setVisibility(View.VISIBLE);
                }
                TextView txtAlert = viewHolder.getAlertView();
                if (txtAlert != null) {
                    txtAlert.setVisibility(View.GONE);
                }
                ImageView img = viewHolder.getTypeImageView();
                if (img != null) {
                    img.setImageResource(R.drawable.ic_followup_icon);
                }
                break;
            case "Test Drive":
                ImageView token2 = viewHolder.getTypeImageView();
                if (token2 != null) {
                    token2.setVisibility(View.VISIBLE);
                }
                TextView txtAlert2 = viewHolder.getAlertView();
                if (txtAlert2 != null) {
                    txtAlert2.setVisibility(View.GONE);
                }
                ImageView img1 = viewHolder.getTypeImageView();
                if (img1 != null) {
                    img1.setImageResource(R.drawable.ic_test_drive);
                }
                break;
            // Reminder sets its icon only inside the null check, unlike the two cases above, but
            // it has the same effect.
            case "Reminder":
                ImageView token3 = viewHolder.getTypeImageView();
                if (token3 != null) {
                    token3.setVisibility(View.VISIBLE);
                    token3.setImageResource(R.drawable.reminder_activity_blue);
                }
                TextView txtAlert3 = viewHolder.getAlertView();
                if (txtAlert3 != null) {
                    txtAlert3.setVisibility(View.GONE);
                }


                break;
            // INVISIBLE rather than GONE keeps the icon's space, so the alert text does not move
            // the rest of the row.
            case "Alert":
                ImageView token4 = viewHolder.getTypeImageView();
                if (token4 != null) {
                    token4.setVisibility(View.INVISIBLE);
                }
                TextView txtAlert4 = viewHolder.getAlertView();
                if (txtAlert4 != null) {
                    txtAlert4.setVisibility(View.VISIBLE);
                }


                break;
            // Other codes change neither view, so the row keeps whatever visibility and icon the
            // recycled holder had last.
            default:
                break;

        }

        // Tints the card by sales stage; the same null rule as the code switch applies to the
        // stage name.
        String var_stage = result.getSTG_NAME_s();
        switch (var_stage) {

            case "02 Open Green Form":

                CardView girl = viewHolder.getCardView();
                if (girl != null) {
                    girl.setCardBackgroundColor(ContextColors.getColor(context, R.color.light_green));
                }
                break;

            case "02a Pink Form":

                CardView woman = viewHolder.getCardView();
                if (woman != null) {
                    woman.setCardBackgroundColor(ContextColors.getColor(context, R.color.lightpink));
                }
                break;
            // Booked, allotted and invoiced stages share the same yellow tint.
            case "03 Open Yellow / Booked":

                CardView humn = viewHolder.getCardView();
                if (humn != null) {
                    humn.setCardBackgroundColor(ContextColors.getColor(context, R.color.themeyellow));
                }
                break;
            case "04 Vehicle Allotted":

                CardView kid = viewHolder.getCardView();
                if (kid != null) {
                    kid.setCardBackgroundColor(ContextColors.getColor(context, R.color.themeyellow));
                }
                break;

            case "05 Invoice Printed":

                CardView inpr = viewHolder.getCardView();
                if (inpr != null) {
                    inpr.setCardBackgroundColor(ContextColors.getColor(context, R.color.themeyellow));
                }
                break;

            case "06 Sale Closed":

                CardView salec = viewHolder.getCardView();
                if (salec != null) {
                    salec.setCardBackgroundColor(ContextColors.getColor(context, R.color.blueshades));
                }
                break;
            case "07 Closed Lost":

                CardView closelost = viewHolder.getCardView();
                if (closelost != null) {
                    closelost.setCardBackgroundColor(ContextColors.getColor(context, R.color.colorGray));
                }
                break;
        }

        // The tap handler captures the position given to bindItem, so the listener gets the
        // position the row had when it was last bound.
        View bt = viewHolder.getCardView();
        if (bt != null) {
            bt.setOnClickListener((View clicked) -> {
                // The opportunity detail may be null; it is logged here and passed on as it is.
                com.peldera.pvleadmanagement.data.api.searchmodel.Detail progress = result.getOPTY_DETAIL_s();
                AppLogger.INSTANCE.log("AddressData: " + (progress != null ? progress.getADDR_ID_s() : null));
                AppLogger.INSTANCE.log("AddressData: " + (progress != null ? progress.getPR_CONTACT_PR_ADDR_ROW_ID_s() : null));
                AppLogger.INSTANCE.log("CON_CATEGORY_s: " + (progress != null ? progress.getCON_CATEGORY_s() : null));
                AppLogger.INSTANCE.log("CUST_CATAGORY_s: " + (progress != null ? progress.getCUST_CATAGORY_s() : null));
                // Copies the lead's phone, names, opportunity id, contact id, row id, activity
                // code, end date, category, source, created date, actions, Waybeo flag,
                // classification, LOB and opportunity detail into a Doc; the other slots are empty
                // strings.
                Doc blockTD = new Doc(
                        "", "", "", "", "", "", "",
                        result.getCELL_PH_NUM_s(),
                        "", "", "", "",
                        result.getFST_NAME_s(),
                        result.getLAST_NAME_s(),
                        "", "",
                        result.getOPTY_ID_s(),
                        "", "", "", "", "", "",
                        "", "", "", "", "",
                        result.getPR_CON_ID_s(),
                        result.getROW_ID(),
                        "",
                        result.getTODO_CD_so(),
                        result.getTODO_PLAN_END_DT_dt(),
                        "", "", "",
                        "",
                        result.getLEAD_CATEGORY_s(),
                        result.getOPTY_CREATED_THROUGH_s(),
                        result.getOPTY_CREATED_dt(),
                        result.getActions(),
                        result.getWaybeo_flag(),
                        result.getLEAD_CLASSIFICATION_s(),
                        "",
                        result.getLOB_NAME_s(),
                        progress,
                        "",
                        "", true);

                String convertDateTime = blockTD.getTODO_PLAN_END_DT_dt();
                if (convertDateTime != null) {

                    String optyid = blockTD.getOPTY_ID_s();
                    Objects.requireNonNull(optyid);
                    String rowid = blockTD.getROW_ID();
                    Objects.requireNonNull(rowid);
                    String slotId = blockTD.getSlot_datetime();
                    String accountName = result.getPPL_NAME_s();
                    com.peldera.pvleadmanagement.data.api.searchmodel.Detail blockOptyDetail = blockTD.getOPTY_DETAIL_s();

                    Detail blockLead = new Detail("", "", "", "", "", "", "", "",
                            "", "",
                            "", "", "",
                            "", "", "", "",
                            "", "", "", "",
                            "", "", "", "",
                            "", "", "", "",
                            "", "", optyid, "", "",
                            "", "", "", "", "", "",
                            "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", rowid, "",
                            "", "", "", convertDateTime, "",
                            0L, "", "", "",
                            "", "", "", "", null, false,
                            "", "", "", slotId, accountName, blockOptyDetail);
                }

                // Without an opportunity detail there is no check to run, and the null result is
                // treated below like an empty list.
                String getFilled = blockTD.getOPTY_DETAIL_s() != null ? buildMissingFieldsText(blockTD.getOPTY_DETAIL_s()) : null;

                // Nothing missing: the screen is opened with both the Doc and the original row.
                // Both go into the Intent, so each must be Parcelable or Serializable.
                if ((getFilled != null ? getFilled.length() : 0) == 0) {
                    context.startActivity(new Intent(context, CreateActivityActivity.class)
                            .putExtra("data", blockTD)
                            .putExtra("updateTDActivity", result));
                    return;
                }
                // Something is missing: the listener gets the Doc, the bound position and the
                // comma-separated field names instead of the screen opening.
                listener.onItemAction(blockTD,position, getFilled);
            });
        }
    }

    /**
     * Lists the enquiry fields that still have to be filled for the enquiry's stage,
     * comma separated; empty when nothing is missing.
     */
    public final String buildMissingFieldsText(com.peldera.pvleadmanagement.data.api.searchmodel.Detail detail) {
        // Field names are appended in a fixed order, and each name after the first gets a ", "
        // prefix. Stage names are compared without regard to case. Booked, allotted and invoiced
        // stages go to the short check at the end, sale-closed and closed-lost stages return an
        // empty string, and every other stage (null included) goes through the full check.
        StringBuilder buildMFT = new StringBuilder();
        String stage = detail.getSTAGE_NAME_s();
        // For example, "03 OPEN YELLOW / BOOKED" matches here too, because both sides are
        // lowercased before the comparison.
        boolean isBooked = Objects.equals(stage != null ? stage.toLowerCase() : null, "03 Open Yellow / Booked".toLowerCase());

        if (!isBooked) {
            String stageName = detail.getSTAGE_NAME_s();
            boolean isGatePass = Objects.equals(stageName != null ? stageName.toLowerCase() : null, "04 Vehicle Allotted".toLowerCase());

            if (!isGatePass) {
                String stageName1 = detail.getSTAGE_NAME_s();
                boolean isClosed = Objects.equals(stageName1 != null ? stageName1.toLowerCase() : null, "05 Invoice Printed".toLowerCase());

                if (!isClosed) {
                    String stageName2 = detail.getSTAGE_NAME_s();
                    boolean isLost = Objects.equals(stageName2 != null ? stageName2.toLowerCase() : null, "06 Sale Closed".toLowerCase());

                    if (!isLost) {
                        String stageName3 = detail.getSTAGE_NAME_s();
                        boolean isPending = Objects.equals(stageName3 != null ? stageName3.toLowerCase() : null, "07 Closed Lost".toLowerCase());

                        // Closed-lost enquiries return at once with an empty text, so their card
                        // tap opens the activity screen.
                        if (isPending) {
                            return "";
                        }
                        String stageName4 = detail.getSTAGE_NAME_s();
                        boolean isPinkForm = Objects.equals(stageName4 != null ? stageName4.toLowerCase() : null, "02a Pink Form".toLowerCase());

                        // Only pink-form enquiries are checked for category, application and
                        // finance, and these names come first in the text.
                        if (isPinkForm) {
                            boolean showcat = detail.getCUST_CATAGORY_s() == null || detail.getCUST_CATAGORY_s().length() == 0;
                            if (showcat) {
                                // The buffer is still empty at this point, so this branch gives
                                // the name with no comma.
                                buildMFT.append(!Objects.equals("", "") ? ", Customer Category" : "Customer Category");
                            }

                            boolean showApp = detail.getX_VEH_APP_s() == null || detail.getX_VEH_APP_s().length() == 0;
                            if (showApp) {
                                buildMFT.append(!Objects.equals(buildMFT.toString(), "") ? ", Application" : "Application");
                            }


                            // The financier is only required when finance is exactly "Yes"; any
                            // other non-empty answer needs nothing more.
                            boolean showFR = detail.getFINANCE_REQUIRED_s() == null || detail.getFINANCE_REQUIRED_s().length() == 0;
                            if (showFR) {
                                buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "Finance Required" : ", Finance Required");
                            } else if (Objects.equals(detail.getFINANCE_REQUIRED_s(), "Yes")) {
                                boolean showFinancier = detail.getFINANCIER_NAME_s() == null || detail.getFINANCIER_NAME_s().length() == 0;
                                if (showFinancier) {
                                    buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "Financier" : ", Financier");
                                }
                            }

                        }

                        // From here on the checks apply to every stage that reaches the full
                        // check, pink form or not.
                        boolean showRPD = detail.getPURCHASED_BY_dt() == null || detail.getPURCHASED_BY_dt().length() == 0;
                        if (showRPD) {
                            buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "Purchase Date" : ", Purchase Date");
                        }

                        // "Additional" needs either a brand or a competitor; the name is added
                        // only when both are empty.
                        boolean showCusType = detail.getCUST_TYPE_CD_s() == null || detail.getCUST_TYPE_CD_s().length() == 0;
                        if (showCusType) {
                            buildMFT.append(!Objects.equals(buildMFT.toString(), "") ? ", Customer Type" : "Customer Type");
                        } else if (Objects.equals(detail.getCUST_TYPE_CD_s(), "Additional")) {
                            boolean showBrand = detail.getADDITIONAL_BRAND_s() == null || detail.getADDITIONAL_BRAND_s().length() == 0;
                            if (showBrand) {
                                boolean showComp = detail.getADDITIONAL_COMPETITION_s() == null || detail.getADDITIONAL_COMPETITION_s().length() == 0;
                                if (showComp) {
                                    buildMFT.append(!Objects.equals(buildMFT.toString(), "") ? ", Additional Brand or Competition" : "Additional Brand or Competition");
                                }
                            }
                        } else if (Objects.equals(detail.getCUST_TYPE_CD_s(), "Exchange")) {
                            // For "Exchange", only the first vehicle in the list is checked. An
                            // empty or null list counts as missing make and model, and so adds one
                            // combined name.
                            List<ExchangeVehicleDetail> vehicleDetails = detail.getEVH_VEH_DETAILS();
                            ExchangeVehicleDetail firstVehicle = vehicleDetails != null && !vehicleDetails.isEmpty() ? vehicleDetails.get(0) : null;
                            boolean sourceNull = firstVehicle == null ||
                                    firstVehicle.getVehicle_make() == null ||
                                    firstVehicle.getVehicle_make().length() == 0;

                            boolean typeNull = firstVehicle == null ||
                                    firstVehicle.getVehicle_model() == null ||
                                    firstVehicle.getVehicle_model().length() == 0;

                            if (sourceNull || typeNull) {
                                buildMFT.append(!Objects.equals(buildMFT.toString(), "") ? ", Exchange Vehicle Make and Model" : "Exchange Vehicle Make and Model");
                            }
                        }

                        // The referral type is required for the DMA/DSA/Financier source, and the
                        // referral account is only checked once that type is filled in.
                        boolean showsource = detail.getCHANNEL_TYPE_CD_s() == null || detail.getCHANNEL_TYPE_CD_s().length() == 0;
                        if (showsource) {
                            buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "Source of Contact" : ", Source of Contact");
                        } else if (Objects.equals(detail.getCHANNEL_TYPE_CD_s(), "DMA/DSA/Financier")) {
                            boolean showRT = detail.getReferral_type() == null || detail.getReferral_type().length() == 0;
                            if (showRT) {
                                buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "Referral Type" : ", Referral Type");
                            } else {
                                if (Objects.equals(detail.getCHANNEL_TYPE_CD_s(), "DMA/DSA/Financier")) {
                                    boolean showRA = detail.getReferral_account_name() == null || detail.getReferral_account_name().length() == 0;
                                    if (showRA) {
                                        buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "Referral Account" : ", Referral Account");
                                    }
                                }
                            }
                        }
                        // Parking availability is only asked for when the LOB is exactly "EVBU".
                        boolean showLOB = detail.getLOB_NAME_s() == null || detail.getLOB_NAME_s().length() == 0;
                        if (showLOB) {
                            buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "LOB" : ", LOB");
                        } else if (Objects.equals(detail.getLOB_NAME_s(), "EVBU")) {
                            boolean ev = detail.getPARKING_FLAG_s() == null || detail.getPARKING_FLAG_s().length() == 0;

                            if (ev) {
                                buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "TM Parking Availability" : ", TM Parking Availability");
                            }
                        }

                        boolean showPL = detail.getPL_NAME_s() == null || detail.getPL_NAME_s().length() == 0;
                        if (showPL) {
                            buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "PL" : ", PL");
                        }

                        boolean showPPL = detail.getPPL_NAME_s() == null || detail.getPPL_NAME_s().length() == 0;
                        if (showPPL) {
                            buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "PPL" : ", PPL");
                        }

                        boolean showVC = detail.getVC_NUM_s() == null || detail.getVC_NUM_s().length() == 0;
                        // The variant is only required when the variant_visible flag equals
                        // "true", matched with case.
                        if (showVC && StringsKt.equals(detail.getVariant_visible(), "true", false)) {
                            buildMFT.append(!Objects.equals(buildMFT.toString(), "") ? ", Variant" : "Variant");
                        }


                        // The contact checks below each test null or empty in the same way, and
                        // only add to the list.
                        boolean showCFN = detail.getPR_CONTACT_FST_NAME_s() == null || detail.getPR_CONTACT_FST_NAME_s().length() == 0;
                        if (showCFN) {


                            buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "Contact First Name" : ", Contact First Name");

                        }

                        boolean showCLN = detail.getPR_CONTACT_LAST_NAME_s() == null || detail.getPR_CONTACT_LAST_NAME_s().length() == 0;
                        if (showCLN) {
                            buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "Contact Last Name" : ", Contact Last Name");
                        }

                        boolean showCMN = detail.getPR_CONTACT_CELL_PH_NUM_s() == null || detail.getPR_CONTACT_CELL_PH_NUM_s().length() == 0;
                        if (showCMN) {
                            buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "Contact Mobile Number" : ", Contact Mobile Number");
                        }

                        boolean showsPA = detail.getPR_CONTACT_ZIPCODE_s() == null || detail.getPR_CONTACT_ZIPCODE_s().length() == 0;
                        if (showsPA) {
                            buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "Contact Pincode" : ", Contact Pincode");
                        }

                        boolean showsLA = detail.getPR_CONTACT_ADDR_s() == null ||
                                detail.getPR_CONTACT_ADDR_s().length() == 0;
                        if (showsLA) {
                            buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "Contact Address Line 1" : "" + ", Contact Address Line 1");
                        }

                        boolean showsS = detail.getPR_CONTACT_STATE_NAME_s() == null || detail.getPR_CONTACT_STATE_NAME_s().length() == 0;
                        if (showsS) {
                            buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "Contact State" : ", Contact State");
                        }

                        boolean showsC = detail.getPR_CONTACT_CITY_s() == null || detail.getPR_CONTACT_CITY_s().length() == 0;
                        if (showsC) {
                            buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "Contact City" : ", Contact City");
                        }

                        boolean showsD = detail.getPR_CONTACT_DISTRICT_s() == null || detail.getPR_CONTACT_DISTRICT_s().length() == 0;
                        if (showsD) {
                            buildMFT.append(Objects.equals(buildMFT.toString(), "") ? "Contact District" : ", Contact District");
                        }

                        // For example, an open enquiry missing only PL and contact city returns
                        // "PL, Contact City".
                        return buildMFT.toString();
                    }
                    // Reached for the sale-closed stage, which needs no fields.
                    return "";
                }
            }
        }

        // Booked, allotted and invoiced enquiries only need the basic customer fields.
        boolean showcat = detail.getCUST_CATAGORY_s() == null || detail.getCUST_CATAGORY_s().length() == 0;
        // The buffer is empty here, so the name goes in with no comma.
        if (showcat) {
            buildMFT.append(!Objects.equals("", "") ? ", Customer Category" : "Customer Category");
        }

        boolean showApp = detail.getX_VEH_APP_s() == null || detail.getX_VEH_APP_s().length() == 0;
        if (showApp) {
            buildMFT.append(!Objects.equals(buildMFT.toString(), "") ? ", Application" : "Application");
        }

        // Same customer-type rules as the full check: a brand or competitor for "Additional", and
        // the first vehicle's make and model for "Exchange".
        boolean showCusType = detail.getCUST_TYPE_CD_s() == null || detail.getCUST_TYPE_CD_s().length() == 0;
        if (showCusType) {
            buildMFT.append(!Objects.equals(buildMFT.toString(), "") ? ", Customer Type" : "Customer Type");
        } else if (Objects.equals(detail.getCUST_TYPE_CD_s(), "Additional")) {
            boolean showBrand = detail.getADDITIONAL_BRAND_s() == null || detail.getADDITIONAL_BRAND_s().length() == 0;
            if (showBrand) {
                boolean showComp = detail.getADDITIONAL_COMPETITION_s() == null || detail.getADDITIONAL_COMPETITION_s().length() == 0;
                if (showComp) {
                    buildMFT.append(!Objects.equals(buildMFT.toString(), "") ? ", Additional Brand or Competition" : "Additional Brand or Competition");
                }
            }
        } else if (Objects.equals(detail.getCUST_TYPE_CD_s(), "Exchange")) {
            List<ExchangeVehicleDetail> vehicleDetails = detail.getEVH_VEH_DETAILS();
            ExchangeVehicleDetail firstVehicle = vehicleDetails != null && !vehicleDetails.isEmpty() ? vehicleDetails.get(0) : null;
            boolean sourceNull = firstVehicle == null ||
                    firstVehicle.getVehicle_make() == null ||
                    firstVehicle.getVehicle_make().length() == 0;

            boolean typeNull = firstVehicle == null ||
                    firstVehicle.getVehicle_model() == null ||
                    firstVehicle.getVehicle_model().length() == 0;

            if (sourceNull || typeNull) {
                buildMFT.append(!Objects.equals(buildMFT.toString(), "") ? ", Exchange Vehicle Make and Model" : "Exchange Vehicle Make and Model");
            }
        }
        // For example, a booked enquiry with its category filled, no application and an "Exchange"
        // type with no vehicles returns "Application, Exchange Vehicle Make and Model".
        return buildMFT.toString();
    }

    /**
     * Tracks the live size of items, so any change to the list must be followed by a notify call
     * to keep the view in step.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this inner ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * Holds the row views, looked up once per inflated row so bindItem does not search the layout
     * on every bind.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;


        public TextView timeView;

        public TextView phoneView;

        public CardView cardView;

        public ImageView typeImageView;

        public ImageView callImageView;


        public TextView alertView;


        /**
         * findViewById returns null for an id the layout lacks, which is why bindItem checks each
         * view before using it.
         */
        public ViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.txtName);
            this.timeView = (TextView) view.findViewById(R.id.txtTime);
            this.phoneView = (TextView) view.findViewById(R.id.txtphno);
            this.cardView = (CardView) view.findViewById(R.id.cardView);
            this.typeImageView = (ImageView) view.findViewById(R.id.imgType);
            this.callImageView = (ImageView) view.findViewById(R.id.imgCall);
            this.alertView = (TextView) view.findViewById(R.id.txtAlert);

        }

        public final ImageView getTypeImageView() {
            return this.typeImageView;
        }

        public final ImageView getCallImageView() {
            return this.callImageView;
        }


        public final TextView getAlertView() {
            return this.alertView;
        }

        public final CardView getCardView() {
            return this.cardView;
        }


        public final TextView getNameView() {
            return nameView;
        }

        public final TextView getPhoneView() {
            return phoneView;
        }

        public final TextView getTimeView() {
            return timeView;
        }


    }

    /**
     * Only called when missedFields is non-empty; position is the one the row was bound at.
     */
    public interface ItemActionListener {
        void onItemAction(Doc blockTD,int position, String missedFields);
    }

    /**
     * Only stores the value; nothing here redraws the list.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Gives the callbacks and click lambdas the adapter's own context, not the parent view's.
     */
    public final Context getContext() {
        return this.context;
    }
}
