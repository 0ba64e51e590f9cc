/*
 * An open Application subclass whose onCreate only defers to the platform.
 */
package co.bribemex.my.library.system

import android.app.Application

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
    }

}
