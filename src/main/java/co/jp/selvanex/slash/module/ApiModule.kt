package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.AppConfigRepository
import co.jp.selvanex.slash.ui.S3Repository
import co.jp.selvanex.slash.ui.SplashRepository
import co.jp.selvanex.slash.ui.api_service.block.BlockRepository
import co.jp.selvanex.slash.ui.api_service.report.ReportRepository
import co.jp.selvanex.slash.ui.login.forgot.ForgotPasswordRepository
import co.jp.selvanex.slash.ui.login.login.LoginRepository
import co.jp.selvanex.slash.ui.login.profile.ProfileInputRepository
import co.jp.selvanex.slash.ui.login.resgister.RegisterRepository
import co.jp.selvanex.slash.ui.main.FollowRepository
import co.jp.selvanex.slash.ui.main.LikeRepository
import co.jp.selvanex.slash.ui.main.MainRepository
import co.jp.selvanex.slash.ui.main.comment.CommentRepository
import co.jp.selvanex.slash.ui.main.conversion.ConversionRepository
import co.jp.selvanex.slash.ui.main.menu.MenuRepository
import co.jp.selvanex.slash.ui.main.menu.advice.AdviceRepository
import co.jp.selvanex.slash.ui.main.menu.english.EnglishRepository
import co.jp.selvanex.slash.ui.main.menu.english.question.QuestionRepository
import co.jp.selvanex.slash.ui.main.menu.event.EventRepository
import co.jp.selvanex.slash.ui.main.menu.videos.VideosRepository
import co.jp.selvanex.slash.ui.main.my_page.MyPageRepository
import co.jp.selvanex.slash.ui.main.my_page.chart.ChartRepository
import co.jp.selvanex.slash.ui.main.my_page.edit_profile.EditProfileRepository
import co.jp.selvanex.slash.ui.main.my_page.edit_profile.change_password.ChangePassRepository
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaChartRepository
import co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaRepository
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateRepository
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteListRepository
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern.NotePatternRepository
import co.jp.selvanex.slash.ui.main.my_page.mandala.setting.MandalaSettingRepository
import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumRepository
import co.jp.selvanex.slash.ui.main.note.NoteMenuRepository
import co.jp.selvanex.slash.ui.main.notification.NotificationRepository
import co.jp.selvanex.slash.ui.main.time_line.CustomerRepository
import co.jp.selvanex.slash.ui.main.time_line.TimeLineRepository
import co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteRepository

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Registers every repository as an unqualified factory definition.
internal object ApiModule : Function1<Module, Unit> {
  /**
   * Called with the module under construction, it only records definitions: none of the 36 lambdas
   * runs here, so a repository whose dependency cannot be resolved is not noticed until something
   * first requests it. Calling invoke a second time on the same Module would declare every class
   * again, and with override = false the first repeated class is rejected.
   */
  override fun invoke(module: Module) {
    // This one null fills both Qualifier arguments of every BeanDefinition below, the scope name
    // and the qualifier. All 36 definitions therefore sit in the root scope and are told apart by
    // class alone. Making it non-null would change all of them together, and unqualified requests
    // would then stop matching.
    val qualifier: Qualifier? = null

    // scope.get() takes its type from the constructor parameter, Retrofit, and has no qualifier.
    // Retrofit therefore needs an unqualified definition in a loaded module, or this lambda throws
    // when AppConfigRepository is first requested. The DefinitionParameters are ignored, so values
    // passed with parametersOf never reach the constructor.
    val appConfigFunction: Function2<Scope, DefinitionParameters, AppConfigRepository> =
        { scope: Scope, _: DefinitionParameters ->
          AppConfigRepository(scope.get())
        }
    // The KClass argument is the lookup key. get<AppConfigRepository>() matches it, but a request
    // for a supertype or interface of the class does not, since nothing here binds further types
    // to this definition.
    val appConfigDefinition =
        BeanDefinition<AppConfigRepository>(qualifier, qualifier, AppConfigRepository::class)
    // Only the lambda is stored here. Koin calls it on each request and passes in the Scope doing
    // the resolving, and that Scope is where scope.get() looks up the constructor argument.
    appConfigDefinition.definition = appConfigFunction
    // A factory keeps no instance, so two requests for AppConfigRepository run the constructor
    // twice and produce two separate objects. State held in a repository field is therefore never
    // shared through Koin.
    appConfigDefinition.kind = Kind.Factory
    // With override = false, a second definition for the same class, qualifier and scope is an
    // error instead of replacing this one, so duplicates fail rather than silently shadowing each
    // other. isCreatedAtStart = false keeps this definition out of eager creation when Koin
    // starts.
    module.declareDefinition(appConfigDefinition, Options(isCreatedAtStart = false, override = false))

    // Every later block repeats the four steps above with another class. The class literal is the
    // lookup key, while the type argument and the lambda decide what gets built. A copied block
    // must change all of them together, or the key and the constructed object will name different
    // classes.
    val splashFunction: Function2<Scope, DefinitionParameters, SplashRepository> =
        { scope: Scope, _: DefinitionParameters ->
          SplashRepository(scope.get())
        }
    val splashDefinition =
        BeanDefinition<SplashRepository>(qualifier, qualifier, SplashRepository::class)
    splashDefinition.definition = splashFunction
    splashDefinition.kind = Kind.Factory
    module.declareDefinition(splashDefinition, Options(isCreatedAtStart = false, override = false))

    // The lambda uses nothing but its own arguments and captures no local of invoke. It stays
    // usable after invoke returns and can run any number of times.
    val loginFunction: Function2<Scope, DefinitionParameters, LoginRepository> =
        { scope: Scope, _: DefinitionParameters ->
          LoginRepository(scope.get())
        }
    val loginDefinition =
        BeanDefinition<LoginRepository>(qualifier, qualifier, LoginRepository::class)
    loginDefinition.definition = loginFunction
    loginDefinition.kind = Kind.Factory
    module.declareDefinition(loginDefinition, Options(isCreatedAtStart = false, override = false))

    // scope.get() runs when ForgotPasswordRepository is requested, not when invoke runs. The
    // argument it receives therefore depends on which modules are loaded at request time.
    val forgotPasswordFunction: Function2<Scope, DefinitionParameters, ForgotPasswordRepository> =
        { scope: Scope, _: DefinitionParameters ->
          ForgotPasswordRepository(scope.get())
        }
    val forgotPasswordDefinition =
        BeanDefinition<ForgotPasswordRepository>(qualifier, qualifier, ForgotPasswordRepository::class)
    forgotPasswordDefinition.definition = forgotPasswordFunction
    forgotPasswordDefinition.kind = Kind.Factory
    module.declareDefinition(forgotPasswordDefinition, Options(isCreatedAtStart = false, override = false))

    // If RegisterRepository's constructor gained a second parameter without a default, this call
    // would stop compiling, because the lambda supplies one argument. Each extra dependency needs
    // its own scope.get() here.
    val registerFunction: Function2<Scope, DefinitionParameters, RegisterRepository> =
        { scope: Scope, _: DefinitionParameters ->
          RegisterRepository(scope.get())
        }
    val registerDefinition =
        BeanDefinition<RegisterRepository>(qualifier, qualifier, RegisterRepository::class)
    registerDefinition.definition = registerFunction
    registerDefinition.kind = Kind.Factory
    // Nothing is cached for a factory, so an exception thrown by RegisterRepository's constructor
    // reaches the caller on every request, and a later request simply runs the lambda again.
    module.declareDefinition(registerDefinition, Options(isCreatedAtStart = false, override = false))

    // A request made with a qualifier, for example get<ProfileInputRepository>(named("x")), does
    // not match this definition, whose qualifier is null.
    val profileInputFunction: Function2<Scope, DefinitionParameters, ProfileInputRepository> =
        { scope: Scope, _: DefinitionParameters ->
          ProfileInputRepository(scope.get())
        }
    val profileInputDefinition =
        BeanDefinition<ProfileInputRepository>(qualifier, qualifier, ProfileInputRepository::class)
    profileInputDefinition.definition = profileInputFunction
    profileInputDefinition.kind = Kind.Factory
    module.declareDefinition(profileInputDefinition, Options(isCreatedAtStart = false, override = false))

    // Each repository receives exactly one dependency through scope.get(). Its type
    // comes from that constructor's single parameter, so changing the parameter type changes which
    // definition must be present when the repository is first requested.
    val myPageFunction: Function2<Scope, DefinitionParameters, MyPageRepository> =
        { scope: Scope, _: DefinitionParameters ->
          MyPageRepository(scope.get())
        }
    val myPageDefinition =
        BeanDefinition<MyPageRepository>(qualifier, qualifier, MyPageRepository::class)
    myPageDefinition.definition = myPageFunction
    // A class holding two properties declared as by inject<MyPageRepository>() gets two different
    // objects, one per property, each created on first access of that property.
    myPageDefinition.kind = Kind.Factory
    module.declareDefinition(myPageDefinition, Options(isCreatedAtStart = false, override = false))

    // If two repositories take the same constructor parameter type, their lambdas resolve the same
    // definition for it. Whether they then share one object depends on how that dependency is
    // declared, not on anything in this module.
    val editProfileFunction: Function2<Scope, DefinitionParameters, EditProfileRepository> =
        { scope: Scope, _: DefinitionParameters ->
          EditProfileRepository(scope.get())
        }
    val editProfileDefinition =
        BeanDefinition<EditProfileRepository>(qualifier, qualifier, EditProfileRepository::class)
    editProfileDefinition.definition = editProfileFunction
    editProfileDefinition.kind = Kind.Factory
    module.declareDefinition(editProfileDefinition, Options(isCreatedAtStart = false, override = false))

    // Trace of a request: get<MandalaChartRepository>() looks up MandalaChartRepository::class
    // with a null qualifier and finds this entry. It calls the lambda with the current scope and
    // returns the new object without storing it.
    val mandalaChartFunction: Function2<Scope, DefinitionParameters, MandalaChartRepository> =
        { scope: Scope, _: DefinitionParameters ->
          MandalaChartRepository(scope.get())
        }
    val mandalaChartDefinition =
        BeanDefinition<MandalaChartRepository>(qualifier, qualifier, MandalaChartRepository::class)
    mandalaChartDefinition.definition = mandalaChartFunction
    mandalaChartDefinition.kind = Kind.Factory
    // If this declaration is deleted, the module holds no definition for MandalaChartRepository. A
    // request for it then fails at the moment it is made, not while modules are loaded.
    module.declareDefinition(mandalaChartDefinition, Options(isCreatedAtStart = false, override = false))

    // ChangePassRepository sits deeper in the package tree than its neighbours, but that plays no
    // part here. Every definition is keyed in the same root scope by class and null qualifier
    // only.
    val changePassFunction: Function2<Scope, DefinitionParameters, ChangePassRepository> =
        { scope: Scope, _: DefinitionParameters ->
          ChangePassRepository(scope.get())
        }
    val changePassDefinition =
        BeanDefinition<ChangePassRepository>(qualifier, qualifier, ChangePassRepository::class)
    changePassDefinition.definition = changePassFunction
    changePassDefinition.kind = Kind.Factory
    module.declareDefinition(changePassDefinition, Options(isCreatedAtStart = false, override = false))

    // A fresh Options is built for each declaration with the same two flags. Changing the policy
    // for every repository means editing each of the 36 calls.
    val mandalaSettingFunction: Function2<Scope, DefinitionParameters, MandalaSettingRepository> =
        { scope: Scope, _: DefinitionParameters ->
          MandalaSettingRepository(scope.get())
        }
    val mandalaSettingDefinition =
        BeanDefinition<MandalaSettingRepository>(qualifier, qualifier, MandalaSettingRepository::class)
    mandalaSettingDefinition.definition = mandalaSettingFunction
    mandalaSettingDefinition.kind = Kind.Factory
    module.declareDefinition(mandalaSettingDefinition, Options(isCreatedAtStart = false, override = false))

    // Concurrent requests each run this lambda and each receive their own MainRepository, because
    // a factory holds no instance to hand out twice.
    val mainFunction: Function2<Scope, DefinitionParameters, MainRepository> =
        { scope: Scope, _: DefinitionParameters ->
          MainRepository(scope.get())
        }
    val mainDefinition =
        BeanDefinition<MainRepository>(qualifier, qualifier, MainRepository::class)
    mainDefinition.definition = mainFunction
    mainDefinition.kind = Kind.Factory
    module.declareDefinition(mainDefinition, Options(isCreatedAtStart = false, override = false))

    val createMandalaFunction: Function2<Scope, DefinitionParameters, CreateMandalaRepository> =
        { scope: Scope, _: DefinitionParameters ->
          CreateMandalaRepository(scope.get())
        }
    val createMandalaDefinition =
        BeanDefinition<CreateMandalaRepository>(qualifier, qualifier, CreateMandalaRepository::class)
    createMandalaDefinition.definition = createMandalaFunction
    createMandalaDefinition.kind = Kind.Factory
    module.declareDefinition(createMandalaDefinition, Options(isCreatedAtStart = false, override = false))

    val noteListFunction: Function2<Scope, DefinitionParameters, NoteListRepository> =
        { scope: Scope, _: DefinitionParameters ->
          NoteListRepository(scope.get())
        }
    val noteListDefinition =
        BeanDefinition<NoteListRepository>(qualifier, qualifier, NoteListRepository::class)
    noteListDefinition.definition = noteListFunction
    noteListDefinition.kind = Kind.Factory
    module.declareDefinition(noteListDefinition, Options(isCreatedAtStart = false, override = false))

    val noteCreateFunction: Function2<Scope, DefinitionParameters, NoteCreateRepository> =
        { scope: Scope, _: DefinitionParameters ->
          NoteCreateRepository(scope.get())
        }
    val noteCreateDefinition =
        BeanDefinition<NoteCreateRepository>(qualifier, qualifier, NoteCreateRepository::class)
    noteCreateDefinition.definition = noteCreateFunction
    noteCreateDefinition.kind = Kind.Factory
    module.declareDefinition(noteCreateDefinition, Options(isCreatedAtStart = false, override = false))

    val notePatternFunction: Function2<Scope, DefinitionParameters, NotePatternRepository> =
        { scope: Scope, _: DefinitionParameters ->
          NotePatternRepository(scope.get())
        }
    val notePatternDefinition =
        BeanDefinition<NotePatternRepository>(qualifier, qualifier, NotePatternRepository::class)
    notePatternDefinition.definition = notePatternFunction
    notePatternDefinition.kind = Kind.Factory
    module.declareDefinition(notePatternDefinition, Options(isCreatedAtStart = false, override = false))

    val followFunction: Function2<Scope, DefinitionParameters, FollowRepository> =
        { scope: Scope, _: DefinitionParameters ->
          FollowRepository(scope.get())
        }
    val followDefinition =
        BeanDefinition<FollowRepository>(qualifier, qualifier, FollowRepository::class)
    followDefinition.definition = followFunction
    followDefinition.kind = Kind.Factory
    module.declareDefinition(followDefinition, Options(isCreatedAtStart = false, override = false))

    val s3Function: Function2<Scope, DefinitionParameters, S3Repository> =
        { scope: Scope, _: DefinitionParameters ->
          S3Repository(scope.get())
        }
    val s3Definition =
        BeanDefinition<S3Repository>(qualifier, qualifier, S3Repository::class)
    s3Definition.definition = s3Function
    s3Definition.kind = Kind.Factory
    module.declareDefinition(s3Definition, Options(isCreatedAtStart = false, override = false))

    val likeFunction: Function2<Scope, DefinitionParameters, LikeRepository> =
        { scope: Scope, _: DefinitionParameters ->
          LikeRepository(scope.get())
        }
    val likeDefinition =
        BeanDefinition<LikeRepository>(qualifier, qualifier, LikeRepository::class)
    likeDefinition.definition = likeFunction
    likeDefinition.kind = Kind.Factory
    module.declareDefinition(likeDefinition, Options(isCreatedAtStart = false, override = false))

    // Koin resolves this definition the same way whether the caller uses get() at once or inject()
    // lazily. Only the moment the lambda runs differs.
    val timeLineFunction: Function2<Scope, DefinitionParameters, TimeLineRepository> =
        { scope: Scope, _: DefinitionParameters ->
          TimeLineRepository(scope.get())
        }
    val timeLineDefinition =
        BeanDefinition<TimeLineRepository>(qualifier, qualifier, TimeLineRepository::class)
    timeLineDefinition.definition = timeLineFunction
    timeLineDefinition.kind = Kind.Factory
    module.declareDefinition(timeLineDefinition, Options(isCreatedAtStart = false, override = false))

    val previewNoteFunction: Function2<Scope, DefinitionParameters, PreviewNoteRepository> =
        { scope: Scope, _: DefinitionParameters ->
          PreviewNoteRepository(scope.get())
        }
    val previewNoteDefinition =
        BeanDefinition<PreviewNoteRepository>(qualifier, qualifier, PreviewNoteRepository::class)
    previewNoteDefinition.definition = previewNoteFunction
    previewNoteDefinition.kind = Kind.Factory
    module.declareDefinition(previewNoteDefinition, Options(isCreatedAtStart = false, override = false))

    val menuFunction: Function2<Scope, DefinitionParameters, MenuRepository> =
        { scope: Scope, _: DefinitionParameters ->
          MenuRepository(scope.get())
        }
    val menuDefinition =
        BeanDefinition<MenuRepository>(qualifier, qualifier, MenuRepository::class)
    menuDefinition.definition = menuFunction
    menuDefinition.kind = Kind.Factory
    module.declareDefinition(menuDefinition, Options(isCreatedAtStart = false, override = false))

    val eventFunction: Function2<Scope, DefinitionParameters, EventRepository> =
        { scope: Scope, _: DefinitionParameters ->
          EventRepository(scope.get())
        }
    val eventDefinition =
        BeanDefinition<EventRepository>(qualifier, qualifier, EventRepository::class)
    eventDefinition.definition = eventFunction
    eventDefinition.kind = Kind.Factory
    module.declareDefinition(eventDefinition, Options(isCreatedAtStart = false, override = false))

    val englishFunction: Function2<Scope, DefinitionParameters, EnglishRepository> =
        { scope: Scope, _: DefinitionParameters ->
          EnglishRepository(scope.get())
        }
    val englishDefinition =
        BeanDefinition<EnglishRepository>(qualifier, qualifier, EnglishRepository::class)
    englishDefinition.definition = englishFunction
    englishDefinition.kind = Kind.Factory
    module.declareDefinition(englishDefinition, Options(isCreatedAtStart = false, override = false))

    val questionFunction: Function2<Scope, DefinitionParameters, QuestionRepository> =
        { scope: Scope, _: DefinitionParameters ->
          QuestionRepository(scope.get())
        }
    val questionDefinition =
        BeanDefinition<QuestionRepository>(qualifier, qualifier, QuestionRepository::class)
    questionDefinition.definition = questionFunction
    questionDefinition.kind = Kind.Factory
    module.declareDefinition(questionDefinition, Options(isCreatedAtStart = false, override = false))

    val noteMenuFunction: Function2<Scope, DefinitionParameters, NoteMenuRepository> =
        { scope: Scope, _: DefinitionParameters ->
          NoteMenuRepository(scope.get())
        }
    val noteMenuDefinition =
        BeanDefinition<NoteMenuRepository>(qualifier, qualifier, NoteMenuRepository::class)
    noteMenuDefinition.definition = noteMenuFunction
    noteMenuDefinition.kind = Kind.Factory
    module.declareDefinition(noteMenuDefinition, Options(isCreatedAtStart = false, override = false))

    val notificationFunction: Function2<Scope, DefinitionParameters, NotificationRepository> =
        { scope: Scope, _: DefinitionParameters ->
          NotificationRepository(scope.get())
        }
    val notificationDefinition =
        BeanDefinition<NotificationRepository>(qualifier, qualifier, NotificationRepository::class)
    notificationDefinition.definition = notificationFunction
    notificationDefinition.kind = Kind.Factory
    module.declareDefinition(notificationDefinition, Options(isCreatedAtStart = false, override = false))

    val videosFunction: Function2<Scope, DefinitionParameters, VideosRepository> =
        { scope: Scope, _: DefinitionParameters ->
          VideosRepository(scope.get())
        }
    val videosDefinition =
        BeanDefinition<VideosRepository>(qualifier, qualifier, VideosRepository::class)
    videosDefinition.definition = videosFunction
    videosDefinition.kind = Kind.Factory
    module.declareDefinition(videosDefinition, Options(isCreatedAtStart = false, override = false))

    val customerFunction: Function2<Scope, DefinitionParameters, CustomerRepository> =
        { scope: Scope, _: DefinitionParameters ->
          CustomerRepository(scope.get())
        }
    val customerDefinition =
        BeanDefinition<CustomerRepository>(qualifier, qualifier, CustomerRepository::class)
    customerDefinition.definition = customerFunction
    customerDefinition.kind = Kind.Factory
    module.declareDefinition(customerDefinition, Options(isCreatedAtStart = false, override = false))

    val commentFunction: Function2<Scope, DefinitionParameters, CommentRepository> =
        { scope: Scope, _: DefinitionParameters ->
          CommentRepository(scope.get())
        }
    val commentDefinition =
        BeanDefinition<CommentRepository>(qualifier, qualifier, CommentRepository::class)
    commentDefinition.definition = commentFunction
    commentDefinition.kind = Kind.Factory
    module.declareDefinition(commentDefinition, Options(isCreatedAtStart = false, override = false))

    // Each Function2 type is written out in full. It matches the shape a BeanDefinition holds as
    // its definition: a function from the resolving Scope and the request's parameters to the new
    // instance.
    val adviceFunction: Function2<Scope, DefinitionParameters, AdviceRepository> =
        { scope: Scope, _: DefinitionParameters ->
          AdviceRepository(scope.get())
        }
    val adviceDefinition =
        BeanDefinition<AdviceRepository>(qualifier, qualifier, AdviceRepository::class)
    adviceDefinition.definition = adviceFunction
    adviceDefinition.kind = Kind.Factory
    module.declareDefinition(adviceDefinition, Options(isCreatedAtStart = false, override = false))

    val conversionFunction: Function2<Scope, DefinitionParameters, ConversionRepository> =
        { scope: Scope, _: DefinitionParameters ->
          ConversionRepository(scope.get())
        }
    val conversionDefinition =
        BeanDefinition<ConversionRepository>(qualifier, qualifier, ConversionRepository::class)
    conversionDefinition.definition = conversionFunction
    conversionDefinition.kind = Kind.Factory
    module.declareDefinition(conversionDefinition, Options(isCreatedAtStart = false, override = false))

    val premiumFunction: Function2<Scope, DefinitionParameters, PremiumRepository> =
        { scope: Scope, _: DefinitionParameters ->
          PremiumRepository(scope.get())
        }
    val premiumDefinition =
        BeanDefinition<PremiumRepository>(qualifier, qualifier, PremiumRepository::class)
    premiumDefinition.definition = premiumFunction
    premiumDefinition.kind = Kind.Factory
    module.declareDefinition(premiumDefinition, Options(isCreatedAtStart = false, override = false))

    val chartFunction: Function2<Scope, DefinitionParameters, ChartRepository> =
        { scope: Scope, _: DefinitionParameters ->
          ChartRepository(scope.get())
        }
    val chartDefinition =
        BeanDefinition<ChartRepository>(qualifier, qualifier, ChartRepository::class)
    chartDefinition.definition = chartFunction
    chartDefinition.kind = Kind.Factory
    module.declareDefinition(chartDefinition, Options(isCreatedAtStart = false, override = false))

    // ReportRepository and BlockRepository come from a package outside the screen tree the others
    // use, yet they register exactly like the rest: unqualified, in the root scope, as factories.
    val reportFunction: Function2<Scope, DefinitionParameters, ReportRepository> =
        { scope: Scope, _: DefinitionParameters ->
          ReportRepository(scope.get())
        }
    val reportDefinition =
        BeanDefinition<ReportRepository>(qualifier, qualifier, ReportRepository::class)
    reportDefinition.definition = reportFunction
    reportDefinition.kind = Kind.Factory
    module.declareDefinition(reportDefinition, Options(isCreatedAtStart = false, override = false))

    val blockFunction: Function2<Scope, DefinitionParameters, BlockRepository> =
        { scope: Scope, _: DefinitionParameters ->
          BlockRepository(scope.get())
        }
    val blockDefinition =
        BeanDefinition<BlockRepository>(qualifier, qualifier, BlockRepository::class)
    blockDefinition.definition = blockFunction
    blockDefinition.kind = Kind.Factory
    // This is the last of 36 declarations, and every class literal in this module is distinct, so
    // none collides with another under override = false. A new block must also use a class that no
    // other module loaded alongside this one declares, or that load is rejected.
    module.declareDefinition(blockDefinition, Options(isCreatedAtStart = false, override = false))
  }
}
