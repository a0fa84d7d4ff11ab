/*
 * Function0 that creates a new lazy layout state on each call, starting at the stored item index
 * and scroll offset. Kind 0 yields a grid state, 1 a list state, and any other value a staggered
 * grid state.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;

import kotlin.jvm.functions.Function0;

public final class LazyStateFactory implements Function0 {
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
                return new LazyGridState(this.initialIndex, this.initialOffset);
            }
            case 1: {
                return new LazyListState(this.initialIndex, this.initialOffset);
            }
            default: {
                return new LazyStaggeredGridState(this.initialIndex, this.initialOffset);
            }
        }
    }
}
