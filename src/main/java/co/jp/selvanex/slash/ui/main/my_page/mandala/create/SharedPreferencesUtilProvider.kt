/*
 * Supplies SharedPreferencesUtil on demand, forwarding the optional qualifier and parameters to
 * the lookup.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import android.content.ComponentCallbacks
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves SharedPreferencesUtil from Koin's root scope
class SharedPreferencesUtilProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SharedPreferencesUtil {
    /**
     * Each invocation asks Koin again, so the returned instance follows the module's definition,
     * and the lookup fails if none is registered.
     */
    override fun invoke(): SharedPreferencesUtil =
        thisInject.getKoin().rootScope.get(SharedPreferencesUtil::class, qualifier, parameters)
}
