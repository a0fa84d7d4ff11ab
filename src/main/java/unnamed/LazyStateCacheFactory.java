/*
 * Supplies Compose lazy-layout state objects through Function0.invoke, so it fits where a
 * no-argument factory is expected. All inputs are captured in final fields at construction, and
 * each invoke builds a new state object.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import kotlin.jvm.functions.Function0;

/**
 * Returns a LazyGridState for kind 0 and a LazyListState for any other kind. Both receive the
 * same cache window, initial first visible index and offset.
 */
public final class LazyStateCacheFactory implements Function0 {
   public final int kind;
   public final LazyLayoutCacheWindow cacheWindow;
   public final int initialFirstVisibleIndex;
   public final int initialFirstVisibleOffset;

   public LazyStateCacheFactory(LazyLayoutCacheWindow cacheWindow, int initialFirstVisibleIndex, int initialFirstVisibleOffset, int kind) {
      this.kind = kind;
      this.cacheWindow = cacheWindow;
      this.initialFirstVisibleIndex = initialFirstVisibleIndex;
      this.initialFirstVisibleOffset = initialFirstVisibleOffset;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            {
               // Index and offset come from the fields on every call, so repeated calls give
               // states with the same starting position, not the position an earlier state
               // reached.
               int index = this.initialFirstVisibleIndex;
               int offset = this.initialFirstVisibleOffset;
               return new LazyGridState(this.cacheWindow, index, offset);
            }
         default:
            {
               int index = this.initialFirstVisibleIndex;
               int offset = this.initialFirstVisibleOffset;
               return new LazyListState(this.cacheWindow, index, offset);
            }
      }
   }
}
