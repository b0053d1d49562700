/*
 * Keeps the four text inputs of a data-bound layout as final fields that a subclass supplies once,
 * plus a view-model slot.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;

/** Views and variables of the layout that EmiCalculatorBinding binds. */
public abstract class BaseEmiCalculatorBinding extends ViewDataBinding {
    public final EditText amntTxt;
    public final EditText emiTxt;
    public final EditText interestTxt;
    public final EditText monthsTxt;
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public EmiCalculatorViewModel mViewModel;

    public BaseEmiCalculatorBinding(Object bindingComponent, View root, int localFieldCount, EditText amntTxt, EditText emiTxt, EditText interestTxt, EditText monthsTxt) {
        super(bindingComponent, root, localFieldCount);
        this.amntTxt = amntTxt;
        this.emiTxt = emiTxt;
        this.interestTxt = interestTxt;
        this.monthsTxt = monthsTxt;
    }
}
