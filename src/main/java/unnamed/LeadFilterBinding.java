/*
 * Data binding for the lead filter layout. A static table places 20 views with ids into slots 6 to
 * 25 of the array that mapBindings fills, and the constructor passes every slot to the superclass
 * in its parameter order. The constructor also creates five click listeners, each built with this
 * binding as callback and one position code. invalidateAll sets dirty bit 0x2, and the next
 * executeBindings pass uses that bit to attach the listeners to five views. onItemClick switches
 * on the code and calls the matching LeadPresenter method when a presenter has been set.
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
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class LeadFilterBinding extends OptyListItemBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Null means the layout has no included layouts to map.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 0 to 5 are not listed here. Those are the six views whose tags the constructor clears
     * after mapping.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.customer_by_name, 6);
        idToIndex.put(R.id.exchangeVehiclalNameLinearLayout, 7);
        idToIndex.put(R.id.last_name_filter, 8);
        idToIndex.put(R.id.mobile, 9);
        idToIndex.put(R.id.mobile_number_filter, 10);
        idToIndex.put(R.id.searchByDateHeading, 11);
        idToIndex.put(R.id.constraintLayout, 12);
        idToIndex.put(R.id.fromHeading, 13);
        idToIndex.put(R.id.toHeading, 14);
        idToIndex.put(R.id.from_filter, 15);
        idToIndex.put(R.id.toFilter, 16);
        idToIndex.put(R.id.dateDesclaimer, 17);
        idToIndex.put(R.id.sales_stage_title, 18);
        idToIndex.put(R.id.constarintLayout2, 19);
        idToIndex.put(R.id.ll1, 20);
        idToIndex.put(R.id.ll2, 21);
        idToIndex.put(R.id.ll3, 22);
        idToIndex.put(R.id.leadClassificationEdt, 23);
        idToIndex.put(R.id.ll4, 24);
        idToIndex.put(R.id.linBottom, 25);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces this with 0x2
     * alone.
     */
    public long dirtyFlags = -1L;

    public LeadFilterBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is the array size: slot 0 plus the highest index in idToIndex, 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, idToIndex));
    }

    public LeadFilterBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Every array slot is cast to the type the superclass expects. One AutoCompleteTextView
        // parameter receives a literal null instead of an array slot.
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[0],
                (Button) bindings[4],
                (RelativeLayout) bindings[19],
                (ConstraintLayout) bindings[12],
                (TextView) bindings[6],
                (TextView) bindings[17],
                (LinearLayout) bindings[7],
                (EditText) bindings[15],
                (TextView) bindings[13],
                (EditText) bindings[8],
                (AutoCompleteTextView) bindings[3],
                (AutoCompleteTextView) bindings[23],
                (LinearLayout) bindings[25],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[21],
                (LinearLayout) bindings[22],
                (LinearLayout) bindings[24],
                (AutoCompleteTextView) bindings[2],
                (TextView) bindings[9],
                (EditText) bindings[10],
                (AutoCompleteTextView) null,
                (AutoCompleteTextView) bindings[1],
                (TextView) bindings[18],
                (Button) bindings[5],
                (TextView) bindings[11],
                (EditText) bindings[16],
                (TextView) bindings[14]
        );
        // The six views that have no id entry were found by their layout tags. The tags are
        // cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.cityAutoComplete.setTag(null);
        this.primaryAutoComplete.setTag(null);
        this.stateAutoComplete.setTag(null);
        this.submitButton.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // The listeners must exist before invalidateAll schedules the pass that attaches them. The
        // codes they carry match the cases in onItemClick: for example, submitButton later gets
        // clickPositionListener6, built with POSITION_ON_START (5).
        clickPositionListener = new ClickPositionListener(this, POSITION_ON_STOP);
        clickPositionListener1 = new ClickPositionListener(this, POSITION_ON_RESUME);
        clickPositionListener6 = new ClickPositionListener(this, POSITION_ON_START);
        clickPositionListener4 = new ClickPositionListener(this, POSITION_ON_PAUSE);
        clickPositionListener5 = new ClickPositionListener(this, POSITION_ON_DESTROY);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 34 is accepted. Any other id returns false so the caller knows this
        // layout has no such variable.
        if (34 == variableId) {
            setViewModel((LeadPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets dirty bit 0x1, but executeBindings acts only on 0x2, so a new presenter causes no
     * listener work. onItemClick reads the field at click time, so the newest presenter is still
     * the one called.
     */
    public void setViewModel(LeadPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * The View argument is ignored and only the code decides the action. A null presenter or an
     * unknown code means the click does nothing.
     */
    @Override
    public final void onItemClick(int position, View v) {
        boolean viewModelJavaLangObjectNull = false;
        switch (position) {
            case POSITION_ON_DESTROY: {

                LeadPresenter viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDestroy();
                }
                break;
            }
            case POSITION_ON_PAUSE: {

                LeadPresenter viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPause();
                }
                break;
            }
            case POSITION_ON_RESUME: {

                LeadPresenter viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onResume();
                }
                break;
            }
            case POSITION_ON_STOP: {

                LeadPresenter viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onStop();
                }
                break;
            }
            case POSITION_ON_START: {

                LeadPresenter viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onStart();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. Bits set by another thread while binding
        // runs survive for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the bit set by invalidateAll attaches the listeners. The mapping is actionButton to
        // stop, cityAutoComplete to resume, primaryAutoComplete to pause, stateAutoComplete to
        // destroy and submitButton to start.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(clickPositionListener);
            this.cityAutoComplete.setOnClickListener(clickPositionListener1);
            this.primaryAutoComplete.setOnClickListener(clickPositionListener4);
            this.stateAutoComplete.setOnClickListener(clickPositionListener5);
            this.submitButton.setOnClickListener(clickPositionListener6);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including 0x1 from setViewModel, reports pending work until
            // executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    /**
     * The five codes are distinct and tie each listener to one branch of onItemClick.
     */
    private final static int POSITION_ON_DESTROY = 1;
    private final static int POSITION_ON_PAUSE = 2;
    private final static int POSITION_ON_RESUME = 3;
    private final static int POSITION_ON_STOP = 4;
    private final static int POSITION_ON_START = 5;
    public final View.OnClickListener clickPositionListener;
    public final View.OnClickListener clickPositionListener1;
    public final View.OnClickListener clickPositionListener4;
    public final View.OnClickListener clickPositionListener5;
    public final View.OnClickListener clickPositionListener6;
}
