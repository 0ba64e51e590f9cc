package co.jp.selvanex.slash.module

import org.koin.dsl.module

/**
 * Every view model is registered as a factory, so each injection builds a fresh instance. The
 * order of these entries does not affect resolution.
 */
val viewModelModule = module {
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
}
