/*
 * Contract of five nested-scroll callbacks on a parent view, each taking the involved View or
 * Views and int values; onStartNestedScroll alone returns a boolean, and onNestedPreScroll also
 * receives an int array.
 */
package unnamed;

import android.view.View;

public abstract interface NestedScrollParent
{
  public abstract void onNestedPreScroll(View paramView, int paramInt1, int paramInt2, int[] paramArrayOfInt, int paramInt3);

  public abstract void onNestedScroll(View paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5);

  public abstract void onNestedScrollAccepted(View paramView1, View paramView2, int paramInt1, int paramInt2);

  public abstract boolean onStartNestedScroll(View paramView1, View paramView2, int paramInt1, int paramInt2);

  public abstract void onStopNestedScroll(View paramView, int paramInt);
}
