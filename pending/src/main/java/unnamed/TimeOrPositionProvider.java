package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider;

import coil.util.Time;

public final class TimeOrPositionProvider implements ClickAction {
    public final int kind;
    public final long value;

    public TimeOrPositionProvider(long j, int i) {
        this.kind = i;
        this.value = j;
    }

    @Override // unnamed.ClickAction
    public final Object invoke() {
        int i = this.kind;
        long j = this.value;
        switch (i) {
            case 0:
                return ContextMenuPopupPositionProvider.a(j);
            default:
                return Time.a(j);
        }
    }
}
