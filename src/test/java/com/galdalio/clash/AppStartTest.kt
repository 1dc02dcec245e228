/*
 * Runs the launch path under Robolectric with native graphics. The splash activity must start the
 * home and then finish. The home is built from that same intent, its shown texts are checked
 * against four expected strings, and the drawn window is written to a PNG. A local ApiServer runs
 * around each test, and Conf.host points the app at it.
 */
package com.galdalio.clash

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.galdalio.clash.act.NewMainActivity
import com.galdalio.clash.act.SplashActivity
import com.galdalio.clash.conf.Conf
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.ApiServer

/**
 * Starts the app as its host does, from the launcher, against the API stand-in on this machine;
 * prints what the home shows and saves it as target/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    /**
     * Port 0 lets the server take any free port, so its address is only known from server.url
     * after start. Files are read from stubs/server/subscriptions, resolved against the working
     * directory.
     */
    private val server = ApiServer(0, File("stubs/server/subscriptions").absoluteFile, mapOf("demo" to "demo123"))

    @Before
    fun setUp() {
        resetAppState()
        server.start()
        // This must come after start, because the URL carries the port the server bound.
        Conf.host = server.url
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun launcherOpensTheHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        // The home is built from this captured intent below, so it receives exactly what the
        // splash sent.
        assertEquals(NewMainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val home = Robolectric.buildActivity(NewMainActivity::class.java, next).setup().visible().get()
        // Texts are read only once clNodes is shown, which waits for the server's flags to arrive.
        waitFor("the server's flags") { home.findViewById<View>(R.id.clNodes).isShown }
        val texts = shownTexts(home.window.decorView)
        println("The home shows: $texts")
        val expected = listOf(R.string.AccountExpired, R.string.clickLine, R.string.AutomaticSelection, R.string.IntelligentMode)
        assertTrue(texts.containsAll(expected.map { home.getString(it) }))

        val root = home.window.decorView
        // The decor view has a non-zero size only because visible() attached it and laid it out.
        // PNG is lossless, so the quality of 100 is ignored.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved the home as target/home.png")
    }
}
