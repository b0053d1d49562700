/*
 * Fragment that shows paged search-feedback results in a RecyclerView. Its arguments carry a
 * filter request and a tag; onViewCreated sets up the list and sends the first request through the
 * view model, which reports back through onSearchFeedbackResult. That callback switches between
 * the list and an empty view, appends the page and closes the progress dialog. A scroll listener
 * then asks for further pages, using the adapter's item count as the offset and the isLoading flag
 * so that only one request is in flight at a time.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.searchFeedback.SearchResults;



import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.searchFeedback.ResponceGetSearchFeedback;
import com.peldera.pvleadmanagement.data.api.searchFeedback.SearchFeedbackRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SearchFeedbackFragment2 extends BaseFragment<FragmentBinding, ContainerViewModel> implements SearchFeedbackView {
    /**
     * Factory holder; newInstance is the way to build this fragment with its arguments.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Maps view id to view, filled lazily by findCachedView and emptied in onDestroyView so views
     * from a destroyed hierarchy are not handed out again.
     */
    public Map viewCache = new LinkedHashMap();
    public LinearLayoutManager layoutManager;
    public ContainerViewModel viewModel = new ContainerViewModel();
    public SearchFeedbackAdapter adapter;
    public SearchFeedbackRequest request;
    public String sourceTag;
    /**
     * Set true by the scroll listener before a page request and cleared when a result arrives or
     * no request can be sent.
     */
    public boolean isLoading;
    /**
     * Total reported by the latest response; loadMoreItems stops asking for pages once the adapter
     * holds this many items.
     */
    public int totalCount;
    public boolean isLastPage2;
    /**
     * Collects the items of every response in arrival order; the adapter receives the same items
     * separately.
     */
    public ArrayList results = new ArrayList<>();

    // --- companion object factory ---
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}

        /**
         * The request is stored under "param1" and the string under "param2", the keys onCreate
         * reads back; param2 must be non-null, while request may be null.
         */
        public final SearchFeedbackFragment2 newInstance(SearchFeedbackRequest request, String param2) {
            Intrinsics.checkNotNullParameter(param2, "param2");
            SearchFeedbackFragment2 fragment = new SearchFeedbackFragment2();
            Bundle args = new Bundle();
            args.putSerializable("param1", request);
            args.putString("param2", param2);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hands this fragment to the view model as its view before the base class runs onCreate.
        viewModel.attachView(this);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, request and sourceTag stay null: fetchFeedback then sends null filter
        // fields and loadNextPage sends nothing.
        if (bundle != null) {
            request = (SearchFeedbackRequest) bundle.getSerializable("param1");
            sourceTag = bundle.getString("param2");
        }
    }

    @Override
    public void onSearchFeedbackResult(ResponceGetSearchFeedback responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        // Cleared first so the scroll listener may ask for the next page once this one has been
        // handled.
        isLoading = false;
        totalCount = responseData.getTotal_count();
        AppLogger.INSTANCE.log(
                "total " + responseData.getTotal_count()
                        + " data size " + responseData.getResults().size()
                        + " data= " + new Gson().toJson(responseData.getResults())
        );
        // A total of zero or less hides the list and shows the empty view without removing items
        // already added.
        if (totalCount > 0) {
            RecyclerView recycler = (RecyclerView) findCachedView(ViewIds.feedbackList);
            if (recycler != null) recycler.setVisibility(View.VISIBLE);
            TextView emptyText = (TextView) findCachedView(ViewIds.emptyView);
            if (emptyText != null) emptyText.setVisibility(View.GONE);

            for (Object item : responseData.getResults()) {
                results.add(item);
            }
            SearchFeedbackAdapter feedbackAdapter = adapter;
            if (feedbackAdapter != null) {
                // The adapter gets this page plus the total, e.g. 10 items of 25.
                feedbackAdapter.addResults(responseData.getResults(), totalCount);
            }
            // Both branches close the progress dialog that fetchFeedback or loadNextPage opened.
            AppUtils.INSTANCE.dismissProgressDialog();
        } else {
            RecyclerView recycler = (RecyclerView) findCachedView(ViewIds.feedbackList);
            if (recycler != null) recycler.setVisibility(View.GONE);
            TextView emptyText = (TextView) findCachedView(ViewIds.emptyView);
            if (emptyText != null) emptyText.setVisibility(View.VISIBLE);
            AppUtils.INSTANCE.dismissProgressDialog();
        }
    }

    @Override
    public void onSessionExpired() {}

    @Override
    public void onNoInternet() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void showLoading() {}

    @Override
    public void clearCache() {
        viewCache.clear();
    }

    @Override
    public void hideLoading() {}

    @Override
    public int getBindingVariable() {
        return 3;
    }

    @Override
    public void showMessage(String toString, String s) {
        Intrinsics.checkNotNullParameter(toString, "toString");
        Intrinsics.checkNotNullParameter(s, "s");
        Context context = getContext();
        if (context != null) {
            AppUtils.INSTANCE.showAlertMessage(context, toString);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle args) {
        Intrinsics.checkNotNullParameter(view, "view");
        // findCachedView relies on getView(), which already returns the created view here, so the
        // list is wired up before the first request goes out.
        setupRecyclerView();
        fetchFeedback();
        super.onViewCreated(view, args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_feedback_list;
    }

    /**
     * A miss is looked up under the root view and cached only when found, so an id that is not
     * found is searched again on the next call; with no root view the result is null.
     */
    public View findCachedView(int id) {
        View view = (View) viewCache.get(id);
        if (view == null) {
            View parent = getView();
            if (parent != null) {
                view = parent.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                }
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void fetchFeedback() {
        // Builds a fresh request from fixed literal values plus the filter fields of the argument
        // request, each null when there is none. Later pages reuse and change this.request
        // instead.
        SearchFeedbackRequest searchFeedbackRequest = new SearchFeedbackRequest(
                "10",
                "0",
                "td_feedback",
                this.request != null ? this.request.getCustomer_first_name() : null,
                this.request != null ? this.request.getCustomer_last_name() : null,
                this.request != null ? this.request.getMobile_number() : null,
                this.request != null ? this.request.getOpty_id() : null,
                this.request != null ? this.request.getRating() : null,
                "com.example.salesapp"
        );
        Context context = getContext();
        if (context != null) {
            // Opened before the request and closed in onSearchFeedbackResult.
            AppUtils.INSTANCE.showProgressDialog(context);
        }
        this.viewModel.requestFeedback(searchFeedbackRequest);
    }

    @Override
    public ContainerViewModel createBindingData() {
        return this.viewModel;
    }

    public final void setupRecyclerView() {
        FragmentActivity homeActivity = getActivity();
        // With no activity, layoutManager and adapter stay null and those nulls are still set on
        // the list below.
        if (homeActivity != null) {
            this.layoutManager = new LinearLayoutManager(homeActivity);
            this.adapter = new SearchFeedbackAdapter(homeActivity, new SearchFeedbackAdapter.AdapterListener() {
                @Override
                public void onItemClick(SearchResults opty, int pos) {
                    // Item clicks only check that the item is non-null.
                    Intrinsics.checkNotNullParameter(opty, "opty");
                }
            });
        }

        // The list is looked up three times; only the first lookup searches the view tree, the
        // others hit the cache.
        RecyclerView recycler = (RecyclerView) findCachedView(ViewIds.feedbackList);
        if (recycler != null) {
            recycler.setLayoutManager(this.layoutManager);
        }

        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.feedbackList);
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }

        RecyclerView recyclerView2 = (RecyclerView) findCachedView(ViewIds.feedbackList);
        if (recyclerView2 != null) {
            // The listener gets the shared layout manager and reads the fragment's loading and
            // last-page flags through these overrides.
            recyclerView2.addOnScrollListener(new EndlessScrollListener(this.layoutManager) {
                @Override
                public boolean isLoading() {
                    return SearchFeedbackFragment2.isLoading2(SearchFeedbackFragment2.this);
                }

                @Override
                public boolean isLastPage() {
                    return SearchFeedbackFragment2.isLastPage(SearchFeedbackFragment2.this);
                }

                @Override
                public void loadMoreItems() {
                    // Throws if the adapter is null. Example: with 10 items, a total of 25 and no
                    // load running, the flag is set and the page at offset 10 is requested; at 25
                    // items nothing happens.
                    Integer resultCount = adapter != null ? adapter.getResultCount() : null;
                    Intrinsics.checkNotNull(resultCount);

                    if (((int)resultCount) < SearchFeedbackFragment2.getTotalCount(SearchFeedbackFragment2.this)
                            && !SearchFeedbackFragment2.isLoading2(SearchFeedbackFragment2.this)) {
                        AppLogger.INSTANCE.log("");
                        // Set before the request so that scroll events during the request are
                        // ignored.
                        SearchFeedbackFragment2.setLoading(SearchFeedbackFragment2.this, true);
                        SearchFeedbackFragment2.requestNextPage(SearchFeedbackFragment2.this);
                    }
                }
            });
        }
    }

    // --- Accessors used by the scroll listener ---

    public static SearchFeedbackAdapter getAdapter(SearchFeedbackFragment2 instance) {
        // Static accessors through which the anonymous scroll listener reads and writes this
        // fragment's state.
        return instance.adapter;
    }

    public static boolean isLastPage(SearchFeedbackFragment2 instance) {
        return instance.isLastPage2;
    }

    public static boolean isLoading2(SearchFeedbackFragment2 instance) {
        return instance.isLoading;
    }

    public static int getTotalCount(SearchFeedbackFragment2 instance) {
        return instance.totalCount;
    }

    public static void requestNextPage(SearchFeedbackFragment2 instance) {
        instance.loadNextPage();
    }

    public static void setLoading(SearchFeedbackFragment2 instance, boolean loading) {
        instance.isLoading = loading;
    }

    /**
     * Reuses this.request for every later page, overwriting only its offset, so the filter fields
     * stay the same.
     */
    public final void loadNextPage() {
        try {
            FragmentActivity homeActivity = getActivity();
            if (homeActivity != null) {
                if (NetworkUtils.isNetworkAvailable(homeActivity)) {
                    SearchFeedbackRequest searchFeedbackRequest = this.request;
                    if (searchFeedbackRequest != null) {
                       Integer resultCount = adapter != null ? adapter.getResultCount() : null;
                       Intrinsics.checkNotNull(resultCount);
                       // The offset is the adapter's item count as a decimal string, e.g. 20 items
                       // give "20".
                       searchFeedbackRequest.setOffset(String.valueOf(resultCount));
                    }
                    if (request != null) {
                        AppUtils.INSTANCE.showProgressDialog(homeActivity);
                        viewModel.requestFeedback(request);
                    } else {
                        // Clearing the flag lets the scroll listener try again on a later scroll.
                        isLoading = false;
                    }
                } else {
                    // With no network the flag is cleared and a toast asks the user to check the
                    // connection.
                    isLoading = false;
                    AppUtils.INSTANCE.showToast(homeActivity,
                            getString(R.string.action_check_network));
                }
            }
        } catch (Exception e) {
            // Empty catch block
        }
    }
}
