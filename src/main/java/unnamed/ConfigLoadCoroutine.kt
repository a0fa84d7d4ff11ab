/*
 * Fetches the remote configuration on the IO dispatcher and publishes it into the AuthViewModel's
 * state holders. loadConfig sets the loading state on the caller's context before the fetch
 * starts. fetchConfig then fills the header, theme, active URL and DNS list, and ends in either
 * the success state or an error message.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigLoadCoroutine(private val authViewModel: AuthViewModel) {
    suspend fun loadConfig()    {
        authViewModel.configState.value = LoadingState
        withContext(Dispatchers.IO) {
            fetchConfig()
        }
    }

    suspend fun fetchConfig() {
        try {
            val response = authViewModel.apiService.getConfig()
            if (response.isSuccessful) {
                val config = response.body()
                // A successful response with a null body still reaches SuccessState. Each field
                // then takes its default here, and the theme is left untouched.
                authViewModel.headerText.value = config?.headerText ?: ""
                authViewModel.headerMarquee.value = config?.headerMarquee ?: false
                authViewModel.headerColor.value = config?.headerColor ?: "#FFFFFF"
                if (config != null) {
                    ThemeColors.setAll(config)
                }
                authViewModel.activeUrl.value = config?.dns
                authViewModel.dnsList.value = config?.dnsList ?: emptyList()
                authViewModel.configState.value = SuccessState
            } else {
                authViewModel.configState.value = ErrorState("Error de conexión con el servidor")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            authViewModel.configState.value = ErrorState("Error de conexión con el servidor")
        }
    }
}
