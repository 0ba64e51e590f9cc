/*
 * Builds a PreviewNoteViewModel for Koin from three scope-resolved dependencies: the preview-note
 * repository, the shared LikeRepository and the AppConfigRepository.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.AppConfigRepository
import co.jp.selvanex.slash.ui.main.LikeRepository
import co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteRepository
import co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PreviewNoteViewModelDefinition : Function2<Scope, DefinitionParameters, PreviewNoteViewModel> {
    /**
     * The get calls run in argument order, so a missing earlier type makes Koin throw before later
     * ones resolve; their order must match the constructor's positional parameters.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): PreviewNoteViewModel = PreviewNoteViewModel(
        scope.get<PreviewNoteRepository>(),
        scope.get<LikeRepository>(),
        scope.get<AppConfigRepository>(),
    )
}
