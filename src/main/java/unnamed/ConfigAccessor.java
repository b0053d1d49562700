/*
 * Static helpers that each take an OptionsProvider, fetch its OptionRegistry with getRegistry()
 * and forward one call to it, returning the registry's result unchanged. No state lives here.
 * Every read or write goes to whatever registry the provider returns at call time, so two calls on
 * the same provider can see different registries if the provider returns different ones.
 */
package unnamed;

import java.util.Set;

public abstract class ConfigAccessor
{
    public ConfigAccessor()
    {

    }

    public static boolean contains(OptionsProvider optionsprovider, OptionRegistry.Option option)
    {
        return optionsprovider.getRegistry().contains(option);
    }

    public static Object getValue(OptionsProvider optionsprovider, OptionRegistry.Option config)
    {
        OptionRegistry optionregistry = optionsprovider.getRegistry();
        Object obj =  optionregistry.getValue(config);
        return obj;
    }

    public static Object getValueOrDefault(OptionsProvider optionsprovider, OptionRegistry.Option option, Object obj)
    {
        OptionRegistry optionregistry = optionsprovider.getRegistry();
       // The default obj is handed to the registry, which decides when it applies.
       return optionregistry.getValueOrDefault(option, obj);
    }

    public static void setValue(OptionsProvider optionsprovider, String field, OptionRegistry.OptionCallback obj)
    {

        optionsprovider.getRegistry().setValue(field, obj);
    }

    public static OptionRegistry.OptionPriority getInfo(OptionsProvider optionsprovider, OptionRegistry.Option obj)
    {
        OptionRegistry optionregistry = optionsprovider.getRegistry();
        return optionregistry.getInfo(obj);
    }

    /**
     * Passes the priority through with the option; what is stored or returned is up to the
     * registry.
     */
    public static Object getOrPut(OptionsProvider optionsprovider, OptionRegistry.Option option, OptionRegistry.OptionPriority optionpriority)
    {
        return optionsprovider.getRegistry().getOrPut(option, optionpriority);
    }

    public static Set getAllKeys(OptionsProvider optionsprovider)
    {
        return optionsprovider.getRegistry().getAllKeys();
    }

    public static Set getTags(OptionsProvider optionsprovider, OptionRegistry.Option config)
    {
        return optionsprovider.getRegistry().getTags(config);
    }
}
