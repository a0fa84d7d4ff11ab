package unnamed;

import java.util.Map;

/** Non-null-key filter of NullKeyIgnoringMap: kind 0 tests map entries, kind 1 tests keys. */
public final class EntryFunction implements ItemPredicate {
    public final int kind;

    public EntryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean apply(Object input) {
        return (kind == 0 ? ((Map.Entry) input).getKey() : input) != null;
    }
}
