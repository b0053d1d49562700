/*
 * Binds the new-password layout to the view fields of OtpVerificationBinding and wires one
 * presenter into it. The static table gives each view with an id a slot from 1 to 15, mapBindings
 * fills a 16-entry array with slot 0 as the root, and the constructor hands slots 1 to 15 to the
 * superclass in that order. setVariable with id 65 stores the presenter and sets the submit
 * button's click to its onLoginClick; executeBindings has no expressions and only clears the dirty
 * flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.PinEntryEditText;

/**
 * Binds activity_enter_new_password (layout/activity_enter_new_password_0): the root and the views with ids that OtpVerificationBinding holds.
 */
public class ActivityEnterNewPasswordBinding extends OtpVerificationBinding {
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the order of the casts in the constructor below: moving an
        // id here without moving its cast puts the wrong view, or a wrong type, into a superclass
        // field.
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.newPasswordInput, 4);
        sViewsWithIds.put(R.id.confirmPasswordInput, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.pinEntryEditText, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.linearLayout2, 10);
        sViewsWithIds.put(R.id.textView4, 11);
        sViewsWithIds.put(R.id.textView5, 12);
        sViewsWithIds.put(R.id.textView6, 13);
        sViewsWithIds.put(R.id.copyrightText, 14);
        sViewsWithIds.put(R.id.linearLayout3, 15);
    }

    public ActivityEnterNewPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 16 = the root at index 0 plus the 15 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    public ActivityEnterNewPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (CardView) bindings[2]
                , (TextView) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (LinearLayout) bindings[6]
                , (PinEntryEditText) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[15]);
        // Starts with every flag set; invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The screen's presenter (variable 65); its onLoginClick submits the new password. */
    public DataHolder presenter;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused, and the presenter and listener stay as they were.
        if (65 != variableId) {
            return false;
        }
        presenter = (DataHolder) variable;
        // The lambda reads the presenter field at click time, so a later call with id 65 both
        // replaces the presenter and sets a fresh listener.
        submitButton.setOnClickListener(v -> presenter.onLoginClick());
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No bound expressions exist, so only the flags are reset.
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
