package co.jp.selvanex.slash.util

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import co.bribemex.my.library.utils.NetworkUtils
import io.reactivex.subjects.PublishSubject
import java.math.RoundingMode
import java.text.DecimalFormat

object Utils {

    fun isValidEmail(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * 6 to 12 ASCII letters or digits: the same characters and the same cap of 12 that the
     * password fields' input filters allow.
     */
    fun isValidPassword(password: String): Boolean = Regex("[a-zA-Z0-9]{6,12}").matches(password)

    /**
     * Full-width katakana only, the prolonged sound mark ー and the middle dot included.
     */
    fun isKatakana(text: String): Boolean = Regex("[\\u30A0-\\u30FF]+").matches(text)

    /**
     * False when there is no context, as when a fragment has been detached.
     */
    fun checkNettwork(context: Context?): Boolean =
        context != null && NetworkUtils.isNetworkAvailable(context)

    /**
     * Counts from 1000 on are shown in thousands with one decimal, cut rather than rounded: 999
     * gives "999", 1000 gives "1K" and 12345 gives "12.3K".
     */
    fun convertNumberToK(number: Int): String {
        if (number < 1000) return number.toString()
        val format = DecimalFormat("#.#")
        format.roundingMode = RoundingMode.DOWN
        return format.format(number / 1000.0) + "K"
    }

    fun hideSoftKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Sets the view to fromScale, then animates both axes about its centre to toScale. When the
     * animation ends, true goes to the subject.
     */
    fun scaleAnimation(view: View, fromScale: Float, toScale: Float, subject: PublishSubject<Boolean>?) {
        view.scaleX = fromScale
        view.scaleY = fromScale
        view.animate().scaleX(toScale).scaleY(toScale).withEndAction { subject?.onNext(true) }.start()
    }

    /**
     * Paints the drawable's shape in the colour. The drawable is mutated first, so other views
     * sharing the same resource keep their colour.
     */
    fun setFilterColorTint(drawable: Drawable, color: Int): Drawable {
        val tinted = drawable.mutate()
        tinted.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        return tinted
    }
}
