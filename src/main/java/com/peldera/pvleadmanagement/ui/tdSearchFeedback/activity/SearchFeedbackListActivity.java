/*
 * Shows a search feedback list screen with a toolbar and an up arrow, attached to a
 * ContainerViewModel. It adds no fragment, and its SearchFeedbackView methods do nothing beyond
 * null checks on their parameters. Up starts SearchFeedbackActivity without finishing this screen,
 * while Back keeps the default handling.
 */
package com.peldera.pvleadmanagement.ui.tdSearchFeedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.searchFeedback.ResponceGetSearchFeedback;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.BaseActivity;
import unnamed.ContainerViewModel;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SearchFeedbackView;
import unnamed.ViewIds;

public final class SearchFeedbackListActivity extends BaseActivity implements SearchFeedbackView {

    public ContainerViewModel delegate = new ContainerViewModel();
    /**
     * Cache for findCachedView; ids that resolve to null are not stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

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
        return R.layout.activity_search_feedback_list;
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
        // Keeps the default Back handling, so Back does not open SearchFeedbackActivity the way Up
        // does.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.attachView(this);
        setSupportActionBar((CenteredToolbar) findCachedView(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // Starts a new SearchFeedbackActivity but does not call finish, so this screen stays
            // beneath it on the back stack. super still receives the item afterwards.
            startActivity(new Intent(this, SearchFeedbackActivity.class));
        }
        return super.onOptionsItemSelected(item);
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

    @Override
    public void onSearchFeedbackResult(ResponceGetSearchFeedback responseData) {
        // Only the null check runs; the response is not used here.
        Intrinsics.checkNotNullParameter(responseData, "responseData");
    }
}
