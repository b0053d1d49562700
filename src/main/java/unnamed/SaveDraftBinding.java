/*
 * Binds a save-draft screen with a toolbar and four buttons to a DraftViewModel. The constructor
 * maps eight views, passes seven of them to the ToolbarBinding superclass, keeps the root
 * CoordinatorLayout itself, builds four numbered click listeners and schedules the first binding
 * pass. That pass installs the listeners on the buttons. onItemClick later turns each click into a
 * call on whichever view model is current, so a view model set after binding still receives
 * clicks. Dirty bits in mDirtyFlags, guarded by this object's lock, drive the passes.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class SaveDraftBinding extends ToolbarBinding implements ClickPositionListener.ItemClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only slots 5 to 7 are looked up by ID; slots 0 to 4 have no entry here.
   */
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  // views
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  /**
   * Built with the numbers 1 to 4 in the constructor, the same numbers onItemClick switches on.
   */
  public final android.view.View.OnClickListener clickListener4;
  public final android.view.View.OnClickListener clickListener2;
  public final android.view.View.OnClickListener clickListener3;
  public final android.view.View.OnClickListener clickListener1;

  /**
   * Starts with every bit set, but the invalidateAll() call in the constructor replaces it with 2. Bit 1 marks
   * a new view model, and bit 2 marks that the click listeners still need installing.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.toolbar_savedraft, 5);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.linearLayout, 6);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.container, 7);
  }

  public SaveDraftBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots, one more than the highest slot, 7, in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public SaveDraftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The four buttons come from slots 1 to 4; each cast must match the view at its slot or
    // construction fails with ClassCastException.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[7], (android.widget.HorizontalScrollView) bindings[6], (CenteredToolbar) bindings[5], (android.widget.Button) bindings[2], (android.widget.Button) bindings[1], (android.widget.Button) bindings[4], (android.widget.Button) bindings[3]);
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.fourthButton.setTag(null);
    this.firstButton.setTag(null);
    setRootTag(root);
    // listeners
    clickListener4 = new ClickPositionListener(this, 4);
    clickListener2 = new ClickPositionListener(this, 2);
    clickListener3 = new ClickPositionListener(this, 3);
    clickListener1 = new ClickPositionListener(this, 1);
    // Sets the flags to 2 and schedules the pass that installs the four listeners built just
    // above.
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
    // 13 is the only variable ID accepted; any other ID returns false and leaves the binding
    // unchanged.
    if (13 == variableId) {
      setViewModel((DraftViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks bit 1 and requests a pass, but executeBindings acts only on bit 2, so that pass just
   * clears the flags. The new view model still takes effect because onItemClick reads the field on
   * every click.
   */
  public void setViewModel(DraftViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

    @Override
    public final void onItemClick(int callbackId, android.view.View appListBindingAdapter) {
        // viewModel != null
        boolean handler2 = false;
        // viewModel
        DraftViewModel viewModel = this.viewModel;

        // With the listeners installed in executeBindings, thirdButton carries number 1
        // (onFirstButtonClick), secondButton 2 (onSecondButtonClick), firstButton 3
        // (onThirdButtonClick) and fourthButton 4 (onFourthButtonClick). Unknown numbers and a
        // null view model do nothing.
        switch (callbackId) {
            case 1: {

                handler2 = (viewModel != null);
                if (handler2) {

                    viewModel.onFirstButtonClick();
                }
                break;
            }
            case 2: {

                handler2 = (viewModel != null);
                if (handler2) {

                    viewModel.onSecondButtonClick();
                }
                break;
            }
            case 3: {

                handler2 = (viewModel != null);
                if (handler2) {

                    viewModel.onThirdButtonClick();
                }
                break;
            }
            case 4: {

                handler2 = (viewModel != null);
                if (handler2) {

                    viewModel.onFourthButtonClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock keeps bits set during the pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are installed only when invalidateAll has set bit 2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.secondButton.setOnClickListener(this.clickListener2);
            this.thirdButton.setOnClickListener(this.clickListener1);
            this.fourthButton.setOnClickListener(this.clickListener4);
            this.firstButton.setOnClickListener(this.clickListener3);
        }
    }
}
