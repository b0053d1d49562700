/*
 * A LifecycleOwner that also exposes a SavedStateRegistry for saving and restoring state.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;
import androidx.lifecycle.LifecycleOwner;

/**
 * Владелец SavedState. Предоставляет SavedStateRegistry.
 */
public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
