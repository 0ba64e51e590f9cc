/*
 * Adds a language header, the stored access token and a derived device id to each outgoing OkHttp
 * request, then passes the rebuilt request down the chain. The language is "en" only when the
 * default locale's language equals "en", and "ja" for any other language. The token comes from
 * shared preferences under "pre.token", the same key TokenAuthenticator rewrites after a refresh.
 */
package co.bribemex.my.library.di

import android.os.Build
import android.text.TextUtils

import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.utils.Logger

import java.util.Locale
import java.util.Locale.getDefault
import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

open class AuthInterceptor(val sharedPreferencesUtil: SharedPreferencesUtil) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var locale: Locale =
            getDefault()
        var isLocaleEN = false
        // A locale such as en_US gives "en" here, while fr_FR or ja_JP both fall through to "ja".
        if (locale.language.equals("en")) {
            isLocaleEN = true
        }
        val authenticationRequest = request.newBuilder()
        if (isLocaleEN) {
            authenticationRequest.addHeader("x-accept-language", "en")
        } else {
            authenticationRequest.addHeader("x-accept-language", "ja")
        }
        var token = sharedPreferencesUtil.getString("pre.token", "")
        // An empty or missing token omits the header entirely; TextUtils.isEmpty is true for null,
        // so the !! below only runs on a non-null value.
        if (!TextUtils.isEmpty(token)) {
            authenticationRequest.addHeader("x-access-token", token!!)
        }

        authenticationRequest.addHeader("imei", getUUID())
        return chain.proceed(authenticationRequest.build())
    }

    /**
     * Builds a pseudo-unique device id from the lengths of the Build fields
     * and the radio version.
     */
    private fun getUUID(): String {
        // Each length modulo 10 contributes one digit, so a BOARD of length 13 adds "3", and the
        // string is always "35" plus twelve digits.
        var uuidStr: String =
            "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 +
                    Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 +
                    Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10

        val serial: String? = android.os.Build.getRadioVersion()
        // The digit string's hash fills the high 64 bits and the radio version's hash the low 64
        // bits, with 0 when the radio version is null.
        uuidStr = UUID(
            uuidStr.hashCode().toLong(),
            (serial?.hashCode() ?: 0).toLong()
        ).toString()
        Logger.d("UUID: $uuidStr")
        return uuidStr
    }
}
