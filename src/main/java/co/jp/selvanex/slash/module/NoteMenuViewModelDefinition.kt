/*
 * Supplies Koin with a NoteMenuViewModel wired to the scope's NoteMenuRepository and
 * LikeRepository.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.LikeRepository
import co.jp.selvanex.slash.ui.main.note.NoteMenuRepository
import co.jp.selvanex.slash.ui.main.note.NoteMenuViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NoteMenuViewModelDefinition : Function2<Scope, DefinitionParameters, NoteMenuViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): NoteMenuViewModel {
        // LikeRepository is also requested by the English, preview-note and timeline definitions,
        // so changing its Koin binding affects all four view models.
        return NoteMenuViewModel(
            scope.get<NoteMenuRepository>(),
            scope.get<LikeRepository>()
        )
    }
}
