/*
 * Shows one fixed web page in a WebView placed inside a swipe-to-refresh layout. When the view
 * becomes active, it turns the refresh spinner on, enables JavaScript and DOM storage, attaches
 * the two inner clients and loads the link from SchoolViewModel. A swipe reloads the same link.
 * The inner WebViewClient turns the spinner off when a page finishes loading, and the chrome
 * client only logs load progress.
 */
package co.jp.selvanex.slash.ui.main.menu.school

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentSchoolBinding
import org.koin.android.ext.android.inject

class SchoolFragment : BaseFragment<FragmentSchoolBinding, SchoolViewModel>() {
    val viewModel: SchoolViewModel by inject()

    override fun setupViewModel(): SchoolViewModel {
        return viewModel
    }

    override fun onViewActive() {
        // The spinner is shown before the first load and is cleared only by
        // MyWebViewClient.onPageFinished.
        binding.swipeRefresh.isRefreshing = true

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Both clients are attached before loadUrl, so the first load already reports to them.
        binding.webView.webViewClient = MyWebViewClient()
        binding.webView.webChromeClient = MyWebChromeClient()

        binding.webView.loadUrl(viewModel.linkSchool)
        binding.swipeRefresh.setOnRefreshListener {
            binding.webView.loadUrl(viewModel.linkSchool)
        }
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onCacheView(): Boolean {
        return true
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_school
    }

    override fun onResumeView() {

    }

    /**
     * Inner, so it can reach the fragment's binding.
     */
    private inner class MyWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private inner class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            Logger.d("link => onProgressChanged, newProgress: $newProgress")
        }
    }

}
