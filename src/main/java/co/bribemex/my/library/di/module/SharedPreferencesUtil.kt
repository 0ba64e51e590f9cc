/*
 * Every value lives in the private preferences file "pre.slash"; put picks the typed setter by the
 * value's runtime type, and each getter returns its default when the key is absent.
 */
package co.bribemex.my.library.di.module

import android.content.Context

/**
 * The app's key-value settings (token, ids, caches, flags), kept in one SharedPreferences file.
 */
class SharedPreferencesUtil(context: Context) {
    private val preferences = context.getSharedPreferences("pre.slash", Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            // A null value deletes the key, so a later getString returns its default.
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes in the background, while reads in this process see the change at once.
        editor.apply()
    }

    fun getString(key: String, defValue: String? = null): String? = preferences.getString(key, defValue)

    fun getBoolean(key: String, defValue: Boolean = false): Boolean = preferences.getBoolean(key, defValue)

    fun getInt(key: String, defValue: Int = 0): Int = preferences.getInt(key, defValue)

    fun getLong(key: String, defValue: Long = 0L): Long = preferences.getLong(key, defValue)

    fun clearALL() {
        preferences.edit().clear().apply()
    }
}
