/*
 * Returns the object itself when it is already a CharSequence, otherwise its toString(), and
 * rejects null with NullPointerException.
 */
package unnamed;

public abstract class CharSequenceUtils {
    public static final CharSequence asCharSequence(final Object o, String message) {
        if (o == null) {
            throw new NullPointerException();
        }
        return (o instanceof CharSequence ? (CharSequence) o : o.toString());
    }

}
