/*
 * Displays and extends the comment thread of one item chosen by fragment arguments, working
 * through CommentViewModel and its CommentNavigator callbacks. onViewActive reads the arguments.
 * Only when a comment id exists does it build the list, watch the input box, copy the signed-in
 * profile's avatar and names, and then ask for the first page. Page results feed a load-more
 * adapter whose offset is always the current item count. A posted comment is inserted at the top,
 * and failures go to the hosting activity's server-error handler.
 */
package co.jp.selvanex.slash.ui.main.comment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.recyclerview.widget.LinearLayoutManager
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentCommentBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.CommentObj
import co.jp.selvanex.slash.model.CustomerModel
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerFragment
import kotlinx.android.synthetic.main.fragment_comment.*
import org.koin.android.ext.android.inject

class CommentFragment : BaseFragment<FragmentCommentBinding, CommentViewModel>(), CommentNavigator {

    companion object {

        /**
         * Argument keys: the id is read as an Int and the type as a String, which falls back to
         * TYPE_NOTE when absent.
         */
        const val BUNDLE_COMMENT_ID = "bundle.comment.id"
        const val BUNDLE_COMMENT_TYPE = "bundle.comment.type"
    }


    private val viewModel: CommentViewModel by inject()
    private lateinit var adapter: CommentAdapter
    private var commentId: Int? = null
    private var profileUrl: String? = null
    private var profileFullName: String? = null
    private var profileUserName: String? = null
    private lateinit var type: String
    private lateinit var adapterLoadMore: BaseLoadMoreAdapter

    override fun getBindingVariable(): Int = 1

    override fun onLoadView(): Int = R.layout.fragment_comment

    override fun setupViewModel(): CommentViewModel = viewModel

    override fun onResumeView() {

    }

    override fun onViewActive() {
        activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        viewRoot?.let { setupUI(it) }


        viewModel.setNavigator(this)
        // getBundle must run before the check below, because both the commentId test and every
        // later getComment call use the id and type it sets.
        getBundle()
        commentId?.let {
            iniRecycler()
            iniEditText()
            AppManager.profileObj?.let { p ->
                profileUrl = p.avatar?.url.orEmpty()
                profileFullName = p.name
                profileUserName = p.userName
                viewModel.urlAvatar.set(profileUrl)
            }
            // The first request starts at offset adapter.itemCount, which is 0 for the adapter
            // iniRecycler has just created.
            this@CommentFragment.activity?.let { a ->
                viewModel.getComment(a as BaseActivity<*, *>, it, type, adapter.itemCount, LIMIT)

            }
        }

    }


    override fun onCacheView(): Boolean = true

    private fun getBundle() {
        arguments?.let {
            // Bundle.getInt yields 0 for a missing key, so commentId stays null only when the
            // fragment has no arguments at all.
            commentId = it.getInt(BUNDLE_COMMENT_ID)
            type = it.getString(BUNDLE_COMMENT_TYPE, TYPE_NOTE)

        }
    }


    private fun iniRecycler() {
        this@CommentFragment.activity?.let { ac ->
            adapter = CommentAdapter(ArrayList<Any?>())

            adapterLoadMore = BaseLoadMoreAdapter(ac, adapter, recyclerComment)
            adapterLoadMore.setFullData(false)
            // Each further page starts where the list ends, so with 25 rows shown the request asks
            // from offset 25.
            adapterLoadMore.setOnLoadMoreListener {
                commentId?.let { id ->
                    viewModel.getComment(ac as BaseActivity<*, *>, id, type, adapter.itemCount, LIMIT, false)
                }
            }

            adapter.onGotoProfile = onGotoProfile@{
                // The labelled lambda lets this return leave only the click handler when
                // checkDoubleClick reports a repeated tap.
                if (checkDoubleClick())
                    return@onGotoProfile
                if (it != null) {
                    (ac as MainActivity).pushFragment(ProfileCustomerFragment().apply {
                        arguments = Bundle()
                        arguments?.putInt("bundle.customer.id", it)
                    })
                }
            }
            recyclerComment.layoutManager = LinearLayoutManager(ac)
            recyclerComment.adapter = adapterLoadMore
        }

    }

    private fun iniEditText() {
        edtComment.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // isSelect follows whether the trimmed text has content, so a box holding only spaces
            // sets it to false.
            override fun afterTextChanged(editable: Editable) {
                if (edtComment.text.trim().isNotEmpty()) {
                    viewModel.isSelect().set(true)
                } else {
                    viewModel.isSelect().set(false)
                }
            }
        })
    }

    override fun clickBack() {
        activity?.onBackPressed()
    }

    override fun clickPostComment() {
        // The trimmed text is what gets sent, and whitespace-only input returns early, which is
        // the same test the watcher uses for isSelect.
        val content = binding.edtComment.text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            return
        }
        this@CommentFragment.activity?.let {
            viewModel.postComment(it as BaseActivity<*, *>, commentId!!, type, content)
        }
    }

    override fun showDialog(isShow: Boolean) {

        // Nothing is shown or hidden once the fragment is no longer added.
        if (!isAdded)
            return
        this@CommentFragment.activity?.let {
            when (isShow) {
                true -> {

                    (it as MainActivity).showDialogLoading()
                }
                false -> {

                    (it as MainActivity).dissDialogLoading()
                }
            }
        }
    }

    override fun getCommentSuccess(comments: ArrayList<CommentObj>?) {

        if (!isAdded)
            return

        adapterLoadMore.setFooter(false)

        // A null, empty or short page marks the data full. With a limit of 20, a page of 20 rows
        // leaves it open for another load, while 13 rows closes it.
        if (comments != null && comments.size > 0) {
            adapterLoadMore.setFullData(comments.size < LIMIT)
            adapter.addItem(comments)
        } else {
            adapterLoadMore.setFullData(true)

        }
    }


    /**
     * Load errors pass false as the third argument to handleErrorFromServer, while
     * postCommentError uses its default.
     */
    override fun getCommentError(error: Error, httpCode: Int) {
        this@CommentFragment.activity?.let {
            (it as BaseActivity<*, *>).handleErrorFromServer(error, httpCode, false)
        }

    }

    override fun postCommentSuccess(comment: CommentObj?) {
        if (!isAdded)
            return

        comment?.let {
            // The returned comment gets an author built from its customerId, the cached user name
            // and AppManager.profileObj with ROLE_CUSTOMER, and is then inserted as row 0.
            it.customerObj = CustomerModel(it.customerId, profileUserName, AppManager.profileObj, ROLE_CUSTOMER)
            adapter.addItem(it, 0)
        }

        recyclerComment.scrollToPosition(0)
        // Clearing the box fires afterTextChanged, which sets isSelect back to false.
        binding.edtComment.setText("")
    }


    override fun postCommentError(error: Error, httpCode: Int) {
        this@CommentFragment.activity?.let {
            (it as BaseActivity<*, *>).handleErrorFromServer(error, httpCode)

        }
    }

}
