/*
 * Runs method calls on script objects. If the object has a property of that name, it must be a
 * function and is invoked. Otherwise hasOwnProperty is handled as a built-in, and any other name
 * fails. keyIterator wraps a map's key iterator in MapKeyIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ObjectIntrinsics {
    public static JsValue callFunction(JsObject instance, JsValue fun, Scope2 scope, List args) {

        // An existing property wins over the built-in, so an object that defines its own
        // hasOwnProperty has that version called.
        if(instance.hasProperty(fun.asString())) {

            JsValue name = instance.getProperty(fun.asString());
            if(!(name instanceof JsFunction)) {
                throw new IllegalArgumentException(String.format("%s is not a function", fun.asString()));
            }
            return ((JsFunction) name).call(scope, args);

        } else if("hasOwnProperty".equals(fun.asString())) {
            ArgumentChecks.checkArgumentCount("hasOwnProperty", 1, args);
            // The single argument is evaluated in scope first, so an expression resolves to its
            // value before the property test.
            JsValue arg = scope.evaluate((JsValue)args.get(0));
            if(instance.hasProperty(arg.asString())) {
                return JsValue.TRUE;
            } else {
                return JsValue.FALSE;
            }
        } else {
            throw new IllegalArgumentException(String.format("Object has no function %s", fun.asString()));
        }
    }

    public static Iterator keyIterator(Map m) {
        final Iterator it = m.keySet().iterator();

        return new MapKeyIterator(it);
    }

}
