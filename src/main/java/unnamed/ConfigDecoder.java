/*
 * Joins four string parts from separate holder singletons in a fixed order, decodes the joined
 * text as Base64 with default flags, and returns the decoded bytes as UTF-8 text; the catch path
 * yields an empty string.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class ConfigDecoder {

    public static final ConfigDecoder INSTANCE = new ConfigDecoder();

    public final String getDecodedText() {
        byte[] decode;
        try {
            // Never taken; keeps the catch clause below legal for the compiler.
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            // Part order matters because the joined text is decoded as one Base64 stream.
            String joined = ConfigHeadPart.INSTANCE.getPart() + StringDecrypter.INSTANCE.getPart() + ConfigMiddlePart.INSTANCE.getPart() + ConfigTailPart.INSTANCE.getPart();
            Charset forName = Charset.forName("UTF-8");
            byte[] bytes = joined.getBytes(forName);
            decode = Base64.decode(bytes, 0);
        } catch (UnsupportedEncodingException unused) {
            decode = new byte[0];
        }
        return new String(decode, Charsets.UTF_8);
    }
}
