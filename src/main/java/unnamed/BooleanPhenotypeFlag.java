/*
 * Parses a flag's raw string into a Boolean using the shared true and false patterns; any other
 * text is logged as an error and yields null.
 */
package unnamed;

import android.util.Log;

public final class BooleanPhenotypeFlag extends PhenotypeFlag {
    public BooleanPhenotypeFlag(PhenotypeFlagFactory factory, String name, Boolean defaultValue, boolean z) {
        super(factory, name, defaultValue, true, null);
    }

    @Override
    public final Object parseValue(Object obj) {
        Object result = null;
        // True is checked first, so text that matches both patterns parses as true.
        if (GservicesContract.TRUE_PATTERN.matcher((CharSequence) obj).matches()) {
            return Boolean.valueOf(true);
        }
        if (GservicesContract.FALSE_PATTERN.matcher((CharSequence) obj).matches()) {
            return Boolean.valueOf(false);
        }
        String name = super.getName();
        int nameLength = String.valueOf(name).length();
        String value = (String) obj;
        int length = value.length();
        // Capacity 28 is the 26 characters of "Invalid boolean value for " plus the 2 of ": ",
        // added to the name and value lengths.
        StringBuilder stringBuilder = new StringBuilder(((28 + nameLength) + length));
        stringBuilder.append("Invalid boolean value for ");
        stringBuilder.append(name);
        stringBuilder.append(": ");
        stringBuilder.append(value);
        Log.e("PhenotypeFlag", stringBuilder.toString());
        return result;
    }
}
