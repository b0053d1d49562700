/*
 * Binding that looks up 29 views by id, passes them to RequestFormBinding and wires one click to
 * the view model variable. The order of construction matters: the views are mapped and handed to
 * the superclass, the root is tagged, and then invalidateAll schedules executeBindings, which sets
 * the submit listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipGroup;
import com.peldera.pvleadmanagement.R;

/**
 * Binds fragment_alert_activity (layout/fragment_alert_activity_0): the root and the views with ids that RequestFormBinding holds.
 */
public class FragmentAlertActivityBinding extends RequestFormBinding {
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView0;
    public long mDirtyFlags;

    static {
        // Each id maps to its slot in the bindings array, and slot numbers must match the cast and
        // argument position in the constructor below; for example, chipGroup is slot 3 and the
        // third view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressLabel, 1);
        sViewsWithIds.put(R.id.amountLabel, 2);
        sViewsWithIds.put(R.id.chipGroup, 3);
        sViewsWithIds.put(R.id.billingToggleText, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.emailInput, 6);
        sViewsWithIds.put(R.id.descriptionText, 7);
        sViewsWithIds.put(R.id.instructionInput, 8);
        sViewsWithIds.put(R.id.nameInput, 9);
        sViewsWithIds.put(R.id.addressLayout, 10);
        sViewsWithIds.put(R.id.errorText, 11);
        sViewsWithIds.put(R.id.helperText, 12);
        sViewsWithIds.put(R.id.iconImage, 13);
        sViewsWithIds.put(R.id.linearLayout2, 14);
        sViewsWithIds.put(R.id.linearLayout3, 15);
        sViewsWithIds.put(R.id.iconTitle, 16);
        sViewsWithIds.put(R.id.instructionLabel, 17);
        sViewsWithIds.put(R.id.nameLabel, 18);
        sViewsWithIds.put(R.id.itemsList, 19);
        sViewsWithIds.put(R.id.optionsList, 20);
        sViewsWithIds.put(R.id.phoneInput, 21);
        sViewsWithIds.put(R.id.remarksSearchButton, 22);
        sViewsWithIds.put(R.id.obtainConsentText, 23);
        sViewsWithIds.put(R.id.remarksTitle, 24);
        sViewsWithIds.put(R.id.statusLabel, 25);
        sViewsWithIds.put(R.id.footerText, 26);
        sViewsWithIds.put(R.id.footerSubtext, 27);
        sViewsWithIds.put(R.id.middleDivider, 28);
        sViewsWithIds.put(R.id.obtainConsentDivider, 29);
    }

    public FragmentAlertActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 30 slots: slot 0 for the root and 1 to 29 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    public FragmentAlertActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in slot order. A slot holding a view of another class throws
        // ClassCastException, and a swapped pair of the same class would store the wrong view in a
        // RequestFormBinding field.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (ChipGroup) bindings[3]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (EditText) bindings[6]
                , (TextView) bindings[7]
                , (EditText) bindings[8]
                , (EditText) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (RecyclerView) bindings[19]
                , (RecyclerView) bindings[20]
                , (EditText) bindings[21]
                , (Button) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (View) bindings[28]
                , (View) bindings[29]);
        // Starts with every flag set; invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding, so DataBindingUtil can find the binding
        // from the view.
        setRootTag(root);
        // Nothing is bound until the rebind requested here runs executeBindings, so right after
        // construction the submit button has no listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 19 is the view model variable that AlertActivityFragment hands its ActivityPresenter under.
        if (variableId != 19) {
            // Other ids return false so the caller knows this layout has no such variable;
            // anything other than an ActivityPresenter under 19 throws ClassCastException.
            return false;
        }
        this.mViewModel = (ActivityPresenter) variable;
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The submit button hands its click to the view model, as the layout's binding does.
        this.remarksSearchButton.setOnClickListener(v -> {
            // mViewModel is read at click time, so a view model set after the rebind still gets
            // the click, and a click before any is set does nothing; each rebind replaces this
            // listener with a new one.
            if (mViewModel != null) {
                mViewModel.refreshView();
            }
        });
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so only
        // invalidateAll causes a rebind.
        return false;
    }
}
