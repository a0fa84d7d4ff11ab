package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * The action depends on kind. With 0 the argument must be a DisposableEffectScope and goes to
 * CoreTextFieldKt.t. Otherwise it must be a LayoutCoordinates and goes to
 * TextFieldSelectionManager.b. A wrong argument type throws ClassCastException.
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
            return CoreTextFieldKt.t(manager, (DisposableEffectScope)argument);
         default:
            return TextFieldSelectionManager.b(manager, (LayoutCoordinates)argument);
      }
   }
}
