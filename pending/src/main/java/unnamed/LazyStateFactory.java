package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridStateKt;

/**
 * Creates a lazy state at the given first item index and offset. kind 0 makes a grid, kind 1 a
 * list, and any other value a staggered grid.
 */
public final class LazyStateFactory implements ClickAction {
    public final int initialIndex;
    public final int initialOffset;
    public final int kind;
    public LazyStateFactory(int index, int offset, int kind) {
        this.kind=kind;
        this.initialIndex=index;
        this.initialOffset=offset;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return LazyGridStateKt.e(this.initialIndex, this.initialOffset);
            }
            case 1: {
                return LazyListStateKt.a(this.initialIndex, this.initialOffset);
            }
            default: {
                return LazyStaggeredGridStateKt.a(this.initialIndex, this.initialOffset);
            }
        }
    }
}
