/*
 * Drives the whole app through the shared driver base to check three things: the home carousel and
 * its SERIE tab, the user info dialog and logout in settings, and the checks a stored login goes
 * through at each start. The third test recreates the activity and passes the splash after each
 * recreation. It changes the stub server's expiry for "casi" and puts it back in a finally block,
 * so later tests see the server's data as before.
 */
package com.seldadex.fiujobo

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.SettingsStore
import unnamed.dataStore

class HomeTest : AppDriver() {
    @Test
    fun homeShowsTheServersCarouselAndOpensSeries() {
        home()
        // Passes as soon as any one of these titles is shown, so it does not matter which item the
        // carousel shows first.
        await { listOf("Persecución Final", "Código Trueno", "La Boda de mi Primo", "Sombras del Pasado", "Hermanos de Sangre", "Corazón de Hacienda").any { shows(it) } }
        click("SERIE")
        waitForText("Sombras del Pasado")
    }

    @Test
    fun settingsShowsTheUserAndLogsOut() {
        home()
        click("Configuración")
        click("Información del usuario")
        waitForText("demo")
        clickInDialog("Cerrar")
        click("Cerrar sesión")
        clickInDialog("Cerrar sesión")
        // Logging out must end on the login screen, which is found by the text of its button
        // resource.
        waitForText(rule.activity.getString(R.string.login_button))
    }

    /** A new start of the app, past its splash: the activity is created anew, with new view models. */
    private fun restart() {
        rule.activityRule.scenario.recreate()
        pastSplash()
    }

    /** A stored login is checked at each start: warned once a day, its user info shown, refused once expired on the server. */
    @Test
    fun storedLoginIsCheckedAtEachStart() {
        // The warning text expected for "casi", built with 3 days from the same resource the app
        // uses.
        val warning = rule.activity.getString(R.string.subscription_expiring_days, 3)
        login("casi", "casi123")
        waitForText(warning)
        restart()
        waitForText(warning)
        // The warning is closed on the second start, so the third start must not show it again
        // (checked below).
        click(rule.activity.getString(R.string.close))
        restart()
        click("Configuración")
        click("Información del usuario")
        val casi = server.data().getAsJsonArray("users").map { it.asJsonObject }.first { it["username"].asString == "casi" }
        // exp_date is in seconds and Date takes milliseconds: for example, 1000 s becomes 1 000
        // 000 ms before it is formatted in the default locale.
        waitForText(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(casi["exp_date"].asLong * 1000)))
        waitForText("casi")
        waitForText("0 / 1")
        assertFalse(shows(warning))
        val expiry = casi["exp_date"].asLong
        // Sets the expiry to one minute before now, in seconds, so that the next start finds the
        // account expired.
        server.setExpiry("casi", System.currentTimeMillis() / 1000 - 60)
        try {
            restart()
            waitForText("Su cuenta ha expirado")
        } finally {
            server.setExpiry("casi", expiry)
        }
        // Comparing with true lets the key be either false or absent after the refused start.
        assertNotEquals(true, runBlocking { rule.activity.dataStore.data.first()[SettingsStore.IS_LOGGED_IN_KEY] })
    }
}
