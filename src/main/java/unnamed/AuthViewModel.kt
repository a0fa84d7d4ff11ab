package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldadex.fiujobo.data.api.ConfigApiService
import com.seldadex.fiujobo.data.model.ConfigResponse
import com.seldadex.fiujobo.data.model.UserInfo
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.Response

/** The login form's state: idle, loading, logged in, or refused with a message. */
sealed interface LoginState
object IdleState : LoginState
object LoadingState : LoginState
object SuccessState : LoginState
class ErrorState(val message: String) : LoginState

/** The remote config (header, theme, servers) and the login to an Xtream server. */
class AuthViewModel(val apiService: ConfigDataSource) : ViewModel() {
    val configState = MutableStateFlow<LoginState>(IdleState)
    val loginState = MutableStateFlow<LoginState>(IdleState)
    val uiState: StateFlow<LoginState> get() = loginState
    val headerText = MutableStateFlow("")
    val headerMarquee = MutableStateFlow(false)
    val headerColor = MutableStateFlow("#FFFFFF")
    val activeUrl = MutableStateFlow<String?>(null)
    val dnsList = MutableStateFlow<List<String>>(emptyList())
    val fallbackUrls: List<String> = emptyList()

    fun login(username: String, password: String, apiDns: String) {
        viewModelScope.launch { LoginAttempt(this@AuthViewModel, apiDns, username, password) }
    }
}

/** The config API on the api_dns server, and the Xtream login on each server that is tried. */
class ConfigDataSource(private val configApi: ConfigApiService, private val settings: SettingsStore) {
    /** The user info a login fills: MainActivity hands over PlayerViewModel.userInfo, the app's one user-info state. */
    var userInfo = MutableStateFlow<UserInfo?>(null)

    suspend fun getConfig(): Response<ConfigResponse> = configApi.getConfig("")

    /**
     * Fails with "expirado" in the message for an expired account, as Xtream servers report it
     * in user_info. On success the server and credentials are stored before the result is given.
     */
    suspend fun login(username: String, password: String, url: String): Result<UserInfo> {
        val response = RetrofitFactory.createXtreamService(url).login(username, password)
        val user = response.body()?.userInfo
        val refusal = loginRefusal(user.takeIf { response.isSuccessful })
        if (user == null || refusal != null) return Result.failure(Exception(refusal))
        @Suppress("UNCHECKED_CAST")
        settings.context.dataStore.edit(SubscriptionAlertCoroutine(url, username, password, null) as suspend (MutablePreferences) -> Unit)
        userInfo.value = user
        return Result.success(user)
    }
}

/**
 * Why the server's user info keeps the account out, as the login says it, or null when it lets it
 * in: no user info or auth other than 1, or an account expired by its status or its exp_date.
 */
fun loginRefusal(user: UserInfo?): String? = when {
    user == null || user.auth != 1 -> "Usuario o contraseña incorrectos"
    user.status.equals("Expired", ignoreCase = true) || (user.expDate?.toLongOrNull()?.let { it * 1000 < System.currentTimeMillis() } ?: false) -> "Su cuenta ha expirado"
    else -> null
}

/** The login screen leaves for home once the login succeeded. */
fun ObserveAuthEffect(state: LoginState, onLoginSuccess: () -> Unit) {
    if (state is SuccessState) onLoginSuccess()
}
