/*
 * Resolves a NoteCreateViewModel from the Koin root scope of the given component, passing through
 * the optional qualifier and parameter supplier; each invoke does a fresh lookup.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class NoteCreateViewModelInjector constructor(
    private val callbacks: ComponentCallbacks,
    private val qualifier:  Qualifier?,
    private val parameters:  Function0<DefinitionParameters>?
) : () -> NoteCreateViewModel{
    override operator fun invoke(): NoteCreateViewModel = callbacks.getKoin().rootScope.get(NoteCreateViewModel::class, qualifier, parameters)
}
