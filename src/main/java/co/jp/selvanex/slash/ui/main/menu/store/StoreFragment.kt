/*
 * Shows the store page in a WebView inside a swipe-to-refresh layout, with the link and the
 * allowed host taken from StoreViewModel. All setup happens in onViewCreated, so it runs each time
 * the view is created, and onViewActive does nothing. The inner WebViewClient keeps navigations
 * whose host equals viewModel.host inside the WebView and passes every other URL to an ACTION_VIEW
 * intent. It also turns the spinner off when a page finishes loading. The chrome client logs load
 * progress and the page's console messages.
 */
package co.jp.selvanex.slash.ui.main.menu.store

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentStoreBinding
import org.koin.android.ext.android.inject

class StoreFragment : BaseFragment<FragmentStoreBinding, StoreViewModel>() {
    val viewModel: StoreViewModel by inject()

    override fun setupViewModel(): StoreViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner stays on until onPageFinished in MyWebViewClient turns it off.
        binding.swipeRefresh.isRefreshing = true

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = MyWebViewClient()
        binding.webView.webChromeClient = MyWebChromeClient()

        binding.webView.loadUrl(viewModel.storeLink)
        binding.swipeRefresh.setOnRefreshListener { binding.webView.loadUrl(viewModel.storeLink) }
    }

    override fun onViewActive() {
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onCacheView(): Boolean {
        return true
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_store
    }

    override fun onResumeView() {

    }

    private inner class MyWebViewClient : WebViewClient() {

        /**
         * Only the host is compared, not the scheme, port or path. A link to the store host on any
         * port or path stays in the WebView, while a link to another host opens outside it.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val uri = Uri.parse(url)
            val host = uri.host
            if (host == viewModel.host) {
                // False lets the WebView load the URL itself.
                return false
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.d("link => no activity for: $url")
                }
                // True tells the WebView the fragment has taken the navigation, so the page stays
                // where it was.
                return true
            }
        }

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

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            Logger.d("link => onConsoleMessage, onConsoleMessage: ${consoleMessage?.message()}")
            // The super result is returned, so the default console handling is kept after logging.
            return super.onConsoleMessage(consoleMessage)
        }
    }

}
