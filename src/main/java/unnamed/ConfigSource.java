/*
 * Supplies a ConfigValues set and reports whether this source is lazy.
 */
package unnamed;

public interface ConfigSource {
  ConfigValues getValues();

  boolean isLazy();
}
