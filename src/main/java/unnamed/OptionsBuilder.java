/*
 * Generated message builder seeded with the default instance from DefaultInstance.
 */
package unnamed;

public final class OptionsBuilder extends GeneratedBuilder implements MessageOrBuilder {
    public OptionsBuilder(ConfigProvider2 configProvider) {
        super(DefaultInstance.getDefaultInstance());
    }
}
