/*
 * Hosts a four-page ViewPager2 of follow lists and keeps it in step with a toggle group. When the
 * view becomes active, it sets the soft-input mode, shows the user name, wires the pager and
 * toggle, and clears the AppManager refresh flags. When the fragment is popped, it restores resize
 * mode. onResumeView passes resume on to the page fragment currently shown.
 */
package co.jp.selvanex.slash.ui.main.my_page.follow

import android.view.WindowManager

import androidx.viewpager2.widget.ViewPager2

import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentFollowBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.ui.main.MainActivity

import kotlinx.android.synthetic.main.fragment_follow.*

import org.koin.android.ext.android.inject

class FollowFragment : BaseFragment<FragmentFollowBinding, FollowViewModel>(), FollowNavigator {
    private var adapter: FollowPageAdapter? = null
    private val viewModel: FollowViewModel by inject()

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onCacheView(): Boolean {
        return true
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_follow
    }

    override fun setupViewModel(): FollowViewModel {
        return viewModel
    }

    override fun onViewActive() {
        Logger.e("FOLLOW MANAGER onViewActive")
        // Adjust-nothing keeps the keyboard from resizing this screen while it is shown.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        activity?.let {
            viewModel.setNavigator(this)
            AppManager.profileObj?.let { account ->
                viewModel.userName.set(account.userName)
            }
                // Setup runs only while the pager has no adapter, so later activations do not add
                // a second listener or page callback.
                if (viewPagerFollow.adapter == null) {
                    adapter = FollowPageAdapter(it)
                    viewPagerFollow.adapter = adapter
                    // With saving disabled, the pager does not save or restore its own state.
                    viewPagerFollow.isSaveEnabled = false
                    // Toggle ids map to page positions: following 0, followers 1, request 2, block
                    // 3.
                    toggleFollow.setOnToggledListener { _, newCheckedId ->
                        when (newCheckedId) {
                            R.id.toggle_block -> viewPagerFollow.currentItem = 3
                            R.id.toggle_followers -> viewPagerFollow.currentItem = 1
                            R.id.toggle_following -> viewPagerFollow.currentItem = 0
                            R.id.toggle_request -> viewPagerFollow.currentItem = 2
                        }
                    }
                    viewPagerFollow.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                        }

                        override fun onPageSelected(position: Int) {
                            // Selects the toggle at the same index as the page. This works only
                            // while the toggles list is ordered following, followers, request,
                            // block.
                            toggleFollow.setToggled(toggleFollow.toggles[position].id, true)
                        }
                    })
                }
        }
        // The refresh flags are cleared on every activation, after the pager setup.
        AppManager.isRefreshTabFollowing = false
        AppManager.isRefreshTabFollower = false
        AppManager.isRefreshTabRequest = false
        AppManager.isRefreshTabBlock = false
    }

    override fun onPopFragment() {
        // Resize mode is restored before the base pop runs, so the screen shown next gets
        // adjust-resize again.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onPopFragment()
    }

    override fun clickBack() {
        activity?.let {
            (it as MainActivity).onBackPressed()
        }
    }

    override fun onResumeView() {
        Logger.e("FOLLOW MANAGER onResumeView")
        // A page fragment to resume exists only after the adapter has been created.
        if (adapter != null) {
            // ViewPager2's FragmentStateAdapter tags its pages "f" + position
            activity?.supportFragmentManager?.findFragmentByTag("f" + viewPagerFollow.currentItem)?.onResume()
        }
    }

}
