package unnamed;

public abstract class Base64Tables {
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteStrings byteStrings = ByteStrings.INSTANCE;
        // Standard Base64 alphabet with "+" and "/", stored as UTF-8 bytes.
        STANDARD_ALPHABET = ExecutorPool.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ExecutorPool.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
