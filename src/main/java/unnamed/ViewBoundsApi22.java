/*
 * Sets a view's four bounds through View's hidden setLeftTopRightBottom, found by reflection once
 * and cached in static fields. An IllegalAccessException is ignored, while an exception thrown
 * inside the call is rethrown as a RuntimeException wrapping its cause.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewBoundsApi22 extends ViewUtilsBase {
    public static Method setLeftTopRightBottomMethod;

    public static boolean methodFetched;

    @Override
    public void setBounds(View view, int left, int top, int right, int bottom) {
        fetchMethod();

        if (setLeftTopRightBottomMethod != null) {
            try {
                setLeftTopRightBottomMethod.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException ex) {
                // ignored
            } catch (InvocationTargetException ex) {
                throw new RuntimeException(ex.getCause());
            }
        }
    }

    public final void fetchMethod() {
        if (!methodFetched) {
            try {
                setLeftTopRightBottomMethod = View.class.getDeclaredMethod("setLeftTopRightBottom",
                        Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                setLeftTopRightBottomMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsApi22", "Failed to retrieve setLeftTopRightBottom method", e);
            }
            // Set even when the lookup failed, so the lookup is not retried and setBounds then
            // does nothing.
            methodFetched = true;
        }
    }
}
