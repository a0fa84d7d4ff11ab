/*
 * Shows a TV screen where the user creates a four-digit parental PIN and types it twice. The
 * on-screen keypad and the hardware key handler both edit the same `pin`, `confirm` and `editing`
 * state, using matching rules. Digits go into `pin` until it holds four, then into `confirm`.
 * Deleting from an empty `confirm` returns editing to `pin`. Saving checks both entries, stores a
 * hash of the PIN through the repository, marks the session verified and leaves through `onBack`.
 */
@file:JvmName("ParentalControlScreenKt")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.IconButton
import androidx.tv.material3.Surface
import androidx.tv.material3.Text

@Composable
fun ParentalControlScreen(repository: LiveRepository, onBack: () -> Unit) {
    // Both input paths check the length before appending, so `pin` never holds more than four
    // characters; `confirm` follows the same rule.
    var pin by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf("") }
    var err by remember { mutableStateOf<String?>(null) }
    // Typing the fourth digit of `pin` switches this to 1 automatically. It goes back to 0 only
    // when delete is pressed while `confirm` is empty. For example, with pin "1234" and confirm
    // "", one delete only sets editing to 0, and a second delete makes pin "123".
    var editing by remember { mutableIntStateOf(0) } // 0 = pin, 1 = confirm
    val keypadFocus = remember { FocusRequester() }
    val saveFocus = remember { FocusRequester() }

    // The system back action leaves the screen the same way as the arrow button and "Cancelar" do,
    // without saving anything.
    BackHandler { onBack() }
    // The handler is built once with no keys. It reaches the state through lambdas that read and
    // write the delegated properties each time they are called, so it always sees current values
    // rather than those from the first composition.
    val keyHandler = remember {
        PinKeyHandler({ editing }, { editing = it }, { pin }, { pin = it }, { confirm }, { confirm = it })
    }

    // Key events that the focused keypad button does not consume reach this `onKeyEvent`. That is
    // how hardware digit and backspace keys work while focus sits on the keypad.
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xFF0A0A0A)).padding(32.dp)
            .onKeyEvent(keyHandler)
            .focusable(),
        contentAlignment = Alignment.TopStart
    ) {
        // The `0.5f` weight above the inputs and the `1f` weight below them split the leftover
        // height 1:2. With 300dp free, 100dp goes above and 200dp below, so the block sits above
        // true centre.
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // Back button — fixed at top-left
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack, modifier = Modifier.size(36.dp)) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Atrás", tint = Color.White, modifier = Modifier.size(18.dp))
                }
                Spacer(Modifier.width(12.dp))
                Text("CONTROLES PARENTALES", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            }

            // Config — vertically centered in remaining space
            Spacer(Modifier.weight(0.5f))

            Text("Crear nuevo PIN de 4 dígitos", color = Color.White, fontSize = 15.sp, modifier = Modifier.padding(bottom = 10.dp))

            Row(modifier = Modifier.padding(bottom = 20.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                // `PinBox` only checks whether it got a non-empty string, so the digit itself is
                // never drawn. All four boxes of the row share the same highlight while that row
                // is being edited.
                repeat(4) { index ->
                    PinBox(if (index < pin.length) pin[index].toString() else "", editing == 0)
                }
            }

            Text("Confirmar PIN", color = Color.White, fontSize = 15.sp, modifier = Modifier.padding(bottom = 10.dp))
            Row(modifier = Modifier.padding(bottom = 24.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                repeat(4) { index ->
                    PinBox(if (index < confirm.length) confirm[index].toString() else "", editing == 1)
                }
            }

            // `err` is only set by the save handler, so this text appears after a failed save
            // attempt.
            err?.let { Text(it, color = ThemeColors.error(), fontSize = 12.sp, modifier = Modifier.padding(bottom = 12.dp)) }

            // The digit and delete rules here repeat those in `PinKeyHandler`. A change to one
            // must be made to the other as well, or the keypad and hardware keys will behave
            // differently.
            NumericKeypad(
                onDigit = { d ->
                    if (editing == 0) { if (pin.length < 4) { pin += d; if (pin.length == 4) editing = 1 } }
                    else { if (confirm.length < 4) confirm += d }
                },
                onDelete = {
                    if (editing == 1) { if (confirm.isNotEmpty()) confirm = confirm.dropLast(1) else editing = 0 }
                    else { if (pin.isNotEmpty()) pin = pin.dropLast(1) }
                },
                firstKeyFocus = keypadFocus
            )

            Spacer(Modifier.height(24.dp))

            // Action buttons
            Row(horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.Top) {
                // Length is checked before equality, so the mismatch message appears only when
                // both entries are complete. The new hash is saved with the current lock-enabled
                // flag, so creating a PIN does not turn the lock on or off. The session is marked
                // verified before the screen closes.
                Surface(onClick = {
                    if (pin.length != 4 || confirm.length != 4) { err = "Se requieren 4 dígitos"; return@Surface }
                    if (pin != confirm) { err = "Los PINs no coinciden"; return@Surface }
                    val hash = repository.hashParentalPin(pin)
                    repository.saveParentalPin(hash, repository.getParentalLockEnabled())
                    repository.setParentalVerified(true); onBack()
                }, modifier = Modifier.width(130.dp).height(40.dp).focusRequester(saveFocus),
                    shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(6.dp)),
                    colors = ClickableSurfaceDefaults.colors(Color.White, Color.Black, Color(ThemeColors.selector()), Color.White)) {
                    Box(Modifier.padding(horizontal = 20.dp, vertical = 10.dp), contentAlignment = Alignment.Center) {
                        Text("Guardar", fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    }
                }
                Surface(onClick = onBack, modifier = Modifier.width(130.dp).height(40.dp),
                    shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(6.dp)),
                    colors = ClickableSurfaceDefaults.colors(Color.White, Color.Black, Color(ThemeColors.selector()), Color.White)) {
                    Box(Modifier.padding(horizontal = 20.dp, vertical = 10.dp), contentAlignment = Alignment.Center) {
                        Text("Cancelar", fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }

            // This weight pairs with the `0.5f` spacer above it to set where the input block sits
            // vertically.
            Spacer(Modifier.weight(1f))
        }
    }

    // This runs once after the first composition and moves focus to the "1" key. D-pad navigation
    // and hardware digits then work without the user first selecting anything.
    LaunchedEffect(Unit) {
        keypadFocus.requestFocus()
    }
}

// ─── Components ─────────────────────────────────────────────────

@Composable
fun PinBox(digit: String, active: Boolean) {
    // The 42dp square gets a 2dp selector-coloured border when its row is active and a 1dp white
    // border otherwise, over a faint white fill.
    Box(
        Modifier.size(42.dp)
            .border(
                if (active) 2.dp else 1.dp,
                if (active) Color(ThemeColors.selector()) else Color.White,
                RoundedCornerShape(6.dp)
            )
            .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(6.dp)),
        contentAlignment = Alignment.Center
    ) {
        // A filled position shows a 10dp white dot with 5dp corners, which is a circle, so the
        // entered digits stay hidden.
        if (digit.isNotEmpty()) Box(modifier = Modifier.size(10.dp).background(Color.White, RoundedCornerShape(5.dp)))
    }
}

@Composable
fun NumericKeypad(
    onDigit: (String) -> Unit,
    onDelete: () -> Unit,
    firstKeyFocus: FocusRequester
) {
    // The last row has only two keys, and the column aligns to the start, so "DEL" sits under "7"
    // and "0" sits under "8".
    val rows = listOf(
        listOf("1", "2", "3"),
        listOf("4", "5", "6"),
        listOf("7", "8", "9"),
        listOf("DEL", "0")
    )
    Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        rows.forEachIndexed { ri, row ->
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Only row 0, column 0 (the "1" key) receives the focus requester that the
                // screen's `LaunchedEffect` calls.
                row.forEachIndexed { ci, label ->
                    val isFirst = ri == 0 && ci == 0
                    // "DEL" becomes a button with an icon and a null label; every other key gets a
                    // label and a null icon. Each key therefore draws exactly one of the two, and
                    // its click calls either `onDelete` or `onDigit` with that label.
                    KeypadButton(
                        if (label == "DEL") null else label,
                        if (label == "DEL") Icons.Default.Backspace else null,
                        { if (label == "DEL") onDelete() else onDigit(label) },
                        if (isFirst) Modifier.focusRequester(firstKeyFocus) else Modifier
                    )
                }
            }
        }
    }
}

@Composable
fun KeypadButton(label: String?, icon: ImageVector?, onClick: () -> Unit, modifier: Modifier) {
    // Unfocused keys are a translucent white; the focused key fills with the selector colour,
    // which shows D-pad position.
    val colors = ClickableSurfaceDefaults.colors(
        containerColor = Color.White.copy(alpha = 0.1f),
        contentColor = Color.White,
        focusedContainerColor = Color(ThemeColors.selector()),
        focusedContentColor = Color.White
    )
    // The modifier passed in, which may carry the focus requester, comes first, so the fixed
    // 54×38dp size is applied after it.
    Surface(
        onClick = onClick,
        modifier = modifier.size(width = 54.dp, height = 38.dp),
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(6.dp)),
        colors = colors
    ) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The two checks are independent, so a caller that passed both an icon and a label
            // would get both drawn on top of each other in the centre.
            if (icon != null) Icon(icon, "Borrar", modifier = Modifier.size(15.dp), tint = Color.White)
            if (label != null) Text(label, fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color.White)
        }
    }
}

// ─── Key handler ────────────────────────────────────────────────

private class PinKeyHandler(
    val getEditing: () -> Int,
    val setEditing: (Int) -> Unit,
    val getPin: () -> String,
    val setPin: (String) -> Unit,
    val getConfirm: () -> String,
    val setConfirm: (String) -> Unit
) : (KeyEvent) -> Boolean {
    /**
     * Only `KeyDown` events are handled, so each press adds or removes one character, not two. For
     * other event types it returns `false`, leaving them unconsumed.
     */
    override operator fun invoke(event: KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyDown) return false
        when (event.key) {
            // Each digit branch follows the keypad's `onDigit` rule: append while under four
            // characters, and move to `confirm` once `pin` reaches four. Every digit returns
            // `true` even when the digit is ignored, for example once `confirm` is full.
            Key.Zero -> { if (getEditing() == 0) { if (getPin().length < 4) { setPin(getPin() + "0"); if (getPin().length == 4) setEditing(1) } } else { if (getConfirm().length < 4) setConfirm(getConfirm() + "0") }; return true }
            Key.One -> { if (getEditing() == 0) { if (getPin().length < 4) { setPin(getPin() + "1"); if (getPin().length == 4) setEditing(1) } } else { if (getConfirm().length < 4) setConfirm(getConfirm() + "1") }; return true }
            Key.Two -> { if (getEditing() == 0) { if (getPin().length < 4) { setPin(getPin() + "2"); if (getPin().length == 4) setEditing(1) } } else { if (getConfirm().length < 4) setConfirm(getConfirm() + "2") }; return true }
            Key.Three -> { if (getEditing() == 0) { if (getPin().length < 4) { setPin(getPin() + "3"); if (getPin().length == 4) setEditing(1) } } else { if (getConfirm().length < 4) setConfirm(getConfirm() + "3") }; return true }
            Key.Four -> { if (getEditing() == 0) { if (getPin().length < 4) { setPin(getPin() + "4"); if (getPin().length == 4) setEditing(1) } } else { if (getConfirm().length < 4) setConfirm(getConfirm() + "4") }; return true }
            Key.Five -> { if (getEditing() == 0) { if (getPin().length < 4) { setPin(getPin() + "5"); if (getPin().length == 4) setEditing(1) } } else { if (getConfirm().length < 4) setConfirm(getConfirm() + "5") }; return true }
            Key.Six -> { if (getEditing() == 0) { if (getPin().length < 4) { setPin(getPin() + "6"); if (getPin().length == 4) setEditing(1) } } else { if (getConfirm().length < 4) setConfirm(getConfirm() + "6") }; return true }
            Key.Seven -> { if (getEditing() == 0) { if (getPin().length < 4) { setPin(getPin() + "7"); if (getPin().length == 4) setEditing(1) } } else { if (getConfirm().length < 4) setConfirm(getConfirm() + "7") }; return true }
            Key.Eight -> { if (getEditing() == 0) { if (getPin().length < 4) { setPin(getPin() + "8"); if (getPin().length == 4) setEditing(1) } } else { if (getConfirm().length < 4) setConfirm(getConfirm() + "8") }; return true }
            Key.Nine -> { if (getEditing() == 0) { if (getPin().length < 4) { setPin(getPin() + "9"); if (getPin().length == 4) setEditing(1) } } else { if (getConfirm().length < 4) setConfirm(getConfirm() + "9") }; return true }
            // `MediaRewind` also acts as backspace. It follows the same rule as `onDelete`,
            // including the step back from an empty `confirm` to `pin`.
            Key.Backspace, Key.MediaRewind -> {
                if (getEditing() == 1) { if (getConfirm().isNotEmpty()) setConfirm(getConfirm().dropLast(1)) else setEditing(0) }
                else { if (getPin().isNotEmpty()) setPin(getPin().dropLast(1)) }
                return true
            }
            // Returning `false` for select and Enter leaves these events unconsumed.
            Key.DirectionCenter, Key.Enter -> return false
            else -> return false
        }
    }
}
