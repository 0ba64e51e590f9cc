/*
 * Callback contract for being told which TagModel was removed or added.
 */
package co.jp.selvanex.slash.widget.hash_tag

interface TagItemListener{
    fun onGetRemovedItem(model: TagModel)
    fun onGetAddedItem(tagModel: TagModel)
}
