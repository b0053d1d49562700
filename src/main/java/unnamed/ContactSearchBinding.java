/*
 * Binds a contact search screen's three clickable views to a ContactViewModel through Android data
 * binding. The constructor maps 16 views, clears the clickable views' tags and creates three
 * position-numbered listeners. The first executeBindings after invalidateAll() attaches them:
 * imageView to onSearchClicked(), button to onAddContactClicked() and button2 to
 * onContactSelectionConfirmed(). The view model is never read during binding; each click reads the
 * contactViewModel field at that moment, so setting it needs no view update.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;

public class ContactSearchBinding extends LeadListBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Read only by onItemClick; while it is null every click does nothing.
     */
    public ContactViewModel contactViewModel;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 4 to 15; slots 1 to 3, the three clickable views, have no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_contact, 4);
        sViewsWithIds.put(R.id.txtOptDetails, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.edit_searchBymobile, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
        sViewsWithIds.put(R.id.editText5, 10);
        sViewsWithIds.put(R.id.fragss_rc_searchresults, 11);
        sViewsWithIds.put(R.id.editText4, 12);
        sViewsWithIds.put(R.id.fragss_rc_table, 13);
        sViewsWithIds.put(R.id.linBottom, 14);
        sViewsWithIds.put(R.id.divider2, 15);
    }
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; only 0x2 causes any view
     * work.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener clickCallback2;
    public final View.OnClickListener clickCallback3;
    public final View.OnClickListener clickCallback1;

    public ContactSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, one past the highest mapped slot 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
}
    public ContactSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: nothing here watches LiveData or observables, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (View) bindings[15]
                , (EditText) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (RecyclerView) bindings[11]
                , (RecyclerView) bindings[13]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[4]
                , (Button) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (View) bindings[9]
        );


    // views
        this.button.setTag(null);
        this.constraintLayout.setTag(null);
        this.imageView.setTag(null);
        this.button2.setTag(null);

        setRootTag(root);
        // listeners
        clickCallback3 = new ClickPositionListener(this, 3);
        clickCallback1 = new ClickPositionListener(this, 1);
        clickCallback2 = new ClickPositionListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the id for the contact view model; other ids return false.
        if (21 == variableId) {
            setContactViewModel((ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings never tests, so this only stores the model and notifies.
     * The listeners already attached pick up the new model on the next click.
     */
    public void setContactViewModel(@Nullable ContactViewModel contactViewModel) {
        this.contactViewModel = contactViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll() or the initial -1, so listeners are attached once per full
        // invalidation. Example: imageView gets clickCallback1, so a tap arrives as position 1 and
        // calls onSearchClicked().
        if ((dirtyFlags & 0x2L) != 0) {
                this.button.setOnClickListener(clickCallback2);
                this.imageView.setOnClickListener(clickCallback1);
                this.button2.setOnClickListener(clickCallback3);
        }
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
            // Assigns 0x2, dropping a pending 0x1; that bit triggers no view work in any case.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // contactViewModel != null
        boolean contactViewModelJavaLangObjectNull = false;
        // Read once so each branch checks and calls the same model; positions other than 1 to 3
        // match no case and do nothing.
        ContactViewModel contactViewModel = this.contactViewModel;



        switch(position) {
            case 1: {

                contactViewModelJavaLangObjectNull = (contactViewModel) != (null);
                if (contactViewModelJavaLangObjectNull) {


                    contactViewModel.onSearchClicked();
                }
                break;
            }
            case 2: {

                contactViewModelJavaLangObjectNull = (contactViewModel) != (null);
                if (contactViewModelJavaLangObjectNull) {


                    contactViewModel.onAddContactClicked();
                }
                break;
            }
            case 3: {

                contactViewModelJavaLangObjectNull = (contactViewModel) != (null);
                if (contactViewModelJavaLangObjectNull) {


                    contactViewModel.onContactSelectionConfirmed();
                }
                break;
            }
        }
    }

}
