/*
 * Wraps an OptionConfig so it can be used as an OptionsProvider. Each query method forwards to the
 * matching static helper in OptionsProviderDefaults and passes this provider along, while
 * getConfig hands back the wrapped config. The nested Builder collects options in a
 * MutableOptions. fromConfig fills it from an existing config, and build turns it into a new
 * provider through OptionsImpl.create.
 */
package unnamed;

import java.util.Set;

public class Camera2ConfigProvider implements OptionsProvider {
    public final OptionConfig config;

    public Camera2ConfigProvider(OptionConfig config) {
        this.config = config;
    }

    /**
     * Every override passes this object rather than the config, so the helpers reach the options
     * through getConfig.
     */
    @Override
    public Object retrieveOption(OptionConfig.Option option) {
        return OptionsProviderDefaults.retrieveOption(this, option);
    }

    @Override
    public Object retrieveOptionOrDefault(OptionConfig.Option option, Object obj) {
        return OptionsProviderDefaults.retrieveOptionOrDefault(this, option, obj);
    }

    @Override
    public Set listOptions() {
        return OptionsProviderDefaults.listOptions(this);
    }

    @Override
    public boolean containsOption(OptionConfig.Option option) {
        return OptionsProviderDefaults.containsOption(this, option);
    }

    @Override
    public OptionConfig.OptionPriority getOptionPriority(OptionConfig.Option option) {
        return OptionsProviderDefaults.getOptionPriority(this, option);
    }

    @Override
    public Object retrieveOptionWithPriority(OptionConfig.Option option, OptionConfig.OptionPriority optionPriority) {
        return OptionsProviderDefaults.retrieveOptionWithPriority(this, option, optionPriority);
    }

    @Override
    public Set listPrioritiesFor(OptionConfig.Option option) {
        return OptionsProviderDefaults.listPrioritiesFor(this, option);
    }

    @Override
    public void forEachOption(String prefix, OptionConfig.OptionCallback optionCallback) {
        OptionsProviderDefaults.forEachOption(this, prefix, optionCallback);
    }

    @Override
    public OptionConfig getConfig() {
        return this.config;
    }

    public static final class Builder implements MutableBuilder {
        /**
         * Created empty per builder, and written through getMutableConfig by copyOption or by
         * callers before build.
         */
        public final MutableOptions mutableConfig = MutableOptions.create();

        // Copies every capture request option of the given config into a new builder
        public static Builder fromConfig(OptionConfig optionConfig) {
            Builder builder = new Builder();
            // Only options whose ids fall under this capture request prefix reach copyOption; all
            // others are left out of the builder.
            optionConfig.forEachOption("camera2.captureRequest.option.", option -> copyOption(builder, optionConfig, option));
            return builder;
        }

        /**
         * Keeps the source's priority for the option along with its value, so a copied option does
         * not fall back to a default priority; it returns true for each option passed back to
         * forEachOption.
         */
        public static boolean copyOption(Builder builder, OptionConfig optionConfig, OptionConfig.Option option) {
            builder.getMutableConfig().dispatchWithArg(option, optionConfig.getOptionPriority(option), optionConfig.retrieveOption(option));
            return true;
        }

        public Camera2ConfigProvider build() {
            // Each call builds a provider from the builder's current mutableConfig, so it should
            // run after all options have been added.
            return new Camera2ConfigProvider(OptionsImpl.create(this.mutableConfig));
        }

        @Override
        public ObservableEventHandler getMutableConfig() {
            return this.mutableConfig;
        }
    }
}
