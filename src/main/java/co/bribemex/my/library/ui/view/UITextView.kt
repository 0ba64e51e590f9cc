/*
 * Builds TextView and EditText instances in code and optionally runs a caller callback to
 * configure each one; the add and addEdit families also attach the result to a parent. The
 * four-argument overloads for RelativeLayout, LinearLayout and FrameLayout do the main work. They
 * create the widget from the parent's context and ask UILayout.wrap for layout params of that
 * parent's type. They set those params on the widget, pass both to the callback, and only then
 * attach it when adding. The shorter parent overloads fill in WRAP_CONTENT for any missing size
 * and forward to them, while the Context and ViewGroup overloads skip layout params entirely.
 */
package co.bribemex.my.library.ui.view

import android.content.Context
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import co.bribemex.my.library.Action1
import co.bribemex.my.library.Action2
import co.bribemex.my.library.ui.layout.UILayout

/**
 * Every member lives in the companion object, so callers use UITextView.create, add, createEdit
 * and addEdit without an instance; the class itself holds no state.
 */
class UITextView {
    companion object {
        /**
         * The widget is built from the given context, configured by the callback when one is
         * passed, and returned with no layout params and no parent, so whatever parent later adds
         * it supplies its own default params.
         */
        fun create(context: Context, action: Action1<TextView>?): TextView {
            val view = TextView(context)
            if (action != null) {
                action(view)
            }
            return view
        }

        /**
         * The parent is used only for its context and the view is never attached; the action is
         * non-null here, which keeps this overload apart from the Action2 overloads that accept
         * null.
         */
        fun create(parent: ViewGroup, action: Action1<TextView>): TextView {
            return create(parent.context, action)
        }

        /**
         * Layout params are set on the view before the callback runs, so the callback can edit
         * rules or margins on the same object the view already holds without reassigning it; the
         * parent is read for its context and to build params, but the view is returned detached.
         */
        fun create(parent: RelativeLayout, action: Action2<TextView, RelativeLayout.LayoutParams>?, width: Int, height: Int): TextView {
            val view = TextView(parent.context)
            val layoutParams = UILayout.wrap(parent, width, height)
            view.layoutParams = layoutParams
            if (action != null) {
                action(view, layoutParams)
            }
            return view
        }

        /**
         * In this LinearLayout variant the params come typed for LinearLayout, so the callback can
         * set weight or gravity, and those take effect once the caller adds the view to that
         * layout.
         */
        fun create(parent: LinearLayout, action: Action2<TextView, LinearLayout.LayoutParams>?, width: Int, height: Int): TextView {
            val view = TextView(parent.context)
            val layoutParams = UILayout.wrap(parent, width, height)
            view.layoutParams = layoutParams
            if (action != null) {
                action(view, layoutParams)
            }
            return view
        }

        /**
         * In this FrameLayout variant the view stays detached, so its params influence nothing
         * until the caller adds it to a parent.
         */
        fun create(parent: FrameLayout, action: Action2<TextView, FrameLayout.LayoutParams>?, width: Int, height: Int): TextView {
            val view = TextView(parent.context)
            val layoutParams = UILayout.wrap(parent, width, height)
            view.layoutParams = layoutParams
            if (action != null) {
                action(view, layoutParams)
            }
            return view
        }

        /**
         * Unlike create(ViewGroup, ...), this overload accepts a null callback, and no layout
         * params are set before the callback runs; unless the callback assigns some, addView falls
         * back to the parent's default params.
         */
        fun add(parent: ViewGroup, action: Action1<TextView>?): TextView {
            val view = TextView(parent.context)
            if (action != null) {
                action(view)
            }
            // The view is attached after the callback, so it must not already have a parent; if
            // the callback adds it somewhere itself, this call throws IllegalStateException.
            parent.addView(view)
            return view
        }

        /**
         * Follows the same steps as the matching create overload and then calls addView; because
         * the params object is already on the view, addView keeps any changes the callback made to
         * it.
         */
        fun add(parent: RelativeLayout, action: Action2<TextView, RelativeLayout.LayoutParams>?, width: Int, height: Int): TextView {
            val view = TextView(parent.context)
            val layoutParams = UILayout.wrap(parent, width, height)
            view.layoutParams = layoutParams
            if (action != null) {
                action(view, layoutParams)
            }
            parent.addView(view)
            return view
        }

        fun add(parent: LinearLayout, action: Action2<TextView, LinearLayout.LayoutParams>?, width: Int, height: Int): TextView {
            val view = TextView(parent.context)
            val layoutParams = UILayout.wrap(parent, width, height)
            view.layoutParams = layoutParams
            if (action != null) {
                action(view, layoutParams)
            }
            parent.addView(view)
            return view
        }

        fun add(parent: FrameLayout, action: Action2<TextView, FrameLayout.LayoutParams>?, width: Int, height: Int): TextView {
            val view = TextView(parent.context)
            val layoutParams = UILayout.wrap(parent, width, height)
            view.layoutParams = layoutParams
            if (action != null) {
                action(view, layoutParams)
            }
            parent.addView(view)
            return view
        }

        /**
         * This EditText counterpart of create(Context, ...) sets no layout params and attaches
         * nothing.
         */
        fun createEdit(context: Context, action: Action1<EditText>?): EditText {
            val editText = EditText(context)
            if (action != null) {
                action(editText)
            }

            return editText
        }

        /**
         * The parent contributes only its context, and the EditText is returned detached.
         */
        fun createEdit(parent: ViewGroup, action: Action1<EditText>): EditText {
            return createEdit(parent.context, action)
        }

        /**
         * Uses the same ordering as the TextView versions: params from UILayout.wrap are assigned
         * first, so the callback edits the object the EditText already holds.
         */
        fun createEdit(parent: RelativeLayout, action: Action2<EditText, RelativeLayout.LayoutParams>?, width: Int, height: Int): EditText {
            val editText = EditText(parent.context)
            val layoutParams = UILayout.wrap(parent, width, height)
            editText.layoutParams = layoutParams
            if (action != null) {
                action(editText, layoutParams)
            }

            return editText
        }

        fun createEdit(parent: LinearLayout, action: Action2<EditText, LinearLayout.LayoutParams>?, width: Int, height: Int): EditText {
            val editText = EditText(parent.context)
            val layoutParams = UILayout.wrap(parent, width, height)
            editText.layoutParams = layoutParams
            if (action != null) {
                action(editText, layoutParams)
            }

            return editText
        }

        fun createEdit(parent: FrameLayout, action: Action2<EditText, FrameLayout.LayoutParams>?, width: Int, height: Int): EditText {
            val editText = EditText(parent.context)
            val layoutParams = UILayout.wrap(parent, width, height)
            editText.layoutParams = layoutParams
            if (action != null) {
                action(editText, layoutParams)
            }

            return editText
        }

        /**
         * Reuses createEdit(Context, ...) to build and configure the EditText, then attaches it;
         * add(ViewGroup, ...) for TextView repeats those steps inline and behaves the same apart
         * from accepting a null action.
         */
        fun addEdit(parent: ViewGroup, action: Action1<EditText>): EditText {
            val editText = createEdit(parent.context, action)
            parent.addView(editText)
            return editText
        }

        /**
         * The EditText is attached to the RelativeLayout after the callback, so any rules the
         * callback sets are already in place when the child is added.
         */
        fun addEdit(parent: RelativeLayout, action: Action2<EditText, RelativeLayout.LayoutParams>?, width: Int, height: Int): EditText {
            val editText = EditText(parent.context)
            val layoutParams = UILayout.wrap(parent, width, height)
            editText.layoutParams = layoutParams
            if (action != null) {
                action(editText, layoutParams)
            }

            parent.addView(editText)

            return editText
        }

        fun addEdit(parent: LinearLayout, action: Action2<EditText, LinearLayout.LayoutParams>?, width: Int, height: Int): EditText {
            val editText = EditText(parent.context)
            val layoutParams = UILayout.wrap(parent, width, height)
            editText.layoutParams = layoutParams
            if (action != null) {
                action(editText, layoutParams)
            }

            parent.addView(editText)

            return editText
        }

        fun addEdit(parent: FrameLayout, action: Action2<EditText, FrameLayout.LayoutParams>?, width: Int, height: Int): EditText {
            val editText = EditText(parent.context)
            val layoutParams = UILayout.wrap(parent, width, height)
            editText.layoutParams = layoutParams
            if (action != null) {
                action(editText, layoutParams)
            }

            parent.addView(editText)

            return editText
        }

        /**
         * Each shortcut overload from here on supplies WRAP_CONTENT for every missing dimension;
         * for example add(frame, action) becomes add(frame, action, WRAP_CONTENT, WRAP_CONTENT).
         */
        fun add(layout: FrameLayout, action: Action2<TextView, FrameLayout.LayoutParams>?): TextView {
            return add(layout, action, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        /**
         * Only the height is defaulted: add(frame, action, MATCH_PARENT) forwards width
         * MATCH_PARENT and height WRAP_CONTENT.
         */
        fun add(layout: FrameLayout, action: Action2<TextView, FrameLayout.LayoutParams>?, width: Int): TextView {
            return add(layout, action, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        /**
         * This call resolves to the four-argument LinearLayout add, not the ViewGroup overload,
         * because the callback is typed Action2 with LinearLayout params rather than Action1.
         */
        fun add(layout: LinearLayout, action: Action2<TextView, LinearLayout.LayoutParams>?): TextView {
            return add(layout, action, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun add(layout: LinearLayout, action: Action2<TextView, LinearLayout.LayoutParams>?, width: Int): TextView {
            return add(layout, action, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun add(layout: RelativeLayout, action: Action2<TextView, RelativeLayout.LayoutParams>?): TextView {
            return add(layout, action, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun add(layout: RelativeLayout, action: Action2<TextView, RelativeLayout.LayoutParams>?, width: Int): TextView {
            return add(layout, action, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        /**
         * Applies the same size defaulting for EditText and ends in the four-argument addEdit,
         * which attaches the widget.
         */
        fun addEdit(layout: FrameLayout, action: Action2<EditText, FrameLayout.LayoutParams>?): EditText {
            return addEdit(layout, action, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun addEdit(layout: FrameLayout, action: Action2<EditText, FrameLayout.LayoutParams>?, width: Int): EditText {
            return addEdit(layout, action, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun addEdit(layout: LinearLayout, action: Action2<EditText, LinearLayout.LayoutParams>?): EditText {
            return addEdit(layout, action, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun addEdit(layout: LinearLayout, action: Action2<EditText, LinearLayout.LayoutParams>?, width: Int): EditText {
            return addEdit(layout, action, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun addEdit(layout: RelativeLayout, action: Action2<EditText, RelativeLayout.LayoutParams>?): EditText {
            return addEdit(layout, action, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun addEdit(layout: RelativeLayout, action: Action2<EditText, RelativeLayout.LayoutParams>?, width: Int): EditText {
            return addEdit(layout, action, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        /**
         * These create shortcuts default the size the same way but return the widget unattached.
         */
        fun create(layout: FrameLayout, action: Action2<TextView, FrameLayout.LayoutParams>?): TextView {
            return create(layout, action, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun create(layout: FrameLayout, action: Action2<TextView, FrameLayout.LayoutParams>?, width: Int): TextView {
            return create(layout, action, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun create(layout: LinearLayout, action: Action2<TextView, LinearLayout.LayoutParams>?): TextView {
            return create(layout, action, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun create(layout: LinearLayout, action: Action2<TextView, LinearLayout.LayoutParams>?, width: Int): TextView {
            return create(layout, action, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun create(layout: RelativeLayout, action: Action2<TextView, RelativeLayout.LayoutParams>?): TextView {
            return create(layout, action, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun create(layout: RelativeLayout, action: Action2<TextView, RelativeLayout.LayoutParams>?, width: Int): TextView {
            return create(layout, action, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        /**
         * In these createEdit shortcuts, WRAP_CONTENT fills any missing size and the EditText is
         * returned without a parent.
         */
        fun createEdit(layout: FrameLayout, action: Action2<EditText, FrameLayout.LayoutParams>?): EditText {
            return createEdit(layout, action, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun createEdit(layout: FrameLayout, action: Action2<EditText, FrameLayout.LayoutParams>?, width: Int): EditText {
            return createEdit(layout, action, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun createEdit(layout: LinearLayout, action: Action2<EditText, LinearLayout.LayoutParams>?): EditText {
            return createEdit(layout, action, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun createEdit(layout: LinearLayout, action: Action2<EditText, LinearLayout.LayoutParams>?, width: Int): EditText {
            return createEdit(layout, action, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun createEdit(layout: RelativeLayout, action: Action2<EditText, RelativeLayout.LayoutParams>?): EditText {
            return createEdit(layout, action, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        /**
         * The width comes from the caller and the height is always WRAP_CONTENT; call the
         * four-argument createEdit to set a fixed height.
         */
        fun createEdit(layout: RelativeLayout, action: Action2<EditText, RelativeLayout.LayoutParams>?, width: Int): EditText {
            return createEdit(layout, action, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
