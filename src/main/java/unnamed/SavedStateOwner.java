package unnamed;

import androidx.savedstate.SavedStateRegistry;

/**
 * Владелец SavedState. Предоставляет SavedStateRegistry.
 */
public interface SavedStateOwner extends LifecycleHolder {
    /**
     * Implementations supply the registry used to save and restore state.
     */
    SavedStateRegistry getSavedStateRegistry();
}
