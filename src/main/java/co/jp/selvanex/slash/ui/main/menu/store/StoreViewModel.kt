package co.jp.selvanex.slash.ui.main.menu.store

import co.bribemex.my.library.di.module.serverUrl
import co.bribemex.my.library.ui.component.BaseViewModel
import co.jp.selvanex.slash.BuildConfig
import java.net.URI
import java.util.Locale

class StoreViewModel: BaseViewModel() {
    // The host and port follow the server setting (serverUrl), like every address the app names.
    val host = URI(serverUrl("http://" + when (BuildConfig.BUILD_TYPE) {
        "dev" -> "203.0.113.20"
        "release" -> "203.0.113.10"
        else -> "203.0.113.20"
    } + "/")).host

    private val port = "8085"
    val storeLink = serverUrl(if (Locale.getDefault().language == PREFIX_LANGUAGE_ENGLISH) "http://$host:$port/mobile-store/$PREFIX_LANGUAGE_ENGLISH" else "http://$host:$port/mobile-store/$PREFIX_LANGUAGE_JAPAN")
}
