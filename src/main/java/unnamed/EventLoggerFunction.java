/*
 * Script built-in named "internal.eventLogger" that checks for three arguments and evaluates them
 * in the calling scope as the event name, timestamp and parameters. It passes them to the
 * EventLogger and returns undefined.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventLoggerFunction extends BuiltinFunction {
    public final EventLogger logger;

    public EventLoggerFunction(final EventLogger logger) {
        super("internal.eventLogger");
        this.logger = logger;
    }

    @Override
    public final JsValue call(final Scope2 scope2, final List list) {
        FunctionUtils.checkArgumentCount(this.name, 3, list);
        final String eventName = scope2.evaluate((JsValue) list.get(0)).stringValue();
        final long timestamp = (long) FunctionUtils.toInteger(scope2.evaluate((JsValue) list.get(1)).numberValue());
        final JsValue evaluate = scope2.evaluate((JsValue) list.get(2));
        final Map<String, Object> params = new HashMap<String, Object>();
        // If the third argument is not an object, the event is logged with an empty parameter map.
        if (evaluate instanceof JsObject) {
            final JsObject paramsObject = (JsObject) evaluate;
            for (final String key : (List<String>) paramsObject.keys()) {
                final Object value = FunctionUtils.toJavaObject(paramsObject.get(key));
                // Keys whose value converts to null are left out of the map instead of being
                // stored as null.
                if (value != null) {
                    params.put(key, value);
                }
            }
        }
        this.logger.logEvent(eventName, timestamp, params);
        return JsValue.UNDEFINED;
    }
}
