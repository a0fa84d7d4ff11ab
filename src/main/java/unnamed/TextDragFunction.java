/*
 * Ends a text drag on the captured observer: kind 0 calls onCancel, and any other kind calls
 * onStop. Both paths return Unit.
 */
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextDragFunction implements Function0 {
    public final int kind;
    public final TextDragObserver observer;

    public TextDragFunction(TextDragObserver textDragObserver, int kind) {
        this.kind = kind;
        this.observer = textDragObserver;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        TextDragObserver textDragObserver = this.observer;
        switch (kind) {
            default: {
                textDragObserver.onStop();
                return Unit.INSTANCE;
            }
            // Case 0 leaves the switch and reaches the onCancel call below.
            case 0: 
        }
        textDragObserver.onCancel();
        return Unit.INSTANCE;
    }
}
