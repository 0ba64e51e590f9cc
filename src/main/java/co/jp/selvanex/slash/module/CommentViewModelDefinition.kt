/*
 * Builds a CommentViewModel for Koin by resolving a CommentRepository from the given scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.comment.CommentRepository
import co.jp.selvanex.slash.ui.main.comment.CommentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CommentViewModelDefinition {

    operator fun invoke(scope: Scope, parameter: DefinitionParameters): CommentViewModel {
        // Koin's get throws if CommentRepository has no definition reachable from this scope.
        return CommentViewModel(scope.get<CommentRepository>())
    }
}
