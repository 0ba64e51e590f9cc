package co.bribemex.my.library.di.module

import co.bribemex.my.library.di.AuthInterceptor
import co.bribemex.my.library.di.TokenAuthenticator
import co.jp.selvanex.slash.http.API
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The setting that points the app at its server: the system property "server.url" (scheme,
 * host and port, e.g. http://127.0.0.1:8084/) takes the place of the host and port of an address
 * the code names. Without it the address is used as it is.
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("server.url") ?: return url
    return url.replaceFirst(Regex("^https?://[^/]+/?"), server.trimEnd('/') + "/")
}

val networkModule = module {
    single { SharedPreferencesUtil(androidContext()) }
    single {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor(get()))
            .authenticator(TokenAuthenticator(get()))
            .build()
    }
    single {
        Retrofit.Builder()
            .baseUrl(serverUrl(API.BASE_URL))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
