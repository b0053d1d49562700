/*
 * Binds the inflated fragment_search_feedack view tree to the form views that LeadFormBindingBase
 * holds, and declares no data variables. mapBindings fills an 18-slot array: the second
 * constructor casts slots 1 to 17 into the superclass, keeps slot 0 as the root, attaches this
 * binding to it and calls invalidateAll. mDirtyFlags, read and written under the instance lock,
 * tracks whether a pass is due.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.peldera.pvleadmanagement.R;

/**
 * Binds fragment_search_feedack (layout/fragment_search_feedack_0): the root and the views with ids that LeadFormBindingBase holds.
 */
public class FragmentSearchFeedackBinding extends LeadFormBindingBase {
    /**
     * Slot numbers follow the argument order of the superclass constructor; changing one without
     * the other gives views to the wrong fields or causes a ClassCastException.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The entries run from slot 1 because slot 0 belongs to the root view.
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.btnSubmit, 2);
        sViewsWithIds.put(R.id.layoutLocateByPincodeYes, 3);
        sViewsWithIds.put(R.id.titleCity, 4);
        sViewsWithIds.put(R.id.titleLocality, 5);
        sViewsWithIds.put(R.id.pincPanchayatTxt, 6);
        sViewsWithIds.put(R.id.pValdEtPostalCode, 7);
        sViewsWithIds.put(R.id.stValdEtState, 8);
        sViewsWithIds.put(R.id.contact, 9);
        sViewsWithIds.put(R.id.districtTxt, 10);
        sViewsWithIds.put(R.id.stateTxt, 11);
        sViewsWithIds.put(R.id.textFirstNameTitle, 12);
        sViewsWithIds.put(R.id.valdEtFirstName, 13);
        sViewsWithIds.put(R.id.valdEtLastName, 14);
        sViewsWithIds.put(R.id.btnSearchPincode, 15);
        // localitySearch and citySearch at 16 and 17 must be AutoCompleteTextView, since that is
        // their cast below.
        sViewsWithIds.put(R.id.localitySearch, 16);
        sViewsWithIds.put(R.id.citySearch, 17);
    }

    public FragmentSearchFeedackBinding(DataBindingComponent bindingComponent, View root) {
        // The 18 is the array size, seventeen id slots plus the root; for example,
        // R.id.btnSearchPincode lands in slot 15 and is cast to Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    public FragmentSearchFeedackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A 0 local field count means nothing is observed; an id not found in the tree leaves a
        // null slot, which passes as a null field.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (Button) bindings[2]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[6]
                , (EditText) bindings[7]
                , (EditText) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[12]
                , (EditText) bindings[13]
                , (EditText) bindings[14]
                , (Button) bindings[15]
                , (AutoCompleteTextView) bindings[16]
                , (AutoCompleteTextView) bindings[17]);
        // Starts with every flag set; invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        // The root in slot 0 must be non-null for this call; its cleared tag is replaced by the
        // binding through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, a pass only resets the flags to clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a later executeBindings pass, made after the lock is released.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so any change reported here is ignored and no
        // rebind is requested.
        return false;
    }
}
