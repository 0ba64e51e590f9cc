/*
 * Backs the question-posting screen: typed text and the anonymous checkbox are forwarded to a
 * navigator, and posting goes through the repository, whose result arrives on a shared
 * single-event holder observed on the calling activity. Every navigator call goes through a weak
 * reference, so setNavigator must run first, and the calls do nothing once the navigator is gone.
 */
package co.jp.selvanex.slash.ui.main.menu.english.question

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import java.lang.ref.WeakReference

class QuestionViewModel(private val repository: QuestionRepository, private val context: Context) : BaseViewModel() {

    private var navigator: WeakReference<QuestionNavigator>? = null
    fun setNavigator(navigator: QuestionNavigator) {
        this.navigator = WeakReference(navigator)
    }

    val urlObservable: ObservableField<String> = ObservableField()
    val nameObservable: ObservableField<String> = ObservableField()

    val isQuestion = ObservableBoolean(false)
    var checkAnonymousAction: (Boolean) -> Unit = { isChecked: Boolean ->
        navigator?.get()?.checkAnonymous(isChecked)
    }

    /**
     * Sending is enabled only for non-empty text: "" sets isQuestion to false, and "a" sets it to
     * true.
     */
    var typingQuestion: (String) -> Unit = { content: String ->
        navigator?.get()?.enterQuestion(content)
        isQuestion.set(!TextUtils.isEmpty(content))
    }

    private val mutable by lazy { SingleLiveEvent<BaseResponseAPIObj<QuestionPostSuccessModel, Error>>() }
    fun postEnglishQuestion(activity: BaseActivity<*, *>, content: String, isPrivate: Boolean) {
        navigator?.get()?.showDialog(true)
        disposable.add(repository.postEnglishQuestion(mutable, content, isPrivate))
        // Clearing this activity's earlier observers leaves one observer, so repeated posts don't
        // deliver a result more than once.
        mutable.removeObservers(activity)
        mutable.observe(activity, Observer {
            navigator?.get()?.showDialog(false)
            // Any code other than HTTP_CODE_SUCCESS counts as failure, and then both error and
            // httpCode must be non-null because they are force-unwrapped.
            if (it.httpCode != HTTP_CODE_SUCCESS) {
                navigator?.get()?.postError(it.error!!, it.httpCode!!)
            } else {
                navigator?.get()?.postSuccess()
            }
        })
    }

    fun clickSendQuestion() {
        if (checkDoubleClick()) return
        navigator?.get()?.clickSendQuestion()
    }

    fun clickBack() {
        if (checkDoubleClick()) return
        navigator?.get()?.clickBack()
    }
}
