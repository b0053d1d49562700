package unnamed;

import android.graphics.Matrix;
import android.view.View;

/**
 * Moves a matrix between a view's coordinates and the window's.
 */
public final class ViewMatrixUtils {
    private ViewMatrixUtils() {
    }

    /** view coordinates to window coordinates */
    public static void concatViewMatrix(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    /** window coordinates to the given view's coordinates */
    public static void concatParentMatrix(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
