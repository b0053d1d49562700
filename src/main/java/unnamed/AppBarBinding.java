/*
 * Abstract data binding base for an app bar layout: the constructor stores the app bar, toolbar,
 * two text views and the recycler view in final fields and passes the rest to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public abstract class AppBarBinding extends ViewDataBinding {
    public final AppBarLayout mAppBar;
    public final TextView mTitle;
    public final RecyclerView mRecycler;
    public final TextView mSubtitle;
    public final CenteredToolbar mToolbar;
    /**
     * Not assigned in this class; it stays null until a subclass or caller sets it.
     */
    public WalkInPresenter mViewModel;

    public AppBarBinding(Object obj, View view, int i, AppBarLayout appBarLayout, TextView textView, RecyclerView recyclerView, TextView textView2, CenteredToolbar centeredToolbar) {
        super(obj, view, i);
        this.mAppBar = appBarLayout;
        this.mTitle = textView;
        this.mRecycler = recyclerView;
        this.mSubtitle = textView2;
        this.mToolbar = centeredToolbar;
    }
}
