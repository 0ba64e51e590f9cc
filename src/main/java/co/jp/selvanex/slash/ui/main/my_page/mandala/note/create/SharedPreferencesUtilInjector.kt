/*
 * Resolves SharedPreferencesUtil from the Koin root scope of the given component, passing through
 * the optional qualifier and parameter supplier.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.content.ComponentCallbacks

import co.bribemex.my.library.di.module.SharedPreferencesUtil

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class SharedPreferencesUtilInjector constructor(
    private val callbacks: ComponentCallbacks,
    private val qualifier:  Qualifier?,
    private val parameters:  Function0<DefinitionParameters>?
) : () -> SharedPreferencesUtil{
    /**
     * The lookup runs at call time rather than at construction, so Koin must already be started
     * when invoke is called.
     */
    override operator fun invoke(): SharedPreferencesUtil = callbacks.getKoin().rootScope.get(SharedPreferencesUtil::class, qualifier, parameters)
}
