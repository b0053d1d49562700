/*
 * Hosts a draft screen with four tab buttons (offline, contact, account, opty) and one fragment
 * area. onCreate attaches the DraftViewModel and installs the toolbar with an up arrow. It can
 * then press one of the buttons in code, chosen by the "url" intent extra. Each of the four
 * DraftView show methods restyles all four buttons: the chosen one gets white_btn with
 * primary-coloured text, and the other three get ripple_effect with white text. It then adds a
 * fresh fragment of the matching type through AppUtils. Views are looked up through
 * findCachedView, which keeps every id it resolves in viewCache.
 */
package com.peldera.pvleadmanagement.ui.savedraft;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AccountDraftFragment;
import androidx.appcompat.app.ActionBar;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ContactDraftFragment;
import unnamed.DraftView;
import unnamed.DraftViewModel;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OfflineDraftFragment;
import unnamed.OptyDraftFragment;
import unnamed.ToolbarBinding;
import unnamed.ViewIds;

public final class SaveDraftActivity extends BaseActivity implements DraftView,
        OfflineDraftFragment.OnFragmentInteractionListener, AccountDraftFragment.OnFragmentInteractionListener, ContactDraftFragment.OnFragmentInteractionListener, OptyDraftFragment.OnFragmentInteractionListener {

    /**
     * Assigned in onCreate from the base activity's binding, cast to ToolbarBinding; it is null
     * until then.
     */
    public ToolbarBinding presenter;
    /**
     * Built with the activity, so getPresenter returns the same non-null instance from
     * construction onwards.
     */
    public DraftViewModel delegate = new DraftViewModel();
    /**
     * Maps view ids to views already resolved by findCachedView. An id whose lookup returned null
     * is not stored and is searched again on the next call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public DraftViewModel getPresenter() {
        return delegate;
    }

    @Override
    public int getRequestCode() {
        return 13;
    }

    @Override
    public int getLayoutId() {
        // The layout must hold the toolbar and all four draft buttons, because every
        // findCachedView result here is cast and used without a null check.
        return R.layout.activity_save_draft;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before the url extra triggers a click further down, so the view model already
        // has this view when that click is handled.
        delegate.attachView(this);
        presenter = (ToolbarBinding) getBinding();
        setSupportActionBar((CenteredToolbar) findCachedView(ViewIds.saveDraftToolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The optional "url" extra picks the first tab. For example, "contact_draft" performs a
        // click on the contact button as if the user had tapped it. A missing extra or any other
        // value leaves every button in its layout state. The null check is needed because
        // switching on a null string throws.
        String urlExtra = getIntent().getStringExtra("url");
        if (urlExtra != null) {
            switch (urlExtra) {
                case "account_draft":
                    ((Button) findCachedView(ViewIds.accountDraftButton)).performClick();
                    break;
                case "contact_draft":
                    ((Button) findCachedView(ViewIds.contactDraftButton)).performClick();
                    break;
                case "offline":
                    ((Button) findCachedView(ViewIds.offlineDraftButton)).performClick();
                    break;
                case "opty_draft":
                    ((Button) findCachedView(ViewIds.optyDraftButton)).performClick();
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow enabled in onCreate arrives as android.R.id.home and is treated as Back.
        // super still receives every item afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showOfflineDraft() {
        ((Button) findCachedView(ViewIds.optyDraftButton)).setBackgroundResource(R.drawable.ripple_effect);
        ((Button) findCachedView(ViewIds.optyDraftButton)).setTextColor(getResources().getColor(R.color.white));
        ((Button) findCachedView(ViewIds.contactDraftButton)).setBackgroundResource(R.drawable.ripple_effect);
        ((Button) findCachedView(ViewIds.contactDraftButton)).setTextColor(getResources().getColor(R.color.white));
        ((Button) findCachedView(ViewIds.accountDraftButton)).setBackgroundResource(R.drawable.ripple_effect);
        ((Button) findCachedView(ViewIds.accountDraftButton)).setTextColor(getResources().getColor(R.color.white));
        ((Button) findCachedView(ViewIds.offlineDraftButton)).setBackgroundResource(R.drawable.white_btn);
        ((Button) findCachedView(ViewIds.offlineDraftButton)).setTextColor(getResources().getColor(R.color.colorPrimary));
        // A new fragment is built on every call, so returning to a tab never reuses an earlier
        // fragment instance.
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        AppUtils.instance.addFragment(fm, new OfflineDraftFragment(), false);
    }

    /**
     * Same pattern as showOfflineDraft, with the contact button highlighted and a
     * ContactDraftFragment added.
     */
    @Override
    public void showContactDraft() {
        ((Button) findCachedView(ViewIds.contactDraftButton)).setBackgroundResource(R.drawable.white_btn);
        ((Button) findCachedView(ViewIds.contactDraftButton)).setTextColor(getResources().getColor(R.color.colorPrimary));
        ((Button) findCachedView(ViewIds.accountDraftButton)).setBackgroundResource(R.drawable.ripple_effect);
        ((Button) findCachedView(ViewIds.accountDraftButton)).setTextColor(getResources().getColor(R.color.white));
        ((Button) findCachedView(ViewIds.optyDraftButton)).setBackgroundResource(R.drawable.ripple_effect);
        ((Button) findCachedView(ViewIds.optyDraftButton)).setTextColor(getResources().getColor(R.color.white));
        ((Button) findCachedView(ViewIds.offlineDraftButton)).setBackgroundResource(R.drawable.ripple_effect);
        ((Button) findCachedView(ViewIds.offlineDraftButton)).setTextColor(getResources().getColor(R.color.white));
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        AppUtils.instance.addFragment(fm, new ContactDraftFragment(), false);
    }

    /**
     * Same pattern, with the account button highlighted and an AccountDraftFragment added.
     */
    @Override
    public void showAccountDraft() {
        ((Button) findCachedView(ViewIds.contactDraftButton)).setBackgroundResource(R.drawable.ripple_effect);
        ((Button) findCachedView(ViewIds.contactDraftButton)).setTextColor(getResources().getColor(R.color.white));
        ((Button) findCachedView(ViewIds.accountDraftButton)).setBackgroundResource(R.drawable.white_btn);
        ((Button) findCachedView(ViewIds.accountDraftButton)).setTextColor(getResources().getColor(R.color.colorPrimary));
        ((Button) findCachedView(ViewIds.optyDraftButton)).setBackgroundResource(R.drawable.ripple_effect);
        ((Button) findCachedView(ViewIds.optyDraftButton)).setTextColor(getResources().getColor(R.color.white));
        ((Button) findCachedView(ViewIds.offlineDraftButton)).setBackgroundResource(R.drawable.ripple_effect);
        ((Button) findCachedView(ViewIds.offlineDraftButton)).setTextColor(getResources().getColor(R.color.white));
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        AppUtils.instance.addFragment(fm, new AccountDraftFragment(), false);
    }

    /**
     * Same pattern, with the opty button highlighted and an OptyDraftFragment added.
     */
    @Override
    public void showOptyDraft() {
        ((Button) findCachedView(ViewIds.optyDraftButton)).setBackgroundResource(R.drawable.white_btn);
        ((Button) findCachedView(ViewIds.optyDraftButton)).setTextColor(getResources().getColor(R.color.colorPrimary));
        ((Button) findCachedView(ViewIds.contactDraftButton)).setBackgroundResource(R.drawable.ripple_effect);
        ((Button) findCachedView(ViewIds.contactDraftButton)).setTextColor(getResources().getColor(R.color.white));
        ((Button) findCachedView(ViewIds.accountDraftButton)).setBackgroundResource(R.drawable.ripple_effect);
        ((Button) findCachedView(ViewIds.accountDraftButton)).setTextColor(getResources().getColor(R.color.white));
        ((Button) findCachedView(ViewIds.offlineDraftButton)).setBackgroundResource(R.drawable.ripple_effect);
        ((Button) findCachedView(ViewIds.offlineDraftButton)).setTextColor(getResources().getColor(R.color.white));
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        AppUtils.instance.addFragment(fm, new OptyDraftFragment(), false);
    }

    // Looks a view up by id and caches it once found.
    public View findCachedView(int id) {
        View v = viewCache.get(id);
        if (v == null) {
            // On a cache miss it falls back to findViewById. A null result is returned without
            // being cached.
            v = findViewById(id);
            if (v != null) {
                viewCache.put(id, v);
            }
        }
        return v;
    }
}
