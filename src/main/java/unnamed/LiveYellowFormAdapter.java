/*
 * Feeds a RecyclerView with lead records (Detail) and turns taps on each row into navigation,
 * intents, network calls or callbacks on an ItemActionListener supplied by the host. Rows are
 * appended through addItem or addItems, and bindItem fills a LiveYellowViewHolder from the record
 * at its position, setting both states of each conditional view because holders are recycled
 * between positions. Tapping a row's more icon opens a popup menu, which stores that row in
 * details, and, when a network is available, also requests the customer's consent status through
 * LeadPresenter2, handing it this adapter. showConsentDialog and its OK button act on details, so
 * they depend on showPopupMenu having run first for the same row. Call-button taps on leads with
 * the Waybeo flag go through requestWaybeo, which holds a non-cancelable progress dialog until the
 * WaybeoApi call answers, and the Activity Log menu entry is gated by getMissingFields.
 */
package unnamed;


import androidx.fragment.app.FragmentActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData;
import com.peldera.pvleadmanagement.data.api.loginmodel.Data;
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail;
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoRequest;
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoResponse;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Rows live in items, which the methods of this class only append to; getItemCount and getSize
 * both report its size, so the RecyclerView sees exactly what addItem has inserted.
 */
public final class LiveYellowFormAdapter extends RecyclerView.Adapter<LiveYellowFormAdapter.LiveYellowViewHolder> {

    /**
     * Callbacks the host implements; bindItem and showPopupMenu route most row actions here
     * instead of handling them inside the adapter.
     */
    public interface ItemActionListener {
        /**
         * Callers in this class pass PR_CON_ID_s as contactId only after checking it is not null,
         * and the lead's ROW_ID as optyId.
         */
        void onViewFeedback(@NonNull Detail result, @NonNull String contactId, @NonNull String optyId);
        void onCustomerConsent(@NonNull Detail result, @NonNull String contactId, @NonNull String optyId);
        void onOrderDetails(@NonNull Detail result);
        void onCheckEdd(@NonNull Detail result);
        /**
         * Raised by the actionable icon with the lead's ROW_ID and stage name, only when a network
         * is available.
         */
        void onStageSelected(@NonNull String optyId, @NonNull String stageName);
        /**
         * Receives the adapter position of the row whose menu was used, only after
         * getMissingFields has returned an empty string for that lead.
         */
        void onActivityLog(@NonNull Detail result, int position);
    }

    /**
     * Cast to FragmentActivity wherever a fragment is pushed, so an adapter built with any other
     * kind of Context throws ClassCastException on those taps.
     */
    public final Context context;
    public final ItemActionListener listener;
    /**
     * Denominator of the "n/total" counter drawn on each row; stays 0 until setTotalCount is
     * called.
     */
    public int totalCount;
    public ArrayList<Detail> items;
    /**
     * The lead whose popup menu was opened most recently, written by showPopupMenu and read by
     * onConsentConfirmClick.
     */
    public Detail details;
    /**
     * Shared by every requestWaybeo call; shown when the request starts and dismissed by both the
     * success and failure callbacks.
     */
    public ProgressDialog progressDialog;
    /**
     * Receives consent requests from the more-icon handler along with this adapter.
     */
    public LeadPresenter2 consentPresenter;


    public LiveYellowFormAdapter(@NonNull Context context, @NonNull ItemActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();

        // Built once per adapter; setCancelable(false) keeps the user from dismissing it while a
        // Waybeo request is in flight, so only the callbacks close it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.please_wait));

        consentPresenter = new LeadPresenter2();
    }

    public final Context getContext() {
        return context;
    }

    public final Detail getDetails() {
        return details;
    }

    public final void setDetails(Detail details) {
        this.details = details;
    }

    /**
     * Same value as getItemCount, exposed for callers outside the RecyclerView.
     */
    public final int getSize() {
        return items.size();
    }

    /**
     * Notifies only the new last index, so existing rows are not rebound; with 3 items the new one
     * lands at index 3 and notifyItemInserted(3) is sent.
     */
    public final void addItem(@NonNull Detail result) {
        items.add(result);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Sends one insertion notification per element instead of a single range notification; an
     * empty list changes nothing.
     */
    public final void addItems(@NonNull List<Detail> resultList) {
        for (Detail result : resultList) {
            addItem(result);
        }
    }

    /**
     * Builds a WaybeoRequest from the lead plus the stored employee record and, on success, places
     * a call to the number the service returns rather than the lead's own number.
     */
    public final void requestWaybeo(@NonNull final Detail result) {
        progressDialog.show();

        Data employeeData;
        // Arguments are positional and must follow the WaybeoRequest constructor order; the
        // employee record is re-read and null-checked for each field, so with no stored employee
        // every employee-derived slot is null, and the empty string fills the slot between the
        // created date and the channel type.
        final WaybeoRequest request = new WaybeoRequest(

                result.getPR_CONTACT_CELL_PH_NUM_s(),
                (employeeData = AppDatabase.provider.getInstance().getEmployeeData()) != null
                        ? employeeData.getPostn_pr_emp_cell_ph_num_s() : null,
                (employeeData = AppDatabase.provider.getInstance().getEmployeeData()) != null
                        ? employeeData.getEmp_row_id() : null,
                (employeeData = AppDatabase.provider.getInstance().getEmployeeData()) != null
                        ? employeeData.getDealer_code() : null,

                result.getROW_ID(),
                (employeeData = AppDatabase.provider.getInstance().getEmployeeData()) != null
                        ? employeeData.getUser_login_s() : null,
                (employeeData = AppDatabase.provider.getInstance().getEmployeeData()) != null
                        ? employeeData.getDivision_id() : null,

                result.getCREATED_dt(),
                "",

                result.getCHANNEL_TYPE_CD_s(),
                result.getSTAGE_NAME_s(),

                (employeeData = AppDatabase.provider.getInstance().getEmployeeData()) != null
                        ? employeeData.getDsm_name() : null,
                result.getPPL_NAME_s(),
                result.getLOB_NAME_s()
        );

        new WaybeoApi().sendRequest(request, new ApiCallback<WaybeoResponse, ApiError>() {
            @Override
            public void onSuccess(WaybeoResponse responseData) {
                // The number to dial comes from the response, not from PR_CONTACT_CELL_PH_NUM_s.
                final String number = responseData.getNumber();

                progressDialog.dismiss();
                IntentUtils.instance.callNumber(getContext(), number);
            }

            @Override
            public void onFailure(ApiError failureData) {

                // The boxed error code is null-checked before the comparison so a response without
                // a code falls to the else branch instead of throwing on unboxing; code 803 shows
                // the server's own message together with the lead's mobile number.
                if (failureData.getError_code() != null && failureData.getError_code() == 803) {
                    AppUtils.instance.showOkAlert(getContext(), failureData.getMsg(),
                            result.getPR_CONTACT_CELL_PH_NUM_s());
                } else {
                    // Any other code is first reported to analytics with the user login (null when
                    // no employee record is stored), the lead's ROW_ID, the code and the message,
                    // and then the standard Waybeo error text is shown.
                    Data loginData = AppDatabase.provider.getInstance().getEmployeeData();
                    AnalyticsTracker.INSTANCE.trackWaybeoApiFailure(getContext(),
                            loginData != null ? loginData.getUser_login_s() : null,
                            result.getROW_ID(),
                            failureData.getError_code(),
                            failureData.getMsg()
                    );

                    AppUtils.instance.showOkAlert(getContext(),
                            getContext().getResources().getString(R.string.std_error_msg_waybeo),
                            result.getPR_CONTACT_CELL_PH_NUM_s());
                }
                // Runs after either alert, so the progress dialog closes on every failure path as
                // well as on success.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Closes the progress dialog the more-icon handler opened through AppUtils, not this adapter's
     * progressDialog, and then shows the consent prompt only when the customer hash counts as
     * blank.
     */
    public final void showConsentDialog(@NonNull CustConsentResponse response) {
        AppUtils.instance.dismissProgressDialog();

        //Case where HASH is BLANK
        final boolean isHashEmpty = StringsKt.contains(response.getCustomer_hash(), "-", false) || response.getCustomer_hash() == null || response.getCustomer_hash().isEmpty();

        // A hash counts as blank when it is null, empty or contains a hyphen anywhere; for example
        // "-" or "ab-cd" show the dialog, while "abc123" returns here with nothing shown.
        if (!isHashEmpty) {
            return;
        }

        // Inflated without a parent because the AlertDialog supplies the container once setView is
        // called.
        final View dialogView = LayoutInflater.from(context).inflate(
                R.layout.dialog_check_in_registration_status_cust_consent,
                null
        );
        final AlertDialog dialog;
        dialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .create();

        Button okButton, skipButton;

        okButton = dialogView.findViewById(R.id.btnOk);
        skipButton = dialogView.findViewById(R.id.btnSkip);


        // OK hands off to onConsentConfirmClick, which acts on details rather than on the response
        // passed in here.
        okButton.setOnClickListener(view -> onConsentConfirmClick(dialog, view));

        skipButton.setOnClickListener(view -> dismissDialog(dialog, view));


        dialog.show();
    }

    /**
     * Copies the lead's enquiry fields one by one into a fresh LOBAndPPLData and opens
     * QualifyFragment2 with it; a field not copied here reaches that screen unset.
     */
    public final void openUpdateEnquiry(Detail result, String stage_nm) {
        LOBAndPPLData inquiryModel = new LOBAndPPLData();

        inquiryModel.setEVH_VEH_DETAILS(result.getEVH_VEH_DETAILS());
        inquiryModel.setOptyID(result.getROW_ID());
        inquiryModel.setContactId(result.getPR_CON_ID_s());
        inquiryModel.setLobName(result.getLOB_NAME_s());
        inquiryModel.setSourceOfContact(result.getCHANNEL_TYPE_CD_s());
        inquiryModel.setFinancier_name(result.getFINANCIER_NAME_s());
        inquiryModel.setCust_type(result.getCUST_TYPE_CD_s());
        inquiryModel.setFinancier_req(result.getFINANCE_REQUIRED_s());
        inquiryModel.setX_veh_app(result.getX_VEH_APP_s());
        inquiryModel.setCust_cat(result.getCUST_CATAGORY_s());
        inquiryModel.setFinancier_id(result.getFINANCIER_ID_s());
        inquiryModel.setAdditional_brand_competition(result.getADDITIONAL_COMPETITION_s());
        inquiryModel.setAdditional_brand_tml(result.getADDITIONAL_BRAND_s());
        inquiryModel.setSource_of_contact_editable_flag(result.getSource_of_contact_editable_flag());
        inquiryModel.setEX_VEH_CATEGORY_s(result.getEX_VEH_CATEGORY_s());
        inquiryModel.setEV_EX_CHASSIS_STATUS_s(result.getEV_EX_CHASSIS_STATUS_s());

        // The true passed to newInstance and to addFragment are forwarded unchanged; the cast
        // requires context to be a FragmentActivity.
        AppUtils.instance.addFragment(((FragmentActivity) context).getSupportFragmentManager(), QualifyFragment2.Companion.newInstance(inquiryModel, true), true);
    }

    /**
     * Every holder view is null-checked because findViewById returns null for an id absent from
     * the inflated layout; each conditional view is set in both branches so a recycled holder
     * never keeps the previous lead's state.
     */
    public void bindItem(LiveYellowViewHolder viewHolder, int position) {
        final Detail result = items.get(position);

        if (viewHolder.getCustNameText() != null) {
            // String concatenation turns a null first or last name into the text "null".
            viewHolder.getCustNameText().setText(result.getPR_CONTACT_FST_NAME_s() + " " + result.getPR_CONTACT_LAST_NAME_s());
        }
        if (viewHolder.getOptyIdText() != null) {
            viewHolder.getOptyIdText().setText(result.getSTAGE_NAME_s());
        }
        if (viewHolder.getPhoneText() != null) {
            viewHolder.getPhoneText().setText(result.getPR_CONTACT_CELL_PH_NUM_s());
        }

        // Counter is the one-based position over totalCount; position 0 with totalCount 25 reads
        // "1/25", and before setTotalCount it reads "1/0".
        if (viewHolder.getBookingNumberText() != null) {
            viewHolder.getBookingNumberText().setText(String.valueOf(
                    position + 1) + "/" + totalCount);
        }

        if (viewHolder.getOrderNoText() != null) {
            viewHolder.getOrderNoText().setText(result.getPL_NAME_s());
        }


        if (viewHolder.getFinancierText() != null) {
            viewHolder.getFinancierText().setText(result.getFINANCIER_NAME_s());
        }

        if (viewHolder.getEddText() != null) {
            viewHolder.getEddText().setText(result.getROW_ID());
        }

        // Status must equal "Transaction In Progress" exactly; then the ROW_ID text is hidden and
        // the layout with an animated loading image is shown, and requireNonNull throws if the
        // layout has no imgEdd view.
        if (Objects.equals(result.getStatus(), "Transaction In Progress")) {
            if (viewHolder.getEddText() != null) {
                viewHolder.getEddText().setVisibility(View.GONE);
            }
            if (viewHolder.getEddLayout() != null) {
                viewHolder.getEddLayout().setVisibility(View.VISIBLE);
            }

            Glide.with(context).load(R.raw.loading_dots).into(Objects.requireNonNull(viewHolder.getEddImage()));
        } else {
            // The else branch restores the text and hides the loading layout, undoing the other
            // branch on a recycled holder.
            if (viewHolder.getEddText() != null) {
                viewHolder.getEddText().setText(result.getROW_ID());
            }
            if (viewHolder.getEddText() != null) {
                viewHolder.getEddText().setVisibility(View.VISIBLE);
            }
            if (viewHolder.getEddLayout() != null) {
                viewHolder.getEddLayout().setVisibility(View.GONE);
            }
        }

        // Converts LAST_UPD_dt from the year-first UTC pattern to day/month/year through
        // DateFormatter.
        if (viewHolder.getLastUpdatedText() != null) {
            viewHolder.getLastUpdatedText().setText(
                    DateFormatter.instance.format("yyyy-MM-dd'T'HH:mm:ss'Z'",
                            "dd/MM/yyyy",
                            result.getLAST_UPD_dt())
            );
        }

        // A non-empty C2 date is reformatted into variantText; otherwise the text is cleared so a
        // recycled row does not keep an old date.
        if (!(result.getC2_dt() == null || result.getC2_dt().length() == 0)) {
            if (viewHolder.getVariantText() != null) {
                viewHolder.getVariantText().setText(
                        DateFormatter.instance.format("yyyy-MM-dd'T'HH:mm:ss'Z'",
                                "dd/MM/yyyy",
                                result.getC2_dt())
                );
            }
        } else if (viewHolder.getVariantText() != null) {
            viewHolder.getVariantText().setText("");
        }

        // The same Waybeo flag decides below whether the phone icon calls through requestWaybeo or
        // dials directly, so the icon shown matches the click behaviour.
        if (result.getWaybeo_flag()) {
            if (viewHolder.getPhoneLinkImage() != null) {
                viewHolder.getPhoneLinkImage().setImageDrawable(ResourceUtils.getDrawable(
                        context.getResources(), R.drawable.ic_call_rec,
                        null));
            }
        } else {
            if (viewHolder.getPhoneLinkImage() != null) {
                viewHolder.getPhoneLinkImage().setImageDrawable(ResourceUtils.getDrawable(
                        context.getResources(), R.drawable.ic_call,
                        null));
            }
        }

        // A non-null category is compared with the display names of HOT, WARM and COLD; each match
        // sets its icon, label and colour, and any other value, the empty string included, falls
        // to the gray "-" with no icon.
        LeadCategory hot, warm, cold;
        if (result.getLEAD_CATEGORY_s() != null) {
            // Logs the raw category under the tag "check" at error level on every bind of a
            // categorized row.
            Log.e("check", String.valueOf(result.getLEAD_CATEGORY_s()));
            String categoryName = result.getLEAD_CATEGORY_s();
            hot = LeadCategory.HOT;
            warm = LeadCategory.WARM;
            cold = LeadCategory.COLD;
            if (Objects.equals(categoryName, hot.displayName())) {
                if (viewHolder.getLeadClassificationImage() != null) {
                    viewHolder.getLeadClassificationImage().setImageDrawable(ResourceUtils.getDrawable(
                            context.getResources(), R.drawable.ic_hot_icon,
                            null));
                }
                if (viewHolder.getLeadScoreText() != null) {
                    viewHolder.getLeadScoreText().setText(hot.displayName());
                }
                if (viewHolder.getLeadScoreText() != null) {
                    viewHolder.getLeadScoreText().setTextColor(ContextColors.getColor(context, R.color.red));
                }
            } else if (Objects.equals(categoryName, warm.displayName())) {
                if (viewHolder.getLeadClassificationImage() != null) {
                    viewHolder.getLeadClassificationImage().setImageDrawable(ResourceUtils.getDrawable(
                            context.getResources(), R.drawable.warm_icon,
                            null));
                }
                if (viewHolder.getLeadScoreText() != null) {
                    viewHolder.getLeadScoreText().setText(warm.displayName());
                }
                if (viewHolder.getLeadScoreText() != null) {
                    viewHolder.getLeadScoreText().setTextColor(ContextColors.getColor(context, R.color.themeyellow));
                }
            } else if (Objects.equals(categoryName, cold.displayName())) {
                if (viewHolder.getLeadClassificationImage() != null) {
                    viewHolder.getLeadClassificationImage().setImageDrawable(ResourceUtils.getDrawable(
                            context.getResources(), R.drawable.cold_icon,
                            null));
                }
                if (viewHolder.getLeadScoreText() != null) {
                    viewHolder.getLeadScoreText().setText(cold.displayName());
                }
                if (viewHolder.getLeadScoreText() != null) {
                    viewHolder.getLeadScoreText().setTextColor(ContextColors.getColor(context, R.color.blueshades));
                }
            } else {
                if (viewHolder.getLeadScoreText() != null) {
                    viewHolder.getLeadScoreText().setText("-");
                    viewHolder.getLeadScoreText().setTextColor(ContextColors.getColor(context, R.color.colorGray));
                }
                if (viewHolder.getLeadClassificationImage() != null) {
                    viewHolder.getLeadClassificationImage().setImageDrawable(null);
                }
            }
        }

        // Covers the null case the block above skips, and repeats the gray "-" state for an empty
        // category.
        if (result.getLEAD_CATEGORY_s() == null || result.getLEAD_CATEGORY_s().length() == 0) {
            if (viewHolder.getLeadScoreText() != null) {
                viewHolder.getLeadScoreText().setText("-");

            }
            if (viewHolder.getLeadScoreText() != null) {
                viewHolder.getLeadScoreText().setTextColor(ContextColors.getColor(context, R.color.colorGray));
            }
            if (viewHolder.getLeadClassificationImage() != null) {
                viewHolder.getLeadClassificationImage().setImageDrawable(null);
            }
        }

        // All of these views open the same OptyDetailFragment for this lead; null entries are
        // skipped inside attachClickListeners.
        attachClickListeners(new View[] {
                viewHolder.getOrderNoText(),
                viewHolder.getFinancierText(),
                viewHolder.getEddText(),
                viewHolder.getVariantText(),
                viewHolder.getLiveYellowLayout(),
                viewHolder.getCustNameText(),
                viewHolder.getOptyIdText(),
                viewHolder.getPhoneText(),
                viewHolder.getBookingNumberText()
        },
                result);

        // The popup is shown first and the consent lookup starts on the same tap, so the consent
        // dialog may appear over the menu; showPopupMenu also stores result in details before the
        // lookup begins.
        if (viewHolder.getMoreImage() != null)
            viewHolder.getMoreImage().setOnClickListener(view -> {
                showPopupMenu(view, MenuItems.INSTANCE.getItems(), result, position);

                if (NetworkUtils.isNetworkAvailable(context)) {
                    // requireNonNull throws NullPointerException when the lead has no contact id,
                    // after the popup has already been shown.
                    String contactId = Objects.requireNonNull(result.getPR_CON_ID_s());
                    // The request carries the contact id, a fixed package-name string, "Android"
                    // and an empty string, in the CustConsentRequest constructor's positional
                    // order.
                    CustConsentRequest model = new CustConsentRequest(contactId, "com.example.leads", "Android", "");

                    // This global progress dialog is the one showConsentDialog dismisses.
                    AppUtils.instance.showProgressDialog(context);
                    consentPresenter.loadCustConsentIntoYellowList(model, this);

                } else {
                    AppUtils.instance.showToast(context, context.getString(R.string.action_check_network));
                }

            });

        // Waybeo leads need a network and show an alert without one; other leads dial the lead's
        // number directly with no network check.
        if (viewHolder.getPhoneLinkImage() != null)
            viewHolder.getPhoneLinkImage().setOnClickListener(view -> {
                if (result.getWaybeo_flag()) {
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        requestWaybeo(result);

                    } else {
                        AppUtils.instance.showAlertMessage(context, context.getString(
                                R.string.action_check_network));
                    }
                } else {
                    IntentUtils.instance.dialNumber(context, result.getPR_CONTACT_CELL_PH_NUM_s());
                }
            });

        // Stage changes are delegated to the listener and require a network, otherwise a toast is
        // shown.
        if (viewHolder.getActionableImage() != null)
            viewHolder.getActionableImage().setOnClickListener(view -> {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    listener.onStageSelected(result.getROW_ID(), result.getSTAGE_NAME_s());
                } else {
                    AppUtils.instance.showToast(context, context.getString(R.string.action_check_network));
                }
            });

        // The address is the lead's e-mail; the remaining arguments are an empty string and
        // "OptyId " followed by the lead's ROW_ID.
        if (viewHolder.getMailLinkImage() != null)
            viewHolder.getMailLinkImage().setOnClickListener(view -> IntentUtils.instance.sendEmail(context,
                    result.getPR_CONTACT_EMAIL_ADDR_s(),
                    "",
                    "OptyId " + result.getROW_ID()));

        // Shares only the text "OptyId " plus ROW_ID; no phone number is passed.
        if (viewHolder.getWhatsappLinkImage() != null)
            viewHolder.getWhatsappLinkImage().setOnClickListener(view -> IntentUtils.instance.shareOnWhatsapp(context, "OptyId " + result.getROW_ID()));
    }

    /**
     * Each listener captures itemData, so a recycled view is re-pointed at the new lead on every
     * bind; null views are skipped.
     */
    public final void attachClickListeners(View[] childViews, Detail itemData) {
        for (View childView : childViews) {
            if (childView != null)
                childView.setOnClickListener(view -> {
                    AppUtils.instance.addFragment(((FragmentActivity) context).getSupportFragmentManager(), OptyDetailFragment.Companion.newInstance(itemData), true);
                });
        }
    }


    /**
     * Stores result in details before building the menu, and dispatches clicks by comparing each
     * item's title with fixed strings, so a title in MenuItems that matches none of them does
     * nothing when chosen.
     */
    public final void showPopupMenu(View view, ArrayList<String> items, Detail result, int position) {
        PopupMenu popup = new PopupMenu(context, view);

        setDetails(result);

        for (String item : items) {
            popup.getMenu().add(item);
        }

        popup.setOnMenuItemClickListener(item -> {

                    // Consent and View Feedback both need a network and silently do nothing when
                    // the lead has no contact id.
                    if (Objects.equals(item.getTitle(), "Consent/Customer Hash")) {
                        Log.d("CUSTOMER_CONSENT", "showPopupMenu: clicked customer consent");
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            String contactId = result.getPR_CON_ID_s();
                            if (contactId != null)
                                listener.onCustomerConsent(result, contactId, result.getROW_ID());

                        } else {
                            AppUtils.instance.showToast(context, context.getString(R.string.action_check_network));
                        }
                    } else if (Objects.equals(item.getTitle(), "View Feedback")) {
                        Log.d("CUSTOMER_CONSENT", "showPopupMenu: clicked customer consent");
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            String contactId = result.getPR_CON_ID_s();
                            if (contactId != null)
                                listener.onViewFeedback(result, contactId, result.getROW_ID());

                        } else {
                            AppUtils.instance.showToast(context, context.getString(R.string.action_check_network));
                        }
                    } else if (Objects.equals(item.getTitle(), "Check EDD")) {
                        // Check EDD and Order Details are passed straight to the listener with no
                        // network check.
                        listener.onCheckEdd(result);
                    } else if (Objects.equals(item.getTitle(), "Activity Log")) {
                        // Activity Log opens only when getMissingFields returns ""; otherwise the
                        // validation dialog lists the missing fields and its OK button leads to
                        // the update-enquiry screen.
                        String missing_fields = getMissingFields(result);
                        boolean isComplete = missing_fields.length() == 0;

                        if (isComplete) {
                            listener.onActivityLog(result, position);
                        } else {
                            showValidationDialog(context, missing_fields, result, result.getSTAGE_NAME_s());
                        }
                    } else if (Objects.equals(item.getTitle(), "Fetch Quote")) {
                        // Opens QuotationDetailFragment in "Fetch" mode with the lead's ids, PL,
                        // PPL, VC number and e-mail, and null for the remaining argument.
                        AppUtils.instance.addFragment(((FragmentActivity) context).getSupportFragmentManager(), QuotationDetailFragment.Companion.newInstance(result.getROW_ID(), result.getPR_CON_ID_s(), result.getPL_NAME_s(), result.getPPL_NAME_s(), result.getVC_NUM_s(), "Fetch", null, result.getPR_CONTACT_EMAIL_ADDR_s()), true);
                    } else if (Objects.equals(item.getTitle(), "Order Details")) {
                        listener.onOrderDetails(result);
                    } else if (Objects.equals(item.getTitle(), "Update Enquiry")) {
                        openUpdateEnquiry(result, result.getSTAGE_NAME_s());
                    } else if (Objects.equals(item.getTitle(), "SMS")) {
                        // Sends to the lead's mobile number with "OptyId " plus ROW_ID as the
                        // message text.
                        IntentUtils.instance.sendSms(context, result.getPR_CONTACT_CELL_PH_NUM_s(), "OptyId " + result.getROW_ID());
                    }
                    // Returns false on every path, including titles that matched nothing.
                    return false;
                }

        );

        popup.show();

    }


    /**
     * Non-cancelable, so back presses and outside taps cannot dismiss it; the only way out is OK,
     * which always opens the update-enquiry screen for the lead.
     */
    public final void showValidationDialog(Context context, String msg, Detail result, String st_nm) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        // Message is the validation resource text, a space, then the comma-separated list from
        // getMissingFields.
        alertDialog.setMessage(context.getResources().getString(R.string.msg_validation_opty_fields) + " " + msg);

        alertDialog.setPositiveButton(context.getString(R.string.ok),
                (dialog, which) -> openUpdateEnquiry(result, st_nm));
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Skip action of the consent dialog; closes it without contacting the listener.
     */
    private void dismissDialog(AlertDialog dialog, View it) {
        dialog.dismiss();
    }

    // Called when the customer consent confirm button is clicked.
    private void onConsentConfirmClick(AlertDialog dialog, View it) {
        // Dismisses first so the dialog closes even when there is no network or no contact id.
        dialog.dismiss();

        if (NetworkUtils.isNetworkAvailable(context)) {
            // details is set by showPopupMenu, which the more-icon handler runs before starting
            // the consent lookup, so this is the row whose menu was opened.
            String contactId = getDetails().getPR_CON_ID_s();
            if (contactId != null)
                listener.onCustomerConsent(getDetails(), contactId, getDetails().getROW_ID());
        } else {
            AppUtils.instance.showToast(context, context.getString(R.string.action_check_network));
        }
    }

    // Returns a comma-separated list of the lead fields still empty for the lead's stage, or "" if none.
    public final String getMissingFields(Detail result) {

        // Labels are appended with ", " before every one but the first, so missing category and
        // customer type give "Customer Category, Customer Type".
        String missingField = "";

        // Stage names are compared case-insensitively, with a null stage treated as matching none;
        // stages 03, 04 and 05 go to the short check in the else branch, 06 and 07 return "" with
        // nothing checked, and every other stage, null included, gets the full list below.
        if (!Objects.equals(result.getSTAGE_NAME_s() != null ? result.getSTAGE_NAME_s().toLowerCase() : null, "03 Open Yellow / Booked".toLowerCase())
                && !Objects.equals(result.getSTAGE_NAME_s() != null ? result.getSTAGE_NAME_s().toLowerCase() : null, "04 Vehicle Allotted".toLowerCase())
                && !Objects.equals(result.getSTAGE_NAME_s() != null ? result.getSTAGE_NAME_s().toLowerCase() : null, "05 Invoice Printed".toLowerCase())) {
            if (!Objects.equals(result.getSTAGE_NAME_s() != null ? result.getSTAGE_NAME_s().toLowerCase() : null, "06 Sale Closed".toLowerCase())) {
                if (!Objects.equals(result.getSTAGE_NAME_s() != null ? result.getSTAGE_NAME_s().toLowerCase() : null, "07 Closed Lost".toLowerCase())) {
                    // Only the Pink Form stage also requires customer category, application and
                    // finance details before the common fields.
                    if (Objects.equals(result.getSTAGE_NAME_s() != null ? result.getSTAGE_NAME_s().toLowerCase() : null, "02a Pink Form".toLowerCase())) {

                        if (result.getCUST_CATAGORY_s() == null || result.getCUST_CATAGORY_s().length() == 0)
                            missingField += missingField.equals("") ? "Customer Category" : ", Customer Category";

                        if (result.getX_VEH_APP_s() == null || result.getX_VEH_APP_s().length() == 0)
                            missingField += missingField.equals("") ? "Application" : ", Application";

                        // An empty finance flag reports "Finance Required"; "Yes" without a
                        // financier name reports "Financier"; any other value adds nothing.
                        if (result.getFINANCE_REQUIRED_s() == null || result.getFINANCE_REQUIRED_s().length() == 0)
                            missingField += missingField.equals("") ? "Finance Required" : ", Finance Required";
                        else if (Objects.equals(result.getFINANCE_REQUIRED_s(), "Yes")
                                && (result.getFINANCIER_NAME_s() == null || result.getFINANCIER_NAME_s().length() == 0)) {
                            missingField += missingField.equals("") ? "Financier" : ", Financier";
                        }

                    }

                    // Every field from here on is checked for any stage that reaches this block,
                    // including Pink Form after its extra checks.
                    if (result.getPURCHASED_BY_dt() == null || result.getPURCHASED_BY_dt().length() == 0)
                        missingField += missingField.equals("") ? "Purchase Date" : ", Purchase Date";

                    // "Additional" needs at least one of brand or competition, so only both being
                    // empty is reported; "Exchange" needs both make and model of the first
                    // exchange-vehicle entry.
                    if (result.getCUST_TYPE_CD_s() == null || result.getCUST_TYPE_CD_s().length() == 0)
                        missingField += missingField.equals("") ? "Customer Type" : ", Customer Type";
                    else if (Objects.equals(result.getCUST_TYPE_CD_s(), "Additional")
                            && (result.getADDITIONAL_BRAND_s() == null || result.getADDITIONAL_BRAND_s().length() == 0)
                            && (result.getADDITIONAL_COMPETITION_s() == null || result.getADDITIONAL_COMPETITION_s().length() == 0)) {
                        missingField += missingField.equals("") ? "Additional Brand or Competition" : ", Additional Brand or Competition";
                    } else if (Objects.equals(result.getCUST_TYPE_CD_s(), "Exchange") && ((result.getEVH_VEH_DETAILS() != null && !result.getEVH_VEH_DETAILS().isEmpty() && result.getEVH_VEH_DETAILS().get(0) != null ? result.getEVH_VEH_DETAILS().get(0).getVehicle_make() : null) == null
                            || (result.getEVH_VEH_DETAILS() != null && result.getEVH_VEH_DETAILS().get(0) != null ? result.getEVH_VEH_DETAILS().get(0).getVehicle_model() : null) == null
                            || (result.getEVH_VEH_DETAILS() != null && result.getEVH_VEH_DETAILS().get(0) != null ? result.getEVH_VEH_DETAILS().get(0).getVehicle_make() : null).length() == 0
                            || (result.getEVH_VEH_DETAILS() != null && result.getEVH_VEH_DETAILS().get(0) != null ? result.getEVH_VEH_DETAILS().get(0).getVehicle_model() : null).length() == 0)) {
                        missingField += missingField.equals("") ? "Exchange Vehicle Make and Model" : ", Exchange Vehicle Make and Model";
                    }

                    if (result.getX_LATITUDE_s() == null || result.getX_LATITUDE_s().length() == 0)
                        missingField += missingField.equals("") ? "Lattitude" : ", Lattitude";

                    if (result.getX_LONGITUDE_s() == null || result.getX_LONGITUDE_s().length() == 0)
                        missingField += missingField.equals("") ? "Longitude" : ", Longitude";

                    // For DMA/DSA/Financier the referral account is checked only when the referral
                    // type is present, so at most one of the two labels is added at a time.
                    if (result.getCHANNEL_TYPE_CD_s() == null || result.getCHANNEL_TYPE_CD_s().length() == 0)
                        missingField += missingField.equals("") ? "Source of Contact" : ", Source of Contact";
                    else if (Objects.equals(result.getCHANNEL_TYPE_CD_s(), "DMA/DSA/Financier") &&
                            (result.getReferral_type() == null || result.getReferral_type().length() == 0)) {
                        missingField += missingField.equals("") ? "Referral Type" : ", Referral Type";
                    } else if (Objects.equals(result.getCHANNEL_TYPE_CD_s(), "DMA/DSA/Financier") &&
                            (result.getReferral_account_name() == null || result.getReferral_account_name().length() == 0)) {
                        missingField += missingField.equals("") ? "Referral Account" : ", Referral Account";
                    }

                    // LOB "EVBU" additionally needs the parking flag.
                    if (result.getLOB_NAME_s() == null || result.getLOB_NAME_s().length() == 0)
                        missingField += missingField.equals("") ? "LOB" : ", LOB";
                    else if (Objects.equals(result.getLOB_NAME_s(), "EVBU") && (result.getPARKING_FLAG_s() == null || result.getPARKING_FLAG_s().length() == 0)) {
                        missingField += missingField.equals("") ? "TM Parking Availability" : ", TM Parking Availability";
                    }

                    if (result.getPL_NAME_s() == null || result.getPL_NAME_s().length() == 0)
                        missingField += missingField.equals("") ? "PL" : ", PL";

                    if (result.getPPL_NAME_s() == null || result.getPPL_NAME_s().length() == 0)
                        missingField += missingField.equals("") ? "PPL" : ", PPL";

                    if (result.getVC_NUM_s() == null || result.getVC_NUM_s().length() == 0)
                        missingField += missingField.equals("") ? "VC Number" : ", VC Number";

                    if (result.getPR_CON_ID_s() == null || result.getPR_CON_ID_s().length() == 0)
                        missingField += missingField.equals("") ? "Contact Id" : ", Contact Id";

                    if (result.getPR_CONTACT_FST_NAME_s() == null || result.getPR_CONTACT_FST_NAME_s().length() == 0)
                        missingField += missingField.equals("") ? "Contact First Name" : ", Contact First Name";

                    if (result.getPR_CONTACT_LAST_NAME_s() == null || result.getPR_CONTACT_LAST_NAME_s().length() == 0)
                        missingField += missingField.equals("") ? "Contact Last Name" : ", Contact Last Name";

                    if (result.getPR_CONTACT_CELL_PH_NUM_s() == null || result.getPR_CONTACT_CELL_PH_NUM_s().length() == 0)
                        missingField += missingField.equals("") ? "Contact Mobile Number" : ", Contact Mobile Number";

                    if (result.getPR_CONTACT_ZIPCODE_s() == null || result.getPR_CONTACT_ZIPCODE_s().length() == 0)
                        missingField += missingField.equals("") ? "Contact Pincode" : ", Contact Pincode";

                    if (result.getPR_CONTACT_ADDR_s() == null || result.getPR_CONTACT_ADDR_s().length() == 0)
                        missingField += missingField.equals("") ? "Contact Address Line 1" : ", Contact Address Line 1";

                    if (result.getPR_CONTACT_STATE_NAME_s() == null || result.getPR_CONTACT_STATE_NAME_s().length() == 0)
                        missingField += missingField.equals("") ? "Contact State" : ", Contact State";

                    if (result.getPR_CONTACT_CITY_s() == null || result.getPR_CONTACT_CITY_s().length() == 0)
                        missingField += missingField.equals("") ? "Contact City" : ", Contact City";

                    if (result.getPR_CONTACT_DISTRICT_s() == null || result.getPR_CONTACT_DISTRICT_s().length() == 0)
                        missingField += missingField.equals("") ? "Contact District" : ", Contact District";
                }
            }
        } else {
            // Stages 03, 04 and 05 only need customer category, application and customer type,
            // with the same Additional and Exchange rules as above.
            if (result.getCUST_CATAGORY_s() == null || result.getCUST_CATAGORY_s().length() == 0)
                missingField += missingField.equals("") ? "Customer Category" : ", Customer Category";

            if (result.getX_VEH_APP_s() == null || result.getX_VEH_APP_s().length() == 0)
                missingField += missingField.equals("") ? "Application" : ", Application";

            if (result.getCUST_TYPE_CD_s() == null || result.getCUST_TYPE_CD_s().length() == 0)
                missingField += missingField.equals("") ? "Customer Type" : ", Customer Type";
            else if (Objects.equals(result.getCUST_TYPE_CD_s(), "Additional")
                    && (result.getADDITIONAL_BRAND_s() == null || result.getADDITIONAL_BRAND_s().length() == 0)
                    && (result.getADDITIONAL_COMPETITION_s() == null || result.getADDITIONAL_COMPETITION_s().length() == 0)) {
                missingField += missingField.equals("") ? "Additional Brand or Competition" : ", Additional Brand or Competition";
            } else if (Objects.equals(result.getCUST_TYPE_CD_s(), "Exchange") && ((result.getEVH_VEH_DETAILS() != null && !result.getEVH_VEH_DETAILS().isEmpty() && result.getEVH_VEH_DETAILS().get(0) != null ? result.getEVH_VEH_DETAILS().get(0).getVehicle_make() : null) == null
                    || (result.getEVH_VEH_DETAILS() != null && result.getEVH_VEH_DETAILS().get(0) != null ? result.getEVH_VEH_DETAILS().get(0).getVehicle_model() : null) == null
                    || (result.getEVH_VEH_DETAILS() != null && result.getEVH_VEH_DETAILS().get(0) != null ? result.getEVH_VEH_DETAILS().get(0).getVehicle_make() : null).length() == 0
                    || (result.getEVH_VEH_DETAILS() != null && result.getEVH_VEH_DETAILS().get(0) != null ? result.getEVH_VEH_DETAILS().get(0).getVehicle_model() : null).length() == 0)) {
                missingField += missingField.equals("") ? "Exchange Vehicle Make and Model" : ", Exchange Vehicle Make and Model";
            }
        }

        return missingField;
    }


    /**
     * Sends no change notification, so counters already on screen keep the old total until their
     * rows are rebound.
     */
    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }


    @Override
    public LiveYellowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, since the RecyclerView
        // attaches item views itself.
        LiveYellowFormAdapter.LiveYellowViewHolder viewHolder = new LiveYellowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.liveyellowform_list_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LiveYellowViewHolder viewHolder, int position) {
        // All row setup happens in bindItem so it can also be called outside the RecyclerView
        // flow.
        bindItem(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Resolves the row's views once per holder so each bind reuses them; findViewById yields null
     * for ids not in the layout, which is why bindItem null-checks each getter.
     */
    public final class LiveYellowViewHolder extends RecyclerView.ViewHolder {
        public TextView custNameText;
        public TextView optyIdText;
        public TextView phoneText;
        public TextView lastUpdatedText;
        public TextView financierText;

        public TextView variantText;
        public TextView bookingNumberText;
        public TextView eddText;
        public TextView orderNoText;
        public TextView leadScoreText;

        public ImageView moreImage;
        public ImageView phoneLinkImage;
        public ImageView actionableImage;
        public ImageView mailLinkImage;
        public ImageView whatsappLinkImage;
        public ImageView eddImage;
        public ImageView leadClassificationImage;

        public CardView cardRoot;

        public LinearLayout eddLayout;
        public RelativeLayout liveYellowLayout;

        public LiveYellowViewHolder(View itemView) {
            super(itemView);
            custNameText = (TextView) itemView.findViewById(R.id.booking_cust_name);
            cardRoot = (CardView) itemView.findViewById(R.id.booking_cardRelRoot);
            optyIdText = (TextView) itemView.findViewById(R.id.booking_opty_id);
            phoneText = (TextView) itemView.findViewById(R.id.booking_phone);
            variantText = (TextView) itemView.findViewById(R.id.booking_varient_txt);
            bookingNumberText = (TextView) itemView.findViewById(R.id.bookingNumberTxt);
            moreImage = (ImageView) itemView.findViewById(R.id.imgMore);

            eddText = (TextView) itemView.findViewById(R.id.txtEdd);
            eddImage = (ImageView) itemView.findViewById(R.id.imgEdd);
            eddLayout = (LinearLayout) itemView.findViewById(R.id.llEdd);

            orderNoText = (TextView) itemView.findViewById((R.id.txtOrderNo));
            phoneLinkImage = (ImageView) itemView.findViewById(R.id.phoneLink);

            actionableImage = (ImageView) itemView.findViewById(R.id.actionable);

            mailLinkImage = (ImageView) itemView.findViewById((R.id.mailLink));
            whatsappLinkImage = (ImageView) itemView.findViewById(R.id.whatsappLink);
            liveYellowLayout = (RelativeLayout) itemView.findViewById(R.id.liveyellowRL);
            leadClassificationImage = (ImageView) itemView.findViewById(R.id.leadClassificationImg);
            leadScoreText = (TextView) itemView.findViewById(R.id.tv_lead_score_val);

        }

        public final TextView getCustNameText() {
            return custNameText;
        }

        public final TextView getOptyIdText() {
            return optyIdText;
        }

        public final TextView getPhoneText() {
            return phoneText;
        }

        public final TextView getLastUpdatedText() {
            return lastUpdatedText;
        }

        public final TextView getFinancierText() {
            return financierText;
        }

        public final TextView getEddText() {
            return eddText;
        }

        public final TextView getOrderNoText() {
            return orderNoText;
        }

        public final TextView getBookingNumberText() {
            return bookingNumberText;
        }

        public final TextView getVariantText() {
            return variantText;
        }

        public final ImageView getMoreImage() {
            return moreImage;
        }

        public final ImageView getPhoneLinkImage() {
            return phoneLinkImage;
        }

        public final ImageView getActionableImage() {
            return actionableImage;
        }

        public final ImageView getMailLinkImage() {
            return mailLinkImage;
        }

        public final ImageView getWhatsappLinkImage() {
            return whatsappLinkImage;
        }

        public final ImageView getEddImage() {
            return eddImage;
        }

        public final LinearLayout getEddLayout() {
            return eddLayout;
        }

        public final RelativeLayout getLiveYellowLayout() {
            return liveYellowLayout;
        }

        public final ImageView getLeadClassificationImage() {
            return leadClassificationImage;
        }

        public final TextView getLeadScoreText() {
            return leadScoreText;
        }
    }
}
