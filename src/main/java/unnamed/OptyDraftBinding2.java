/*
 * Abstract binding base that keeps final references to a button, recycler, layout and text view
 * passed in by a subclass, plus a settable viewModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OptyDraftBinding2 extends ViewDataBinding {
    /**
     * Not final and not set here; it stays null until a subclass or caller assigns it.
     */
    public ConsentPresenter viewModel;
    public final Button submitButton;
    public final RecyclerView draftRecycler;
    public final LinearLayout emptyLayout;
    public final TextView emptyText;

    public OptyDraftBinding2(Object bindingComponent, View view, int localFieldCount, Button button, RecyclerView recycler, LinearLayout layout, TextView text) {
        super(bindingComponent, view, localFieldCount);
        this.submitButton = button;
        this.draftRecycler = recycler;
        this.emptyLayout = layout;
        this.emptyText = text;
    }
}
