package com.seldadex.fiujobo

import android.content.ComponentName
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import java.time.Duration
import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import android.os.Messenger
import android.view.KeyEvent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.printToString
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.async
import kotlinx.coroutines.test.StandardTestDispatcher
import unnamed.dataStore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer

/**
 * The app as Robolectric hosts it: Firebase's session service gets a binder here, since
 * Robolectric connects bound services to none.
 */
class TestTvApplication : TvApplication() {
    override fun attachBaseContext(base: android.content.Context) {
        super.attachBaseContext(base)
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"),
            Messenger(Handler(Looper.getMainLooper())).binder
        )
    }
}

/** Starts the app (MainActivity) against the stubs/ server on 127.0.0.1:18080, where R.string.api_dns points. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi", application = TestTvApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppDriver {
    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(18080)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Compose's effects (LaunchedEffect, rememberCoroutineScope) resume on the test's main thread,
     * as on a device. The rule's default dispatcher is unconfined: an effect went on in the thread
     * that resumed it (a DataStore or OkHttp thread) and its state writes could race the main
     * thread's composition and be lost (a series' default season).
     */
    val effects = StandardTestDispatcher()

    @OptIn(ExperimentalTestApi::class)
    val rule = createAndroidComposeRule<MainActivity>(effects)

    /** Each time the main looper has run what is due, the effects that are due run too. */
    private val runEffects = MessageQueue.IdleHandler { effects.scheduler.runCurrent(); true }

    /**
     * The preferences store outlives a test in this process: each test starts logged out, and ends
     * once the edits the app left under way are written.
     */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            Looper.getMainLooper().queue.addIdleHandler(runEffects)
            store { it.clear() }
        }
        override fun after() {
            store { }
            Looper.getMainLooper().queue.removeIdleHandler(runEffects)
        }
    }).around(rule)

    /**
     * Changes the preferences from another thread while the main looper and the effects run:
     * DataStore makes an edit's change in its caller's context, the main thread for the app's own
     * edits, and holds its lock meanwhile, so a change left queued there at a test's end would hold
     * it for good.
     */
    fun store(change: (MutablePreferences) -> Unit) {
        val edit = CoroutineScope(Dispatchers.IO).async { ApplicationProvider.getApplicationContext<Context>().dataStore.edit(change) }
        while (!edit.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        runBlocking { edit.await() }
    }

    /** Waits until [condition] holds; the test clock moves a frame a round, as Compose's waitUntil moves it. */
    fun await(timeout: Long = 15_000, condition: () -> Boolean) {
        runCatching { rule.waitUntil(timeout, condition) }.onFailure { println(rule.onAllNodes(isRoot(), useUnmergedTree = true).printToString(maxDepth = 100)); throw it }
    }

    fun waitForText(text: String, timeout: Long = 15_000): SemanticsNodeInteraction {
        await(timeout) { shows(text) }
        return rule.onAllNodes(showing(text), useUnmergedTree = true).onFirst()
    }

    private fun showing(text: String) = hasText(text, substring = true) or hasContentDescription(text, substring = true)

    fun shows(text: String) = rule.onAllNodes(showing(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** The splash shows the logo for 6 s of the test clock (SuspendActions case 10): that clock is run past it. */
    fun pastSplash() = rule.mainClock.advanceTimeBy(6_000)

    /** Through the splash to the login form, then types the credentials and presses the button. */
    fun login(username: String = "demo", password: String = "demo123") {
        pastSplash()
        waitForText(rule.activity.getString(R.string.login_button))
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(username)
        fields[1].performTextInput(password)
        rule.onAllNodesWithText(rule.activity.getString(R.string.login_button), useUnmergedTree = true).onFirst().performClick()
    }

    /** Logs in and waits for home's bottom menu. */
    fun home() {
        login()
        waitForText("VIVO")
    }

    /** Clicks what shows this text (or description), through its click action where it has one: off-screen items too. */
    fun click(text: String) {
        waitForText(text)
        val merged = rule.onAllNodes(showing(text)).onFirst()
        if (SemanticsActions.OnClick in merged.fetchSemanticsNode().config) merged.performSemanticsAction(SemanticsActions.OnClick) else merged.performClick()
    }

    /** Clicks the button with this text in the open dialog. */
    fun clickInDialog(text: String) {
        val matcher = hasText(text) and hasAnyAncestor(isDialog())
        await(10_000) { rule.onAllNodes(matcher, true).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(matcher).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    }

    fun key(code: Int) {
        rule.runOnUiThread {
            rule.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            rule.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        }
        rule.waitForIdle()
    }

    /** The URL the player stand-in was handed, or null. */
    fun dataSource(): String? = rule.activity.playerViewModel.lockedPlayer { it?.dataSource }

    /**
     * Waits until the player stand-in was handed [url]. Robolectric's SurfaceView reports no
     * surface, so each new one is given a valid surface here, as a device's would be.
     */
    fun waitForSource(url: String) = runCatching {
        val given = mutableSetOf<SurfaceView>()
        rule.waitUntil(15_000) {
            rule.runOnUiThread {
                surfaceViews(rule.activity.window.decorView).filter { given.add(it) }.forEach { view ->
                    val fake = shadowOf(view).fakeSurfaceHolder
                    val surface = Surface(SurfaceTexture(0))
                    fake.callbacks.toList().forEach { it.surfaceCreated(object : SurfaceHolder by fake { override fun getSurface() = surface }) }
                }
            }
            dataSource() == url
        }
    }.onFailure { throw AssertionError("player has ${dataSource()}", it) }

    private fun surfaceViews(view: View): List<SurfaceView> =
        if (view is SurfaceView) listOf(view) else (view as? ViewGroup)?.children?.flatMap { surfaceViews(it) }?.toList().orEmpty()

    /** Plays on until past [ms]: the stand-in's clock is Robolectric's, which moves as the main looper is run ahead. */
    fun playedPast(ms: Long) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rule.activity.playerViewModel.getCurrentPosition() > ms
    }
}
