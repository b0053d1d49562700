/*
 * Hosts the screen where a user searches for an existing account by segment, by name or by the ARN
 * option, then picks one result to attach to the lead being edited. On view creation it attaches
 * itself to the presenter, requests the segment and type lists, replays the search mode saved in
 * the LOBAndPPLData argument, and wires the expand toggle. The three mode buttons rearrange one
 * shared name input with its label, dropdowns and icons; the search methods build an
 * AccountRequest for the presenter, and the responses arrive through the AccountView callbacks,
 * which fill a RecyclerView. A row click stores an AccountDetailsRequest here, which
 * navigateToNext copies into the lead data before moving on. Views are reached through an id cache
 * that is emptied when the view is destroyed.
 */
package unnamed;


import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.account_type.AccountSegmentResponce;
import com.peldera.pvleadmanagement.data.api.account_type.Doc;
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData;
import com.peldera.pvleadmanagement.data.api.loginmodel.Data;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountDetailsRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData;
import com.peldera.pvleadmanagement.data.api.searchmodel.ResultX;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContact;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.pvleadmanagement.ui.create_account.CreateAccountActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AssignAccountFragment extends BaseFragment<FormFragmentBinding, AccountPresenter> implements AccountView
{
    /**
     * Shared builder whose newInstance packs the four inputs into the arguments bundle that
     * onCreate unpacks under the same keys.
     */
    public static final Factory factory = new Factory();
    /**
     * Created with the fragment and returned by createBindingData; onViewCreated attaches this
     * fragment to it as its view.
     */
    public AccountPresenter presenter = new AccountPresenter();
    /**
     * Set in onAttach from the host context and cleared in onDetach; no other code in this class
     * reads it.
     */
    public FragmentInteractionListener listener;
    /**
     * Toggled by onToggleExpandClick; true means the two collapsible sections are hidden and the
     * expand-less icon is shown, so the flag is true while the form is collapsed.
     */
    public boolean expanded;
    /**
     * Maps view ids to views found under the current root. It must be emptied whenever the view
     * hierarchy is torn down, which onDestroyView does through clearCache, or later lookups would
     * return views of the destroyed layout.
     */
    public Map viewCache = new LinkedHashMap();
    /**
     * Holds the string resource text of the mode last chosen by a mode button; navigateToNext
     * saves it into the lead data. It stays empty until a button is clicked, by the user or by
     * performClick in restoreSearchFields.
     */
    public String searchBy = "";
    /**
     * Items of the account type dropdown: the hint text first, then the distinct names from the
     * network response. The focus handler adds the hint back if it has gone missing.
     */
    public final ArrayList<String> accountTypes = new ArrayList();
    /**
     * Items of the segment dropdown, built the same way as accountTypes: hint first, then distinct
     * names.
     */
    public final ArrayList<String> accountSegments = new ArrayList();
    /**
     * Lead data passed in by the caller; it supplies the saved search mode and selections and is
     * changed in place by navigateToNext when an account is chosen.
     */
    public LOBAndPPLData lobData;
    /**
     * The account picked from the results; it stays null until a row is clicked, and while it is
     * null navigateToNext opens no next screen.
     */
    public AccountDetailsRequest accountDetails;
    /**
     * Last request built by one of the three search methods; it is logged as JSON and handed to
     * the presenter.
     */
    public AccountRequest accountRequest;
    /**
     * Contact data from the arguments, forwarded unchanged to the create-account screen and to
     * AssignMainFragment.
     */
    public RequestContactData contactData;
    /**
     * Read from the arguments and logged; every mode button handler resets it to the empty string.
     */
    public String firstName;
    /**
     * Initial text for the name input, written into it when a saved mode is replayed or the
     * fragment resumes; a null value shows as empty text.
     */
    public String searchText;
    /**
     * Binding from the base class, captured in onViewCreated; the code here reaches its views
     * through findViewCached instead.
     */
    public FormFragmentBinding viewModel;

    /**
     * Opens the type dropdown as soon as it gains focus, first putting the hint entry back into
     * accountTypes if it is absent. Losing focus, or having no activity, does nothing.
     */
    public static final void onAccountTypeFocusChange(AssignAccountFragment fragment, View view, boolean hasFocus) {
        if(hasFocus) {
            AppLogger.INSTANCE.logDebug("ONFOCUS: djkvheivhisvsdisjnjksndv");
            Context context = fragment.getActivity();
            if(context != null) {
                String hint = context.getString(R.string.select_acc_type);
                if(hint != null) {
                    // The contains check stops repeated focus events from adding the hint more
                    // than once.
                    if(!fragment.accountTypes.contains(hint)) {
                        fragment.accountTypes.add(hint);
                    }
                    ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountTypeDropdown)).showDropDown();
                    fragment.notifyBaseActivity();
                }
            }
        }

    }

    /**
     * Switches the form to segment mode: clears the segment and name inputs, records the mode,
     * places the name input under the segment dropdown with the segment icon at the end, shows the
     * segment controls, hides the name and type controls and the create-account button, fills only
     * the segment button, and hides earlier results. restoreSearchFields also reaches it through
     * performClick.
     */
    public static final void onAccountSegmentClick(AssignAccountFragment fragment, View view) {
        AppLogger.INSTANCE.logInfo("Account Name clicked ");
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountSegmentDropdown)).setText("");
        // The stored mode is the resource text itself, which restoreSearchFields, onResume and
        // onAccountsFound later compare against exactly.
        fragment.searchBy = fragment.getString(R.string.searchby_accnt_segment);
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountNameInput)).setText("");
        // The margins are raw pixels, not dp, so the visible gap changes with screen density.
        ConstraintLayout.LayoutParams inputParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // A fresh LayoutParams drops every constraint set by another mode, so each mode rebuilds
        // the full set, anchoring the input to its own dropdown or label.
        inputParams.topToBottom = ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountSegmentDropdown)).getId();
        inputParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        inputParams.endToStart = ((ImageView)fragment.findViewCached(ViewIds.accountSegmentIcon)).getId();
        inputParams.rightMargin = 100;
        inputParams.leftMargin = 20;
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountNameInput)).setLayoutParams(inputParams);
        ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        iconParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        iconParams.topToTop = ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountNameInput)).getId();
        ((ImageView)fragment.findViewCached(ViewIds.accountSegmentIcon)).setLayoutParams(iconParams);
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountSegmentDropdown)).setVisibility(View.VISIBLE);
        ((ImageView)fragment.findViewCached(ViewIds.accountSegmentIcon)).setVisibility(View.VISIBLE);
        ((TextView)fragment.findViewCached(ViewIds.searchLabel)).setVisibility(View.VISIBLE);
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountNameInput)).setVisibility(View.VISIBLE);
        ((ImageView)fragment.findViewCached(ViewIds.accountNameIcon)).setVisibility(View.GONE);
        ((ImageView)fragment.findViewCached(ViewIds.accountTypeIcon)).setVisibility(View.GONE);
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountTypeDropdown)).setVisibility(View.GONE);
        ((Button)fragment.findViewCached(ViewIds.createAccountButton)).setVisibility(View.GONE);
        ((AppCompatButton)fragment.findViewCached(ViewIds.segmentButton)).setBackgroundResource(R.drawable.shape_white_border_blue_back);
        ((AppCompatButton)fragment.findViewCached(ViewIds.segmentButton)).setTextColor(fragment.getResources().getColor(R.color.white));
        ((AppCompatButton)fragment.findViewCached(ViewIds.nameButton)).setBackgroundResource(R.drawable.shape_blue_order_white_back);
        ((AppCompatButton)fragment.findViewCached(ViewIds.nameButton)).setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
        ((AppCompatButton)fragment.findViewCached(ViewIds.typeButton)).setBackgroundResource(R.drawable.shape_blue_order_white_back);
        ((AppCompatButton)fragment.findViewCached(ViewIds.typeButton)).setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
        ((TextView)fragment.findViewCached(ViewIds.searchLabel)).setText(fragment.getResources().getString(R.string.searchby_accnsegment_mand));
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountTypeDropdown)).setSelection(0);
        // Clearing firstName in every mode handler means the value from the arguments does not
        // survive a mode switch.
        fragment.firstName = "";
        ((RecyclerView)fragment.findViewCached(ViewIds.accountList)).setVisibility(View.GONE);
    }

    /**
     * Switches to name mode: only the label, name input and name icon stay visible, the input
     * hangs under the label with the icon at its end, and the name button gets the filled style.
     * Unlike the other two modes it leaves the create-account button's visibility as it was, so a
     * button shown by an empty name search stays visible.
     */
    public static final void onAccountNameClick(AssignAccountFragment fragment, View view) {
        AppLogger.INSTANCE.logInfo("Account Name clicked ");
        fragment.searchBy = fragment.getString(R.string.searchby_accnt_name);
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountNameInput)).setText("");
        ((TextView)fragment.findViewCached(ViewIds.searchLabel)).setVisibility(View.VISIBLE);
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountNameInput)).setVisibility(View.VISIBLE);
        ((ImageView)fragment.findViewCached(ViewIds.accountNameIcon)).setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams inputParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // No dropdown is shown in this mode, so the input is anchored under the label instead.
        inputParams.topToBottom = ((TextView)fragment.findViewCached(ViewIds.searchLabel)).getId();
        inputParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        inputParams.endToStart = ((ImageView)fragment.findViewCached(ViewIds.accountNameIcon)).getId();
        inputParams.rightMargin = 100;
        inputParams.leftMargin = 20;
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountNameInput)).setLayoutParams(inputParams);
        ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The icon follows the input horizontally and shares its top, while the input's end is
        // tied to the icon's start, so the two form a horizontal chain.
        iconParams.topToBottom = ((TextView)fragment.findViewCached(ViewIds.searchLabel)).getId();
        iconParams.startToEnd = ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountNameInput)).getId();
        iconParams.topToTop = ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountNameInput)).getId();
        ((ImageView)fragment.findViewCached(ViewIds.accountNameIcon)).setLayoutParams(iconParams);
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountSegmentDropdown)).setVisibility(View.GONE);
        ((ImageView)fragment.findViewCached(ViewIds.accountSegmentIcon)).setVisibility(View.GONE);
        ((ImageView)fragment.findViewCached(ViewIds.accountTypeIcon)).setVisibility(View.GONE);
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountTypeDropdown)).setVisibility(View.GONE);
        ((AppCompatButton)fragment.findViewCached(ViewIds.nameButton)).setBackgroundResource(R.drawable.shape_white_border_blue_back);
        ((AppCompatButton)fragment.findViewCached(ViewIds.nameButton)).setTextColor(fragment.getResources().getColor(R.color.white));
        ((AppCompatButton)fragment.findViewCached(ViewIds.segmentButton)).setBackgroundResource(R.drawable.shape_blue_order_white_back);
        ((AppCompatButton)fragment.findViewCached(ViewIds.segmentButton)).setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
        ((AppCompatButton)fragment.findViewCached(ViewIds.typeButton)).setBackgroundResource(R.drawable.shape_blue_order_white_back);
        ((AppCompatButton)fragment.findViewCached(ViewIds.typeButton)).setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
        ((TextView)fragment.findViewCached(ViewIds.searchLabel)).setText(fragment.getResources().getString(R.string.enter_accontname_label));
        fragment.firstName = "";
        ((RecyclerView)fragment.findViewCached(ViewIds.accountList)).setVisibility(View.GONE);
    }

    /**
     * Switches to the ARN mode, which uses the type dropdown: it clears the name input and the
     * type text, places the input under the type dropdown with the type icon at the end, shows the
     * type controls, hides the segment controls, the name icon and the create-account button,
     * fills only the type button, and hides earlier results.
     */
    public static final void onArnNoClick(AssignAccountFragment fragment, View view) {
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountNameInput)).setText("");
        ConstraintLayout.LayoutParams inputParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The input sits under the type dropdown here, the same arrangement segment mode uses with
        // its own dropdown.
        inputParams.topToBottom = ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountTypeDropdown)).getId();
        inputParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        inputParams.endToStart = ((ImageView)fragment.findViewCached(ViewIds.accountTypeIcon)).getId();
        inputParams.rightMargin = 100;
        inputParams.leftMargin = 20;
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountNameInput)).setLayoutParams(inputParams);
        ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        iconParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        iconParams.topToTop = ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountNameInput)).getId();
        ((ImageView)fragment.findViewCached(ViewIds.accountTypeIcon)).setLayoutParams(iconParams);
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountTypeDropdown)).setText("");
        fragment.searchBy = fragment.getString(R.string.searchby_arn_no);
        AppLogger.INSTANCE.logDebug("bv Clicked event: ");
        ((TextView)fragment.findViewCached(ViewIds.searchLabel)).setVisibility(View.VISIBLE);
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountTypeDropdown)).setVisibility(View.VISIBLE);
        ((ImageView)fragment.findViewCached(ViewIds.accountTypeIcon)).setVisibility(View.VISIBLE);
        ((ImageView)fragment.findViewCached(ViewIds.accountNameIcon)).setVisibility(View.GONE);
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountSegmentDropdown)).setVisibility(View.GONE);
        ((ImageView)fragment.findViewCached(ViewIds.accountSegmentIcon)).setVisibility(View.GONE);
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountNameInput)).setVisibility(View.VISIBLE);
        ((Button)fragment.findViewCached(ViewIds.createAccountButton)).setVisibility(View.GONE);
        ((AppCompatButton)fragment.findViewCached(ViewIds.nameButton)).setBackgroundResource(R.drawable.shape_blue_order_white_back);
        ((AppCompatButton)fragment.findViewCached(ViewIds.nameButton)).setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
        ((AppCompatButton)fragment.findViewCached(ViewIds.typeButton)).setBackgroundResource(R.drawable.shape_white_border_blue_back);
        ((AppCompatButton)fragment.findViewCached(ViewIds.typeButton)).setTextColor(fragment.getResources().getColor(R.color.white));
        ((AppCompatButton)fragment.findViewCached(ViewIds.segmentButton)).setBackgroundResource(R.drawable.shape_blue_order_white_back);
        ((AppCompatButton)fragment.findViewCached(ViewIds.segmentButton)).setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
        ((TextView)fragment.findViewCached(ViewIds.searchLabel)).setText(fragment.getResources().getString(R.string.searchby_accntype_mand));
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountNameInput)).setSelection(0);
        ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountSegmentDropdown)).setSelection(0);
        fragment.firstName = "";
        ((RecyclerView)fragment.findViewCached(ViewIds.accountList)).setVisibility(View.GONE);
    }

    /**
     * Static accessors through which AccountItemClickListener reads and writes the selection
     * field.
     */
    public static final AccountDetailsRequest getAccountDetails(AssignAccountFragment fragment) {
        return fragment.accountDetails;
    }

    /**
     * Overwrites any earlier selection without checks; a null argument clears it.
     */
    public static final void setAccountDetails(AssignAccountFragment fragment, AccountDetailsRequest accountDetails) {
        fragment.accountDetails = accountDetails;
    }

    /**
     * Flips expanded and switches the toggle icon and both sections together. Example: from false,
     * a tap sets true, shows img_expand_less and hides both sections; the next tap sets false,
     * shows ic_image_expand and shows them again.
     */
    public static final void onToggleExpandClick(AssignAccountFragment fragment, View view) {
        boolean wasExpanded = fragment.expanded;
        Drawable icon = null;
        if(!wasExpanded) {
            fragment.expanded = true;
            ImageView toggle = (ImageView)fragment.findViewCached(ViewIds.expandToggle);
            Context context = fragment.getActivity();
            if(context != null) {
                Resources resources = context.getResources();
                if(resources != null) {
                    icon = ResourcesCompat.getDrawable(resources, R.drawable.img_expand_less, null);
                }
            }

            // With no activity or resources the icon stays null, so the toggle image is cleared
            // while the sections still switch.
            toggle.setImageDrawable(icon);
            ((ConstraintLayout)fragment.findViewCached(ViewIds.firstCollapsibleSection)).setVisibility(View.GONE);
            ((ConstraintLayout)fragment.findViewCached(ViewIds.secondCollapsibleSection)).setVisibility(View.GONE);
        } else {
            fragment.expanded = false;
            ImageView toggle = (ImageView)fragment.findViewCached(ViewIds.expandToggle);
            Context context = fragment.getActivity();
            if(context != null) {
                Resources resources = context.getResources();
                if(resources != null) {
                    icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_image_expand, null);
                }
            }

            toggle.setImageDrawable(icon);
            ((ConstraintLayout)fragment.findViewCached(ViewIds.firstCollapsibleSection)).setVisibility(View.VISIBLE);
            ((ConstraintLayout)fragment.findViewCached(ViewIds.secondCollapsibleSection)).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same behaviour as the type focus handler, applied to the segment dropdown and
     * accountSegments.
     */
    public static final void onAccountSegmentFocusChange(AssignAccountFragment fragment, View view, boolean hasFocus) {
        if(hasFocus) {
            AppLogger.INSTANCE.logDebug("ONFOCUS: djkvheivhisvsdisjnjksndv");
            Context context = fragment.getActivity();
            if(context != null) {
                String hint = context.getString(R.string.select_acc_segment);
                if(hint != null) {
                    if(!fragment.accountSegments.contains(hint)) {
                        fragment.accountSegments.add(hint);
                    }
                    ((AutoCompleteTextView)fragment.findViewCached(ViewIds.accountSegmentDropdown)).showDropDown();
                    fragment.notifyBaseActivity();
                }
            }
        }

    }

    /**
     * Called each time a new adapter is set on the type dropdown; setting the listener again
     * replaces the previous one rather than adding a second.
     */
    public final void setAccountTypeFocusListener() {
        ((AutoCompleteTextView)this.findViewCached(ViewIds.accountTypeDropdown)).setOnFocusChangeListener((view, hasFocus) -> onAccountTypeFocusChange(this, view, hasFocus));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the keys written by Factory.newInstance; an absent key leaves the matching field
        // null.
        if(this.getArguments() != null) {
            Bundle arguments = this.getArguments();
            if(arguments != null) {
                this.firstName = arguments.getString("param");
                this.searchText = arguments.getString("param4");
                // The casts assume the bundle holds these exact types under "param2" and "param3";
                // anything else there throws ClassCastException.
                this.lobData = (LOBAndPPLData)arguments.getSerializable("param2");
                this.contactData = (RequestContactData)arguments.getSerializable("param3");
            }
        }

    }

    /**
     * Shows a non-empty result set: hides the create-account button, shows the list, and gives the
     * adapter and the click listener one shared copy of the results so row positions match. Any
     * exception, such as a null result list, is swallowed and leaves the list as already set.
     */
    public final void showAccountResults(AccountResponse response) {
        try {
            ((Button)this.findViewCached(ViewIds.createAccountButton)).setVisibility(View.GONE);
            ((RecyclerView)this.findViewCached(ViewIds.accountList)).setVisibility(View.VISIBLE);
            // Copying into a new list keeps the displayed rows independent of the response
            // object's list.
            ArrayList results = new ArrayList();
            for(ResultX result : response.getResult()) {
                results.add(result);
            }

            Context context;
            ((RecyclerView)this.findViewCached(ViewIds.accountList)).setLayoutManager(new LinearLayoutManager((context = this.getActivity()) != null ? context.getApplicationContext() : null, 1, false));
            RecyclerView recyclerView = (RecyclerView)this.findViewCached(ViewIds.accountList);
            FragmentActivity activity = this.getActivity();
            // With no activity the adapter is set to null, which empties the list.
            recyclerView.setAdapter(activity != null ? new AssignAccountAdapter(activity, results, new AccountItemClickListener(results, this, activity)) : null);
        } catch (Exception e) {
        }

    }

    // Restores the search mode and selection saved in the lead data
    public final void restoreSearchFields() {
        ((AppCompatButton)this.findViewCached(ViewIds.segmentButton)).setOnClickListener(view -> onAccountSegmentClick(this, view));
        ((AppCompatButton)this.findViewCached(ViewIds.nameButton)).setOnClickListener(view -> onAccountNameClick(this, view));
        ((AppCompatButton)this.findViewCached(ViewIds.typeButton)).setOnClickListener(view -> onArnNoClick(this, view));
        // Each read of lobData below re-checks it for null because the field is mutable and
        // public.
        LOBAndPPLData data = this.lobData;
        CharSequence searchByValue;
        if(data != null) {
            searchByValue = data.getAccount_search_by();
        } else {
            searchByValue = null;
        }

        // With no lead data or an empty saved mode, only the three click handlers are installed
        // and the form keeps its layout defaults.
        if(searchByValue != null && searchByValue.length() != 0) {
            LOBAndPPLData loggedData = this.lobData;
            AppLogger.INSTANCE.logDebug("bv lobAndPPLData?.account_search_by: " + (loggedData != null ? loggedData.getAccount_search_by() : null));
            LOBAndPPLData segmentData = this.lobData;
            // Matching is exact and case-sensitive against the string resource, the same text the
            // mode buttons store in searchBy; a saved value that differs in any character matches
            // none of the three branches.
            if(StringsKt.equals(segmentData != null ? segmentData.getAccount_search_by() : null, this.getString(R.string.searchby_accnt_segment), false)) {
                ((AppCompatButton)this.findViewCached(ViewIds.segmentButton)).performClick();
                // The dropdown first holds only the saved segment so it can be shown at once;
                // onAccountSegmentsLoaded puts in a new adapter with the full list when it runs.
                ArrayList segments = new ArrayList();
                LOBAndPPLData current = this.lobData;
                // A missing segment becomes the single item "null" here; the length check below
                // keeps it from being set as the text.
                segments.add(String.valueOf(current != null ? current.getAccount_segment() : null));
                FragmentActivity activity = this.getActivity();
                if(activity != null) {
                    // The platform's simple_spinner_dropdown_item is the row layout for each
                    // entry.
                    ArrayAdapter adapter = new StyledSpinnerAdapter(activity, android.R.layout.simple_spinner_dropdown_item, segments);
                    AutoCompleteTextView segmentView = (AutoCompleteTextView)this.findViewCached(ViewIds.accountSegmentDropdown);
                    if(segmentView != null) {
                        segmentView.setAdapter(adapter);
                    }

                    // The focus listener is installed here too, so focusing the dropdown before
                    // the full list arrives opens this one-item list.
                    this.setupSegmentFocusListener();
                    try {
                        LOBAndPPLData saved = this.lobData;
                        CharSequence accountSegment;
                        if(saved != null) {
                            accountSegment = saved.getAccount_segment();
                        } else {
                            accountSegment = null;
                        }

                        if(accountSegment != null && accountSegment.length() != 0) {
                            LOBAndPPLData selected = this.lobData;
                            // Example: saved segment S gives the list [S], so getPosition returns
                            // 0 and the text becomes S; the false argument sets the text without
                            // filtering, so no suggestion popup opens. If the value were not
                            // found, getPosition returns -1 and the failing lookup is caught and
                            // printed, leaving the text unchanged.
                            int position = adapter.getPosition(selected != null ? selected.getAccount_segment() : null);
                            ((AutoCompleteTextView)this.findViewCached(ViewIds.accountSegmentDropdown)).setText(((AutoCompleteTextView)this.findViewCached(ViewIds.accountSegmentDropdown)).getAdapter().getItem(position).toString(), false);
                        }
                    } catch (Exception e) {
                        System.out.print((Object)("Exception " + e));
                    }
                }

                ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).setText(this.searchText);
                this.presenter.onFetchCompleted();
            } else {
                LOBAndPPLData nameData = this.lobData;
                // In name mode the saved account name becomes the name input's only suggestion and
                // its text; searchText is not applied in this branch, though onResume writes it
                // into the input afterwards.
                if(StringsKt.equals(nameData != null ? nameData.getAccount_search_by() : null, this.getString(R.string.searchby_accnt_name), false)) {
                    ((AppCompatButton)this.findViewCached(ViewIds.nameButton)).performClick();
                    ArrayList types = new ArrayList();
                    LOBAndPPLData current = this.lobData;
                    // As in the segment branch, a missing account name becomes the single item
                    // "null". The empty check below stops it from being shown as the selection.
                    types.add(String.valueOf(current != null ? current.getAcc_name() : null));
                    FragmentActivity activity = this.getActivity();
                    if(activity != null) {
                        ArrayAdapter adapter = new StyledSpinnerAdapter(activity, android.R.layout.simple_spinner_dropdown_item, types);
                        ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).setAdapter(adapter);
                        try {
                            LOBAndPPLData saved = this.lobData;
                            CharSequence accountType;
                            if(saved != null) {
                                accountType = saved.getAcc_name();
                            } else {
                                accountType = null;
                            }

                            if(accountType != null && accountType.length() != 0) {
                                LOBAndPPLData selected = this.lobData;
                                int position = adapter.getPosition(selected != null ? selected.getAcc_name() : null);
                                ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).setText(((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).getAdapter().getItem(position).toString(), false);
                            }
                        } catch (Exception e) {
                            System.out.print((Object)("Exception " + e));
                        }
                    }

                    this.presenter.onFetchPaused();
                } else {
                    LOBAndPPLData typeData = this.lobData;
                    // The ARN branch fills the type dropdown with the saved account type, then
                    // puts searchText into the name input.
                    if(StringsKt.equals(typeData != null ? typeData.getAccount_search_by() : null, this.getString(R.string.searchby_arn_no), false)) {
                        ((AppCompatButton)this.findViewCached(ViewIds.typeButton)).performClick();
                        ArrayList types = new ArrayList();
                        LOBAndPPLData current = this.lobData;
                        types.add(String.valueOf(current != null ? current.getAccount_type() : null));
                        FragmentActivity activity = this.getActivity();
                        if(activity != null) {
                            ArrayAdapter adapter = new StyledSpinnerAdapter(activity, android.R.layout.simple_spinner_dropdown_item, types);
                            AutoCompleteTextView typeView = (AutoCompleteTextView)this.findViewCached(ViewIds.accountTypeDropdown);
                            if(typeView != null) {
                                typeView.setAdapter(adapter);
                            }

                            // Reattached because this handler opens whichever adapter the dropdown
                            // now holds.
                            this.setAccountTypeFocusListener();
                            try {
                                LOBAndPPLData saved = this.lobData;
                                CharSequence accountType;
                                if(saved != null) {
                                    accountType = saved.getAccount_type();
                                } else {
                                    accountType = null;
                                }

                                if(accountType != null && accountType.length() != 0) {
                                    LOBAndPPLData selected = this.lobData;
                                    int position = adapter.getPosition(selected != null ? selected.getAccount_type() : null);
                                    ((AutoCompleteTextView)this.findViewCached(ViewIds.accountTypeDropdown)).setText(((AutoCompleteTextView)this.findViewCached(ViewIds.accountTypeDropdown)).getAdapter().getItem(position).toString(), false);
                                }
                            } catch (Exception e) {
                                System.out.print((Object)("Exception " + e));
                            }
                        }

                        ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).setText(this.searchText);
                        this.presenter.onFetchStarted();
                    }
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, findViewCached would keep returning views from the destroyed hierarchy
        // after the view is recreated.
        this.clearCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Sends the current name text, untrimmed, as acc_name together with the contact and lead data
     * under the keys contactData and lobppldata.
     */
    @Override
    public void openCreateAccount() {
        String accountName = ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).getText().toString();
        Intent intent = new Intent(this.getActivity(), CreateAccountActivity.class);
        intent.putExtra("acc_name", accountName);
        intent.putExtra("contactData", this.contactData);
        intent.putExtra("lobppldata", this.lobData);
        this.startActivity(intent);
    }

    /**
     * Reapplies the saved mode's controls, button style and searchText every time the fragment
     * resumes, for example on return from the create-account screen. It uses the mode stored in
     * lobData, not searchBy, and only shows and styles the active mode's views; nothing is hidden
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        LOBAndPPLData data = this.lobData;
        if(StringsKt.equals(data != null?data.getAccount_search_by():null, this.getString(R.string.searchby_accnt_name), false)) {
            AppLogger.INSTANCE.logDebug("IN SEARCH BY ACCOUNT NAME");
            ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).setText(this.searchText);
            ((TextView)this.findViewCached(ViewIds.searchLabel)).setVisibility(View.VISIBLE);
            ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).setVisibility(View.VISIBLE);
            ((ImageView)this.findViewCached(ViewIds.accountNameIcon)).setVisibility(View.VISIBLE);
            ((AppCompatButton)this.findViewCached(ViewIds.nameButton)).setBackgroundResource(R.drawable.shape_white_border_blue_back);
            ((AppCompatButton)this.findViewCached(ViewIds.nameButton)).setTextColor(this.getResources().getColor(R.color.white));
        } else {
            data = this.lobData;
            ConstraintLayout.LayoutParams iconParams;
            if(StringsKt.equals(data != null?data.getAccount_search_by():null, this.getString(R.string.searchby_accnt_segment), false)) {
                AppLogger.INSTANCE.logDebug("IN SEARCH BY ACCOUNT SEGMENT");
                ((AutoCompleteTextView)this.findViewCached(ViewIds.accountSegmentDropdown)).setVisibility(View.VISIBLE);
                ((ImageView)this.findViewCached(ViewIds.accountSegmentIcon)).setVisibility(View.VISIBLE);
                ((TextView)this.findViewCached(ViewIds.searchLabel)).setVisibility(View.VISIBLE);
                ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).setText(this.searchText);
                // Same constraints as onAccountSegmentClick, so the input sits under the segment
                // dropdown after a resume.
                ConstraintLayout.LayoutParams inputParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                inputParams.topToBottom = ((AutoCompleteTextView)this.findViewCached(ViewIds.accountSegmentDropdown)).getId();
                inputParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                inputParams.endToStart = ((ImageView)this.findViewCached(ViewIds.accountSegmentIcon)).getId();
                inputParams.rightMargin = 100;
                inputParams.leftMargin = 20;
                ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).setLayoutParams(inputParams);
                iconParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                iconParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                iconParams.topToTop = ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).getId();
                ((ImageView)this.findViewCached(ViewIds.accountSegmentIcon)).setLayoutParams(iconParams);
                ((AppCompatButton)this.findViewCached(ViewIds.segmentButton)).setBackgroundResource(R.drawable.shape_white_border_blue_back);
                ((AppCompatButton)this.findViewCached(ViewIds.segmentButton)).setTextColor(this.getResources().getColor(R.color.white));
            } else {
                data = this.lobData;
                if(StringsKt.equals(data != null?data.getAccount_search_by():null, this.getString(R.string.searchby_arn_no), false)) {
                    AppLogger.INSTANCE.logDebug("IN SEARCH BY ACCOUNT TYPE");
                    ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).setText(this.searchText);
                    ((TextView)this.findViewCached(ViewIds.searchLabel)).setVisibility(View.VISIBLE);
                    ((AutoCompleteTextView)this.findViewCached(ViewIds.accountTypeDropdown)).setVisibility(View.VISIBLE);
                    ((ImageView)this.findViewCached(ViewIds.accountTypeIcon)).setVisibility(View.VISIBLE);
                    // Same constraints as onArnNoClick, anchoring the input under the type
                    // dropdown.
                    ConstraintLayout.LayoutParams inputParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    inputParams.topToBottom = ((AutoCompleteTextView)this.findViewCached(ViewIds.accountTypeDropdown)).getId();
                    inputParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    inputParams.endToStart = ((ImageView)this.findViewCached(ViewIds.accountTypeIcon)).getId();
                    inputParams.rightMargin = 100;
                    inputParams.leftMargin = 20;
                    ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).setLayoutParams(inputParams);
                    iconParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    iconParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    iconParams.topToTop = ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).getId();
                    ((ImageView)this.findViewCached(ViewIds.accountTypeIcon)).setLayoutParams(iconParams);
                    ((AppCompatButton)this.findViewCached(ViewIds.typeButton)).setBackgroundResource(R.drawable.shape_white_border_blue_back);
                    ((AppCompatButton)this.findViewCached(ViewIds.typeButton)).setTextColor(this.getResources().getColor(R.color.white));
                }
            }
        }

    }

    @Override
    public void clearCache() {
        this.viewCache.clear();
    }

    @Override
    public void showError(String throwable) {
        try {
            // The null check covers callbacks that arrive after the view is gone, when
            // findViewCached returns null; any other exception, including from the toast, is
            // swallowed.
            if((LinearLayout)this.findViewCached(ViewIds.progressAccount) != null) {
                FragmentActivity activity = this.getActivity();
                if(activity != null) {
                    LinearLayout progress = (LinearLayout)this.findViewCached(ViewIds.progressAccount);
                    AppUtils.INSTANCE.animateVisibility(activity, progress, false);
                }
            }

            AppUtils.INSTANCE.showToast(this.getActivity(), throwable);
        } catch (Exception e) {
        }

    }

    @Override
    public int getBindingVariable() {
        return 66;
    }

    /**
     * The fragment is attached to the presenter before loadAccountSegments and loadAccountTypes
     * call into it, and restoreSearchFields wires the mode buttons itself before replaying the
     * saved mode with performClick.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.INSTANCE.logDebug("asssing account fragment contact data " + this.searchText + " fname=" + this.firstName);
        this.viewModel = this.getBinding();
        this.presenter.attachView(this);
        this.loadAccountSegments();
        this.loadAccountTypes();
        this.restoreSearchFields();
        this.setupExpandToggle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assign_acc_details;
    }

    /**
     * Searches by the name input: validateAccountNumber returning 0 proceeds, 1 shows the
     * enter-name prompt, and any other value returns silently. When valid and online it builds a
     * request, shows the progress bar, logs the request as JSON, tracks the click and asks the
     * presenter to fetch; offline it shows the network message. With no activity nothing happens.
     */
    @Override
    public void onSearchAccountName() {
        Gson gson = new Gson();
        String query = ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).getText().toString();
        // Both branches yield the name input's text, so query is that text either way.
        if(((TextView)this.findViewCached(ViewIds.searchLabel)).getText().equals(this.getResources().getString(R.string.tv_account_name))) {
            query = ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).getText().toString();
        }

        LinearLayout progress = (LinearLayout)this.findViewCached(ViewIds.progressAccount);
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            // Validation sees the raw text while the request and analytics get the trimmed text;
            // for input "  abc " the request carries "abc".
            int validation = this.presenter.validateAccountNumber(((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).getText().toString());
            AppUtils appUtils;
            String message;
            if(validation != 0) {
                if(validation != 1) {
                    return;
                }

                appUtils = AppUtils.INSTANCE;
                message = this.getResources().getString(R.string.enter_acc_name_number);
            } else {
                this.notifyBaseActivity();
                // notifyBaseActivity runs before the network check, so it also happens when the
                // search is then refused for being offline.
                if(NetworkUtils.isNetworkAvailable(activity)) {
                    // The name sits in the fourth of the ten request fields; every other field is
                    // an empty string.
                    this.accountRequest = new AccountRequest("", "", "", StringsKt.trim((CharSequence)query).toString(), "", "", "", "", "", "");
                    // The progress bar shown here is hidden again in onAccountsFound,
                    // onAccountSearchError and showError.
                    AppUtils.INSTANCE.animateVisibility(activity, progress, true);
                    AppLogger.INSTANCE.logDebug("bv Account Name search account request " + gson.toJson(this.accountRequest));
                    if(this.accountRequest != null) {
                        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                        Data employee = AppDatabase.provider.getDatabase().getEmployeeData();
                        // The login falls back to the text "null" when there is no employee
                        // record.
                        tracker.trackAccountSearchButtonClick(activity, String.valueOf(employee != null ? employee.getUser_login_s() : null), true, StringsKt.trim((CharSequence)query).toString());
                        this.presenter.fetchAccount(this.accountRequest);
                    }

                    return;
                }

                appUtils = AppUtils.INSTANCE;
                message = this.getString(R.string.action_check_network);
            }

            appUtils.showToast(activity, message);
        }

    }

    /**
     * Finishes a pick: saves the mode, pops two back-stack entries, then, if an account was
     * selected, either copies every account field into the lead data and adds the update fragment,
     * or passes lead, selection and contact to AssignMainFragment.
     */
    @Override
    public void navigateToNext() {
        LOBAndPPLData data = this.lobData;
        String accName;
        if(data != null) {
            accName = data.getAcc_name();
        } else {
            accName = null;
        }

        // Only a non-null, non-empty existing account name is replaced with the picked account's
        // name; Intrinsics.areEqual compares null-safely.
        if(accName != null) {
            data = this.lobData;
            if(data != null) {
                accName = data.getAcc_name();
            } else {
                accName = null;
            }

            if(!Intrinsics.areEqual(accName, "")) {
                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setAcc_name(details != null ? details.getAccname() : null);
                }
            }
        }

        data = this.lobData;
        if(data != null) {
            // Saving the mode lets restoreSearchFields and onResume replay it later; if no mode
            // button was clicked, the empty string is saved.
            data.setAccount_search_by(this.searchBy);
        }

        // Two pops are issued before the next fragment is added; popBackStack is asynchronous, so
        // both run on the manager's next pass.
        FragmentManager manager = this.getFragmentManager();
        if(manager != null) {
            manager.popBackStack();
        }

        manager = this.getFragmentManager();
        if(manager != null) {
            manager.popBackStack();
        }

        // Nothing more happens without a selection. getUpdateEnable on the lead data chooses
        // between the update screen with the full copy below and AssignMainFragment with the lead
        // left as is.
        if(this.accountDetails != null) {
            data = this.lobData;
            if(data != null && data.getUpdateEnable()) {
                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setAcc_name(details != null ? details.getAccname() : null);
                }

                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setAccount_id(details != null ? details.getAcc_id() : null);
                }

                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setAcc_mobile(details != null ? details.getPhone() : null);
                }

                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setAccnt_taluka(details != null ? details.getTaluka() : null);
                }

                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setAccnt_city(details != null ? details.getCity() : null);
                }

                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setAccnt_add1(details != null ? details.getAddress_line_1() : null);
                }

                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setAccnt_add2(details != null ? details.getAddress_line_2() : null);
                }

                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setAccnt_district(details != null ? details.getDistrict() : null);
                }

                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setAccnt_state(details != null ? details.getName() : null);
                }

                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setAccnt_state_code(details != null ? details.getCode() : null);
                }

                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setAccnt_pincode(details != null ? details.getPincode() : null);
                }

                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setSite(details != null ? details.getSite_name() : null);
                }

                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setAddress_id(details != null ? details.getAddress_id() : null);
                }

                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setAccount_type(details != null ? details.getAccount_type() : null);
                }

                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setAcc_arn_no(details != null ? details.getArn_number() : null);
                }

                data = this.lobData;
                if(data != null) {
                    AccountDetailsRequest details = this.accountDetails;
                    data.setAccount_segment(details != null ? details.getAccount_segment() : null);
                }

                FragmentActivity activity = this.getActivity();
                if(activity != null) {
                    FragmentManager supportManager = activity.getSupportFragmentManager();
                    // The lead data passed on is the same object just updated, with the fixed
                    // title text "Update Enquiry".
                    AppUtils.INSTANCE.addFragment(supportManager, UpdateContactAccountFragment.Companion.newInstance(this.lobData, "Update Enquiry", false), true);
                }
            } else {
                FragmentActivity activity = this.getActivity();
                if(activity != null) {
                    FragmentManager supportManager = activity.getSupportFragmentManager();
                    AppUtils.INSTANCE.addFragment(supportManager, AssignMainFragment.Companion.newInstance(this.lobData, this.accountDetails, this.contactData), false);
                }
            }
        }

    }

    /**
     * Hides the progress bar, then shows the results, or for an empty result toasts no-records,
     * hides the result and secondary list views, and in name mode shows the create-account button.
     * A null result list throws inside the try and is ignored after the progress bar is already
     * hidden.
     */
    @Override
    public void onAccountsFound(AccountResponse responseData) {
        try {
            FragmentActivity activity = this.getActivity();
            if(activity != null) {
                if((LinearLayout)this.findViewCached(ViewIds.progressAccount) != null) {
                    LinearLayout progress = (LinearLayout)this.findViewCached(ViewIds.progressAccount);
                    AppUtils.INSTANCE.animateVisibility(activity, progress, false);
                }
            }

            if(!responseData.getResult().isEmpty()) {
                this.showAccountResults(responseData);
            } else {
                FragmentActivity current = this.getActivity();
                if(current != null) {
                    AppUtils.INSTANCE.showToast(current, this.getResources().getString(R.string.no_records));
                }

                LOBAndPPLData data = this.lobData;
                // The mode is read from the saved lead data, not searchBy, so the create-account
                // button follows the mode stored when the screen opened.
                if(StringsKt.equals(data != null?data.getAccount_search_by():null, this.getString(R.string.searchby_accnt_name), false)) {
                    ((Button)this.findViewCached(ViewIds.createAccountButton)).setVisibility(View.VISIBLE);
                }

                ((RecyclerView)this.findViewCached(ViewIds.accountList)).setVisibility(View.GONE);
                ((RecyclerView)this.findViewCached(ViewIds.secondaryList)).setVisibility(View.GONE);
                ((TextView)this.findViewCached(ViewIds.secondaryListTitle)).setVisibility(View.GONE);
                ((LinearLayout)this.findViewCached(ViewIds.secondaryListContainer)).setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Searches in the ARN mode using the type dropdown and the name input. The request carries the
     * name in the fourth field and the type in the seventh, other fields empty. Validation results
     * 0 and 1 act as in onSearchAccountName, with the enter-type prompt for 1.
     */
    @Override
    public void onSearchAccountType() {
        AppLogger.INSTANCE.logDebug("account type click");
        String accountType = ((AutoCompleteTextView)this.findViewCached(ViewIds.accountTypeDropdown)).getText().toString();
        String accountName = ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).getText().toString();
        Gson gson = new Gson();
        if(((TextView)this.findViewCached(ViewIds.searchLabel)).getText().equals(this.getResources().getString(R.string.tv_arn_no))) {
            accountType = ((AutoCompleteTextView)this.findViewCached(ViewIds.accountTypeDropdown)).getText().toString();
        }

        // Choosing the hint item sends no type; validation below reads the dropdown text directly,
        // not this adjusted value.
        if(Intrinsics.areEqual(accountType, this.getString(R.string.select_acc_type))) {
            accountType = "";
        }

        CharSequence nameText = ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).getText().toString();
        if(nameText == null || nameText.length() == 0) {
            ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).setText("");
            accountName = "";
        }

        LinearLayout progress = (LinearLayout)this.findViewCached(ViewIds.progressAccount);
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            // Example: with type T picked and name "ab", validation sees T and the request holds
            // "ab" and T.
            int validation = this.presenter.validateAccountNumber(((AutoCompleteTextView)this.findViewCached(ViewIds.accountTypeDropdown)).getText().toString());
            AppUtils appUtils;
            String message;
            if(validation != 0) {
                if(validation != 1) {
                    return;
                }

                appUtils = AppUtils.INSTANCE;
                message = this.getResources().getString(R.string.enter_acc_type);
            } else {
                AutoCompleteTextView nameView = (AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput);
                this.notifyBaseActivity();
                if(NetworkUtils.isNetworkAvailable(activity)) {
                    this.accountRequest = new AccountRequest("", "", "", accountName.toString(), "", "", accountType, "", "", "");
                    AppUtils.INSTANCE.animateVisibility(activity, progress, true);
                    AppLogger.INSTANCE.logDebug(" bv Account type search account request " + gson.toJson(this.accountRequest));
                    if(this.accountRequest != null) {
                        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                        Data employee = AppDatabase.provider.getDatabase().getEmployeeData();
                        // Analytics gets the trimmed type while the request keeps it as typed.
                        tracker.trackAccountSearchButtonClick(activity, String.valueOf(employee != null ? employee.getUser_login_s() : null), true, StringsKt.trim((CharSequence)accountType).toString());
                        this.presenter.fetchAccount(this.accountRequest);
                    }

                    return;
                }

                appUtils = AppUtils.INSTANCE;
                message = this.getString(R.string.action_check_network);
            }

            appUtils.showToast(activity, message);
        }
    }

    /**
     * Builds the type list as the hint followed by each doc's NAME_s, drops duplicates keeping
     * first-seen order, replaces accountTypes, sets a new adapter with the focus listener, and
     * reselects the saved account type. Example: hint H with names [A, B, A] gives [H, A, B].
     */
    @Override
    public void onAccountTypesLoaded(SourceOfContactResponse responseData) {
        ArrayList types = new ArrayList();
        Context context = this.getActivity();
        if(context != null) {
            String hint = context.getString(R.string.select_acc_type);
            if(hint != null) {
                types.add(hint);
            }
        }

        Iterable docs = responseData.getDocs();
        // collectionSizeOrDefault presizes the list to the number of docs, or to 10 when docs is
        // not a Collection.
        Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(docs, 10));
        for(SourceOfContact contact : (Iterable<SourceOfContact>)docs) {
            names.add(contact.getNAME_s());
        }

        types.addAll(names);
        // toSet keeps insertion order, so the hint stays first and later copies of a name are
        // dropped.
        Collection uniqueTypes = CollectionsKt.toList(CollectionsKt.toSet(types));
        // The list is empty only with no activity and no docs; then accountTypes keeps its
        // previous contents.
        if(uniqueTypes != null && !uniqueTypes.isEmpty()) {
            this.accountTypes.clear();
            this.accountTypes.addAll(uniqueTypes);
        }

        AppLogger.INSTANCE.logDebug("bv fa accountTypeArray:" + this.accountTypes);
        LOBAndPPLData data = this.lobData;
        AppLogger.INSTANCE.logDebug("bv lobAndPPLData?.account_type:" + (data != null ? data.getAccount_type() : null));
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            ArrayAdapter adapter = new StyledSpinnerAdapter(activity, android.R.layout.simple_spinner_dropdown_item, this.accountTypes);
            AutoCompleteTextView typeView = (AutoCompleteTextView)this.findViewCached(ViewIds.accountTypeDropdown);
            if(typeView != null) {
                typeView.setAdapter(adapter);
            }

            this.setAccountTypeFocusListener();
            try {
                LOBAndPPLData saved = this.lobData;
                CharSequence accountType;
                if(saved != null) {
                    accountType = saved.getAccount_type();
                } else {
                    accountType = null;
                }

                if(accountType != null && accountType.length() != 0) {
                    LOBAndPPLData selected = this.lobData;
                    // -1 when the saved type is not among the loaded names; the failing lookup is
                    // caught and printed, so the dropdown keeps its current text.
                    int position = adapter.getPosition(selected != null ? selected.getAccount_type() : null);
                    ((AutoCompleteTextView)this.findViewCached(ViewIds.accountTypeDropdown)).setText(((AutoCompleteTextView)this.findViewCached(ViewIds.accountTypeDropdown)).getAdapter().getItem(position).toString(), false);
                }
            } catch (Exception e) {
                System.out.print((Object)("Exception " + e));
            }
        }

    }

    // Looks up a view of the fragment's layout by id, caching the result
    public View findViewCached(int id) {
        // A miss is looked up under the current root and cached only when found, so an absent root
        // or id returns null and is looked up again on the next call.
        Map cache = this.viewCache;
        View view = (View)cache.get(id);
        if(view == null) {
            View root = this.getView();
            if(root != null) {
                view = root.findViewById(id);
                if(view != null) {
                    cache.put(id, view);
                    return view;
                }
            }

            view = null;
        }

        return view;
    }

    /**
     * Tracks the failure with the request's phone and name when an activity exists, hides the
     * progress bar and toasts the message; any exception is swallowed.
     */
    @Override
    public void onAccountSearchError(String throwable, AccountRequest request) {
        try {
            FragmentActivity activity = this.getActivity();
            if(activity != null) {
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                Data employee = AppDatabase.provider.getDatabase().getEmployeeData();
                tracker.trackAccountSearchFailure(activity, String.valueOf(employee != null ? employee.getUser_login_s() : null), throwable, request != null ? request.getPhone() : null, request != null ? request.getName() : null);
            }

            if((LinearLayout)this.findViewCached(ViewIds.progressAccount) != null) {
                FragmentActivity current = this.getActivity();
                if(current != null) {
                    LinearLayout progress = (LinearLayout)this.findViewCached(ViewIds.progressAccount);
                    AppUtils.INSTANCE.animateVisibility(current, progress, false);
                }
            }

            AppUtils.INSTANCE.showToast(this.getActivity(), throwable);
        } catch (Exception e) {
        }

    }

    /**
     * Same steps as onAccountTypesLoaded, applied to segments: hint first, distinct names in
     * first-seen order, replace accountSegments, new adapter and focus listener, then reselect the
     * saved segment.
     */
    @Override
    public void onAccountSegmentsLoaded(AccountSegmentResponce responseData) {
        AppLogger.INSTANCE.logDebug("bv  account segment dropdown:" + responseData.getData());
        ArrayList segments = new ArrayList();
        Context context = this.getActivity();
        if(context != null) {
            String hint = context.getString(R.string.select_acc_segment);
            if(hint != null) {
                segments.add(hint);
            }
        }

        Iterable docs = responseData.getData();
        Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(docs, 10));
        for(Doc doc : (Iterable<Doc>)docs) {
            names.add(doc.getNAME_s());
        }

        segments.addAll(names);
        // As for types, duplicates are removed keeping first-seen order.
        Collection uniqueSegments = CollectionsKt.toList(CollectionsKt.toSet(segments));
        if(uniqueSegments != null && !uniqueSegments.isEmpty()) {
            this.accountSegments.clear();
            this.accountSegments.addAll(uniqueSegments);
        }

        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            ArrayAdapter adapter = new StyledSpinnerAdapter(activity, android.R.layout.simple_spinner_dropdown_item, this.accountSegments);
            AutoCompleteTextView segmentView = (AutoCompleteTextView)this.findViewCached(ViewIds.accountSegmentDropdown);
            if(segmentView != null) {
                segmentView.setAdapter(adapter);
            }

            this.setupSegmentFocusListener();
            try {
                LOBAndPPLData saved = this.lobData;
                CharSequence accountSegment;
                if(saved != null) {
                    accountSegment = saved.getAccount_segment();
                } else {
                    accountSegment = null;
                }

                if(accountSegment != null && accountSegment.length() != 0) {
                    LOBAndPPLData selected = this.lobData;
                    // -1 when the saved segment is not among the loaded names; the failing lookup
                    // is caught and printed.
                    int position = adapter.getPosition(selected != null ? selected.getAccount_segment() : null);
                    ((AutoCompleteTextView)this.findViewCached(ViewIds.accountSegmentDropdown)).setText(((AutoCompleteTextView)this.findViewCached(ViewIds.accountSegmentDropdown)).getAdapter().getItem(position).toString(), false);
                }
            } catch (Exception e) {
                System.out.print(e);
            }
        }

    }

    /**
     * Hides the keyboard and, only when online, asks the presenter for the type list; offline or
     * without an activity no request is made and no message shown, so the dropdown keeps what it
     * already holds.
     */
    public final void loadAccountTypes() {
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            AppUtils.INSTANCE.hideKeyboard(activity);
            if(NetworkUtils.isNetworkAvailable(activity)) {
                FragmentActivity current = this.getActivity();
                if(current != null) {
                    AccountPresenter accountPresenter = this.presenter;
                    accountPresenter.fetchSourceOfContact(current);
                }
            }
        }

    }

    /**
     * Same as loadAccountTypes, for the segment list.
     */
    public final void loadAccountSegments() {
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            AppUtils.INSTANCE.hideKeyboard(activity);
            if(NetworkUtils.isNetworkAvailable(activity)) {
                FragmentActivity current = this.getActivity();
                if(current != null) {
                    AccountPresenter accountPresenter = this.presenter;
                    accountPresenter.fetchAccountSegments(current);
                }
            }
        }

    }

    @Override
    public AccountPresenter createBindingData() {
        // Returns the same instance onViewCreated attaches to, so the binding and this fragment
        // share one presenter.
        return this.presenter;
    }

    /**
     * Searches in segment mode. The request carries the name in the fourth field and the trimmed
     * segment in the tenth. Validation results 0 and 1 act as in onSearchAccountName, with the
     * enter-segment prompt for 1.
     */
    @Override
    public void onSearchAccountSegment() {
        AppLogger.INSTANCE.logDebug("onSearchAccountSegment onSearchAccountSegment");
        String accountSegment = ((AutoCompleteTextView)this.findViewCached(ViewIds.accountSegmentDropdown)).getText().toString();
        String accountName = ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).getText().toString();
        Gson gson = new Gson();
        // With this label both values come from the segment dropdown; example: segment S picked
        // gives name S and segment S in the request.
        if(((TextView)this.findViewCached(ViewIds.searchLabel)).getText().equals(this.getResources().getString(R.string.tv_account_segment_name))) {
            accountSegment = ((AutoCompleteTextView)this.findViewCached(ViewIds.accountSegmentDropdown)).getText().toString();
            accountName = ((AutoCompleteTextView)this.findViewCached(ViewIds.accountSegmentDropdown)).getText().toString();
        }

        // Picking the hint item restores the name from the name input and sends no segment.
        if(Intrinsics.areEqual(accountSegment, this.getString(R.string.select_acc_segment))) {
            accountName = ((AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput)).getText().toString();
            accountSegment = "";
        }

        LinearLayout progress = (LinearLayout)this.findViewCached(ViewIds.progressAccount);
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            // Validation reads the raw dropdown text, not the adjusted segment above.
            int validation = this.presenter.validateAccountNumber(((AutoCompleteTextView)this.findViewCached(ViewIds.accountSegmentDropdown)).getText().toString());
            AppUtils appUtils;
            String message;
            if(validation != 0) {
                if(validation != 1) {
                    return;
                }

                appUtils = AppUtils.INSTANCE;
                message = this.getResources().getString(R.string.enter_acc_segment);
            } else {
                AutoCompleteTextView nameView = (AutoCompleteTextView)this.findViewCached(ViewIds.accountNameInput);
                this.notifyBaseActivity();
                if(NetworkUtils.isNetworkAvailable(activity)) {
                    this.accountRequest = new AccountRequest("", "", "", accountName.toString(), "", "", "", "", "", StringsKt.trim((CharSequence)accountSegment).toString());
                    AppUtils.INSTANCE.animateVisibility(activity, progress, true);
                    AppLogger.INSTANCE.logDebug("bv Account Segment search account request " + gson.toJson(this.accountRequest));
                    if(this.accountRequest != null) {
                        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                        Data employee = AppDatabase.provider.getDatabase().getEmployeeData();
                        // Analytics gets the trimmed segment, the same value the request carries.
                        tracker.trackAccountSearchButtonClick(activity, String.valueOf(employee != null ? employee.getUser_login_s() : null), true, StringsKt.trim((CharSequence)accountSegment).toString());
                        this.presenter.fetchAccount(this.accountRequest);
                    }

                    return;
                }

                appUtils = AppUtils.INSTANCE;
                message = this.getString(R.string.action_check_network);
            }

            appUtils.showToast(activity, message);
        }
    }

    public final void setupExpandToggle() {
        ((ImageView)this.findViewCached(ViewIds.expandToggle)).setOnClickListener(view -> onToggleExpandClick(this, view));
    }

    /**
     * Any exception while wiring the dropdown, such as a null view before the layout exists, is
     * swallowed and no listener is set.
     */
    public final void setupSegmentFocusListener() {
        try {
            ((AutoCompleteTextView)this.findViewCached(ViewIds.accountSegmentDropdown)).setOnFocusChangeListener((view, hasFocus) -> onAccountSegmentFocusChange(this, view, hasFocus));
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement FragmentInteractionListener fails here at once with a
        // RuntimeException naming the context.
        if(context instanceof FragmentInteractionListener) {
            this.listener = (FragmentInteractionListener)context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Declares no methods; the host only has to implement it to pass the check in onAttach.
     */
    public interface FragmentInteractionListener {
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Stores the name under "param", the search text under "param4", the lead data under
         * "param2" and the contact under "param3"; onCreate reads these same keys.
         */
        public final AssignAccountFragment newInstance(String param1, String param4, LOBAndPPLData lobData, RequestContactData contactData) {
            AssignAccountFragment fragment = new AssignAccountFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param", param1);
            bundle.putString("param4", param4);
            bundle.putSerializable("param2", lobData);
            bundle.putSerializable("param3", contactData);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
