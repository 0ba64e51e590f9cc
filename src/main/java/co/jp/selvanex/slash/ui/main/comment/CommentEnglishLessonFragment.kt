/*
 * Shows the comment thread under one English lesson question and lets the signed-in user post to
 * it. Setup runs in onViewActive: the arguments are read, then, only when a comment id was
 * obtained, the list, the optional question header row and the input watcher are built and the
 * first page is requested from CommentViewModel. The view model answers through the
 * CommentNavigator callbacks, which append pages, toggle the loading dialog, report errors or
 * insert a newly posted comment. The question header row, when present, sits at adapter index 0,
 * so paging offsets and insert positions are shifted by one to allow for it.
 */
package co.jp.selvanex.slash.ui.main.comment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentCommentEnglishLessonBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.CommentObj
import co.jp.selvanex.slash.model.CustomerModel
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerFragment
import kotlinx.android.synthetic.main.fragment_comment_english_lesson.*
import org.koin.android.ext.android.inject

class CommentEnglishLessonFragment :
    BaseFragment<FragmentCommentEnglishLessonBinding, CommentViewModel>(),
    CommentNavigator {
    /**
     * Injected by Koin and returned from setupViewModel; it calls back into this fragment once
     * setNavigator has run.
     */
    internal val viewModel: CommentViewModel by inject()
    private lateinit var adapterLoadMore: BaseLoadMoreAdapter
    /**
     * Created in iniRecycler; createQuestionModel, paging and the navigator callbacks all use it,
     * so none of them may run before that call.
     */
    internal lateinit var adapter: CommentAdapter
    /**
     * Always set to TYPE_ENGLISH_LESSON in getBundle and passed with every fetch and post.
     */
    internal lateinit var type: String

    /**
     * Header data for the question row, filled from the fragment arguments.
     */
    private var questionAskName: String? = null
    private var questionAskDatetime: String? = null
    private var questionAskQuestion: String? = null
    private var questionAskUrl: String? = null
    private var customerId: Int? = null
    private var isPrivate: Boolean = false
    private var role: String? = null

    /**
     * Snapshot of the signed-in profile taken in onViewActive; the user name is reused when a
     * posted comment is shown.
     */
    private var profileUrl: String? = null
    private var profileFullName: String? = null
    private var profileUserName: String? = null

    /**
     * Thread id; the list, header, input watcher and first fetch are set up only when it is
     * non-null.
     */
    internal var commentId: Int? = null

    override fun getBindingVariable(): Int = 1

    override fun onLoadView(): Int = R.layout.fragment_comment_english_lesson

    override fun setupViewModel(): CommentViewModel {
        return viewModel
    }

    override fun onResumeView() {
    }

    override fun onViewActive() {
        // Resize mode keeps the comment input above the soft keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        viewRoot?.let {
            setupUI(it)
        }
        viewModel.setNavigator(this)
        // Must run first: it fills commentId and type, which gate and parameterise everything
        // below.
        getBundle()
        commentId?.let {
            // Order matters: the adapter must exist before the question row is added, and that row
            // must go in before any fetched comments so it stays at index 0.
            iniRecycler()
            createQuestionModel()
            iniEditText()
            AppManager.profileObj?.let { profile ->
                profileUrl = profile.avatar?.url ?: ""
                profileFullName = profile.name
                profileUserName = profile.userName
                viewModel.urlAvatar.set(profileUrl)
            }
            getActivity()?.let { activity ->
                viewModel.getComment(activity as BaseActivity<*, *>, it, type, 0, LIMIT)
            }

        }
    }

    private fun getBundle() {
        type = TYPE_ENGLISH_LESSON
        // getInt yields 0 for an absent key, so with any arguments present commentId and
        // customerId end up non-null; only a fragment without arguments leaves them null.
        arguments?.let { bundle ->
            commentId = bundle.getInt(BUNDLE_COMMENT_ID)
            questionAskUrl = bundle.getString(BUNDLE_AVATAR)
            questionAskName = bundle.getString(BUNDLE_NAME)
            questionAskDatetime = bundle.getString(BUNDLE_DATE_TIME)
            questionAskQuestion = bundle.getString(BUNDLE_QUESTION, "")
            customerId = bundle.getInt(BUNDLE_CUSTOMER_ID)
            isPrivate = bundle.getBoolean(BUNDLE_IS_PRIVATE)
            role = bundle.getString(BUNDLE_ROLE, ROLE_CUSTOMER)
        }
        // Reached only when there are no arguments; the header then shows the removed-user text
        // with an empty avatar.
        if(customerId == null) {
            questionAskName = getString(R.string.user_is_remove)
            questionAskUrl = ""
        }
        // Without a thread id the fragment pops itself, and onViewActive skips the rest of setup.
        commentId ?: run {
            activity?.onBackPressed()
        }
    }


    private fun iniRecycler() {
        getActivity()?.let { activity ->
            adapter = CommentAdapter(arrayListOf())
            adapterLoadMore = BaseLoadMoreAdapter(
                activity,
                adapter,
                recyclerComment
            )
            // Paging starts enabled; getCommentSuccess switches it off once a short or empty page
            // arrives.
            adapterLoadMore.setFullData(false)
            adapterLoadMore.setOnLoadMoreListener(object : BaseLoadMoreAdapter.OnLoadMoreListener {
                override fun onLoadMore() {
                    // The offset is the number of comments already loaded, with the question row
                    // excluded when present, so a question plus 20 comments gives offset 20.
                    commentId?.let { commentId ->
                        viewModel.getComment(
                            activity as BaseActivity<*, *>,
                            commentId,
                             type,
                            if (TextUtils.isEmpty(questionAskQuestion)) adapter.itemCount else adapter.itemCount - 1,
                            LIMIT,
                            false
                        )
                    }
                }
            })
            adapter.onGotoProfile = onGotoProfile@{
                // A rapid second tap is ignored, and null ids are dropped.
                if (checkDoubleClick()) return@onGotoProfile
                it?.let { id -> goToProfile(id) }
            }
            recyclerComment.layoutManager = LinearLayoutManager(activity)
            recyclerComment.adapter = adapterLoadMore
        }
    }

    private fun goToProfile(idCustomer: Int) {
        AppManager.profileObj?.let {
            // Tapping one's own avatar does nothing.
            if (idCustomer == it.customerId) {
                return
            }
        }
        // Assumes the host is MainActivity; the profile screen receives only the customer id.
        activity?.let {
            val fragment = ProfileCustomerFragment()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_CUSTOMER_ID, idCustomer)
            fragment.arguments = bundle
            (it as MainActivity).pushFragment(fragment)
        }
    }

    private fun createQuestionModel() {
        // No question text means no header row, which is why paging and post positions test the
        // same condition.
        if (TextUtils.isEmpty(questionAskQuestion)) {
            return
        }
        val questionItemViewModel = CommentItemEnglishViewModel()
        questionItemViewModel.id = customerId
        questionItemViewModel.isPrivate = isPrivate
        questionItemViewModel.role = role
        questionItemViewModel.urlObservable.set(questionAskUrl)
        questionItemViewModel.nameObservable.set(questionAskName)
        questionItemViewModel.timeObservable.set(questionAskDatetime)
        questionItemViewModel.questionObservable.set(questionAskQuestion)
        // Added to the still empty adapter, so it becomes row 0.
        adapter.addItem(questionItemViewModel)
    }

    private fun iniEditText() {
        edtComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // isSelect follows whether the input holds any text, including whitespace only;
                // clickPostComment still trims and rejects blank input.
                if (edtComment.text.isNotEmpty()) {
                    viewModel.isSelect().set(true)
                } else {
                    viewModel.isSelect().set(false)
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    override fun clickBack() {
        activity?.onBackPressed()
    }

    override fun clickPostComment() {
        var comment = binding.edtComment.text.toString().trim()
        // Whitespace-only input is dropped without a request.
        if (TextUtils.isEmpty(comment)) {
            return
        }
        getActivity()?.let { activity ->
            viewModel.postComment(activity as BaseActivity<*, *>, commentId!!, type, comment)
        }
    }

    override fun showDialog(isShow: Boolean) {
        // Callbacks can arrive after the fragment is detached, so they return early then.
        if (!isAdded)
            return
        activity?.let {
            if (isShow) {
                (it as MainActivity).showDialogLoading()
            } else {
                (it as MainActivity).dissDialogLoading()
            }
        }
    }

    override fun getCommentSuccess(comments: ArrayList<CommentObj>?) {
        if (!isAdded)
            return
        // The loading footer is hidden before deciding whether more pages remain.
        adapterLoadMore.setFooter(false)
        comments?.let {
            if (it.size > 0) {
                adapter.addItem(comments)
                // A page shorter than LIMIT marks the end; with a LIMIT of 20, a page of 12 stops
                // further load-more calls, while a page of exactly 20 keeps paging on.
                adapterLoadMore.setFullData(it.size < LIMIT)
            } else {
                // An empty or null result also ends paging.
                adapterLoadMore.setFullData(true)
            }
        } ?: run {
            adapterLoadMore.setFullData(true)
        }


    }

    override fun getCommentError(error: Error, httpCode: Int) {
        activity?.let {
            // The trailing false differs from postCommentError, which relies on the default of
            // handleErrorFromServer.
            handleErrorFromServer(
                activity as BaseActivity<*, *>,
                error,
                httpCode, false
            )
        }
    }

    override fun postCommentSuccess(comment: CommentObj?) {
        if (!isAdded)
            return

        //check if role admin then set position = admin position + 1
        var position = 0
        // Ends at the index of the last admin comment. With none it stays at the question row's
        // index, or -1 when there is no question row.
        var indexAdminTemp = if (TextUtils.isEmpty(questionAskQuestion)) -1 else 0
        // position counts every row, including the question row, which is not a CommentObj and so
        // never counts as admin.
        for (model in adapter.dataSet) {
            if (model is CommentObj) {
                if (model.isAdmin == true) {
                    indexAdminTemp = position
                }
            }
            position++
        }

        comment?.let {
            // The displayed author is the signed-in user: their customer id, stored user name,
            // profile and the customer role.
            it.customerObj = CustomerModel(
                AppManager.profileObj?.customerId,
                profileUserName,
                AppManager.profileObj,
                ROLE_CUSTOMER
            )
            // Inserts right after the last admin comment. For example, rows [question, admin,
            // admin, user] put the new comment at 3. With no admin comment it goes just below the
            // question row, or to index 0 when there is no question row.
            adapter.addItem(comment, indexAdminTemp + 1)
        }
        // Row 1 is just below the question header when one exists; clearing the input afterwards
        // also resets isSelect through the text watcher.
        recyclerComment.scrollToPosition(1)
        binding.edtComment.setText("")
    }

    override fun postCommentError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(
                activity as BaseActivity<*, *>,
                error,
                httpCode
            )
        }
    }

    override fun onCacheView(): Boolean = true

    /**
     * Argument keys a caller puts in the bundle before showing this fragment; getBundle reads each
     * one.
     */
    companion object {
        const val BUNDLE_COMMENT_ID = "bundle.comment.id"
        const val BUNDLE_AVATAR = "bundle.comment.english.avatar"
        const val BUNDLE_NAME = "bundle.comment.english.name"
        const val BUNDLE_DATE_TIME = "bundle.comment.english.date.time"
        const val BUNDLE_QUESTION = "bundle.comment.english.question"
        const val BUNDLE_CUSTOMER_ID = "bundle.customer.id"
        const val BUNDLE_IS_PRIVATE = "bundle.is.private"
        const val BUNDLE_ROLE = "bundle.comment.english.role"
    }

}
