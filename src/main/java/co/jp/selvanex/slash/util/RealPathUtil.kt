package co.jp.selvanex.slash.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

object RealPathUtil {

    /**
     * The file path behind a file: or content: uri. When the provider gives no path column, the
     * content is copied into the app's cache under its display name and the copy's path returned.
     * An empty string means nothing could be read.
     */
    fun getRealPath(context: Context?, uri: Uri): String {
        if (context == null) return ""
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        return try {
            var name = uri.lastPathSegment ?: "file"
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    val path = if (data >= 0) cursor.getString(data) else null
                    if (!path.isNullOrEmpty() && File(path).canRead()) return path
                    val display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (display >= 0) name = cursor.getString(display) ?: name
                }
            }
            val file = File(context.cacheDir, File(name).name)
            val input = context.contentResolver.openInputStream(uri) ?: return ""
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file.path
        } catch (e: Exception) {
            ""
        }
    }
}
