/*
 * Reports whether the system's active network is connected.
 */
package co.bribemex.my.library.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null here, which compares as false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
