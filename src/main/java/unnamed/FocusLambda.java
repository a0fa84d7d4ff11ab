/*
 * Function1 whose kind picks one of three uses: reacting to a focus change, or building a text
 * context menu item for a selection container or for a basic text field. Kind 0 runs both stored
 * actions in order, and only when the new state is focused. Kinds 1 and 2 pass both actions and
 * the session to Compose's own item helpers.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FocusLambda implements Function1 {
    public final Function0 onFocused;
    public final Function0 onUnfocused;
    public final int kind;

    public FocusLambda(Function0 firstAction, Function0 secondAction, int i) {
        this.kind = i;
        this.onFocused = firstAction;
        this.onUnfocused = secondAction;
    }

    public final Object invoke(final Object obj) {
        switch (this.kind) {
            case 0: {
                final FocusState focusState = (FocusState)obj;
                // getClass() serves as a null check on the focus state.
                focusState.getClass();
                if (focusState.isFocused()) {
                    this.onFocused.invoke();
                    // Both actions fire on gaining focus, second after first; nothing runs when
                    // focus is lost.
                    this.onUnfocused.invoke();
                }

                return Unit.INSTANCE;
            }

            case 1: {
                return PrivateCalls.call(SelectionManager_androidKt.class, "addSelectionContainerTextContextMenuComponents$lambda$0$selectionContainerItem$0", null, onFocused, onUnfocused, (TextContextMenuSession)obj);
            }
            default: {
                return PrivateCalls.call(TextFieldSelectionManager_androidKt.class, "addBasicTextFieldTextContextMenuComponents$lambda$0$textFieldItem$0", null, onFocused, onUnfocused, (TextContextMenuSession)obj);
            }
        }
    }
}
