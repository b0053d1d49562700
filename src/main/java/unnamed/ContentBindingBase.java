/*
 * Abstract data-binding base that keeps direct references to seven views: a button, two constraint
 * layouts, a card, a progress bar and two recycler lists. It also has a slot for a LoginViewModel.
 * The constructor hands its first three arguments to ViewDataBinding and stores each remaining
 * view in a final field, so callers reach views without lookups.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentBindingBase extends ViewDataBinding {
    @NonNull
    public final Button bindButton;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvPvRecord;
    @NonNull
    public final RecyclerView rvRecentApplication;

    /**
     * This field is not final and the constructor never sets it, so it stays null until something
     * assigns it.
     */
    public LoginViewModel loginViewModel;

    /**
     * The remaining views map one-to-one, in order, onto the fields; the first RecyclerView
     * becomes rvPvRecord and the second becomes rvRecentApplication.
     */
    public ContentBindingBase(@Nullable Object obj, @NonNull View v, int i10, @NonNull Button button, @NonNull ConstraintLayout constraintLayout, @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout2, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2) {
        super(obj, v, i10);
        this.bindButton = button;
        this.constraintLayout = constraintLayout;
        this.cardView = cardView;
        this.constraintLayout2 = constraintLayout2;
        this.progressBar = progressBar;
        this.rvPvRecord = recyclerView;
        this.rvRecentApplication = recyclerView2;
    }
}
