/*
 * Binds the car-details form layout: it maps eleven view slots, passes them to the base form
 * binding, and wires taps on the title text and the image to the current view model. Two
 * ClickPositionListener objects are built with this binding and ids 1 and 2, matching the two
 * cases onItemClick handles. mDirtyFlags, guarded by synchronized(this), records pending work.
 * invalidateAll and setViewModel set bits and request a rebind, and executeBindings takes and
 * clears them and attaches the listeners when bit 2 is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CarDetailsBinding extends ScrollFormBinding implements ClickPositionListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the array that mapBindings fills; slots 0 to 2 (root, title
     * text, image) have no entry here, and the constructor clears their tags after mapping.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.scrollView, 3);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.cardetails, 4);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progress1, 5);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.topllayout, 6);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.searcktopllayout, 7);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtOptDetails, 8);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.edit_searchBymobile, 9);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.viewLine, 10);
    }

    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    public CarDetailsBinding(DataBindingComponent dataBindingComponent, View view) {
        // 11 is the slot count, indexes 0 to 10, as read by the constructor below.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public CarDetailsBinding(
        DataBindingComponent dataBindingComponent,
        View view,
        Object[] objArr) {

        // The base binding takes the views in its own parameter order, not slot order, so each
        // cast must match both its slot index and its parameter position.
        super(
            dataBindingComponent,
            view,
            0,
            (ConstraintLayout) objArr[4],
            (ImageView) objArr[2],
            (EditText) objArr[9],
            (LinearLayout) objArr[5],
            (ScrollView) objArr[3],
            (LinearLayout) objArr[7],
            (TextView) objArr[1],
            (LinearLayout) objArr[6],
            (TextView) objArr[8],
            (View) objArr[10]);
        // -1 marks everything dirty until invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 match the branches of onItemClick; executeBindings gives listener 1 to the
        // title text and listener 2 to the image.
        this.mCallback1 = new ClickPositionListener(this, 1);
        this.mCallback2 = new ClickPositionListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        // 22 is the only variable id this binding accepts; any other id returns false so the
        // caller knows the value was not taken.
        if (22 == i) {
            setViewModel((EnquiryViewModel) obj);
        } else {
            z = false;
        }
        return z;
    }

    public void setViewModel(EnquiryViewModel carDetailsViewModel) {
        this.viewModel = carDetailsViewModel;
        synchronized (this) {
            // Bit 1 marks the view model as changed; the listeners read viewModel only when
            // clicked, so a new model takes effect without reattaching them.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        EnquiryViewModel carDetailsViewModel;
        EnquiryViewModel carDetailsViewModel2;
        boolean z = false;
        // Id 1 (title text) calls onCloseIconClick and id 2 (image) calls onSearchClick; a null
        // viewModel or any other id does nothing.
        if (i != 1) {
            if (i == 2) {
                carDetailsViewModel2 = this.viewModel;
                if (carDetailsViewModel2 != null) {
                    z = true;
                }
                if (z) {
                    carDetailsViewModel2.onSearchClick();
                }
            }
        } else {
            carDetailsViewModel = this.viewModel;
            if (carDetailsViewModel != null) {
                z = true;
            }
            if (z) {
                carDetailsViewModel.onCloseIconClick();
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes made during this pass stay
            // marked for the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((j & 2) != 0) {
            this.imageView.setOnClickListener(this.mCallback2);
            this.titleText.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, the only bit executeBindings checks, so the next pass attaches both
            // click listeners.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
