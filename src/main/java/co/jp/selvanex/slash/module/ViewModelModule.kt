/*
 * Collects the app's view model definitions into one Koin module and registers each as a factory,
 * so every injection builds a fresh instance instead of sharing one. Two registration styles are
 * mixed. The first group passes a Definition value straight to factory. The second wraps a call in
 * a lambda that forwards the current scope and the injection-time parameters. Any get() inside a
 * definition is resolved only when that view model is requested, so a missing binding fails at
 * that moment, not when this module loads.
 */
package co.jp.selvanex.slash.module

import org.koin.dsl.module

val viewModelModule = module {
    // The Definition value's type argument fixes the type this factory is registered under.
    factory(definition = SplashViewModelDefinition)
    factory(definition = PreLoginViewModelDefinition)
    factory(definition = EditProfileViewModelDefinition)
    factory(definition = ChangePassViewModelDefinition)
    factory(definition = MandalaSettingViewModelDefinition)
    factory(definition = MandalaChartViewModelDefinition)
    factory(definition = CreateMandalaViewModelDefinition)
    factory(definition = NoteListViewModelDefinition)
    factory(definition = NoteCreateViewModelDefinition)
    factory(definition = NotePatternViewModelDefinition)
    factory(definition = HashTagViewModelDefinition)
    factory(definition = FollowViewModelDefinition)
    factory(definition = PremiumViewModelDefinition)
    factory(definition = PremiumInfoViewModelDefinition)
    factory(definition = RegisterViewModelDefinition)
    factory(definition = ProfileInputViewModelDefinition)
    factory(definition = ForgotPasswordViewModelDefinition)
    factory(definition = MyPageViewModelDefinition)
    factory(definition = LoginViewModelDefinition)
    factory(definition = TimeLineViewModelDefinition)
    factory(definition = PreviewNoteViewModelDefinition)
    factory(definition = ProfileCustomerViewModelDefinition)
    factory(definition = MenuViewModelDefinition)
    factory(definition = CategoryViewModelDefinition)
    factory(definition = EventViewModelDefinition)
    factory(definition = EventListViewModelDefinition)
    factory(definition = EventDetailViewModelDefinition)
    factory(definition = EnglishViewModelDefinition)
    factory(definition = QuestionViewModelDefinition)
    factory(definition = NoteMenuViewModelDefinition)
    factory(definition = PremiumSuccessViewModelDefinition)
    // Here the registered type is inferred from the call's return type. Passing it forwards any
    // parameters supplied at the injection site, such as parametersOf values, to the definition
    // function.
    factory { MainViewModelDefinition(this, it) }
    factory { VideosViewModelDefinition(this, it) }
    factory { AdviceViewModelDefinition(this, it) }
    factory { AdviceCreateViewModelDefinition(this, it) }
    factory { AdviceVideoViewModelDefinition(this, it) }
    factory { StoreViewModelDefinition(this, it) }
    factory { SchoolViewModelDefinition(this, it) }
    factory { CommentViewModelDefinition(this, it) }
    factory { NotificationViewModelDefinition(this, it) }
    factory { ConversionViewModelDefinition(this, it) }
    factory { ChatViewModelDefinition(this, it) }
    factory { FollowTabViewModelDefinition(this, it) }
    factory { PreChartViewModelDefinition(this, it) }
    factory { ChartWeightViewModelDefinition(this, it) }
    factory { PreviewViewModelDefinition(this, it) }
    factory { PlayerVideoViewModelDefinition(this, it) }
}
