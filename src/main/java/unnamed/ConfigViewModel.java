/*
 * Builder whose starting state is the default ConfigState instance.
 */
package unnamed;

public final class ConfigViewModel extends GeneratedBuilder implements MessageOrBuilder  {
    public ConfigViewModel(ConfigProvider2 sourceOptions) {
        super(ConfigState.getDefaultInstance());
    }
}
