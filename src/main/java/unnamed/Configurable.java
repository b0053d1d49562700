/*
 * Extends ProtobufList with withLevel, which takes an int level and returns a Configurable.
 */
package unnamed;

public interface Configurable extends ProtobufList
{
    Configurable withLevel(int level);
}
