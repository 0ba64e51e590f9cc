/*
 * Decodes images from content Uris and shrinks bitmaps to a maximum side.
 */
package co.bribemex.my.library.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object BitmapUtil {
    /**
     * Null when the resolver returns no stream or the data won't decode; use closes the stream
     * either way.
     */
    fun getBitmapFormUri(context: Context, uri: Uri): Bitmap? =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

    /**
     * Scales the bitmap so that its longer side is at most maxSize, keeping its proportions.
     */
    fun getScaledDownBitmap(bitmap: Bitmap, maxSize: Int, filter: Boolean): Bitmap {
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= maxSize) {
            return bitmap
        }
        // E.g. 4000x3000 with maxSize 1000 gives ratio 0.25 and 1000x750; a bitmap already within
        // the limit comes back as the same object.
        val ratio = maxSize.toFloat() / longer
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt(), (bitmap.height * ratio).toInt(), filter)
    }
}
