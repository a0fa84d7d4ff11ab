/*
 * Changes header_text in the stub server's config before the class runs, then checks that the new
 * header appears after the splash and login and that the config state is SuccessState.
 */
package com.seldadex.fiujobo

import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import unnamed.SuccessState

class StartAndLoginTest : AppDriver() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun changeHeader() = server.data().getAsJsonObject("config").addProperty("header_text", "Hola desde el servidor")
    }

    @Test
    fun splashLoadsTheConfigThenLoginReachesHome() {
        home()
        waitForText("Hola desde el servidor")
        assertEquals(SuccessState, rule.activity.authViewModel.configState.value)
    }
}
