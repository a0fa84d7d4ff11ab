/*
 * Turns hardware key presses into PIN entry for the settings screen. On a key-down event, each
 * digit key from 0 to 9 passes its digit as a one-character string to
 * SettingsScreenKt.onPinDigitEntered. It also passes the stored hash, the success callback and the
 * two MutableState holders. The delete key removes the last character from the entered value. The
 * returned Boolean tells the caller whether the event was consumed.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class DigitKeyHandler implements Function1 {
    /**
     * Passed unchanged to onPinDigitEntered on every digit press; this class never reads it.
     */
    public final String storedHash;
    public final Function0 onCorrect;
    /**
     * Holds the entered text as a String; the delete branch reads and shortens it, and digit
     * presses hand it on.
     */
    public final MutableState value;
    /**
     * Handed to onPinDigitEntered only; the delete key leaves it as it is.
     */
    public final MutableState pinError;

    public DigitKeyHandler(String storedHash, Function0 onCorrect, MutableState value, MutableState pinError) {
        this.storedHash = storedHash;
        this.onCorrect = onCorrect;
        this.value = value;
        this.pinError = pinError;
    }

    @Override
    public final Object invoke(Object p1) {
        Function0 onCorrect;
        String storedHash;
        MutableState value;
        MutableState pinError;
        // Unwraps the Compose key event into the Android KeyEvent whose action and key code decide
        // the result.
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) p1).getNativeKeyEvent();
        // getClass() throws NullPointerException if the native event is null, before any field is
        // read.
        keyEvent.getClass();
        // Only ACTION_DOWN is handled; key-up and other actions fall through to return false
        // without touching any state.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_0:
                    onCorrect = this.onCorrect;
                    storedHash = this.storedHash;
                    value = this.value;
                    pinError = this.pinError;
                    // Each digit case differs only in the literal passed, from KEYCODE_0 giving
                    // "0" up to KEYCODE_9 giving "9"; all of them return true to mark the key
                    // consumed.
                    SettingsScreenKt.onPinDigitEntered(storedHash, onCorrect, value, pinError, "0");
                    return true;
                case KeyEvent.KEYCODE_1:
                    onCorrect = this.onCorrect;
                    storedHash = this.storedHash;
                    value = this.value;
                    pinError = this.pinError;
                    SettingsScreenKt.onPinDigitEntered(storedHash, onCorrect, value, pinError, "1");
                    return true;
                case KeyEvent.KEYCODE_2:
                    onCorrect = this.onCorrect;
                    storedHash = this.storedHash;
                    value = this.value;
                    pinError = this.pinError;
                    SettingsScreenKt.onPinDigitEntered(storedHash, onCorrect, value, pinError, "2");
                    return true;
                case KeyEvent.KEYCODE_3:
                    onCorrect = this.onCorrect;
                    storedHash = this.storedHash;
                    value = this.value;
                    pinError = this.pinError;
                    SettingsScreenKt.onPinDigitEntered(storedHash, onCorrect, value, pinError, "3");
                    return true;
                case KeyEvent.KEYCODE_4:
                    onCorrect = this.onCorrect;
                    storedHash = this.storedHash;
                    value = this.value;
                    pinError = this.pinError;
                    SettingsScreenKt.onPinDigitEntered(storedHash, onCorrect, value, pinError, "4");
                    return true;
                case KeyEvent.KEYCODE_5:
                    onCorrect = this.onCorrect;
                    storedHash = this.storedHash;
                    value = this.value;
                    pinError = this.pinError;
                    SettingsScreenKt.onPinDigitEntered(storedHash, onCorrect, value, pinError, "5");
                    return true;
                case KeyEvent.KEYCODE_6:
                    onCorrect = this.onCorrect;
                    storedHash = this.storedHash;
                    value = this.value;
                    pinError = this.pinError;
                    SettingsScreenKt.onPinDigitEntered(storedHash, onCorrect, value, pinError, "6");
                    return true;
                case KeyEvent.KEYCODE_7:
                    onCorrect = this.onCorrect;
                    storedHash = this.storedHash;
                    value = this.value;
                    pinError = this.pinError;
                    SettingsScreenKt.onPinDigitEntered(storedHash, onCorrect, value, pinError, "7");
                    return true;
                case KeyEvent.KEYCODE_8:
                    onCorrect = this.onCorrect;
                    storedHash = this.storedHash;
                    value = this.value;
                    pinError = this.pinError;
                    SettingsScreenKt.onPinDigitEntered(storedHash, onCorrect, value, pinError, "8");
                    return true;
                case KeyEvent.KEYCODE_9:
                    onCorrect = this.onCorrect;
                    storedHash = this.storedHash;
                    value = this.value;
                    pinError = this.pinError;
                    SettingsScreenKt.onPinDigitEntered(storedHash, onCorrect, value, pinError, "9");
                    return true;
                case KeyEvent.KEYCODE_DEL:
                    // Backspace removes the last entered character
                    if (((String) this.value.getValue()).length() > 0) {
                        MutableState state = this.value;
                        state.setValue(StringsKt.dropLast((String) state.getValue(), 1));
                    }
                    return true;
                default:
                    // Any other key is left for other handlers by returning false.
                    return false;
            }
        }
        return false;
    }

}
