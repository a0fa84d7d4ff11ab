package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

/**
 * Returns LazyGridStateKt.a for kind 0 and LazyListStateKt.b for any other kind. Both receive the
 * same cache window, initial first visible index and offset.
 */
public final class LazyStateCacheFactory implements Function02 {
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
               int index = this.initialFirstVisibleIndex;
               int offset = this.initialFirstVisibleOffset;
               return LazyGridStateKt.a(this.cacheWindow, index, offset);
            }
         default:
            {
               int index = this.initialFirstVisibleIndex;
               int offset = this.initialFirstVisibleOffset;
               return LazyListStateKt.b(this.cacheWindow, index, offset);
            }
      }
   }
}
