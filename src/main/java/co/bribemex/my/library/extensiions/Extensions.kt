/*
 * Android helpers that throttle clicks through RxJava, test strings for usable text, read screen
 * size from display metrics, recolor a weakly held activity's status bar, and show toasts.
 */
package co.bribemex.my.library.extensiions

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Only the first click in each 300 ms window reaches action, and errors are dropped by the empty
 * handler.
 */
fun View.reactiveClick(action: () -> Unit): Disposable =
    clicks().throttleFirst(300L, TimeUnit.MILLISECONDS)
        .subscribe({ action() }, { })

/**
 * The distinct JVM name avoids clashing with the extension function's identical static signature.
 */
@JvmName("reactiveClickOn")
fun reactiveClick(view: View, action: () -> Unit): Disposable = view.reactiveClick(action)

fun String?.hasText(): Boolean {
    if (this.isNullOrEmpty()) return false
    // This makes "NULL" or "null" also count as no text.
    if (equals("null", ignoreCase = true)) return false
    return true
}

val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels

fun Context.setStatusBarColor(context: WeakReference<Activity>, colorResId: Int) {
    val window: Window? = context.get()?.window
    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window?.statusBarColor = context.get()?.resources?.getColor(colorResId, null)
        ?: Color.BLUE
}

fun Context.showToast(msg: String, length: Int) {
    Toast.makeText(this, msg, length).show()
}
