/*
 * Holds the views of a dialog with three rows of buttons, a checkbox, title and message texts, as
 * final fields, along with a view model variable for data binding. The constructor stores each
 * view a subclass passes in and forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OptionsDialogBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton neutralButton;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatCheckBox rememberCheckBox;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * The three rows are plain LinearLayouts, distinguished only by name.
   */
  @NonNull
  public final LinearLayout buttonRow1;

  @NonNull
  public final LinearLayout buttonRow2;

  @NonNull
  public final LinearLayout buttonRow3;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton primaryAction;

  @NonNull
  public final AppCompatButton secondaryAction;

  /**
   * Not set by the constructor; it stays null until it is assigned later.
   */
  public ConsentViewModel mViewModel;

  /**
   * Six AppCompatButton parameters and two AppCompatTextView parameters are matched by position,
   * so a reordering at a call site compiles but binds the wrong views.
   */
  public OptionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton positiveButton, AppCompatButton negativeButton, AppCompatButton neutralButton,
      AppCompatButton closeButton, AppCompatCheckBox rememberCheckBox,
      AppCompatTextView messageText, LinearLayout buttonRow1, LinearLayout buttonRow2,
      LinearLayout buttonRow3, AppCompatTextView titleText, AppCompatButton primaryAction,
      AppCompatButton secondaryAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.closeButton = closeButton;
    this.rememberCheckBox = rememberCheckBox;
    this.messageText = messageText;
    this.buttonRow1 = buttonRow1;
    this.buttonRow2 = buttonRow2;
    this.buttonRow3 = buttonRow3;
    this.titleText = titleText;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
  }
}
