/*
 * Binds the inflated fragment_qualify view tree to the many view fields of LeadDetailsBinding and
 * declares no data variables. The short constructor has mapBindings walk the tree into a 74-slot
 * array using sViewsWithIds. The long constructor casts slots 1 to 73 in order into the
 * superclass, keeps slot 0 as the root, tags the root with this binding and calls invalidateAll.
 * After that, mDirtyFlags, read and written under the instance lock, is the only state that
 * changes: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.peldera.pvleadmanagement.R;

/**
 * Binds fragment_qualify (layout/fragment_qualify_0): the root and the views with ids that LeadDetailsBinding holds.
 */
public class FragmentQualifyBinding extends LeadDetailsBinding {
    /**
     * Each id's slot must match the position of its cast in the superclass call below: slot 5 is
     * cast to Button and slot 6 to AppCompatButton. Renumbering an entry here without reordering
     * the casts hands views to the wrong fields or fails the cast.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView0;
    public long mDirtyFlags;

    static {
        // Slots are numbered from 1 because slot 0 is reserved for the root view, which
        // mapBindings places there itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLabel, 1);
        sViewsWithIds.put(R.id.subtitleLabel, 2);
        sViewsWithIds.put(R.id.dateLabel, 3);
        sViewsWithIds.put(R.id.statusLabel, 4);
        sViewsWithIds.put(R.id.actionButton, 5);
        sViewsWithIds.put(R.id.submitButton, 6);
        sViewsWithIds.put(R.id.nameLabel, 7);
        sViewsWithIds.put(R.id.phoneLabel, 8);
        sViewsWithIds.put(R.id.topDivider, 9);
        sViewsWithIds.put(R.id.headerLayout, 10);
        sViewsWithIds.put(R.id.detailsLayout, 11);
        sViewsWithIds.put(R.id.footerLayout, 12);
        sViewsWithIds.put(R.id.bottomDivider, 13);
        sViewsWithIds.put(R.id.contentLayout, 14);
        sViewsWithIds.put(R.id.emptyLabel, 15);
        sViewsWithIds.put(R.id.notesLabel, 16);
        sViewsWithIds.put(R.id.notesInput, 17);
        sViewsWithIds.put(R.id.notesHintLabel, 18);
        sViewsWithIds.put(R.id.consentCheckBox, 19);
        sViewsWithIds.put(R.id.emailLabel, 20);
        sViewsWithIds.put(R.id.emailValueLabel, 21);
        sViewsWithIds.put(R.id.addressLabel, 22);
        // The two Guidelines at 23 and 24 are cast to Guideline, so the views with these ids must
        // be Guideline instances.
        sViewsWithIds.put(R.id.startGuideline, 23);
        sViewsWithIds.put(R.id.endGuideline, 24);
        sViewsWithIds.put(R.id.avatarImage, 25);
        sViewsWithIds.put(R.id.ownerLabel, 26);
        sViewsWithIds.put(R.id.ownerValueLabel, 27);
        sViewsWithIds.put(R.id.sourceLabel, 28);
        sViewsWithIds.put(R.id.sourceValueLabel, 29);
        sViewsWithIds.put(R.id.statusValueLabel, 30);
        sViewsWithIds.put(R.id.contentScrollView, 31);
        sViewsWithIds.put(R.id.optionsLayout, 32);
        // The four radio buttons at 33 to 36 and the two RadioGroups at 38 and 39 are all cast
        // separately; each one becomes its own superclass field.
        sViewsWithIds.put(R.id.optionOneRadio, 33);
        sViewsWithIds.put(R.id.optionTwoRadio, 34);
        sViewsWithIds.put(R.id.optionThreeRadio, 35);
        sViewsWithIds.put(R.id.optionFourRadio, 36);
        sViewsWithIds.put(R.id.choiceLayout, 37);
        sViewsWithIds.put(R.id.primaryRadioGroup, 38);
        sViewsWithIds.put(R.id.secondaryRadioGroup, 39);
        // Slots 40 to 42 are all cast to RecyclerView, so each of these three ids must name a
        // RecyclerView in the layout.
        sViewsWithIds.put(R.id.listView, 40);
        sViewsWithIds.put(R.id.chipListView, 41);
        sViewsWithIds.put(R.id.attachmentList, 42);
        sViewsWithIds.put(R.id.dueLabel, 43);
        sViewsWithIds.put(R.id.dueValueLabel, 44);
        sViewsWithIds.put(R.id.typeSpinner, 45);
        sViewsWithIds.put(R.id.firstInput, 46);
        sViewsWithIds.put(R.id.secondInput, 47);
        sViewsWithIds.put(R.id.thirdInput, 48);
        sViewsWithIds.put(R.id.stageSpinner, 49);
        sViewsWithIds.put(R.id.stageInput, 50);
        sViewsWithIds.put(R.id.statusInput, 51);
        // The fifteen info labels fill slots 52 to 66 in sequence, so infoLabelN sits in slot 51 +
        // N; for example, infoLabel15 is in slot 66.
        sViewsWithIds.put(R.id.infoLabel1, 52);
        sViewsWithIds.put(R.id.infoLabel2, 53);
        sViewsWithIds.put(R.id.infoLabel3, 54);
        sViewsWithIds.put(R.id.infoLabel4, 55);
        sViewsWithIds.put(R.id.infoLabel5, 56);
        sViewsWithIds.put(R.id.infoLabel6, 57);
        sViewsWithIds.put(R.id.infoLabel7, 58);
        sViewsWithIds.put(R.id.infoLabel8, 59);
        sViewsWithIds.put(R.id.infoLabel9, 60);
        sViewsWithIds.put(R.id.infoLabel10, 61);
        sViewsWithIds.put(R.id.infoLabel11, 62);
        sViewsWithIds.put(R.id.infoLabel12, 63);
        sViewsWithIds.put(R.id.infoLabel13, 64);
        sViewsWithIds.put(R.id.infoLabel14, 65);
        sViewsWithIds.put(R.id.infoLabel15, 66);
        sViewsWithIds.put(R.id.footerActions, 67);
        // The six dividers at 68 to 73 are cast only to View, so any view type with these ids is
        // accepted.
        sViewsWithIds.put(R.id.divider1, 68);
        sViewsWithIds.put(R.id.divider2, 69);
        sViewsWithIds.put(R.id.divider3, 70);
        sViewsWithIds.put(R.id.divider4, 71);
        sViewsWithIds.put(R.id.divider5, 72);
        sViewsWithIds.put(R.id.divider6, 73);
    }

    public FragmentQualifyBinding(DataBindingComponent bindingComponent, View root) {
        // The 74 is the array size, 73 id slots plus the root in slot 0; if it is smaller than the
        // highest slot plus one, the map's last entries have no room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, null, sViewsWithIds));
    }

    public FragmentQualifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked. A view that
        // mapBindings did not find leaves its slot null, and casting null passes null through to
        // the field, while a view of the wrong class throws ClassCastException here.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (Button) bindings[5]
                , (AppCompatButton) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (View) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (View) bindings[13]
                , (ConstraintLayout) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (EditText) bindings[17]
                , (TextView) bindings[18]
                , (AppCompatCheckBox) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (Guideline) bindings[23]
                , (Guideline) bindings[24]
                , (ImageView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (NestedScrollView) bindings[31]
                , (LinearLayout) bindings[32]
                , (AppCompatRadioButton) bindings[33]
                , (AppCompatRadioButton) bindings[34]
                , (AppCompatRadioButton) bindings[35]
                , (AppCompatRadioButton) bindings[36]
                , (LinearLayout) bindings[37]
                , (RadioGroup) bindings[38]
                , (RadioGroup) bindings[39]
                , (RecyclerView) bindings[40]
                , (RecyclerView) bindings[41]
                , (RecyclerView) bindings[42]
                , (TextView) bindings[43]
                , (TextView) bindings[44]
                , (AppCompatSpinner) bindings[45]
                , (AutoCompleteTextView) bindings[46]
                , (AutoCompleteTextView) bindings[47]
                , (AutoCompleteTextView) bindings[48]
                , (AppCompatSpinner) bindings[49]
                , (AutoCompleteTextView) bindings[50]
                , (AutoCompleteTextView) bindings[51]
                , (TextView) bindings[52]
                , (TextView) bindings[53]
                , (TextView) bindings[54]
                , (TextView) bindings[55]
                , (TextView) bindings[56]
                , (TextView) bindings[57]
                , (TextView) bindings[58]
                , (TextView) bindings[59]
                , (TextView) bindings[60]
                , (TextView) bindings[61]
                , (TextView) bindings[62]
                , (TextView) bindings[63]
                , (TextView) bindings[64]
                , (TextView) bindings[65]
                , (TextView) bindings[66]
                , (LinearLayout) bindings[67]
                , (View) bindings[68]
                , (View) bindings[69]
                , (View) bindings[70]
                , (View) bindings[71]
                , (View) bindings[72]
                , (View) bindings[73]);
        // Starts with every flag set; invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        // Requires the root in slot 0, since setTag is called on it directly; clearing its tag
        // lets setRootTag store this binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because the pass it schedules may read the binding's
        // state.
        invalidateAll();
    }

    /**
     * Returns false for every variable id, which tells callers of the generic setter that this
     * layout accepts no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock keeps this write ordered against invalidateAll and
        // hasPendingBindings, which may run on other threads.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock, after the flag is set, so the scheduled pass sees pending work
        // when it runs.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, this returns false, so no field change ever marks the
        // binding dirty or triggers a rebind.
        return false;
    }
}
