/*
 * Shows a paged list of one category's videos and opens a tapped video in the player. On
 * activation it reads the category id and name from its arguments, builds empty adapters and asks
 * the injected view model for the first page at offset zero. Later pages use the loaded item count
 * as their offset. Results come back through the navigator callbacks, which append items and flag
 * the list full once the server's total is reached.
 */
package co.jp.selvanex.slash.ui.main.menu.videos.category

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.bribemex.my.library.utils.DialogUtils
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentCategoryVideoBinding
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.menu.CategoryModel
import co.jp.selvanex.slash.ui.main.menu.videos.VideoModel
import co.jp.selvanex.slash.ui.main.menu.videos.VideosAdapter2
import co.jp.selvanex.slash.ui.main.preview.video.PlayerVideoActivity
import co.jp.selvanex.slash.util.Utils
import org.koin.android.ext.android.inject

class CategoryFragment : BaseFragment<FragmentCategoryVideoBinding, CategoryViewModel>(),
    CategoryNavigator {
    override fun onCacheView(): Boolean = true

    override fun setupViewModel(): CategoryViewModel = viewModel

    val viewModel: CategoryViewModel by inject()
    private lateinit var adapter: VideosAdapter2
    private lateinit var adapterLoadMore: BaseLoadMoreAdapter
    private var idCategory: Int? = null
    private var keyWord: String? = null
    private var nameCategory: String? = null

    companion object {
        const val BUNDLE_CATEGORY_ID: String = "bundle.category.id"
        const val BUNDLE_CATEGORY_NAME: String = "bundle.category.name"
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_category_video
    }

    /**
     * The navigator is set first so callbacks reach this fragment, and the adapter is built before
     * its item count is read as the offset.
     */
    override fun onViewActive() {
        viewModel.setNavigator(this)
        getBundle()
        iniAdapter()
        // Bundle.getInt yields 0 when the key is missing, so this only catches the case where the
        // fragment has no arguments at all.
        if (idCategory == null) {
            activity?.onBackPressed()
            return
        }
        activity?.let {
            viewModel.getVideoCategory(
                it as BaseActivity<*, *>,
                idCategory!!,
                keyWord,
                adapter.itemCount,
                LIMIT
            )
        }
    }

    override fun onResumeView() {
    }

    /**
     * Total from the latest successful page, compared with the loaded count.
     */
    private var totalCount: Int = 0
    private fun getBundle() {
        arguments?.let {
            idCategory = it.getInt(BUNDLE_CATEGORY_ID)
            nameCategory = it.getString(BUNDLE_CATEGORY_NAME, "")
        }
        viewModel.categoryName.set(nameCategory)
    }

    /**
     * Builds fresh, empty adapters, so request offsets restart at zero; nothing is built without
     * an attached activity.
     */
    private fun iniAdapter() {
        activity?.let { ac ->
            val list = ArrayList<VideoModel>()
            adapter = VideosAdapter2(list)
            adapterLoadMore = BaseLoadMoreAdapter(ac, adapter, binding.recyclerCategoryVideo)
            adapterLoadMore.setFullData(false)
            // Each further page uses the number of items already shown as its offset, e.g. after
            // 20 items the next request starts at 20.
            adapterLoadMore.setOnLoadMoreListener {
                viewModel.getVideoCategory(
                    ac as BaseActivity<*, *>,
                    idCategory!!,
                    keyWord, adapter.itemCount, LIMIT, false
                )
            }
            adapter.onClickItem = {
                startPreview(ac, it)
            }
            binding.recyclerCategoryVideo.layoutManager =
                LinearLayoutManager(context)
            binding.recyclerCategoryVideo.adapter = adapterLoadMore
        }
    }

    /**
     * Ignores rapid repeat taps and shows an error dialog when offline. In skip-login mode it
     * sends the user to login; otherwise it passes the video's title, author, description, URLs
     * and duration to the player as extras.
     */
    fun startPreview(ac: FragmentActivity, item: VideoModel) {
        if (checkDoubleClick()) return
        if (!Utils.checkNettwork(ac)) {
            DialogUtils.showDialog(
                ac,
                ac.getString(R.string.message_error_server_nettword),
                ac.getString(R.string.dialog_btn_ok)
            )
        } else {
            if (!(activity as MainActivity).isSkipLogin) {
                val intent = Intent(ac, PlayerVideoActivity::class.java).apply {
                    this.putExtra("bundle.player.title", item.name)
                    this.putExtra("bundle.player.author", item.author?.username)
                    this.putExtra("bundle.player.description", item.description)
                    this.putExtra("bundle.player.url", item.path)
                    this.putExtra("bundle.player.url.thumb", item.pathVideoThumbnail)
                    this.putExtra("bundle.player.duration", item.duration)
                }
                // Started from the activity, so the result goes to the host activity, not this
                // fragment.
                ac.startActivityForResult(intent, RESULT_CODE_GO_PREMIUM)
            } else {
                (activity as MainActivity).goToLogin()
            }
        }

    }

    override fun clickBack() {
        activity?.let {
            (it as MainActivity).onBackPressed()
        }
    }

    override fun showDialog(isShow: Boolean) {
        activity?.let {
            if (isShow) (it as MainActivity).showDialogLoading()
            else (it as MainActivity).dissDialogLoading()
        }
    }

    override fun getVideoSuccess(category: CategoryModel<VideoModel>) {
        totalCount = category.totalCount
        // Hides the loading footer, then appends; e.g. with a total of 45, reaching 40 items
        // leaves paging on, while reaching 45 marks the data full.
        adapterLoadMore.setFooter(false)
        adapter.addItem(category.items)
        adapterLoadMore.setFullData(adapter.itemCount >= totalCount)
    }

    /**
     * Error display is delegated to the shared server-error handler, using the host as base
     * activity.
     */
    override fun getVideoError(error: Error, httpCode: Int) {
        activity?.let { handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode) }
    }

    override fun getBindingVariable(): Int {
        return 1
    }
}
