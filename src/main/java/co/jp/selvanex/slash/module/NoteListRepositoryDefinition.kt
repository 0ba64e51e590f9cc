/*
 * Builds the note-list repository for Koin by wrapping the Retrofit instance that the scope
 * provides.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteListRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object NoteListRepositoryDefinition : (Scope, DefinitionParameters) -> NoteListRepository {
    /**
     * Ignores injection parameters; fails if no unqualified Retrofit exists.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NoteListRepository {
        return NoteListRepository(scope.get<Retrofit>(qualifier = null, parameters = null))
    }
}
