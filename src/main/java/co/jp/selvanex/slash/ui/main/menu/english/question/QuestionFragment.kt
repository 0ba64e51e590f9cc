/*
 * A screen for writing an English question and posting it, optionally as anonymous. The view model
 * calls back into this fragment through QuestionNavigator: text changes are stored in content, the
 * anonymity toggle updates the shown identity, and a send click passes both to the view model. The
 * post result arrives as postSuccess or postError, and the loading dialog is shown through the
 * host MainActivity.
 */
package co.jp.selvanex.slash.ui.main.menu.english.question

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentQuesionBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.main.MainActivity
import org.koin.android.ext.android.inject

class QuestionFragment : BaseFragment<FragmentQuesionBinding, QuestionViewModel>(), QuestionNavigator {
    private val viewModel: QuestionViewModel by inject()
    /**
     * Sent as isPrivate and decides whether the profile or the anonymous identity is shown.
     */
    private var checkAnonymousAction: Boolean = false
    /**
     * Set only by enterQuestion, so clickSendQuestion before any text entry throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var content: String


    override fun getBindingVariable(): Int = 1

    override fun setupViewModel(): QuestionViewModel {
        return viewModel
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_quesion
    }

    override fun onResumeView() {
    }

    /**
     * Registering as navigator here lets the view model's callbacks reach this fragment; with no
     * profile loaded the avatar and name stay unchanged.
     */
    override fun onViewActive() {
        viewRoot?.let { setupUI(it) }
        viewModel.setNavigator(this)
        AppManager.profileObj?.let {
            viewModel.urlObservable.set(it.avatar?.url)
            viewModel.nameObservable.set(it.name)

        }
    }


    override fun onCacheView(): Boolean {
        return true
    }

    override fun clickBack() {
        activity?.let {
            (it as MainActivity).onBackPressed()
        }
    }

    override fun clickSendQuestion() {
        activity?.let {
            // Content is trimmed, so surrounding spaces are not sent.
            viewModel.postEnglishQuestion(it as BaseActivity<*, *>,
                content.trim(), checkAnonymousAction)
        }
    }

    override fun checkAnonymous(isCheck: Boolean) {
        checkAnonymousAction = isCheck

        // Checking clears the avatar URL and shows "Anonymous"; unchecking reloads both from the
        // current profile.
        if (checkAnonymousAction){
            viewModel.urlObservable.set("")
            viewModel.nameObservable.set("Anonymous")
        }else{
            AppManager.profileObj?.let {
                viewModel.urlObservable.set(it.avatar?.url)
                viewModel.nameObservable.set(it.name)

            }
        }
    }

    override fun enterQuestion(text: String) {
        content = text
    }

    override fun showDialog(isShow: Boolean) {
        activity?.let {
            if (isShow){
                (it as MainActivity).showDialogLoading()
            }else{
                (it as MainActivity).dissDialogLoading()
            }
        }
    }

    /**
     * A successful post closes this screen through the activity's back handling.
     */
    override fun postSuccess() {
        activity?.onBackPressed()
    }

    override fun postError(error: Error, httpCode: Int) {
        activity?.let { handleErrorFromServer(it as BaseActivity<*, *>, error,httpCode) }
    }

}
