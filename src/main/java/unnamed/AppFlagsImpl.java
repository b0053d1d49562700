package unnamed;

/**
 * The app's flags as built in: the flag is off.
 */
public final class AppFlagsImpl implements AppFlags {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
