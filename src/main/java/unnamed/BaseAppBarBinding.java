/*
 * Abstract data-binding base that keeps the app bar and centred toolbar views passed in by a
 * generated subclass, plus a presenter slot.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public abstract class BaseAppBarBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    /**
     * Left null by the constructor; set after binding.
     */
    public ConsentPresenter viewModel;
    public final CenteredToolbar toolbar;

    public BaseAppBarBinding(Object obj, View view, int i, AppBarLayout appBarLayout2, CenteredToolbar centeredToolbar) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout2;
        this.toolbar = centeredToolbar;
    }
}
