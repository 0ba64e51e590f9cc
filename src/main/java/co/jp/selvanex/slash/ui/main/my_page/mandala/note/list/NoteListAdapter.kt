/*
 * Shows NoteItemObj entries in a list. Each bind builds a fresh NoteItemViewModel from the note,
 * hands it to the item layout's binding, and then wires the view model's menu, item and thumbnail
 * callbacks and the hash-tag view's click to the adapter's public action properties. Those
 * properties are read only when a click happens, so they can be assigned after the adapter is
 * created. The context is taken from the parent each time a holder is created and is reused for
 * string lookups while binding.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.bribemex.my.library.Action1
import co.bribemex.my.library.Action2
import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ItemNoteBinding
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.util.DateTimeUtil
import java.util.Locale

class NoteListAdapter(dataSet: ArrayList<*>) : BaseAdapter<Any?, NoteListAdapter.ViewHolder>(dataSet) {
    /**
     * Assigned in onCreateViewHolder_2, so binding depends on a holder having been created first.
     */
    private lateinit var context: Context
    var actionClickMenu: Action1<NoteItemObj>? = null
    var actionClickHashTag: ((String) -> Unit)? = null
    var actionClickItem: Action2<Int, NoteItemObj>? = null
    var actionClickThumbnail: ((String?, Boolean) -> Unit)? = null

    override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): ViewHolder {
        context = parrent.context
        val layoutViewBinding = ItemNoteBinding.inflate(LayoutInflater.from(context), parrent, false)
        return ViewHolder(layoutViewBinding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Every entry is cast to NoteItemObj, so the data set must hold only notes; any other type
        // throws ClassCastException here.
        val noteItem = dataSet[position] as NoteItemObj
        // True when the note has an attachment whose type differs from TYPE_IMAGES, false when
        // there is no attachment. It is passed both as the view model's video flag and to the
        // thumbnail callback.
        val urlLocal = noteItem.attachment?.let { it.type != TYPE_IMAGES } ?: false
        viewHolder.onBind(noteItem, urlLocal, context)
        // The callbacks are set after onBind because onBind replaces the view model; set earlier,
        // they would land on the discarded one.
        viewHolder.noteItemViewModel?.action1 = object : Action1<Any> {
            override fun invoke(out: Any) {
                actionClickMenu?.invoke(noteItem)
            }
        }
        viewHolder.noteItemViewModel?.clickItem = {
            actionClickItem?.invoke(position, noteItem)
        }

        viewHolder.noteItemViewModel?.clickThumbnai = {
            actionClickThumbnail?.invoke(noteItem.attachment?.url, urlLocal)
        }

        // Replaces any listener left from an earlier bind of this recycled view. A null step name
        // makes the click do nothing; otherwise the trimmed name is passed.
        viewHolder.binding?.hashTag?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (noteItem.stepName != null) {
                    actionClickHashTag?.invoke(noteItem.stepName!!.trim())
                }
            }
        })
    }

    inner class ViewHolder : BaseViewHolder {
        var binding: ItemNoteBinding? = null
        var noteItemViewModel: NoteItemViewModel? = null

        constructor(view: View) : super(view)
        constructor(_binding: ItemNoteBinding) : super(_binding.root) {
            binding = _binding
        }

        /**
         * A null createdAt is parsed as an empty string, using a fixed ISO-style pattern with a
         * literal Z.
         */
        fun onBind(data: NoteItemObj, isVideo: Boolean, context: Context) {
            val calendar = DateTimeUtil.getCalendar(data.createdAt ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val date = DateTimeUtil.getDateFromCalendar(calendar)
            // For the language equal to PREFIX_LANGUAGE_ENGLISH the text gets a leading space,
            // e.g. weight 60 gives " 60" followed by the kilogram string; other languages get "60"
            // followed directly by it.
            val weight = when (Locale.getDefault().language == PREFIX_LANGUAGE_ENGLISH) {
                true -> {
                    " ${data.weight}${context.getString(R.string.kilogram)}"
                }
                else -> {
                    "${data.weight}${context.getString(R.string.kilogram)}"
                }
            }
            // Same rule as weight, with the percent string as the suffix.
            val bodyFat = when (Locale.getDefault().language == PREFIX_LANGUAGE_ENGLISH) {
                true -> {
                    " ${data.bodyFat}${context.getString(R.string.percent)}"
                }
                else -> {
                    "${data.bodyFat}${context.getString(R.string.percent)}"
                }
            }
            noteItemViewModel = NoteItemViewModel(data.stepName ?: "", date, data.attachment?.urlImageThumbnail, isVideo)
            noteItemViewModel?.scheduleName?.set(data.scheduleName)
            // A null color is skipped, so the field keeps the unset value it had when the view
            // model was created.
            if (data.scheduleColor != null) {
                noteItemViewModel?.scheduleColor?.set(data.scheduleColor)
            }
            noteItemViewModel?.weight?.set(weight)
            noteItemViewModel?.bodyFat?.set(bodyFat)
            noteItemViewModel?.isComplete?.set(data.targetTodayDone)
            noteItemViewModel?.targetToday?.set(data.targetToday ?: "")
            // The hash-tag text is set directly on the view, not through the view model; an empty
            // step name yields just "#".
            binding?.hashTag?.text = "#${noteItemViewModel?.stepName?.get()}"
            binding?.viewModel = noteItemViewModel
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show the previous note.
            binding?.executePendingBindings()
        }
    }
}
