/*
 * A protobuf-lite message with a list of string items, a name and a bit field. One default
 * instance is created and registered with GeneratedMessageLite when the class loads. dynamicMethod
 * answers the runtime's numbered requests: it returns a marker byte, the message info, a new
 * instance, a builder, the default instance, or a parser that is created lazily and shared.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage extends GeneratedMessageLite {
    private static volatile Parser PARSER;
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField0_;
    private ProtoList items_ = ProtoArrayList.EMPTY;
    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int op) {
        // Dispatches on op minus one. Op 1 returns byte 1, op 3 the message info, op 4 a new
        // instance, op 5 a builder, op 6 the default instance, and op 7 falls through to the
        // parser code. Any other op executes throw null, which raises NullPointerException.
        switch (op - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage();
            }
            case 2: {
                Object[] objectArray = new Object[]{"", "", ""};
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objectArray);
            }
            case 6:
        }
        // Double-checked creation of the parser. PARSER is volatile, and it is read again under
        // the class lock, so concurrent callers end up sharing one parser.
        Parser parser = PARSER;
        if (parser == null) {
            synchronized (ProtoMessage.class) {
                parser = PARSER;
                if (parser == null) {
                    PARSER = parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
            }
        }
        return parser;
    }

    public final List getItems() {
        return this.items_;
    }

    public final void addEmptyItem(String value) {
        ProtoList items;
        ProtoList current = items = this.items_;
        // The list starts as the shared ProtoArrayList.EMPTY. It is replaced by a mutable copy
        // before the first add, so the shared list is never changed.
        if (!((ProtoListBase)items).mutable) {
            this.items_ = ProtoLists.mutableCopy(current);
        }
        this.items_.add("");
    }

    public final void clearName(String value) {
        // Sets bit 0 of bitField0_ together with the name assignment.
        this.bitField0_ |= 1;
        this.name_ = "";
    }
}
