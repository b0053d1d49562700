/*
 * Contract for a popup list that can show itself, dismiss itself and report whether it is visible.
 */
package unnamed;

import android.widget.ListView;

public interface ListPopup {

    void dismiss();

    ListView getListView();

    boolean isShowing();

    /**
     * Displays the popup.
     */
    void show();

}
