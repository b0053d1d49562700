/*
 * Data binding for a lead-details layout. A static table maps view ids to slots 1 to 18 of the
 * array that mapBindings fills, and the constructor casts those slots into BaseBinding's typed
 * fields. Slot 0 is taken as the root CoordinatorLayout. A LeadViewModel can be set, but
 * executeBindings only clears the dirty flags, so this class puts no values into the views itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class LeadDetailsBinding2 extends BaseBinding {

	public LeadViewModel viewModel;
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;

	static {
		// Each value is the array slot where that view lands; the constructor's objArr indexes
		// must stay in step with these numbers.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.app_bar, 1);
		sViewsWithIds.put(R.id.toolbar1, 2);
		sViewsWithIds.put(R.id.txtTitle, 3);
		sViewsWithIds.put(R.id.table_layout, 4);
		sViewsWithIds.put(R.id.tv_opty_id_title, 5);
		sViewsWithIds.put(R.id.tv_opty_id_val, 6);
		sViewsWithIds.put(R.id.tv_ppl_title, 7);
		sViewsWithIds.put(R.id.tv_product_variant_val, 8);
		sViewsWithIds.put(R.id.tv_cust_name_title, 9);
		sViewsWithIds.put(R.id.tv_cust_name_val, 10);
		sViewsWithIds.put(R.id.tv_mobile_no_title, 11);
		sViewsWithIds.put(R.id.layout_mobile, 12);
		sViewsWithIds.put(R.id.tv_mobile_no_val, 13);
		sViewsWithIds.put(R.id.img_call_icon, 14);
		sViewsWithIds.put(R.id.tv_lead_creatn_date_title, 15);
		sViewsWithIds.put(R.id.tv_lead_creatn_date_val, 16);
		sViewsWithIds.put(R.id.tv_cust_type_title, 17);
		sViewsWithIds.put(R.id.tv_cust_type_val, 18);
	}

	public LeadDetailsBinding2(DataBindingComponent dataBindingComponent, View view) {
		// 19 is the array size, one more than the highest slot, 18.
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds));
	}

	public LeadDetailsBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
		super(dataBindingComponent, view, 0, (AppBarLayout) objArr[1], (ImageView) objArr[14],
				(LinearLayout) objArr[12], (TableLayout) objArr[4], (CenteredToolbar) objArr[2],
				(TextView) objArr[9], (TextView) objArr[10], (TextView) objArr[17], (TextView) objArr[18],
				(TextView) objArr[15], (TextView) objArr[16], (TextView) objArr[11], (TextView) objArr[13],
				(TextView) objArr[5], (TextView) objArr[6], (TextView) objArr[7], (TextView) objArr[8],
				(AppCompatTextView) objArr[3]);
		// -1 marks every bit dirty. invalidateAll() then narrows it to 2 and requests a rebind.
		this.mDirtyFlags = -1L;
		// Slot 0 holds the root view, which the id table never lists.
		this.coordinatorLayout = (CoordinatorLayout) objArr[0];
		this.coordinatorLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	public void setViewModel(LeadViewModel viewModel) {
		this.viewModel = viewModel;
	}

	/**
	 * Only variable id 59 is handled, with o cast to LeadViewModel, and a wrong type throws
	 * ClassCastException. Any other id returns false, telling the caller the variable was not
	 * taken.
	 */
	public boolean setVariable(int n, Object o) {
		boolean result = false;
		if (59 == n) {
			setViewModel((LeadViewModel) o);
			result = true;
		}
		return result;
	}

	public void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			// A nonzero value keeps hasPendingBindings true until executeBindings resets it to 0.
			this.mDirtyFlags = 2L;
		}

		this.requestRebind();
	}

	public boolean onFieldChange(int n, Object o, int n2) {
		return false;
	}

	public final CoordinatorLayout coordinatorLayout;
	public long mDirtyFlags;

}
