/*
 * Builds a data-bound screen around a view model supplied by the subclass. onCreate gets the view
 * model first, inflates the layout through data binding, sets the view model as the binding
 * variable, then calls onViewActive. It also provides a double-click check and disposes its Rx
 * subscriptions on destroy.
 */
package co.bribemex.my.library.ui.component

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import co.bribemex.my.library.system.Constants
import co.bribemex.my.library.system.LAST_CLICK_TIME
import io.reactivex.disposables.CompositeDisposable
import android.os.Bundle

abstract class BaseActivity<V : ViewDataBinding, T : BaseViewModel> : AppCompatActivity(), BaseFragment.Callback, Constants {

    @LayoutRes
    abstract fun onLoadView(): Int

    private lateinit var viewDataBinding: V
    private lateinit var viewModel: T

    abstract fun getBindingVariable(): Int

    abstract fun setupViewModel(): T

    abstract fun onViewActive()

    /**
     * Returns true when called again within CLICK_DELAY of the previous click.
     */
    fun checkDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()

        // LAST_CLICK_TIME is one top-level value shared by every caller, and both branches update
        // it, so quick taps across different activities also count as repeats.
        return if (currentTime - LAST_CLICK_TIME < CLICK_DELAY) {
            LAST_CLICK_TIME = currentTime
            true
        } else {
            LAST_CLICK_TIME = currentTime
            false
        }
    }

    open val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before performDataBinding, which reads the lateinit field.
        viewModel = setupViewModel()
        performDataBinding()
        onViewActive()
    }

    private fun performDataBinding() {
        viewDataBinding = DataBindingUtil.setContentView(this, onLoadView())
        val bindingVariable: Int = getBindingVariable()
        viewDataBinding.setVariable(bindingVariable, viewModel)
        // Applies the binding now, so views are filled before onViewActive runs.
        viewDataBinding.executePendingBindings()
    }

    open val binding: V
        get() = viewDataBinding

    override fun onFragmentAttached() {}

    override fun onFragmentDetached() {}

    override fun onDestroy() {
        // Once disposed, the container also disposes any subscription added to it later.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onFragmentPassData(data: Any?) {
    }
}
