/*
 * Zero-argument function that resolves ChatViewModel from Koin's root scope for the given
 * component with the stored qualifier and parameters, doing the lookup again on each invoke.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda

class ChatFragmentViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return callbacks.getKoin().rootScope
            .get<Any>(ChatViewModel::class, qualifier, function)
    }
}
