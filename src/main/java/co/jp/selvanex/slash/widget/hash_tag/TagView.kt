/*
 * Shows a wrapping row of hashtag chips and keeps the tag models in tagList in the same order as
 * the child views. addTag and addTags drop duplicates and anything past the tag limit. Each
 * accepted tag is drawn at once by addTagInView. A tap on a chip removes it in MODE_ADD mode and
 * reports the text and the remaining count through actionClick in either mode. The view stays GONE
 * while it holds no tags.
 */
package co.jp.selvanex.slash.widget.hash_tag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import co.bribemex.my.library.Action2
import co.jp.selvanex.slash.R
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

class TagView : FlexboxLayout {
    /**
     * Only the two-argument constructor replaces this value, with the styled attribute or 1 when
     * the attribute is absent. The one-argument constructor keeps 5, the default flex settings and
     * visibility.
     */
    private var tagLimit: Int = 5
    private var mTagLimitMessage: String? = null

    companion object {
        const val MODE_ADD = 0
        const val MODE_VIEW = 1
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.flexWrap = FlexWrap.WRAP
        this.justifyContent = JustifyContent.FLEX_START
        init(attrs)
    }

    private fun init(attributeSet: AttributeSet?) {
        val typeArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.TagView)
        // Attributes are read by position in R.styleable.TagView.
        tagLimit = typeArray.getInt(3, 1)
        mTagLimitMessage = typeArray.getString(1)
        visibility = View.GONE
        typeArray.recycle()
    }

    val tagList: ArrayList<TagModel> = arrayListOf<TagModel>()
    var actionClick: Action2<String?, Any?>? = null
    var tagMode = MODE_ADD

    fun removeALlTag() {
        tagList.clear()
        removeAllViews()
        visibility = GONE
        invalidate()
    }

    /**
     * Pieces are not trimmed. "a, a" adds only "a", because " a" trims to a duplicate. "a, b"
     * stores " b", which shows as "# b". An empty string adds one empty tag.
     */
    fun addTags(content: String?) {
        content?.split(",")?.forEach { it ->
            val id = null
            addTag(it,id)
        }
    }
    fun addTags(content: ArrayList<String>?) {
        content?.forEach { tags->
            addTag(tags, null)
        }
    }

    /**
     * Returns the tag count after the attempt; a duplicate or a full list leaves it unchanged.
     */
    fun addTag(nameTag: String?, _data: Int?): Int {
        // Tags that match after trimming are treated as duplicates
        val filter =
            this.tagList.filter {
                it.tagText?.trim() == nameTag?.trim()
            }

        if (filter.isNotEmpty()) {
            return this.tagList.size
        }
        val tagText: String = nameTag ?: ""
        val tagModel: TagModel = TagModel()
        tagModel.tagText = (tagText)
        tagModel.id = _data
        // This check follows the duplicate check, so with a limit of 1 a second distinct tag is
        // dropped and 1 is returned.
        if (this.tagList.size >= tagLimit) {
            return this.tagList.size
        }
        tagList.add(tagModel)
        // addTagInView draws only the last entry of tagList, so it has to follow each single add.
        addTagInView()
        return this.tagList.size
    }

    private fun addTagInView() {
        if (tagList.isEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
        val tagModel: TagModel = this.tagList[tagList.size - 1]

        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        @Suppress("USELESS_CAST") val layout: View
        // The mode is read when a chip is drawn, so changing tagMode later does not restyle
        // existing chips.
        layout = if (tagMode == MODE_ADD) {
            (inflater.inflate(R.layout.layout_hash_tag, null
            ) as View?)!!
        } else {
            (inflater.inflate(R.layout.layout_hash_tag_view, null
            ) as View?)!!
        }
        val textView: TextView = layout.findViewById(R.id.tvHashTagName)
        // Example: with three tags in MODE_ADD, a tap removes that chip and its model, then calls
        // actionClick(text, 2). In MODE_VIEW nothing is removed and the count stays 3.
        layout.findViewById<LinearLayout>(R.id.llHashTagContainer)
            .setOnClickListener {
                if (tagMode == MODE_ADD) {
                    this.removeView(layout)
                    tagList.remove(tagModel)
                    if (tagList.isEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                    }
                    invalidate()
                }
                actionClick?.invoke(tagModel.tagText, this.tagList.size)
            }

        textView.text = "#" + tagModel.tagText
        tagModel.textView = (textView)
        // The new model is last in tagList, so its index appends the chip at the end and keeps
        // view order equal to list order.
        this.addView(layout, this.tagList.indexOf(tagModel))
        invalidate()
    }

    fun setIsEnabled(isEnabled: Boolean) {
        for (model in this.tagList) {
            // Only each chip's TextView is toggled. Its container keeps its click listener.
            model.textView?.isEnabled = (isEnabled)
        }
    }

    /**
     * Returns null, not an empty list, when no tags exist. Otherwise it copies the texts in
     * display order.
     */
    fun getHasTag(): ArrayList<String>?{
        if (this.tagList.size == 0) {
            return null
        }
        val tag = ArrayList<String>()
        for (model in this.tagList) {
            model.tagText?.let { tag.add(it) }
        }
        return tag
    }

}
