/*
 * Shows a paged list of pending redo entries, split into contact, account, opportunity and
 * activity tabs, and reopens the matching edit screen when the user taps an entry. A tab click
 * stores the tab name here and in AppConfig, asks the presenter for the first page through
 * loadRedoList, and installs a fresh adapter. Pages come back through onRedoListResponse and
 * failures through onError. Scrolling calls loadNextPage, which resends the last request with an
 * offset equal to the rows already shown. A tapped entry's JSON request data is parsed into a
 * request object and passed as intent extras to the contact, account, opportunity or activity
 * screen, and a result from any of those screens relaunches this screen on the tab kept in
 * AppConfig.
 */
package com.peldera.pvleadmanagement.ui.redo;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.UpdateContactRequest;
import com.peldera.pvleadmanagement.data.api.createoptymodel.NewCreateOptyRequest;
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData;
import com.peldera.pvleadmanagement.data.api.missed_activity.Doc;
import com.peldera.pvleadmanagement.data.api.redo.RedoListData;
import com.peldera.pvleadmanagement.data.api.redo.RedoListResponse;
import com.peldera.pvleadmanagement.data.api.redo.RedoListResquest;
import com.peldera.pvleadmanagement.data.api.search_activity.ResActivityAction;
import com.peldera.pvleadmanagement.data.api.searchmodel.CAMPAIGNDETAILS;
import com.peldera.pvleadmanagement.data.api.searchmodel.ExchangeVehicleDetail;
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData;
import com.peldera.pvleadmanagement.data.api.update_account_contact_model.UpdationCnctAndAccntRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest;
import com.peldera.pvleadmanagement.data.api.updateopty.UpdateOptyRequest;
import com.peldera.pvleadmanagement.ui.contact.ContactActivity;
import com.peldera.pvleadmanagement.ui.create_account.CreateAccountActivity;
import com.peldera.pvleadmanagement.ui.opportunity.CreateOpportunityActivity;
import com.peldera.pvleadmanagement.ui.redo.contact_account.UpdateContactActivity;
import com.peldera.pvleadmanagement.ui.update_activity.CreateActivityActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ContextColors;
import unnamed.EndlessScrollListener;
import unnamed.NetworkUtils;
import unnamed.RedoAccountAdapter;
import unnamed.RedoListAdapter2;
import unnamed.RedoListAdapter;
import unnamed.RedoOptyAdapter;
import unnamed.RedoView;
import unnamed.ToolbarViewModel;

/**
 * Implements RedoView, so onRedoListResponse and onError are where fetched pages and error
 * messages arrive.
 */
public final class RedoActivity extends BaseActivity implements RedoView {
    /**
     * Request code 1 is used for every child screen launched from this list, and onActivityResult
     * reacts only to this value, whatever the result code.
     */
    public final int requestCode = 1;
    /**
     * Each tab has its own adapter, created only when that tab is set up and null until then;
     * onRedoListResponse drops a page whose adapter is still null.
     */
    public RedoListAdapter contactAdapter;
    public RedoAccountAdapter accountAdapter;
    public RedoOptyAdapter optyAdapter;
    public RedoListAdapter2 activityAdapter;
    /**
     * The last first-page request, kept so loadNextPage can resend it with only the offset
     * changed; it stays null until loadRedoList has run while online.
     */
    public RedoListResquest listRequest;
    /**
     * Set true just before a next-page fetch and cleared when a response arrives or the device is
     * found offline; the scroll listener reads it through its isLoading override.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    /**
     * Name of the selected tab. It is compared exactly against the redo_tab_* string resources, so
     * it must hold one of those values for row counting and paging to work.
     */
    public String activeTab = "";
    /**
     * Total number of entries reported by the server in the latest response; paging asks for more
     * only while the current adapter holds fewer rows than this.
     */
    public int totalCount = 0;
    public LinearLayoutManager layoutManager;
    /**
     * Presenter exposed through getPresenterHolder and attached to this view in onCreate; all list
     * fetches go through it.
     */
    public ToolbarViewModel presenter = new ToolbarViewModel();

    @Override
    public ToolbarViewModel getPresenterHolder() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_redo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Attaches before setupTabListeners and selectTab, because a tab click calls
        // presenter.fetchRedoList straight away when the device is online.
        presenter.attach(this);

        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Sets up the list first; without the active_tab extra this step also installs the
        // opportunity adapter that the load below fills.
        setupRecyclerView();
        // The listeners must exist before selectTab, which triggers them through callOnClick.
        setupTabListeners();

        // A relaunch from onActivityResult can carry active_tab to reopen the tab the user was on;
        // a fresh start goes to the opportunity tab.
        if (getIntent().hasExtra("active_tab")) {
            String tabExtra = getIntent().getStringExtra("active_tab");
            // A null extra value falls back to the opportunity tab name.
            activeTab = tabExtra != null ? tabExtra : getString(R.string.redo_tab_opty);
            // Simulating the tab click means the data load, adapter swap and button styling all
            // run through one path; a name matching no tab loads nothing.
            selectTab(activeTab);
        } else {
            // With no extra, setupRecyclerView has already installed the opportunity adapter, so
            // only the first page is requested here and the tab button colors are not changed.
            loadRedoList(getString(R.string.redo_tab_opty));
        }
    }

    public final void setupRecyclerView() {
        // Makes the list container visible; onError hides it.
        findViewById(R.id.redoMain).setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        if (((RecyclerView) findViewById(R.id.rvRedo)) != null) {
            ((RecyclerView) findViewById(R.id.rvRedo)).setLayoutManager(layoutManager);
        }

        // Only a fresh start picks the opportunity tab here; with active_tab, the adapter comes
        // from the simulated click in selectTab.
        if (!getIntent().hasExtra("active_tab")) {
            activeTab = getString(R.string.redo_tab_opty);
            // Stored globally so that onActivityResult can restore this tab after the relaunch.
            AppConfig.INSTANCE.setActiveTab(activeTab);
            setupAdapter(activeTab);
        }

        if (((RecyclerView) findViewById(R.id.rvRedo)) != null) {
            ((RecyclerView) findViewById(R.id.rvRedo)).addOnScrollListener(new EndlessScrollListener(layoutManager) {
                @Override
                public boolean isLastPage() {
                    return isLastPage;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }

                @Override
                public void loadMoreItems() {
                    // Asks for more only while fewer rows are shown than the server total: for
                    // example, 20 of 45 shown fetches again, while 45 of 45 does nothing. The flag
                    // is raised before the call so isLoading reports true while the page is in
                    // flight.
                    if (getCurrentTabCount() < totalCount) {
                        isLoading = true;
                        loadNextPage();
                    }
                }
            });
        }
    }

    /**
     * Maps a tab name to its button and clicks it; names are matched exactly against the string
     * resources, and an unknown name does nothing.
     */
    public final void selectTab(String tabName) {
        if (tabName.equals(getString(R.string.redo_tab_contact))) {
            ((Button) findViewById(R.id.btnRedoContact)).callOnClick();
        } else if (tabName.equals(getString(R.string.redo_tab_account))) {
            ((Button) findViewById(R.id.btnRedoAccount)).callOnClick();
        } else if (tabName.equals(getString(R.string.redo_tab_opty))) {
            ((Button) findViewById(R.id.btnRedoOpty)).callOnClick();
        } else if (tabName.equals(getString(R.string.redo_tab_activity))) {
            ((Button) findViewById(R.id.btnRedoActivity)).callOnClick();
        }
    }

    /**
     * All four handlers follow the same steps for their tab: record the tab here and in AppConfig,
     * request the first page, replace the adapter, then restyle every button so only the chosen
     * one is blue with white text and the rest are white with blue text.
     */
    public final void setupTabListeners() {
        ((Button) findViewById(R.id.btnRedoContact)).setOnClickListener(v -> {
            activeTab = getString(R.string.redo_tab_contact);
            AppConfig.INSTANCE.setActiveTab(getString(R.string.redo_tab_contact));
            // The first-page request goes out before the new adapter is installed; the response is
            // routed by the entity name in its results and by the adapter fields at that time, not
            // by this call order.
            loadRedoList(getString(R.string.redo_tab_contact));
            setupAdapter(activeTab);

            ((Button) findViewById(R.id.btnRedoContact)).setBackgroundResource(R.drawable.blue_tab_middle);
            ((Button) findViewById(R.id.btnRedoContact)).setTextColor(ContextColors.getColor(this, R.color.white));

            ((Button) findViewById(R.id.btnRedoAccount)).setBackgroundResource(R.drawable.white_tab_right);
            ((Button) findViewById(R.id.btnRedoAccount)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));

            ((Button) findViewById(R.id.btnRedoOpty)).setBackgroundResource(R.drawable.white_tab_left);
            ((Button) findViewById(R.id.btnRedoOpty)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));

            ((Button) findViewById(R.id.btnRedoActivity)).setBackgroundResource(R.drawable.white_tab_leftmost);
            ((Button) findViewById(R.id.btnRedoActivity)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));
        });

        ((Button) findViewById(R.id.btnRedoAccount)).setOnClickListener(v -> {
            activeTab = getString(R.string.redo_tab_account);
            AppConfig.INSTANCE.setActiveTab(getString(R.string.redo_tab_account));
            loadRedoList(getString(R.string.redo_tab_account));
            setupAdapter(activeTab);

            ((Button) findViewById(R.id.btnRedoContact)).setBackgroundResource(R.drawable.white_tab_rightmost);
            ((Button) findViewById(R.id.btnRedoContact)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));

            ((Button) findViewById(R.id.btnRedoAccount)).setBackgroundResource(R.drawable.blue_tab_right);
            ((Button) findViewById(R.id.btnRedoAccount)).setTextColor(ContextColors.getColor(this, R.color.white));

            ((Button) findViewById(R.id.btnRedoOpty)).setBackgroundResource(R.drawable.white_tab_left);
            ((Button) findViewById(R.id.btnRedoOpty)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));

            ((Button) findViewById(R.id.btnRedoActivity)).setBackgroundResource(R.drawable.white_tab_leftmost);
            ((Button) findViewById(R.id.btnRedoActivity)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));
        });

        ((Button) findViewById(R.id.btnRedoOpty)).setOnClickListener(v -> {
            activeTab = getString(R.string.redo_tab_opty);
            AppConfig.INSTANCE.setActiveTab(getString(R.string.redo_tab_opty));
            loadRedoList(getString(R.string.redo_tab_opty));
            setupAdapter(activeTab);

            ((Button) findViewById(R.id.btnRedoContact)).setBackgroundResource(R.drawable.white_tab_rightmost);
            ((Button) findViewById(R.id.btnRedoContact)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));

            ((Button) findViewById(R.id.btnRedoAccount)).setBackgroundResource(R.drawable.white_tab_right);
            ((Button) findViewById(R.id.btnRedoAccount)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));

            ((Button) findViewById(R.id.btnRedoOpty)).setBackgroundResource(R.drawable.blue_tab_left);
            ((Button) findViewById(R.id.btnRedoOpty)).setTextColor(ContextColors.getColor(this, R.color.white));

            ((Button) findViewById(R.id.btnRedoActivity)).setBackgroundResource(R.drawable.white_tab_leftmost);
            ((Button) findViewById(R.id.btnRedoActivity)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));
        });

        ((Button) findViewById(R.id.btnRedoActivity)).setOnClickListener(v -> {
            activeTab = getString(R.string.redo_tab_activity);
            AppConfig.INSTANCE.setActiveTab(getString(R.string.redo_tab_activity));
            loadRedoList(getString(R.string.redo_tab_activity));
            setupAdapter(activeTab);

            ((Button) findViewById(R.id.btnRedoContact)).setBackgroundResource(R.drawable.white_tab_rightmost);
            ((Button) findViewById(R.id.btnRedoContact)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));

            ((Button) findViewById(R.id.btnRedoAccount)).setBackgroundResource(R.drawable.white_tab_right);
            ((Button) findViewById(R.id.btnRedoAccount)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));

            ((Button) findViewById(R.id.btnRedoOpty)).setBackgroundResource(R.drawable.white_tab_left);
            ((Button) findViewById(R.id.btnRedoOpty)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));

            ((Button) findViewById(R.id.btnRedoActivity)).setBackgroundResource(R.drawable.blue_tab_middle);
            ((Button) findViewById(R.id.btnRedoActivity)).setTextColor(ContextColors.getColor(this, R.color.white));
        });
    }

    /**
     * Builds a new adapter for the given tab and replaces any earlier one, so row counts for
     * paging come from the new adapter. Contact and account adapters get action callbacks that
     * branch on the entry's action type, while the opportunity and activity adapters hand the
     * whole entry to openOptyRedo or openActivityRedo.
     */
    public final void setupAdapter(String tabName) {
        if (tabName.equals(getString(R.string.redo_tab_contact))) {
            contactAdapter = new RedoListAdapter(this, new RedoListAdapter.ActionListener() {
                @Override
                public void onAction(JsonElement request_data, String action_type, String confirmId) {
                    // The action type is compared ignoring case, so Create and CREATE both match;
                    // any other action type does nothing.
                    if (StringsKt.equals(action_type, "Create", true)) {
                        ContactRequest data = new Gson().fromJson(request_data, ContactRequest.class);
                        // A missing first name is treated as a failed parse and only shows a
                        // toast.
                        if (data.getFirst_name() != null) {
                            // The confirm id is set before toLobData runs, which copies it into
                            // the LOB data passed alongside the request.
                            data.setRedo_confirm_id(confirmId);
                            Intent intent = new Intent(RedoActivity.this, ContactActivity.class);
                            intent.putExtra("mobile_no", data.getMobile_number());
                            intent.putExtra("data", data);
                            intent.putExtra("lobppldata", toLobData(data));
                            intent.putExtra("isCallFromRedo", true);
                            // The result comes back to onActivityResult with request code 1, which
                            // relaunches this screen.
                            startActivityForResult(intent, getRequestCodeValue());
                        } else {
                            AppUtils.INSTANCE.showToast(RedoActivity.this, getString(R.string.data_parsing_error));
                        }
                    } else if (StringsKt.equals(action_type, "Update", true)) {

                        UpdateContactRequest conctData = new Gson().fromJson(request_data, UpdateContactRequest.class);
                        // An update needs a contact id; without one the entry is rejected with a
                        // parse-error toast.
                        if (conctData.getContact_id() != null) {
                            conctData.setRedo_confirm_id(confirmId);
                            Intent intent = new Intent(RedoActivity.this, UpdateContactActivity.class);
                            intent.putExtra("conctData", conctData);
                            intent.putExtra("title", getString(R.string.redo_update_contact));
                            // callFrom tells UpdateContactActivity which tab opened it; the
                            // account branch below launches the same screen with the account tab
                            // name and title.
                            intent.putExtra("callFrom", getString(R.string.redo_tab_contact));
                            startActivityForResult(intent, getRequestCodeValue());
                        } else {
                            AppUtils.INSTANCE.showToast(RedoActivity.this, getString(R.string.data_parsing_error));
                        }
                    }
                }
            });

            if (findViewById(R.id.rvRedo) instanceof RecyclerView) {
                ((RecyclerView) findViewById(R.id.rvRedo)).setAdapter(contactAdapter);
            }
        } else if (tabName.equals(getString(R.string.redo_tab_account))) {
            accountAdapter = new RedoAccountAdapter(this, new RedoAccountAdapter.OnRedoActionListener() {
                @Override
                public void onActionClick(JsonElement request_data, String action_type, String confirmId) {
                    if (StringsKt.equals(action_type, "Create", true)) {
                        CreateAccountRequest data = new Gson().fromJson(request_data, CreateAccountRequest.class);
                        // The account name is the required field for a create and is also passed
                        // separately as acc_name.
                        if (data.getAccount_name() != null) {
                            data.setRedo_confirm_id(confirmId);
                            Intent intent = new Intent(RedoActivity.this, CreateAccountActivity.class);
                            intent.putExtra("data", data);
                            intent.putExtra("acc_name", data.getAccount_name());
                            intent.putExtra("isCallFromRedo", true);
                            startActivityForResult(intent, getRequestCodeValue());
                        } else {
                            AppUtils.INSTANCE.showToast(RedoActivity.this, getString(R.string.data_parsing_error));
                        }
                    } else if (StringsKt.equals(action_type, "Update", true)) {
                        UpdationCnctAndAccntRequest accData = new Gson().fromJson(request_data, UpdationCnctAndAccntRequest.class);
                        // The update request must contain an account object; the confirm id is
                        // attached before the launch.
                        if (accData.getAccount() != null) {
                            accData.setRedo_confirm_id(confirmId);
                            Intent intent = new Intent(RedoActivity.this, UpdateContactActivity.class);
                            intent.putExtra("accData", accData);
                            intent.putExtra("title", getString(R.string.redo_update_account));
                            intent.putExtra("callFrom", getString(R.string.redo_tab_account));
                            startActivityForResult(intent, getRequestCodeValue());
                        } else {
                            AppUtils.INSTANCE.showToast(RedoActivity.this, getString(R.string.data_parsing_error));
                        }
                    }
                }
            });
            if (findViewById(R.id.rvRedo) instanceof RecyclerView) {
                ((RecyclerView) findViewById(R.id.rvRedo)).setAdapter(accountAdapter);
            }
        } else if (tabName.equals(getString(R.string.redo_tab_opty))) {
            optyAdapter = new RedoOptyAdapter(this, new RedoOptyAdapter.OnRedoOptyClickListener() {
                @Override
                public void onOptyItemClick(RedoListData redoListData) {
                    RedoActivity.this.openOptyRedo(redoListData);
                }
            });

            if (findViewById(R.id.rvRedo) instanceof RecyclerView) {
                ((RecyclerView) findViewById(R.id.rvRedo)).setAdapter(optyAdapter);
            }
        } else if (tabName.equals(getString(R.string.redo_tab_activity))) {
            activityAdapter = new RedoListAdapter2(this, new RedoListAdapter2.OnRedoItemClickListener() {
                @Override
                public void onItemClick(RedoListData redoListData) {
                    RedoActivity.this.openActivityRedo(redoListData);
                }
            });

            if (findViewById(R.id.rvRedo) instanceof RecyclerView) {
                ((RecyclerView) findViewById(R.id.rvRedo)).setAdapter(activityAdapter);
            }
        }

        // Refreshes whichever adapter is now on the list; if the tab name matched no branch, this
        // is the adapter that was already attached.
        if (findViewById(R.id.rvRedo) instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) findViewById(R.id.rvRedo)).getAdapter();
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts a first-page fetch for the tab, and the parameter shadows the field of the same name.
     * A new request object is built each time and saved for paging. When offline, both progress
     * indicators are hidden, a toast is shown and nothing is requested.
     */
    public final void loadRedoList(String activeTab) {
        if (NetworkUtils.isNetworkAvailable(RedoActivity.this)) {
            // Only the tab name and the fixed value 14 are set and the other arguments are null;
            // loadNextPage later adds the offset to this same object.
            listRequest = new RedoListResquest(activeTab, null, null, null, 14, null);
            findViewById(R.id.progress).setVisibility(View.VISIBLE);
            // The false flag here differs from the true that loadNextPage passes for later pages.
            RedoActivity.this.presenter.fetchRedoList(listRequest, false);
        } else {
            findViewById(R.id.progress).setVisibility(View.GONE);
            findViewById(R.id.progressBar2).setVisibility(View.GONE);
            AppUtils.INSTANCE.showToast(RedoActivity.this, getResources().getString(R.string.offline_opty_details_message));
        }
    }

    /**
     * Counts the rows in the active tab's adapter, using each adapter's own count method. For a
     * tab name that matches none of the four it returns totalCount, so the scroll listener's
     * count-below-total check fails and no further pages are requested.
     */
    public final int getCurrentTabCount() {
        Integer count = null;
        if (activeTab.equals(getString(R.string.redo_tab_contact))) {
            if (contactAdapter != null) count = contactAdapter.getItemCount();
        } else if (activeTab.equals(getString(R.string.redo_tab_account))) {
            if (accountAdapter != null) count = accountAdapter.getSize();
        } else if (activeTab.equals(getString(R.string.redo_tab_opty))) {
            if (optyAdapter != null) count = optyAdapter.getItemCount();
        } else if (activeTab.equals(getString(R.string.redo_tab_activity))) {
            if (activityAdapter != null) count = activityAdapter.countItems();
        } else {
            return totalCount;
        }
        return count;
    }

    /**
     * Resends the saved request with its offset set to the rows already shown: with 20 rows the
     * offset becomes "20". Any exception here is swallowed, which leaves isLoading as it was.
     */
    public final void loadNextPage() {
        try {
            if (NetworkUtils.isNetworkAvailable(RedoActivity.this)) {
                if (listRequest != null)
                    listRequest.setOffset(String.valueOf(getCurrentTabCount()));
                findViewById(R.id.progressBar2).setVisibility(View.VISIBLE);
                presenter.fetchRedoList(listRequest, true);
            } else {
                findViewById(R.id.progress).setVisibility(View.GONE);
                findViewById(R.id.progressBar2).setVisibility(View.GONE);
                // Clearing the flag when offline lets a later scroll try again.
                isLoading = false;
                AppUtils.INSTANCE.showToast(RedoActivity.this, getString(R.string.action_check_network));
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Hides the whole list container and both progress indicators, then shows the message text as
     * a toast.
     */
    @Override
    public void onError(String throwable) {
        findViewById(R.id.redoMain).setVisibility(View.GONE);
        findViewById(R.id.progress).setVisibility(View.GONE);
        findViewById(R.id.progressBar2).setVisibility(View.GONE);
        AppUtils.INSTANCE.showToast(RedoActivity.this, throwable);
    }

    @Override
    public void onRedoListResponse(RedoListResponse responseData, boolean z) {

        // The progress indicators are hidden in their own try, so a failure there cannot stop the
        // data handling below.
        try {
            findViewById(R.id.progress).setVisibility(View.GONE);
            findViewById(R.id.progressBar2).setVisibility(View.GONE);
        } catch (Exception e) {
            // ignored
        }
        try {
            // Loading is cleared first, so scrolling can request again even if the append below
            // fails.
            isLoading = false;
            // The server total replaces the previous value on every page, first or later.
            totalCount = responseData.getTotal_count();
            AppLogger.INSTANCE.log("Redo Data total " + responseData.getTotal_count());
            AppLogger.INSTANCE.log(" data size " + responseData.getResults().size());
            AppLogger.INSTANCE.log(" data= " + new Gson().toJson(responseData.getResults()));

            // A zero total shows the empty-state text and appends nothing.
            if (totalCount == 0) {
                ((TextView) findViewById(R.id.noRecordTxt)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) findViewById(R.id.noRecordTxt)).setVisibility(View.GONE);

                // With a non-zero total but an empty result list, or a blank entity on the first
                // row, nothing is appended and the list keeps its rows.
                if (!responseData.getResults()
                        .isEmpty() && !responseData.getResults().get(0).getEntity().isEmpty()) {

                    // The target adapter is chosen from the first result's entity, compared
                    // ignoring case against the tab names, not from activeTab. Each branch passes
                    // the total to the adapter and then appends this page's rows.
                    if (StringsKt.equals(responseData.getResults().get(0).getEntity(), getString(R.string.redo_tab_contact), true)) {

                        if (contactAdapter != null)
                            contactAdapter.setPage(totalCount);
                        AppLogger.INSTANCE.log("List : " + (contactAdapter != null ? contactAdapter.isEmpty() : null));
                        if (contactAdapter != null)
                            contactAdapter.appendResults(responseData.getResults(), totalCount);
                        AppLogger.INSTANCE.log("List New : " + (contactAdapter != null ? contactAdapter.isEmpty() : null));
                    } else if (StringsKt.equals(responseData.getResults().get(0).getEntity(), getString(R.string.redo_tab_account), true)) {

                        if (accountAdapter != null)
                            accountAdapter.setCurrentPage(totalCount);
                        if (accountAdapter != null)
                            accountAdapter.appendResults(responseData.getResults(), totalCount);

                    } else if (StringsKt.equals(responseData.getResults().get(0).getEntity(), getString(R.string.redo_tab_opty), true)) {

                        if (optyAdapter != null)
                            optyAdapter.setPage(totalCount);

                        if (optyAdapter != null)
                            optyAdapter.appendResults(responseData.getResults(), totalCount);

                    } else if (StringsKt.equals(responseData.getResults().get(0).getEntity(), getString(R.string.redo_tab_activity), true)) {

                        if (activityAdapter != null)
                            activityAdapter.setSelectedPosition(totalCount);

                        if (activityAdapter != null)
                            activityAdapter.addResults(responseData.getResults(), totalCount);

                    }
                }
            }
        } catch (Exception e) {
            // Any failure while routing the page is only logged, and the list keeps its earlier
            // rows.
            AppLogger.INSTANCE.log(e.getLocalizedMessage());
        }
    }

    /**
     * Flattens the create-opportunity request's contact, address and account into the positional
     * RequestContactData fields. The contact, its address and the account are read without null
     * checks, so the caller must already have them. Only the state object is guarded, giving a
     * null state name when it is absent, and two positions are filled with empty strings.
     */
    public final RequestContactData buildContactRequest(NewCreateOptyRequest newCreateOptyRequest) {

        RequestContactData contactData = new RequestContactData(newCreateOptyRequest.getContact().getAddress().getAddress_line_1(),
                newCreateOptyRequest.getContact().getAddress().getAddress_line_2(),
                newCreateOptyRequest.getContact().getAddress().getCity(),
                newCreateOptyRequest.getContact().getContact_id(),
                newCreateOptyRequest.getContact().getFirst_name(),
                newCreateOptyRequest.getContact().getLast_name(),
                newCreateOptyRequest.getContact().getMobile_number(),
                newCreateOptyRequest.getContact().getAddress().getTaluka(),
                newCreateOptyRequest.getAccount().getAccount_id(),
                newCreateOptyRequest.getContact().getAddress().getDistrict(),
                newCreateOptyRequest.getContact().getAddress().getState() != null ? newCreateOptyRequest.getContact().getAddress().getState().getState() : null,
                newCreateOptyRequest.getContact().getAddress().getPincode(),
                "",
                newCreateOptyRequest.getContact().getEmail(),
                newCreateOptyRequest.getContact().getGender(),
                newCreateOptyRequest.getContact().getDob(),
                newCreateOptyRequest.getContact().getOccupation(),
                newCreateOptyRequest.getContact().getPan_number(),
                "");
        return contactData;
    }

    /**
     * Opens the opportunity screen for a redo entry, and does nothing unless the request data is a
     * non-empty JSON object. A Create entry needs a contact, and an Update entry needs a contact
     * and an opty id. Failing those checks ends in a parse-error toast, while any other action
     * type returns without one.
     */
    public final void openOptyRedo(RedoListData data) {
        if (data.getRequest_data() instanceof JsonObject && !data.getRequest_data().isJsonNull() && !(((JsonObject) data.getRequest_data()).entrySet().isEmpty())) {

            if (StringsKt.equals(data.getAction_type(), "Create", true)) {

                NewCreateOptyRequest new_opty_data = new Gson().fromJson(data.getRequest_data(), NewCreateOptyRequest.class);

                if (new_opty_data.getContact() != null) {

                    // LOBAndPPLData carries every prefilled value to CreateOpportunityActivity.
                    // The vc data, account and contact address are read directly, so they must be
                    // present in the JSON.
                    LOBAndPPLData data2 = new LOBAndPPLData();
                    ArrayList<CAMPAIGNDETAILS> campaignIds = new ArrayList<>();
                    // Each campaign id becomes a CAMPAIGNDETAILS with only the id filled and five
                    // empty strings, so ids A and B give two entries; a null id list leaves the
                    // list empty.
                    if (new_opty_data.getCampaign_ids() != null) {
                        for (String campaignId : new_opty_data.getCampaign_ids()) {
                            CAMPAIGNDETAILS campaign = new CAMPAIGNDETAILS(campaignId, "", "", "", "", "");
                            campaignIds.add(campaign);
                        }
                    }

                    data2.setTmparkingavailability(new_opty_data.getTmparkingavailability());
                    data2.setCampaign_detail(campaignIds);
                    data2.setContactId(new_opty_data.getContact().getContact_id());
                    data2.setMobile_no(new_opty_data.getContact().getMobile_number());
                    data2.setAccount_id(new_opty_data.getAccount().getAccount_id());
                    data2.setVcNumber(new_opty_data.getVc_data().getVc_number());
                    data2.setLobName(new_opty_data.getVc_data().getLob());
                    // The address lines are joined with one space, and Java concatenation writes
                    // null for a missing line.
                    data2.setAddress(new_opty_data.getContact().getAddress().getAddress_line_1() + " " + new_opty_data.getContact().getAddress().getAddress_line_2());
                    data2.setPlName(new_opty_data.getVc_data().getPl());
                    data2.setCity(new_opty_data.getContact().getAddress().getCity());
                    data2.setTaluka(new_opty_data.getContact().getAddress().getTaluka());
                    data2.setTaluka(new_opty_data.getContact().getAddress().getTaluka());

                    data2.setContact_address_line1(new_opty_data.getContact().getAddress().getAddress_line_1());
                    data2.setContact_address_line2(new_opty_data.getContact().getAddress().getAddress_line_2());
                    data2.setContact_area(new_opty_data.getContact().getAddress().getArea());
                    data2.setContact_district(new_opty_data.getContact().getAddress().getDistrict());
                    data2.setContact_panchyat(new_opty_data.getContact().getAddress().getPanchayat());
                    data2.setContact_pincode(new_opty_data.getContact().getAddress().getPincode());
                    data2.setContact_state(new_opty_data.getContact().getAddress().getState() != null ? new_opty_data.getContact().getAddress().getState().getState() : null);
                    data2.setContact_state_code(new_opty_data.getContact().getAddress().getState() != null ? new_opty_data.getContact().getAddress().getState().getCode() : null);
                    data2.setContact_taluka(new_opty_data.getContact().getAddress().getTaluka());
                    data2.setContact_tehsil(new_opty_data.getContact().getAddress().getTehsil());
                    data2.setContact_dob(new_opty_data.getContact().getDob());
                    data2.setFirst_name(new_opty_data.getContact().getFirst_name());
                    data2.setPplName(new_opty_data.getVc_data().getPpl());
                    data2.setLast_name(new_opty_data.getContact().getLast_name());
                    data2.setOccupationType(new_opty_data.getContact().getOccupation());
                    data2.setSourceOfContact(new_opty_data.getSource_of_contact());
                    data2.setPurchasedDate(new_opty_data.getPurchased_by());
                    data2.setLeadClassification(new_opty_data.getQuality());
                    data2.setContact_email(new_opty_data.getContact().getEmail());
                    data2.setContact_pan_number(new_opty_data.getContact().getPan_number());
                    data2.setGender(new_opty_data.getContact().getGender());
                    data2.setLattitude(new_opty_data.getLatitude());
                    data2.setLongitude(new_opty_data.getLongitude());
                    data2.setAddress_id("");
                    data2.setReferral_account(new_opty_data.getReferral_account());
                    data2.setReferral_type(new_opty_data.getReferral_type());
                    data2.setReferral_account_name(new_opty_data.getReferral_account());
                    data2.setCust_type(new_opty_data.getCustomer_type());
                    data2.setAdditional_brand_competition(new_opty_data.getAdditional_competition());
                    data2.setAdditional_brand_tml(new_opty_data.getAdditional_brand());
                    // Marks the data as coming from a redo entry and carries that entry's confirm
                    // id, which the opened screen receives in the data extra.
                    data2.setCallFromRedo(true);
                    data2.setRedo_confirm_id(data.getConfirm_id());

                    data2.setCust_type(new_opty_data.getCustomer_type());
                    data2.setVehicle_make_ppl(new_opty_data.getVehicle_make());
                    data2.setVehicle_model_pl(new_opty_data.getVehicle_model());
                    data2.setAdditional_brand_tml(new_opty_data.getAdditional_brand());
                    data2.setAdditional_brand_competition(new_opty_data.getAdditional_competition());

                    data2.setTm_ref_pl_id(new_opty_data.getTm_ref_pl_id());
                    // Exchange vehicle details are attached only when a registration number is
                    // present. They form a single ExchangeVehicleDetail built from the chassis
                    // number, registration, make, model and reference id, and the
                    // registration-based-search flag is set true.
                    if (!(new_opty_data.getTmpc_reg_no() == null || new_opty_data.getTmpc_reg_no().isEmpty())) {
                        data2.setEVH_VEH_DETAILS(CollectionsKt.listOf(new ExchangeVehicleDetail(new_opty_data.getChassis_no(), "", "", new_opty_data.getTmpc_reg_no(), "", "", new_opty_data.getVehicle_make(), new_opty_data.getVehicle_model(), new_opty_data.getTm_ref_pl_id(), null, null)));
                        data2.setTm_ref_pl_id(new_opty_data.getTm_ref_pl_id());
                        data2.setRegistrationBasedSearchDone(true);
                        data2.setChassis_no(new_opty_data.getChassis_no());
                    }

                    Intent intent = new Intent(this, CreateOpportunityActivity.class);
                    intent.putExtra("data", data2);
                    // Create also sends a flat contact built by buildContactRequest; the Update
                    // branch sends a screen value instead.
                    intent.putExtra("contactData", buildContactRequest(new_opty_data));
                    startActivityForResult(intent, requestCode);
                    // Returns here so the parse-error toast at the end is reached only when a
                    // validation check failed.
                    return;
                }
            } else if (StringsKt.equals(data.getAction_type(), "Update", true)) {

                // Update entries are parsed into UpdateOptyRequest and logged as JSON before they
                // are checked.
                UpdateOptyRequest new_opty_data = new Gson().fromJson(data.getRequest_data(), UpdateOptyRequest.class);
                AppLogger.INSTANCE.log("details from Redo Update Opty " + new Gson().toJson(new_opty_data));
                if (new_opty_data.getContact() != null && new_opty_data.getOpty_id() != null) {

                    LOBAndPPLData data2 = new LOBAndPPLData();
                    ArrayList<CAMPAIGNDETAILS> campaignIds = new ArrayList<>();
                    if (new_opty_data.getCampaign_ids() != null) {
                        for (String campaignId : new_opty_data.getCampaign_ids()) {
                            CAMPAIGNDETAILS campaign = new CAMPAIGNDETAILS(campaignId, "", "", "", "", "");
                            campaignIds.add(campaign);
                        }
                    }

                    data2.setTmparkingavailability(new_opty_data.getTmparkingavailability());
                    data2.setContactId(new_opty_data.getContact().getContact_id());
                    data2.setAccount_id(new_opty_data.getAccount().getAccount_id());
                    data2.setVcNumber(new_opty_data.getVc_data().getVc_number());
                    data2.setLobName(new_opty_data.getVc_data().getLob());
                    data2.setPlName(new_opty_data.getVc_data().getPl());
                    data2.setOptyID(new_opty_data.getOpty_id());
                    data2.setPplName(new_opty_data.getVc_data().getPpl());
                    // The update flag and the opty id set above mark this launch as an update in
                    // the shared data object. Names come from the top level of the update request,
                    // not from its contact.
                    data2.setUpdateEnable(true);
                    data2.setSourceOfContact(new_opty_data.getSource_of_contact());
                    data2.setPurchasedDate(new_opty_data.getPurchased_by());
                    data2.setLeadClassification(new_opty_data.getQuality());
                    data2.setReferral_account(new_opty_data.getReferral_account());
                    data2.setReferral_type(new_opty_data.getReferral_type());
                    data2.setReferral_account_name(new_opty_data.getReferral_account());
                    data2.setCampaign_detail(campaignIds);
                    data2.setCallFromRedo(true);
                    data2.setRedo_confirm_id(data.getConfirm_id());

                    data2.setCust_type(new_opty_data.getCustomer_type());
                    data2.setVehicle_make_ppl(new_opty_data.getVehicle_make());
                    data2.setVehicle_model_pl(new_opty_data.getVehicle_model());
                    data2.setAdditional_brand_tml(new_opty_data.getAdditional_brand());
                    data2.setAdditional_brand_competition(new_opty_data.getAdditional_competition());

                    data2.setTm_ref_pl_id(new_opty_data.getTm_ref_pl_id());

                    data2.setLast_name(new_opty_data.getLast_name());
                    data2.setFirst_name(new_opty_data.getFirst_name());
                    data2.setLattitude(new_opty_data.getLatitude());
                    data2.setLongitude(new_opty_data.getLongitude());

                    if (!(new_opty_data.getTmpc_reg_no() == null || new_opty_data.getTmpc_reg_no().isEmpty())) {
                        data2.setEVH_VEH_DETAILS(CollectionsKt.listOf(new ExchangeVehicleDetail(new_opty_data.getChassis_no(), "", "", new_opty_data.getTmpc_reg_no(), "", "", new_opty_data.getVehicle_make(), new_opty_data.getVehicle_model(), new_opty_data.getTm_ref_pl_id(), null, null)));
                        data2.setTm_ref_pl_id(new_opty_data.getTm_ref_pl_id());
                        data2.setRegistrationBasedSearchDone(true);
                        data2.setChassis_no(new_opty_data.getChassis_no());
                    }

                    Intent intent = new Intent(this, CreateOpportunityActivity.class);
                    intent.putExtra("data", data2);
                    intent.putExtra("screen", "Redo_Updte");
                    startActivityForResult(intent, requestCode);
                    return;
                }
            } else {
                return;
            }
            // Reached when a Create lacks a contact, or when an Update lacks its contact or opty
            // id.
            AppUtils.INSTANCE.showToast(RedoActivity.this, getString(R.string.data_parsing_error));
        }
    }

    /**
     * Converts a contact create request into LOBAndPPLData for ContactActivity and always marks it
     * as a redo call; a null request gives an object with only that flag set. The address is the
     * two lines joined by " , ", and the address id, city and district are null when the address
     * is absent.
     */
    public final LOBAndPPLData toLobData(ContactRequest request) {
        LOBAndPPLData data = new LOBAndPPLData();
        data.setCallFromRedo(true);
        if (request != null) {
            data.setRedo_confirm_id(request.getRedo_confirm_id());
            // The contact id is taken from the request's id field.
            data.setContactId(request.getId());
            data.setMobile_no(request.getMobile_number());
            data.setGender(request.getGender());
            data.setFirst_name(request.getFirst_name());
            data.setLast_name(request.getLast_name());
            data.setContact_email(request.getEmail());
            data.setOccupationType(request.getOccupation());
            data.setAddress((request.getAddress() != null ? request.getAddress().getAddress_line_1() : null) + " , " + (request.getAddress() != null ? request.getAddress().getAddress_line_2() : null));
            data.setAddress_id(request.getAddress() != null ? request.getAddress().getAddress_id() : null);
            data.setCity(request.getAddress() != null ? request.getAddress().getCity() : null);
            data.setAccnt_district(request.getAddress() != null ? request.getAddress().getDistrict() : null);
        }
        return data;
    }

    /**
     * Opens the activity editor for Create and Update entries alike and ignores any other action
     * type. Both the contact id and the activity id must be present, otherwise a parse-error toast
     * is shown.
     */
    public final void openActivityRedo(RedoListData data) {
        if (StringsKt.equals(data.getAction_type(), "Create", true) || StringsKt.equals(data.getAction_type(), "Update", true)) {
            CreateUpdateActivityRequest createUpdateActivityRequest = new Gson().fromJson(data.getRequest_data(), CreateUpdateActivityRequest.class);

            if (createUpdateActivityRequest.getContact_id() != null && createUpdateActivityRequest.getActivity_id() != null) {
                ArrayList<ResActivityAction> resActivityActionArrayList = new ArrayList<>();
                // Doc is filled positionally from the request: names, status, opty id, contact id,
                // activity id, type, next planned date, quality, purchased-by and opty details. It
                // also gets the redo entry's confirm id, an empty action list, a false flag, a
                // trailing true and empty strings everywhere else.
                Doc doc = new Doc(createUpdateActivityRequest.getFirst_name(), "", createUpdateActivityRequest.getLast_name(), "", "", "", "", "", "", "", "", createUpdateActivityRequest.getActivity_status(), createUpdateActivityRequest.getFirst_name(), createUpdateActivityRequest.getLast_name(), "", "", createUpdateActivityRequest.getOpty_id(), "", "", "", "", "", "", "", "", "", "", "", createUpdateActivityRequest.getContact_id(), createUpdateActivityRequest.getActivity_id(), "", createUpdateActivityRequest.getActivity_type(), createUpdateActivityRequest.getNext_planned_date(), "", "", "", "", "", "", "", resActivityActionArrayList, false, createUpdateActivityRequest.getQuality(), createUpdateActivityRequest.getPurchased_by(), "", createUpdateActivityRequest.getOptyDetails(), data.getConfirm_id(), "", true);

                Intent intent = new Intent(RedoActivity.this, CreateActivityActivity.class);
                intent.putExtra("data", doc);
                // The raw request is passed too, under redo_activity_data, alongside the Doc built
                // from it.
                intent.putExtra("redo_activity_data", createUpdateActivityRequest);
                startActivityForResult(intent, requestCode);
            } else {
                AppUtils.INSTANCE.showToast(this, getString(R.string.data_parsing_error));
            }
        }
    }

    /**
     * Any return from a child launched with request code 1 restarts this screen, whatever its
     * result code. The current intent is relaunched without animation and this instance finishes,
     * so the list reloads from the first page. The tab saved in AppConfig becomes the active_tab
     * extra, which onCreate uses to reopen that tab.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            AppLogger.INSTANCE.log("Activity Result: Active Tab: " + (data != null ? data.getStringExtra("active_tab") : null));
            Intent intent = getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            String activeTab = AppConfig.INSTANCE.getActiveTab();
            // An empty or null saved tab adds no extra and leaves any active_tab already in the
            // intent unchanged; with none, the relaunch opens the opportunity tab.
            if (!(activeTab == null || activeTab.isEmpty())) {
                intent.putExtra("active_tab", activeTab);
            }
            startActivity(intent);
            finish();
        }
    }

    /**
     * Same value as the requestCode field; the contact and account launches use it.
     */
    public final int getRequestCodeValue() {
        return requestCode;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like back, and the superclass still receives the item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the fixed value 56, which is separate from the requestCode field value 1 used for
     * the launches in this screen.
     */
    @Override
    public int getRequestCode() {
        return 56;
    }
}
