/*
 * Produces a QuestionViewModel for Koin, pairing the scope's QuestionRepository with the Android
 * Context given at Koin startup.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.menu.english.question.QuestionRepository
import co.jp.selvanex.slash.ui.main.menu.english.question.QuestionViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QuestionViewModelDefinition : Function2<Scope, DefinitionParameters, QuestionViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): QuestionViewModel {
        // Named arguments keep repository and context bound correctly regardless of their order;
        // androidContext() throws if Koin was started without a Context, so this definition then
        // fails.
        return QuestionViewModel(
            repository = scope.get<QuestionRepository>(),
            context = scope.androidContext()
        )
    }

}
