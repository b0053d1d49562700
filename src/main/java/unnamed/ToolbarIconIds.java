/*
 * Holds one resource id in a constant set once when the class loads.
 */
package unnamed;

public abstract class ToolbarIconIds {
  public static final int iconId;

  static {
    iconId = 2131230876;
  }
}
