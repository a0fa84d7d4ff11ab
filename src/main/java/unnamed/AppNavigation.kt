package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.seldadex.fiujobo.MainActivity
import com.seldadex.fiujobo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** Runs a composable lambda from a plain (Composer, changed) call, as the lowered lambdas do. */
@Suppress("UNCHECKED_CAST")
internal fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, changed as Int)
}

/**
 * A cast that the JVM checks only against the class: Kotlin's own cast to a function type of more
 * than two parameters refuses Compose's lambda objects, which implement every arity.
 */
@Suppress("UNCHECKED_CAST")
fun <T> uncheckedCast(value: Any?): T = value as T

/** MainActivity's content: ComposeContentLambda2 branch 4 (the navigation host) in a full-screen box. */
class MainContentLambda(private val activity: MainActivity, private val settingsStore: SettingsStore, private val index: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer, changed) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            ComposeContentLambda2(4, activity, settingsStore).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/** The navigation host; its graph is ScreenContentLambda kind 6. */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppNavigation(
    navState: NavHostController,
    authViewModel: AuthViewModel,
    settingsStore: SettingsStore,
    viewModel: PlayerViewModel,
    parentalControl: LiveRepository
) {
    NavHost(navState, startDestination = "splash",
        builder = ScreenContentLambda(authViewModel, navState, viewModel, parentalControl, 6) as NavGraphBuilder.() -> Unit)
}

/** NavGraphBuilder.composable for the graph's Java side. */
object RouteBuilders {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun addDestination(builder: NavGraphBuilder, route: String, content: ComposableLambda) {
        builder.composable(route, content = uncheckedCast(content))
    }
}

/**
 * The screens of the routes splash, login, home and settings, told apart by the order in which
 * the graph hands over its three objects.
 */
class RouteContent private constructor(
    private val route: String,
    private val session: AuthViewModel,
    private val navigator: NavHostController,
    private val viewModel: PlayerViewModel
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    constructor(session: AuthViewModel, navigator: NavHostController, viewModel: PlayerViewModel) : this("splash", session, navigator, viewModel)
    constructor(session: AuthViewModel, viewModel: PlayerViewModel, navigator: NavHostController) : this("login", session, navigator, viewModel)
    constructor(viewModel: PlayerViewModel, session: AuthViewModel, navigator: NavHostController) : this("home", session, navigator, viewModel)
    constructor(viewModel: PlayerViewModel, navigator: NavHostController, session: AuthViewModel) : this("settings", session, navigator, viewModel)

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        invokeComposable(composer, 0) {
            when (route) {
                "splash" -> SplashScreen(session, navigator, viewModel)
                "login" -> LoginScreen(session) {
                    navigator.navigate("home") { popUpTo("login") { inclusive = true } }
                }
                "home" -> HomeScreen(viewModel, session, CategoryClickAction(navigator)) { navigator.navigate("live_tv") }
                else -> SettingsScreen(viewModel, navigator, session)
            }
        }
}

/**
 * The logo while the remote config loads (SuspendActions case 10); then login, or with a stored
 * login the account's user info from the server (TrackSelectionContinuation kind 6): home when the
 * server lets the account in, else login with the login's message.
 */
@Composable
fun SplashScreen(session: AuthViewModel, navigator: NavHostController, viewModel: PlayerViewModel) {
    val done = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { SuspendActions(session, done, 10).invoke(null) }
    LaunchedEffect(done.value) {
        if (done.value) {
            val dataStore = viewModel.repository.preferences.context.dataStore
            val loggedIn = dataStore.data.first()[SettingsStore.IS_LOGGED_IN_KEY] == true
            if (loggedIn) TrackSelectionContinuation(6, viewModel, 0).invokeSuspend()
            val user = viewModel.userInfo.value
            // No user info: the server was not reached, and the next start checks the stored login again.
            val refusal = if (!loggedIn) null else if (user == null) "Error de conexión con el servidor" else loginRefusal(user)
            if (refusal != null) {
                session.loginState.value = ErrorState(refusal)
                viewModel.userInfo.value = null
                // A refused or expired account is no longer logged in.
                if (user != null) dataStore.edit { it.remove(SettingsStore.IS_LOGGED_IN_KEY) }
            }
            withContext(Dispatchers.Main) {
                navigator.navigate(if (loggedIn && refusal == null) "home" else "login") { popUpTo("splash") { inclusive = true } }
            }
        }
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(painterResource(R.drawable.logo), contentDescription = null, modifier = Modifier.size(240.dp))
    }
}

