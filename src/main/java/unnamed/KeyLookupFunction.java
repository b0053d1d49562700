/*
 * Function that casts its input to String, rejects null with Preconditions.checkNotNull, and
 * returns KeyTable.lookup on the held table.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class KeyLookupFunction extends BaseFunction {

    public final KeyTable keytable;

    public KeyLookupFunction(KeyTable keytable,
            int arraySize) {
        super(20);
        this.keytable = keytable;
    }

    @Override
    public final Object apply(Object teamId) {

        String str = (String)teamId;
        Preconditions.checkNotNull(str);
        return KeyTable.lookup(keytable, str);
    }

}
