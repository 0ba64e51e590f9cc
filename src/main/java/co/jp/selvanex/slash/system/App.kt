/*
 * Sets up process-wide services when the application process starts: the SendBird client, Firebase
 * Analytics, a StrictMode VM policy, Koin dependency injection and a folder made by FileUtil. It
 * then registers itself with ProcessLifecycleOwner. It also supplies the Camera2 configuration to
 * CameraX and, as a lifecycle observer, reacts when the whole process moves to the foreground or
 * the background. Koin has to be started here before any component injects from these modules.
 */
package co.jp.selvanex.slash.system

import android.os.StrictMode
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import co.bribemex.my.library.di.module.networkModule
import co.bribemex.my.library.system.BaseApplication
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.BuildConfig
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.module.ApiModule
import co.jp.selvanex.slash.module.viewModelModule
import co.jp.selvanex.slash.util.FileUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.sendbird.android.SendBird
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * As a CameraXConfig.Provider, the application lets CameraX take its configuration from
 * getCameraXConfig when CameraX first initializes, without an explicit initialization call.
 */
class App : BaseApplication(), CameraXConfig.Provider, LifecycleObserver {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreate() {
        super.onCreate()
        // The build type picks the app id: only "release" uses the release id, and debug or any
        // other build type uses the debug id.
        SendBird.init(
            if (BuildConfig.BUILD_TYPE == "release") "YOUR_SENDBIRD_APP_ID_RELEASE" else "YOUR_SENDBIRD_APP_ID_DEBUG",
            applicationContext
        )
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()

        // Koin is started once per process. The listed modules can resolve the application context
        // through androidContext. ApiModule holds every repository; apiModule (ApiModule.2.kt)
        // holds a part of them, so it is not loaded beside it.
        startKoin {
            androidLogger()
            androidContext(this@App)
            modules(
                listOf(
                    networkModule,
                    module(moduleDeclaration = ApiModule),
                    viewModelModule
                )
            )
        }
        FileUtil.createBalletFolder(applicationContext)
        // Observing the process-level lifecycle makes the handlers below fire when the app as a
        // whole becomes visible or stops, not for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // app moved to foreground
        Logger.e("check onMoveToForeground")
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // app moved to background
        AppManager.wasForeground = true
        Logger.e("check onMoveToBackground")

    }
}
