/*
 * Builds an ObjectAnimator that moves a property along a Path, passing a null type converter.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class AnimatorHelper {

    public static ObjectAnimator createPathAnimator(Object object, Property property, Path path) {
        return ObjectAnimator.ofObject(object, property, null, path);
    }
}
