package unnamed;

import androidx.compose.foundation.ScrollKt;

public final class ScrollValueProvider implements ClickAction {
    public final int kind;
    public final int value;

    public ScrollValueProvider(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override // unnamed.ClickAction
    public final Object invoke() {
        int i = this.kind;
        int i2 = this.value;
        switch (i) {
            case 0:
                return ScrollKt.a(i2);
            default:
                return Integer.valueOf(i2);
        }
    }
}
