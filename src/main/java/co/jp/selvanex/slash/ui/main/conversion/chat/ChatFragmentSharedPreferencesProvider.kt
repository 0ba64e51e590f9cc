/*
 * Zero-argument function that resolves SharedPreferencesUtil from Koin's root scope for the given
 * component, passing the stored qualifier and parameters. The lookup runs each time the function
 * is invoked, not when it is built.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import android.content.ComponentCallbacks
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda

class ChatFragmentSharedPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return callbacks.getKoin().rootScope
            .get<Any>(SharedPreferencesUtil::class, qualifier, function)
    }
}
