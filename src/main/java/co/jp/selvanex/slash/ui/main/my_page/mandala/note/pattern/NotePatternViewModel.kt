/*
 * Loads the note pattern list through the repository and reports the result to a navigator that is
 * held weakly. getListPatternNote shows a loading dialog, adds the repository subscription to
 * disposable, then attaches a single observer to a SingleLiveEvent. That observer hides the dialog
 * and sends either the data or an error to the navigator. setNavigator must be called first, or
 * every navigator call is skipped.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern

import androidx.lifecycle.Observer

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error

import java.lang.ref.WeakReference

class NotePatternViewModel constructor(private val repository: NotePatternRepository) : BaseViewModel() {

    /**
     * Because the navigator is held weakly, it can be collected, and every navigator call below
     * then does nothing.
     */
    private var navigator: WeakReference<NotePatternNavigator>? = null

    fun setNavigator(_navigator: NotePatternNavigator) {
        navigator = WeakReference(_navigator)
    }

    /**
     * Get pattern list
     */
    private val mutableLiveDataPatternModel: SingleLiveEvent<BaseResponseAPIObj<ArrayList<NotePatternModel>, Error>> by lazy {
        SingleLiveEvent<BaseResponseAPIObj<ArrayList<NotePatternModel>, Error>>()
    }
    private val mutableLivePattern: SingleLiveEvent<BaseResponseAPIObj<ArrayList<NotePatternModel>, Error>>
        get() = mutableLiveDataPatternModel

    fun getListPatternNote(activity: BaseActivity<*, *>) {
        navigator?.get()?.showDialog(true)
        disposable.add(repository.getNoteListPattern(mutableLivePattern))
        // Clearing the old observers first means that calling this again for the same activity
        // still leaves only one handler, so each result hides the dialog once.
        mutableLivePattern.removeObservers(activity)
        mutableLivePattern.observe(activity, Observer {
            navigator?.get()?.showDialog(false)
            // A missing code or any code other than HTTP_CODE_SUCCESS counts as an error. A null
            // code is reported as -1, and a missing error as a default Error().
            if (it.httpCode == null || it.httpCode != HTTP_CODE_SUCCESS) {
                navigator?.get()?.getListPatternError(it.error ?: Error(), it.httpCode ?: -1)
            } else {
                // Even a successful code is sent to the error callback when data is null.
                when (val data = it.data) {
                    null -> {
                        navigator?.get()?.getListPatternError(it.error ?: Error(), it.httpCode ?: -1)
                    }
                    else -> {
                        navigator?.get()?.getListPatternSuccess(data)
                    }
                }
            }
        })
    }

    /**
     * Click back
     */
    fun clickBack() {
        navigator?.get()?.clickBack()
    }
}
