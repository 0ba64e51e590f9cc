package co.jp.selvanex.slash.util.web

import android.os.AsyncTask
import android.util.Patterns
import java.net.HttpURLConnection
import java.net.URL

object WebUtils {

    /**
     * The web addresses in the text, in the order they appear.
     */
    fun extractUrls(text: String): List<String> {
        val urls = ArrayList<String>()
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            urls.add(matcher.group())
        }
        return urls
    }

    /**
     * Fetches the page at the address given to execute and reads its title, description and image
     * from the og: meta tags, falling back to the title element and the description meta tag. A
     * page that can't be fetched gives null. Subclasses take the result in onPostExecute.
     */
    @Suppress("DEPRECATION")
    open class UrlPreviewAsyncTask : AsyncTask<String, Void, UrlPreviewInfo?>() {

        override fun doInBackground(vararg params: String): UrlPreviewInfo? {
            val url = if (params[0].contains("://")) params[0] else "http://" + params[0]
            return try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                val html = try {
                    connection.inputStream.bufferedReader().use { it.readText() }
                } finally {
                    connection.disconnect()
                }
                val meta = HashMap<String, String>()
                for (tag in Regex("<meta\\s[^>]*>", RegexOption.IGNORE_CASE).findAll(html)) {
                    val attributes = Regex("([\\w:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')").findAll(tag.value)
                        .associate { it.groupValues[1].lowercase() to (it.groups[2]?.value ?: it.groupValues[3]) }
                    val key = attributes["property"] ?: attributes["name"] ?: continue
                    attributes["content"]?.let { meta[key.lowercase()] = it.trim() }
                }
                val title = meta["og:title"] ?: Regex("<title[^>]*>([^<]*)</title>", RegexOption.IGNORE_CASE)
                    .find(html)?.groupValues?.get(1)?.trim()
                UrlPreviewInfo(url, title, meta["og:description"] ?: meta["description"], meta["og:image"])
            } catch (e: Exception) {
                null
            }
        }
    }
}
