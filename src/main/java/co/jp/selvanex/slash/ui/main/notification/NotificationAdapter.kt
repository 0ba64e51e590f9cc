/*
 * Shows notification items in a RecyclerView list. onCreateViewHolder_2 inflates the item binding
 * and stores the parent's context, which onBindViewHolder later uses for colors and drawables, so
 * a holder must be created before any bind. Each bind wraps the item in a new
 * NotificationItemModel, pushes it through data binding, wires a click that reports the item's
 * objectId and type, and sets a background by type. Click subscriptions are added to the
 * CompositeDisposable the owner passes in, so the owner controls when they are disposed.
 */
package co.jp.selvanex.slash.ui.main.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ItemNotificationBinding

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.ArrayList

class NotificationAdapter(dataSet : ArrayList<NotificationModel>, private val disposable: CompositeDisposable) : BaseAdapter<NotificationModel, NotificationAdapter.ViewHolder>(dataSet) {

    /**
     * The callback is read when the click fires, not at bind time, so it can be set or replaced
     * after items are bound; while it is null, clicks do nothing.
     */
    var clickItem : ((id:Int, type:String)->Unit)? = null
    private lateinit var context:Context
    override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): ViewHolder {
        context = parrent.context
        return ViewHolder(ItemNotificationBinding.inflate(LayoutInflater.from(context),parrent,false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item:NotificationModel = dataSet[position] as NotificationModel
        val viewModel = NotificationItemModel()
        viewModel.setUp(item)
        viewHolder.bind(viewModel)


        // Each bind replaces the holder's previous click subscription in the shared disposable.
        // The click reports the item captured at this bind.
        viewHolder.clickSub?.let { disposable.remove(it) }
        val sub = viewHolder.itemView.reactiveClick {clickItem?.invoke(item.objectId, item.type)}
        viewHolder.clickSub = sub
        disposable.add(sub)

        // Admin and "like" notifications get a plain background color, all others the bg_0 drawable
        if (item.type == NOTIFICATION_ADMIN || item.type == NOTIFICATION_LIKE_ENGLISH_LESSON || item.type == NOTIFICATION_LIKE_ADVICE){
            // Both branches set the background, so a recycled holder never keeps the previous
            // item's background.
            viewHolder.binding?.constraintItemNotify?.setBackgroundColor(context.resources.getColor(R.color.colorBackGround,null))
        }
        else{
            viewHolder.binding?.constraintItemNotify?.background =
                ContextCompat.getDrawable(context,R.drawable.bg_0)
        }
    }

    inner class ViewHolder: BaseViewHolder{
        var binding: ItemNotificationBinding? = null
        /**
         * Holds the subscription from this holder's latest bind so the next bind can remove it
         * from the shared disposable.
         */
        var clickSub: Disposable? = null
        constructor(view: View): super(view)
        /**
         * Only this constructor sets binding; a holder built from a bare view leaves it null, and
         * the safe calls then skip binding and background updates.
         */
        constructor(_binding: ItemNotificationBinding): this(_binding.root){
            binding = _binding
        }

        fun bind(viewModel: NotificationItemModel){
            binding?.viewModel = viewModel
            // Applies the new view model at once, so a recycled row does not show the old item's
            // data when it is next drawn.
            binding?.executePendingBindings()
        }
    }
}
