package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * An owner of a lifecycle (SavedStateOwner builds on it).
 */
public interface LifecycleHolder extends LifecycleOwner {
}
