/*
 * Builds the pieces of a TV login screen in Compose: a form with username and password fields and
 * a login button, a reusable rounded input field, and a header row. LoginForm keeps no text state
 * of its own. The caller owns username, password and LoginState, and receives every edit and the
 * login click through callbacks. Three FocusRequesters from the caller move focus from username to
 * password to the button, driven by D-pad keys and by the soft keyboard's IME actions. LoginState
 * decides both the error styling and whether the button is enabled.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import androidx.compose.foundation.BorderStroke
import com.seldadex.fiujobo.R

/**
 * Every value shown comes from parameters, so the caller must feed edits back through
 * onUsernameChange and onPasswordChange, or the fields will not change. The caller must also
 * remember the three FocusRequesters; they are attached here to the two fields and to the button.
 */
@Composable
fun LoginForm(
    username: String,
    onUsernameChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    state: LoginState,
    onLogin: () -> Unit,
    usernameFocus: FocusRequester,
    passwordFocus: FocusRequester,
    loginFocus: FocusRequester
) {
    // Computed once per composition and shared by both fields' borders and by the error message
    // below, so a single ErrorState marks the whole form.
    val isError = state is ErrorState

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.login_instruction),
            modifier = Modifier.padding(bottom = 24.dp),
            color = Color.White,
            softWrap = false,
            maxLines = 1,
            style =
                    TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
        )

        // Username Field
        LoginInputField(
            value = username,
            onValueChange = onUsernameChange,
            placeholder = stringResource(R.string.username_placeholder),
            modifier = Modifier.padding(bottom = 10.dp).onKeyEvent { event ->
                if (event.key == Key.DirectionDown || event.key == Key.Tab || event.key == Key.Enter) {
                    // Only KeyDown moves focus, and returning true consumes it. The matching KeyUp
                    // returns false, so one press moves focus once. Down, Tab or Enter on the
                    // username field all jump to the password field.
                    if (event.type == KeyEventType.KeyDown) { passwordFocus.requestFocus(); true } else false
                } else false
            },
            focusRequester = usernameFocus,
            isError = isError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { passwordFocus.requestFocus() })
        )

        // Password Field
        LoginInputField(
            value = password,
            onValueChange = onPasswordChange,
            placeholder = stringResource(R.string.password_placeholder),
            isPassword = true,
            modifier = Modifier.padding(bottom = 20.dp).onKeyEvent { event ->
                if (event.key == Key.DirectionDown || event.key == Key.Enter) {
                    // Same pattern as the username field, but only Down and Enter are handled
                    // here, so Tab is left unconsumed. The IME Done action below leads to the same
                    // target, the login button.
                    if (event.type == KeyEventType.KeyDown) { loginFocus.requestFocus(); true } else false
                } else false
            },
            focusRequester = passwordFocus,
            isError = isError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { loginFocus.requestFocus() })
        )

                // The button is disabled only while the state is LoadingState. It stays enabled
                // for every other state, including ErrorState, so a failed login can be tried
                // again. Its inner content comes from a ComposeLambdaDispatcher built from the
                // current state and 3, invoked with this content scope and the current composer.
                Button(
                    onClick = onLogin,
                    modifier = Modifier
                        .width(192.dp)
                        .height(40.dp)
                        .focusRequester(loginFocus),
                    enabled = state !is LoadingState,
                    shape = ButtonDefaults.shape(shape = RoundedCornerShape(20.dp)),
                    colors = ButtonDefaults.colors(
                        containerColor = Color.Black.copy(alpha = 0.5f),
                        contentColor = Color.White,
                        focusedContainerColor = Color(ThemeColors.login()),
                        focusedContentColor = Color.White,
                        disabledContainerColor = Color.White.copy(alpha = 0.05f),
                        disabledContentColor = Color.Gray
                    ),
                    border = ButtonDefaults.border(
                        border = Border(
                            border = BorderStroke(1.dp, Color.White.copy(alpha = 0.2f))
                        ),
                focusedBorder = Border(
                    border = BorderStroke(2.dp, Color.White)
                    )
            ),
            scale = ButtonDefaults.scale(focusedScale = 1.05f),
            content = {
                ComposeLambdaDispatcher(state, 3).invoke(this, currentComposer, 0)
            }
        )

        // Error Message
        if (isError) {
            // This branch runs only when isError is true, which is why the cast to ErrorState just
            // below holds. The 12dp spacer separates the message from the button.
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = (state as ErrorState).message,
                color = ThemeColors.error(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * A rounded single-line field, 320 by 40 dp, whose border reflects focus and error. The caller's
 * modifier comes first in the chain, so the padding and key handlers given by LoginForm sit
 * outside the fixed size, background and border.
 */
@Composable
fun LoginInputField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier,
    isPassword: Boolean = false,
    isError: Boolean,
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions
) {
    // Local focus flag, updated by onFocusChanged below. It affects only the border, and it resets
    // when the field leaves composition.
    var isFocused by remember { mutableStateOf(false) }

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .width(320.dp)
            .height(40.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.isFocused }
            .background(Color.White, RoundedCornerShape(20.dp))
            .border(
                width = if (isFocused || isError) 2.dp else 0.dp,
                color = when {
                    // isError is tested before isFocused, so a field in error keeps the error
                    // color even while focused. For example, isError true and isFocused true gives
                    // a 2dp error border, while both false gives a 0dp transparent one.
                    isError -> ThemeColors.error()
                    isFocused -> Color(ThemeColors.login())
                    else -> Color.Transparent
                },
                shape = RoundedCornerShape(20.dp)
            ),
        textStyle = TextStyle(
            color = Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        ),
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        decorationBox = {
            Box(contentAlignment = Alignment.Center) {
                // The placeholder is drawn only while value is empty and disappears with the first
                // character. It is drawn before it(), so the editable text sits on top of it in
                // the same centered Box.
                if (value.isEmpty()) {
                    Text(
                        text = placeholder,
                        color = Color.Black.copy(alpha = 0.6f),
                        fontSize = 12.sp
                    )
                }
                // it() draws the editable text itself; leaving it out of decorationBox would hide
                // both the input and the cursor.
                it()
            }
        }
    )
}

/**
 * A full-width header with 40dp padding. SpaceBetween pushes the logo group to the left edge and
 * the title group to the right. title, subtitle and label are shown exactly as given.
 */
@Composable
fun LoginTopHeader(title: String, subtitle: String, label: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(40.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left: Logo and Version
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.drawable.logo),
                contentDescription = "Logo",
                modifier = Modifier.height(36.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = "3.0.5",
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // Right: Wi-Fi icon, title and two labels
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // With contentDescription set to null, accessibility services treat the icon as
            // decorative and skip it.
            Icon(
                imageVector = Icons.Default.Wifi,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = title,
                color = Color.White,
                style = MaterialTheme.typography.displayMedium,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Stacks subtitle above label, both left-aligned, 8dp to the right of the title.
            Column(horizontalAlignment = Alignment.Start) {
                Text(
                    text = subtitle,
                    color = Color.White,
                    style = MaterialTheme.typography.labelMedium
                )
                Text(
                    text = label,
                    color = Color.White,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
