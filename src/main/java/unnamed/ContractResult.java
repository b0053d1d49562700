/*
 * Abstract contract that builds an Intent from an input and turns a result code and Intent back
 * into an output; createResult can supply a ready ResultBox, and by default returns null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ContractResult {

    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    public static final class ResultBox {
        public final Object value;

        public ResultBox(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return this.value;
        }
    }

    public ResultBox createResult(Context context, Object input) {
        return null;
    }
}
