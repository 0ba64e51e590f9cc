/*
 * Registers fifteen repositories as Koin singletons, each built by a definition object that Koin
 * calls with the resolving scope and the injection parameters; every one pulls the same
 * unqualified Retrofit from that scope.
 */
package co.jp.selvanex.slash.module

import org.koin.dsl.module

/**
 * Entry order is free, because Koin builds each single lazily on its first request and reuses it
 * afterwards.
 */
val apiModule = module {
    single { AppConfigRepositoryDefinition(this, it) }
    single { SplashRepositoryDefinition(this, it) }
    single { ChangePassRepositoryDefinition(this, it) }
    single { MandalaSettingRepositoryDefinition(this, it) }
    single { MainRepositoryDefinition(this, it) }
    single { CreateMandalaRepositoryDefinition(this, it) }
    single { NoteListRepositoryDefinition(this, it) }
    single { NoteCreateRepositoryDefinition(this, it) }
    single { NotePatternRepositoryDefinition(this, it) }
    single { FollowRepositoryDefinition(this, it) }
    single { S3RepositoryDefinition(this, it) }
    single { LikeRepositoryDefinition(this, it) }
    single { TimeLineRepositoryDefinition(this, it) }
    single { PreviewNoteRepositoryDefinition(this, it) }
    single { MenuRepositoryDefinition(this, it) }
}
