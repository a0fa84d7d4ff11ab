/*
 * Holds the standard Base64 alphabet (A–Z, a–z, 0–9, '+', '/') as a 64-byte array. It is filled
 * once in the static initializer from okio ByteString's UTF-8 encoding.
 */
package unnamed;

import okio.ByteString;

public abstract class Base64Tables {
    public static final byte[] STANDARD_ALPHABET;

    static {
        STANDARD_ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
