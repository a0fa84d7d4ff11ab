package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function1;

/**
 * Captures every measure input so that one page can be produced from its index alone. Kind 0 calls
 * the measurePager lambda 10 and every other kind lambda 12 (both private in PagerMeasureKt). The remaining inputs are passed through unchanged.
 */
public final class PagerMeasureLambda implements Function1 {
    public final int kind;
    public final LazyLayoutMeasureScope measureScope;
    public final long constraints;
    public final PagerLazyLayoutItemProvider itemProvider;
    public final long offset;
    public final Orientation orientation;
    public final Alignment.Horizontal horizontalAlignment;
    public final Alignment.Vertical verticalAlignment;
    public final boolean reverseLayout;
    public final int spacing;
    public final MutableIntObjectMap state;

    public PagerMeasureLambda(LazyLayoutMeasureScope measureScope, long constraints, PagerLazyLayoutItemProvider itemProvider, long offset, Orientation orientation, Alignment.Horizontal horizontalAlignment, Alignment.Vertical verticalAlignment, boolean reverseLayout, int spacing, MutableIntObjectMap state, int kind) {
        this.kind = kind;
        this.measureScope = measureScope;
        this.constraints = constraints;
        this.itemProvider = itemProvider;
        this.offset = offset;
        this.orientation = orientation;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.reverseLayout = reverseLayout;
        this.spacing = spacing;
        this.state = state;
    }

    @Override
    public final Object invoke(Object index) {
        int kind = this.kind;
        // A null index throws NullPointerException when unboxed, before either branch runs.
        int intValue = ((Integer)index).intValue();
        // The default branch returns lambda 12 directly. Case 0 has no body and falls out of the switch to
        // the lambda 10 call below. Adding a case means adding its own return.
        switch (kind) {
            default:
                return PrivateCalls.call(PagerMeasureKt.class, "measurePager_7L1iB3k$lambda$12", null, this.measureScope, this.constraints, this.itemProvider, this.offset, this.orientation, this.horizontalAlignment, this.verticalAlignment, this.reverseLayout, this.spacing, this.state, intValue);
            case 0:
        }
        return PrivateCalls.call(PagerMeasureKt.class, "measurePager_7L1iB3k$lambda$10", null, this.measureScope, this.constraints, this.itemProvider, this.offset, this.orientation, this.horizontalAlignment, this.verticalAlignment, this.reverseLayout, this.spacing, this.state, intValue);
    }
}
