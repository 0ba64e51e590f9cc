package co.jp.selvanex.slash.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * A ScrollView whose scrolling can be turned off: while isEnableScrolling is false, touches pass
 * to the children and the view does not scroll.
 */
class ScrollViewCustom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    var isEnableScrolling = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = isEnableScrolling && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isEnableScrolling && super.onInterceptTouchEvent(ev)
}
