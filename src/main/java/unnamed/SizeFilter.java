/*
 * Removes camera-style sizes that rank below 320x240 under SIZE_COMPARATOR, but only when a
 * SmallSizeRestriction is registered and active.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SizeFilter {
    public static final Size MIN_SIZE = new Size(320, 240);
    public static final Comparator SIZE_COMPARATOR = new SizeAreaComparator();
    /**
     * Looked up once from ServiceLocator when the filter is built, and it may be null.
     */
    public final SmallSizeRestriction capabilities = (SmallSizeRestriction) ServiceLocator.get(SmallSizeRestriction.class);

    public Size[] filterSizes(Size[] availableSizes) {
        // When there is no restriction or it is inactive, the same array object is returned
        // unchanged.
        if (capabilities == null || !SmallSizeRestriction.isActive()) {
            // Return all sizes if no limitation
            return availableSizes;
        }
        List<Size> filteredSizes = new ArrayList<>();
        for (Size size : availableSizes) {
            // Keep only sizes not smaller than the minimum.
            if (SIZE_COMPARATOR.compare(size, MIN_SIZE) >= 0) {
                filteredSizes.add(size);
            }
        }
        // Returns a new array, which is empty when no size passes.
        return filteredSizes.toArray(new Size[0]);
    }
}
