/*
 * Holds typed references to the views of a calendar screen layout, plus a mutable viewModel of
 * type ActivityDelegate. The class is abstract. A concrete subclass locates the views, passes them
 * to the constructor and supplies the binding logic inherited from ViewDataBinding. Every view
 * field is final and fixed for the binding's lifetime.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class CalendarBinding extends ViewDataBinding {
  public final AppBarLayout appBar;
  public final Button addButton;
  public final Button cancelButton;
  public final MaterialCalendarView calendarView;
  public final FrameLayout calendarContainer;
  public final TextView monthTitle;
  public final LinearLayout headerRow;
  public final LinearLayout weekRow;
  public final LinearLayout dayRow;
  public final LinearLayout eventRow;
  public final LinearLayout summaryRow;
  public final RecyclerView eventList;
  public final Toolbar toolbar;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final TextView titleText;
  /**
   * The constructor does not set this, so it is null until assigned. Unlike the view fields, it
   * can be replaced at any time.
   */
  public ActivityDelegate viewModel;
  public final TextView headerText;
  public final TextView dayText1;
  public final TextView dayText2;
  public final TextView dayText3;
  public final TextView dayText4;
  public final TextView dayText5;
  public final TextView dayText6;
  public final TextView dayText7;
  /**
   * Each argument is stored in the field of the same name with no null check, so a missing view
   * only shows up when that field is used. Callers must follow this exact parameter order: many
   * arguments share the TextView or LinearLayout type, so a swap would still compile.
   */
  public CalendarBinding(Object bindingComponent, View root, int localFieldCount,
      AppBarLayout appBar, Button addButton, Button cancelButton, MaterialCalendarView calendarView,
      FrameLayout calendarContainer, TextView monthTitle, LinearLayout headerRow,
      LinearLayout weekRow, LinearLayout dayRow, LinearLayout eventRow,
      LinearLayout summaryRow, RecyclerView eventList, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbar, TextView titleText, TextView headerText,
      TextView dayText1, TextView dayText2, TextView dayText3, TextView dayText4,
      TextView dayText5, TextView dayText6, TextView dayText7) {
    // localFieldCount sizes the base class's table of observed local fields.
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.calendarView = calendarView;
    this.calendarContainer = calendarContainer;
    this.monthTitle = monthTitle;
    this.headerRow = headerRow;
    this.weekRow = weekRow;
    this.dayRow = dayRow;
    this.eventRow = eventRow;
    this.summaryRow = summaryRow;
    this.eventList = eventList;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.headerText = headerText;
    this.dayText1 = dayText1;
    this.dayText2 = dayText2;
    this.dayText3 = dayText3;
    this.dayText4 = dayText4;
    this.dayText5 = dayText5;
    this.dayText6 = dayText6;
    this.dayText7 = dayText7;
  }
}
