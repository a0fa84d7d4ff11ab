package com.seldadex.fiujobo

import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeTest : AppDriver() {
    @Test
    fun homeShowsTheServersCarouselAndOpensSeries() {
        home()
        waitForText("Persecución Final")
        click("SERIE")
        waitForText("Sombras del Pasado")
    }

    @Test
    fun settingsShowsTheUserAndLogsOut() {
        home()
        rule.onAllNodesWithContentDescription("Configuración").onFirst().performClick()
        click("Información del usuario")
        waitForText("demo")
        click("Cerrar")
        click("Cerrar sesión")
        rule.onAllNodesWithText("Cerrar sesión").onLast().performClick()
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
