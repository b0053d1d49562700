/*
 * Declares conversions between text and bytes, each using a key string.
 */
package unnamed;

public interface ByteCodec
{
    byte[] toBytes(final String text, final String key);
    
    byte[] toBytesWithKey(final char ch, final String key);
    
    String toText(final byte[] data, final String key);
}
