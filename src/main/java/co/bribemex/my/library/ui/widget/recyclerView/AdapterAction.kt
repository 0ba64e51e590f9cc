/*
 * Declares the position-based read, insert, update and delete operations on a list of items of
 * type M, which BaseAdapter implements.
 */
package co.bribemex.my.library.ui.widget.recyclerView

interface AdapterAction<M> {
    fun setItems(list: List<M>)
    fun getItem(position: Int): M
    fun addItem(item: M, position: Int? = null)
    fun addItem(list: List<M>)
    fun updateItem(item: M, position: Int)
    fun deleteItem(item: M)
    fun deleteItems()
    fun deleteItem(position: Int)
    fun deleteItem(list: List<M>)
}
