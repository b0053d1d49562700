/*
 * Groups a state holder, an integer index and a config entry into one value whose fields are set
 * once in the constructor.
 */
package unnamed;

public final class IndexedConfig {
    public final StateHolder stateHolder;
    public final int index;
    public final ConfigEntry config;

    public IndexedConfig(StateHolder stateHolder, int index, ConfigEntry config) {
        this.stateHolder = stateHolder;
        this.index = index;
        this.config = config;
    }
}
