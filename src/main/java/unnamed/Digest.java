package unnamed;

/**
 * A message digest fed with bytes.
 */
public interface Digest {
    byte[] digest();

    void update(byte[] input, int offset, int byteCount);
}
