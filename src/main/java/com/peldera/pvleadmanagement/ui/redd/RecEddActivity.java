/*
 * Hosts a RecEddFragment under a toolbar with an up arrow, titled from the intent's "title" extra
 * when one is present. onCreate installs the toolbar as the action bar, applies the title and then
 * adds the fragment through AppUtils. The toolbar's home button and Back both close the screen.
 * The FilterViewModel is exposed to BaseActivity through getPresenter.
 */
package com.peldera.pvleadmanagement.ui.redd;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.FilterViewModel;
import unnamed.RecEddFragment;
import unnamed.ViewIds;

public final class RecEddActivity extends BaseActivity {
  public Map viewCache = new LinkedHashMap<>();

  public FilterViewModel presenter = new FilterViewModel();

  // Looks up a view by id, caching it after the first lookup.
  public View findCachedView(int id) {
    Map cache = this.viewCache;
    View cached = (View)cache.get(id);
    View view = cached;
    // Only a cache miss calls findViewById, and null results are not stored, so absent views are
    // looked up again on each call.
    if(cached == null) {
      cached = this.findViewById(id);
      view = cached;
      if(cached != null) {
        cache.put(id, cached);
        view = cached;
      }
    }

    return view;
  }

  @Override
  public FilterViewModel getPresenter() {
    return this.presenter;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_recedd;
  }

  @Override
  public int getScreenId() {
    return 55;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Calling finish() after super closes the activity even when the default back handling only
    // pops a fragment from the back stack.
    this.finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setSupportActionBar((CenteredToolbar)this.findCachedView(ViewIds.toolbar));
    ActionBar actionBar = this.getSupportActionBar();
    if(actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    if(this.getIntent() != null) {
      // A missing "title" extra leaves the default title in place.
      String title = this.getIntent().getStringExtra("title");
      if(title != null) {
        this.setTitle(title);
      }
    }

    actionBar = this.getSupportActionBar();
    if(actionBar != null) {
      // getTitle() returns the extra when one was set, otherwise the activity's default title.
      actionBar.setTitle(this.getTitle());
    }

    FragmentManager fragmentManager = this.getSupportFragmentManager();
    // The fragment is added only after the toolbar and title are set up.
    AppUtils.INSTANCE.addFragment(fragmentManager, RecEddFragment.Companion.newInstance("", ""), false);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home goes through onBackPressed above, so it also finishes the activity.
    if(item.getItemId() == android.R.id.home) {
      this.onBackPressed();
    }

    return super.onOptionsItemSelected(item);
  }
}
