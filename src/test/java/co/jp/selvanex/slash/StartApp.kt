package co.jp.selvanex.slash

import co.jp.selvanex.slash.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the backend stand-in, then App and the launcher from the manifest, run by
 * Robolectric; prints the screen that shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AppRun.launch(SplashActivity::class.java)
        while (AppRun.follow(5000) != null) {
            println("started ${AppRun.activity.javaClass.name}")
        }
        AppRun.waitUntil(2000) { false }
        println("screen: ${AppRun.activity.javaClass.name}")
        AppRun.texts().forEach { println("  text: $it") }
        AppRun.screenshot(File("target/start.png"))
        println("screenshot: target/start.png")
    }
}
