// Stand-in for Anko's textColor extension property on TextView (org.jetbrains.anko).
package org.jetbrains.anko

import android.widget.TextView

/** The TextView's current text color; setting it calls setTextColor. */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
