/*
 * Screen shown after a successful purchase. When it becomes active, it marks the user as premium
 * in AppManager and wires up the begin button. If a video is cached in AppManager, the button
 * opens PlayerVideoActivity with that video's fields as extras and clears the cache so the video
 * is replayed only once. Either way, the screen then closes with a back press.
 */
package co.jp.selvanex.slash.ui.main.my_page.premium

import android.content.Intent
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentPremiumSuccessBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.ui.main.preview.video.PlayerVideoActivity

import java.io.Serializable

import org.koin.android.ext.android.inject

class PremiumSuccessFragment : BaseFragment<FragmentPremiumSuccessBinding, PremiumSuccessViewModel>() {

    private val viewModel: PremiumSuccessViewModel by inject()

    override fun onCacheView(): Boolean = true

    override fun setupViewModel(): PremiumSuccessViewModel = viewModel

    override fun getBindingVariable(): Int  = 1

    override fun onLoadView(): Int = R.layout.fragment_premium_success

    override fun onResumeView() { }

    override fun onViewActive() {

        // Set every time onViewActive runs, before any button press.
        AppManager.userIsPremium = true

        val itemView = binding.btnLetBegin

        // Replays the cached video after purchase, then closes this screen
        compositeDisposable.add(itemView.reactiveClick {
            if (AppManager.videoCache != null) {
                Logger.e("Billing, PremiumSuccessFragment, startActivityForResult")

                // The host activity starts the player, so the result goes to the activity. If the
                // fragment is detached, activity is null: no player opens, but the cache is still
                // cleared.
                activity?.also {
                    val intent = Intent(it, PlayerVideoActivity::class.java)

                    intent.putExtra("bundle.player.title", AppManager.videoCache?.title)
                    intent.putExtra("bundle.player.author", AppManager.videoCache?.author)
                    intent.putExtra("bundle.player.description", AppManager.videoCache?.description)
                    intent.putExtra("bundle.player.url", AppManager.videoCache?.url)
                    intent.putExtra("bundle.player.url.thumb", AppManager.videoCache?.urlThumb)
                    // The cast picks the putExtra overload that takes a Serializable; a null
                    // duration stays null.
                    intent.putExtra("bundle.player.duration", AppManager.videoCache?.duration as Serializable?)
                    it.startActivityForResult(intent, RESULT_CODE_GO_PREMIUM)
                }

                // Cleared even when no player was started, so a later purchase won't replay this
                // video.
                AppManager.videoCache = null
            }

            activity?.onBackPressed()
        })
    }
}
