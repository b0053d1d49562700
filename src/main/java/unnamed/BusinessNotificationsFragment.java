/*
 * Shows a scrollable, paged list of notifications with a text search, using NotificationPresenter
 * for every network call and receiving the results through the NotificationView callbacks.
 * onViewCreated attaches the presenter, wires the search controls and the RecyclerView, then
 * requests the first page at offset 0. Later pages come from LoadMoreScrollListener, which reads
 * the shared loading and totalCount fields and calls loadNotifications; onNotificationsLoaded
 * appends rows, while onSearchResults replaces them. Tapping a row records it in selectedPosition
 * and selectedNotification, sends a mark-read request and opens the details screen, and
 * onNotificationRead then flags that same row as read. loadNotifications depends on
 * fetchNotifications having already built notificationRequest.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.notification.Data;
import com.peldera.pvleadmanagement.data.api.notification.NotificationListResponse;
import com.peldera.pvleadmanagement.data.api.notification.NotificationReadRequest;
import com.peldera.pvleadmanagement.data.api.notification.NotificationRequest;
import com.peldera.pvleadmanagement.data.api.notification.SearchNotificationRequest;
import com.peldera.pvleadmanagement.ui.notification.NotificationDetailsActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BusinessNotificationsFragment
        extends BaseFragment<SearchBinding, NotificationPresenter>
        implements NotificationView {

    /**
     * Created with the fragment, so the same presenter instance serves data binding, the view
     * callbacks and all requests.
     */
    public NotificationPresenter presenter = new NotificationPresenter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_notifications;
    }

    @Override
    public NotificationPresenter createBindingData() {
        return this.presenter;
    }

    @Override
    public int getBindingVariable() {
        return 45;
    }

    public final NotificationPresenter getPresenter() {
        return presenter;
    }

    // ----------------- View binding -----------------

    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * Looks a view up once in the fragment's root view and keeps it in the map, so later calls
     * skip findViewById. It returns null when the fragment has no view yet or the id is absent,
     * and such misses are not cached, so a later call tries again.
     */
    public View _$_findCachedViewById(int i) {
        View view = _$_findViewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
                if (view != null) {
                    _$_findViewCache.put(i, view);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
        return view;
    }

    // ----------------- State -----------------

    public boolean loading = false;
    /**
     * Read by LoadMoreScrollListener through getLastPage; nothing in this class sets it to true.
     */
    public boolean lastPage = false;
    /**
     * Total rows the server reports for the list. LoadMoreScrollListener pages only while the
     * adapter holds fewer rows than this.
     */
    public int totalCount = 0;

    /**
     * Reused for every later page; loadNotifications changes only its offset.
     */
    public NotificationRequest notificationRequest;
    public SearchNotificationRequest searchRequest;

    /**
     * Set by a row tap and read back in onNotificationRead; -1 means no row has been tapped, which
     * keeps the read callback from updating anything.
     */
    public int selectedPosition = -1;
    public Data selectedNotification;

    public NotificationAdapter2 adapter;

    // ----------------- Lifecycle -----------------

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attached before any request is sent, so the presenter can deliver callbacks to this
        // view.
        presenter.attachView(this);

        // The search controls and the adapter are set up before the first fetch, so when the
        // response arrives it finds an adapter to fill.
        setupSearch();
        setupRecyclerView();
        fetchNotifications();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here keeps a recreated view from being served views of the
        // destroyed layout.
        clearCache();
    }

    @Override
    public void clearCache() {
        _$_findViewCache.clear();
    }

    // ----------------- Data loading -----------------

    public final void fetchNotifications() {
        // Without an activity neither the network check nor the toast can run, so the call does
        // nothing.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                View progressBar = _$_findCachedViewById(R.id.pbCenter);
                if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
                // A new request starting at offset 0 is built on each call, so the clear icon's
                // reload also starts from the top.
                notificationRequest = new NotificationRequest();
                notificationRequest.setApp_name("com.peldera.pvleadmanagement");
                notificationRequest.setOffset(0);
                presenter.sendNotification(notificationRequest);
            } else {
                // page spinner off; network warning
                View progressBar = _$_findCachedViewById(R.id.pbCenter);
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                AppUtils.INSTANCE.showToast(activity, getString(R.string.action_check_network));
            }
        }
    }


    /**
     * Requests the next page and shows only the bottom spinner. It is called by
     * LoadMoreScrollListener after that listener has set loading to true.
     */
    public final void loadNotifications() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                View progressBar = _$_findCachedViewById(R.id.pbCenter);
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                // show small "load more" progress
                View loadMoreProgress = _$_findCachedViewById(R.id.pbBottom);
                if (loadMoreProgress != null) loadMoreProgress.setVisibility(View.VISIBLE);

                if (notificationRequest != null) {
                    // The next offset is the number of rows already shown: with 20 rows loaded the
                    // request asks for offset 20. requireNonNull throws if there is no adapter.
                    Integer nextOffset = adapter != null ? adapter.getItemCount() : null;
                    Objects.requireNonNull(nextOffset);
                    notificationRequest.setOffset(nextOffset);
                }
                // Throws a NullPointerException if fetchNotifications never reached its online
                // branch, because notificationRequest is then still null.
                presenter.sendNotification(Objects.requireNonNull(notificationRequest));
            } else {
                // network warning
                loading = false;
                View loadMoreProgress = _$_findCachedViewById(R.id.pbBottom);
                if (loadMoreProgress != null) loadMoreProgress.setVisibility(View.GONE);
                View progressBar = _$_findCachedViewById(R.id.pbCenter);
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                AppUtils.INSTANCE.showToast(activity, getString(R.string.action_check_network));
            }
        }
    }


    // ----------------- RecyclerView -----------------

    public final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        // The cast result is used without a null check, so the layout must contain rvNotification.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvNotification);
        recyclerView.setLayoutManager(layoutManager);
        // With no activity the adapter stays null; the callbacks and the scroll listener then
        // check it before use.
        adapter = (getActivity() != null)
                ? new NotificationAdapter2(getActivity(), new NotificationAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // The tapped position and item are kept so onNotificationRead can flag this same
                // row once the server confirms.
                selectedPosition = itemPosition;
                selectedNotification = (adapter != null) ? adapter.getItem(itemPosition) : null;

                ArrayList<String> readList = new ArrayList<>();
                if (adapter != null && adapter.getItem(itemPosition) != null) {
                    // The notification's id is sent as a string, in a one-element list.
                    readList.add(String.valueOf(adapter.getItem(itemPosition).getId()));
                } else {
                    readList.add(String.valueOf((Object) null));
                }
                NotificationReadRequest notificationReadRequest = new NotificationReadRequest();
                notificationReadRequest.setApp_name("com.peldera.pvnotifyportal");
                notificationReadRequest.setNotification_id(readList);
                presenter.markNotificationRead(notificationReadRequest);

                Intent details = new Intent(getActivity(), NotificationDetailsActivity.class);
                // The tapped item is passed under the key "param1" for
                // NotificationDetailsActivity.
                details.putExtra("param1", (adapter != null) ? adapter.getItem(itemPosition) : null);
                startActivity(details);
            }
        })
                : null;

        recyclerView.setAdapter(adapter);

        // The listener reads this fragment's state on each scroll to decide whether to load the
        // next page.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(layoutManager, this));
    }

    // ----------------- Search -----------------

    public final void setupSearch() {
        // make sure clear icon is hidden initially
        View clearIcon = _$_findCachedViewById(R.id.reset);
        if (clearIcon != null) clearIcon.setVisibility(View.GONE);

        // Captured by the lambdas below, which read its text when they run.
        EditText searchInput = (EditText) _$_findCachedViewById(R.id.search_by_notifications);

        // click search icon
        View searchIcon = _$_findCachedViewById(R.id.searchNotifIconImg);
        searchIcon.setOnClickListener(v -> {

            AppUtils.INSTANCE.hideKeyboard(getActivity());

            // Blank input stops here with a toast, and no request is sent.
            if (presenter.isSearchEmpty(searchInput.getText().toString())) {
                AppUtils.INSTANCE.showToast(getActivity(),
                        getString(R.string.valid_search_text));
            } else {
                searchRequest = new SearchNotificationRequest();
                searchRequest.setOffset(0);
                // Search asks for one block of up to 100 results from offset 0; onSearchResults
                // shows them without further paging.
                searchRequest.setSize(100);
                searchRequest.setApp_name("com.peldera.pvnotifyportal");
                searchRequest.setSearch_text(searchInput.getText().toString());
                presenter.searchNotifications(searchRequest);
            }
        });

        // listen for text changes in search field
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int i, int i1, int i2) { }
            @Override public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // the clear icon is shown on any change, empty or not
                if (s.length() == 0) {
                    if (clearIcon != null) clearIcon.setVisibility(View.VISIBLE);
                } else {
                    if (clearIcon != null) clearIcon.setVisibility(View.VISIBLE);
                }
            }
            @Override public void afterTextChanged(Editable s) { }
        });

        // clear icon resets everything
        clearIcon.setOnClickListener(v -> {
            // Setting empty text also runs the text watcher above, which shows the clear icon
            // again.
            searchInput.setText("");        // clear text
            if (adapter != null) adapter.clearItems(); // clear recycler
            // Rebuilds the request at offset 0, so the list returns to its first page.
            fetchNotifications();           // reload original list

            View noRecordsText = _$_findCachedViewById(R.id.txtNoData);
            if (noRecordsText != null) noRecordsText.setVisibility(View.GONE);
            if (clearIcon != null) clearIcon.setVisibility(View.VISIBLE);
        });
    }


    // ----------------- Presenter callbacks -----------------

    @Override
    public void onNotificationRead() {
        // Runs after the server confirms the read request sent by a row tap.
        AppLogger.INSTANCE.log("read success");

        if (selectedPosition >= 0 && selectedNotification != null) {
            // Mutate and write back so the View updates now
            selectedNotification.setRead_flag(true);
            if (adapter != null) {
                // Writes the changed item back at the stored position, so the row shows as read
                // without a reload.
                adapter.updateItem(selectedPosition, selectedNotification);
            }
        }
    }

    @Override
    public void onNotificationsLoaded(NotificationListResponse response) {
        // Cleared first so the scroll listener may request again whatever this response holds.
        loading = false;

        View loadMoreProgress = _$_findCachedViewById(R.id.pbBottom);
        View progressBar = _$_findCachedViewById(R.id.pbCenter);
        View emptyStateText = _$_findCachedViewById(ViewIds.emptyStateText);
        View searchIcon = _$_findCachedViewById(R.id.searchNotifIconImg);
        View searchInput = _$_findCachedViewById(R.id.search_by_notifications);
        View listDivider = _$_findCachedViewById(R.id.viewLineNotification);

        // stop page progress in all success paths
        if (loadMoreProgress != null) loadMoreProgress.setVisibility(View.GONE);
        if (progressBar != null) progressBar.setVisibility(View.GONE);

        // A response with no rows shows the empty-state text and leaves the rows already in the
        // list.
        if (!response.getData().isEmpty()) {

            // Updated only from non-empty responses. For example, total 45 with 20 rows shown lets
            // the scroll listener ask for more.
            totalCount = response.getTotal_count();

            if (totalCount <= 0) {
                if (emptyStateText != null) emptyStateText.setVisibility(View.VISIBLE);
                if (searchIcon != null) searchIcon.setVisibility(View.GONE);
                if (searchInput != null) searchInput.setVisibility(View.GONE);
                if (listDivider != null) listDivider.setVisibility(View.GONE);
            } else {
                if (emptyStateText != null) emptyStateText.setVisibility(View.GONE);
                if (searchIcon != null) searchIcon.setVisibility(View.VISIBLE);
                if (searchInput != null) searchInput.setVisibility(View.VISIBLE);
                if (listDivider != null) listDivider.setVisibility(View.VISIBLE);
                // Pages are appended, so rows from earlier offsets stay in place.
                if (adapter != null) adapter.addItems(response.getData());
            }

        } else {
            if (emptyStateText != null) emptyStateText.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Shows search results, replacing the current rows instead of appending to them.
     */
    @Override
    public void onSearchResults(NotificationListResponse response) {
        loading = false;

        View loadMoreProgress = _$_findCachedViewById(R.id.pbBottom);
        View progressBar = _$_findCachedViewById(R.id.pbCenter);
        View noRecordsText = _$_findCachedViewById(R.id.txtNoData);
        View emptyStateText = _$_findCachedViewById(ViewIds.emptyStateText);
        View searchIcon = _$_findCachedViewById(R.id.searchNotifIconImg);
        View searchInput = _$_findCachedViewById(R.id.search_by_notifications);
        View listDivider = _$_findCachedViewById(R.id.viewLineNotification);
        View clearIcon = _$_findCachedViewById(R.id.reset);

        // stop page progress in all success paths
        if (loadMoreProgress != null) loadMoreProgress.setVisibility(View.GONE);
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (noRecordsText != null) noRecordsText.setVisibility(View.GONE);

        if (!response.getData().isEmpty()) {

            totalCount = response.getTotal_count();

            if (totalCount <= 0) {
                if (emptyStateText != null) emptyStateText.setVisibility(View.VISIBLE);
                if (noRecordsText != null) noRecordsText.setVisibility(View.GONE);
                if (searchIcon != null) searchIcon.setVisibility(View.GONE);
                if (searchInput != null) searchInput.setVisibility(View.GONE);
                if (listDivider != null) listDivider.setVisibility(View.GONE);
                if (clearIcon != null) clearIcon.setVisibility(View.GONE);
            } else {
                if (emptyStateText != null) emptyStateText.setVisibility(View.GONE);
                if (adapter != null) {
                    // Clearing before adding swaps the whole list for the search results.
                    adapter.clearItems();
                    adapter.addItems(response.getData());
                }
                // Search results are not paged, so the count is the rows shown.
                totalCount = response.getData().size();
                if (searchIcon != null) searchIcon.setVisibility(View.VISIBLE);
                if (searchInput != null) searchInput.setVisibility(View.VISIBLE);
                if (listDivider != null) listDivider.setVisibility(View.VISIBLE);
                if (clearIcon != null) clearIcon.setVisibility(View.VISIBLE);
            }

        } else {
            // no records case
            AppUtils.INSTANCE.showToast(getActivity(), getString(R.string.no_records));
            if (noRecordsText != null) noRecordsText.setVisibility(View.VISIBLE);
            if (emptyStateText != null) emptyStateText.setVisibility(View.GONE);

            if (adapter != null) {
                adapter.clearItems();
                // The response holds no rows here, so after clearing the list stays empty.
                adapter.addItems(response.getData());
            }
        }
    }


    /**
     * Handles any failed request: shows the message and stops both spinners. Clearing loading lets
     * the scroll listener try the next page again.
     */
    @Override
    public void showError(String error) {
        AppUtils.INSTANCE.showToast(getActivity(), error);
        loading = false;

        View loadMoreProgress = _$_findCachedViewById(R.id.pbBottom);
        if (loadMoreProgress != null) loadMoreProgress.setVisibility(View.GONE);
        View progressBar = _$_findCachedViewById(R.id.pbCenter);
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    // ----------------- Helpers -----------------

    public static final NotificationAdapter2 getAdapter(BusinessNotificationsFragment fragment) {
        return fragment.adapter;
    }

    public static final int getTotalCount(BusinessNotificationsFragment fragment) {
        return fragment.totalCount;
    }

    public static final boolean getLastPage(BusinessNotificationsFragment fragment) {
        return fragment.lastPage;
    }

    public static final boolean getLoading(BusinessNotificationsFragment fragment) {
        return fragment.loading;
    }

    /**
     * Starts the next page request through loadNotifications, with its offset taken from the
     * adapter's row count.
     */
    public static final void loadNextPage(BusinessNotificationsFragment fragment) {
        fragment.loadNotifications();
    }

    public static final void setLoading(BusinessNotificationsFragment fragment, boolean loading) {
        fragment.loading = loading;
    }

    public static final void setSelectedNotification(BusinessNotificationsFragment fragment, Data selectedNotification) {
        fragment.selectedNotification = selectedNotification;
    }

    public static final void setSelectedPosition(BusinessNotificationsFragment fragment, int selectedPosition) {
        fragment.selectedPosition = selectedPosition;
    }

    // ----------------- Factory -----------------

    @NonNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Factory holder; the marker constructor just calls the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(@Nullable DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NonNull
        public final BusinessNotificationsFragment newInstance(@Nullable String param1) {
            BusinessNotificationsFragment fragment = new BusinessNotificationsFragment();
            Bundle args = new Bundle();
            args.putSerializable("param1", param1);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
