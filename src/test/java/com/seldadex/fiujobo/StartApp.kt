/*
 * Shows the app live outside a device. Input runs in one direction: the AWT thread turns mouse and
 * key events into closures on a queue, and the test thread runs them on the main looper. Frames
 * run in the other direction: each round, the test thread advances Robolectric's clock by the wall
 * time that has passed, copies the window into a Bitmap, and copies that into a BufferedImage that
 * the panel paints. The image is the state shared between the two threads and is used only under
 * its own lock. The closed flag is the signal that ends the loop.
 */
package com.seldadex.fiujobo

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.PixelCopy
import java.awt.Dimension
import java.awt.Graphics
import java.awt.GraphicsEnvironment
import java.awt.event.KeyAdapter
import java.awt.event.MouseAdapter
import java.awt.event.WindowAdapter
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import javax.imageio.ImageIO
import javax.swing.JFrame
import javax.swing.JPanel
import javax.swing.SwingUtilities
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not part of `mvn test` (the class name matches none of Surefire's default patterns).
 * `DISPLAY=:99 mvn -q test -Dtest=StartApp` opens a window showing MainActivity as Robolectric
 * renders it; mouse press/drag/release become touch events, typed keys become key events.
 * It returns when the window is closed, or after -DstartApp.seconds=N; -DstartApp.shot=FILE
 * writes the last frame as PNG. Without a display it runs headless (needs startApp.seconds).
 * The stubs/ server answers on 127.0.0.1:18080 (where R.string.api_dns points); the arrow keys are
 * the remote's D-pad and Esc is Back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi", application = TestTvApplication::class)
class StartApp {
    @Test
    fun run() {
        // A value of 0 means that no time limit applies.
        val seconds = System.getProperty("startApp.seconds")?.toLong() ?: 0L
        // RobolectricTestRunner sets java.awt.headless=true; AWT reads it once, on first use
        if (!System.getenv("DISPLAY").isNullOrEmpty()) System.setProperty("java.awt.headless", "false")
        val headless = GraphicsEnvironment.isHeadless()
        // Without a window there is nothing to close, so only a time limit can end the run.
        check(!headless || seconds > 0) { "no display: set DISPLAY (e.g. Xvfb :99) or -DstartApp.seconds=N" }
        val server = stubs.server.StubServer.start(18080)
        // setup() takes the activity through its start-up; idling the looper then runs the pending
        // work before the decor view's size is read.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val root = activity.window.decorView
        val w = root.width
        val h = root.height
        // All the buffers are sized once, from the first size; the window cannot be resized, so
        // these sizes stay valid.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val pixels = IntArray(w * h)
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        val input = ConcurrentLinkedQueue<() -> Unit>() // filled on the AWT thread, run on the main looper
        val closed = AtomicBoolean(false)
        var frame: JFrame? = null

        // Builds the window on the AWT event thread and waits until it is done, so that frame is
        // set before the loop starts.
        if (!headless) SwingUtilities.invokeAndWait {
            val panel = object : JPanel() {
                override fun paintComponent(g: Graphics) {
                    super.paintComponent(g)
                    // Holds the same lock as the pixel copy in the loop, so a frame is never
                    // painted while it is half written.
                    synchronized(image) { g.drawImage(image, 0, 0, null) }
                }
            }
            panel.preferredSize = Dimension(w, h)
            // Set on ACTION_DOWN and reused for the move and up events of the same gesture. It is
            // only read and written inside queued closures, which run on the test thread.
            var downTime = 0L
            fun touch(action: Int, x: Int, y: Int) = input.add {
                val now = SystemClock.uptimeMillis()
                if (action == MotionEvent.ACTION_DOWN) downTime = now
                // The panel's coordinates are used as they are, because the panel is exactly the
                // view's size.
                val ev = MotionEvent.obtain(downTime, now, action, x.toFloat(), y.toFloat(), 0)
                ev.source = InputDevice.SOURCE_TOUCHSCREEN
                activity.dispatchTouchEvent(ev)
                ev.recycle()
            }
            val mouse = object : MouseAdapter() {
                // let {} turns the Boolean returned by add into Unit, which the overridden void
                // methods need.
                override fun mousePressed(e: java.awt.event.MouseEvent) = touch(MotionEvent.ACTION_DOWN, e.x, e.y).let {}
                override fun mouseDragged(e: java.awt.event.MouseEvent) = touch(MotionEvent.ACTION_MOVE, e.x, e.y).let {}
                override fun mouseReleased(e: java.awt.event.MouseEvent) = touch(MotionEvent.ACTION_UP, e.x, e.y).let {}
            }
            panel.addMouseListener(mouse)
            panel.addMouseMotionListener(mouse)
            panel.isFocusable = true
            panel.addKeyListener(object : KeyAdapter() {
                override fun keyPressed(e: java.awt.event.KeyEvent) {
                    // Only the arrows and Esc are mapped here; any other key returns early and is
                    // left to keyTyped.
                    val code = when (e.keyCode) {
                        java.awt.event.KeyEvent.VK_UP -> KeyEvent.KEYCODE_DPAD_UP
                        java.awt.event.KeyEvent.VK_DOWN -> KeyEvent.KEYCODE_DPAD_DOWN
                        java.awt.event.KeyEvent.VK_LEFT -> KeyEvent.KEYCODE_DPAD_LEFT
                        java.awt.event.KeyEvent.VK_RIGHT -> KeyEvent.KEYCODE_DPAD_RIGHT
                        java.awt.event.KeyEvent.VK_ESCAPE -> KeyEvent.KEYCODE_BACK
                        else -> return
                    }
                    input.add {
                        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
                        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
                    }
                }

                override fun keyTyped(e: java.awt.event.KeyEvent) {
                    val c = e.keyChar
                    input.add {
                        // Backspace and Enter are mapped by hand. Other characters go through the
                        // virtual keyboard's map, and a null result there becomes an empty array,
                        // so that character is dropped.
                        val events = when (c) {
                            '\b' -> arrayOf(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL), KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
                            '\n' -> arrayOf(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER), KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
                            else -> KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(charArrayOf(c)) ?: emptyArray()
                        }
                        events.forEach { activity.dispatchKeyEvent(it) }
                    }
                }
            })
            frame = JFrame("${activity.title} (Robolectric)").apply {
                // Disposing the window on close fires windowClosed, which sets the flag that ends
                // the loop.
                defaultCloseOperation = JFrame.DISPOSE_ON_CLOSE
                addWindowListener(object : WindowAdapter() {
                    override fun windowClosed(e: java.awt.event.WindowEvent) = closed.set(true)
                })
                contentPane.add(panel)
                isResizable = false
                pack()
                isVisible = true
            }
            panel.requestFocusInWindow()
        }

        val start = System.nanoTime()
        var last = start
        val main = Handler(Looper.getMainLooper())
        // seconds is turned into nanoseconds to compare with nanoTime; for example, 5 becomes 5
        // 000 000 000.
        while (!closed.get() && (seconds == 0L || System.nanoTime() - start < seconds * 1_000_000_000)) {
            // Runs every queued input before the clock moves, so input is handled in the order it
            // arrived.
            while (true) (input.poll() ?: break).invoke()
            val now = System.nanoTime()
            looper.idleFor(Duration.ofNanos(now - last)) // Robolectric's clock follows the wall clock
            last = now
            // The copy's callback is posted to the main handler; the idle below runs it before the
            // pixels are read.
            PixelCopy.request(activity.window, bitmap, {}, main)
            looper.idle()
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            synchronized(image) { image.setRGB(0, 0, w, h, pixels, 0, w) }
            frame?.repaint()
            Thread.sleep(30)
        }
        // Written after the loop, so the file holds the last frame that was copied.
        System.getProperty("startApp.shot")?.let { synchronized(image) { ImageIO.write(image, "png", File(it)) } }
        // frame is null when running headless, so in that case there is nothing to dispose.
        frame?.let { f -> SwingUtilities.invokeAndWait { f.dispose() } }
        server.stop()
    }
}
