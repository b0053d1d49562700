package unnamed;

/**
 * Base of the packets read from a stream; type tells the kind of packet.
 */
public abstract class BasePacket {
    protected int type;
}
