/*
 * Decides from intent extras whether to play a video or show an image. In video mode an ExoPlayer
 * is built, started at once and attached to the player view, and the image view is hidden.
 * Otherwise Glide loads the image path into the image view. onPause pauses the player and
 * onDestroy releases it.
 */
package co.jp.selvanex.slash.ui.main.preview

import android.view.View
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ActivityPreviewBinding
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import org.koin.android.ext.android.inject

/**
 * Shows one image or plays one video, full screen, from a URL or a local path.
 */
class PreviewActivity : BaseActivity<ActivityPreviewBinding, PreviewViewModel>() {

    private val viewModel: PreviewViewModel by inject()
    /**
     * In image mode this stays null, so the player calls in onPause and onDestroy do nothing.
     */
    private var player: SimpleExoPlayer? = null

    override fun setupViewModel(): PreviewViewModel {
        return viewModel
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.activity_preview
    }

    override fun onViewActive() {
        compositeDisposable.add(binding.btnBack.reactiveClick {
            onBackPressed()
        })
        // A video path wins over an image path; the callers pass one of the two.
        val videoPath = intent.getStringExtra("bundle.preview.video.path")
        // Only a non-null video extra selects video mode. An empty string would still take this
        // branch.
        if (videoPath != null) {
            player = SimpleExoPlayer.Builder(this).build()
            player?.setMediaItem(MediaItem.fromUri(videoPath))
            player?.prepare()
            player?.playWhenReady = true
            binding.pvPreviewVideo.player = player
            binding.pvPreviewVideo.visibility = View.VISIBLE
            binding.ivPreviewImage.visibility = View.GONE
        } else {
            // The image extra is read only when no video path was given.
            Glide.with(this).load(intent.getStringExtra("bundle.preview.image.path")).into(binding.ivPreviewImage)
        }
    }

    /**
     * Pausing keeps the player and its position. Nothing in this class restarts playback on
     * resume.
     */
    override fun onPause() {
        player?.playWhenReady = false
        super.onPause()
    }

    /**
     * Release frees the player's resources, so the instance must not be used after this.
     */
    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }
}
