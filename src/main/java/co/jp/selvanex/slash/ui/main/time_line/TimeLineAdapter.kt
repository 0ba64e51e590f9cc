/*
 * Adapts a mixed list of notes and search rows into a scrolling timeline, picking each row's
 * layout from the runtime type of its element. Creation inflates a data binding per row type, and
 * binding fills a view model and routes clicks to adapter-level callbacks that the owner assigns;
 * a callback left null makes that click do nothing. Title and sub-menu click subscriptions are
 * held per holder and registered in the caller's CompositeDisposable, with the old one removed on
 * every rebind.
 */
package co.jp.selvanex.slash.ui.main.time_line

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.bribemex.my.library.Action1
import co.bribemex.my.library.Action2
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ItemSearchBinding
import co.jp.selvanex.slash.databinding.ItemTimeLineBinding
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.ui.SearchItemViewModel
import co.jp.selvanex.slash.ui.main.note.NoteTypeClick
import co.jp.selvanex.slash.util.DateTimeUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Elements that are not NoteItemObj are cast to SearchItemViewModel when bound; the
 * CompositeDisposable belongs to the caller, who decides when all click subscriptions end.
 */
class TimeLineAdapter(dataSet: ArrayList<Any>, var isShowSubMenu: Boolean,
                      var compositeDisposable: CompositeDisposable) : BaseAdapter<Any, BaseViewHolder>(dataSet) {

    /**
     * Receives the kind of click, the position captured at bind time, and the note.
     */
    var actionClickItem: ((NoteTypeClick, Int, NoteItemObj) -> Unit)? = null
    var actionClickSubMenu: ((NoteItemObj, Int) -> Unit)? = null
    var actionClickTarget: ((NoteItemObj) -> Unit)? = null
    /**
     * Set on every holder creation from the parent, so it is available before any bind reads it.
     */
    private lateinit var context: Context
    private var typeSearch = 0
    private val typeNormal = 1
    var searchAction: ((String) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {

        // For a list of [SearchItemViewModel, note, note] this gives 0, 1, 1.
        return if (dataSet[position] is NoteItemObj) typeNormal else typeSearch
    }

    override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): BaseViewHolder {
        context = parrent.context
        return when (viewType) {
            typeNormal -> {
                val _binding = ItemTimeLineBinding.inflate(LayoutInflater.from(parrent.context), parrent, false)
                ViewHolder(_binding)
            }
            else -> {
                val _binding = ItemSearchBinding.inflate(LayoutInflater.from(parrent.context),
                        parrent, false)
                SearchViewHolder(_binding)
            }
        }
    }


    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        val type = getItemViewType(position)

        if (type == typeNormal) {
            val data = dataSet[position] as NoteItemObj
            val viewItem = (viewHolder as ViewHolder)

            // onBind replaces the holder's view model, so the click action must be set after it or
            // it would land on the discarded one.
            viewItem.onBind(data, context)


            viewItem.itemTimeLineViewModel?.setAction1(object : Action1<NoteTypeClick> {
                override fun invoke(out: NoteTypeClick) {
                    actionClickItem?.invoke(out, position, data)
                }

            })

            viewItem.binding?.hashTagItemNote?.actionClick = object : Action2<String?, Any?> {
                override fun invoke(out1: String?, out2: Any?) {
                    // A null tag text is ignored; any other tag text is passed on as a search
                    // query.
                    out1?.let {
                        searchAction?.invoke(out1)
                    }
                }
            }

            // CompositeDisposable.remove also disposes, so the subscription from the row's
            // previous bind stops; without it a recycled row would keep firing for the note it
            // showed before.
            viewItem.titleClickDisposable?.let { compositeDisposable.remove(it) }
            viewItem.titleClickDisposable = viewItem.binding?.tvItemTimeLineNoteTitle?.reactiveClick({
                actionClickTarget?.invoke(data)
            })?.also { compositeDisposable.add(it) }

            // Hidden rows take no space because GONE is used rather than INVISIBLE.
            viewItem.binding?.ivSubMenu?.visibility = if (isShowSubMenu) View.VISIBLE else View.GONE
            viewItem.subMenuClickDisposable?.let { compositeDisposable.remove(it) }
            viewItem.subMenuClickDisposable = viewItem.binding?.ivSubMenu?.reactiveClick({
                actionClickSubMenu?.invoke(data, position)
            })?.also { compositeDisposable.add(it) }


        } else if (type == typeSearch) {
            val viewModel = (dataSet[position]) as SearchItemViewModel
            // Hands the current search callback to the view model so the row's own bindings can
            // trigger searches too.
            viewModel.searchAction = searchAction
            (viewHolder as SearchViewHolder).bind(viewModel)

            viewHolder.binding?.btnClear?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Clearing is reported as a search for the empty string.
                    searchAction?.invoke("")
                }
            })

            viewHolder.binding?.btnSearch?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (searchAction != null) {
                        // Surrounding spaces are dropped, so "  cat " is sent as "cat".
                        searchAction?.invoke(viewHolder.binding?.editTabSearch?.text.toString().trim())
                    }
                }

            })
        }
    }

    /**
     * Holds the click disposables so each rebind can release the previous pair.
     */
    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        var binding: ItemTimeLineBinding? = null
        var itemTimeLineViewModel: TimeLineItemViewModel? = null
        var titleClickDisposable: Disposable? = null
        var subMenuClickDisposable: Disposable? = null

        init {
            Logger.d("SearchViewHolder ViewHolder")
        }

        constructor(_binding: ItemTimeLineBinding) : this(_binding.root) {
            binding = _binding
        }

        fun onBind(data: NoteItemObj, context: Context) {
            val userUrlAvatar = data.creator?.profile?.avatar?.url
            val mandalaImageUrl = data.attachment?.urlImageThumbnail
            val isVideo = (data.attachment?.type == TYPE_VIDEOS)
            val isCustomerId = data.creator?.profile?.customerId

            // When the creator has no customer id the avatar URL is replaced by an empty string
            // and the name below by the removed-user text.
            itemTimeLineViewModel = TimeLineItemViewModel("",
                    DateTimeUtil.convertDateTimeComment(context, data.createdAt ?: ""),
                    data.targetToday ?: "", if (isCustomerId != null) userUrlAvatar else "", mandalaImageUrl, isVideo)

            itemTimeLineViewModel?.let {
                if (isCustomerId == null)
                    it.userName.set(context.getString(R.string.user_is_remove))
                else
                    it.userName.set(data.creator?.profile?.name)
                it.mandalaMessage.set(itemView.context.getString(R.string.time_line_view_mandala))

                // A count of 3 shows "3" with the comment area visible; 0 shows an empty string
                // and hides it.
                if (data.countComments > 0) {
                    it.countComment.set("${data.countComments}")
                    it.visiblityComment.set(true)
                } else {
                    it.countComment.set("")
                    it.visiblityComment.set(false)

                }
                it.like.set(data.isLike)
                it.hashTag.set(data.hasTags)

                // The latest comment is filled only when present; otherwise those fields keep
                // whatever the freshly made view model starts with.
                data.commentObj?.let { commentObj ->
                    var userUrlAvatar = commentObj.customerObj?.profileObj?.avatar?.url
                    var userName: String? = null
                    // A comment author without a customer id is shown as a removed user with no
                    // avatar.
                    if (commentObj.customerObj?.profileObj?.customerId != null) {
                        userName = commentObj.customerObj?.userName
                    } else {
                        userName = context.getString(R.string.user_is_remove)
                        userUrlAvatar = ""
                    }
                    it.uerUrlAvatarComment.set(userUrlAvatar)
                    it.userNameComment.set(userName)
                    it.userComment.set(commentObj.comment)
                }

                binding?.setViewModel(it)
            }


            // Tags are cleared first because a recycled holder still holds the previous note's
            // tags.
            binding?.hashTagItemNote?.removeALlTag()
            binding?.hashTagItemNote?.tagMode = 1
            binding?.hashTagItemNote?.addTags(data.hasTags)

            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show old data.
            binding?.executePendingBindings()
        }

    }

    /**
     * Keeps the bound view model referenced for as long as the row shows it.
     */
    inner class SearchViewHolder(view: View) : BaseViewHolder(view) {
        var binding: ItemSearchBinding? = null
        var viewModel: SearchItemViewModel? = null

        init {
            Logger.d("SearchViewHolder init")
        }

        constructor(_binding: ItemSearchBinding) : this(_binding.root) {
            binding = _binding
        }

        /**
         * Stores the view model, binds it and applies the bindings at once.
         */
        fun bind(_viewModel: SearchItemViewModel) {
            viewModel = _viewModel
            binding?.setViewModel(viewModel)
            binding?.executePendingBindings()
        }
    }
}
