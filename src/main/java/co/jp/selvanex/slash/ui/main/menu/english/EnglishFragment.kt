/*
 * Shows a paged list of English questions under a header row that carries the user's avatar, with
 * pull-to-refresh, load-more, like/unlike and navigation to answers and profiles. onViewActive
 * wires the adapter, click callbacks and refresh, subscribes to search events from Stream.publish
 * and requests the first page. Data comes back through the EnglishNavigator callbacks, which
 * append rows, update the load-more state and toggle the no-data flag. The keyword field is shared
 * by the first load, search, refresh and load-more, so all of them request the same filtered list.
 * Rows by blocked users are removed again whenever the view resumes.
 */
package co.jp.selvanex.slash.ui.main.menu.english

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import co.bribemex.my.library.event.EventModel
import co.bribemex.my.library.event.EventSource
import co.bribemex.my.library.event.Stream
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentEnglishBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.comment.CommentEnglishLessonFragment
import co.jp.selvanex.slash.ui.main.menu.english.question.QuestionFragment
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import org.koin.android.ext.android.inject

class EnglishFragment : BaseFragment<FragmentEnglishBinding, EnglishViewModel>(), EnglishNavigator {

    /**
     * Injected through Koin and handed to the base class by setupViewModel, which makes it the
     * same instance that receives this fragment as its navigator.
     */
    private val viewModel: EnglishViewModel by inject()
    private var disposable: Disposable? = null
    /**
     * Wrapped by adapterLoadMore, and its dataSet is edited directly. Position 0 is always the
     * header item.
     */
    lateinit var adapter: EnglishAdapter
    private lateinit var adapterLoadMore: BaseLoadMoreAdapter
    /**
     * Search keyword sent with every page request. It stays null until a search event arrives and
     * is kept for later refresh and load-more calls.
     */
    var keyword: String? = null

    override fun setupViewModel(): EnglishViewModel {
        return viewModel
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_english
    }

    override fun onCacheView(): Boolean {
        return true
    }

    override fun onViewActive() {
        viewModel.setNavigator(this)
        initAdapter()
        iniCallBack()
        iniRefresh()

        // Listen for search keywords published from the menu
        val source = EventSource.PUBLISH
        // Because source is fixed to PUBLISH, this always picks Stream.publish.
        val subject: Subject<Any> = when (source) {
            EventSource.PUBLISH -> Stream.publish
            EventSource.BEHAVIOR -> Stream.behavior
        }
        // Only outer EventModels keyed EVENT_MENU_SEARCH that carry a nested EventModel pass
        // through. The nested model's key must convert to 5, and its data is then treated as the
        // search keyword.
        val subscription = subject
            .filter { it is EventModel && it.key == EVENT_MENU_SEARCH && it.data != null && it.data is EventModel }
            .map { (it as EventModel).data as EventModel }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { model ->
                if (model.key.toInt() == 5) {
                    handlerActionSearch(model.data)
                }
            }
        // The subscription is also kept in disposable so that onDestroyView can unsubscribe it.
        Stream.compositeDisposable.add(subscription)
        disposable = subscription

        activity?.let {
            // The first page starts at offset 0. Passing true here and in a new search, but false
            // in refresh and load-more, is the only difference between these calls.
            viewModel.getEnglishQuestion(it as BaseActivity<*, *>, keyword, 0, LIMIT, true)
        }
    }

    private fun initAdapter() {
        activity?.let {
            adapter = EnglishAdapter(arrayListOf())
            adapterLoadMore = BaseLoadMoreAdapter(it, adapter, binding.recyclerMenuEnglish)
            adapterLoadMore.setFullData(false)
            adapterLoadMore.setOnLoadMoreListener {
                // The offset skips the header row. For example, a header plus 20 questions gives
                // itemCount 21 and offset 20.
                viewModel.getEnglishQuestion(it as BaseActivity<*, *>, keyword, adapter.itemCount - 1, LIMIT, false)
            }
            adapter.clickQuestion = {
                if (!checkDoubleClick()) {
                    // push fragment question
                    (it as MainActivity).pushFragment(QuestionFragment())
                }
            }
            // A null customer id is ignored.
            adapter.setClickProfile {
                if (!checkDoubleClick() && it != null) {
                    goToProfile(it)
                }
            }
            binding.recyclerMenuEnglish.layoutManager = LinearLayoutManager(context)
            binding.recyclerMenuEnglish.adapter = adapterLoadMore

            // The header is inserted before any question, so question rows start at position 1.
            adapter.addItem(QuestionItemHeaderViewModel(
                url = AppManager.profileObj?.avatar?.url
                    ?: ""
            ) as Any)
        }
    }

    private fun goToProfile(idCustomer: Int) {

        // A tap on the signed-in user's own avatar does nothing. If no profile or customerId is
        // loaded, the tap always navigates.
        val customerId = AppManager.profileObj?.customerId
        if (customerId != null) {
            if (idCustomer == customerId) {
                return
            }
        }

        activity?.let {
            (it as MainActivity).pushFragment(ProfileCustomerFragment().apply {
                arguments = Bundle().apply {
                    putInt("bundle.customer.id", idCustomer)
                }
            })
        }
    }

    private fun iniCallBack() {

        // A like tap counts only for an item with a non-null idCustomer. The item's current isLike
        // chooses between like and unlike.
        adapter.setClickLike { id, isLike, pos, it ->
            Logger.d("=======> clickLike $pos")
            if (!checkDoubleClick()) {
                if (it != null) {
                    if (it.idCustomer != null) {
                        val idCus = it.idCustomer!!.toInt()
                        handlerLike(id, isLike, pos)
                    }
                }
            }
        }

        // Opens the answer screen only for items with a non-null idCustomer.
        adapter.setClickItem {
            if (!checkDoubleClick()) {
                if (it != null) {
                    if (it.idCustomer != null) {
                        val idCus = it.idCustomer!!.toInt()
                        gotoAnswer(it)
                    }
                }
            }
        }
    }

    private fun iniRefresh() {
        // A refresh reloads from offset 0 with the current keyword. The old rows are replaced only
        // when the result arrives, in getEnglishQuestionSuccess.
        binding.swipeRefresh.setOnRefreshListener {
            activity?.let {
                viewModel.getEnglishQuestion(
                    it as BaseActivity<*, *>, keyword,
                    0, LIMIT, false
                )
            }
        }
    }

    /**
     * Users who skipped login are sent to the login screen instead. A null id drops the tap. pos
     * is passed through so that the success callback updates the same row.
     */
    private fun handlerLike(id: Int?, isLike: Boolean, pos: Int) {
        activity?.let {
            val isSkipLogin = (it as MainActivity).isSkipLogin
            if (isSkipLogin) {
                (it as MainActivity).goToLogin()
            } else {
                // isLike is the state before the tap, so an item that is already liked gets
                // unliked.
                if (isLike) {
                    if (id != null)
                        viewModel.postUnLike(it, id, pos)
                } else {
                    if (id != null)
                        viewModel.postLike(it, id, pos)
                }
            }
        }
    }

    private fun gotoAnswer(eno: QuestionItemNormalViewModel) {
        activity?.let {
            val isSkipLogin = (it as MainActivity).isSkipLogin
            if (isSkipLogin) {
                it.goToLogin()
            } else {
                // The question's display values are copied into the bundle. The comment id and
                // customer id are put only when non-null, so the receiving fragment may find those
                // keys missing.
                it.pushFragment(
                    CommentEnglishLessonFragment().apply {
                        arguments = Bundle().apply {
                            eno.id?.let { idComment ->
                                putInt("bundle.comment.id", idComment.toInt())
                            }
                            putString(
                                "bundle.comment.english.avatar",
                                eno.urlObservable.get()
                            )
                            putString(
                                "bundle.comment.english.name",
                                eno.nameObservable.get()
                            )
                            putString("bundle.comment.english.role", eno.role)
                            putString(
                                "bundle.comment.english.date.time",
                                eno.timeObservable.get()
                            )
                            putString(
                                "bundle.comment.english.question",
                                eno.questionObservable.get()
                            )
                            putBoolean("bundle.is.private", eno.isPrivate)

                            eno.idCustomer?.let { idCustomer ->
                                putInt(
                                    "bundle.customer.id",
                                    idCustomer.toInt()
                                )
                            }

                        }
                    }
                )
            }
        }
    }

    /**
     * onResumeView and onResume can both run this check. The first call that passes clears
     * isRefreshTabEnglish, so the second one does nothing.
     */
    override fun onResumeView() {
        Logger.e(">>>>> ENGLISH onResumeView")
        removeUserWasBlocked()
    }

    override fun onResume() {
        super.onResume()
        Logger.e(">>>>> ENGLISH onResume")
        removeUserWasBlocked()
    }

    private fun removeUserWasBlocked() {
        // Runs only when the English tab is flagged for refresh, the list has rows and at least
        // one user is blocked. The flag is cleared first, so each flag triggers one pass.
        if (AppManager.isRefreshTabEnglish && adapter.dataSet.size != 0 && AppManager.listBlockUserId.size != 0) {
            AppManager.isRefreshTabEnglish = false
            // Only EnglishModel rows are matched, so the header row survives. Each blocked id
            // removes every row whose creator has that customerId.
            AppManager.listBlockUserId.forEach { badUserId ->
                adapter.dataSet.removeAll { item ->
                    (item is EnglishModel) && item.creator?.profile?.customerId == badUserId
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Users who skipped login are sent to login and the keyword is not changed.
     */
    private fun handlerActionSearch(action: Any?) {
        val isSkipLogin = (activity as MainActivity).isSkipLogin
        if (isSkipLogin) {
            (activity as MainActivity).goToLogin()
        } else {
            keyword = action as String
            activity?.let {
                // Resets the list to just the header and reopens load-more before fetching the
                // first page for the new keyword.
                adapter.dataSet.clear()
                adapterLoadMore.setFullData(false)
                adapter.addItem(
                    QuestionItemHeaderViewModel(
                        url = AppManager.profileObj?.avatar?.url
                            ?: ""
                    ) as Any
                )
                viewModel.getEnglishQuestion(it as BaseActivity<*, *>, keyword, 0, LIMIT, true)
            }
        }
    }

    /**
     * Maps the navigator's loading request onto the activity's loading dialog.
     */
    override fun showDialog(isShow: Boolean) {

        activity?.let {
            if (isShow) {
                (it as MainActivity).showDialogLoading()
            } else {
                (it as MainActivity).dissDialogLoading()
            }
        }

    }

    override fun getEnglishQuestionSuccess(eno: ListObj<EnglishModel>?) {

        // If a pull-to-refresh is in progress, the list is reset to the header first, so the fresh
        // first page replaces the old rows instead of being appended.
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
            adapter.dataSet.clear()
            adapter.addItem(
                QuestionItemHeaderViewModel(
                    url = AppManager.profileObj?.avatar?.url
                        ?: ""
                ) as Any
            )
        }
        eno?.items?.let {
            adapter.addItem(it)
        }
        // A page shorter than LIMIT marks the data as complete. For example, with LIMIT 20 a page
        // of 7 ends load-more. A null item list also marks it complete, because 0 < LIMIT holds
        // for any positive LIMIT.
        eno?.items?.let {
            adapterLoadMore.setFullData(it.size < LIMIT)
        } ?: kotlin.run {
            adapterLoadMore.setFullData(0 < LIMIT)
        }

        // An itemCount of 1 means only the header is present, so the no-data state is shown.
        if (adapter.itemCount <= 1) {
            viewModel.isNoData().set(true)
        } else {
            viewModel.isNoData().set(false)
        }
    }

    override fun getEnglishQuestionError(error: Error, httpCode: Int) {
        // Load-more is reopened so that a failed page can be requested again.
        adapterLoadMore.setFullData(false)
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
        activity?.let {
            handleErrorFromServer(
                it as BaseActivity<*, *>, error, httpCode, if (adapter.itemCount <= 1) {
                    true
                } else {
                    false
                }
            )
        }

    }

    override fun postLikeSuccess(position: Int) {
        Logger.d("=======> postLikeSuccess $position")
        // If the row at the stored position is no longer an EnglishModel, for example because a
        // search or refresh changed the list, the result is ignored.
        val item = adapter.dataSet.getOrNull(position) as? EnglishModel ?: return
        item.isLike = true
        adapter.updateItem(item, position)
    }

    override fun postUnLikeSuccess(position: Int) {
        Logger.d("=======> postUnLikeSuccess  $position")
        val item = adapter.dataSet.getOrNull(position) as? EnglishModel ?: return
        item.isLike = false
        adapter.updateItem(item, position)
    }

    override fun postLikeError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the search subscription from Stream. The fragment adds a new one each time
        // onViewActive runs.
        disposable?.let {
            Stream.unSubscribe(it)
        }
    }
}
