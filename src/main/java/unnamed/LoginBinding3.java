/*
 * Data binding for a login layout that wires four clickable views to a LoginPresenter. The
 * constructor maps 23 views, creates four ClickPositionListener callbacks, each holding this
 * binding and a number from 1 to 4, and marks everything dirty. executeBindings then attaches
 * those listeners once bit 2 is set. onItemClick maps a callback number to a presenter method. It
 * reads the presenter stored by setViewHandler at click time, not when the listeners are attached.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.PinEntryEditText;

public class LoginBinding3 extends LeadFormBinding2
    implements ClickPositionListener.ItemClickCallback {

    /**
     * There are no included layouts. The IDs listed below fill slots 5 to 22, while slots 0 to 4
     * are found by tag.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;


    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myLeadsIcon, 5);
        sViewsWithIds.put(R.id.passengerVehicleTxt, 6);
        sViewsWithIds.put(R.id.topMpinLayout, 7);
        sViewsWithIds.put(R.id.txtLogin, 8);
        sViewsWithIds.put(R.id.btnChangeUser, 9);
        sViewsWithIds.put(R.id.btnIconChangeUser, 10);
        sViewsWithIds.put(R.id.changeUser, 11);
        sViewsWithIds.put(R.id.content_login, 12);
        sViewsWithIds.put(R.id.tvLogin, 13);
        sViewsWithIds.put(R.id.mpinLayout, 14);
        sViewsWithIds.put(R.id.mpinlf, 15);
        sViewsWithIds.put(R.id.txtInvalidMPin, 16);
        sViewsWithIds.put(R.id.userIdLayout, 17);
        sViewsWithIds.put(R.id.atxt_username, 18);
        sViewsWithIds.put(R.id.passwordLayout, 19);
        sViewsWithIds.put(R.id.editxt_password, 20);
        sViewsWithIds.put(R.id.txtVer, 21);
        sViewsWithIds.put(R.id.copyrightTxt, 22);
    }

    public final View.OnClickListener callback1;
    public final View.OnClickListener callback2;
    public final View.OnClickListener callback3;
    public final View.OnClickListener callback4;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public LoginBinding3(DataBindingComponent component, View view) {

        this(component, view, mapBindings(component, view, 23, sIncludes, sViewsWithIds));
    }

    public LoginBinding3(DataBindingComponent component, View layout, Object[] root) {

        // Slot order matters: each index must match the view type cast here, or construction
        // throws ClassCastException.
        super(component, layout, 0, (AutoCompleteTextView) root[18],
                (LinearLayout) root[9],
                (ImageView) root[10],
                (Button) root[2],
                (TextView) root[11],
                (CardView) root[12],
                (TextView) root[22],
                (EditText) root[20],
                (ImageView) root[1],
                (LinearLayout) root[14],
                (PinEntryEditText) root[15],
                (TextView) root[5],
                (TextView) root[6],
                (LinearLayout) root[19],
                (LinearLayout) root[7],
                (TextView) root[13],
                (TextView) root[4],
                (TextView) root[16],
                (TextView) root[3],
                (TextView) root[8],
                (TextView) root[21],
                (LinearLayout) root[17]);

        // -1 sets every bit; invalidateAll at the end replaces it with 2.
        this.mDirtyFlags = -1L;
        // Clears the tags on the root and the four clickable views, the views held in slots 0 to
        // 4.
        this.submitButton.setTag(null);
        this.closeIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) root[0];
        this.rootLayout.setTag(null);
        this.label2.setTag(null);
        this.label4.setTag(null);
        this.setRootTag(layout);
        // The number given to each listener is what onItemClick switches on: 1 register, 2 login,
        // 3 settings, 4 home.
        this.callback3 = new ClickPositionListener(this, 3);
        this.callback1 = new ClickPositionListener(this, 1);
        this.callback4 = new ClickPositionListener(this, 4);
        this.callback2 = new ClickPositionListener(this, 2);
        this.invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 65 is the only variable ID accepted; it is routed to setViewHandler.
        if (65 == variableId) {
            this.setViewHandler((LoginPresenter) variable);
            handled = true;
        } else {
            handled = false;
        }


        return handled;
    }

    public void setViewHandler(LoginPresenter viewHandler) {
        this.viewModel = viewHandler;
        synchronized(this) {
            // Bit 1 records a new handler. It does not re-attach listeners, since they read
            // viewModel only when clicked.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean hasHandler = false;
        LoginPresenter handler;
        // Example: submitButton carries callback2, built with number 2, so when 2 arrives here
        // openLoginScreen runs. If no handler has been set yet, the click does nothing, and so
        // does any number outside 1 to 4.
        switch(sourceId) {
            case 1:
                handler = this.viewModel;
                hasHandler = handler != null;
                if(hasHandler) {

                    handler.openRegisterScreen();
                }
                break;
            case 2:
                handler = this.viewModel;
                hasHandler = handler != null;
                if(hasHandler) {

                    handler.openLoginScreen();
                }
                break;
            case 3:
                handler = this.viewModel;
                hasHandler = handler != null;
                if(hasHandler) {
                    handler.openSettingsScreen();
                }
                break;
            case 4:
                handler = this.viewModel;
                hasHandler = handler != null;
                if(hasHandler) {

                    handler.openHomeScreen();
                }
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a bit set concurrently is
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only a full invalidation (bit 2) attaches listeners; a flag value of 1 from
        // setViewHandler alone skips this block.
        if((dirtyFlags & 2L) != 0L) {
            this.submitButton.setOnClickListener(this.callback2);
            this.closeIcon.setOnClickListener(this.callback1);
            this.label2.setOnClickListener(this.callback4);
            this.label4.setOnClickListener(this.callback3);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so only this binding's own flags count.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        return changed;
    }
}
