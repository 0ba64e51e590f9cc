/*
 * Data Binding adapters that layout XML attributes call to set view state: like and follow
 * visuals, formatted dates, shortened text, listener wiring for editors and check boxes, Glide
 * image loading with different crops and corners, and filling mandala chart grids. Each one is
 * static through @JvmStatic, so generated binding code calls it again whenever its bound value
 * changes. The three mandala adapters find their cells by child index, where a step's stepNo is
 * its cell index and the last child holds the scheduler's name. They also reuse addFilterColor to
 * tint each cell.
 */
package co.jp.selvanex.slash.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import co.bribemex.my.library.system.Constants
import co.bribemex.my.library.utils.KeyboardUtils
import co.bribemex.my.library.utils.RoundedCornersTransformation
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.model.MandalaChartCenter
import co.jp.selvanex.slash.model.SchedulerObj
import co.jp.selvanex.slash.util.DateTimeUtil
import co.jp.selvanex.slash.util.Utils

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList
import java.util.Calendar

/**
 * Implementing Constants lets its members be used here without qualification.
 */
object Adapter: Constants {
    @BindingAdapter("checkLike")
    @JvmStatic
    fun checkLike(imageView: ImageView, isLike: Boolean) {
        if(isLike) {
            imageView.setImageResource(R.mipmap.ic_like)
        } else{
            imageView.setImageResource(R.mipmap.ic_like_no)
        }
    }

    @BindingAdapter("setSelected")
    @JvmStatic
    fun setSelected(view: View, isActive: Boolean) {
        view.isSelected = isActive
    }

    @BindingAdapter("checkFollow")
    @JvmStatic
    fun TextView.checkFollow(status: String?) {
        status?.let {
            // A null status, or one matching none of the three values, leaves the current
            // background and label untouched.
            if(it==STATUS_UNFOLLOW) {
                background = context.getDrawable(R.drawable.selector_follow)
                text = context.getString(R.string.follow)
            }
            if(it==STATUS_REQUESTED) {
                background = context.getDrawable(R.drawable.selector_follow_send_rquest)
                text = context.getString(R.string.requested)
            }
            if(it==STATUS_FOLLOWING) {
                background = context.getDrawable(R.drawable.selector_follow_following)
                text = context.getString(R.string.following)
            }
        }
    }

    @BindingAdapter("checkFollowTab")
    @JvmStatic
    fun TextView.checkFollowTab(status: String?) {
        // Unlike checkFollow, the following state is labelled with the unfollowing string, and
        // blocked reuses the following drawable with an unblock label.
        status?.let {
            if(it==STATUS_UNFOLLOW) {
                background = context.getDrawable(R.drawable.selector_follow)
                text = context.getString(R.string.follow)
            }
            if(it==STATUS_REQUESTED) {
                background = context.getDrawable(R.drawable.selector_follow_send_rquest)
                text = context.getString(R.string.requested)
            }
            if(it==STATUS_FOLLOWING) {
                background = context.getDrawable(R.drawable.selector_follow_following)
                text = context.getString(R.string.unfollowing)
            }
            if(it==STATUS_BLOCKED) {
                background = context.getDrawable(R.drawable.selector_follow_following)
                text = context.getString(R.string.un_block)
            }
        }
    }

    @BindingAdapter("textDateTime")
    @JvmStatic
    fun TextView.textDateTime(dateTime: String?) {
        // A null value is formatted as an empty string rather than skipped.
        text = DateTimeUtil.convertDateTimeComment(context, dateTime ?: "")
    }

    @BindingAdapter("textDateTime")
    @JvmStatic
    fun TextView.textDateTime(dateTime: Long) {
        // The current time is passed before the timestamp, so the label is worked out relative to
        // now each time the binding runs.
        text = DateTimeUtil.convertDateTimeComment(context, Calendar.getInstance().timeInMillis,dateTime)
    }

    @BindingAdapter("textDateTimeChat")
    @JvmStatic
    fun TextView.textDateTimeChat(dateTime: Long) {
        // Timestamps from today show only the time, and any other day uses the format that
        // includes the date.
        text = if(DateTimeUtil.isToday(dateTime)) DateTimeUtil.formatTime(dateTime)
        else {
            DateTimeUtil.formatTimeDate(dateTime)
        }
    }

    @BindingAdapter("textColor")
    @JvmStatic
    fun TextView.textColor(color: Int?) {
        // color is a color resource id, not a packed ARGB value, and null falls back to
        // colorTextWhite; the null theme resolves it without theme attributes.
        setTextColor(resources.getColor(
            color ?: R.color.colorTextWhite,null))
    }

    @BindingAdapter("handlerCheckBox")
    @JvmStatic
    fun handlerCheckBox(checkBox: CheckBox, onChecked: ((Boolean) -> Unit)?) {
        // The check box holds a single listener, so each binding replaces the previous one; a null
        // callback still installs a listener that does nothing.
        checkBox.setOnCheckedChangeListener(
            object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(group: CompoundButton, checked: Boolean) {
                    onChecked?.invoke(checked)
                }
            })
    }


    @BindingAdapter("setTextSeeMore")
    @JvmStatic
    fun TextView.setTextSeeMore(setTextSeeMore: String?) {
        setTextSeeMore?.let {
            // The full text is set first, so strings of 200 characters or fewer are shown
            // unchanged.
            this.text = it
            if(it.length > 200) {
                val more = context.getString(R.string.see_more)
                val text = "${it.substring(0, 200)}$more"
                val ss = SpannableString(text)
                // For a 250-character input, the first 200 characters come first, so position is
                // 200 and the pink span runs from 203 to the end of the label, leaving its first
                // three characters in the default color.
                val position = text.indexOf(more)

                ss.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.colorPink)),
                    position + 3, position + more.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                this.text = ss
            }
        }
    }

    @BindingAdapter("setText200")
    @JvmStatic
    fun TextView.setText200(setTextSeeMore: String?) {
        setTextSeeMore?.let {
            this.text = it
            if(it.length > 200) {
                // Same 200-character cut as setTextSeeMore, but with a plain ellipsis and no
                // colored span.
                val text = "${it.substring(0, 200)}..."
                this.text = text
            }
        }
    }

    @BindingAdapter("actionSearch")
    @JvmStatic
    fun EditText.actionSearch(onSearch: ((String) -> Unit)?) {
        // A null callback removes any earlier editor action listener.
        if(onSearch == null) setOnEditorActionListener(null)
        else {
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    var handled = false
                    // Any of the four IME actions, or a hardware Enter key-down, triggers the
                    // search; the matching Enter key-up is not matched, so one press fires once.
                    if (actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
                    ) {
                       onSearch(v.editableText.toString())
                        KeyboardUtils.forceCloseKeyboard(this@actionSearch)
                        // Returning true consumes the action, so the IME does not go on with its
                        // default handling.
                        handled = true
                    }
                    return handled
                }
            })
        }
    }

    @BindingAdapter("handlerTyping")
    @JvmStatic
    fun EditText.handlerTyping(onTyping: ((String) -> Unit)?) {
        // TextView cannot take a null watcher, so nothing is added without a callback
        if(onTyping != null) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Sends the EditText's whole current text, not the changed range, once for
                    // every edit.
                    onTyping?.invoke(this@handlerTyping.text.toString())
                }
            })
        }
    }

    @BindingAdapter("loadImage")
    @JvmStatic
    fun ImageView.loadImage(path: Any?) {
        // A null path skips the request and keeps whatever image is already shown; any model type
        // Glide accepts can be passed.
        path?.let {
            Glide.with(context).load(it)
                .transition(GenericTransitionOptions.with(R.anim.anim_apha))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this)
        }
    }

    @BindingAdapter("loadImageCornerTop")
    @JvmStatic
    fun ImageView.loadImageCornerTop(path: String?) {
        // The image is center-cropped first, then only its top corners are rounded with the
        // dimens_19 radius and zero margin.
        Glide.with(context).load(path ?: "")
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(
                RequestOptions().transforms(
                    CenterCrop(),RoundedCornersTransformation(
                        resources.getDimensionPixelSize(R.dimen.dimens_19),
                        0,
                        RoundedCornersTransformation.CornerType.TOP)
                )
            )
            .into(this)
    }

    @BindingAdapter("loadImageRoundedCorners")
    @JvmStatic
    fun ImageView.loadImageRoundedCorners(path: String?) {
        // getDimension returns pixels as a float, and toInt drops the fraction.
        val cornerRadius = context.resources.getDimension(R.dimen.dimens_10).toInt()
        Glide.with(context).load(path ?: "")
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.ic_thumbnail_coner)
            .centerCrop()
            .apply(
                RequestOptions().transforms(
                    CenterCrop(), RoundedCorners(cornerRadius)
                )
            )
            .into(this)
    }

    @BindingAdapter("loadImageRoundedCorners15")
    @JvmStatic
    fun ImageView.loadImageRoundedCorners15(path: String?) {
        // Same chain as loadImageRoundedCorners, with the dimens_15 radius and the
        // ic_thumbnail_coner1 placeholder.
        val cornerRadius = context.resources.getDimension(R.dimen.dimens_15).toInt()
        Glide.with(context).load(path ?: "")
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.ic_thumbnail_coner1)
            .centerCrop()
            .apply(
                RequestOptions().transforms(
                    CenterCrop(), RoundedCorners(cornerRadius)
                )
            )
            .into(this)
    }

    @BindingAdapter("loadImageRoundedCorners1")
    @JvmStatic
    fun ImageView.loadImageRoundedCorners1(path: String?) {
        // Same radius as loadImageRoundedCorners, differing only in the placeholder.
        val cornerRadius = context.resources.getDimension(R.dimen.dimens_10).toInt()
        Glide.with(context).load(path ?: "")
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.ic_thumbnail_coner1)
            .centerCrop()
            .apply(
                RequestOptions().transforms(
                    CenterCrop(), RoundedCorners(cornerRadius)
                )
            )
            .into(this)
    }

    @BindingAdapter("loadImageCircle")
    @JvmStatic
    fun ImageView.loadImageCircle(path: String?) {
        // Crops to a circle and shows the default avatar placeholder while loading.
        Glide.with(context).load(path ?: "")
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.ic_avt_df)
            .apply(RequestOptions.circleCropTransform())
            .into(this)
    }

    @BindingAdapter("addFilterColor")
    @JvmStatic
    fun addFilterColor(view: View, color: String?) {
        // color is hex without a leading '#', for example " FF0000" becomes "#FF0000" after
        // trimming; Color.parseColor throws IllegalArgumentException for text it cannot read.
        color?.let {
            // Views with no background are left as they are, and the tinted drawable returned by
            // Utils replaces the old one.
            view.background?.let { itB ->
                view.background = Utils.setFilterColorTint(itB, Color.parseColor("#${it.trim()}"))
            }
        }
    }

    @BindingAdapter("mandalaSetData")
    @JvmStatic
    fun mandalaSetData(view: View, data: SchedulerObj) {
        // The layout must be a ConstraintLayout whose children are Buttons, with stepNo used
        // directly as a child index; steps must not be null.
        val viewGroup = view as ConstraintLayout
        val color = data.color
        data.steps!!.forEach {
            val stepNo = it.stepNo
            (viewGroup.getChildAt(stepNo) as Button).text = it.stepName ?: ""
            color?.let {itC ->
                addFilterColor(viewGroup.getChildAt(stepNo), itC) }
        }
        (viewGroup.getChildAt(viewGroup.childCount - 1) as Button).text = data.schedulerName ?: ""
        color?.let {
            addFilterColor(viewGroup.getChildAt(viewGroup.childCount - 1), it)
        }
    }

    @BindingAdapter("mandalaSetDataCenter")
    @JvmStatic
    fun mandalaSetDataCenter(view: View, data: ArrayList<MandalaChartCenter>) {
        val viewGroup = view as ConstraintLayout
        // Entry i fills child i, so the layout needs at least as many Button children as there are
        // entries.
        data.forEachIndexed { i, obj ->
            (viewGroup.getChildAt(i) as Button).text = obj.name ?: ""
            (viewGroup.getChildAt(i) as Button).background =
                ContextCompat.getDrawable(viewGroup.context,R.drawable.radius_all_radius5)
            obj.color?.let {
                addFilterColor(viewGroup.getChildAt(i), it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @BindingAdapter("mandalaSetTarget")
    @JvmStatic
    fun mandalaSetTarget(view: View, data: SchedulerObj?) {
        // A null scheduler leaves the whole grid unchanged.
        if (data != null) {
            val viewGroup = view as ConstraintLayout
            val color = data.color
            data.steps!!.forEach {
                val stepNo = it.stepNo
                (viewGroup.getChildAt(stepNo) as ConstraintLayout).apply {
                    ((getChildAt(1) as LinearLayout).getChildAt(0) as TextView).text =
                        it.stepName ?: ""
                    // Each cell is a ConstraintLayout: child 1 is a LinearLayout holding the name
                    // at index 0 and the assessment at index 1. The assessment, for example "40"
                    // followed by the percent string, appears only when the step has a name;
                    // otherwise it is cleared.
                    if(it.stepName != null) (getChildAt(1) as LinearLayout).let { itL ->
                        ((itL.getChildAt(1)) as TextView).text =
                            "${it.assessment} ${viewGroup.context.getString(R.string.percent)}"
                    } else (getChildAt(1) as LinearLayout).let { itL ->
                        (itL.getChildAt(1) as TextView).text = ""
                    }
                    // Only the cell's first child is tinted, not the cell itself.
                    color?.let { itC ->
                        addFilterColor(getChildAt(0), itC) }
                }
            }
            (viewGroup.getChildAt(viewGroup.childCount - 1) as ConstraintLayout).let {
                (it.getChildAt(0) as TextView).text = data.schedulerName ?: ""
            }
        }
    }
}
