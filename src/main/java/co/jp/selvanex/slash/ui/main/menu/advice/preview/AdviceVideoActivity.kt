/*
 * Plays one video from a link passed in the launching intent, and shows the avatar, author, time
 * and confusion text through the view model's observable fields. onViewActive reads the extras
 * first and then builds the player, so initializePlayer relies on link already being set; with no
 * link, no player is built. The fullscreen flag is shared by the fullscreen button handler and
 * onBackPressed, and it switches between a portrait 16:9 layout and a landscape full-window
 * layout. Playback pauses in onPause, and the player is released in onDestroy.
 */
package co.jp.selvanex.slash.ui.main.menu.advice.preview

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ActivityPlayerAdviceVideoBinding
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import org.koin.android.ext.android.inject

class AdviceVideoActivity : BaseActivity<ActivityPlayerAdviceVideoBinding, AdviceVideoViewModel>() {
    companion object {

        const val BUNDLE_PLAYER_LINK = "bundle.player.url"
        const val BUNDLE_PLAYER_AVATAR = "bundle.player.avatar"
        const val BUNDLE_PLAYER_AUTHOR = "bundle.player.author"
        const val BUNDLE_PLAYER_TIME = "bundle.player.time"
        const val BUNDLE_PLAYER_CONFUSION = "bundle.player.confusion"
    }

    /**
     * setupViewModel returns this same injected instance, so the base class and this activity
     * share the same observable fields.
     */
    private val viewModel: AdviceVideoViewModel by inject()
    private var link: String? = null
    private var avatar: String? = null
    private var author: String? = null
    private var time: String? = null
    private var confusion: String? = null
    /**
     * True only while the landscape full-window layout is shown; onBackPressed checks it before
     * finishing.
     */
    private var fullscreen = false
    /**
     * Assigned in initializePlayer even when there is no link. onBackPressed reads it only when
     * fullscreen is true, which happens only after this button has been clicked.
     */
    private lateinit var fullscreenButton: ImageView
    private lateinit var mediaDataSourceFactory: DataSource.Factory
    private var simpleExoPlayer: SimpleExoPlayer? = null

    override fun setupViewModel(): AdviceVideoViewModel {
        return viewModel
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.activity_player_advice_video
    }

    override fun onViewActive() {
        compositeDisposable.add(
            binding.btnBack.reactiveClick {
                onBackPressed()
            }
        )
        // Must run before initializePlayer, which reads link.
        getBundle()
        initializePlayer()
    }

    private fun getBundle() {
        intent.extras?.apply {
            author = getString(BUNDLE_PLAYER_AUTHOR)
            time = getString(BUNDLE_PLAYER_TIME)
            confusion = getString(BUNDLE_PLAYER_CONFUSION)
            avatar = getString(BUNDLE_PLAYER_AVATAR)
            link = getString(BUNDLE_PLAYER_LINK)
        }

        // These run even without extras, so each field then receives null.
        viewModel.url.set(avatar)
        viewModel.time.set(time)
        viewModel.name.set(author)
        viewModel.confusion.set(confusion)
    }

    private fun initializePlayer() {
        // Without a link, player creation is skipped, but the fullscreen toggle and play icon
        // below are still wired.
        link?.let { videoLink ->
            simpleExoPlayer = SimpleExoPlayer.Builder(this).build()

            // Produces DataSource instances through which media data is loaded.
            mediaDataSourceFactory = DefaultDataSourceFactory(
                this, Util.getUserAgent(this, "mediaPlayerSample")
            )
            // This is the MediaSource representing the media to be played.
            val videoSource = ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                .createMediaSource(Uri.parse(videoLink))

            // Prepares with both reset flags false; with playWhenReady true, playback starts as
            // soon as enough data is buffered.
            simpleExoPlayer?.prepare(videoSource, false, false)
            simpleExoPlayer?.playWhenReady = true
            // Remove shutter background
            binding.pvPlayerVideo.setShutterBackgroundColor(Color.TRANSPARENT)
            // Attach player to view
            binding.pvPlayerVideo.player = simpleExoPlayer
            // Scale video in view
            binding.pvPlayerVideo.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            binding.pvPlayerVideo.requestFocus()
        }

        // Looked up inside the player view's control layout, so that layout must contain this id.
        fullscreenButton = binding.pvPlayerVideo.findViewById(R.id.exoFullscreenIcon)
        compositeDisposable.add(
            fullscreenButton.reactiveClick {
                // The branch chosen depends on the current state: fullscreen restores the portrait
                // layout, otherwise the activity enters landscape full-window mode.
                if (fullscreen) {
                    binding.actionBar.visibility = View.VISIBLE
                    binding.group.visibility = View.VISIBLE
                    fullscreenButton.setImageDrawable(
                        ContextCompat.getDrawable(applicationContext, R.mipmap.ic_fullscreen_open)
                    )
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    // Height is derived from the width through the 16:9 ratio below the barrier;
                    // for example, a width of 1080 px gives 1080 × 9 / 16 = 607.5 px.
                    val params = (binding.pvPlayerVideo
                        .layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        topToBottom = binding.barrier.id
                        dimensionRatio = "16:9"
                    }
                    binding.pvPlayerVideo.layoutParams = params
                    fullscreen = false
                } else {
                    binding.actionBar.visibility = View.GONE
                    binding.group.visibility = View.GONE
                    fullscreenButton.setImageDrawable(
                        ContextCompat.getDrawable(applicationContext, R.mipmap.ic_fullscreen_close)
                    )
                    window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    // Both dimensions fill the parent while the action bar and group are gone.
                    val params = (binding.pvPlayerVideo
                        .layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    binding.pvPlayerVideo.layoutParams = params
                    fullscreen = true
                }
            }
        )

        // The view's player is the simpleExoPlayer attached above, so the screen stays on only
        // while frames are actually playing.
        binding.pvPlayerVideo.player?.addListener(object : Player.EventListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                Logger.d("====> Player isPlaying:  $isPlaying")
                if (isPlaying) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        })

        // Only logs state transitions and has no effect on playback.
        this.simpleExoPlayer?.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> Logger.d("====> Player.STATE_IDLE")
                    Player.STATE_BUFFERING -> Logger.d("====> Player.STATE_BUFFERING")
                    Player.STATE_READY -> Logger.d("====> Player.STATE_READY")
                    Player.STATE_ENDED -> Logger.d("====> Player.STATE_ENDED")
                }
            }
        })

        // Hides the overlay icon and triggers the controller's own play button, so playback is
        // started through the player view's controls.
        binding.ivIconPlay.reactiveClick {
            binding.ivIconPlay.visibility = View.GONE
            binding.pvPlayerVideo.findViewById<View>(R.id.exo_play).performClick()
        }
    }

    override fun onPause() {
        // Stops playback without releasing the player, so the position is kept.
        simpleExoPlayer?.playWhenReady = false
        super.onPause()
    }

    override fun onDestroy() {
        simpleExoPlayer?.release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // A back press in fullscreen replays the fullscreen button click to return to portrait; a
        // second back press finishes the activity.
        if (fullscreen) {
            fullscreenButton.performClick()
        } else {
            super.onBackPressed()
        }
    }
}
