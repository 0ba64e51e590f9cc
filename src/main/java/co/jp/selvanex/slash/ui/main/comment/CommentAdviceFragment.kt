/*
 * Shows the comment thread for one advice item and lets the signed-in user post to it. On
 * activation it reads the arguments, optionally puts the advice question in the list as the first
 * row, and asks CommentViewModel for the first page of comments. Results come back through the
 * CommentNavigator callbacks below, which add pages, insert a posted comment or pass errors on.
 * The optional question row shares the adapter's data set with the comments, so both the load-more
 * offset and the insert position must account for it.
 */
package co.jp.selvanex.slash.ui.main.comment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentCommentAdviceBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.CommentObj
import co.jp.selvanex.slash.model.CustomerModel
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerFragment
import kotlinx.android.synthetic.main.fragment_comment_advice.*
import org.koin.android.ext.android.inject

class CommentAdviceFragment : BaseFragment<FragmentCommentAdviceBinding, CommentViewModel>(), CommentNavigator {
    private val viewModel: CommentViewModel by inject()
    private lateinit var adapter: CommentAdapter
    private lateinit var adapterLoadMore: BaseLoadMoreAdapter
    /**
     * Stays null only when the fragment has no arguments. Bundle.getInt returns 0 for a missing
     * key, so any present bundle gives a number.
     */
    private var commentId: Int? = null
    private var profileUrl: String? = null
    private var profileFullName: String? = null
    private var profileUserName: String? = null
    private var adviceUrl: String? = null
    private var adviceName: String? = null
    private var adviceDatetime: String? = null
    private var adviceQuestion: String? = null
    private var customerId: Int? = null
    private var isPrivate: Boolean = false
    private var role: String? = null

    override fun onCacheView(): Boolean   = true

    companion object {
        const val BUNDLE_COMMENT_ID = "bundle.comment.id"
        const val BUNDLE_AVATAR = "bundle.comment.english.avatar"
        const val BUNDLE_NAME = "bundle.comment.english.name"
        const val BUNDLE_DATE_TIME = "bundle.comment.english.date.time"
        const val BUNDLE_QUESTION = "bundle.comment.english.question"
        const val BUNDLE_CUSTOMER_ID = "bundle.customer.id"
        const val BUNDLE_ROLE = "bundle.comment.english.role"
        const val BUNDLE_IS_PRIVATE = "bundle.is.private"
    }

    override fun setupViewModel(): CommentViewModel {
        return viewModel
    }

    /**
     * The navigator is set before any request, so the view model's callbacks have a target. Steps
     * after the early return assume a comment id exists.
     */
    override fun onViewActive() {
        this.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        this.viewRoot?.let { setupUI(it) }

        viewModel.setNavigator(this)

        getBundle()

        val id = commentId ?: return

        // Must run before createQuestionModel, because that call adds to the lateinit adapter
        // created here.
        iniRecycler()

        createQuestionModel()

        iniEditText()

        // The profile is copied so its avatar can be shown by the view model and its user name
        // attached to comments posted later.
        if (AppManager.profileObj != null) {
            this.profileUrl = AppManager.profileObj!!.avatar?.url ?: ""
            this.profileFullName = AppManager.profileObj!!.name
            this.profileUserName = AppManager.profileObj!!.userName
            viewModel.urlAvatar.set(this.profileUrl)
        }
        activity?.let {
            // The first page starts at offset 0 and asks for LIMIT items.
            viewModel.getComment(it as BaseActivity<*, *>, id, TYPE_ADVICE, 0, LIMIT)
        }
    }

    private fun getBundle() {
        if (arguments != null) {
            commentId = arguments!!.getInt(BUNDLE_COMMENT_ID)
            adviceUrl = arguments!!.getString(BUNDLE_AVATAR)
            adviceName = arguments!!.getString(BUNDLE_NAME)
            adviceDatetime = arguments!!.getString(BUNDLE_DATE_TIME)
            // Defaults to an empty string, and empty means no question row is shown.
            adviceQuestion = arguments!!.getString(BUNDLE_QUESTION, "")
            customerId  = arguments!!.getInt(BUNDLE_CUSTOMER_ID)
            isPrivate  = arguments!!.getBoolean(BUNDLE_IS_PRIVATE)
            role = arguments!!.getString(BUNDLE_ROLE, ROLE_CUSTOMER)
        }

        // This is reached only when arguments is null, and then the screen is closed.
        if (commentId == null) {
            activity?.onBackPressed()
        }
    }

    private fun iniRecycler() {
        activity?.let { fragmentActivity ->
            adapter = CommentAdapter(arrayListOf())

            adapterLoadMore = BaseLoadMoreAdapter(fragmentActivity, adapter, recyclerComment)
            adapterLoadMore.setFullData(false)
            adapterLoadMore.setOnLoadMoreListener {
                commentId?.let { id ->
                    val offset = adapter.itemCount - (if (adviceQuestion.isNullOrEmpty()) 0 else 1)
                    viewModel.getComment(fragmentActivity as BaseActivity<*, *>, id, TYPE_ADVICE, offset, LIMIT, false)
                }
            }

            adapter.onGotoProfile = { idCustomer: Int? ->
                if (!checkDoubleClick() && idCustomer != null) {
                    goToProfile(idCustomer)
                }
            }

            recyclerComment.layoutManager = LinearLayoutManager(fragmentActivity)
            recyclerComment.adapter = adapterLoadMore
        }
    }

    private fun goToProfile(idCustomer: Int) {
        // Tapping the signed-in user's own entry does nothing.
        if (AppManager.profileObj != null && idCustomer == AppManager.profileObj!!.customerId)
            return

        activity?.let {
            (it as MainActivity).pushFragment(ProfileCustomerFragment().apply {
                val bundle = Bundle()
                bundle.putInt(BUNDLE_CUSTOMER_ID, idCustomer)
                arguments = bundle
            })
        }
    }

    private fun createQuestionModel() {
        if (this.adviceQuestion.isNullOrEmpty())
            return

        // The question row is a view-model item, not a CommentObj. This keeps it out of the admin
        // search in postCommentSuccess.
        adapter.addItem(CommentItemAdviceViewModel().apply {
            id = this@CommentAdviceFragment.customerId
            isPrivate = this@CommentAdviceFragment.isPrivate
            role = this@CommentAdviceFragment.role
            urlObservable.set(adviceUrl)
            nameObservable.set(adviceName)
            timeObservable.set(adviceDatetime)
            confusionObservable.set(adviceQuestion)
        })
    }

    private fun iniEditText() {
        edtComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val comment = edtComment.text!!
                // Text made only of whitespace counts as empty, so the send state is on only when
                // trimmed text remains.
                if (comment.trim().isNotEmpty()) {
                    viewModel.isSelect().set(true)
                } else {
                    viewModel.isSelect().set(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onResumeView() { }

    override fun onLoadView(): Int = R.layout.fragment_comment_advice

    override fun getBindingVariable(): Int = 1

    override fun clickBack() {
        activity?.onBackPressed()
    }

    override fun clickPostComment() {
        // The text is trimmed before posting, and blank input sends no request.
        val comment = binding.edtComment.text.toString().trim()
        if (comment.isEmpty())
            return

        activity?.let {
            viewModel.postComment(it as BaseActivity<*, *>, commentId!!, TYPE_ADVICE, comment)
        }
    }

    override fun showDialog(isShow: Boolean) {
        // Callbacks can arrive after the fragment is detached, and then the activity is not
        // touched.
        if (!isAdded)
            return

        activity?.let {
            if (isShow)
                (it as MainActivity).showDialogLoading()
            else
                (it as MainActivity).dissDialogLoading()
        }
    }

    override fun getCommentSuccess(comments: ArrayList<CommentObj>?) {
        if (!isAdded)
            return

        // A page shorter than LIMIT, or an empty or null result, marks the list as full, which
        // stops further load-more calls. A full page of LIMIT items keeps load-more on.
        adapterLoadMore.setFooter(false)
        if (!comments.isNullOrEmpty() && comments.size > 0) {
            adapter.addItem(comments)
            adapterLoadMore.setFullData(comments.size < LIMIT)
        } else {
            adapterLoadMore.setFullData(true)
        }
    }

    override fun getCommentError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode, false)
        }
    }

    /**
     * Returns early when the fragment is no longer attached.
     */
    override fun postCommentSuccess(comment: CommentObj?) {
        if (!isAdded)
            return

        // Finds the position of the last admin comment, so the new comment goes right after it.
        // With admin comments at 0 and 2 it is inserted at 3. With none it goes just after the
        // question row, or to position 0 when there is no question row.
        var index = if (adviceQuestion.isNullOrEmpty()) -1 else 0
        adapter.dataSet.forEachIndexed { i, any ->
            if (any is CommentObj)
                if (any.isAdmin == true)
                    index = i
        }

        if (comment != null)
            adapter.addItem(comment.apply {
                // The inserted comment gets a customer model built from the signed-in profile
                // before it is shown.
                customerObj = CustomerModel(
                        AppManager.profileObj?.customerId,
                        profileUserName,
                        AppManager.profileObj,
                        ROLE_CUSTOMER)
            }, index + 1)

        recyclerComment.scrollToPosition(1)
        // Clearing the field fires the text watcher, which turns the send state off again.
        binding.edtComment.setText("")
    }

    override fun postCommentError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode)
        }
    }
}
