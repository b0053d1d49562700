/*
 * Reorders camera preview sizes so that the size a SizeProvider prefers for a given purpose comes
 * first.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public class PreviewSizeSorter {
    public final SizeProvider sizeSelector;

    public PreviewSizeSorter() {
        // The provider may be missing; prependPreferredSize then returns its input unchanged.
        this((SizeProvider) ServiceLocator.get(SizeProvider.class));
    }

    public PreviewSizeSorter(SizeProvider sizeSelector) {
        this.sizeSelector = sizeSelector;
    }

    /**
     * Returns the same list object when there is no provider or no preferred size, and otherwise a
     * new list. Example: for [A, B, C] with B preferred the result is [B, A, C]. A preferred D not
     * in the list gives [D, A, B, C], and every copy equal to the preferred size is dropped.
     */
    public List prependPreferredSize(CameraConfig.PreviewSizeKey purpose, List sizes) {
        if (sizeSelector == null) {
            return sizes;
        }
        Size preferredSize = sizeSelector.getPreferredSize(purpose);
        if (preferredSize == null) {
            return sizes;
        }
        List orderedSizes = new ArrayList<>();
        orderedSizes.add(preferredSize);
        for (Size size : (List<Size>) sizes) {
            if (!size.equals(preferredSize)) {
                orderedSizes.add(size);
            }
        }
        return orderedSizes;
    }
}
