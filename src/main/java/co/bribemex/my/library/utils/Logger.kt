package co.bribemex.my.library.utils

import android.util.Log

/**
 * Log helper: one message, or a tag and a message.
 */
object Logger {
    private const val TAG = "Slash"

    fun d(message: String?) {
        Log.d(TAG, message.toString())
    }

    fun d(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    fun e(message: String?) {
        Log.e(TAG, message.toString())
    }

    fun e(tag: String, message: String?) {
        Log.e(tag, message.toString())
    }
}
