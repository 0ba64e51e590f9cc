/*
 * Sets up a TextView as a date field inside a LinearLayout. Its layout params get a fixed height
 * and top margin, and the text is aligned to the start and centred vertically. It also gets the
 * note font style, a spinner background, equal padding on every side and a date click listener.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import co.bribemex.my.library.Action2
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.NoteInput
import co.jp.selvanex.slash.util.DateTimeUtil

import java.util.Calendar

class TypeEditTextInitializer(
    internal var fragment: NoteCreateFragment,
    private var height: Int,
    private var margin: Int,
    private var context: Context,
    private var input: NoteInput,
    private var padding: Int
) : Action2<TextView, LinearLayout.LayoutParams> {

    override fun invoke(out1: TextView, out2: LinearLayout.LayoutParams) {
        out2.height = height
        out2.topMargin = margin
        out1.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        out1.setTextAppearance(R.style.BaleFont)
        out1.background = context.getDrawable(R.drawable.bg_spinner_note)
        // The default text is today's date, formatted by DateTimeUtil.
        out1.text = DateTimeUtil.getDateFromCalendar(Calendar.getInstance())
        out1.setOnClickListener(TypeEditTextDateClickListener(this, out1))
        // A non-empty stored value replaces today's date, while a null or empty value keeps the
        // date set above.
        if (!TextUtils.isEmpty(input.value)) {
            out1.text = input.value
        }
        out1.setPadding(padding, padding, padding, padding)
    }
}
