/*
 * Constructs the note-pattern repository for Koin from the Retrofit instance resolved in the given
 * scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern.NotePatternRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object NotePatternRepositoryDefinition : (Scope, DefinitionParameters) -> NotePatternRepository {
    /**
     * The parameters argument is unused; an unqualified Retrofit definition must be available.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotePatternRepository {
        return NotePatternRepository(scope.get<Retrofit>(qualifier = null, parameters = null))
    }
}
