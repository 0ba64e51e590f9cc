/*
 * Shows one group chat channel. The channel URL from the fragment arguments is used to load the
 * channel and open a message collection, whose messages fill a reversed RecyclerView through
 * ChatAdapter. Scrolling to either end of the list fetches newer or older messages. Text, link and
 * gallery media messages are sent through the channel, shown at once as pending entries in the
 * collection, and reconciled when the server callback arrives; failed ones can be resent. The
 * newest seen message time is kept per channel in shared preferences and passed as the
 * collection's starting point, while SendBird handlers live only between onResume and onPause.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.KeyboardUtils
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentChatBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.SendBirdManager
import co.jp.selvanex.slash.permission.Permission
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.preview.PreviewActivity
import co.jp.selvanex.slash.util.FileUtil
import co.jp.selvanex.slash.util.RealPathUtil
import co.jp.selvanex.slash.util.Utils
import co.jp.selvanex.slash.util.web.WebUtils
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseChannel.SendFileMessageWithProgressHandler
import com.sendbird.android.BaseMessage
import com.sendbird.android.FileMessage
import com.sendbird.android.FileMessage.ThumbnailSize
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.UserMessage
import com.sendbird.syncmanager.MessageCollection
import com.sendbird.syncmanager.MessageFilter
import org.koin.android.ext.android.inject
import java.io.File
import java.util.Collections
import java.util.Hashtable
import java.util.Locale

/**
 * The view model comes from Koin injection and is handed to the base class by setupViewModel, and
 * several collection and channel callbacks are helper classes constructed with this fragment.
 */
class ChatFragment : BaseFragment<FragmentChatBinding, ChatViewModel>() {
    /**
     * viewModel
     */
    val viewModel: ChatViewModel by inject()

    /**
     * messageCollection
     */
    internal var messageCollection: MessageCollection? = null

    /**
     * channelUrl
     */
    private var channelUrl: String? = null

    /**
     * channel
     */
    internal var channel: GroupChannel? = null

    /**
     * adapter
     */
    internal lateinit var adapter: ChatAdapter

    /**
     * linearManager
     */
    internal var linearManager: LinearLayoutManager? = null

    /**
     * lastRead
     */
    internal var lastRead: Long = 0

    /**
     * preferencesKey
     */
    private var preferencesKey = ""

    /**
     * messageFilter
     */
    internal val messageFilter: MessageFilter = MessageFilter(BaseChannel.MessageTypeFilter.ALL, null, null)

    /**
     * fileProgressHandlerMap
     */
    private var fileProgressHandlerMap: HashMap<SendFileMessageWithProgressHandler, FileMessage> = HashMap()

    /**
     * keyboardVisible
     */
    private var keyboardVisible = false

    /**
     * messageCollectionHandler
     */
    internal val messageCollectionHandler = ChatFragmentMessageCollectionHandler(this)

    /**
     * sharedPreferencesUtil
     */
    val sharedPreferencesUtil: SharedPreferencesUtil by inject()

    override fun setupViewModel(): ChatViewModel {
        return viewModel
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_chat
    }

    override fun onCacheView(): Boolean {
        return true
    }

    override fun onViewActive() {
        // Without arguments channelUrl stays null, so no collection is created and lastRead keeps
        // its initial 0.
        arguments?.let {
            channelUrl = it.getString(STATE_CHANNEL_URL, null)
            // Marks this channel as the one on screen; onDestroyView sets it back to null.
            AppManager.channelUrlActive = channelUrl

            // The key is the prefix joined with the channel URL, so each channel keeps its own
            // last-read time; Long.MAX_VALUE comes back when nothing has been stored yet.
            preferencesKey = PRE_CHANNEL_LAST_READ + channelUrl
            lastRead = sharedPreferencesUtil.getLong(preferencesKey, Long.MAX_VALUE)
        }

        // The text watcher and the list are set up before the asynchronous channel load below is
        // started.
        iniEditText()
        iniRecycler()

        channelUrl?.let {
            createMessageCollection(it)
        }

        // Send is refused with a dialog when there is no network, and whitespace-only input is
        // ignored; otherwise the trimmed text is sent, the field is cleared and the list moves to
        // position 0, which in the reversed layout is the newest message at the bottom.
        compositeDisposable.add(reactiveClick(binding.ivChatSend) {
            val content = activity!!
            if (!Utils.checkNettwork(content)) {
                DialogUtils.showDialog(activity!!, activity!!.getString(R.string.message_error_server_nettword),
                        activity!!.getString(R.string.dialog_btn_ok))
            } else {
                val userInputMessage: String = binding.edtChat.text.toString()
                if (TextUtils.isEmpty(userInputMessage.trim())) {
                    return@reactiveClick
                }

                sendUserMessage(userInputMessage.trim())
                binding.edtChat.setText("")
                binding.recyclerChat.scrollToPosition(0)
            }
        })

        // The attachment button checks the network the same way, then goes through the permission
        // check in clickMedia.
        compositeDisposable.add(reactiveClick(binding.ivChatAttachment) {
            val content = activity!!
            if (!Utils.checkNettwork(content)) {
                DialogUtils.showDialog(activity!!, activity!!.getString(R.string.message_error_server_nettword),
                        activity!!.getString(R.string.dialog_btn_ok))
            } else {
                clickMedia()
            }
        })

        // While the soft keyboard is open the back button only closes it; a second press then goes
        // back.
        compositeDisposable.add(reactiveClick(binding.btnBack) {
            if (keyboardVisible) {
                KeyboardUtils.forceCloseKeyboard(binding.btnBack)
            } else {
                activity?.onBackPressed()
            }
        })

        // The listener keeps keyboardVisible up to date and is removed again in onDestroy.
        activity?.let {
            KeyboardUtils.addKeyboardToggleListener(it, keyBoardListener)
        }
    }

    private fun iniRecycler() {

        this.activity?.let {
            linearManager = LinearLayoutManager(it)
            // With reverseLayout, position 0 is drawn at the bottom, so the adapter's first item
            // is the newest message.
            linearManager?.reverseLayout = true
            adapter = ChatAdapter(arrayListOf())
            binding.recyclerChat.layoutManager = linearManager
            binding.recyclerChat.adapter = adapter
            binding.recyclerChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // When scrolling stops at the bottom (first visible position 0, or -1 when
                    // nothing is visible), newer messages are requested; when the last item, the
                    // oldest, is visible, older ones are requested. With 20 items, seeing position
                    // 19 triggers the PREVIOUS fetch.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (linearManager!!.findFirstVisibleItemPosition() <= 0) {
                            messageCollection?.fetchSucceededMessages(MessageCollection.Direction.NEXT, null)
                        }

                        if (linearManager?.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                            messageCollection?.fetchSucceededMessages(MessageCollection.Direction.PREVIOUS, null)
                        }
                    }
                }
            })
        }

        // A message id of 0 is treated as a message still being sent, so clicks on such messages
        // are only logged.
        adapter.onItemClickListener = object : ChatAdapter.OnItemClickListener {
            override fun onUserMessageItemClick(message: UserMessage) {
                if (message.messageId == 0L) {
                    Logger.e(TAG + "onUserMessageItemClick, Message is sending}")
                    return
                }
            }

            override fun onFileMessageItemClick(message: FileMessage) {
                if (message.messageId == 0L) {
                    Logger.e(TAG + "onUserMessageItemClick, Message is sending}")
                    return
                }

                // The media is loaded from its remote URL, so offline clicks show the network
                // error dialog instead.
                if (!Utils.checkNettwork(activity!!)) {
                    DialogUtils.showDialog(activity!!, activity!!.getString(R.string.message_error_server_nettword),
                            activity!!.getString(R.string.dialog_btn_ok))
                    return
                }

                val url = message.url

                // Only types containing the image or video marker open the preview; any other file
                // type does nothing on click.
                if (message.type.lowercase(Locale.getDefault()).contains(SEND_BIRD_IMAGE)) {
                    startPreView(path = url, isVideo = false)
                } else if (message.type.lowercase(Locale.getDefault()).contains(SEND_BIRD_VIDEO)) {
                    startPreView(path = url, isVideo = true)
                }
            }

            override fun onClickResendUserMessageItemClick(message: UserMessage) {
                // A PENDING message is still in flight, so resending it is refused; any other
                // state goes to retryFailedMessage.
                if (message.requestState == UserMessage.RequestState.PENDING) {
                    Logger.e(TAG + "onUserMessageItemClick, Message is sending}")
                    return
                }

                retryFailedMessage(message)
            }

            override fun onClickResendFileMessageItemClick(message: FileMessage) {
                if (message.requestState == FileMessage.RequestState.PENDING) {
                    Logger.e(TAG + "onUserMessageItemClick, Message is sending}")
                    return
                }

                retryFailedMessage(message)
            }

        }
    }

    /**
     * start preview
     */
    private fun startPreView(path: String, isVideo: Boolean) {
        val intent = Intent(activity, PreviewActivity::class.java)
        // The preview is opened for a remote URL rather than a camera capture, and the path goes
        // under the video or image extra depending on isVideo.
        intent.putExtra("bundle.preview.is.camera", false)
        if (isVideo) {
            intent.putExtra("bundle.preview.video.path", path)
        } else {
            intent.putExtra("bundle.preview.image.path", path)
        }
        startActivity(intent)
    }

    private fun iniEditText() {
        binding.edtChat.addTextChangedListener(object : TextWatcher {
            // isSelect in the view model follows whether the field holds any non-blank text; for
            // example "  " gives false and " a" gives true.
            override fun afterTextChanged(s: Editable?) {
                val txt: CharSequence = binding.edtChat.text
                if (txt.trim().isNotEmpty()) {
                    this@ChatFragment.viewModel.isSelect.set(true)
                } else {
                    this@ChatFragment.viewModel.isSelect.set(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * click media
     */
    fun clickMedia() {
        // A result of 0 opens the gallery at once, and 1 shows a dialog leading to the app
        // settings. Any other value returns without action here; onRequestPermissionsResult
        // handles the answer to a permission request.
        val result = permission.check(this)
        if (result.result == 0) {
            openGallery()
            return
        }

        if (result.result == 1) {
            val message: String = getString(R.string.cant_access_gallery)
            showDialogGotoAppInfo(message)
            return
        }
    }

    /**
     * permission
     */
    private val permission: Permission by lazy {
        // Created on first use, by either clickMedia or onRequestPermissionsResult.
        ChatFragmentPermission2()
    }

    /**
     * open gallery
     */
    private fun openGallery() {
        // Stores true under the storage-permission key before the picker opens;
        // onRequestPermissionsResult stores false when its result is 1.
        sharedPreferencesUtil.put(PRE_PERMISSION_STORAGE, true)
        val chooseImageIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        chooseImageIntent.type = PICK_GALLERY_IMAGE_OR_VIDEO
        (activity as MainActivity).startActivityForResult(chooseImageIntent, MY_REQUEST_CODE_GALLERY)
        // Automatic background detection is switched off while the picker is in front, so leaving
        // the app for it is not treated as going to the background; onFragmentResult turns it on
        // again.
        SendBird.setAutoBackgroundDetection(false);
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Uses the same result codes as clickMedia: 0 opens the gallery, and 1 stores false under
        // the storage-permission key without showing anything.
        val result = permission.onRequestPermissionsResult(this, requestCode, grantResults)
        if (result.result == 0) {
            openGallery()
            return
        }

        if (result.result == 1) {
            sharedPreferencesUtil.put(PRE_PERMISSION_STORAGE, false)
            return
        }
    }

    private fun createMessageCollection(channelUrl: String) {
        // The channel is fetched by URL, and the result goes to
        // ChatFragmentGroupChannelGetHandler, which holds this fragment.
        GroupChannel.getChannel(channelUrl, ChatFragmentGroupChannelGetHandler(this))
    }

    /**
     * createCollection
     */
    internal fun createCollection() {
        // lastRead is passed as the collection's starting timestamp, together with messageFilter,
        // which allows all message types and leaves its other two filters null.
        MessageCollection.create(channelUrl, messageFilter, lastRead,
                ChatFragmentCollectionCreateHandler(this))
    }

    /**
     * refresh
     */
    private fun refresh() {
        // With a known channel, its data is refreshed first, the title is updated and the
        // collection is rebuilt from the channel's URL; errors only print the stack trace. Without
        // a channel, the stored channelUrl is used directly and must be non-null.
        if (channel != null) {
            channel?.refresh(object : GroupChannel.GroupChannelRefreshHandler {
                override fun onResult(e: SendBirdException?) {
                    if (e != null) {
                        e.printStackTrace()
                        return
                    }

                    viewModel.nickname.set( SendBirdManager.getGroupChannelTitle(channel!!))
                    createMessageCollection(channel!!.url)
                }
            })
        } else {
            createMessageCollection(channelUrl!!)
        }
    }

    /**
     * fetchInitialMessages
     */
    internal fun fetchInitialMessages() {
        // Loads the first page in the PREVIOUS direction, and the result goes to
        // ChatFragmentInitialFetchHandler.
        messageCollection?.fetchSucceededMessages(MessageCollection.Direction.PREVIOUS,
                ChatFragmentInitialFetchHandler(this))
    }

    private fun retryFailedMessage(message: BaseMessage) {
        // A user message is resent through the channel, and the answer is handed to the
        // collection. A file message is uploaded again as a new message from the local URI the
        // adapter kept for it, and the failed copy is removed; without a stored URI nothing
        // happens.
        if (message is UserMessage) {
            channel?.resendUserMessage(message, object : BaseChannel.ResendUserMessageHandler {
                override fun onSent(message: UserMessage?, e: SendBirdException? ) {
                    messageCollection?.handleSendMessageResponse(message, e)
                }

            })
        } else if (message is FileMessage) {
            adapter.getTempFileMessageUri(message)?.let {
                sendFileWithThumbnail(it)
                adapter.removeFailedMessages(Collections.singletonList(message))
            }
        }
    }

    private fun sendUserMessage(text: String) {
        // Without a loaded channel nothing is sent and no error is shown.
        if (channel == null) {
            return
        }

        val urls = WebUtils.extractUrls(text)
        if (urls.isNotEmpty()) {
            // Only the first URL found in the text is passed on, and messages with a URL go
            // through ChatFragmentUrlPreviewTask instead.
            sendUserMessageWithUrl(text, urls[0])
        } else {
            // The channel returns the pending message at once, and it is appended so it shows
            // before the server answers. onSent then hands the outcome to the collection and
            // fetches newer messages.
            val userMessage: UserMessage? = channel?.sendUserMessage(text, object : BaseChannel.SendUserMessageHandler {
                override fun onSent(message: UserMessage?, e: SendBirdException?) {
                    messageCollection?.handleSendMessageResponse(message, e)
                    messageCollection?.fetchAllNextMessages(null)
                    if (e != null) {
                        Logger.e("${TAG}sendUserMessage error: ${e.message}")
                    }
                }

            })

            messageCollection?.appendMessage(userMessage)
        }
    }

    fun sendUserMessageWithUrl(text: String, url: String) {
        if (channel == null) {
            return
        }

        // The preview task gets the full message text and runs on the single URL passed in.
        ChatFragmentUrlPreviewTask(this, text).execute(url)
    }

    private fun sendFileWithThumbnail(uri: Uri) {
        if (channel == null) {
            return
        }

        // Specify two dimensions of thumbnails to generate
        val thumbnailSizes = ArrayList<ThumbnailSize>()
        // Two square thumbnail sizes, 240 and 320, are requested for the upload.
        thumbnailSizes.add(ThumbnailSize(240, 240))
        thumbnailSizes.add(ThumbnailSize(320, 320))

        // The URI is resolved to a file path, and FileUtil gathers name, path, mime and size for
        // it; a null or empty result ends the send with a log line.
        val realFilPath:String = RealPathUtil.getRealPath(activity, uri)
        val info: Hashtable<String, Any>? = FileUtil.getFileInfo(activity, File(realFilPath), uri)

        if (info == null || info.isEmpty()) {
            Logger.e("${TAG}sendFileWithThumbnail, getFileInfo null")
            return
        }

        var name = "Sendbird File"
        if (info.containsKey("name")) {
            name = info["name"].toString().trim()
        }

        val path = info["path"].toString().trim()
        val file = File(path)
        val mime = info["mime"].toString().trim()
        val size = info["size"]
        if (TextUtils.isEmpty(path)) {
            Logger.e("${TAG}sendFileWithThumbnail, wrong_file_path")
            return
        }

        // Each upload gets its own handler object, which serves as the key in
        // fileProgressHandlerMap for finding the message being sent.
        val handler: SendFileMessageWithProgressHandler = object : SendFileMessageWithProgressHandler {
            override fun onProgress(bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int) {
                val message = fileProgressHandlerMap[this]

                if (message != null) {
                    // The guard avoids dividing by zero. For example, 512 of 2048 bytes gives
                    // 512*100/2048 = 25 percent. Progress that arrives before the map entry exists
                    // is dropped.
                    if (totalBytesToSend > 0) {
                        val percent = totalBytesSent * 100 / totalBytesToSend
                        adapter.setFileProgressPercent(message, percent)
                    }
                }
            }

            override fun onSent(fileMessage: FileMessage, e: SendBirdException? ) {
                // The map entry is removed when the upload ends, whether it succeeded or failed;
                // the collection then reconciles the pending message and fetches newer ones.
                fileProgressHandlerMap.remove(this)
                messageCollection?.handleSendMessageResponse(fileMessage, e)
                messageCollection?.fetchAllNextMessages(null)
                if (e != null) {
                    Logger.e("${TAG}sendFileWithThumbnail, wrong_file_path, code: ${e.code}")
                }
            }
        }

        // Size is parsed from the text form of the file info value, the data string is empty and
        // the custom type is null.
        val fileMessage: FileMessage? = channel?.sendFileMessage(file, name, mime, size.toString().toInt(), "",
                null, thumbnailSizes, handler)

        // Only a returned message is tracked. The map links it to the handler for progress, the
        // adapter keeps the local URI for a later resend, and the collection shows it as pending.
        if (fileMessage != null) {
            fileProgressHandlerMap[handler] = fileMessage
            adapter.addTempFileMessageInfo(fileMessage, uri)
            messageCollection?.appendMessage(fileMessage)
        }
    }

    fun editMessage(message: BaseMessage, editedMessage: String) {
        // Data and custom type are passed as null. On success the collection replaces its copy
        // with the updated message; on error only a log line is written.
        channel?.updateUserMessage(
                message.messageId,
                editedMessage,
                null,
                null,
                object : BaseChannel.UpdateUserMessageHandler {
                    override fun onUpdated(userMessage: UserMessage?, e: SendBirdException? ) {
                        if (e != null) {
                            // Error!
                            Logger.e("${TAG}editMessage, code: ${e.code}, message: ${e.message}" )
                            return
                        }

                        // update message

                        messageCollection?.updateMessage(userMessage)
                    }

                })
    }

    fun deleteMessage(message: BaseMessage) {
        // A message with id 0 is only dropped from the collection. Otherwise the server delete
        // must succeed before the local entry is removed.
        if (message.messageId == 0L) {
            messageCollection?.deleteMessage(message)
        } else {
            channel?.deleteMessage(message, object : BaseChannel.DeleteMessageHandler {
                override fun onResult(e: SendBirdException? ) {
                    if (e != null) {
                        // Error!
                        Logger.e("${TAG}editMessage, code: ${e.code}, message: ${e.message}" )
                        return
                    }

                    messageCollection?.deleteMessage(message)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Handlers are registered on every resume and removed in onPause under the same IDs, so
        // their events reach the fragment only while it is resumed.
        registerHandler()
    }

    private fun registerHandler() {
        SendBird.addConnectionHandler(CONNECTION_HANDLER_ID, object: SendBird.ConnectionHandler {
            override fun onReconnectStarted() {
                Logger.e(TAG + "onReconnectStarted")
            }

            override fun onReconnectSucceeded() {
                // After a reconnect, the same two ends checked by the scroll listener are tested.
                // At the newest end all newer messages are fetched, and at the oldest end another
                // older page is fetched; a position in the middle fetches nothing. If
                // linearManager is null, both positions count as 0.
                if (messageCollection != null) {
                    // If the user has not scrolled to prior messages
                    if (linearManager?.findFirstVisibleItemPosition() ?: 0 <= 0) {
                        messageCollection?.fetchAllNextMessages(ChatFragmentReconnectFetchAllHandler)
                    }

                    // If the user has not scrolled to next messages
                    if (linearManager?.findLastVisibleItemPosition() ?: 0 == adapter.itemCount - 1) {
                        messageCollection?.fetchSucceededMessages(
                                MessageCollection.Direction.PREVIOUS,
                                ChatFragmentReconnectFetchSucceededHandler)
                    }
                }
            }

            override fun onReconnectFailed() {
                Logger.e(TAG + "onReconnectFailed")
            }

        })

        SendBird.addChannelHandler(CHANNEL_HANDLER_ID, object : SendBird.ChannelHandler() {
            override fun onMessageReceived(baseChannel: BaseChannel?, baseMessage: BaseMessage?) {
                // Incoming messages are only logged here; this handler does not change the list.
                Logger.e(TAG + "onMessageReceived, message: " + baseMessage?.message)
            }

            override fun onReadReceiptUpdated(groupChannel: GroupChannel? ) {
                Logger.e(TAG + "onReadReceiptUpdated, message: " + groupChannel?.url)
                // Read receipts for other channels are ignored; for this channel the whole list is
                // redrawn.
                if (groupChannel?.url == channel?.url) {
                    adapter.notifyDataSetChanged()
                }
            }

        })
    }

    /**
     * showDialog
     */
    fun showDialog(isShow: Boolean) {
        // Does nothing once the fragment is detached; otherwise the activity's loading dialog is
        // shown or closed, which requires the host to be MainActivity.
        if (!isAdded) {
            return
        }

        if (activity != null) {
            if (isShow) {
                (activity!! as MainActivity).showDialogLoading()
            } else {
                (activity!! as MainActivity).dissDialogLoading()
            }
        }
    }

    override fun onPause() {
        // Removes the handlers by the IDs used in registerHandler, before super.onPause runs.
        SendBird.removeConnectionHandler(CONNECTION_HANDLER_ID);
        SendBird.removeChannelHandler(CHANNEL_HANDLER_ID);
        super.onPause()
    }

    override fun onDestroy() {
        KeyboardUtils.removeKeyboardToggleListener(keyBoardListener)
        // The handler is cleared before remove, so the collection has no handler left to call back
        // into this fragment.
        messageCollection?.setCollectionHandler(null)
        messageCollection?.remove()
        super.onDestroy()
    }

    fun updateLastSeenTimestamp(beforeMessages: List<out BaseMessage>) {
        // Moves lastRead forward to the newest createdAt in the list and stores it; it never moves
        // back. With lastRead 1000 and messages at 900 and 1200, max becomes 1200 and is saved,
        // while messages at 800 and 950 change nothing. The no-value default Long.MAX_VALUE is
        // reset to 0 before the scan.
        var max = lastRead
        if (max == Long.MAX_VALUE) {
            max = 0
        }
        for (message in beforeMessages) {
            if (max < message.createdAt)
                max = message.createdAt
        }
        if (max > lastRead) {
            sharedPreferencesUtil.put(preferencesKey, max)
            lastRead = max
        }
    }

    /**
     * onFragmentResult
     */
    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Background detection is turned back on here, before the cancelled case returns.
        SendBird.setAutoBackgroundDetection(true);

        // A cancelled picker returns only after detection has been re-enabled.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }

        // Only the gallery request is handled here; a result without data, or without a URI, shows
        // the image error dialog.
        if (requestCode == MY_REQUEST_CODE_GALLERY) {
            if (data != null) {
                if (activity != null) {
                    val urlImage: Uri = data.data ?: run {
                        DialogUtils.showDialog(activity!!, getString(R.string.profile_input_error_get_image),
                                getString(R.string.dialog_btn_ok))
                        return
                    }

                    // A URI whose text contains "video" is copied into a video file path, and
                    // anything else into an image file. The copy's file URI is what gets uploaded,
                    // so both the upload and a later resend work from the local copy.
                    var tempFile: File = if (!urlImage.toString().contains("video")) {
                        FileUtil.getImageNote(activity)
                    } else {
                        File(FileUtil.getVideoFilePath(activity))
                    }

                    FileUtil.copy(activity, urlImage, tempFile)

                    tempFile.let {
                        val uri = Uri.fromFile(it)
                        sendFileWithThumbnail(uri)
                    }
                }
            } else {
                activity?.let {
                    DialogUtils.showDialog(it, getString(R.string.profile_input_error_get_image),
                            getString(R.string.dialog_btn_ok))
                }
                return
            }
        }
    }

    private val keyBoardListener: KeyboardUtils.SoftKeyboardToggleListener = object : KeyboardUtils.SoftKeyboardToggleListener {
        override fun onToggleSoftKeyboard(isVisible: Boolean) {
            // Only records the visibility; the back button reads it.
            keyboardVisible = isVisible
        }
    }

    /**
     * showDialogGotoAppInfo
     */
    private fun showDialogGotoAppInfo(message: String) {
        // The confirm listener receives the activity; the dismiss listener is a shared object.
        activity?.let {
            DialogUtils.showDialog(activity!!, message, getString(R.string.next_chosse), getString(R.string.cancel_chosse),
                    ChatFragmentGotoAppInfoListener(it), ChatFragmentGotoAppInfoDismissListener)
        }
    }

    override fun onDestroyView() {
        // Clears the active channel that onViewActive set.
        AppManager.channelUrlActive = null
        super.onDestroyView()
    }

    override fun onResumeView() {
        // empty
    }

    companion object {
        /**
         * Request code that onFragmentResult checks for the gallery result.
         */
        const val MY_REQUEST_CODE_GALLERY = 101
        /**
         * Argument key holding the channel URL that onViewActive reads.
         */
        const val STATE_CHANNEL_URL = "STATE_CHANNEL_URL"

        /**
         * Keys under which registerHandler adds the SendBird handlers and onPause removes them.
         */
        const val CONNECTION_HANDLER_ID = "CONNECTION_HANDLER_GROUP_CHAT_BALLET"
        const val CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_GROUP_CHANNEL_CHAT__BALLET"

        /**
         * Prefix for every log line written by this fragment.
         */
        private const val TAG = "Send Bird, ChatFragment, "
    }
}
