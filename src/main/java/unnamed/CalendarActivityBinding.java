/*
 * Data binding for the calendar screen layout. The constructors place the layout's views into the
 * CalendarBinding fields, create nine click listeners tagged with source ids 1 to 9, and schedule
 * a first bind. executeBindings attaches those listeners to nine views when the full-bind bit is
 * set. Each click returns through onItemClick, which reads the current view model at that moment
 * and calls onEventClick, onWeekClick or onDayClick. dirtyFlags is shared state guarded by
 * synchronized blocks: setters and invalidateAll set bits, and executeBindings takes and clears
 * them.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

public class CalendarActivityBinding extends CalendarBinding implements ClickPositionListener.ItemClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout view ids to slots 10 to 20 of the bindings array that mapBindings fills; the
     * slots below 10 are not listed in this table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.app_bar, 10);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.toolbar_layout, 11);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.toolbar, 12);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.calendarView, 13);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtDayNum, 14);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtDay, 15);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.linTab, 16);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.lable, 17);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtNoData, 18);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.rvActivity, 19);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.btnSubmit, 20);
    }

    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener8;
    public final android.view.View.OnClickListener clickListener6;
    public final android.view.View.OnClickListener clickListener4;
    public final android.view.View.OnClickListener clickListener5;
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener9;
    public final android.view.View.OnClickListener clickListener7;
    public final android.view.View.OnClickListener clickListener3;
    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll runs; bit 0x1 marks a new view
     * model and bit 0x2 requests a full bind.
     */
    public long dirtyFlags = -1;

    public CalendarActivityBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // The bindings array has 21 slots, indices 0 to 20, which covers the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public CalendarActivityBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , null
            , (android.widget.Button) bindings[20]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[13]
            , null
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            );
        // The views taken from slots below 10 have their tags cleared once stored in fields;
        // setRootTag then marks the root with this binding.
        this.weekRow.setTag(null);
        this.dayRow.setTag(null);
        this.eventRow.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.headerText.setTag(null);
        this.dayText1.setTag(null);
        this.dayText2.setTag(null);
        this.dayText5.setTag(null);
        this.dayText6.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener2 = new ClickPositionListener(this, 2);
        this.clickListener8 = new ClickPositionListener(this, 8);
        this.clickListener6 = new ClickPositionListener(this, 6);
        this.clickListener4 = new ClickPositionListener(this, 4);
        this.clickListener5 = new ClickPositionListener(this, 5);
        this.clickListener1 = new ClickPositionListener(this, 1);
        this.clickListener9 = new ClickPositionListener(this, 9);
        this.clickListener7 = new ClickPositionListener(this, 7);
        this.clickListener3 = new ClickPositionListener(this, 3);
        // Marks everything dirty and requests a rebind, so the listeners are attached on the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, so a pending 0x1 bit is dropped;
                // executeBindings acts only on 0x2, so nothing is lost.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setters and executeBindings use, so a bit set
        // on another thread is seen.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only variable id 61, the same id that setViewModel announces through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (61 == variableId) {
            setViewModel((ActivityDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ActivityDelegate ViewModel) {
        // Stores the view model and sets bit 0x1. No view reads the view model during binding, so
        // the rebind this requests attaches nothing, and later clicks simply see the new value.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1, 2 and 3 call onEventClick; 4, 5 and 6 call onWeekClick; 7, 8 and 9 call
        // onDayClick. The view model is read at click time, so a click before setViewModel, or
        // after it was set to null, does nothing.
        switch(sourceId) {
            case 2: {
                ActivityDelegate viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEventClick();
                }
                break;
            }
            case 8: {
                ActivityDelegate viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDayClick();
                }
                break;
            }
            case 6: {
                ActivityDelegate viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onWeekClick();
                }
                break;
            }
            case 4: {
                ActivityDelegate viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onWeekClick();
                }
                break;
            }
            case 5: {
                ActivityDelegate viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onWeekClick();
                }
                break;
            }
            case 1: {
                ActivityDelegate viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEventClick();
                }
                break;
            }
            case 9: {
                ActivityDelegate viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDayClick();
                }
                break;
            }
            case 7: {
                ActivityDelegate viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDayClick();
                }
                break;
            }
            case 3: {
                ActivityDelegate viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEventClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set while binding runs stay for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full bind: weekRow, titleText and dayText2 trigger
        // onWeekClick; dayRow, headerText and dayText5 trigger onDayClick; eventRow, dayText1 and
        // dayText6 trigger onEventClick.
        if ((dirtyFlags & 0x2L) != 0) {
                this.weekRow.setOnClickListener(this.clickListener4);
                this.dayRow.setOnClickListener(this.clickListener7);
                this.eventRow.setOnClickListener(this.clickListener1);
                this.titleText.setOnClickListener(this.clickListener5);
                this.headerText.setOnClickListener(this.clickListener8);
                this.dayText1.setOnClickListener(this.clickListener2);
                this.dayText2.setOnClickListener(this.clickListener6);
                this.dayText5.setOnClickListener(this.clickListener9);
                this.dayText6.setOnClickListener(this.clickListener3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
