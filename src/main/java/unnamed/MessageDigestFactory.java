/*
 * Adapts java.security.MessageDigest to the Digest interface. The algorithm is resolved when the
 * anonymous Digest is constructed, so an unknown name fails inside createDigest rather than on the
 * first update. sneakyRethrow lets that checked exception escape without being declared.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import java.security.MessageDigest;

public abstract class MessageDigestFactory {

    /**
     * Creates a new [Digest] instance.
     */
    public static final Digest createDigest(String algorithm) {
        try {
            Intrinsics.checkNotNullParameter(algorithm, "algorithm");
            return new Digest() {
                public final MessageDigest messageDigest;

                {
                    this.messageDigest = MessageDigest.getInstance(algorithm);
                }

                @Override
                public byte[] digest() {
                    // MessageDigest.digest also resets its state, so the same Digest can hash a
                    // new input afterwards.
                    return this.messageDigest.digest();
                }

                @Override
                public void update(byte[] input, int offset, int byteCount) {
                    Intrinsics.checkNotNullParameter(input, "input");
                    this.messageDigest.update(input, offset, byteCount);
                }
            };
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    // Rethrows any throwable (e.g. an unknown algorithm) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
