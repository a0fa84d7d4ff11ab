/*
 * Tests AuthViewModel's login and config load directly, with no screen, against a StubServer that
 * each test starts and stops. A view model is built on the preference store of a Robolectric
 * activity, and its login is started. The test then polls the view model's state while running the
 * main looper's pending work, and finally checks the state it ended in, the stored preferences and
 * the error messages. The preferences are cleared before each test, because they outlive a single
 * test in this process.
 */
package com.seldadex.fiujobo

import android.os.Looper
import com.seldadex.fiujobo.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import androidx.datastore.preferences.core.edit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.seldadex.fiujobo.data.api.ConfigApiService
import stubs.server.StubServer
import unnamed.AuthViewModel
import unnamed.ConfigDataSource
import unnamed.ConfigLoadCoroutine
import unnamed.ErrorState
import unnamed.LoadingState
import unnamed.LoginState
import unnamed.SettingsStore
import unnamed.SuccessState
import unnamed.dataStore

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = StubServer.start(0)
    /**
     * The activity is built but not set up; it only provides the context for the preference store.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()

    @After
    fun tearDown() = server.stop()

    /** The preferences store outlives a test in this process. */
    @Before
    fun loggedOut() = runBlocking { activity.dataStore.edit { it.clear() }; Unit }

    private fun authViewModel(configUrl: String): AuthViewModel {
        val configApi = Retrofit.Builder().baseUrl(configUrl).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ConfigApiService::class.java)
        return AuthViewModel(ConfigDataSource(configApi, SettingsStore(activity)))
    }

    /**
     * The config URL defaults to the server's base URL followed by "config/".
     */
    private fun login(username: String, password: String, configUrl: String = server.baseUrl() + "config/"): Pair<AuthViewModel, LoginState> {
        val viewModel = authViewModel(configUrl)
        viewModel.login(username, password, configUrl)
        // Polls for up to 10 s while the state is still loading, or is neither an error nor a
        // success. Each round runs the main looper's pending work and then sleeps 20 ms. After the
        // time limit, whatever state has been reached is returned, which may still be a loading
        // state.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && viewModel.uiState.value.let { it is LoadingState || it !is ErrorState && it !is SuccessState }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel to viewModel.uiState.value
    }

    @Test
    fun goodLoginStoresTheServerThatAnsweredAndTheCredentials() = runBlocking {
        val (viewModel, state) = login("demo", "demo123")
        assertEquals(SuccessState, state)
        assertEquals(server.baseUrl(), viewModel.activeUrl.value)
        assertEquals("Bienvenido a la TV de prueba", viewModel.headerText.value)
        val stored = activity.dataStore.data.first()
        assertEquals(server.baseUrl(), stored[SettingsStore.DNS_KEY])
        assertEquals("demo", stored[SettingsStore.USERNAME_KEY])
        assertEquals(true, stored[SettingsStore.IS_LOGGED_IN_KEY])
    }

    @Test
    fun refusalsGiveTheirMessages() {
        assertEquals("Usuario o contraseña incorrectos", (login("demo", "wrong").second as ErrorState).message)
        assertEquals("Usuario o contraseña incorrectos", (login("", "").second as ErrorState).message)
        assertEquals("Su cuenta ha expirado", (login("vencido", "vencido123").second as ErrorState).message)
        // Starting a server and stopping it at once gives a URL that nothing answers, which causes
        // the connection error.
        val closed = StubServer.start(0).apply { stop() }.baseUrl()
        assertEquals("Error de conexión con el servidor", (login("demo", "demo123", closed).second as ErrorState).message)
        // Checking that the value is not true lets the key be either false or absent after all
        // four refused logins.
        assertTrue(runBlocking { activity.dataStore.data.first()[SettingsStore.IS_LOGGED_IN_KEY] } != true)
    }

    /** The config that the splash loads ends in an error when its server can't be reached, not in a load that never ends. */
    @Test
    fun anUnreachableConfigServerEndsTheLoadInAnError() = runBlocking {
        // The config URL points at a server that has already been stopped.
        val viewModel = authViewModel(StubServer.start(0).apply { stop() }.baseUrl())
        ConfigLoadCoroutine(viewModel).loadConfig()
        // The state is checked right after loadConfig returns, so the test relies on that call
        // returning only once the state has been set.
        assertTrue(viewModel.configState.value is ErrorState)
    }
}
