package co.jp.selvanex.slash.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The RelativeLayout of the note create screen that holds the picked photo or video, its play
 * mark and its delete button (fragment_note_create).
 */
class RadioRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
