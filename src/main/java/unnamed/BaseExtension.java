/*
 * A final Extension subtype that adds no members or overrides.
 */
package unnamed;

public final class BaseExtension extends Extension {

}
