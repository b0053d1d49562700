/*
 * Holds one integer resource id constant, assigned in a static initializer.
 */
package unnamed;

public abstract class StringResIds
{
    public static final int primaryRes;

    static
    {
        primaryRes = 2131820672;
    }
}
