/*
 * Called by OkHttp when a response demands authentication: it synchronously posts the stored token
 * to a check-token endpoint, saves the token returned in the response's data.token, and retries
 * the failed request with that token. Returning null ends the retry, which happens when the
 * refresh fails or the saved token is empty. The refresh writes "pre.token" in shared preferences,
 * the key AuthInterceptor reads, so later requests pick up the new token too. Any IOException from
 * the connection is not caught and leaves through authenticate.
 */
package co.bribemex.my.library.di

import android.os.Build
import android.text.TextUtils

import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.di.module.serverUrl
import co.bribemex.my.library.utils.Logger

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.Locale.getDefault
import java.util.UUID

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import org.json.JSONException
import org.json.JSONObject

class TokenAuthenticator(val sharedPreferencesUtil: SharedPreferencesUtil) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        var locale: Locale =
            getDefault()
        var isLocaleEN = false
        if (locale.language.equals("en")) {
            isLocaleEN = true
        }
        // The refresh must run before the preference read below, because a successful refresh
        // overwrites "pre.token" and that new value is what the retry sends.
        var isRefreshed = refreshToken(isLocaleEN)
        val token = sharedPreferencesUtil.getString("pre.token", "")

        // Both must hold: a refresh that stored an empty string still returns null.
        if (isRefreshed && !TextUtils.isEmpty(token)) {
            if (isLocaleEN) {
                response.request.newBuilder().header("x-accept-language", "en")

            } else {
                response.request.newBuilder().header("x-accept-language", "ja")
            }

            response.request.newBuilder().header("imei", getUUID())
            // header() replaces any x-access-token already on the failed request instead of adding
            // a second value.
            return response.request.newBuilder().header("x-access-token", token!!).build()
        } else {
            // Token refresh failed: give up and let the 401 response through.
            return null
        }
    }

    /**
     * Builds a pseudo-unique device id from the lengths of the Build fields
     * and the radio version.
     */
    private fun getUUID(): String {
        var uuidStr: String =
            "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 +
                    Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 +
                    Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10

        val serial: String? = android.os.Build.getRadioVersion()
        uuidStr = UUID(
            uuidStr.hashCode().toLong(),
            (serial?.hashCode() ?: 0).toLong()
        ).toString()
        Logger.d("UUID: $uuidStr")
        return uuidStr
    }

    /**
     * Returns true only for an HTTP 200 reply whose body parses and has data.token; a non-200 code
     * or malformed JSON returns false and leaves the stored token unchanged.
     */
    private fun refreshToken(isLocaleEN: Boolean): Boolean {
        var isRefreshed = false
        val oldToken = sharedPreferencesUtil.getString("pre.token", "")
        val url = URL(serverUrl("http://203.0.113.10:8084/check-token"))
        val conn = url.openConnection() as HttpURLConnection
        try {
        conn.doInput = true
        conn.requestMethod = "POST"
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        conn.useCaches = false

        // The form body carries the current stored token, which may be empty, together with the
        // locale's language code.
        val body = "x-access-token=$oldToken&App-Version=${if (isLocaleEN) "en" else "ja"}"

        conn.doOutput = true

        val wr = DataOutputStream(conn.outputStream)
        // use closes the output stream once the body is written, before the response code is
        // requested.
        wr.use {
            it.writeBytes(body) // body is string, built earlier
            it.flush()
        }

        // Reading the response code completes the exchange and blocks until the server answers.
        val responseCode = conn.responseCode
        if (responseCode == HttpURLConnection.HTTP_OK) {
            val reader = BufferedReader(InputStreamReader(conn.inputStream))
            val inputAsString = reader.use { it.readText() }
            reader.close()

            try {
                // The expected shape is {"data":{"token":"..."}}; a missing object or key throws
                // JSONException and yields false.
                val tokenObject = JSONObject(inputAsString)
                val jsonObj = tokenObject.getJSONObject("data")
                val token = jsonObj.getString("token")
                sharedPreferencesUtil.put("pre.token", token)
                isRefreshed = true
            } catch (e: JSONException) {
                isRefreshed = false
            }
        } else {
            isRefreshed = false
        }
        } finally {
            // Runs on every path, including exceptions thrown while writing or reading.
            conn.disconnect()
        }

        return isRefreshed
    }
}
