/*
 * One-argument callback bound to a SelectionManager, with kind selecting the action. Kind 0
 * returns a dispose handler, kinds 1–3 and the default pass the argument to private
 * SelectionManager lambdas through PrivateCalls, kind 4 syncs focus, and kinds 5–7 set touch mode,
 * container coordinates or the selection and return Unit. The argument must have the type its kind
 * expects, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionManagerCallback implements Function1 {
    public final int kind;
    public final SelectionManager manager;

    public SelectionManagerCallback(SelectionManager selectionManager, int kind) {
        this.kind = kind;
        this.manager = selectionManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SelectionManager selectionManager = this.manager;
        switch (kind) {
            case 0:
                // The argument is ignored; disposing releases the selection and then clears focus.
                return (DisposableEffectResult) () -> {
                    selectionManager.onRelease();
                    selectionManager.setHasFocus(false);
                };
            case 1:
                return PrivateCalls.call(SelectionManager.class, "_init_$lambda$5", null, selectionManager, (Long) obj);
            case 2:
                return PrivateCalls.call(SelectionManager.class, "_init_$lambda$6", null, selectionManager, (Long) obj);
            case 3:
                return PrivateCalls.call(SelectionManager.class, "_get_contextMenuAreaModifier_$lambda$0", null, selectionManager, (LayoutCoordinates) obj);
            case 4:
                FocusState focusState = (FocusState) obj;
                // Release happens only when focus is lost while the manager still held it: held
                // true and event false calls onRelease, then stores false; an event of true only
                // stores true.
                if (!focusState.getHasFocus() && selectionManager.getHasFocus()) {
                    selectionManager.onRelease();
                }
                selectionManager.setHasFocus(focusState.getHasFocus());
                return Unit.INSTANCE;
            case 5:
                selectionManager.setInTouchMode((Boolean) obj);
                return Unit.INSTANCE;
            case 6:
                selectionManager.setContainerLayoutCoordinates((LayoutCoordinates) obj);
                return Unit.INSTANCE;
            case 7:
                selectionManager.setSelection((Selection) obj);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 7 lands here and expects a Long.
                return PrivateCalls.call(SelectionManager.class, "_init_$lambda$0", null, selectionManager, (Long) obj);
        }
    }
}
