/*
 * Shows the login screen: a cropped background image under a 40% black scrim, a clock header at
 * the top and a centred form. Credentials live in local Compose state, while the auth state comes
 * from authViewModel.uiState. The form's onLogin callback sends the current username and password,
 * together with the api_dns string resource, to authViewModel.login. Three launched effects run
 * alongside: two start once on entry into composition, and one restarts on each auth state change.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import com.seldadex.fiujobo.R

@Composable
fun LoginScreen(
    authViewModel: AuthViewModel,
    onLoginSuccess: () -> Unit
) {
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // These are kept as MutableState objects rather than delegated, so the state holders
    // themselves can be passed to runClockSeconds. The header reads their values, so it recomposes
    // when they change.
    val time = remember { mutableStateOf("") }
    val day = remember { mutableStateOf("") }
    val date = remember { mutableStateOf("") }
    
    val authState by authViewModel.uiState.collectAsState()
    val usernameRequester = remember { FocusRequester() }
    val passwordRequester = remember { FocusRequester() }
    val loginButtonRequester = remember { FocusRequester() }

    val context = LocalContext.current
    val apiDns = remember { context.getString(R.string.api_dns) }
    
    LaunchedEffect(Unit) {
        HomeScreenCoroutine().runClockSeconds(time, day, date)
    }
    
    // Keyed on authState, so each new state cancels the previous run and starts ObserveAuthEffect
    // with the latest value and onLoginSuccess.
    LaunchedEffect(authState) {
        ObserveAuthEffect(authState, onLoginSuccess)
    }
    
    LaunchedEffect(Unit) {
        SyncStreamsAction(authViewModel, usernameRequester, 7).run(null)
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        AsyncImage(
            model = ThemeColors.loginBgModel(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        
        // Drawn after the image inside the same Box, so it stacks on top and dims it.
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)))
        
        // Elements pushed to Top
        LoginTopHeader(time.value, day.value, date.value)
        
        // Center Content
        Box(
            modifier = Modifier.align(Alignment.Center)
        ) {
            LoginForm(
                username = username,
                onUsernameChange = { username = it },
                password = password,
                onPasswordChange = { password = it },
                state = authState,
                onLogin = { authViewModel.login(username, password, apiDns) },
                usernameFocus = usernameRequester,
                passwordFocus = passwordRequester,
                loginFocus = loginButtonRequester
            )
        }
    }
}
