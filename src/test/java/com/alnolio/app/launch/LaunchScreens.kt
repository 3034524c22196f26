package com.alnolio.app.launch

import android.view.Choreographer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

/**
 * Not a surefire test (its name doesn't end in Test); run by [Launcher]. Starts the backend
 * stand-in, lets Robolectric boot the manifest's Application, opens the LAUNCHER activity as a
 * home screen would, takes the steps of `launch.steps` (`;`-separated):
 * `wait:MS`, `click:TEXT` or `click:#ID`, `type:ID=TEXT`, `code:ID=PHONE` (types the SMS code the server sent to
 * PHONE), `shot:NAME`; follows each activity the app starts, and writes what the screen shows:
 * `<launch.out>.png` and `<launch.out>.txt` (the visible texts). Frames come only when the app's clock moves.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchScreens {
    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun start() {
        StubServer.start()
        // frames only when the clock moves, as the tests run them (the AI assistant's animations would otherwise run
        // forever); the main thread's frame clock made first, so it takes each frame before a video player's thread
        ShadowChoreographer.setPaused(true)
        Choreographer.getInstance()
        val screens = Screens(System.getProperty("launch.out", "target/launch/screen"), finger = true)
        screens.launch()
        screens.steps(System.getProperty("launch.steps", ""))
        screens.save()
    }
}
