package co.jp.selvanex.slash.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame that holds the mandala grid. In the tutorial it dims the grid and leaves clear the
 * part the current step is about. The grid is 3 x 3 tiles filling the frame (on the chart each
 * tile is a block of 3 x 3 cells), zoomed by the scale about the frame's centre, as
 * Utils.scaleAnimation zooms the chart. Nothing is dimmed until setScale turns the mask on.
 */
class FrameTutorialMandalaLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var scale = -1f
    private var index = 0
    private var isInCenter = true
    private var isShowMask = true
    private val paint = Paint().apply { color = Color.argb(153, 0, 0, 0) }

    /**
     * scale is the zoom of the grid; a negative one, or isShowMask false, clears the mask. With
     * isInCenter, index 0 leaves the centre tile clear and 1 to 8 the cells round the middle of the
     * centre tile; without it, index 0 to 7 picks one of the tiles round the centre tile. Cells and
     * tiles round a centre count in reading order: top row left to right, the middle row's left and
     * right, then the bottom row.
     */
    fun setScale(scale: Float, index: Int = 0, isInCenter: Boolean = true, isShowMask: Boolean = true) {
        this.scale = scale
        this.index = index
        this.isInCenter = isInCenter
        this.isShowMask = isShowMask
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (scale <= 0f || !isShowMask) return
        var holeWidth = width / 3f * scale
        var holeHeight = height / 3f * scale
        var left = (width - holeWidth) / 2
        var top = (height - holeHeight) / 2
        if (isInCenter && index > 0) {
            holeWidth /= 3
            holeHeight /= 3
            left += AROUND[index - 1].first * holeWidth
            top += AROUND[index - 1].second * holeHeight
        } else if (!isInCenter) {
            left += (AROUND[index].first - 1) * holeWidth
            top += (AROUND[index].second - 1) * holeHeight
        }
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, top, paint)
        canvas.drawRect(0f, top + holeHeight, w, h, paint)
        canvas.drawRect(0f, top, left, top + holeHeight, paint)
        canvas.drawRect(left + holeWidth, top, w, top + holeHeight, paint)
    }

    companion object {
        /**
         * Column and row of the eight places round a centre, in reading order.
         */
        private val AROUND = listOf(0 to 0, 1 to 0, 2 to 0, 0 to 1, 2 to 1, 0 to 2, 1 to 2, 2 to 2)
    }
}
