/*
 * Shows the user's group channels in a RecyclerView, kept in step with a SendBird SyncManager
 * ChannelCollection. refresh() removes any old collection, clears the adapter, builds a new
 * collection over a my-group-channel query and fetches the first page. Later pages are fetched
 * when scrolling stops on the last row. The collection reports changes through
 * channelCollectionHandler, which applies them to the adapter on the UI thread and sets the
 * no-data layout from the row count. Tapping a row, or a channel URL that MainActivity holds from
 * a push, opens ChatFragment, and a SendBird channel handler is registered only between onResume
 * and onPause.
 */
package co.jp.selvanex.slash.ui.main.conversion

import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentConversionBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.conversion.chat.ChatFragment
import co.jp.selvanex.slash.util.Utils
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.syncmanager.ChannelCollection
import com.sendbird.syncmanager.ChannelEventAction
import com.sendbird.syncmanager.handler.ChannelCollectionHandler
import com.sendbird.syncmanager.handler.CompletionHandler
import org.koin.android.ext.android.inject

class ConversionFragment : BaseFragment<FragmentConversionBinding, ConversionViewModel>() {

    val viewModel: ConversionViewModel by inject()

    /**
     * Replaced on every refresh(); the previous collection is removed first, so only the newest
     * one feeds the adapter.
     */
    private var channelCollection: ChannelCollection? = null
    private var adapter: ConversionAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var isStartChatByPush = false

    override fun setupViewModel(): ConversionViewModel {
        return viewModel
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_conversion
    }

    override fun onCacheView(): Boolean {
        return true
    }

    override fun onViewActive() {
        initRecycler()

        // The empty state stays shown until a channel event leaves the adapter with at least one
        // row.
        viewModel.isShowLayoutNoData().set(true)
        refresh()

        activity?.let {
            val mainActivity = it as MainActivity
            // A pending push URL opens its chat once; clearing it afterwards stops the same URL
            // from reopening the chat on the next activation.
            mainActivity.channelPushReceiver?.let { channelUrl ->
                AppManager.isRefreshTimeline = true
                isStartChatByPush = true
                pushToChat(channelUrl)
                mainActivity.channelPushReceiver = null
            }
        }
    }

    private fun initRecycler() {
        adapter = ConversionAdapter(mutableListOf())
        activity?.let {
            layoutManager = LinearLayoutManager(it)
            binding.recyclerConversion.layoutManager = layoutManager
            binding.recyclerConversion.adapter = adapter
            // Load the next page once the list is scrolled to its last item
            binding.recyclerConversion.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        layoutManager?.let {
                            // Only the final row triggers paging: with 20 rows, a last visible
                            // position of 19 equals 20 - 1, so the next page is fetched into the
                            // current collection and its channels come back through
                            // channelCollectionHandler.
                            if (it.findLastVisibleItemPosition() == adapter!!.itemCount - 1) {
                                channelCollection?.fetch(object : CompletionHandler {
                                    override fun onCompleted(e: SendBirdException?) {
                                        binding.swipeRefresh.isRefreshing = false
                                    }
                                })
                            }
                        }
                    }
                }
            })

            binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Pull-to-refresh shows the empty state again until the rebuilt collection
                    // reports channels.
                    viewModel.isShowLayoutNoData().set(true)
                    channelCollection?.remove()
                    adapter?.deleteItems()
                    refresh()
                }
            })
            // A row tap needs network; without it, a dialog is shown and the channel is neither
            // marked read nor opened.
            adapter?.setOnClickItem { channelUrl, channel ->
                if (!Utils.checkNettwork(activity!!)) {
                    DialogUtils.showDialog(
                        it,
                        it.getString(R.string.message_error_server_nettword),
                        it.getString(R.string.dialog_btn_ok)
                    )
                } else {
                    channel.markAsRead()
                    // Redraws every row after marking the tapped channel read.
                    adapter?.notifyDataSetChanged()
                    // The chat opens only when checkDoubleClick() returns false.
                    if (!checkDoubleClick()) {
                        pushToChat(channelUrl)
                    }
                }
            }
        }
    }

    /**
     * Clears the old collection and adapter rows before building the new query, so the first fetch
     * fills an empty list with pages of LIMIT channels.
     */
    private fun refresh() {
        channelCollection?.remove()
        adapter?.deleteItems()
        val params = GroupChannel.createMyGroupChannelListQuery()
        params.limit = LIMIT

        channelCollection = ChannelCollection(params)
        channelCollection?.setCollectionHandler(channelCollectionHandler)
        channelCollection?.fetch(object : CompletionHandler {
            override fun onCompleted(e: SendBirdException?) {
                binding.swipeRefresh.isRefreshing = false
                // Runs on every completion, including success, where the logged message is null.
                Logger.e("Send Bird, ConversionFragment getConversion() ${e?.message}")
                val act = activity
                // If the fragment has lost its activity before the callback, the error is only
                // logged and no dialog is shown.
                if (e != null && act != null) {
                    DialogUtils.showDialog(
                        act,
                        act.getString(R.string.message_error_server_nettword),
                        act.getString(R.string.dialog_btn_ok)
                    )
                }
            }
        })
    }

    private val channelCollectionHandler = object : ChannelCollectionHandler {
        override fun onChannelEvent(
            collection: ChannelCollection,
            mutableList: MutableList<GroupChannel>,
            action: ChannelEventAction?
        ) {
            Logger.e("Send Bird, ConversionFragment ChannelEvent: mutableList.size = ${mutableList.size}, action = $action")
            // Events can arrive after the fragment is detached, and they are dropped then.
            if (!isAdded) {
                return
            }
            // Adapter and view changes are posted to the main thread because the collection
            // callback is not assumed to run there.
            activity?.runOnUiThread {
                binding.swipeRefresh.isRefreshing = false
                // A null action makes no change to the adapter, but the refresh spinner has
                // already been stopped.
                action?.let {
                    when (action) {
                        ChannelEventAction.INSERT -> {
                            // The query's order is passed so that the adapter places the new
                            // channels in the same order the collection uses.
                            adapter?.insertChannels(
                                mutableList,
                                collection.query.order
                            )
                        }
                        ChannelEventAction.UPDATE -> adapter?.updateChannels(mutableList)
                        ChannelEventAction.MOVE -> {
                            adapter?.moveChannels(
                                mutableList,
                                collection.query.order
                            )
                            // Scrolls to the top 500 ms after a move and checks isAdded again,
                            // because the fragment may be gone by then.
                            Handler().postDelayed({
                                if (isAdded) {
                                    binding.recyclerConversion.smoothScrollToPosition(0)
                                }
                            }, 500)
                        }
                        ChannelEventAction.REMOVE -> adapter?.removeChannels(mutableList)
                        ChannelEventAction.CLEAR -> adapter?.deleteItems()
                        else -> {
                        }
                    }
                    adapter?.let {
                        // Follows the row count after each handled event. For example, a REMOVE of
                        // the last channel leaves 0 rows and shows the empty layout.
                        viewModel.isShowLayoutNoData().set(it.itemCount <= 0)
                    }
                }
            }
        }
    }

    /**
     * Pushes a ChatFragment onto MainActivity with the URL under STATE_CHANNEL_URL. Nothing
     * happens while the fragment has no activity.
     */
    fun pushToChat(channelUrl: String) {
        activity?.let {
            val mainActivity = it as MainActivity
            val fragment = ChatFragment()
            val bundle = Bundle()
            bundle.putString("STATE_CHANNEL_URL", channelUrl)
            fragment.arguments = bundle
            mainActivity.pushFragment(fragment)
        }
    }

    /**
     * Registers the handler under a fixed id on each resume and then reloads the list. onPause
     * removes the same id, so the handler is active only while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        Logger.e("Send Bird, ConversionFragment onResume()")
        SendBird.addChannelHandler(
            CHANNEL_HANDLER_ID,
            object : SendBird.ChannelHandler() {
                override fun onMessageReceived(channel: BaseChannel?, message: BaseMessage?) {
                    Logger.e("Send Bird, ConversionFragment onMessageReceived")
                }

                override fun onChannelChanged(channel: BaseChannel?) {
                    Logger.e("Send Bird, ConversionFragment onChannelChanged")
                }

                // A typing change redraws all rows, so any typing state the adapter shows is
                // refreshed.
                override fun onTypingStatusUpdated(channel: GroupChannel?) {
                    Logger.e("Send Bird, ConversionFragment onTypingStatusUpdated")
                    if (!isAdded) {
                        return
                    }
                    adapter?.notifyDataSetChanged()
                }
            })

        refresh()
    }

    override fun onPause() {
        Logger.e("Send Bird, ConversionFragment onPause()")
        SendBird.removeChannelHandler(CHANNEL_HANDLER_ID)
        super.onPause()
    }

    override fun onDestroy() {
        Logger.e("Send Bird, ConversionFragment onDestroy()")
        // Clearing the handler before remove() means no further collection events reach this
        // destroyed fragment.
        channelCollection?.setCollectionHandler(null)
        channelCollection?.remove()
        super.onDestroy()
    }

    companion object {
        /**
         * Adding and removing the handler both use this id, so they refer to the same
         * registration.
         */
        const val CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_GROUP_CHANNEL_LIST_CONVERSION"
    }

    override fun onResumeView() {
    }
}
