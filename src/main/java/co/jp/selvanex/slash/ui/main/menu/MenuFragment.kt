/*
 * Hosts six tab pages in a ViewPager under one shared search box, and remembers the last keyword
 * searched on each tab. Search and clear clicks, and searchAction calls from MenuViewModel, go
 * through sendEventSearch. That method caches the keyword under the current page and pushes
 * EVENT_MENU_SEARCH with the page index and the keyword. When the page changes, the cache restores
 * the box and clear-button state, and the logo flag is switched in MenuViewModel. onViewActive
 * must run first, because it creates adapter and cacheKeWord, which the listener, sendEventSearch
 * and onResumeView read.
 */
package co.jp.selvanex.slash.ui.main.menu

import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.viewpager.widget.ViewPager
import co.bribemex.my.library.event.EventModel
import co.bribemex.my.library.event.Stream
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseFragment
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentMainMenuBinding
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.main.menu.advice.AdviceFragment
import co.jp.selvanex.slash.ui.main.menu.english.EnglishFragment
import co.jp.selvanex.slash.ui.main.menu.event.EventFragment
import co.jp.selvanex.slash.ui.main.menu.school.SchoolFragment
import co.jp.selvanex.slash.ui.main.menu.store.StoreFragment
import co.jp.selvanex.slash.ui.main.menu.videos.VideosFragment
import org.koin.android.ext.android.inject
import java.util.HashMap

class MenuFragment : BaseFragment<FragmentMainMenuBinding, MenuViewModel>(), MenuNavigator {

    /**
     * These positions match the order in which initViewPager adds pages; index 4 is the
     * EventFragment page.
     */
    companion object {
        const val TAB_VIDEO = 0
        const val TAB_CONSULTATION = 1
        const val TAB_STORE = 2
        const val TAB_SCHOOL = 3
        const val TAB_WORKSHOP = 4
        const val TAB_ENGLIST_LESSON = 5
    }

    override fun getBindingVariable(): Int = 1

    override fun onCacheView(): Boolean = true

    lateinit var adapter: MenuTabPagerAdapter

    private val viewModel by inject<MenuViewModel>()

    private lateinit var animHide: Animation

    private lateinit var animShow: Animation

    private var isActiveView: Boolean = false

    /**
     * Starts at 0 to match the pager's first page, which is shown without an onPageSelected call.
     */
    private var currentTab : Int = 0

    // last search keyword per tab position
    private lateinit var cacheKeWord: HashMap<Int, String>

    override fun setupViewModel(): MenuViewModel = viewModel

    override fun onLoadView(): Int = R.layout.fragment_main_menu

    /**
     * cacheKeWord and the animations are created only when an activity is attached; the page
     * listener and sendEventSearch depend on cacheKeWord existing.
     */
    override fun onViewActive() {
        viewRoot?.let { setupUI(it) }
        viewModel.setNavigator(this)
        activity?.let {
            animShow = AnimationUtils.loadAnimation(it, R.anim.slide_in_from_top)
            animHide = AnimationUtils.loadAnimation(it, R.anim.slide_out_to_top)
            cacheKeWord = HashMap()
        }

        initViewPager()

        // The text is trimmed, so a blank entry is sent as "" and hides the clear button, just as
        // clearing does.
        compositeDisposable.add(binding.btnSearch.reactiveClick {
            sendEventSearch(binding.editMenuSearch.text.toString().trim())
        })

        // Clearing caches "" for the current tab and then empties the bound keyword.
        compositeDisposable.add(binding.btnClear.reactiveClick {
            sendEventSearch("")
            viewModel.keyword.set("")
        })

    }

    private fun initViewPager() {
        activity?.let { activity ->
            adapter = MenuTabPagerAdapter(activity.supportFragmentManager)

            // Adding order fixes each page's position and title index, so it must stay in step
            // with the TAB_ constants.
            adapter.addFragment(VideosFragment(), getString(R.string.menu_tab_video))
            adapter.addFragment(AdviceFragment(), getString(R.string.menu_tab_consultation))
            adapter.addFragment(StoreFragment(), getString(R.string.menu_tab_store))
            adapter.addFragment(SchoolFragment(), getString(R.string.menu_tab_school))
            adapter.addFragment(EventFragment(), getString(R.string.menu_tab_event))
            adapter.addFragment(EnglishFragment(), getString(R.string.menu_tab_english_lesson))

            requireView().findViewById<ViewPager>(R.id.viewPagerMenu).adapter = adapter
            // With a limit of 6, all five neighbours of any page stay alive, so none of the six
            // pages is destroyed when switching tabs.
            requireView().findViewById<ViewPager>(R.id.viewPagerMenu).offscreenPageLimit = 6
            requireView().findViewById<ViewPager>(R.id.viewPagerMenu)
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        currentTab = position
                        // A missing or empty cache entry resets the box and hides clear. Example:
                        // search "math" on tab 2, move to tab 0 (no entry, so the box is cleared),
                        // then return to tab 2, and keyword becomes "math" with clear shown.
                        if (cacheKeWord.containsKey(position)) {
                            val k2 = cacheKeWord[position]
                            if (TextUtils.isEmpty(k2)) {
                                viewModel.keyword.set("")
                                binding.editMenuSearch.setText("")
                                viewModel.isShowBtnClear.set(false)
                            } else {
                                viewModel.keyword.set(k2)
                                viewModel.isShowBtnClear.set(true)
                            }
                        } else {
                            viewModel.keyword.set("")
                            binding.editMenuSearch.setText("")
                            viewModel.isShowBtnClear.set(false)
                        }

                        // Only the store and school tabs show the logo.
                        when (position) {
                            TAB_VIDEO -> {
                                viewModel.isShowLogo.set(false)
                            }

                            TAB_CONSULTATION -> {
                                viewModel.isShowLogo.set(false)
                            }

                            TAB_STORE -> {
                                viewModel.isShowLogo.set(true)
                            }

                            TAB_SCHOOL -> {
                                viewModel.isShowLogo.set(true)
                            }

                            TAB_WORKSHOP -> {
                                viewModel.isShowLogo.set(false)
                            }

                            TAB_ENGLIST_LESSON -> {
                                viewModel.isShowLogo.set(false)
                            }
                        }
                        // Puts the cursor at the end of whatever text the box now holds.
                        binding.editMenuSearch.setSelection(binding.editMenuSearch.text.length)
                    }

                })

            // Tab labels come from the adapter's getPageTitle.
            binding.tabLayoutMenu.setupWithViewPager(requireView().findViewById(R.id.viewPagerMenu))
        }
    }

    /**
     * Forwards only to the visible page; the cast requires that page to be a BaseFragment.
     */
    override fun onResumeView() {
        (adapter.getItem(currentTab) as BaseFragment<*, *>).onResumeView()
    }

    override fun showDialog(isShow: Boolean) {
    }

    override fun searchAction(keyword: String) {
        sendEventSearch(keyword)
    }

    /**
     * The cache key and the event both use the pager's currentItem. For example, "math" on tab 2
     * pushes EventModel("2", "math").
     */
    private fun sendEventSearch(keyword: String) {
        if (TextUtils.isEmpty(keyword)) {
            viewModel.isShowBtnClear.set(false)
        } else {
            viewModel.isShowBtnClear.set(true)
        }
        cacheKeWord[requireView().findViewById<ViewPager>(R.id.viewPagerMenu).currentItem] = keyword
        Stream.pushEvent(
            EVENT_MENU_SEARCH, EventModel(
                requireView().findViewById<ViewPager>(R.id.viewPagerMenu).currentItem.toString(),
                keyword
            )
        )
    }

    override fun onPause() {
        super.onPause()
        isActiveView = false
    }

    /**
     * The keyword is ignored; this only marks the view active until onPause resets it.
     */
    override fun typing(keyword: String) {
        isActiveView = true
    }

}
