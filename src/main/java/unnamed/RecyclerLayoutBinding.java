/*
 * Abstract data binding base holding final references to an ImageView, a Guideline, two
 * LinearLayouts, a RecyclerView, an EditText and three TextViews, all supplied through a
 * subclass's constructor, plus a mutable WalkInPresenter view model.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final Guideline guideline;

  public final LinearLayout topLayout;

  public final RecyclerView recyclerView;

  public final EditText editText;

  public final LinearLayout bottomLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  /**
   * Not final and not set here; it stays null until a subclass or caller assigns it.
   */
  public WalkInPresenter viewModel;

  public RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, Guideline guideline, LinearLayout topLayout, RecyclerView recyclerView,
      EditText editText, LinearLayout bottomLayout, TextView titleText, TextView subtitleText,
      TextView footerText) {
    // The local field count goes to ViewDataBinding unchanged, where it sizes the tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.guideline = guideline;
    this.topLayout = topLayout;
    this.recyclerView = recyclerView;
    this.editText = editText;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
