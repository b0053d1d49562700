/*
 * Lists month-to-date booking or retail records for the signed-in user, choosing the flavour from
 * the intent's title extra: the yf_mtd and booking_gf titles use BookingListAdapter and the
 * booking filter, any other title uses RetailListAdapter and the retail filter. Each onResume
 * rebuilds the list, wires the redo prompt and sends the first search through SearchOptyPresenter,
 * which reports back to onSearchResult or onError. An endless scroll listener then requests
 * further pages by reusing searchRequest with a new offset. loadingMore, allPagesLoaded and
 * totalCount are shared between the listener and the callbacks to stop duplicate or surplus
 * requests.
 */
package com.peldera.pvleadmanagement.ui.booking.ui;


import androidx.fragment.app.FragmentActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail;
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchResponse;
import com.peldera.pvleadmanagement.ui.redo.RedoActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BookingListAdapter;
import unnamed.DateFormatter;
import unnamed.EndlessScrollListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NetworkUtils;
import unnamed.OptySearchListener;
import unnamed.RetailListAdapter;
import unnamed.SearchOptyPresenter;
import unnamed.ViewIds;
import unnamed.AppDatabase;
import unnamed.MtdType;

public final class BookingFragment extends BaseActivity implements OptySearchListener
{
    /**
     * True from when the scroll listener starts a page request until a result, an error or an
     * offline check clears it; isLoading reports it so no second request starts meanwhile.
     */
    public boolean loadingMore = false;
    public FragmentActivity hostActivity;
    public Map viewCache;
    public LinearLayoutManager layoutManager;
    public SearchOptyPresenter presenter;
    /**
     * Built by fetchBookings and reused for every later page, with only its offset changed in
     * loadMoreBookings.
     */
    public OptySearchRequest searchRequest;
    /**
     * Total from the latest response; paging stops once the attached adapter holds this many rows.
     */
    public int totalCount;
    /**
     * Reported to the scroll listener as the last-page flag; it starts false.
     */
    public boolean allPagesLoaded;
    public BookingListAdapter yfBookingAdapter;
    public RetailListAdapter retailBookingAdapter;


    public BookingFragment()
    {
        presenter = new SearchOptyPresenter();
        viewCache = (Map)(new LinkedHashMap());
    }

    /**
     * Found views are stored by id; a null lookup is not cached and is retried on the next call.
     */
    public  View getCachedView(int resId) {
        View view;
        Map cache = this.viewCache;
        view = (View) cache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            if (view != null) {
                cache.put(resId, view);
            }
        }
        return view;
    }

    @Override
    public int getBindingVariable() {
        return 23;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_booking;
    }
    @Override
    public SearchOptyPresenter getPresenter() {
        return presenter;
    }
    public static final void openRedoFromText(BookingFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0, RedoActivity.class));
    }

    public static final void openRedoFromRow(BookingFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0, RedoActivity.class));
    }


    /**
     * Runs on every resume, so each visit gets fresh, empty adapters before fetchBookings loads
     * the first page again. Both adapters are created, but only the one matching the title is
     * attached, and old scroll listeners are cleared before the new one is added so resumes do not
     * stack them.
     */
    public final void setupRecyclerView() {
        this.layoutManager = new LinearLayoutManager(this);
        this.yfBookingAdapter = new BookingListAdapter(this);
        this.retailBookingAdapter = new RetailListAdapter(this);

        ((RecyclerView) getCachedView(ViewIds.bookingRecyclerView)).setLayoutManager((RecyclerView.LayoutManager)this.layoutManager);


        if (Intrinsics.areEqual(this.getIntent().getStringExtra("title"), this.getString(R.string.yf_mtd)) || Intrinsics.areEqual(this.getIntent().getStringExtra("title"), this.getString(R.string.booking_gf))) {
            ((RecyclerView) getCachedView(ViewIds.bookingRecyclerView)).setAdapter(this.yfBookingAdapter);
        } else {
            ((RecyclerView) getCachedView(ViewIds.bookingRecyclerView)).setAdapter(this.retailBookingAdapter);
        }

        // The booking type is set on the booking adapter whichever adapter is attached.
        BookingListAdapter bookingAdapter = this.yfBookingAdapter;
        if (bookingAdapter != null) {
            bookingAdapter.setBookingType(this.getIntent().getStringExtra("title"));
        }
        ((RecyclerView) getCachedView(ViewIds.bookingRecyclerView)).clearOnScrollListeners();
        ((RecyclerView) getCachedView(ViewIds.bookingRecyclerView)).addOnScrollListener(new EndlessScrollListener(this.layoutManager) {
            @Override
            public boolean isLoading() {
                return BookingFragment.this.loadingMore;
            }

            @Override
            public boolean isLastPage() {
                return BookingFragment.this.allPagesLoaded;
            }

            @Override
            public void loadMoreItems() {
                // Returns without a request when the attached adapter already holds totalCount
                // rows, counted with getSize for retail and getResultCount for bookings. With a
                // total of 45, a list of 45 stops here and a list of 20 goes on to fetch.
                if (!Intrinsics.areEqual(BookingFragment.this.getIntent().getStringExtra("title"), BookingFragment.this.getString(R.string.yf_mtd))
                        && !Intrinsics.areEqual(BookingFragment.this.getIntent().getStringExtra("title"), BookingFragment.this.getString(R.string.booking_gf))) {
                    Integer loadedCount = BookingFragment.this.retailBookingAdapter.getSize();
                    Intrinsics.checkNotNull(loadedCount);
                    if (loadedCount >= BookingFragment.this.totalCount) {
                        return;
                    }
                } else {
                    Integer loadedCount = BookingFragment.this.yfBookingAdapter.getResultCount();
                    Intrinsics.checkNotNull(loadedCount);
                    if (loadedCount >= BookingFragment.this.totalCount) {
                        return;
                    }
                }
                // Raised before the request is sent, so isLoading blocks further triggers until a
                // callback resets it.
                BookingFragment.this.loadingMore = true;
                BookingFragment.this.loadMoreBookings();
            }
        });
    }
    /**
     * The string resource must reach index 39 or setSpan throws; both the row and the text open
     * RedoActivity through the static helpers.
     */
    public final void setupRedirectText()
    {
        SpannableString spanTxt = new SpannableString((CharSequence)this.getString(R.string.redo_redirect_screen));
        // the text from index 39 to the end is shown bold as a link
        spanTxt.setSpan(new BookingRedoSpan(), 39, getString(R.string.redo_redirect_screen).length(), 33);
        spanTxt.setSpan(new StyleSpan(Typeface.BOLD), 39, getString(R.string.redo_redirect_screen).length(), 0);
        ((TextView) getCachedView(ViewIds.bookingRedoRedirectText)).setText((CharSequence)spanTxt);
        ((TextView) getCachedView(ViewIds.bookingRedoRedirectText)).setMovementMethod(new LinkMovementMethod());
        ((RelativeLayout) getCachedView(ViewIds.bookingRedoRedirectLayout)).setOnClickListener(view -> openRedoFromRow(this, view));
        ((TextView) getCachedView(ViewIds.bookingRedoRedirectText)).setOnClickListener(view -> openRedoFromText(this, view));
    }
    /**
     * The range runs from day one of the current month to now: calendarFrom keeps the current time
     * of day and only its day of month moves to 1. Each date passes through DateFormatter with one
     * pattern as input and output; a null result shows a toast, and no request is sent unless both
     * dates came back.
     */
    public final void fetchBookings() {
        Calendar calendarTo = Calendar.getInstance();
        Calendar calendarFrom = Calendar.getInstance();
        calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
        Date fromDate = null;
        Date toDate = null;
        fromDate = DateFormatter.instance.convertDate("yyyy-MM-dd", "yyyy-MM-dd", calendarFrom.getTime());
        toDate = DateFormatter.instance.convertDate("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", calendarTo.getTime());
        if (fromDate == null) {
            AppUtils.instance.showToast(this, this.getString(R.string.select_from_date));
        }

        if (toDate == null) {
            AppUtils.instance.showToast(this, this.getString(R.string.select_to_date));
        }

        if (fromDate != null && toDate != null) {
            AppUtils.instance.hideKeyboard(this);
            // Offline, a toast replaces the request and searchRequest is left unchanged.
            if (NetworkUtils.isNetworkAvailable(this)) {
                LinearLayout listProgressLayout = (LinearLayout) getCachedView(ViewIds.bookingListProgress);
                Intrinsics.checkNotNullExpressionValue(listProgressLayout, "bookingListProgress");
                AppUtils.instance.animateVisibility(this, listProgressLayout, true);
                // The request carries both dates in the pattern shown, the booking or retail
                // filter, the user id from AppDatabase and a type name: the yf_mtd title maps to
                // MtdType.yf_mtd, booking_gf to gf_mtd and any other title to retail_mtd.
                searchRequest  = new OptySearchRequest("",
                        "", "", "", DateFormatter.instance.formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", fromDate), "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        Intrinsics.areEqual(getIntent().getStringExtra("title"), getString(R.string.yf_mtd)) || Intrinsics.areEqual(getIntent().getStringExtra("title"), getString(R.string.booking_gf)) ? AppConfig.instance.getBookingFilter() : AppConfig.instance.getRetailFilter(),
                        "",
                        DateFormatter.instance.formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", toDate),
                        "",
                        AppDatabase.provider.getInstance().getUserId(),
                        (Intrinsics.areEqual(getIntent().getStringExtra("title"), getString(R.string.yf_mtd)) ?
                                MtdType.yf_mtd : (Intrinsics.areEqual(getIntent().getStringExtra("title"), getString(R.string.booking_gf))) ?
                                MtdType.gf_mtd : MtdType.retail_mtd).name(), null, null, null, null, null,
                        null, 8257536, null);
                StringBuilder message = (new StringBuilder()).append("request ");
                Gson gson = new Gson();
                OptySearchRequest request = searchRequest;
                // These checks throw UninitializedPropertyAccessException if searchRequest is
                // null; it was assigned just above, so they pass here.
                if (request == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("optySearchRequest");
                }
                AppLogger.INSTANCE.log(message.append(gson.toJson(request)).toString());
                SearchOptyPresenter searchPresenter = this.presenter;
                request = this.searchRequest;
                if (request == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("optySearchRequest");
                }
                searchPresenter.searchOpty(request);
            } else {
                String networkMessage = this.getString(R.string.action_check_network);
                AppUtils.instance.showToast(this, networkMessage);
            }
        }

    }


    /**
     * The next page's offset is the number of rows the attached adapter already holds, sent as a
     * string: 20 rows loaded gives offset 20. The rest of searchRequest stays as fetchBookings
     * built it.
     */
    public final void loadMoreBookings() {
        if (NetworkUtils.isNetworkAvailable(this)) {

            if (Intrinsics.areEqual(getIntent().getStringExtra("title"), getString(R.string.yf_mtd)) || Intrinsics.areEqual(getIntent().getStringExtra("title"), getString(R.string.booking_gf))) {
                searchRequest.setOffset(String.valueOf(yfBookingAdapter == null ? null : yfBookingAdapter.getResultCount()));
            } else {
                searchRequest.setOffset(String.valueOf(retailBookingAdapter == null ? null : retailBookingAdapter.getSize()));
            }
            LinearLayout progressLayout = (LinearLayout) getCachedView(ViewIds.bookingListProgress);
            Intrinsics.checkNotNullExpressionValue(progressLayout, "bookingListProgress");
            AppUtils.instance.animateVisibility(this, progressLayout, true);
            SearchOptyPresenter searchPresenter = this.presenter;
            OptySearchRequest request = this.searchRequest;
            if (request == null) {
                Intrinsics.throwUninitializedPropertyAccessException("optySearchRequest");
            }
            searchPresenter.searchOpty(request);
        } else {
            // Offline, a toast is shown and loadingMore is cleared so a later scroll can try
            // again.
            String networkMessage = this.getString(R.string.action_check_network);
            AppUtils.instance.showToast(this, networkMessage);
            this.loadingMore = false;
        }

    }

    /**
     * Hides the progress view, clears loadingMore and stores the new total, showing the no-data
     * text when it is zero or below. The total is then copied onto the first detail before the
     * details are appended to the adapter matching the title.
     */
    @Override
    public void onSearchResult(OptySearchResponse responseData) {
        try {
            AppLogger.INSTANCE.log("OptySearchResponse : " + new Gson().toJson(responseData));

            if ((LinearLayout) getCachedView(ViewIds.bookingListProgress) != null) {
                AppUtils.instance.animateVisibility(this,
                    (LinearLayout) getCachedView(ViewIds.bookingListProgress), false);
            }
            this.loadingMore = false;
            this.totalCount = responseData.getTotal();
            if (totalCount <= 0) {
                TextView noDataView = (TextView) getCachedView(ViewIds.noDataText);
                if (noDataView != null) {
                    noDataView.setVisibility(View.VISIBLE);
                }
            } else {
                TextView noDataView = (TextView) getCachedView(ViewIds.noDataText);
                if (noDataView != null) {
                    noDataView.setVisibility(View.GONE);
                }
            }
            if (Intrinsics.areEqual(this.getIntent().getStringExtra("title"), this.getString(R.string.yf_mtd))
                || Intrinsics.areEqual(this.getIntent().getStringExtra("title"), this.getString(R.string.booking_gf))) {
                // get(0) throws on an empty details list and the catch below absorbs it, so a
                // zero-total reply shows the no-data text and adds nothing.
                Detail firstDetail = responseData.getDetails().get(0);
                firstDetail.setTotal(responseData.getTotal());
                BookingListAdapter bookingAdapter = this.yfBookingAdapter;
                if (bookingAdapter != null) {
                    bookingAdapter.addResults(responseData.getDetails());
                }
            } else {
                Detail firstDetail = responseData.getDetails().get(0);
                firstDetail.setTotal(responseData.getTotal());
                RetailListAdapter retailAdapter = this.retailBookingAdapter;
                if (retailAdapter != null) {
                    retailAdapter.addResults(responseData.getDetails());
                }
            }
        } catch (Exception e) {
            // a malformed response is ignored
        }

    }


    /**
     * Same cleanup as the success path, so paging can resume after a failure; the message is then
     * shown as a toast.
     */
    @Override
    public void onError(String throwable) {
        if ((LinearLayout) getCachedView(ViewIds.bookingListProgress) != null) {
            AppUtils.instance.animateVisibility(this,
                (LinearLayout) getCachedView(ViewIds.bookingListProgress), false);
        }
        this.loadingMore = false;
        AppUtils.instance.showToast(this, throwable);
    }


    /**
     * Only the presenter and toolbar are set up here; list setup and loading wait for onResume.
     * The action bar title is the title extra, the same value that picks adapters and filters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        presenter.attachView(this);

        CenteredToolbar toolbar = (CenteredToolbar) getCachedView(ViewIds.toolbarTop);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent() != null && getIntent().hasExtra("title")) {
            ActionBar titleBar = this.getSupportActionBar();
            if (titleBar != null) {
                titleBar.setTitle(this.getIntent().getStringExtra("title"));
            }
        }

    }

    /**
     * The adapters from setupRecyclerView must exist before fetchBookings results arrive,
     * otherwise the null checks in onSearchResult would drop the first page.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupRecyclerView();
        setupRedirectText();
        fetchBookings();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Home goes through onBackPressed, and the item still reaches the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
