/*
 * Hosts a two-step search-feedback flow in one fragment area. onCreate attaches a
 * ContainerViewModel, installs the toolbar with an up arrow and adds a SearchFeedbackFragment.
 * When the SubmitListener callback onSearchFeedbackSubmit delivers a request, the activity sets
 * searchStarted and adds a SearchFeedbackFragment2 built from that request. searchStarted then
 * decides where Back and Up lead. The SearchFeedbackView methods have empty bodies here, apart
 * from parameter null checks.
 */
package com.peldera.pvleadmanagement.ui.tdSearchFeedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.searchFeedback.ResponceGetSearchFeedback;
import com.peldera.pvleadmanagement.data.api.searchFeedback.SearchFeedbackRequest;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ContainerViewModel;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SearchFeedbackFragment;
import unnamed.SearchFeedbackFragment2;
import unnamed.SearchFeedbackView;
import unnamed.ViewIds;

public final class SearchFeedbackActivity extends BaseActivity implements SearchFeedbackView,
        SearchFeedbackFragment.SubmitListener {

    public ContainerViewModel delegate = new ContainerViewModel();
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Stays false until onSearchFeedbackSubmit runs; onBackPressed is its only reader.
     */
    public boolean searchStarted = false;

    @Override
    public ContainerViewModel getPresenter() {
        return delegate;
    }

    @Override
    public int getRequestCode() {
        return 65;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_feedback;
    }

    @Override
    public void setupRatingDropdown() {
    }

    @Override
    public void setupFeedbackTypeDropdown() {
    }

    @Override
    public void validateAndSubmit() {
    }

    @Override
    public void clearFields() {
    }

    @Override
    public void showMessage(String toString, String s) {
        Intrinsics.checkNotNullParameter(toString, "toString");
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onBackPressed() {
        // Back never calls super here, but it finishes this screen. After a search it starts a fresh
        // SearchFeedbackActivity, which begins with searchStarted false; otherwise it opens
        // NavigationActivity.
        Intent i = searchStarted ?
                new Intent(this, SearchFeedbackActivity.class) :
                new Intent(this, NavigationActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.attachView(this);
        // Looks up R.id.toolbar directly rather than an id from ViewIds.
        setSupportActionBar((CenteredToolbar) findCachedView(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        // The first step is created with two empty-string arguments.
        AppUtils.instance.addFragment(fm, SearchFeedbackFragment.Companion.newInstance("", ""), false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Up goes through the overridden onBackPressed, so it follows the same rule: after a
        // search it restarts this activity, otherwise it opens NavigationActivity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSearchFeedbackSubmit(SearchFeedbackRequest request) {
        // The flag is set before the results fragment is added, so any later Back or Up restarts
        // the search screen instead of returning to navigation.
        searchStarted = true;
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        // The submitted request is handed to SearchFeedbackFragment2, with an empty string as the
        // second argument.
        AppUtils.instance.addFragment(fm, SearchFeedbackFragment2.Companion.newInstance(request, ""), false);
    }

    @Override
    public void onSearchFeedbackResult(ResponceGetSearchFeedback responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
    }

    // Looks a view up by id and caches it once found.
    public View findCachedView(int id) {
        View v = viewCache.get(id);
        if (v == null) {
            v = findViewById(id);
            if (v != null) {
                viewCache.put(id, v);
            }
        }
        return v;
    }
}
