/*
 * Shows note rows and a search row in one RecyclerView. The row kind comes from each dataSet
 * element's runtime type: a NoteItemObj gets the note layout, and every other element gets the
 * search layout. onBindViewHolder builds a NoteMenuItemViewModel for each note and passes its tap
 * kind, with the position and the item, to actionClickItem. Search rows hand searchAction to their
 * model and to the clear and search buttons.
 */
package co.jp.selvanex.slash.ui.main.note

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.bribemex.my.library.Action1
import co.bribemex.my.library.Action3
import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ItemNoteMenuBinding
import co.jp.selvanex.slash.databinding.ItemSearchBinding
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.ui.SearchItemViewModel
import co.jp.selvanex.slash.util.DateTimeUtil
import java.util.Locale

class NoteTabAdapter(dataSet: ArrayList<Any>, private val context: Context) :
        BaseAdapter<Any, BaseViewHolder>(dataSet) {

    private val typeNormal = 1
    private var typeSearch = 0

    /**
     * Receives the search text: an empty string from the clear button, or the trimmed field text
     * from the search button.
     */
    var searchAction: ((content: String) -> Unit)? = null
    /**
     * Called with the tap kind, the position captured when the row was bound, and the note item.
     */
    var actionClickItem: Action3<NoteTypeClick, Int, NoteItemObj>? = null

    override fun getItemViewType(position: Int): Int {
        // Any element that is not a NoteItemObj is treated as a search row, so it must be a
        // SearchItemViewModel for the cast in onBindViewHolder.
        return if (dataSet[position] is NoteItemObj) typeNormal
        else typeSearch
    }

    override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == typeNormal)
            ViewHolder(ItemNoteMenuBinding.inflate(LayoutInflater.from(parrent.context), parrent, false))
        else SearchViewHolder(ItemSearchBinding.inflate(LayoutInflater.from(parrent.context), parrent, false))
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        val itemType = getItemViewType(position)
        if (itemType == typeNormal) {
            val data = dataSet[position] as NoteItemObj
            (viewHolder as ViewHolder).onBind(data, context)
            // A new listener is set on each bind because onBind replaces the view model, and it
            // reports the position as of this bind.
            viewHolder.noteItemViewModel?.action1 = object : Action1<NoteTypeClick> {
                override fun invoke(action: NoteTypeClick) {
                    actionClickItem?.invoke(action, position, data)
                }
            }
        } else if (itemType == typeSearch) {
            val searchModel = dataSet[position] as SearchItemViewModel
            // Copied onto the model at bind time, so the model sees a later change to searchAction
            // only after a rebind, while the button listeners read the property when clicked.
            searchModel.searchAction = searchAction
            (viewHolder as SearchViewHolder).bind(searchModel)
            viewHolder.binding?.btnClear?.setOnClickListener { searchAction?.invoke("") }
            viewHolder.binding?.btnSearch?.setOnClickListener {
                searchAction?.invoke((viewHolder as SearchViewHolder).binding?.editTabSearch?.text.toString().trim())
            }
        }
    }

    inner class ViewHolder : BaseViewHolder {

        var binding: ItemNoteMenuBinding? = null
        var noteItemViewModel: NoteMenuItemViewModel? = null

        constructor(view: View) : super(view)

        constructor(binding: ItemNoteMenuBinding) : this(binding.root) {
            this.binding = binding
        }

        @SuppressLint("SetTextI18n")
        fun onBind(data: NoteItemObj, context: Context) {
            // Null text fields fall back to empty strings; isVideo is true only when an attachment
            // exists and its type equals TYPE_VIDEOS.
            noteItemViewModel = NoteMenuItemViewModel(
                    data.stepName ?: "",
                    DateTimeUtil
                            .convertDateTimeComment(context, data.createdAt ?: ""),
                    data.scheduleColor ?: "",
                    data.attachment?.urlImageThumbnail,
                    data.attachment?.type == TYPE_VIDEOS)

            noteItemViewModel?.let {
                // English locales get a leading space, so weight 60 becomes " 60" followed by the
                // kilogram string; other languages get no space.
                val weightTxt = if(Locale.getDefault().language == PREFIX_LANGUAGE_ENGLISH) " ${data.weight}${context.getString(R.string.kilogram)}" else "${data.weight}${context.getString(R.string.kilogram)}"
                val bodyFatTxt = if(Locale.getDefault().language == PREFIX_LANGUAGE_ENGLISH) " ${data.bodyFat}${context.getString(R.string.percent)}" else "${data.bodyFat}${context.getString(R.string.percent)}"
                it.like.set(data.isLike)
                it.scheduleName.set(data.scheduleName)
                it.scheduleColor.set(data.scheduleColor)
                it.weight.set(weightTxt)
                it.bodyFat.set(bodyFatTxt)
                it.isComplete.set(data.targetTodayDone)
                it.targetToday.set(data.targetToday ?: "")

                // The count text and its visibility flag are set together, and zero or fewer
                // comments hides the count.
                if (data.countComments > 0) {
                    it.countComment.set("${data.countComments}")
                    it.visiblityComment.set(true)
                } else {
                    it.countComment.set("")
                    it.visiblityComment.set(false)
                }

                data.commentObj?.apply {
                    var urlAvatar = customerObj?.profileObj?.avatar?.url
                    var userName: String? = customerObj?.userName
                    // A comment whose author has no profile customer id shows the removed-user
                    // string and an empty avatar.
                    if (customerObj?.profileObj?.customerId == null) {
                        userName = context.getString(R.string.user_is_remove)
                        urlAvatar = ""
                    }
                    it.uerUrlAvatar.set(urlAvatar)
                    it.userName.set(userName)
                    it.userComment.set(comment)
                }

                binding?.viewModel = it
                // Applies the new model at once so a recycled row does not briefly show the
                // previous item's values.
                binding?.executePendingBindings()
            }
        }
    }

    inner class SearchViewHolder : BaseViewHolder {
        var binding: ItemSearchBinding? = null
        var viewModel: SearchItemViewModel? = null

        constructor(view: View) : super(view)

        constructor(binding: ItemSearchBinding) : this(binding.root) {
            this.binding = binding
        }

        /**
         * Keeps the model and pushes it into the layout at once.
         */
        fun bind(viewModel: SearchItemViewModel) {
            this.viewModel = viewModel
            binding?.viewModel = viewModel
            binding?.executePendingBindings()
        }
    }
}
