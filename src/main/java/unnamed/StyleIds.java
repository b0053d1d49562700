/*
 * Holds one style resource id in a constant set once when the class loads.
 */
package unnamed;

public abstract class StyleIds {
  public static final int styleId;

  static {
    styleId = 2131820714;
  }
}
