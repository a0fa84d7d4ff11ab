/*
 * Zero-argument function that, by kind, returns either a new ScrollState starting at the stored
 * value (kind 0) or the stored value boxed as an Integer (any other kind).
 */
package unnamed;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

public final class ScrollValueProvider implements Function0 {
    public final int kind;
    public final int value;

    /**
     * Value comes first and kind second: (120, 0) yields a ScrollState at 120, and (120, 1) yields
     * 120.
     */
    public ScrollValueProvider(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        int i2 = this.value;
        switch (i) {
            case 0:
                // Each call creates a fresh ScrollState, so callers must keep the result to keep
                // its state.
                return new ScrollState(i2);
            default:
                return Integer.valueOf(i2);
        }
    }
}
