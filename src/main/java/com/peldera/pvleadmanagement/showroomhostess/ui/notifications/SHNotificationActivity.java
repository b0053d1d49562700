/*
 * Lists the user's notifications in a RecyclerView, pages more of them in as the list scrolls, and
 * lets the user search them, mark one read on tap and open its details. Requests go out through a
 * NotificationPresenter and return to the NotificationView callbacks, which hide the progress
 * bars, clear isLoading and fill the adapter. Plain listing and search share one adapter and one
 * totalCount. lastRequest, pagedSearch and searchPaging decide which request the next page repeats
 * and whether its results replace or extend the list. Views come from a per-activity cache, and on
 * destroy the screen blanks the stored customer details and deletes its cached files.
 */
package com.peldera.pvleadmanagement.showroomhostess.ui.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.notification.Data;
import com.peldera.pvleadmanagement.data.api.notification.NotificationListResponse;
import com.peldera.pvleadmanagement.data.api.notification.NotificationRequest;
import com.peldera.pvleadmanagement.data.api.notification.NotificationReadRequest;
import com.peldera.pvleadmanagement.data.api.notification.SearchNotificationRequest;
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import androidx.appcompat.app.ActionBar;
import unnamed.AppConfig;
import unnamed.AppConstants;
import unnamed.AppDatabase;
import unnamed.AppLogger;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.BaseSessionActivity;
import unnamed.EndlessScrollListener;
import unnamed.NetworkUtils;
import unnamed.NotificationAdapter2;
import unnamed.NotificationPresenter;
import unnamed.NotificationView;
import unnamed.ViewIds;

public final class SHNotificationActivity extends BaseSessionActivity implements NotificationView {

    /**
     * isLoading is set true in loadMoreItems and reset in onNotifications, onSearchResults,
     * showError and when fetchNextPage finds no network.
     * Paging is bounded by totalCount, the server's total for the last non-empty response.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public int totalCount = 0;

    public NotificationPresenter presenter = new NotificationPresenter();

    public NotificationAdapter2 adapter;
    /**
     * The plain list request; fetchNextPage reuses it with a new offset when no search is being
     * paged.
     */
    public NotificationRequest lastRequest;
    /**
     * The search most recently submitted from the search button; it becomes pagedSearch only once
     * its results arrive non-empty.
     */
    public SearchNotificationRequest searchRequest;
    // The search whose results fill the list, so later pages continue it; null for the plain list.
    private SearchNotificationRequest pagedSearch;
    /**
     * True only while a next-page search is in flight, which tells onSearchResults to append
     * rather than replace the list.
     */
    private boolean searchPaging = false;

    /**
     * These record the last tapped row so that onNotificationRead can flag it; -1 and null mean
     * that no row has been tapped yet.
     */
    public int selectedPosition = -1;
    public Data selectedItem = null;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    @Override
    public int getLayoutResId() {
        return R.layout.activity_sh_notification;
    }

    @Override
    public int getBindingVariableId() {
        return 45;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached before any fetch below, because fetchNotifications sends through
        // the presenter at once.
        presenter.attachView(this);
        setSupportActionBar((CenteredToolbar) findCachedViewById(ViewIds.notificationToolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setupSearchButton();
        setupRecyclerView();


        fetchNotifications();

        EditText searchEditText = (EditText) findCachedViewById(ViewIds.searchEditText);
        if (searchEditText != null) {
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                    ImageView clearButton = (ImageView) findCachedViewById(ViewIds.clearButton);
                    // Any text change, including the clear action's own, shows the clear button;
                    // nothing in this class hides it again.
                    if (clearButton != null)clearButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void afterTextChanged(@NonNull Editable s) {}
            });
        }

        ((ImageView) findCachedViewById(ViewIds.clearButton)).setOnClickListener(v -> {
            // The adapter is emptied before refetching because fetchNotifications appends its
            // results; without this, the first page would be added after the rows already listed.
            if(adapter!=null) {
                adapter.clearItems();
            }
            ((EditText) findCachedViewById(ViewIds.searchEditText)).getText().clear();
            fetchNotifications();
        });


    }


    public final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        // On a tap, the row is stored, the server is asked to mark its id read, and the detail
        // screen opens with the item as "param1" without waiting for the read reply.
        adapter = new NotificationAdapter2(this, position -> {
            selectedPosition = position;
            selectedItem = adapter!=null ? adapter.getItem(position):null;
            ArrayList notificationIds = new ArrayList<String>();
            Data clickedItem = adapter!=null ? adapter.getItem(position) : null;
            // The id list holds exactly one entry, the tapped item's id converted to text.
            notificationIds.add(String.valueOf(clickedItem!=null ? clickedItem.getId():null));

            NotificationReadRequest notificationRequest = new NotificationReadRequest();
            notificationRequest.setApp_name("com.peldera.pvnotifyportal");
            notificationRequest.setNotification_id(notificationIds);

            getNotificationPresenter().markNotificationRead(notificationRequest);

            Intent intent = new Intent(SHNotificationActivity.this,SHNotificationDetailsActivity.class);
            intent.putExtra("param1",adapter!=null ? adapter.getItem(position) : null);
            startActivity(intent);

        });
        recyclerView.setAdapter(adapter);

        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(layoutManager) {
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
                // A page is requested only while fewer rows are listed than totalCount. For
                // example, 20 listed of a total of 45 triggers a load, and 45 of 45 does not.
                if ((adapter!=null ? adapter.getItemCount() : 0) < totalCount) {
                    isLoading = true;
                    fetchNextPage();
                }
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    public final void setupSearchButton() {
        ((ImageView) findCachedViewById(ViewIds.searchButton)).setOnClickListener(v -> {
            AppUtils.INSTANCE.hideKeyboard(SHNotificationActivity.this);

            // The trimmed text is used only to reject blank input; the untrimmed text is what gets
            // sent.
            if (((EditText) findCachedViewById(ViewIds.searchEditText)).getText().toString().trim().isEmpty()) {
                AppUtils.INSTANCE.showToast(SHNotificationActivity.this, getString(R.string.valid_search_text));
            } else {
                SearchNotificationRequest searchNotificationRequest = new SearchNotificationRequest();
                // A new search always starts at offset 0 and asks for up to 100 results.
                searchNotificationRequest.setOffset(0);
                searchNotificationRequest.setSize(100);
                searchNotificationRequest.setApp_name("com.peldera.pvnotifyportal");
                searchNotificationRequest.setSearch_text(((EditText) findCachedViewById(ViewIds.searchEditText)).getText().toString());
                searchRequest = searchNotificationRequest;
                // A fresh search is never an append, so its results will replace the list.
                searchPaging = false;
                presenter.searchNotifications(searchNotificationRequest);
            }
        });
    }


    public final void fetchNotifications() {
        ProgressBar loadMoreProgressBar = (ProgressBar) findCachedViewById(ViewIds.loadMoreProgressBar);
        if (NetworkUtils.isNetworkAvailable(SHNotificationActivity.this)) {

            if (loadMoreProgressBar != null) {
                loadMoreProgressBar.setVisibility(View.VISIBLE);
            }

            // Only the app name and offset 0 are set here. Results are appended to the adapter, so
            // a caller that wants a fresh list clears the adapter first.
            NotificationRequest request = new NotificationRequest();
            request.setApp_name(AppConfig.INSTANCE.getPackageName());
            request.setOffset(0);
            lastRequest = request;
            // Clearing pagedSearch makes later pages continue this plain list instead of an
            // earlier search.
            pagedSearch = null;
            presenter.sendNotification(request);
        } else {
            if (loadMoreProgressBar != null) {
                loadMoreProgressBar.setVisibility(View.GONE);
            }
            AppUtils.INSTANCE.showToast(SHNotificationActivity.this, getString(R.string.action_check_network));
        }


    }

    public final void fetchNextPage() {
        ProgressBar loadMoreProgressBar = (ProgressBar) findCachedViewById(ViewIds.loadMoreProgressBar);
        ProgressBar progressBar = (ProgressBar) findCachedViewById(ViewIds.progressBar);
        if (NetworkUtils.isNetworkAvailable(SHNotificationActivity.this)) {
            if (loadMoreProgressBar != null) {
                loadMoreProgressBar.setVisibility(View.GONE);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            // The next offset is the number of rows already shown. With 100 search results listed,
            // the next search asks from offset 100, and searchPaging marks the reply as an append.
            if (pagedSearch != null) {
                pagedSearch.setOffset(adapter != null ? adapter.getItemCount() : 0);
                searchPaging = true;
                presenter.searchNotifications(pagedSearch);
            } else if (lastRequest != null) {
                lastRequest.setOffset(adapter != null ? adapter.getItemCount() : 0);
            }
            // The plain request is sent only when no search is being paged, so one scroll sends at
            // most one request.
            if (pagedSearch == null && lastRequest != null) {
                presenter.sendNotification(lastRequest);
            }
        } else {
            // isLoading is reset here because no reply will arrive to clear it; otherwise the
            // scroll listener would stay blocked.
            isLoading = false;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (loadMoreProgressBar != null) {
                loadMoreProgressBar.setVisibility(View.GONE);
            }
            AppUtils.INSTANCE.showToast(SHNotificationActivity.this, getString(R.string.action_check_network));
        }

    }

    public final NotificationPresenter getNotificationPresenter() {
        return  presenter;
    }

    @Override
    public NotificationPresenter createViewModel() {
        return presenter;
    }

    @Override
    public void onNotificationsLoaded(@NonNull NotificationListResponse response) {

        isLoading = false;

        ProgressBar progressBar = (ProgressBar) findCachedViewById(ViewIds.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        ProgressBar loadMoreProgressBar = (ProgressBar) findCachedViewById(ViewIds.loadMoreProgressBar);
        if (loadMoreProgressBar != null) {
            loadMoreProgressBar.setVisibility(View.GONE);
        }

        TextView emptyText = (TextView) findCachedViewById(ViewIds.emptyText);
        EditText searchEditText = (EditText) findCachedViewById(ViewIds.searchEditText);
        View searchDivider = findCachedViewById(ViewIds.searchDivider);
        ImageView searchButton = (ImageView) findCachedViewById(ViewIds.searchButton);

        Collection data = response.getData();
        // A null or empty page counts as no notifications at all: the search controls are hidden,
        // the empty text is shown, and totalCount keeps its previous value.
        boolean isDataValid = data != null && !data.isEmpty();

        if(!isDataValid){
            if (searchEditText != null) {
                searchEditText.setVisibility(View.GONE);
            }
            if (searchDivider != null) {
                searchDivider.setVisibility(View.GONE);
            }
            if (searchButton != null) {
                searchButton.setVisibility(View.GONE);
            }
            if (emptyText != null) {
                emptyText.setVisibility(View.VISIBLE);
            }

        }else{

            totalCount = response.getTotal_count();

            // Data that is not empty but has a total of zero or less is still shown as empty, and
            // its items are not added.
            if (totalCount <= 0) {
                if (emptyText != null) {
                    emptyText.setVisibility(View.VISIBLE);
                }
                if (searchEditText != null) {
                    searchEditText.setVisibility(View.GONE);
                }
                if (searchDivider != null) {
                    searchDivider.setVisibility(View.GONE);
                }
                if (searchButton != null) {
                    searchButton.setVisibility(View.GONE);
                }
            } else {
                if (emptyText != null) {
                    emptyText.setVisibility(View.GONE);
                }
                if (searchEditText != null) {
                    searchEditText.setVisibility(View.VISIBLE);
                }
                if (searchDivider != null) {
                    searchDivider.setVisibility(View.VISIBLE);
                }
                if (searchButton != null) {
                    searchButton.setVisibility(View.VISIBLE);
                }
                if(adapter!=null) {
                    // Items are appended and never replace the list, so the first load and later
                    // pages build one list.
                    adapter.addItems(response.getData());
                }
            }

        }


    }

    @Override
    public void onSearchResults(@NonNull NotificationListResponse response) {
        isLoading = false;
        // The flag is read and cleared first, so the next search starts as a replacement whatever
        // happens below.
        boolean appending = searchPaging;
        searchPaging = false;

        ProgressBar progressBar = (ProgressBar) findCachedViewById(ViewIds.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        ProgressBar loadMoreProgressBar = (ProgressBar) findCachedViewById(ViewIds.loadMoreProgressBar);
        if (loadMoreProgressBar != null) {
            loadMoreProgressBar.setVisibility(View.GONE);
        }

        boolean isDataValid = !response.getData().isEmpty();

        // An empty result only shows a toast; the current list, totalCount and pagedSearch stay as
        // they were, so scrolling keeps paging the previous list.
        if(!isDataValid){
            AppUtils.INSTANCE.showToast(SHNotificationActivity.this,  getString(R.string.no_records));
        }else{

            totalCount = response.getTotal_count();

            TextView emptyText = (TextView) findCachedViewById(ViewIds.emptyText);
            if (totalCount <= 0) {
                if (emptyText != null) {
                    emptyText.setVisibility(View.VISIBLE);
                }
            } else {
                if (emptyText != null) {
                    emptyText.setVisibility(View.GONE);
                }
                // A new search replaces the list and becomes the target of later pages; an
                // appended page leaves both unchanged.
                if(adapter!=null && !appending){
                    adapter.clearItems();
                }
                if (!appending) {
                    pagedSearch = searchRequest;
                }
                if(adapter!=null) {
                    adapter.addItems(response.getData());
                }
            }

        }

    }


    @Override
    public void onNotificationRead() {
        AppLogger.INSTANCE.logInfo("read success");
        // This relies on the row stored at tap time; if another row was tapped before this reply
        // arrived, that later row is the one flagged.
        if (selectedPosition >= 0 && selectedItem != null) {
            // Update local list
            selectedItem.setRead_flag(true);
            if(adapter!=null) {
                adapter.updateItem(selectedPosition, selectedItem);
            }
        }
    }

    @Override
    public void showError(@NonNull String error) {
        isLoading = false;
        AppUtils.INSTANCE.showToast(SHNotificationActivity.this,  error);
        ProgressBar progressBar = (ProgressBar) findCachedViewById(ViewIds.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        ProgressBar loadMoreProgressBar = (ProgressBar) findCachedViewById(ViewIds.loadMoreProgressBar);
        if (loadMoreProgressBar != null) {
            loadMoreProgressBar.setVisibility(View.GONE);
        }

        // After any error the search controls are hidden, just as for an empty list.
        EditText searchEditText = (EditText) findCachedViewById(ViewIds.searchEditText);
        if (searchEditText != null) {
            searchEditText.setVisibility(View.GONE);
        }
        View searchDivider = findCachedViewById(ViewIds.searchDivider);
        if (searchDivider != null) {
            searchDivider.setVisibility(View.GONE);
        }
        ImageView searchButton = (ImageView) findCachedViewById(ViewIds.searchButton);
        if (searchButton != null) {
            searchButton.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {

        // As on the enquiry screen, this screen finishes before the navigation screen starts.
        finish();
        Intent intent = new Intent(SHNotificationActivity.this, SHNavigationActivity.class);
        startActivity(intent);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        clearUserPrefs();
        deleteCachedFiles();

    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        if(item.getItemId() == R.id.homeMenu){
            // The destination depends on the stored employee's position type, compared with the
            // hostess type as text; a missing record or code becomes the text "null" through
            // String.valueOf.
            com.peldera.pvleadmanagement.data.api.loginmodel.Data data = AppDatabase.provider.getInstance().getEmployeeData();

         if(Objects.equals(String.valueOf(data!=null ? data.getPostn_type_cd():null),AppConstants.INSTANCE.getHostessPostnType())){
             Intent intent = new Intent(SHNotificationActivity.this , SHNavigationActivity.class);
             startActivity(intent);
         }else{
             Intent intent = new Intent(SHNotificationActivity.this , NavigationActivity.class);
             startActivity(intent);
         }

        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();

        // This runs on every return to the foreground, not only on the first start.
        stopFloatingService();
    }

    /**
     * Returns the cached view, or looks it up and caches it when found; misses are not cached and
     * return null.
     */
    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                return null;
            }
            viewCache.put(id, view);
        }
        return view;
    }

    public final void clearUserPrefs() {
        new AppPrefs(getAppContext()).putString("fname", "");
        new AppPrefs(getAppContext()).putString("lname", "");
        new AppPrefs(getAppContext()).putString("mobileno","");
    }

    /**
     * Deletes each direct entry of the pvlead folder under the app's files path, logging each
     * result, and then the folder itself. listFiles returns null when the path is not a readable
     * directory, and File.delete fails on a non-empty directory, so a nested subfolder leaves the
     * folder in place.
     */
    public final void deleteCachedFiles(){
        String path = "data/data/"+ AppConfig.INSTANCE.getPackageName()+"/files/pvlead/";
        File removableFolder = new File(path);
        File[] files = removableFolder.listFiles();

        if (files != null && files.length != 0){
            for (File element : files) {
                boolean isSuccessful = element.delete();
                AppLogger.INSTANCE.logDebug("FileName : "+element.getAbsoluteFile()+"IsDeleted : "+isSuccessful);

            }
        }
        boolean isRemoveFolderSuccess = removableFolder.delete();
        AppLogger.INSTANCE.logDebug("removableFolder : "+removableFolder.getAbsoluteFile()+"IsDeleted : "+isRemoveFolderSuccess);
    }

}
