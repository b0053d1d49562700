/*
 * Binds an account-search screen layout to an AccountPresenter. The constructor maps the layout's
 * views into an array, passes them to the FormFragmentBinding superclass, builds five numbered
 * click listeners and schedules a first binding pass. Dirty bits in mDirtyFlags, guarded by
 * synchronizing on this object, record what executeBindings still has to do; invalidateAll and
 * setViewModel set them and request a pass. The pass installs the listeners on five views. Each
 * click comes back through onItemClick, which reads the presenter current at that moment and calls
 * one of its fetch methods; clicks while no presenter is set do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AccountSearchBinding extends FormFragmentBinding implements ClickPositionListener.ItemClickCallback {
  /**
   * There are no included sub-layouts, so mapBindings receives null for them.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view ID to its slot in the bindings array; only slots 6 to 31 are listed here, and
   * slots 0 to 5 have no entry.
   */
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  /**
   * Built in the constructor with the numbers 1 to 5, which are the same five numbers onItemClick
   * switches on.
   */
  public final android.view.View.OnClickListener clickListener3;
  public final android.view.View.OnClickListener clickListener4;
  public final android.view.View.OnClickListener clickListener5;
  public final android.view.View.OnClickListener clickListener1;
  public final android.view.View.OnClickListener clickListener2;

  /**
   * Starts with every bit set, but the invalidateAll() call in the constructor replaces it with 2. Bit 1 marks
   * a new presenter, and bit 2 marks that the click listeners still need installing.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progress_account, 6);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtOptDetails, 7);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.img_arrow, 8);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.search_option_layout, 9);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.tv_search_by, 10);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.radioGroupVechicleType, 11);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.btn_accnt_name, 12);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.btn_arn_number, 13);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.btn_acc_seg_name, 14);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.li1, 15);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.tv_search_label, 16);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.tv_search_label1, 17);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.atxtAccountSegment, 18);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.accountname, 19);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.accounttype, 20);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.editText5, 21);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.fragss_rc_searchresultaccount, 22);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.edit_optydetail, 23);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.columnheading1, 24);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.opty_id1, 25);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.sales_stages1, 26);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.ppl1, 27);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.created_date1, 28);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.fragss_rc_table1, 29);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.linBottom, 30);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.divider2, 31);
  }

  public AccountSearchBinding(DataBindingComponent bindingComponent, View root) {
    // The 32 is the bindings array size, one more than the highest slot, 31, in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  public AccountSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes the mapped views in the superclass's parameter order, with null for the parameters
    // this layout supplies no view for; each cast must match the view at that slot or construction
    // fails with ClassCastException.
    super(bindingComponent, root, 0, null, (ImageView) bindings[2], (AutoCompleteTextView) bindings[19], (AutoCompleteTextView) bindings[20], null, (ImageView) bindings[1], (ImageView) bindings[3], (AutoCompleteTextView) bindings[18], (AppCompatButton) bindings[14], (AppCompatButton) bindings[12], null, (AppCompatButton) bindings[13], (Button) bindings[4], (ConstraintLayout) bindings[0], (LinearLayout) bindings[24], (TextView) bindings[28], null, (View) bindings[31], null, (TextView) bindings[23], null, (TextView) bindings[21], (RecyclerView) bindings[22], (RecyclerView) bindings[29], (ImageView) bindings[8], (ConstraintLayout) bindings[15], (LinearLayout) bindings[30], (TextView) bindings[25], (TextView) bindings[27], (LinearLayout) bindings[6], (RadioGroup) bindings[11], (TextView) bindings[26], (ConstraintLayout) bindings[9], null, null, null, (Button) bindings[5], null, (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[7], null, null, null, null);
    this.secondImage.setTag(null);
    this.fourthImage.setTag(null);
    this.fifthImage.setTag(null);
    this.fifthButton.setTag(null);
    this.firstContainer.setTag(null);
    this.sixthButton.setTag(null);
    // Stores this binding on the root view so the binding can be found from the view later.
    setRootTag(root);
    // listeners
    clickListener3 = new ClickPositionListener(this, 3);
    clickListener4 = new ClickPositionListener(this, 4);
    clickListener5 = new ClickPositionListener(this, 5);
    clickListener1 = new ClickPositionListener(this, 1);
    clickListener2 = new ClickPositionListener(this, 2);
    // Sets the flags to 2 and schedules the first pass, which installs the five listeners built
    // just above.
    invalidateAll();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags rather than adding a bit, so a pending bit 1 is dropped; nothing is
      // lost, because executeBindings acts only on bit 2.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 66 is the presenter's variable ID; any other ID returns false and leaves this binding
    // unchanged.
    if (66 == variableId) {
      setViewModel((AccountPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the presenter, marks bit 1, notifies observers of property 66 and requests a pass.
   * After the first pass that request finds bit 2 clear and only resets the flags, which is enough
   * because the listeners read this.viewModel at click time.
   */
  public void setViewModel(AccountPresenter ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

    @Override
    public final void onItemClick(int callbackId, android.view.View appListBindingAdapter) {
        // viewModel != null
        boolean handler2 = false;
        // viewModel
        AccountPresenter viewModel = this.viewModel;

        // With the listeners installed by executeBindings, fourthImage carries number 1
        // (onFetchCompleted), secondImage 2 (onFetchPaused), fifthImage 3 (onFetchStarted),
        // fifthButton 4 (onFetchCancelled) and sixthButton 5 (onFetchRetry); any other number
        // falls through and does nothing.
        switch (callbackId) {
            case 1: {

                // A null presenter turns the click into a no-op.
                handler2 = (viewModel != null);
                if (handler2) {

                    viewModel.onFetchCompleted();
                }
                break;
            }
            case 2: {

                handler2 = (viewModel != null);
                if (handler2) {

                    viewModel.onFetchPaused();
                }
                break;
            }
            case 3: {

                handler2 = (viewModel != null);
                if (handler2) {

                    viewModel.onFetchStarted();
                }
                break;
            }
            case 4: {

                handler2 = (viewModel != null);
                if (handler2) {

                    viewModel.onFetchCancelled();
                }
                break;
            }
            case 5: {

                handler2 = (viewModel != null);
                if (handler2) {

                    viewModel.onFetchRetry();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so bits set while views
        // are being updated survive for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are installed only when invalidateAll has set bit 2; bit 1 on its own leads to
        // no view change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.secondImage.setOnClickListener(this.clickListener2);
            this.fourthImage.setOnClickListener(this.clickListener1);
            this.fifthImage.setOnClickListener(this.clickListener3);
            this.fifthButton.setOnClickListener(this.clickListener4);
            this.sixthButton.setOnClickListener(this.clickListener5);
        }
    }
}
