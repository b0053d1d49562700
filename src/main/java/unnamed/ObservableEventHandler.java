/*
 * Contract for dispatching option events, optionally with a priority.
 */
package unnamed;

public interface ObservableEventHandler extends OptionConfig {
    void dispatch(Option event, Object value);

    void dispatchWithArg(Option option, OptionConfig.OptionPriority priority, Object value);
}
