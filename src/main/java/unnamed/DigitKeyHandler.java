package unnamed;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class DigitKeyHandler implements Function1 {
    public final String prefix;
    public final Function0 onDigit;
    public final MutableState value;
    public final MutableState textState;

    public DigitKeyHandler(String prefix, Function0 onDigit, MutableState value, MutableState textState) {
        this.prefix = prefix;
        this.onDigit = onDigit;
        this.value = value;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object p1) {
        Function0 onDigit;
        String prefix;
        MutableState value;
        MutableState textState;
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) p1).getNativeKeyEvent();
        keyEvent.getClass();
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyEvent.getKeyCode()) {
                case 7:
                    onDigit = this.onDigit;
                    prefix = this.prefix;
                    value = this.value;
                    textState = this.textState;
                    SettingsScreenKt.onPinDigitEntered(prefix, onDigit, value, textState, "0");
                    return true;
                case 8:
                    onDigit = this.onDigit;
                    prefix = this.prefix;
                    value = this.value;
                    textState = this.textState;
                    SettingsScreenKt.onPinDigitEntered(prefix, onDigit, value, textState, "1");
                    return true;
                case 9:
                    onDigit = this.onDigit;
                    prefix = this.prefix;
                    value = this.value;
                    textState = this.textState;
                    SettingsScreenKt.onPinDigitEntered(prefix, onDigit, value, textState, "2");
                    return true;
                case 10:
                    onDigit = this.onDigit;
                    prefix = this.prefix;
                    value = this.value;
                    textState = this.textState;
                    SettingsScreenKt.onPinDigitEntered(prefix, onDigit, value, textState, "3");
                    return true;
                case 11:
                    onDigit = this.onDigit;
                    prefix = this.prefix;
                    value = this.value;
                    textState = this.textState;
                    SettingsScreenKt.onPinDigitEntered(prefix, onDigit, value, textState, "4");
                    return true;
                case 12:
                    onDigit = this.onDigit;
                    prefix = this.prefix;
                    value = this.value;
                    textState = this.textState;
                    SettingsScreenKt.onPinDigitEntered(prefix, onDigit, value, textState, "5");
                    return true;
                case 13:
                    onDigit = this.onDigit;
                    prefix = this.prefix;
                    value = this.value;
                    textState = this.textState;
                    SettingsScreenKt.onPinDigitEntered(prefix, onDigit, value, textState, "6");
                    return true;
                case 14:
                    onDigit = this.onDigit;
                    prefix = this.prefix;
                    value = this.value;
                    textState = this.textState;
                    SettingsScreenKt.onPinDigitEntered(prefix, onDigit, value, textState, "7");
                    return true;
                case 15:
                    onDigit = this.onDigit;
                    prefix = this.prefix;
                    value = this.value;
                    textState = this.textState;
                    SettingsScreenKt.onPinDigitEntered(prefix, onDigit, value, textState, "8");
                    return true;
                case 16:
                    onDigit = this.onDigit;
                    prefix = this.prefix;
                    value = this.value;
                    textState = this.textState;
                    SettingsScreenKt.onPinDigitEntered(prefix, onDigit, value, textState, "9");
                    return true;
                case 67:
                    // Backspace removes the last entered character
                    if (((String) this.value.getValue()).length() > 0) {
                        MutableState state = this.value;
                        state.setValue(StringsKt.dropLast((String) state.getValue(), 1));
                    }
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

}
