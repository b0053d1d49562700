/*
 * Shows the walk-in entries for a single day as a paged list. onCreate builds the adapter, reads
 * the selected matrix row and a flag from the intent, sends the first request through the
 * presenter, then attaches WalkInPaginationListener. Presenter callbacks arrive in
 * showWalkInDetails, showWalkInMatrix and showMessage, which update the adapter, the header texts
 * and the empty-state view. The request object is kept so that loadNextPage can send it again with
 * its offset moved to the current item count.
 */
package com.peldera.pvleadmanagement.showroomhostess.ui.walkInRegister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.WalkInRegisterDetails.WalkInDetailsRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.WalkInRegisterDetails.WalkInDetailsResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.DetailedMatrix;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.Results;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.WalkInMatrixResponse;
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppLogger;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.BaseSessionActivity;
import unnamed.DateFormatter;
import unnamed.NetworkUtils;
import unnamed.ViewIds;
import unnamed.WalkInAdapter;
import unnamed.WalkInPresenter;
import unnamed.WalkInView;
import androidx.appcompat.app.ActionBar;

public final class WalkInRegisterDetailActivity extends BaseSessionActivity implements WalkInView {

    private LinearLayoutManager layoutManager;
    /**
     * The row passed in the intent extra "data"; when it is null, fetchWalkInDetails builds the
     * request without the matrix filters.
     */
    private DetailedMatrix selectedMatrix;
    /**
     * Built once in fetchWalkInDetails and reused by loadNextPage, which changes only its offset.
     */
    private WalkInDetailsRequest detailsRequest;
    private WalkInPresenter presenter = new WalkInPresenter();
    /**
     * These four fields are package-private so WalkInPaginationListener can read them and set
     * isLoading; totalCount holds the server's total from the last successful response.
     */
    boolean isLoading;
    boolean isLastPage;
    int totalCount;
    WalkInAdapter adapter;
    /**
     * The backing list handed to the adapter when it is constructed.
     */
    private ArrayList walkInItems = new ArrayList();
    /**
     * Read from the intent extra "flag"; when true, the request leaves out the matrix filters even
     * if a row was passed.
     */
    private Boolean countFlag = Boolean.FALSE;
    /**
     * Holds views already found by _$_findCachedViewById, keyed by view id.
     */
    private Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    public WalkInPresenter createViewModel() {
        return this.presenter;
    }

    @Override
    public int getBindingVariableId() {
        return 69;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_walkinregisterdetails;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((CenteredToolbar) this._$_findCachedViewById(ViewIds.toolbar));
        this.createViewModel().attachView(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The adapter must exist before the scroll listener is attached, because the listener
        // dereferences it on every load.
        this.adapter = new WalkInAdapter(this, this.walkInItems);
        this.selectedMatrix = (DetailedMatrix) this.getIntent().getSerializableExtra("data");
        this.countFlag = this.getIntent().getBooleanExtra("flag", false);
        AppLogger.INSTANCE.logDebug("bv countFlag:" + this.countFlag);
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(ViewIds.recyclerView);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }

        this.layoutManager = new LinearLayoutManager(this);
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Tablets get a GridLayoutManager with one column; other devices get a plain
        // LinearLayoutManager.
        this.layoutManager = AppUtils.INSTANCE.isTablet(this)
                ? new GridLayoutManager(this, 1) : new LinearLayoutManager(this);
        ((RecyclerView) this._$_findCachedViewById(ViewIds.recyclerView)).setLayoutManager(this.layoutManager);
        ((RecyclerView) this._$_findCachedViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
        // The first page is requested here; later pages come only through the scroll listener
        // attached below.
        this.fetchWalkInDetails();

        LinearLayoutManager manager = this.layoutManager;
        if (manager != null) {
            RecyclerView list = (RecyclerView) this._$_findCachedViewById(ViewIds.recyclerView);
            if (list != null) {
                list.addOnScrollListener(new WalkInPaginationListener(manager, this));
            }
        }
    }

    /**
     * Both dates are today in yyyy-MM-dd, so the request covers a single day. The progress dialog
     * shown here is dismissed by showWalkInDetails, showWalkInMatrix or showMessage.
     */
    private void fetchWalkInDetails() {
        String fromDate = DateFormatter.INSTANCE.format("yyyy-MM-dd", new Date());
        String toDate = DateFormatter.INSTANCE.format("yyyy-MM-dd", new Date());
        AppLogger.INSTANCE.logDebug("bv optyData" + this.selectedMatrix);

        // Filter by the selected matrix row unless the screen was opened for the plain count
        if (selectedMatrix != null && !countFlag) {
            detailsRequest = new WalkInDetailsRequest("0", "10", String.valueOf(selectedMatrix.getUser_login_id()), String.valueOf(selectedMatrix.getPpl_name()), fromDate, toDate, String.valueOf(selectedMatrix.getSource_of_contact()));
        } else {
            // The same request, but with the user, name and source fields empty.
            detailsRequest = new WalkInDetailsRequest("0", "10", "", "", fromDate, toDate, "");
        }

        AppUtils.INSTANCE.showProgressDialog(this);
        this.presenter.fetchWalkInDetails(this.detailsRequest);
    }

    /**
     * Rows already listed are kept: the list is replaced by the no-data text only when the adapter
     * is missing or empty.
     */
    @Override
    public void showMessage(String throwable) {
        AppUtils.INSTANCE.dismissProgressDialog();
        if (adapter == null || adapter.getItemCount() == 0) {
            ((RecyclerView) this._$_findCachedViewById(ViewIds.recyclerView)).setVisibility(View.GONE);
            ((TextView) this._$_findCachedViewById(ViewIds.tvNoData)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when the device is offline. Otherwise it reuses the stored request with its
     * offset set to the adapter's current item count. For example, with 10 rows shown the offset
     * becomes "10", so the next request starts after the rows already listed.
     */
    void loadNextPage() {
        AppLogger.INSTANCE.logInfo("bv load call");
        if (NetworkUtils.isNetworkAvailable(this)) {
            WalkInDetailsRequest request = detailsRequest;
            if (request != null) {
                request.setOffset(String.valueOf(adapter != null ? Integer.valueOf(adapter.getItemCount()) : null));
            }
            this.presenter.fetchWalkInDetails(detailsRequest);
        }
    }

    /**
     * Looks each view up once and caches it by id. A view that is not found is not cached, so it
     * is searched for again on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        Map<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            if (view != null) {
                cache.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDetachView() {
    }

    @Override
    public void onMatrixFetchStart() {
    }

    @Override
    public void onWalkInDetailsFetchStart() {
    }

    @Override
    public void onRequestComplete() {
    }

    /**
     * Fills the header with today's date as dd-MM-yyyy, the walk-in count label followed by a
     * space and the total, and the division name.
     */
    private void showMatrixResults(Results responseData) {
        AppLogger.INSTANCE.logDebug("bv Activity responseData.results" + responseData);
        String requestFormat = "dd-MM-yyyy";
        String date = DateFormatter.INSTANCE.format(requestFormat, new Date());
        ((TextView) this._$_findCachedViewById(ViewIds.tvDate)).setText(date);
        ((TextView) this._$_findCachedViewById(ViewIds.tvWalkInCount)).setText(
                getResources().getString(R.string.walkin_count) + " " + responseData.getTotal_count());
        ((TextView) this._$_findCachedViewById(ViewIds.tvDivisionName)).setText(responseData.getDivision_name());
    }

    /**
     * Clears isLoading first so the scroll listener can ask for more. With a positive total, it
     * shows the list, passes the total and the page items to the adapter, and records totalCount;
     * a total of zero or less shows the no-data text instead.
     */
    @Override
    public void showWalkInDetails(WalkInDetailsResponse responseData) {
        isLoading = false;
        AppUtils.INSTANCE.dismissProgressDialog();
        if (responseData.getResults().getTotal_count() > 0) {
            ((RecyclerView) this._$_findCachedViewById(ViewIds.recyclerView)).setVisibility(View.VISIBLE);
            ((TextView) this._$_findCachedViewById(ViewIds.tvNoData)).setVisibility(View.GONE);
            if (adapter != null) {
                adapter.setTotalCount(responseData.getResults().getTotal_count());
            }
            if (adapter != null) {
                adapter.setItems(responseData.getResults().getResults());
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // The listener compares against this value. With a total of 25 and 10 items listed it
            // requests another page; once 25 items are listed it stops.
            totalCount = responseData.getResults().getTotal_count();
        } else {
            ((RecyclerView) this._$_findCachedViewById(ViewIds.recyclerView)).setVisibility(View.GONE);
            ((TextView) this._$_findCachedViewById(ViewIds.tvNoData)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the division name, then showMatrixResults sets it again along with the date and the
     * count. A null results object leaves the header unchanged.
     */
    @Override
    public void showWalkInMatrix(WalkInMatrixResponse responseData) {
        AppUtils.INSTANCE.dismissProgressDialog();
        if (responseData.getResults() != null) {
            ((TextView) this._$_findCachedViewById(ViewIds.tvDivisionName)).setText(responseData.getResults().getDivision_name());
            showMatrixResults(responseData.getResults());
        }
    }

    /**
     * Blanks the stored fname, lname and mobileno preferences; it runs from onDestroy so these
     * values do not outlive this screen.
     */
    public void clearSavedFormFields() {
        new AppPrefs(getAppContext()).putString("fname", "");
        new AppPrefs(getAppContext()).putString("lname", "");
        new AppPrefs(getAppContext()).putString("mobileno", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        stopFloatingService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearSavedFormFields();
    }

    /**
     * The home item's action view takes clicks itself, so they are routed by hand to
     * onOptionsItemSelected; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        final MenuItem item = menu != null ? menu.findItem(R.id.homeMenu) : null;
        if (item != null) {
            View actionView = item.getActionView();
            if (actionView != null) {
                actionView.setOnClickListener(view -> onOptionsItemSelected(item));
            }
        }
        return true;
    }

    /**
     * Up goes back, and the home item opens SHNavigationActivity without finishing this screen.
     * Both cases still fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (item.getItemId() == R.id.homeMenu) {
            Intent intent = new Intent(this, SHNavigationActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
