package unnamed;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;

public final class TextDragFunction implements ClickAction {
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
                return LongPressTextDragObserverKt.b(textDragObserver);
            }
            case 0: 
        }
        return LongPressTextDragObserverKt.d(textDragObserver);
    }
}
