/*
 * Three named parsing modes whose ordinals are 0 for STRICT, 1 for SMART and 2 for LENIENT.
 */
package unnamed;

public enum ParseMode {
    STRICT,
    SMART,
    LENIENT

}
