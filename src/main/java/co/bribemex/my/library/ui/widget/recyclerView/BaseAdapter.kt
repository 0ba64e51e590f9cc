/*
 * Holds a RecyclerView's rows in a mutable list and turns each edit of that list into a change
 * notification. Subclasses build and bind the view holders, while this class sizes and edits the
 * list. setItems, addItemNoNotify and deleteItem(list) edit without notifying, so their callers
 * must notify afterward.
 */
package co.bribemex.my.library.ui.widget.recyclerView

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.bribemex.my.library.system.Constants

/**
 * Every change edits the list passed in as dataSet, so the caller's reference sees it too. The
 * list may be declared with a narrower element type than M, as a list of any rows is.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseAdapter<M, V : BaseViewHolder>(dataSet: ArrayList<out M>) : RecyclerView.Adapter<V>(), AdapterAction<M>, Constants {

    /**
     * The unchecked cast lets M items be written into a narrower list with no runtime check.
     */
    val dataSet = dataSet as ArrayList<M>

    override fun onCreateViewHolder(parrent: ViewGroup, viewType: Int): V {
        return onCreateViewHolder_2(parrent, viewType)
    }

    abstract fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): V

    abstract override fun onBindViewHolder(viewHolder: V, position: Int)

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun setItems(list: List<M>) {
        dataSet.clear()
        dataSet.addAll(list)
    }

    override fun getItem(position: Int): M {
        return dataSet[position]
    }

    /**
     * A null position appends and redraws every row; a given position must lie in 0..size or add
     * throws.
     */
    override fun addItem(item: M, position: Int?) {
        if (position == null) {
            dataSet.add(item)
            notifyDataSetChanged()
        } else {
            dataSet.add(position, item)
            notifyItemInserted(position)
        }
    }

    fun addItemNoNotify(item: M, position: Int?) {
        if (position == null) {
            dataSet.add(item)
        } else {
            dataSet.add(position, item)
        }
    }

    /**
     * With 3 items and 2 added, start is 3, so rows 3 to 4 are reported inserted.
     */
    override fun addItem(list: List<M>) {
        val start = dataSet.size
        dataSet.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun updateItem(item: M, position: Int) {
        dataSet[position] = item

        notifyItemChanged(position)
    }

    override fun deleteItem(item: M) {
        if (dataSet.size == 0) {
            return
        }

        for (position in 0 until dataSet.size) {
            val object2 = dataSet[position]

            // Only the first equal item is removed; a null item makes !! throw
            // NullPointerException.
            if (item!! == object2) {
                deleteItem(position)

                break
            }
        }
    }

    override fun deleteItems() {
        dataSet.clear()
        notifyDataSetChanged()
    }

    /**
     * Ignores out-of-range positions. With 5 items, deleting position 2 leaves 4 and rebinds from
     * row 1 on; deleting position 0 redraws every row.
     */
    override fun deleteItem(position: Int) {
        if (position < 0 || position > dataSet.size - 1) {
            return
        }

        dataSet.removeAt(position)

        notifyItemRemoved(position)

        if (position > 0) {
            notifyItemRangeChanged(position - 1, dataSet.size)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Removes the first equal occurrence of each item.
     */
    override fun deleteItem(list: List<M>) {
        for (item in list) {
            dataSet.remove(item)
        }
    }
}
