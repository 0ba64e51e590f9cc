/*
 * Exposes one event carrying the token-check response and starts that check through
 * SplashRepository, registering the returned subscription with the inherited disposable.
 */
package co.jp.selvanex.slash.ui

import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error

class SplashViewModel(private val splashRepository: SplashRepository) : BaseViewModel() {

    /**
     * Created on first access, whether through getMutableLiveData or checkToken, so both share one
     * instance.
     */
    private val currentName by lazy {
        SingleLiveEvent<BaseResponseAPIObj<SplashCheckTokenObj, Error>>()
    }

    fun getMutableLiveData(): SingleLiveEvent<BaseResponseAPIObj<SplashCheckTokenObj, Error>> {
        return currentName
    }

    fun checkToken() {
        disposable.add(
            splashRepository.checkLogin(currentName)
        )
    }
}
