/*
 * Supplies Koin with the note-creation repository, built on the Retrofit instance resolved from
 * the current scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object NoteCreateRepositoryDefinition : (Scope, DefinitionParameters) -> NoteCreateRepository {
    /**
     * Injection parameters are discarded; only an unqualified Retrofit must be resolvable.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NoteCreateRepository {
        return NoteCreateRepository(scope.get<Retrofit>(qualifier = null, parameters = null))
    }
}
