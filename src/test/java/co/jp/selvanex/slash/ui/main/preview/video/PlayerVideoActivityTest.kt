/*
 * Launches PlayerVideoActivity as a premium user with a title, a test-server media URL and a
 * duration extra. It then checks the title text, that the player's current media item carries that
 * URL, and that the go-premium layout is hidden.
 */
package co.jp.selvanex.slash.ui.main.preview.video

import android.content.Intent
import android.view.View
import android.widget.TextView
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.AppManager
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** PlayerVideoActivity plays the URL it is given. */
@RunWith(RobolectricTestRunner::class)
class PlayerVideoActivityTest {
    @After
    fun tearDown() {
        // userIsPremium lives on the AppManager object and outlives the test, so it is reset here
        // to keep later tests from starting as premium.
        AppManager.userIsPremium = false
        AppRun.reset()
    }

    @Test
    fun playsTheUrlItIsGiven() {
        // Set before launch so the screen is built for a premium user, which the hidden go-premium
        // layout below depends on.
        AppManager.userIsPremium = true
        val url = AppRun.server.url() + "media/tendu.mp4"
        val player = AppRun.launch(PlayerVideoActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PlayerVideoActivity::class.java)
            .putExtra("bundle.player.title", "Tendu").putExtra("bundle.player.url", url).putExtra("bundle.player.duration", 95))
        assertEquals("Tendu", player.findViewById<TextView>(R.id.tvPlayerTitle).text.toString())
        // The player's current item must carry the given URL unchanged.
        assertEquals(url, player.findViewById<PlayerView>(R.id.pvPlayerVideo).player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertEquals(View.GONE, player.findViewById<View>(R.id.layoutGoPremium).visibility)
    }
}
