/*
 * Glide calls transform to paint the source, through a bitmap shader, into a pooled bitmap of the
 * source's own size, ignoring outWidth and outHeight. The shape is one inset round rectangle,
 * plus, for the one-sided types, a plain rectangle over the corners that stay sharp. The cache
 * key, equality and hash all derive from radius, margin and corner type, so equal settings share
 * cached results.
 */
package co.bribemex.my.library.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * A Glide transformation that rounds the corners on one side (or all) of the image by radius,
 * inset by margin.
 */
class RoundedCornersTransformation(private val radius: Int, private val margin: Int, private val cornerType: CornerType) :
    BitmapTransformation() {

    enum class CornerType { ALL, TOP, BOTTOM, LEFT, RIGHT }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Alpha is needed so the cut-off corners and the margin stay transparent.
        bitmap.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // CLAMP with no matrix maps each source pixel to the same spot, so every shape drawn shows
        // the image beneath it.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val canvas = Canvas(bitmap)
        val right = (width - margin).toFloat()
        val bottom = (height - margin).toFloat()
        val r = radius.toFloat()
        canvas.drawRoundRect(RectF(margin.toFloat(), margin.toFloat(), right, bottom), r, r, paint)
        // Square off the corners that stay sharp.
        when (cornerType) {
            // E.g. radius 20 and margin 10 on 200x100: the strip 10..190 by 70..90 covers both
            // lower corners, leaving only the top ones round.
            CornerType.TOP -> canvas.drawRect(RectF(margin.toFloat(), bottom - r, right, bottom), paint)
            CornerType.BOTTOM -> canvas.drawRect(RectF(margin.toFloat(), margin.toFloat(), right, margin + r), paint)
            CornerType.LEFT -> canvas.drawRect(RectF(right - r, margin.toFloat(), right, bottom), paint)
            CornerType.RIGHT -> canvas.drawRect(RectF(margin.toFloat(), margin.toFloat(), margin + r, bottom), paint)
            CornerType.ALL -> Unit
        }
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("RoundedCornersTransformation($radius,$margin,$cornerType)".toByteArray())
    }

    override fun equals(other: Any?) = other is RoundedCornersTransformation &&
        other.radius == radius && other.margin == margin && other.cornerType == cornerType

    /**
     * Built from the same string as the cache key, so it agrees with equals.
     */
    override fun hashCode() = toString().hashCode()

    override fun toString() = "RoundedCornersTransformation($radius,$margin,$cornerType)"
}
