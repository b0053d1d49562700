/*
 * Holds the views of a list screen, including its toolbar, search input, two progress bars and
 * list, as final fields, along with a view model variable for data binding. The constructor stores
 * each view passed in by a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public abstract class ListLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar pagingBar;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText searchInput;

  /**
   * Not set by the constructor; it stays null until it is assigned later.
   */
  public AccountViewModel mViewModel;

  /**
   * The two ProgressBar parameters and the two TextView parameters are matched by position, so
   * swapping either pair still compiles but binds the wrong view to a field.
   */
  public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ConstraintLayout contentLayout, CenteredToolbar toolbar,
      ProgressBar loadingBar, ProgressBar pagingBar, RecyclerView recyclerList, EditText searchInput,
      ImageView emptyIcon, TextView titleText, TextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.loadingBar = loadingBar;
    this.pagingBar = pagingBar;
    this.recyclerList = recyclerList;
    this.searchInput = searchInput;
    this.emptyIcon = emptyIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }
}
