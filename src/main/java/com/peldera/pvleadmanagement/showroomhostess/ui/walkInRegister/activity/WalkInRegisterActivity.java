/*
 * Runs the showroom walk-in screen, which shows today's walk-in count and three tabs: user,
 * product and source. onCreate wires the tab clicks, shows a zero count and today's date, then
 * asks the presenter for a walk-in matrix covering today only. The outcome comes back through the
 * WalkInView callbacks. onMatrixLoaded hands the results to showMatrixResults, which stores
 * totalCount and the first detailed matrix so that onWalkInCountClicked can open the detail
 * screen. Each tab selection recolours all three tabs and swaps in a new fragment, views are
 * looked up through the viewCache map, and onDestroy blanks three stored preference strings.
 */
package com.peldera.pvleadmanagement.showroomhostess.ui.walkInRegister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.WalkInRegisterDetails.WalkInDetailsResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.DetailedMatrix;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.Results;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.WalkInMatrixRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.WalkInMatrixResponse;
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.AppLogger;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.BaseSessionActivity;
import unnamed.ContextColors;
import unnamed.DateFormatter;
import androidx.appcompat.app.ActionBar;
import unnamed.ViewIds;
import unnamed.WalkInPresenter;
import unnamed.WalkInRegisterFragment;
import unnamed.WalkInRegisterFragment2;
import unnamed.WalkInSourceFragment;
import unnamed.WalkInView;

/**
 * Acts as the presenter's WalkInView, so the presenter's results and errors arrive in the on*
 * callbacks below, and it also listens for back stack changes.
 */
public final class WalkInRegisterActivity extends BaseSessionActivity implements FragmentManager.OnBackStackChangedListener, WalkInView {


    public WalkInRegisterFragment walkInRegisterFragment;
    public WalkInRegisterFragment2 walkInRegisterFragment2;
    public WalkInSourceFragment walkInSourceFragment;
    /**
     * Holds one of the three tab constants once a tab has been chosen, and stays empty until then;
     * onResume compares it with Objects.equals.
     */
    public String selectedTab = "";


    public final String userTab = "User";
    public final String productTab = "Product";
    public final String sourceTab = "Source";


    /**
     * Written only in the positive-count branch of showMatrixResults, so it keeps its earlier
     * value (0 at start) otherwise; onWalkInCountClicked checks it.
     */
    public int totalCount;


    public WalkInMatrixRequest matrixRequest;
    /**
     * The first entry of the results' detailed matrix list, sent on as the "data" extra.
     */
    public DetailedMatrix detailedMatrix;

    /**
     * Keyed by view id; only lookups that found a view are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public WalkInPresenter presenter = new WalkInPresenter();


    @Override
    public int getLayoutResId() {

        return R.layout.activity_walkinregister;
    }


    // data binding variable id of the presenter
    @Override
    public int getBindingVariableId() {
        return 67;
    }


    @Override
    public WalkInPresenter createViewModel() {

        // Returns the same instance that onCreate attaches and loadWalkInMatrix uses, so the bound
        // object and the fetching object are one.
        return presenter;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after the base teardown and blanks the "fname", "lname" and "mobileno" preferences.
        clearPrefs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar must be installed first, or getSupportActionBar below has no bar to return.
        setSupportActionBar((CenteredToolbar) findCachedViewById(ViewIds.toolbar));
        // Attached before loadWalkInMatrix at the end of onCreate, so the view is registered
        // before the fetch starts.
        presenter.attachView(this);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ((LinearLayout) findCachedViewById(ViewIds.llUser)).setOnClickListener(view -> {

            // A tap switches to its tab at once, as the presenter callbacks onUserClicked and the
            // others do.
            selectUserTab();
        });
        ((LinearLayout) findCachedViewById(ViewIds.llProduct)).setOnClickListener(view -> {

            selectProductTab();
        });

        ((LinearLayout) findCachedViewById(ViewIds.llSource)).setOnClickListener(view -> {

            selectSourceTab();
        });


        ((TextView) findCachedViewById(ViewIds.tvHoldTotal)).setText(getResources().getString(R.string.walkin_count) + " " + 0);

        // Replaces the zero count only when a result with a positive total arrives.
        loadWalkInMatrix();

        // Pattern gives day, short month name and four-digit year; showMatrixResults writes the
        // date again on each result.
        String currentDate = DateFormatter.INSTANCE.format("dd-MMM-yyyy", new Date());
        ((TextView) findCachedViewById(ViewIds.tvDate)).setText(currentDate);
    }


    @Override
    public void onResume() {
        super.onResume();

        stopFloatingService();

        // This restores the last chosen tab on every resume. On first launch selectedTab is empty,
        // so no tab is highlighted and no fragment is added. Each match replaces the tab's fragment
        // with a fresh instance.
        if (Objects.equals(selectedTab, productTab)) {
            selectProductTab();

        } else if (Objects.equals(selectedTab, sourceTab)) {
            selectSourceTab();

        } else if (Objects.equals(selectedTab, userTab)) {
            selectUserTab();

        }

    }


    @Override
    public void onBackStackChanged() {
        // Back stack changes are only logged; tab state does not follow them.
        AppLogger.INSTANCE.log("onBackStackChanged");

    }


    @Override
    public void onUserClicked() {
        // Presenter-driven selection runs the same path as a direct tap, including the fragment
        // swap.
        selectUserTab();
    }


    @Override
    public void onProductClicked() {
        selectProductTab();
    }


    @Override
    public void onSourceClicked() {
        selectSourceTab();
    }


    /**
     * The chosen tab gets blue_tab_middle with white text and icon, while the other two get white
     * backgrounds with blue_colorbtn text and icons. The product and source methods follow the
     * same pattern.
     */
    public final void selectUserTab() {
        // Set before the UI changes so that onResume can restore this tab later.
        selectedTab = userTab;
        ((LinearLayout) findCachedViewById(ViewIds.llUser)).setBackgroundResource(R.drawable.blue_tab_middle);
        ((TextView) findCachedViewById(ViewIds.tvUser)).setTextColor(ContextColors.getColor(this, R.color.white));


        ((LinearLayout) findCachedViewById(ViewIds.llSource)).setBackgroundResource(R.drawable.white_tab_rightmost);
        ((TextView) findCachedViewById(ViewIds.tvSource)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));


        ((LinearLayout) findCachedViewById(ViewIds.llProduct)).setBackgroundResource(R.drawable.white_tab_leftmost);
        ((TextView) findCachedViewById(ViewIds.tvProduct)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));

        ((ImageView) findCachedViewById(ViewIds.userIcon)).setColorFilter(getResources().getColor(R.color.white));
        ((ImageView) findCachedViewById(ViewIds.productIcon)).setColorFilter(getResources().getColor(R.color.blue_colorbtn));
        ((ImageView) findCachedViewById(ViewIds.sourceIcon)).setColorFilter(getResources().getColor(R.color.blue_colorbtn));

        // Every selection builds a new fragment, in place of the one shown, rather than reusing the
        // field's earlier instance.
        walkInRegisterFragment = new WalkInRegisterFragment();
        AppUtils.INSTANCE.replaceFragment(getSupportFragmentManager(), walkInRegisterFragment, false);
    }


    public final void selectProductTab() {
        selectedTab = productTab;
        ((LinearLayout) findCachedViewById(ViewIds.llUser)).setBackgroundResource(R.drawable.white_tab_rightmost);
        ((TextView) findCachedViewById(ViewIds.tvUser)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));


        ((LinearLayout) findCachedViewById(ViewIds.llSource)).setBackgroundResource(R.drawable.white_tab_rightmost);
        ((TextView) findCachedViewById(ViewIds.tvSource)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));


        ((LinearLayout) findCachedViewById(ViewIds.llProduct)).setBackgroundResource(R.drawable.blue_tab_middle);
        ((TextView) findCachedViewById(ViewIds.tvProduct)).setTextColor(ContextColors.getColor(this, R.color.white));


        ((ImageView) findCachedViewById(ViewIds.productIcon)).setColorFilter(getResources().getColor(R.color.white));
        ((ImageView) findCachedViewById(ViewIds.sourceIcon)).setColorFilter(getResources().getColor(R.color.blue_colorbtn));
        ((ImageView) findCachedViewById(ViewIds.userIcon)).setColorFilter(getResources().getColor(R.color.blue_colorbtn));

        walkInRegisterFragment2 = new WalkInRegisterFragment2();
        AppUtils.INSTANCE.replaceFragment(getSupportFragmentManager(), walkInRegisterFragment2, false);
    }


    public final void selectSourceTab() {
        selectedTab = sourceTab;
        ((LinearLayout) findCachedViewById(ViewIds.llUser)).setBackgroundResource(R.drawable.white_tab_rightmost);
        ((TextView) findCachedViewById(ViewIds.tvUser)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));


        ((LinearLayout) findCachedViewById(ViewIds.llSource)).setBackgroundResource(R.drawable.blue_tab_middle);
        ((TextView) findCachedViewById(ViewIds.tvSource)).setTextColor(ContextColors.getColor(this, R.color.white));


        ((LinearLayout) findCachedViewById(ViewIds.llProduct)).setBackgroundResource(R.drawable.white_tab_rightmost);
        ((TextView) findCachedViewById(ViewIds.tvProduct)).setTextColor(ContextColors.getColor(this, R.color.blue_colorbtn));


        ((ImageView) findCachedViewById(ViewIds.sourceIcon)).setColorFilter(getResources().getColor(R.color.white));
        ((ImageView) findCachedViewById(ViewIds.userIcon)).setColorFilter(getResources().getColor(R.color.blue_colorbtn));
        ((ImageView) findCachedViewById(ViewIds.productIcon)).setColorFilter(getResources().getColor(R.color.blue_colorbtn));

        walkInSourceFragment = new WalkInSourceFragment();
        AppUtils.INSTANCE.replaceFragment(getSupportFragmentManager(), walkInSourceFragment, false);
    }


    @Override
    public void onBackPressed() {
        // Only delegates; the toolbar up arrow reaches here through onOptionsItemSelected.
        super.onBackPressed();
    }


    @Override
    public void onMatrixLoaded(WalkInMatrixResponse responseData) {
        // The progress dialog is closed first on success, as it is in onError.
        AppUtils.INSTANCE.dismissProgressDialog();
        if (responseData.getResults() != null) {
            ((TextView) findCachedViewById(ViewIds.activityName)).setText(responseData.getResults().getDivision_name());
        }

        // Three cases. With no results the screen shows a no_records toast. With results whose
        // total_count is 0, only the division name set above changes. Any other total goes to
        // showMatrixResults, for example total_count 5 shows "count 5", and a negative total falls
        // into its else branch and shows 0.
        if (responseData.getResults() == null || responseData.getResults().getTotal_count() != 0) {
            if (responseData.getResults() != null) {
                showMatrixResults(responseData.getResults());
            } else {
                AppUtils.INSTANCE.showToast(this, getString(R.string.no_records));
            }
        }
    }


    @Override
    public void onWalkInDetailsLoaded(WalkInDetailsResponse responseData) {
    }


    @Override
    public void onError(String throwable) {
        // The error text from the presenter is shown as it is, as a toast.
        AppUtils.INSTANCE.dismissProgressDialog();
        AppUtils.INSTANCE.showToast(this, throwable);
    }

    public final void showMatrixResults(Results results) {
        AppLogger.INSTANCE.log("bv Activity responseData.results" + results);

        String currentDate = DateFormatter.INSTANCE.format("dd-MMM-yyyy", new Date());
        ((TextView) findCachedViewById(ViewIds.tvDate)).setText(currentDate);
        // Only a positive total updates the count label, totalCount and detailedMatrix.
        if (results.getTotal_count() > 0) {

            ((TextView) findCachedViewById(ViewIds.tvHoldTotal)).setText(getResources().getString(R.string.walkin_count) + " " + results.getTotal_count());

            totalCount = results.getTotal_count();

            // Only the first list entry is kept. A null list gives a null matrix, and
            // requireNonNull below then throws a NullPointerException before detailedMatrix is
            // assigned.
            DetailedMatrix matrix = (results.getDetailed_matrix() != null) ? results.getDetailed_matrix().get(0) : null;

            Objects.requireNonNull(matrix);
            detailedMatrix = matrix;

        } else {
            ((TextView) findCachedViewById(ViewIds.tvHoldTotal)).setText(getResources().getString(R.string.walkin_count) + " 0");
        }

        ((TextView) findCachedViewById(ViewIds.activityName)).setText(results.getDivision_name());

    }

    @Override
    public void onWalkInCountClicked() {

        AppLogger.INSTANCE.log("bv optyData=" + detailedMatrix);
        // With totalCount 0 a toast is shown instead. Otherwise the stored matrix goes out as
        // "data" with "flag" set to true.
        if (totalCount > 0) {
            startActivity(new Intent(this, WalkInRegisterDetailActivity.class).putExtra("data", detailedMatrix).putExtra("flag", true));
        } else {
            AppUtils.INSTANCE.showToast(this, "No data found");
        }

    }


    public final void loadWalkInMatrix() {

        // Start and end both come from today's date in yyyy-MM-dd form, so the request covers a
        // single day.
        String startDate = DateFormatter.INSTANCE.format("yyyy-MM-dd", new Date());
        String endDate = DateFormatter.INSTANCE.format("yyyy-MM-dd", new Date());

        AppLogger.INSTANCE.log("bv startDate" + startDate);
        AppLogger.INSTANCE.log("bv endDate" + endDate);

        // Kept in a field; the literals "userwise" and "showroom" are passed together with the two
        // dates.
        matrixRequest = new WalkInMatrixRequest("userwise", startDate, endDate, "showroom");

        // The response is handled in onMatrixLoaded and a failure in onError.
        presenter.fetchWalkInMatrix(matrixRequest);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.home_menu, menu);

        // Stays null if the menu is null or has no homeMenu item, and then no listener is set.
        MenuItem item = null;
        if (menu != null) {
            item = menu.findItem(R.id.homeMenu);
        }


        if (item != null) {
            View view = item.getActionView();

            if (view != null) {
                // A final copy is needed because item is reassigned above, so the lambda cannot
                // capture it directly.
                MenuItem finalItem = item;
                // A custom action view takes the click itself, so the click is forwarded to the
                // normal item handler here.
                view.setOnClickListener(v -> onOptionsItemSelected(finalItem));
            }
        }

        return true;
    }


    public final void clearPrefs() {
        // A fresh AppPrefs is created for each write; each key is set to an empty string, not
        // removed.
        new AppPrefs(getAppContext()).putString("fname", "");
        new AppPrefs(getAppContext()).putString("lname", "");
        new AppPrefs(getAppContext()).putString("mobileno", "");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow acts like the back button, and the call still falls through to
        // super below.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        if (item.getItemId() == R.id.homeMenu) {

            // Opens the navigation screen without finishing this one.
            startActivity(new Intent(this, SHNavigationActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }


    // Looks a view up by id once and keeps it for later calls
    public View findCachedViewById(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        // A lookup that finds nothing is not cached, so later calls try findViewById again.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

}
