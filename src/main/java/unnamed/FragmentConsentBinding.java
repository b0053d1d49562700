/*
 * Binds a dialog-style layout and routes its two submit buttons to a ConsentViewModel. The short
 * constructor has mapBindings fill 13 slots, with the root in slot 0 and the twelve ids in
 * sViewsWithIds in slots 1 to 12. The long constructor casts each slot to its view type and hands
 * them to OptionsDialogBinding. It then wires the click listener, tags the root and requests a
 * rebind. setVariable stores the view model that the listener reads at click time. executeBindings
 * only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.peldera.pvleadmanagement.R;

/**
 * Binds fragment_consent (layout/fragment_consent_0): the root and the views with ids that OptionsDialogBinding holds.
 */
public class FragmentConsentBinding extends OptionsDialogBinding {
    /**
     * Read by the click listener when a click happens, so it can be set after construction.
     */
    public ConsentViewModel viewModel;
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView0;
    public long mDirtyFlags;

    static {
        // Each id's number is its slot in the bindings array, and the order matters because the
        // constructor casts slots by position: for example, slot 5 must be a checkbox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.positiveButton, 1);
        sViewsWithIds.put(R.id.negativeButton, 2);
        sViewsWithIds.put(R.id.neutralButton, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
        sViewsWithIds.put(R.id.rememberCheckBox, 5);
        sViewsWithIds.put(R.id.messageText, 6);
        sViewsWithIds.put(R.id.buttonRow1, 7);
        sViewsWithIds.put(R.id.buttonRow2, 8);
        sViewsWithIds.put(R.id.buttonRow3, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.primaryAction, 11);
        sViewsWithIds.put(R.id.secondaryAction, 12);
    }

    public FragmentConsentBinding(DataBindingComponent bindingComponent, View root) {
        // 13 equals the root plus the twelve mapped ids; a smaller size would leave slots out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    public FragmentConsentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fail with ClassCastException if the layout gives an id a different view type.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[4]
                , (AppCompatCheckBox) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatButton) bindings[11]
                , (AppCompatButton) bindings[12]);
        // Starts with every flag set; invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // The accept and withdraw buttons both submit (ConsentFragment.onDismiss picks which).
        View.OnClickListener submit = v -> {
            // Clicks made before setVariable(26), or after it was set to null, do nothing.
            if (viewModel != null) {
                viewModel.dismissDialog();
            }
        };
        // Both ids must exist under the root, because the findViewById result is used directly.
        root.findViewById(R.id.consentBtn).setOnClickListener(submit);
        root.findViewById(R.id.withdrawBtn).setOnClickListener(submit);
        // Stores this binding on the root view so it can be looked up from there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 26: the ConsentViewModel that ConsentFragment binds
        if (variableId == 26) {
            // A value that is not a ConsentViewModel throws ClassCastException here.
            this.viewModel = (ConsentViewModel) variable;
            return true;
        }
        // Other ids are reported as not belonging to this layout.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing in the layout is bound to the view model, so only the flags change.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true between invalidateAll and the next executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change is reported.
        return false;
    }
}
