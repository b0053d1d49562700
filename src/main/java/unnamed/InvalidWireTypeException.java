/*
 * Protocol error raised for a tag with an invalid wire type.
 */
package unnamed;

public final class InvalidWireTypeException extends InvalidProtocolMessageException {
    public InvalidWireTypeException(final String s) {
        super("Protocol message tag had invalid wire type.");
    }
}
