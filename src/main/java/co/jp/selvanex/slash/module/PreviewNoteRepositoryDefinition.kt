/*
 * Creates the note-preview repository for Koin, passing it the Retrofit instance found in the
 * resolving scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object PreviewNoteRepositoryDefinition : (Scope, DefinitionParameters) -> PreviewNoteRepository {
    /**
     * Parameters are ignored; resolution throws without an unqualified Retrofit.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PreviewNoteRepository {
        return PreviewNoteRepository(scope.get<Retrofit>(qualifier = null, parameters = null))
    }
}
