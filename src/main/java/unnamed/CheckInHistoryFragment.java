/*
 * Shows the user's check-in history as a paged list. On view creation it builds the recycler view,
 * adapter and scroll listener, and then loadData asks the view model for the first page. Results
 * come back through onCheckInHistoryLoaded or onError, which hide the progress layout and clear
 * isLoading. Scrolling calls fetchHistory, which sets the request offset to the adapter's result
 * count and fetches again while fewer results than totalCount are shown. Tapping a row opens a
 * details screen, but only for entries whose status is "Rejected".
 */
package unnamed;




import com.peldera.pvleadmanagement.R;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationResponse;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRequest;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInResponse;
import com.peldera.pvleadmanagement.data.api.checkIn.DataCheckIn;
import com.peldera.pvleadmanagement.ui.checkinregistration.checkinHistory.CheckInDetailsActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CheckInHistoryFragment extends BaseFragment<CheckInListBindingBase, CheckInHistoryViewModel> implements CheckInHistoryView {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Created in setupRecyclerView with a Listener that routes row taps to onResultClick.
     */
    public CheckInListAdapter2 adapter;
    /**
     * True while a page request is in flight; set in loadMoreItems and cleared on results, on
     * errors and when there is no network.
     */
    public boolean isLoading;
    public LinearLayoutManager layoutManager;
    public CheckInHistoryViewModel viewModel;

    public String param1;
    public String param2;

    /**
     * Collects every data entry received across pages, in arrival order.
     */
    public ArrayList items;
    public boolean hasNextPage;
    public ProgressBar progressBar;
    public CheckInRequest request;
    /**
     * View lookups by id, filled by findViewCached and emptied in onDestroyView.
     */
    public Map viewCache;
    /**
     * Total number of entries the server reports, taken from each response and compared with the
     * adapter's count to decide whether to fetch more.
     */
    public int totalCount;

    @Override
    public void clearCache() {
        this.viewCache.clear();
    }

    @Override
    public int getBindingVariable() {
        return 25;
    }

    @Override
    public int getLayoutId() {
        return com.peldera.pvleadmanagement.R.layout.fragment_check_in_history;
    }

    /**
     * Returns the cached view for the id, or looks it up in the current view and caches it; a view
     * that is not found is not cached, so it is looked up again on the next call.
     */
    public View findViewCached(int i) {
        View viewFindViewById = (View) this.viewCache.get(i);
        if (viewFindViewById == null) {
            View view = getView();
            viewFindViewById = view != null ? view.findViewById(i) : null;
            if (viewFindViewById != null) {
                this.viewCache.put(i, viewFindViewById);
            }
        }
        return viewFindViewById;
    }

    /**
     * The view model and both collections exist before onCreate, so attach and findViewCached can
     * use them.
     */
    public CheckInHistoryFragment() {
        CheckInHistoryViewModel checkInHistoryViewModel = new CheckInHistoryViewModel();
        this.viewModel = checkInHistoryViewModel;
        this.items = new ArrayList<>();
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view model gets this fragment as its CheckInHistoryView before any fetch can be made
        // from onViewCreated.
        this.viewModel.attach((CheckInHistoryView) this);
        super.onCreate(savedInstanceState);
        // Arguments are read back under the same keys that newInstance writes.
        Bundle extras = getArguments();
        if (extras != null) {
            this.param1 = extras.getString("param1");
            this.param2 = extras.getString("param2");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here means that lookups after the view is recreated go to the new
        // view hierarchy, not to views from the destroyed one.
        clearCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Set-up comes before the first fetch so the adapter exists when results arrive;
        // onCheckInHistoryLoaded skips the adapter when it is null.
        this.setupRecyclerView();
        this.loadData();
        super.onViewCreated(view, bundle);
    }

    public final void loadData() {
        AppUtils appUtils;
        FragmentActivity constraintLayout2 = getActivity();
        if (constraintLayout2 != null) {
            appUtils = AppUtils.INSTANCE;
            appUtils.hideKeyboard(constraintLayout2);
            // Without a network, no request is made and only a toast is shown.
            if (NetworkUtils.isNetworkAvailable(constraintLayout2)) {
                LinearLayout progressLayout = (LinearLayout) this.findViewCached(ViewIds.optyListProgress);
                if (progressLayout != null) {
                    LinearLayout checkNotNullExpressionValue = (LinearLayout) this.findViewCached(ViewIds.optyListProgress);
                    Intrinsics.checkNotNullExpressionValue(checkNotNullExpressionValue, "optyListProgress");
                    appUtils.animateVisibility(constraintLayout2, checkNotNullExpressionValue, true);
                }
                // The first call creates the request; later calls reuse it with the offset reset
                // to 0, so a reload starts again from the first page.
                if (this.request == null) {
                    this.request = new CheckInRequest(0, 10, "com.example.salesapp", this.getString(com.peldera.pvleadmanagement.R.string.platform), "1.1.0");
                } else {
                    this.request.setOffset(0);
                }
                CheckInHistoryViewModel checkInHistoryViewModel = this.viewModel;
                CheckInRequest checkInRequest = this.request;
                Intrinsics.checkNotNull(checkInRequest);
                checkInHistoryViewModel.fetch(checkInRequest);
            } else {
                appUtils.showToast(constraintLayout2, this.getString(com.peldera.pvleadmanagement.R.string.action_check_network));
            }
        }
    }

    @Override
    public void onRegistrationHistoryLoaded(CheckInRegistrationResponse responseData) {
        // Only checks that the argument is non-null; registration history is not shown in this
        // list.
        Intrinsics.checkNotNullParameter(responseData, "responseData");
    }

    @Override
    public void onCheckInHistoryLoaded(CheckInResponse responseData) {
        AppUtils appUtils;
        Context constraintLayout;
        AppLogger appLogger;
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        AppLogger.INSTANCE.log("ON SUCCESS check in response " + new Gson().toJson(responseData));
        try {
            // The progress layout is hidden only when it is found and a context is available;
            // otherwise this step is skipped.
            LinearLayout progressLayout = (LinearLayout) this.findViewCached(ViewIds.optyListProgress);
            if (progressLayout != null && (constraintLayout = this.getContext()) != null) {
                appUtils = AppUtils.INSTANCE;
                LinearLayout checkNotNullExpressionValue = (LinearLayout) this.findViewCached(ViewIds.optyListProgress);
                Intrinsics.checkNotNullExpressionValue(checkNotNullExpressionValue, "optyListProgress");
                appUtils.animateVisibility(constraintLayout, checkNotNullExpressionValue, false);
            }

            this.isLoading = false;
            this.totalCount = responseData.getTotal_count();
            appLogger = AppLogger.INSTANCE;
            appLogger.log("total " + responseData.getTotal_count() + " data size " + responseData.getData().size() + " data= " + new Gson().toJson(responseData.getData()));

            // A total of 0 shows the no-records text; any other total hides it.
            if (this.totalCount == 0) {
                ((TextView) this.findViewCached(R.id.noRecordTxt)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) this.findViewCached(R.id.noRecordTxt)).setVisibility(View.GONE);
            }

            int i = 0;
            // The new page is appended to items, and the adapter is given only this page together
            // with the total.
            for (int size = responseData.getData().size(); i < size; ++i) {
                this.items.add(responseData.getData().get(i));
            }

            appLogger = AppLogger.INSTANCE;
            appLogger.log("openSuccessFragment " + this.items);
            CheckInListAdapter2 currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.setResults(responseData.getData(), this.totalCount);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String throwable) {
        AppUtils appUtils;
        Context cxt;
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Cleared before the try block, so the flag resets even if hiding the progress views
        // throws.
        this.isLoading = false;
        try {
            LinearLayout progressLayout = (LinearLayout) this.findViewCached(ViewIds.optyListProgress);
            if (progressLayout != null && (cxt = this.getContext()) != null) {
                appUtils = AppUtils.INSTANCE;
                LinearLayout view = (LinearLayout) this.findViewCached(ViewIds.optyListProgress);
                Intrinsics.checkNotNullExpressionValue(view, "optyListProgress");
                appUtils.animateVisibility(cxt, view, false);
            }

            ProgressBar progress = this.progressBar;
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }

            Intrinsics.areEqual(throwable, this.getString(com.peldera.pvleadmanagement.R.string.refresh_token_expire_msg));
        } catch (Exception e) {
        }
    }

    public final void setupRecyclerView() {
        // Needs an attached activity: without one, layoutManager stays null and, if the list view
        // is found, the uninitialized-property exception is thrown below.
        FragmentActivity context = getActivity();
        if (context != null) {
            layoutManager = new LinearLayoutManager(context);
            adapter = new CheckInListAdapter2(context, new Listener());
        }

        RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.checkinlist);
        LinearLayoutManager layoutManager;

        if (recyclerView != null) {
            layoutManager = this.layoutManager;
            if (layoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            }
            recyclerView.setLayoutManager(layoutManager);
        }

        recyclerView = (RecyclerView) this.findViewCached(R.id.checkinlist);
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }

        AppLogger.INSTANCE.log("fjkenre");
        recyclerView = (RecyclerView) this.findViewCached(R.id.checkinlist);
        if (recyclerView != null) {
            layoutManager = this.layoutManager;
            if (layoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            }
            // The listener reads this fragment's isLoading and hasNextPage fields through its
            // isLoading and isLastPage methods.
            recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
                @Override
                public void loadMoreItems() {
                    // Example: with 10 results shown and a totalCount of 25, another page is
                    // fetched; at 25 of 25 nothing happens. Intrinsics.checkNotNull throws if the
                    // adapter is null.
                    Integer itemCount = null;
                    if (adapter != null) {
                        itemCount = adapter.getResultCount();
                    }

                    Intrinsics.checkNotNull(itemCount);
                    if (itemCount < totalCount) {
                        AppLogger.INSTANCE.log("fjkenre");
                        isLoading = true;
                        fetchHistory();
                    }
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }

                @Override
                public boolean isLastPage() {
                    return hasNextPage;
                }
            });
        }
    }

    public final void fetchHistory() {
        try {
            FragmentActivity cxt = getActivity();
            if (cxt != null) {
                if (NetworkUtils.isNetworkAvailable(cxt)) {
                    // The offset becomes the number of results the adapter already holds, so 10
                    // shown results make the next request start at 10.
                    CheckInRequest checkInRequest = request;
                    if (checkInRequest != null) {
                        CheckInListAdapter2 checkInListAdapter2 = adapter;
                        checkInRequest.setOffset(checkInListAdapter2 != null ? checkInListAdapter2.getResultCount() : null);
                    }

                    // The progress layout is shown before the request and hidden again by
                    // onCheckInHistoryLoaded or onError.
                    LinearLayout progressLayout = (LinearLayout) this.findViewCached(ViewIds.optyListProgress);
                    if (progressLayout != null) {
                        LinearLayout checkNotNullExpressionValue = (LinearLayout) this.findViewCached(ViewIds.optyListProgress);
                        Intrinsics.checkNotNullExpressionValue(checkNotNullExpressionValue, "optyListProgress");
                        AppUtils.INSTANCE.animateVisibility((Context) cxt, checkNotNullExpressionValue, true);
                    }

                    CheckInHistoryViewModel checkInHistoryViewModel = viewModel;
                    CheckInRequest checkInHistoryRequest = request;
                    Intrinsics.checkNotNull(checkInHistoryRequest);
                    checkInHistoryViewModel.fetch(checkInHistoryRequest);
                } else {
                    AppUtils.INSTANCE.showToast(cxt, getString(com.peldera.pvleadmanagement.R.string.action_check_network));
                    // Reset so that a later scroll can try again once the network is back.
                    isLoading = false;
                }
            }
        } catch (Exception ignored) {}
    }

    public final void openDetails(DataCheckIn result) {
        // The tapped entry goes to CheckInDetailsActivity under the extra key "response".
        Intent intent = (new Intent(getActivity(), CheckInDetailsActivity.class)).putExtra("response", result);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(activity, CheckIn…Extra(\"response\", result)");
        startActivity(intent);
    }

    @Override
    public CheckInHistoryViewModel createBindingData() {
        // Returns the same view model built in the constructor and attached in onCreate.
        return this.viewModel;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructor) {
            this();
        }

        /**
         * Both arguments must be non-null; they are stored in the fragment's arguments under
         * "param1" and "param2" and read back in onCreate.
         */
        public final CheckInHistoryFragment newInstance(String param1, String param2) {
            Intrinsics.checkNotNullParameter(param1, "param1");
            Intrinsics.checkNotNullParameter(param2, "param2");
            CheckInHistoryFragment fragment = new CheckInHistoryFragment();
            Bundle extra = new Bundle();
            extra.putString("param1", param1);
            extra.putString("param2", param2);
            fragment.setArguments(extra);
            return fragment;
        }
    }

    private final class Listener implements CheckInListAdapter2.OnResultClickListener {

        @Override
        public void onResultClick(DataCheckIn result) {
            AppUtils appUtils;
            Context context;
            Intrinsics.checkNotNullParameter(result, "result");
            // Only entries whose status equals "Rejected" open the details screen; any other
            // status shows a toast instead.
            if (Intrinsics.areEqual(result.getStatus(), "Rejected")) {
                openDetails(result);
            } else {
                appUtils = AppUtils.INSTANCE;
                context = getContext();
                appUtils.showToast(context, "Only supported for rejected entries.");
            }

            AppLogger.INSTANCE.log("on click listenr in fragment from adapter " + getTag());
        }
    }
}
