/*
 * Gives typed access to the views of one layout: an edit field, two images, two progress bars, a
 * list, labels and a divider. It also holds a mutable viewModel of type
 * SystemNotificationPresenter. A concrete subclass locates the views and implements
 * ViewDataBinding's binding logic.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutBinding extends ViewDataBinding {
    public final ImageView clearImageView;
    public final View divider;
    public final EditText editText;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView primaryLabel;
    public final RecyclerView recyclerView;
    public final ProgressBar secondaryProgressBar;
    public final TextView secondaryLabel;
    public final TextView titleText;
    /**
     * The constructor leaves this null, and it can be assigned later, unlike the final view
     * fields.
     */
    public SystemNotificationPresenter viewModel;
    public final ConstraintLayout constraintRoot;

    /**
     * The parameter order differs from the field order, so subclasses must follow this signature.
     * Swapping same-typed arguments, such as the two ProgressBars or the two ImageViews, would
     * compile but bind the wrong views.
     */
    public LayoutBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintRoot,
                         TextView titleText, ProgressBar progressBar, ProgressBar secondaryProgressBar,
                         ImageView imageView, RecyclerView recyclerView, EditText editText,
                         ImageView clearImageView, TextView primaryLabel, TextView secondaryLabel,
                         View divider) {
        super(bindingComponent, root, localFieldCount);
        this.constraintRoot = constraintRoot;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.secondaryProgressBar = secondaryProgressBar;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.editText = editText;
        this.clearImageView = clearImageView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.divider = divider;
    }
}
