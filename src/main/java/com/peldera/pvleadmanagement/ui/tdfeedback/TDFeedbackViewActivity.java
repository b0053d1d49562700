/*
 * Hosts the test-drive feedback screen: onCreate attaches the presenter, installs the toolbar with
 * an up arrow, reads the opportunity id and search flag from the launching intent and adds a
 * TdFeedbackFragment built from them. The view callbacks showError and onFeedbackLoaded only check
 * their arguments for null. onResume calls refreshView each time the screen comes back to the
 * front.
 */
package com.peldera.pvleadmanagement.ui.tdfeedback;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.td_feedback.ResponceGetTDFeedback;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.FeedbackView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TdFeedbackFragment;
import unnamed.TdFeedbackPresenter;
import unnamed.ViewIds;

public final class TDFeedbackViewActivity extends BaseActivity implements FeedbackView {

    // Views already looked up, keyed by id
    public Map viewCache = new LinkedHashMap<>();

    /**
     * Both start empty, but onCreate replaces them with the intent extras, which are null when an
     * extra is absent.
     */
    public String optyId = "", isFromSearchFeedback = "";

    public TdFeedbackPresenter presenter = new TdFeedbackPresenter();

    /**
     * Returns the view stored in viewCache, or looks it up with findViewById and stores it; an id
     * with no view is never stored, so each later call repeats the lookup and gets null again.
     */
    public View findCachedView(int id) {
        Map map = viewCache;
        View view = (View) map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public TdFeedbackPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tdfeedback_view;
    }

    @Override
    public int getModuleId() {
        return 65;
    }

    @Override
    public void showError(String toString, String s) {
        Intrinsics.checkNotNullParameter(toString, "toString");
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onFeedbackLoaded(ResponceGetTDFeedback responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
        setSupportActionBar((CenteredToolbar) findCachedView(ViewIds.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        isFromSearchFeedback = getIntent().getStringExtra("isFromSearchFeedack");
        optyId = getIntent().getStringExtra("opty_id");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // String.valueOf turns a missing extra into the text "null", so newInstance always
        // receives two non-null strings; the false flag is passed to addFragment as given.
        AppUtils.instance.addFragment(supportFragmentManager, TdFeedbackFragment.Companion.newInstance(String.valueOf(optyId), String.valueOf(isFromSearchFeedback)), false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar's up arrow acts like the back button; super still runs afterwards, and its
        // result is returned.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }
}
