/*
 * Attempts a login by loading remote config to update the server URLs and header settings, then
 * trying each candidate URL in order until one succeeds. loginState is set to LoadingState first
 * and ends as SuccessState or as ErrorState with the last chosen message. A failed config fetch is
 * ignored, so the dnsList and activeUrl values already held are used.
 */
package unnamed

suspend fun LoginAttempt(repository: AuthViewModel, primaryUrl: String, username: String, password: String) {
    repository.loginState.value = LoadingState
    try {
        val configResp = repository.apiService.getConfig()
        if (configResp.isSuccessful) {
            val cfg = configResp.body()
            repository.activeUrl.value = cfg?.dns
            repository.dnsList.value = cfg?.dnsList ?: emptyList()
            repository.headerText.value = cfg?.headerText ?: ""
            repository.headerMarquee.value = cfg?.headerMarquee ?: false
            if (cfg != null) ThemeColors.setAll(cfg)
            repository.headerColor.value = cfg?.headerColor ?: "#FFFFFF"
        }
    } catch (e: Exception) { /* Ignorar */ }

    // The order is dnsList, then activeUrl, primaryUrl and fallbackUrls, with repeats skipped;
    // with dnsList [a, b] and primaryUrl a, the list begins a, b.
    val urlsToTry = mutableListOf<String>()
    if (repository.dnsList.value.isNotEmpty()) urlsToTry.addAll(repository.dnsList.value)
    val active = repository.activeUrl.value
    if (!active.isNullOrEmpty() && active !in urlsToTry) urlsToTry.add(active)
    if (primaryUrl !in urlsToTry) urlsToTry.add(primaryUrl)
    repository.fallbackUrls.forEach { if (it !in urlsToTry) urlsToTry.add(it) }

    var lastErrorMessage = "Usuario o contraseña incorrectos"
    var loginSuccess = false

    for (url in urlsToTry) {
        try {
            val loginResult = repository.apiService.login(username, password, url)
            if (loginResult.isSuccess) {
                repository.activeUrl.value = url
                loginSuccess = true
                break 
            } else {
                val errorMsg = loginResult.exceptionOrNull()?.message ?: ""
                if (errorMsg.contains("expirado", ignoreCase = true)) {
                    lastErrorMessage = "Su cuenta ha expirado"
                }
            }
        } catch (e: Exception) {
            // A thrown error overwrites an earlier expiry message, and whichever message is left
            // after the loop is the one reported.
            lastErrorMessage = "Error de conexión con el servidor"
        }
    }
    if (loginSuccess) repository.loginState.value = SuccessState else repository.loginState.value = ErrorState(lastErrorMessage)
}
