/*
 * Returns true when a MotionEvent's source bits contain every bit of the given source mask.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public abstract class MotionEventUtils {

    public static boolean isFromSource(@NonNull MotionEvent motionEvent, int source) {
        return (motionEvent.getSource() & source) == source;
    }
}
