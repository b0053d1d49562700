package unnamed;

/**
 * The options of one decode, handed through to the resource decoders.
 */
public class DecodeOptions {
}
