package co.bribemex.my.library.ui.component

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import co.bribemex.my.library.system.Constants
import co.bribemex.my.library.system.LAST_CLICK_TIME
import co.bribemex.my.library.system.LAST_TYPING
import io.reactivex.disposables.CompositeDisposable

/**
 * class này quản lý việc handle ui của View.
 * Quản lý các sự kiện : onAttach(), onViewCreted(),...
 * Các thao tác thay đổi UI liên quan đến data thì kết nối tới ViewModel
 * */
abstract class BaseFragment<V : ViewDataBinding, T : BaseViewModel> : Fragment(), Constants {
    private lateinit var viewDataBinding: V
    private lateinit var viewModel: T
    private var activity: BaseActivity<*, *>? = null
    private var isCacheView: Boolean = false
    var viewRoot: View? = null
    val compositeDisposable : CompositeDisposable = CompositeDisposable()

    open val binding: V
        get() = viewDataBinding

    /**
     * LAST_CLICK_TIME is shared, so a click in any fragment starts the window for all. The time is
     * stored on both branches, so every tap, even a rejected one, restarts the CLICK_DELAY window.
     */
    fun checkDoubleClick(): Boolean {
        val timeNow = System.currentTimeMillis()
        val check = if (timeNow - LAST_CLICK_TIME < CLICK_DELAY) {
            LAST_CLICK_TIME = timeNow
            true
        } else {
            LAST_CLICK_TIME = timeNow
            false
        }
        return check
    }

    /**
     * Min delay time type on EditText device.
     * Default time = 200
     */
    fun checkDelayTyPing(): Boolean {
        val timeNow = System.currentTimeMillis()
        // Example: keystrokes at 0, 150 and 300 ms give false, true, true. Only a gap of 200 ms or
        // more returns false.
        val check = if (timeNow - LAST_TYPING < 200) {
            LAST_TYPING = timeNow
            true
        } else {
            LAST_TYPING = timeNow
            false
        }
        return check
    }

    open fun onPopFragment() {
        // Once disposed, the composite stays disposed, and anything added later is disposed at
        // once.
        compositeDisposable.dispose()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only BaseActivity hosts are kept and told of the attach.
        if (context is BaseActivity<*, *>) {
            activity = context
            activity!!.onFragmentAttached()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCacheView = onCacheView()
        // Must run before onCreateView, which binds this view model into the layout.
        viewModel = setupViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A cached root is returned again without re-inflating, so the earlier binding stays in
        // use.
        if (isCacheView && viewRoot != null) {
            Handler().postDelayed({
                // The fragment may have been removed during the 200 ms delay.
                if (isAdded) {
                    onResumeView()
                }
            }, 200)
        } else {
            viewDataBinding = DataBindingUtil.inflate(inflater, onLoadView(), container, false)
            viewRoot = viewDataBinding.root
            val bindingVariable = getBindingVariable()
            // bindingVariable is the binding id that receives the view model.
            viewDataBinding.setVariable(bindingVariable, viewModel)
            viewDataBinding.executePendingBindings()
            Handler().postDelayed({
                // The fragment or its view may have gone during the 100 ms delay.
                if (isAdded && view != null) {
                    onViewActive()
                }
            }, 100)
        }
        return viewRoot
    }

    /**
     * Setup View
     */
    abstract fun onLoadView(): Int

    /**
     * Check cache View
     */
    abstract fun onCacheView(): Boolean

    /**
     * Called shortly after the view has been created and bound
     */
    abstract fun onViewActive()

    /**
     * When has cache view, call this method when recall fragment
     */
    abstract fun onResumeView()

    /**
     * Setup ViewModel
     */
    abstract fun setupViewModel(): T

    /**
     * Variable data binding
     */
    abstract fun getBindingVariable(): Int

    /**
     * Fragment events passed to the host
     */
    interface Callback {
        fun onFragmentAttached()
        fun onFragmentDetached()
        fun onFragmentPassData(data: Any?)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
