/*
 * Hosts the contact-assignment fragment screen, with a toolbar and an options menu. On first
 * creation it reads the serialized "contactData" extra and adds a fragment built from it. When the
 * activity is recreated, it adds nothing and relies on the fragment manager's restored state. Back
 * and the up arrow close the activity, the home menu item opens the navigation activity, and
 * destruction sends two broadcasts. A new intent that carries extras replaces this instance with a
 * fresh one that holds those extras.
 */
package com.peldera.pvleadmanagement.showroomhostess.ui.contactDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData;
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.ActivityCreateOpportunityShBinding;
import unnamed.AppUtils;
import unnamed.AssignContactFragment2;
import unnamed.BaseSessionActivity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BaseExtension;
import unnamed.ViewIds;

public final class SHCreateOpportunityActivity extends BaseSessionActivity implements AssignContactFragment2.ContactAssignListener, FragmentManager.OnBackStackChangedListener {
    public ActivityCreateOpportunityShBinding binding2;
    public RequestContactData contactData;
    /**
     * Caches views looked up by id so that repeated lookups skip findViewById.
     */
    public Map<Integer, View> viewCache;

    public BaseExtension viewModel = new BaseExtension();

    public SHCreateOpportunityActivity() {
        super();
        this.viewCache = new LinkedHashMap();
    }

    /**
     * A cached view is returned directly. A null lookup is not cached, so a missing id is searched
     * again on each call.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        if (findViewById == null) {
            return null;
        }
        map.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public BaseExtension createViewModel() {
        return this.viewModel;
    }

    @Override
    public int getBindingVariableId() {
        return 15;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_opportunity_sh;
    }

    @Override
    public void onBackStackChanged() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // Looks up whatever fragment sits in R.id.container.
        AppUtils.instance.findFragmentById(fragmentManager, R.id.container);
    }

    /**
     * Finishes the activity instead of popping the fragment back stack, so Back closes the whole
     * screen even when fragments are stacked.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The toolbar is looked up after super.onCreate has run.
        setSupportActionBar((CenteredToolbar) _$_findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // This is null when the extra is absent, and it is passed on to the fragment as-is.
        this.contactData = (RequestContactData) getIntent().getSerializableExtra("contactData");
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // Adding the fragment only when there is no saved state stops a duplicate from being added
        // on recreation, since the fragment manager restores its fragments itself.
        if (bundle == null) {
            AppUtils.instance.addFragment(fragmentManager, AssignContactFragment2.Companion.newInstance(this.contactData), true);
        }
        this.binding2 = (ActivityCreateOpportunityShBinding) getBinding();
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // These broadcasts go out on every destroy, including destroys caused by configuration
        // changes.
        sendBroadcast(new Intent("SHOW_GREEN_FORM_LIST"));
        sendBroadcast(new Intent("REFRESH_OPTY_FROM_QUALIFY"));
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        try {
            Bundle extras = intent == null ? null : intent.getExtras();
            // A null intent or null extras throws here. The catch below swallows the error, and
            // control falls through to super.
            Intrinsics.checkNotNull(extras);
            if (!extras.isEmpty()) {
                // Restarts the screen as a new instance that carries the incoming extras, then
                // finishes this one.
                Intent intent2 = new Intent(this, SHCreateOpportunityActivity.class);
                Bundle extras2 = intent.getExtras();
                Intrinsics.checkNotNull(extras2);
                intent2.putExtras(extras2);
                startActivity(intent2);
                finish();
            }
        } catch (Exception ignored) {
        }
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Both ids are checked in turn, and the call always falls through to super. The navigation
        // activity is started without finishing this one.
        if (item.getItemId() == R.id.homeMenu) {
            startActivity(new Intent(this, SHNavigationActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first one.
        stopFloatingService();
    }
}
