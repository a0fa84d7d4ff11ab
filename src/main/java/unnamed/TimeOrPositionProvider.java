package unnamed;

import kotlin.jvm.functions.Function0;

public final class TimeOrPositionProvider implements Function0 {
    public final int kind;
    public final long value;

    public TimeOrPositionProvider(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // ContextMenuPopupPositionProvider's anchor: the captured position as an IntOffset.
                return ValueBoxes.intOffset(value);
            default:
                // coil's Time provider after setCurrentMillis: the captured time.
                return Long.valueOf(value);
        }
    }
}
