/*
 * Draws the settings page as a row of five tiles whose clicks are routed by position. It shows at
 * most one dialog, chosen by the dialog string: empty for none, "info", "logout", or anything else
 * for the PIN pad. Protected actions go through withPin, which runs them at once when no PIN is
 * stored and otherwise parks them in afterPin until four correct digits arrive through
 * onPinDigitEntered. Preferences are read from the DataStore flow and written with edit, so tile
 * labels follow the stored values.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A settings tile: its icon and title (drawn by ComposeLambdaDispatcher kind 8). */
data class SettingsItem(val icon: ImageVector, val title: String)

/**
 * Settings: user info, parental control (behind the PIN once one is set), the adult-content lock
 * (also behind the PIN), the EPG switch and logout.
 */
@Composable
fun SettingsScreen(viewModel: PlayerViewModel, navigator: NavHostController, session: AuthViewModel) {
    val scope = rememberCoroutineScope()
    val dataStore = viewModel.repository.preferences.context.dataStore
    /**
     * Null until the first emission, so until then the defaults apply: adult content locked, EPG
     * on and no PIN.
     */
    val prefs by dataStore.data.collectAsState(initial = null)
    val userInfo by viewModel.userInfo.collectAsState()
    /**
     * An empty PIN makes withPin run actions without asking.
     */
    val storedPin = prefs?.get(SettingsStore.PARENTAL_PIN_KEY).orEmpty()
    val adultLocked = prefs?.get(SettingsStore.ADULT_LOCKED_KEY) ?: true
    val epgEnabled = prefs?.get(SettingsStore.EPG_ENABLED_KEY) ?: true
    var dialog by remember { mutableStateOf("") }
    /**
     * Holds the action to run once the PIN pad accepts.
     */
    var afterPin by remember { mutableStateOf<() -> Unit>({}) }
    val focus = remember { FocusRequester() }
    val pinError = remember { mutableStateOf(false) }
    val enteredPin = remember { mutableStateOf("") }
    /**
     * Writes the negation of adultLocked as read in this composition. The trailing Unit gives the
     * lambda the () -> Unit type that withPin takes.
     */
    val toggleAdult = { scope.launch { dataStore.edit { it[SettingsStore.ADULT_LOCKED_KEY] = !adultLocked } }; Unit }
    val openParental = { navigator.navigate("parental_control") }
    /**
     * Clears any earlier entry and error before opening the pad.
     */
    val withPin = { action: () -> Unit ->
        if (storedPin.isEmpty()) action() else {
            enteredPin.value = ""
            pinError.value = false
            afterPin = action
            dialog = "pin"
        }
    }
    /**
     * The click handler matches tiles by index, so reordering this list means reordering the when
     * branches too.
     */
    val items = listOf(
        SettingsItem(Icons.Filled.Person, "Informaci\u00f3n del usuario"),
        SettingsItem(Icons.Filled.Lock, "Control parental"),
        SettingsItem(Icons.Filled.Visibility, if (adultLocked) "Contenido adulto: bloqueado" else "Contenido adulto: visible"),
        SettingsItem(Icons.Filled.DateRange, if (epgEnabled) "Gu\u00eda EPG: activada" else "Gu\u00eda EPG: desactivada"),
        SettingsItem(Icons.Filled.ExitToApp, "Cerrar sesi\u00f3n")
    )
    Column(Modifier.fillMaxSize().background(Color.Black).padding(48.dp), verticalArrangement = Arrangement.spacedBy(32.dp)) {
        Text("Configuraci\u00f3n", color = Color.White, fontSize = 26.sp)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
            itemsIndexed(items) { index, item ->
                Surface(
                    onClick = {
                        when (index) {
                            0 -> dialog = "info"
                            1 -> withPin(openParental)
                            2 -> withPin(toggleAdult)
                            // The EPG switch needs no PIN.
                            3 -> scope.launch { dataStore.edit { it[SettingsStore.EPG_ENABLED_KEY] = !epgEnabled } }
                            else -> dialog = "logout"
                        }
                    },
                    modifier = Modifier.size(180.dp, 140.dp)
                ) {
                    ComposeLambdaDispatcher(item, 8).invoke(this, currentComposer, 0)
                }
            }
        }
    }
    if (dialog.isNotEmpty()) {
        // Resetting dialog to "" removes the Dialog on the next composition.
        val close = { dialog = "" }
        Dialog(onDismissRequest = close) {
            Box(Modifier.background(Color(0xFF202020))) {
                when (dialog) {
                    "info" -> ComposeContentLambda3(userInfo, close, focus, 5).invoke(null, currentComposer, 0)
                    "logout" -> {
                        // The logout coroutine runs on Main, and the dialog closes right away
                        // without waiting for it.
                        val logout = {
                            scope.launch(Dispatchers.Main) { navigator.logOut(viewModel, session) }
                            close()
                        }
                        ComposeContentLambda3(focus, logout, close, 4).invoke(null, currentComposer, 0)
                    }
                    else -> Box(Modifier.onKeyEvent { DigitKeyHandler(storedPin, { close(); afterPin() }, enteredPin, pinError).invoke(it) as Boolean }) {
                        // Both this content and the key handler on its Box run close and then
                        // afterPin on a correct PIN, so the dialog is gone before the action runs.
                        ComposeContentLambda(close, pinError, enteredPin, focus, storedPin, { close(); afterPin() }, 1).invoke(this)
                    }
                }
            }
            // runCatching ignores a focus request made before the requester is attached. It reruns
            // whenever the dialog kind changes.
            LaunchedEffect(dialog) { runCatching { focus.requestFocus() } }
        }
    }
}

/**
 * Cerrar Sesión (and the catalogue's "Cambiar contraseña y/o usuario"): the full reset of what the
 * account loaded, every stored preference cleared, then the login form with nothing behind it.
 */
suspend fun NavHostController.logOut(viewModel: PlayerViewModel, session: AuthViewModel) {
    TrackSelectionContinuation(14, viewModel, 0).invokeSuspend()
    // Runs only after the kind-14 step has finished, since invokeSuspend is awaited.
    viewModel.repository.invalidateAll()
    DispatchLambda(16, session, this).invoke()
}

/**
 * One digit of the PIN: appended while fewer than four are entered; the fourth is checked against
 * the stored hash, opening on a match and clearing with an error otherwise.
 */
fun onPinDigitEntered(storedHash: String, onCorrect: () -> Unit, value: MutableState<String>, error: MutableState<Boolean>, digit: String) {
    // Once four digits are held, further digits are ignored.
    if (value.value.length >= 4) return
    value.value += digit
    // A new digit clears an earlier error.
    error.value = false
    // On the fourth digit, the entry's hash is compared with the stored hash. On a mismatch, the
    // error is set and the entry emptied for a new try. On a match, the four digits stay.
    if (value.value.length == 4) {
        if (LiveRepository.hashPin(value.value) == storedHash) onCorrect() else {
            error.value = true
            value.value = ""
        }
    }
}

/** A key of the PIN pads (kind 0 the live category lock, 1 the settings gate): a digit, or DEL. */
class PinKeyPress(
    private val key: String,
    private val enteredPin: MutableState<String>,
    private val storedHash: String,
    private val onCorrect: () -> Unit,
    private val pinError: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // DEL drops the last digit; on an empty entry it stays empty.
        if (key == "DEL") enteredPin.value = enteredPin.value.dropLast(1)
        else onPinDigitEntered(storedHash, onCorrect, enteredPin, pinError, key)
    }
}

/** A PIN key's label. */
class PinKeyLabel(private val key: String, private val kind: Int) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = invokeComposable(composer, changed) {
        Text(key, color = Color.White, fontSize = 16.sp, modifier = with(scope) { Modifier.align(androidx.compose.ui.Alignment.Center) })
    }
}

/** Button labels of the settings dialogs. */
object SettingsScreenSingletons {
    @JvmField
    val buttonContent: Function3<RowScope, Composer, Int, Unit> = ButtonText("Cancelar")
}

/**
 * Labels of the two logout dialog buttons and the user-info close button.
 */
object SettingsButtonContents {
    @JvmField
    val logoutFirstButtonContent: Function3<RowScope, Composer, Int, Unit> = ButtonText("Cerrar sesi\u00f3n")
    @JvmField
    val logoutSecondButtonContent: Function3<RowScope, Composer, Int, Unit> = ButtonText("Cancelar")
    @JvmField
    val userInfoButtonContent: Function3<RowScope, Composer, Int, Unit> = ButtonText("Cerrar")
}

/**
 * Draws its text in the default style.
 */
class ButtonText(private val text: String) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = invokeComposable(composer, changed) { Text(text) }
}

/** A label and its value in the user-info dialog. */
@Composable
fun UserInfoRow(label: String, value: String) {
    // Label in light gray and value in white, 8 dp apart.
    Row(Modifier.padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, color = Color.LightGray, fontSize = 16.sp)
        Text(value, color = Color.White, fontSize = 16.sp)
    }
}
