/*
 * Holds one int constant, DEFAULT_STYLE, for use by other classes.
 */
package unnamed;

public abstract class StyleResources
{
    public static final int DEFAULT_STYLE=2131886483;


}
