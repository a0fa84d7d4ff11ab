package unnamed;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.ui.focus.FocusState;

/**
 * kind 0 reacts to focus changes. Kinds 1 and above hand both actions and a context menu session
 * to library functions.
 */
public final class FocusLambda implements Function1 {
    public final ClickAction onFocused;
    public final ClickAction onUnfocused;
    public final int kind;

    public FocusLambda(ClickAction firstAction, ClickAction secondAction, int i) {
        this.kind = i;
        this.onFocused = firstAction;
        this.onUnfocused = secondAction;
    }

    public final Object invoke(final Object obj) {
        switch (this.kind) {
            case 0: {
                final FocusState focusState = (FocusState)obj;
                focusState.getClass();
                // Both actions run, in this order, only when focus is gained. Losing focus runs
                // neither.
                if (focusState.isFocused()) {
                    this.onFocused.invoke();
                    this.onUnfocused.invoke();
                }

                return Unit.INSTANCE;
            }

            case 1: {
                return SelectionManager_androidKt.k(onFocused, onUnfocused, (TextContextMenuSession)obj);
            }
            default: {
                return TextFieldSelectionManager_androidKt.a(onFocused, onUnfocused, (TextContextMenuSession)obj);
            }
        }
    }
}
