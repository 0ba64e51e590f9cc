/*
 * Supplies CreateMandalaViewModel on demand, passing an optional qualifier and parameters to the
 * lookup.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves CreateMandalaViewModel from Koin's root scope
class CreateMandalaViewModelProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CreateMandalaViewModel {
    /**
     * Each call does a new lookup; whether it returns the same instance depends on the Koin
     * definition.
     */
    override fun invoke(): CreateMandalaViewModel =
        thisInject.getKoin().rootScope.get(CreateMandalaViewModel::class, qualifier, parameters)
}
