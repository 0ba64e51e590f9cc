/*
 * Reads a lesson's title, URL and duration from intent extras and shows the title and formatted
 * duration. AppManager.userIsPremium decides whether a player is built or the go-premium layer is
 * shown. The go-premium button is wired in both cases. It copies all the extras into a
 * PlayVideoCache, then finishes with RESULT_OK. The player is paused in onPause and released in
 * onDestroy.
 */
package co.jp.selvanex.slash.ui.main.preview.video

import android.app.Activity
import android.view.View
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentPlayerVideoBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.PlayVideoCache
import co.jp.selvanex.slash.util.DateTimeUtil
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import org.koin.android.ext.android.inject

/**
 * Plays a lesson video for premium users. Others get the go-premium layer instead; its button
 * keeps the video in AppManager.videoCache and ends with RESULT_OK, which the main screen answers
 * with the premium page.
 */
class PlayerVideoActivity : BaseActivity<FragmentPlayerVideoBinding, PlayerVideoViewModel>() {

    private val viewModel: PlayerVideoViewModel by inject()
    private var player: SimpleExoPlayer? = null

    override fun setupViewModel(): PlayerVideoViewModel {
        return viewModel
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_player_video
    }

    override fun onViewActive() {
        val title = intent.getStringExtra("bundle.player.title")
        val url = intent.getStringExtra("bundle.player.url")
        // The duration is in seconds, and it is 0 when the extra is absent.
        val duration = intent.getIntExtra("bundle.player.duration", 0)
        binding.tvPlayerTitle.text = title
        binding.tvPlayerTime.text = DateTimeUtil.formatSeconds(duration.toLong())
        compositeDisposable.add(binding.btnBack.reactiveClick {
            onBackPressed()
        })
        // The premium check runs once, when the view becomes active. A later change of status does
        // not switch between the player and the layer.
        if (AppManager.userIsPremium) {
            player = SimpleExoPlayer.Builder(this).build()
            // A missing URL is passed as an empty string, not as null.
            player?.setMediaItem(MediaItem.fromUri(url ?: ""))
            player?.prepare()
            player?.playWhenReady = true
            binding.pvPlayerVideo.player = player
        } else {
            binding.layoutGoPremium.visibility = View.VISIBLE
        }
        compositeDisposable.add(binding.btnGoPremium.reactiveClick {
            // The author, description and thumbnail extras are read only here, for the cache. The
            // duration stays in seconds.
            AppManager.videoCache = PlayVideoCache(
                title,
                intent.getStringExtra("bundle.player.author"),
                intent.getStringExtra("bundle.player.description"),
                url,
                intent.getStringExtra("bundle.player.url.thumb"),
                duration
            )
            // Only this path sets RESULT_OK. Leaving by back keeps the activity's default result,
            // RESULT_CANCELED.
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    /**
     * Pausing keeps the player and its position. In the non-premium case the player is null and
     * nothing happens.
     */
    override fun onPause() {
        player?.playWhenReady = false
        super.onPause()
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }
}
