package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

/**
 * The action depends on kind. With 0 the argument is a DisposableEffectScope and the result hides
 * the selection toolbar on dispose. Otherwise it must be a LayoutCoordinates and goes to the
 * manager's context-menu area rectangle. A wrong argument type throws ClassCastException.
 */
public final class TextFieldEffect implements Function1 {
   public final int kind;
   public final TextFieldSelectionManager manager;

   public TextFieldEffect(TextFieldSelectionManager manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   @Override
   public final Object invoke(Object argument) {
      int kind = this.kind;
      TextFieldSelectionManager manager = this.manager;
      switch (kind) {
         case 0:
            return (DisposableEffectResult) manager::hideSelectionToolbar$foundation;
         default:
            return PrivateCalls.call(TextFieldSelectionManager.class, "_get_contextMenuAreaModifier_$lambda$0", null, manager, (LayoutCoordinates)argument);
      }
   }
}
