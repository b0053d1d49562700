/*
 * Holds two integer resource id constants, the second set in a static initializer.
 */
package unnamed;

public abstract class DimensionResIds
{
    public static final int firstResId = 2131165282;
    public static final int secondResId;

    static
    {
        secondResId = 2131165283;
    }
}
