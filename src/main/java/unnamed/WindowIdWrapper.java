/*
 * Compares views by the window they belong to: two wrappers are equal when their WindowId objects
 * are equal, and the hash follows the WindowId's.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public class WindowIdWrapper
  implements WindowIdHolder
{
  public final WindowId windowId;

  public WindowIdWrapper(View paramView)
  {
    windowId = paramView.getWindowId();
  }

  public boolean equals(Object paramObject)
  {
    return (paramObject instanceof WindowIdWrapper) && ((WindowIdWrapper)paramObject).windowId.equals(windowId);
  }

  public int hashCode()
  {
    return windowId.hashCode();
  }
}
