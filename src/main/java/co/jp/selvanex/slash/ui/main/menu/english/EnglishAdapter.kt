/*
 * Shows a feed that mixes question header items and English question posts, choosing the row
 * layout by the runtime type of each entry in dataSet. The view type chosen in getItemViewType
 * drives both which binding onCreateViewHolder_2 inflates and which branch onBindViewHolder takes.
 * Each post is copied into a fresh QuestionItemNormalViewModel on every bind. The like, answer,
 * profile and header click callbacks are stored here through setters or the public field, and are
 * handed to the view models at bind time.
 */
package co.jp.selvanex.slash.ui.main.menu.english

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ItemEnglishBinding
import co.jp.selvanex.slash.databinding.ItemQuestionBinding

class EnglishAdapter(dataSet: ArrayList<Any>) : BaseAdapter<Any, BaseViewHolder>(dataSet) {
    /**
     * Receives the post id, the new like state, the adapter position captured at bind time and the
     * row's view model.
     */
    private var clickLike: ((Int?, Boolean, Int, QuestionItemNormalViewModel) -> Unit)? = null
    private var clickItem: ((QuestionItemNormalViewModel) -> Unit)? = null
    /**
     * Captured from the parent in onCreateViewHolder_2, which runs before any bind, so
     * onBindViewHolder can resolve string resources.
     */
    private lateinit var context: Context
    private var clickProfile: ((Int?) -> Unit)? = null

    private var typeQuestion = 0
    private val typeAnswer = 1
    var clickQuestion: (() -> Unit)? = null

    /**
     * Only typeAnswer gets the post layout; every other view type, including typeQuestion (0),
     * falls back to the question header layout.
     */
    override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): BaseViewHolder {
        context = parrent.context
        return if (viewType == typeAnswer) {
            val binding = ItemEnglishBinding.inflate(LayoutInflater.from(context), parrent, false)
            ViewHolder(binding)
        } else {
            val binding = ItemQuestionBinding.inflate(LayoutInflater.from(context), parrent, false)
            QuestionViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        if (getItemViewType(position) == typeAnswer) {
            val obj = dataSet[position] as EnglishModel
            val isPrivate = obj.isPrivate
            // Private posts hide the avatar and show the anonymous label; a null creator id then
            // overrides both with the removed-user label and an empty avatar URL.
            val item = QuestionItemNormalViewModel().apply {
                id = obj.id
                this.isPrivate = obj.isPrivate
                role = obj.creator?.role
                idCustomer = obj.creator?.id
                urlObservable.set(if (isPrivate) "" else obj.creator?.profile?.avatar?.url)
                nameObservable.set(
                    if (isPrivate) context.getString(R.string.anonymous) else obj.creator?.profile?.name
                )
                if (idCustomer == null) {
                    obj.creator?.profile?.name
                    nameObservable.set(context.getString(R.string.user_is_remove))
                    urlObservable.set("")
                }
                questionObservable.set(obj.content)
                timeObservable.set(obj.createdAt)
                likeObservable.set(obj.isLike)
                // The count is formatted into the ds304 string, so a commentCount of 3 is passed
                // in as "3".
                answerObservable.set(context.getString(R.string.ds304, obj.commentCount.toString()))
            }
            (viewHolder as ViewHolder).bind(item)
            // The callbacks are attached after bind because they are only read when a click
            // happens.
            item.onClickLike = { id, isLike ->
                clickLike?.invoke(id, isLike, position, item)
            }
            item.onClickAnswer = {
                clickItem?.invoke(item)
            }
            // Profile clicks are wired only for public posts whose creator role equals
            // ROLE_CUSTOMER; any other row keeps the view model's own onClickProfile.
            if (!item.isPrivate && item.role == ROLE_CUSTOMER) {
                item.onClickProfile = clickProfile
            }
        } else if (getItemViewType(position) == typeQuestion) {
            // Any entry that is not an EnglishModel reaches this branch, so dataSet may hold only
            // EnglishModel or QuestionItemHeaderViewModel entries, or the cast throws.
            val obj = dataSet[position] as QuestionItemHeaderViewModel
            (viewHolder as QuestionViewHolder).bind(obj)
            obj.clickQuestion = clickQuestion
        }
    }


    inner class ViewHolder : BaseViewHolder {
        var binding: ItemEnglishBinding? = null

        constructor(view: View) : super(view)

        constructor(_binding: ItemEnglishBinding) : this(_binding.root) {
            binding = _binding
        }

        fun bind(viewModel: QuestionItemNormalViewModel) {
            binding?.viewModel = viewModel
            binding?.executePendingBindings()
        }

    }

    override fun getItemViewType(position: Int): Int {
        // EnglishModel entries map to typeAnswer (1), and anything else maps to typeQuestion (0).
        return if (dataSet[position] is EnglishModel) {
            typeAnswer
        } else {
            typeQuestion
        }
    }

    inner class QuestionViewHolder : BaseViewHolder {
        var binding: ItemQuestionBinding? = null

        constructor(view: View) : super(view)

        constructor(_binding: ItemQuestionBinding) : this(_binding.root) {
            binding = _binding
        }

        fun bind(_viewModel: QuestionItemHeaderViewModel) {
            binding?.viewModel = _viewModel
            binding?.executePendingBindings()
        }

    }

    fun getClickLike(): ((Int?, Boolean, Int, QuestionItemNormalViewModel) -> Unit)? {
        return clickLike
    }

    fun setClickLike(clickLike: ((Int?, Boolean, Int, QuestionItemNormalViewModel) -> Unit)?) {
        this.clickLike = clickLike
    }

    fun getClickItem(): ((QuestionItemNormalViewModel) -> Unit)? {
        return clickItem
    }

    fun setClickItem(clickItem: ((QuestionItemNormalViewModel) -> Unit)?) {
        this.clickItem = clickItem
    }

    fun getClickProfile(): ((Int) -> Unit)? {
        return clickProfile
    }

    fun setClickProfile(clickProfile: ((Int?) -> Unit)?) {
        this.clickProfile = clickProfile
    }
}
