/*
 * Draws one of three Compose for TV panels from values captured at construction, and the integer
 * kind picks the branch in invoke. Kinds 0 and 1 draw four PIN boxes above a 3×4 keypad and a
 * confirm button, and any other kind draws a search row around a single-line text field.
 * primaryState and secondaryState hold different types for each layout, so the constructor must
 * match the kind: the first fixes kind to 2, and the second stores MutableState values that only
 * branches 0 and 1 cast back. The shared focusRequester is attached to key "1" in the PIN layouts
 * or to the text field in the search row.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Surface
import androidx.tv.material3.Text

/**
 * Every field is set once in a constructor and read again in invoke on each recomposition, so new
 * values mean building a new instance.
 */
class ComposeContentLambda {
    /**
     * Picks the branch in invoke: 0 and 1 are the PIN layouts, and every other value, including
     * the 2 set by the first constructor, draws the search row.
     */
    @JvmField
    val kind: Int
    /**
     * Each branch attaches this to exactly one node, so a focus request on it reaches key "1" or
     * the text field.
     */
    @JvmField
    val focusRequester: FocusRequester
    /**
     * Holds the MutableState<String> of entered digits for kinds 0 and 1, or the (String) -> Unit
     * query-change callback for the search row. It is typed Any? so one field serves both, and
     * invoke casts it without a check.
     */
    @JvmField
    val secondaryState: Any?
    @JvmField
    val onInput: () -> Unit
    /**
     * Runs the confirm Button's onClick in the PIN layouts, and is passed to SearchKeyHandler and
     * to the search-action DispatchingFunction in the search row. The first constructor fills it
     * from onEnter.
     */
    @JvmField
    val onConfirm: () -> Unit
    /**
     * Holds the MutableState<Boolean> error flag for the PIN layouts, or a nullable
     * SoftwareKeyboardController for the search row.
     */
    @JvmField
    val primaryState: Any?
    @JvmField
    val query: String

    /**
     * Builds the search-row variant: kind is fixed to 2, and the controller and onQueryChange go
     * into the slots that the else branch of invoke casts back.
     */
    constructor(query: String, focusRequester: FocusRequester, keyboardController: SoftwareKeyboardController?, onEnter: () -> Unit, onQueryChange: (String) -> Unit, onInputSubmit: () -> Unit) {
        this.kind = 2
        this.query = query
        this.focusRequester = focusRequester
        this.primaryState = keyboardController
        this.onConfirm = onEnter
        this.secondaryState = onQueryChange
        this.onInput = onInputSubmit
    }

    /**
     * Builds a PIN variant with the caller's kind, which must be 0 or 1. Any other kind reaches
     * the search branch, whose casts expect a keyboard controller and a function, and so would
     * fail on these MutableState values.
     */
    constructor(onConfirm: () -> Unit, pinError: MutableState<Boolean>, enteredPin: MutableState<String>, focusRequester: FocusRequester, query: String, onInput: () -> Unit, kind: Int) {
        this.kind = kind
        this.onConfirm = onConfirm
        this.primaryState = pinError
        this.secondaryState = enteredPin
        this.focusRequester = focusRequester
        this.query = query
        this.onInput = onInput
    }

    /**
     * The casts below check only the erased class (MutableState, Function1), not its type
     * arguments, so a wrong argument type would fail later, where .value is read, and not at the
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun invoke(scope: BoxScope) {
        when (kind) {
            // Protected-category PIN prompt. Reading pinError.value and enteredPin.value during
            // composition makes the boxes, borders and error text recompose when either state
            // changes.
            0 -> {
                val pinError = primaryState as MutableState<Boolean>
                val enteredPin = secondaryState as MutableState<String>
                Column(
                    Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(Icons.Default.Lock, null, Modifier.size(40.dp), tint = Color.White)
                    Spacer(Modifier.height(16.dp))
                    Text(
                        "Categoría Protegida",
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        "Ingrese PIN de 4 dígitos",
                        color = Color.LightGray,
                        fontSize = 14.sp
                    )
                    Spacer(Modifier.height(24.dp))
                    // One box per PIN digit, filled with a dot once that digit is entered
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        for (i in 0 until 4) {
                            // The flag is read once per box, so all four borders switch to the
                            // theme's error colour together while pinError is true.
                            val borderColor = if (pinError.value) ThemeColors.error() else Color.White
                            Box(
                                Modifier
                                    .size(45.dp)
                                    .border(1.dp, borderColor, RoundedCornerShape(8.dp))
                                    .background(Color.White.copy(alpha = 0.05f)),
                                contentAlignment = Alignment.Center
                            ) {
                                // A dot appears in each box whose index is below the entered
                                // length. With "12" entered, boxes 0 and 1 show dots. An entry
                                // longer than four characters still shows only four dots.
                                if (i < enteredPin.value.length) {
                                    Box(Modifier.size(12.dp).background(Color.White, RoundedCornerShape(6.dp)))
                                }
                            }
                        }
                    }
                    // Branch 0 is the only layout that shows the error as text as well as through
                    // the borders.
                    if (pinError.value) {
                        Text(
                            "PIN Incorrecto",
                            Modifier.padding(top = 8.dp),
                            color = ThemeColors.error(),
                            fontSize = 12.sp
                        )
                    }
                    Spacer(Modifier.height(32.dp))
                    // Keypad; an empty key only leaves a gap
                    val list = listOf(
                        listOf("1", "2", "3"),
                        listOf("4", "5", "6"),
                        listOf("7", "8", "9"),
                        listOf("", "0", "DEL")
                    )
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        for (row in list) {
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                for (key in row) {
                                    // The Spacer keeps a 50×40 dp slot, so "0" stays under the
                                    // middle column and "DEL" under the right one.
                                    if (key.isEmpty()) {
                                        Spacer(Modifier.size(50.dp, 40.dp))
                                        continue
                                    }
                                    // Key "1" is the only key that gets the focusRequester, so a
                                    // focus request lands on the top-left key.
                                    val keyModifier = if (key == "1") {
                                        Modifier.size(50.dp, 40.dp).focusRequester(focusRequester)
                                    } else {
                                        Modifier.size(50.dp, 40.dp)
                                    }
                                    // A focused key takes the theme's selector colour, wrapped in
                                    // Color, and an unfocused key sits on 10 % white.
                                    val surfaceColors = ClickableSurfaceDefaults.colors(
                                        containerColor = Color.White.copy(alpha = 0.1f),
                                        contentColor = Color.White,
                                        focusedContainerColor = Color(ThemeColors.selector())
                                    )
                                    val surfaceShape = ClickableSurfaceDefaults.shape(RoundedCornerShape(4.dp))
                                    // The click object is rebuilt only when key, query or onInput
                                    // changes. enteredPin and pinError are passed as state holders
                                    // but are not remember keys. The trailing 0 tags this layout,
                                    // and branch 1 passes 1.
                                    val onKeyClick = remember(key, query, onInput) {
                                        PinKeyPress(key, enteredPin, query, onInput, pinError, 0)
                                    }
                                    // Each key is a clickable TV Surface, which can take focus and
                                    // then shows the focused colours. Its label comes from
                                    // PinKeyLabel with tag 1, cast to the Surface content type.
                                    Surface(
                                        onClick = onKeyClick,
                                        modifier = keyModifier,
                                        shape = surfaceShape,
                                        colors = surfaceColors,
                                        content = PinKeyLabel(key, 1) as @Composable BoxScope.() -> Unit
                                    )
                                }
                            }
                        }
                    }
                    Spacer(Modifier.height(24.dp))
                    // onConfirm goes straight to the button, and nothing in this method compares
                    // the PIN. The row content is the shared object held by
                    // LiveTvScreenSingletons.
                    Button(
                        onClick = onConfirm,
                        modifier = Modifier.width(160.dp),
                        colors = ButtonDefaults.colors(containerColor = Color.DarkGray),
                        content = LiveTvScreenSingletons.buttonContent as @Composable RowScope.() -> Unit
                    )
                }
            }
            // Parental-controls prompt built the same way as branch 0. It differs in a 48 dp icon,
            // an 8 dp gap under the heading, 50 dp boxes, 60 dp keys, a white focused content
            // colour, tags 1 and 2, and the settings-screen button content. It draws no error
            // text, so an error shows only through the borders.
            1 -> {
                val pinError = primaryState as MutableState<Boolean>
                val enteredPin = secondaryState as MutableState<String>
                Column(
                    Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(Icons.Default.Lock, null, Modifier.size(48.dp), tint = Color.White)
                    Spacer(Modifier.height(16.dp))
                    Text(
                        "Controles Parentales",
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        "Ingrese PIN para continuar",
                        color = Color.LightGray,
                        fontSize = 14.sp
                    )
                    Spacer(Modifier.height(24.dp))
                    // One box per PIN digit, filled with a dot once that digit is entered
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        for (i in 0 until 4) {
                            val borderColor = if (pinError.value) ThemeColors.error() else Color.White
                            Box(
                                Modifier
                                    .size(50.dp)
                                    .border(1.dp, borderColor, RoundedCornerShape(8.dp))
                                    .background(Color.White.copy(alpha = 0.05f)),
                                contentAlignment = Alignment.Center
                            ) {
                                if (i < enteredPin.value.length) {
                                    Box(Modifier.size(12.dp).background(Color.White, RoundedCornerShape(6.dp)))
                                }
                            }
                        }
                    }
                    Spacer(Modifier.height(32.dp))
                    // Keypad; an empty key only leaves a gap
                    val list = listOf(
                        listOf("1", "2", "3"),
                        listOf("4", "5", "6"),
                        listOf("7", "8", "9"),
                        listOf("", "0", "DEL")
                    )
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        for (row in list) {
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                for (key in row) {
                                    if (key.isEmpty()) {
                                        // The gap is 60 dp wide to match this layout's keys, which
                                        // keeps the "0" column aligned.
                                        Spacer(Modifier.size(60.dp, 40.dp))
                                        continue
                                    }
                                    val keyModifier = if (key == "1") {
                                        Modifier.size(60.dp, 40.dp).focusRequester(focusRequester)
                                    } else {
                                        Modifier.size(60.dp, 40.dp)
                                    }
                                    val surfaceColors = ClickableSurfaceDefaults.colors(
                                        containerColor = Color.White.copy(alpha = 0.1f),
                                        contentColor = Color.White,
                                        focusedContainerColor = Color(ThemeColors.selector()),
                                        focusedContentColor = Color.White
                                    )
                                    val surfaceShape = ClickableSurfaceDefaults.shape(RoundedCornerShape(4.dp))
                                    // Same remember keys as branch 0, with tag 1 for this layout.
                                    val onKeyClick = remember(key, query, onInput) {
                                        PinKeyPress(key, enteredPin, query, onInput, pinError, 1)
                                    }
                                    Surface(
                                        onClick = onKeyClick,
                                        modifier = keyModifier,
                                        shape = surfaceShape,
                                        colors = surfaceColors,
                                        content = PinKeyLabel(key, 2) as @Composable BoxScope.() -> Unit
                                    )
                                }
                            }
                        }
                    }
                    Spacer(Modifier.height(24.dp))
                    // Same confirm wiring as branch 0, with the row content taken from
                    // SettingsScreenSingletons.
                    Button(
                        onClick = onConfirm,
                        modifier = Modifier.width(160.dp),
                        colors = ButtonDefaults.colors(containerColor = Color.DarkGray),
                        content = SettingsScreenSingletons.buttonContent as @Composable RowScope.() -> Unit
                    )
                }
            }
            else -> {
                // The type allows null, and the value is passed on unchanged to the remembered
                // helpers below.
                val controller = primaryState as SoftwareKeyboardController?
                val onQueryChange = secondaryState as (String) -> Unit
                // Fills the whole parent. The 20 dp icon and the 12 dp spacer take fixed width,
                // and the field's Box gets the rest through weight(1f).
                Row(
                    Modifier.fillMaxSize().padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        rememberVectorPainter(Icons.Default.Search),
                        null,
                        Modifier.size(20.dp),
                        tint = Color.White
                    )
                    Spacer(Modifier.width(12.dp))
                    // The placeholder and the text field share this Box, so "Buscar" sits under
                    // the field's start edge until the query is non-empty.
                    Box(Modifier.weight(1.0f), contentAlignment = Alignment.CenterStart) {
                        // Placeholder while the query is empty
                        if (query.length == 0) {
                            Text("Buscar", color = Color.White, fontSize = 13.sp)
                        }
                        // Remembered per controller, so the listener keeps the same identity
                        // across recompositions. The 7 is passed to FocusChangeListener as given.
                        val focusListener = remember(controller) { FocusChangeListener(controller, 7) }
                        // onKeyEvent receives hardware key events, such as those from a remote,
                        // apart from the IME action below. Both are built from onConfirm and the
                        // controller.
                        val keyHandler = remember(onConfirm, controller) { SearchKeyHandler(onConfirm, controller) }
                        // Handles the IME search action. It is built with tag 27 and cast to the
                        // KeyboardActionScope receiver type that KeyboardActions.onSearch
                        // requires.
                        val onSearch = remember(controller, onConfirm) { DispatchingFunction(27, controller, onConfirm) as KeyboardActionScope.() -> Unit }
                        // Built with tag 28 from onQueryChange and onInput. The field shows only
                        // the query passed to this instance, so typed text appears after the
                        // caller sends the updated query back in a new instance.
                        val onValueChange = remember(onQueryChange, onInput) { DispatchingFunction(28, onQueryChange, onInput) as (String) -> Unit }
                        // With singleLine and ImeAction.Search, the keyboard's action key triggers
                        // onSearch and does not insert a newline. The white SolidColor keeps the
                        // cursor visible on the dark background.
                        BasicTextField(
                            query,
                            onValueChange,
                            Modifier
                                .fillMaxWidth()
                                .focusRequester(focusRequester)
                                .onFocusChanged(focusListener)
                                .onKeyEvent(keyHandler),
                            textStyle = TextStyle(color = Color.White, fontSize = 12.sp),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onSearch = onSearch),
                            singleLine = true,
                            cursorBrush = SolidColor(Color.White)
                        )
                    }
                }
            }
        }
    }
}
