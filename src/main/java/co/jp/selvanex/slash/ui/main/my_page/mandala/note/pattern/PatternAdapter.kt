/*
 * Shows note patterns in a RecyclerView. For each row, the adapter copies the note's id, name,
 * note and url into a fresh PatternModel and binds it to the ItemTemplateBinding layout. Row
 * clicks are subscribed through reactiveClick and kept in the caller's CompositeDisposable, and
 * they send the original NotePatternModel, not the PatternModel, to onClickItem.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.databinding.ItemTemplateBinding

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

class PatternAdapter(dataSet: ArrayList<NotePatternModel>, private val disposable: CompositeDisposable) :
    BaseAdapter<NotePatternModel, PatternAdapter.ViewHolder>(dataSet) {
    /**
     * While this is null, clicks are ignored. It is read when each click fires, so it can be set
     * after binding.
     */
    var onClickItem: ((item: NotePatternModel) -> Unit)? = null
    override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTemplateBinding.inflate(
                LayoutInflater.from(parrent.context),
                parrent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val note = dataSet[position] as NotePatternModel
        val pattern = PatternModel().apply {
            id = note.id
            title.set(note.name)
            description.set(note.note)
            url.set(note.url)
        }
        viewHolder.bind(pattern)
        // A click subscription is added on every bind, including when a recycled holder is bound
        // again. Each one stays in the shared disposable until that disposable is cleared.
        disposable.add(
            viewHolder.itemView.reactiveClick { onClickItem?.invoke(note) }
        )
    }

    /**
     * Only the binding constructor stores a binding. A holder built from a bare View ignores bind.
     */
    inner class ViewHolder : BaseViewHolder {
        private var binding: ItemTemplateBinding? = null

        constructor(view: View) : super(view)
        constructor(_binding: ItemTemplateBinding) : this(_binding.root) {
            binding = _binding
        }

        fun bind(viewModel: PatternModel) {
            binding?.apply {
                this.viewModel = viewModel
                // Applies the new values right away instead of on the next frame, so a recycled
                // row never shows the previous item.
                executePendingBindings()
            }
        }
    }
}
