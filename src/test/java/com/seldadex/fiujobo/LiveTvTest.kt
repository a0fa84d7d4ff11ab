package com.seldadex.fiujobo

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LiveTvTest : AppDriver() {
    private val vm get() = rule.activity.movieRepository

    /** The URL the player stand-in was handed, or null. */
    private fun playing(): String? = vm.lockedPlayer { it?.dataSource }

    /** Robolectric's SurfaceView never creates its surface: hand the player view a valid one, as the screen would. */
    private fun createSurface() = rule.runOnUiThread {
        fun find(v: View): SurfaceView? = v as? SurfaceView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val fake = shadowOf(find(rule.activity.window.decorView) ?: return@runOnUiThread).fakeSurfaceHolder
        val surface = Surface(SurfaceTexture(0))
        val holder = object : SurfaceHolder by fake { override fun getSurface() = surface }
        fake.callbacks.toList().forEach { it.surfaceCreated(holder) }
    }

    private fun waitPlaying(id: Int) {
        rule.waitUntil(15_000) { vm.streamUrl.value?.endsWith("/$id.ts") == true }
        createSurface()
        runCatching { rule.waitUntil(15_000) { playing()?.endsWith("/live/demo/demo123/$id.ts") == true } }
            .onFailure { throw AssertionError("player has ${playing()}, expected stream $id", it) }
    }

    private fun liveTv() {
        home()
        click("VIVO")
        waitForText("BUSCAR")
        waitForText("FAVORITOS")
    }

    @Test
    fun browseCategoriesAndPlayAChannel() {
        liveTv()
        click("DEPORTES")
        waitForText("Deportes Total")
        waitForText("FÚTBOL EN VIVO")
        click("Estadio TV")
        waitPlaying(202)
    }
}
