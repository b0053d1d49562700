/*
 * Static helpers that check one UTF-8 sequence of one to four bytes and decode it into chars at a
 * given position, throwing InvalidProtocolBufferException for an invalid sequence.
 */
package unnamed;

public abstract class Utf8Decoder {
    public static boolean isAscii(byte b) {
        // Bytes are signed, so 0x00 to 0x7F are exactly the non-negative values.
        return b >= 0;
    }

    public static void decodeTwoBytes(byte b1, byte b2, char[] chars, int position) throws InvalidProtocolBufferException {
        // Lead bytes 0xC0 and 0xC1 would give overlong forms. For example, 0xC3 0xA9 gives (0x03
        // << 6) | 0x29 = 0xE9.
        if (b1 < (byte) 0xC2 || isMalformed(b2)) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }
        
        chars[position] = (char) (((b1 & 0x1F) << 6) | (b2 & 0x3F));
    }

    public static void decodeThreeBytes(byte b1, byte b2, byte b3, char[] chars, int position) throws InvalidProtocolBufferException {
        // 0xE0 followed by a byte below 0xA0 is overlong, and 0xED followed by 0xA0 or more would
        // encode a surrogate.
        if (isMalformed(b2) || (b1 == (byte) 0xE0 && b2 < (byte) 0xA0) || (b1 == (byte) 0xED && b2 >= (byte) 0xA0) || isMalformed(b3)) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }

        chars[position] = (char) (((b1 & 0x0F) << 12) | (b2 & 0x3F) << 6 | (b3 & 0x3F));
    }

    public static void decodeFourBytes(byte b1, byte b2, byte b3, byte b4, char[] chars, int position) throws InvalidProtocolBufferException {
        // Checks the leading byte and that the code point lies in planes 1 to 16.
        if (isMalformed(b2) || ((b1 << 28) + (b2 + 0x70)) >> 30 != 0 || isMalformed(b3) || isMalformed(b4)) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }

        int codePoint = (b1 & 0x07) << 18 | (b2 & 0x3F) << 12 | (b3 & 0x3F) << 6 | (b4 & 0x3F);

        // The code point is written as a surrogate pair over two slots; U+1F600 gives a high char
        // of 0x7D + 0xD800 - 0x40 = 0xD83D and a low char of 0x200 + 0xDC00 = 0xDE00.
        chars[position] = (char) ((codePoint >>> 10) + Character.MIN_HIGH_SURROGATE - (Character.MIN_SUPPLEMENTARY_CODE_POINT >>> 10));
        chars[position + 1] = (char) ((codePoint & 0x3FF) + Character.MIN_LOW_SURROGATE);
    }

    public static boolean isMalformed(byte b) {
        // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so any greater value is
        // not a continuation byte.
        return b > (byte) 0xBF;
    }
}
