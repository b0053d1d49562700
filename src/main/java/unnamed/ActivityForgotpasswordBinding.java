/*
 * Binds the forgot-password layout: the container, the toolbar and the web view are mapped to
 * slots 1 to 3 and passed to LayoutBindingBase, and setVariable accepts only the model id.
 * Construction marks the binding dirty and requests a rebind, which only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

/**
 * Binds activity_forgotpassword (layout/activity_forgotpassword_0): the root and the views with ids that LayoutBindingBase holds.
 */
public class ActivityForgotpasswordBinding extends LayoutBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

    public ActivityForgotpasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public ActivityForgotpasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers in the static table, so bindings[3] must be the
        // WebView; a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (CenteredToolbar) bindings[2]
                , (WebView) bindings[3]);
        // Starts with every flag set; invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 36: the id ForgotpasswordActivity.getBindingVariable names for its model.
        if (36 != variableId) {
            return false;
        }
        // The model goes into the superclass field; no rebind is requested and executeBindings
        // reads nothing, so the views do not change on this call.
        this.model = (ActivityViewModel) variable;
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
        // Zero local fields were passed to the superclass, so no change notifications are
        // expected.
        return false;
    }
}
