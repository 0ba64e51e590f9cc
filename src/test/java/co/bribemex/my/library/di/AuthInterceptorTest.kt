/*
 * Checks the headers that the OkHttpClient from networkModule puts on each request. A loopback
 * HttpServer records x-access-token, x-accept-language and imei from every request, in arrival
 * order. Two calls are made: the first with no token and a Japanese default locale, the second
 * after a token is stored and the locale is set to English. client() starts both the server and
 * Koin, and tearDown stops both.
 */
package co.bribemex.my.library.di

import android.app.Application
import org.robolectric.RuntimeEnvironment
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.di.module.networkModule
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthInterceptorTest {
    /**
     * Port 0 lets the system pick a free port, which call reads back from the bound address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val headers = mutableListOf<Map<String, String?>>()

    private fun client(): Pair<OkHttpClient, SharedPreferencesUtil> {
        // getFirst gives null for an absent header, so a missing token shows as null in the
        // recorded map.
        server.createContext("/") { exchange ->
            headers.add(listOf("x-access-token", "x-accept-language", "imei").associateWith { exchange.requestHeaders.getFirst(it) })
            exchange.sendResponseHeaders(200, 0)
            exchange.close()
        }
        server.start()
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(networkModule))
        }.koin
        return koin.get<OkHttpClient>() to koin.get<SharedPreferencesUtil>()
    }

    private fun call(client: OkHttpClient) {
        val url = "http://127.0.0.1:${server.address.port}/customer/get-profile"
        // execute blocks until the response arrives, and the handler records before it responds.
        // So headers already holds this call's entry when execute returns.
        client.newCall(Request.Builder().url(url).build()).execute().close()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun requestsCarryTheStoredTokenLanguageAndDeviceId() {
        val (client, preferences) = client()
        // The locale is changed between calls, so the assertions show that the language header is
        // read for each request.
        Locale.setDefault(Locale.JAPAN)
        call(client)
        preferences.put("pre.token", "token-1")
        Locale.setDefault(Locale.ENGLISH)
        call(client)

        assertNull(headers[0]["x-access-token"])
        assertEquals("ja", headers[0]["x-accept-language"])
        assertEquals("token-1", headers[1]["x-access-token"])
        assertEquals("en", headers[1]["x-accept-language"])
        // Both calls send a device id, and it stays the same across them even though the token and
        // the locale change.
        assertFalse(headers[1]["imei"].isNullOrEmpty())
        assertEquals(headers[0]["imei"], headers[1]["imei"])
    }
}
