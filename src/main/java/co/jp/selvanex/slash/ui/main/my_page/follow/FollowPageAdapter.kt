/*
 * Supplies the follow screen's pager with one fresh tab fragment per page, telling each fragment
 * through its arguments which of the four list modes to show.
 */
package co.jp.selvanex.slash.ui.main.my_page.follow

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.jp.selvanex.slash.ui.main.my_page.follow.following.FollowTabFragment

/**
 * Pager adapter with one FollowTabFragment per tab; the tab index is passed as its screen mode.
 */
class FollowPageAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Pages 0 through 3, each matched by one branch in createFragment.
     */
    override fun getItemCount(): Int = 4

    /**
     * Each branch stores the position itself under "bundle.screen.mode"; page 2, for example, gets
     * mode 2. A position outside 0 to 3 would return a fragment with no arguments at all.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = FollowTabFragment()
        if (position == 0) {
            val bundle = Bundle()
            bundle.putInt("bundle.screen.mode", 0)
            fragment.arguments = bundle
        }
        if (position == 1) {
            val bundle = Bundle()
            bundle.putInt("bundle.screen.mode", 1)
            fragment.arguments = bundle
        }
        if (position == 2) {
            val bundle = Bundle()
            bundle.putInt("bundle.screen.mode", 2)
            fragment.arguments = bundle
        }
        if (position == 3) {
            val bundle = Bundle()
            bundle.putInt("bundle.screen.mode", 3)
            fragment.arguments = bundle
        }
        return fragment
    }
}
