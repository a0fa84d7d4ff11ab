package com.seldadex.fiujobo

import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeTest : AppDriver() {
    @Test
    fun homeShowsTheServersCarouselAndOpensSeries() {
        home()
        rule.waitUntil(15_000) { listOf("Persecución Final", "Código Trueno", "La Boda de mi Primo", "Sombras del Pasado", "Hermanos de Sangre", "Corazón de Hacienda").any { shows(it) } }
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
        waitForText(rule.activity.getString(R.string.login_button))
    }

    @Test
    fun expiringAccountIsWarnedOncePerDay() {
        login("casi", "casi123")
        waitForText(rule.activity.getString(R.string.subscription_expiring_days, 3))
        click(rule.activity.getString(R.string.close))
        val today = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        assertEquals(today, rule.activity.getSharedPreferences("subscription_prefs", 0).getString("last_alert_date", ""))
    }
}
