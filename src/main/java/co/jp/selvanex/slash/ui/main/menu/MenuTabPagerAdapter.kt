/*
 * Serves ViewPager pages and titles from two parallel lists filled by addFragment, so each
 * fragment and its title share one index. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
 * visible page reach the resumed state.
 */
package co.jp.selvanex.slash.ui.main.menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MenuTabPagerAdapter(
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val tabFragmentList: MutableList<Fragment> = mutableListOf()
    private val tabTitleList: MutableList<String> = mutableListOf()

    /**
     * Returns the stored instance rather than a new one; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment = tabFragmentList[position]

    override fun getCount(): Int = tabFragmentList.size

    override fun getPageTitle(position: Int): CharSequence? = tabTitleList[position]

    //add fragment and title to list
    fun addFragment(fragment: Fragment, title: String) {
        tabFragmentList.add(fragment)
        tabTitleList.add(title)
    }
}
