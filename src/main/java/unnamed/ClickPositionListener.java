/*
 * Turns a View click into an item callback that also gets the fixed position given at
 * construction, so each item position needs its own listener instance.
 */
package unnamed;

import android.view.View;

public final class ClickPositionListener implements View.OnClickListener {

    public final ItemClickCallback listener;
    public final int position;

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    public ClickPositionListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }
}
