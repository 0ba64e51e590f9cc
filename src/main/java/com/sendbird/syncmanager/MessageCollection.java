/*
 * Keeps an in-memory, time-ordered view of one group channel's messages for a chat screen, and
 * reports changes to a MessageCollectionHandler on the UI thread. Sent messages are held in three
 * lists: those inside the current synced chunk, and temporary ones before or after it. Pending and
 * failed local sends are kept apart, each under its own lock. A fetch reads the local message
 * container; when the chunk does not yet hold a full page, it waits on a MessageSynchronizer
 * through MessageBackgroundSyncEventListenerImpl and then diffs the synced chunk against the
 * temporary messages. Changes to the sent-message lists run one at a time on a single-thread
 * executor. resumeSync applies the server change log first and only then starts the synchronizer.
 */
package com.sendbird.syncmanager;

import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.Sender;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;
import com.sendbird.syncmanager.handler.CompletionHandler;
import com.sendbird.syncmanager.handler.FetchCompletionHandler;
import com.sendbird.syncmanager.handler.MessageCollectionCreateHandler;
import com.sendbird.syncmanager.handler.MessageCollectionHandler;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Message collection.
 * This class helps you to build a messaging screen.
 */
public class MessageCollection {
    /**
     * Constant enum value that specifies direction to fetch messages.
     */
    public enum Direction {
        PREVIOUS,   // fetch previous messages than current message chunk
        NEXT        // fetch next messages than current message chunk
    }

    /**
     * Replaced by onChannelUpdated on the caller's thread. Loads, sync steps and the change-log
     * pass read it to get the channel URL.
     */
    private GroupChannel mChannel;
    private MessageFilter mFilter;
    private MessageCollectionHandler mMessageCollectionHandler;
    /**
     * Anchor time for the first read when nothing is loaded. While the chunk list is empty, it is
     * also the split point between the previous and next temporary lists. Only
     * resetViewpointTimestamp changes it after construction.
     */
    private long mViewpointTimestamp;

    /**
     * Sent messages inside the current MessageChunk. addToChunkMessages keeps them sorted and free
     * of duplicate message ids, and executor tasks change them without a lock.
     */
    private List<BaseMessage> mChunkMessages;
    /**
     * Sent messages outside the chunk. This list holds those created before the first chunk
     * message, or before the viewpoint when the chunk list is empty. The next list holds the rest,
     * and addToTempMessages decides which list each message goes to.
     */
    private List<BaseMessage> mPrevTempMessages;
    private List<BaseMessage> mNextTempMessages;
    /**
     * Local sends that have no server id yet, matched by request id. appendMessage and
     * deleteMessage change this list on the caller's thread, so it is guarded by
     * mPendingMessagesLock rather than ordered by the executor.
     */
    private List<BaseMessage> mPendingMessages;
    /**
     * Failed local sends, matched by request id and guarded by mFailedMessagesLock.
     * fetchFailedMessages changes it on the dispatcher's callback thread, and the on-failed
     * callbacks change it on the executor.
     */
    private List<BaseMessage> mFailedMessages;

    /**
     * Page size for fetch and fetchSucceededMessages. It is read when the queued fetch task runs,
     * not when fetch is called; fetchAllNextMessages ignores it.
     */
    private int mLimit = 20;
    /**
     * Set when a fetch in that direction starts and cleared by load once its local read ends. A
     * fetch that finds its flag set completes with an error and reads nothing.
     */
    private boolean mIsNextLoading = false;
    private boolean mIsPrevLoading = false;
    /**
     * True while applyChangeLog is paging through changes. resumeSync does not start a second pass
     * while it is set, and pauseSync clears it.
     */
    private boolean mIsApplyingChangeLog = false;
    /**
     * Set by remove. Once it is true, runOnSingleThreadPool drops every new task.
     */
    private boolean mIsCollectionRemoved = false;

    /**
     * Separate monitors for the pending and failed lists. Java monitors are reentrant, so a helper
     * that locks again inside a block already holding the monitor does not block itself.
     */
    private final Object mPendingMessagesLock = new Object();
    private final Object mFailedMessagesLock = new Object();

    /**
     * Drives background sync around the viewpoint. resetViewpointTimestamp replaces it, so code
     * must read it through the field each time and not keep a reference.
     */
    private MessageSynchronizer mSynchronizer;
    /**
     * One worker thread, so queued tasks that change the sent-message lists run one after another
     * in submission order and never overlap.
     */
    private ExecutorService mExecutorService;

    /**
     * Creates a new MessageCollection instance and returns it by passing it to a handler.
     *
     * @param channelUrl Channel URL to be provided
     * @param filter Message filter to be applied
     * @param viewpointTimestamp Timestamp of basis point to fetch
     * @param handler MessageCollectionCreateHandler to be handled
     */
    public static void create(final String channelUrl, final MessageFilter filter, final long viewpointTimestamp, final MessageCollectionCreateHandler handler) {
        // Looks up the channel in the local container first and asks the server only when the
        // lookup gives no channel. The handler is then called on the UI thread with either a new
        // collection or the error. Building the collection starts its sync, so the collection is
        // already live when the handler receives it.
        Logger.d("create(). channelUrl = " + channelUrl + ", filter = " + filter + ", viewpointTimestamp = " + viewpointTimestamp);

        // Get local cached channel and create this instance
        ChannelManager.getInstance().getContainer().getChannel(channelUrl, new ChannelContainer.GetChannelHandler() {
            @Override
            public void onResult(final GroupChannel channel, final SendBirdException channelError) {
                // The fallback depends only on whether a channel came back; channelError is not
                // inspected.
                if (channel == null) {
                    Logger.d("create(). failed to get local channel");

                    // Get channel from remote
                    GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                        @Override
                        public void onResult(final GroupChannel groupChannel, final SendBirdException e) {
                            if (e != null) {
                                SendBirdSyncManager.runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (handler != null) {
                                            handler.onResult(null, e);
                                        }
                                    }
                                });
                            } else {
                                SendBirdSyncManager.runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (handler != null) {
                                            handler.onResult(new MessageCollection(groupChannel, filter, viewpointTimestamp), null);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else {
                    SendBirdSyncManager.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (handler != null) {
                                handler.onResult(new MessageCollection(channel, filter, viewpointTimestamp), null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Creates a collection for the given channel and starts syncing it.
     *
     * @param channel Channel to be fetched
     * @param filter Message filter to be applied
     * @param viewpointTimestamp Timestamp of basis point to fetch
     */
    public MessageCollection(GroupChannel channel, MessageFilter filter, long viewpointTimestamp) {
        // Setting up the lists, the synchronizer and the executor must finish before resumeSync at
        // the end, because the change-log callback and later tasks use all of them.
        this.mChannel = channel;
        this.mFilter = filter;
        this.mViewpointTimestamp = viewpointTimestamp;

        this.mChunkMessages = new ArrayList<>();
        this.mPrevTempMessages = new ArrayList<>();
        this.mNextTempMessages = new ArrayList<>();
        this.mPendingMessages = new ArrayList<>();
        this.mFailedMessages = new ArrayList<>();

        // The synchronizer gets the same channel, filter and viewpoint that load later passes to
        // getCurrentChunk when it splits chunk from temporary messages.
        this.mSynchronizer = new MessageSynchronizer(channel, filter, viewpointTimestamp);
        this.mExecutorService = Executors.newSingleThreadExecutor();

        // The collection registers with MessageManager and opens its failed-message queue before
        // any sync starts.
        MessageManager.getInstance().addMessageCollection(this);
        FailedMessageDispatcher.getInstance().createQueue(mChannel);
        resumeSync();
    }

    /**
     * Removes this MessageCollection instance.
     * After invoking this method, this instances cannot be reusable.
     */
    public void remove() {
        Logger.d("remove(), channel url = " + mChannel.getUrl());

        // The flag is set first, so tasks submitted from this point on are dropped by
        // runOnSingleThreadPool. shutdownNow then tries to stop the running task and discards
        // queued ones. The executor cannot be restarted, so the instance cannot be used again.
        mIsCollectionRemoved = true;
        MessageManager.getInstance().removeMessageCollection(this);
        FailedMessageDispatcher.getInstance().removeQueue(mChannel.getUrl());
        mSynchronizer.stop();
        mExecutorService.shutdownNow();
    }

    /**
     * Sets a message length which controls a limit of message list.
     *
     * @param limit Number of message to be controlled
     */
    public void setLimit(int limit) {
        this.mLimit = limit;
    }

    /**
     * Sets MessageCollectionHandler to receive events.
     *
     * @param handler MessageCollectionHandler to be handled
     */
    public void setCollectionHandler(final MessageCollectionHandler handler) {
        // The handler is read on the UI thread each time an event is delivered. Events queued
        // before this call still reach the new handler if they run after it.
        this.mMessageCollectionHandler = handler;
    }

    /**
     * Fetches messages from local database cache.
     * If there are too many messages to fetch, the sdk automatically will call sendbird open api for more messages.
     * If there the messages of the local database is synced to sendbird server,
     * it doesn't require a connection to sendbird server.
     * Here is a sample code:
     * <pre>
     *      messageCollection.fetch(MessageCollection.Direction.PREVIOUS, new CompletionHandler() {
     *          public void onCompleted(SendBirdException e) {
     *              // Todo: Something when completed
     *          }
     *      });
     * </pre>
     *
     * @param direction Direction to be fetched
     * @param handler Called when the api successfully finishes or an error occurs
     */
    public void fetch(final Direction direction, final CompletionHandler handler) {
        // A thin wrapper that drops the hasMore flag and passes only the error on.
        Logger.d("fetch(). direction = " + direction);
        fetchSucceededMessages(direction, new FetchCompletionHandler() {
            @Override
            public void onCompleted(boolean hasMore, SendBirdException e) {
                Logger.d("fetch onCompleted(). direction = " + direction + ", hasMore : " + hasMore);
                if (handler != null) {
                    handler.onCompleted(e);
                }
            }
        });
    }

    /**
     * Fetches messages from local database cache.
     * If there are too many messages to fetch, the sdk automatically will call sendbird open api for more messages.
     * If there the messages of the local database is synced to sendbird server,
     * it doesn't require a connection to sendbird server.
     * Here is a sample code:
     * <pre>
     *      messageCollection.fetchSucceededMessages(MessageCollection.Direction.PREVIOUS, new FetchCompletionHandler() {
     *          public void onCompleted(boolean hasMore, SendBirdException e) {
     *              // Todo: Something when completed
     *              if (hasMore) {
     *                  messageCollection.fetchSucceededMessages(MessageCollection.Direction.PREVIOUS, this);
     *              }
     *          }
     *      });
     * </pre>
     *
     * @param direction Direction to be fetched
     * @param handler Called when the api successfully finishes or an error occurs
     */
    public void fetchSucceededMessages(final Direction direction, final FetchCompletionHandler handler) {
        // Runs on the executor, so the loading-flag check and load are ordered with every other
        // change to the sent-message lists. A null direction matches neither branch, and in that
        // case nothing loads and the handler is not called.
        runOnSingleThreadPool(new Runnable() {
            @Override
            public void run() {
                if (direction == Direction.PREVIOUS) {
                    // A second request in the same direction is refused: it gets hasMore false and
                    // an error from SyncManagerError, on the UI thread, and changes nothing.
                    if (mIsPrevLoading) {
                        SendBirdSyncManager.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (handler != null) {
                                    handler.onCompleted(false, SyncManagerError.getException(810200));
                                }
                            }
                        });
                        return;
                    }
                    mIsPrevLoading = true;
                    // load(false, …) reads older messages. load clears mIsPrevLoading on each of
                    // its return paths, including the path where the container gives null.
                    load(false, mLimit, handler);
                } else if (direction == Direction.NEXT) {
                    if (mIsNextLoading) {
                        SendBirdSyncManager.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (handler != null) {
                                    handler.onCompleted(false, SyncManagerError.getException(810200));
                                }
                            }
                        });
                        return;
                    }
                    mIsNextLoading = true;
                    // load(true, …) reads newer messages and clears mIsNextLoading in the same
                    // way.
                    load(true, mLimit, handler);
                }
            }
        });
    }

    /**
     * Fetches all messages from local database cache that are newer than current messages.
     * If there are too many messages to fetch, the sdk automatically will call sendbird open api for more messages.
     * If there the messages of the local database is synced to sendbird server,
     * it doesn't require a connection to sendbird server.
     * Here is a sample code:
     * <pre>
     *      messageCollection.fetchAllNextMessages(new FetchCompletionHandler() {
     *          public void onCompleted(boolean hasMore, SendBirdException e) {
     *              // Todo: Something when completed
     *          }
     *      });
     * </pre>
     *
     * @param completionHandler Called when the api successfully finishes or an error occurs
     */
    public void fetchAllNextMessages(final FetchCompletionHandler completionHandler) {
        Logger.d("fetchAllNextMessages()");
        runOnSingleThreadPool(new Runnable() {
            @Override
            public void run() {
                // Skip checking
                mIsNextLoading = true;
                // With Integer.MAX_VALUE as the limit, the new chunk count never reaches it, so
                // load never reports hasMore true. It keeps reading, reloading or waiting on sync
                // until sync is paused, or until sync has finished and a read finds nothing.
                load(true, Integer.MAX_VALUE, completionHandler);
            }
        });
    }

    /**
     * Fetches failed messages.
     *
     * @param handler Called when the api successfully finishes or an error occurs
     */
    public void fetchFailedMessages(final CompletionHandler handler) {
        Logger.d("fetchFailedMessages().");
        // The callback runs on the dispatcher's thread rather than the executor, so the failed
        // list is protected by its lock here.
        FailedMessageDispatcher.getInstance().loadFailedMessages(mChannel.getUrl(), mFilter, new MessageContainer.GetMessagesHandler() {
            @Override
            public void onResult(List<BaseMessage> list, SendBirdException e) {
                if (e != null) {
                    SendBirdSyncManager.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (handler != null) {
                                handler.onCompleted(e);
                            }
                        }
                    });
                    return;
                }

                // Reconciles by request id. A held failed message whose id appears in the loaded
                // list stays as it is, and its loaded copy is dropped. A held message that is
                // missing is removed, and loaded messages left over are added. Example: held {A,
                // B} and loaded {B, C} give removed [A], inserted [C] and held {B, C}. A held
                // message with an empty request id never matches, so it is removed. A null or
                // empty loaded list skips all of this and leaves held messages untouched.
                if (list != null && list.size() > 0) {
                    List<BaseMessage> upsertedMessages = new ArrayList<>(list);
                    List<BaseMessage> removedMessages = new ArrayList<>();
                    synchronized (mFailedMessagesLock) {
                        Iterator<BaseMessage> iterator = mFailedMessages.iterator();
                        while (iterator.hasNext()) {
                            BaseMessage failedMessage = iterator.next();
                            String failedRequestId = SyncManagerUtils.getRequestId(failedMessage);

                            boolean isUpdated = false;
                            Iterator<BaseMessage> upsertedIterator = upsertedMessages.iterator();
                            while (upsertedIterator.hasNext()) {
                                BaseMessage upsertedMessage = upsertedIterator.next();
                                if (failedRequestId.length() > 0 && failedRequestId.equals(SyncManagerUtils.getRequestId(upsertedMessage))) {
                                    isUpdated = true;
                                    upsertedIterator.remove();
                                    break;
                                }
                            }

                            if (!isUpdated) {
                                removedMessages.add(failedMessage);
                                iterator.remove();
                            }
                        }
                        mFailedMessages.addAll(upsertedMessages);
                    }

                    // REMOVE is queued before INSERT, and each call posts nothing when its list is
                    // empty. The INSERT event carries a null reason.
                    onFailedMessageEvent(removedMessages, MessageEventAction.REMOVE, FailedMessageEventActionReason.REMOVE_UNKNOWN);
                    onFailedMessageEvent(upsertedMessages, MessageEventAction.INSERT, null);
                }
                // e is null at this point, so the handler receives success, queued after both
                // failed-message events.
                SendBirdSyncManager.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (handler != null) {
                            handler.onCompleted(e);
                        }
                    }
                });
            }
        });
    }

    /**
     * Resets timestamp of viewpoint chunk.
     *
     * @param viewpointTimestamp Timestamp of basis point to fetch
     */
    public void resetViewpointTimestamp(final long viewpointTimestamp) {
        Logger.d("resetViewpointTimestamp(). viewpointTimestamp = " + viewpointTimestamp);

        // The timestamp and synchronizer change at once on the caller's thread. A load already
        // queued on the executor therefore runs with the new viewpoint and synchronizer before the
        // clearing task below runs.
        this.mViewpointTimestamp = viewpointTimestamp;
        mSynchronizer.stop();
        mSynchronizer = new MessageSynchronizer(mChannel, mFilter, this.mViewpointTimestamp);
        mSynchronizer.start();

        // Clearing runs on the executor, after tasks already queued. The CLEAR events are posted
        // from the executor after clearing, with an empty list that the event methods let
        // through.
        runOnSingleThreadPool(new Runnable() {
            @Override
            public void run() {
                mPrevTempMessages.clear();
                mNextTempMessages.clear();
                mChunkMessages.clear();
                onMessageEvent(new ArrayList<BaseMessage>(), MessageEventAction.CLEAR);
                onSucceededMessageEvent(new ArrayList<BaseMessage>(), MessageEventAction.CLEAR);
            }
        });
    }

    /**
     * Appends a message to this instance.
     * Normally the sdk automatically handles the appending or creating messages.
     *
     * @param message BaseMessage to be appended
     */
    public void appendMessage(BaseMessage message) {
        if (message == null) {
            Logger.d("appendMessage(). given message is null");
            return;
        }

        // Messages from other users, and every AdminMessage, are ignored. For messages whose
        // sender or current user is unknown, see isMyMessage.
        if (!isMyMessage(message)) {
            Logger.d("appendMessage(). given message is not my message");
            return;
        }

        Logger.d("appendMessage(). message id = " + message.getMessageId());
        // A message id of 0 is treated as not yet sent, and request state routes it. Any nonzero
        // id is treated as a successful send.
        if (message.getMessageId() == 0) {
            // Only a UserMessage has its state inspected. Any other type with id 0 goes to the
            // pending list whatever its state, and a UserMessage with id 0 in a state other than
            // PENDING or FAILED is ignored.
            if (message instanceof UserMessage) {
                UserMessage userMessage = (UserMessage) message;
                if (userMessage.getRequestState() == UserMessage.RequestState.PENDING) {
                    addPendingMessage(message);
                } else if (userMessage.getRequestState() == UserMessage.RequestState.FAILED) {
                    // 일반적인 failed message처리를 함
                    if (!containsFailedMessage(message)) {
                        // A request id already in the failed list is skipped entirely, so repeated
                        // failure reports neither remove the pending entry again nor queue a
                        // second copy. Otherwise the message leaves the pending list before it
                        // goes to FailedMessageDispatcher.
                        removePendingMessage(message);
                        FailedMessageDispatcher.getInstance().upsertMessages(message.getChannelUrl(), Collections.singletonList(message), null);
                    }
                }
            } else {
                addPendingMessage(message);
            }
        } else {
            // On success the pending entry is removed and any failed copy is withdrawn with
            // REMOVE_RESEND_SUCCEEDED. The message then goes to MessageManager as a sent message;
            // this method does not add it to the collection's lists itself.
            removePendingMessage(message);
            FailedMessageDispatcher.getInstance().removeMessages(mChannel.getUrl(), Arrays.asList(message), FailedMessageEventActionReason.REMOVE_RESEND_SUCCEEDED, null);
            MessageManager.getInstance().appendSucceededMessages(message.getChannelUrl(), Collections.singletonList(message));
        }
    }

    /**
     * Updates a message to this instance.
     * Normally the sdk automatically handles the updating or creating messages.
     *
     * @param message BaseMessage to be updated
     */
    public void updateMessage(BaseMessage message) {
        if (message == null) {
            Logger.d("updateMessage(). given message is null");
            return;
        }

        if (!isMyMessage(message)) {
            Logger.d("deleteMessage(). given message is not my message");
            return;
        }
        Logger.d("updateMessage. message id = " + message.getMessageId());
        // Unsent messages are ignored. Sent ones go to MessageManager, and this method does not
        // change the lists directly.
        if (message.getMessageId() == 0) {
            return;
        }

        MessageManager.getInstance().updateSucceededMessages(message.getChannelUrl(), true, Collections.singletonList(message));
    }

    /**
     * Deletes a message to this instance.
     * Normally the sdk automatically handles the deleting messages.
     *
     * @param message BaseMessage to be deleted
     */
    public void deleteMessage(BaseMessage message) {
        if (message == null) {
            Logger.d("deleteMessage(). given message is null");
            return;
        }

        if (!isMyMessage(message)) {
            Logger.d("deleteMessage(). given message is not my message");
            return;
        }

        Logger.d("deleteMessage. message id = " + message.getMessageId());
        // For an unsent message the request state decides. PENDING only leaves the pending list.
        // FAILED also leaves the pending list and is withdrawn from the dispatcher with
        // REMOVE_MANUAL_ACTION. Other states do nothing. A sent message is deleted by id through
        // MessageManager.
        if (message.getMessageId() == 0) {
            if (SyncManagerUtils.getRequestState(message) == UserMessage.RequestState.PENDING) {
                removePendingMessage(message);
            } else if (SyncManagerUtils.getRequestState(message) == UserMessage.RequestState.FAILED) {
                // failed 삭제
                removePendingMessage(message);
                FailedMessageDispatcher.getInstance().removeMessages(mChannel.getUrl(),
                        Collections.singletonList(message), FailedMessageEventActionReason.REMOVE_MANUAL_ACTION, null);
            }
        } else {
            MessageManager.getInstance().deleteSucceededMessages(mChannel.getUrl(), Collections.singletonList(message.getMessageId()));
        }
    }

    private void addFailedMessage(BaseMessage message) {
        if (containsFailedMessage(message)) {
            return;
        }

        synchronized (mFailedMessagesLock) {
            mFailedMessages.add(message);
        }
        onMessageEvent(Arrays.asList(message), MessageEventAction.INSERT);
        onFailedMessageEvent(Arrays.asList(message), MessageEventAction.INSERT, null);
    }

    /**
     * Ignores a request id that is already pending. Otherwise it adds the message under the lock
     * and reports it twice, as a general INSERT and as a pending INSERT. It runs on the caller's
     * thread, so only the lock orders it with other pending changes.
     */
    private void addPendingMessage(BaseMessage message) {
        if (containsPendingMessage(message)) {
            return;
        }

        synchronized (mPendingMessagesLock) {
            mPendingMessages.add(message);
        }
        onMessageEvent(Arrays.asList(message), MessageEventAction.INSERT);
        onPendingMessageEvent(Arrays.asList(message), MessageEventAction.INSERT);
    }

    /**
     * Returns a channel bound to this instance.
     *
     * @return Group channel
     */
    public GroupChannel getChannel() {
        return mChannel;
    }

    /**
     * Number of messages in associated with this instance.
     *
     * @return Number of succeeded messages (chunk and temporary messages)
     */
    public int getMessageCount() {
        // Counts only sent messages. Pending and failed ones are left out, and this is the number
        // checkCapacity compares with the configured capacity.
        return mChunkMessages.size() + mNextTempMessages.size() + mPrevTempMessages.size();
    }

    /**
     * Returns whether the given message is in this message collection
     *
     * @param message Message to be checked
     * @return boolean mean contains(true) or not(false)
     */
    public boolean contains(BaseMessage message) {
        // Null and unsent messages give false. Matching is by message id over the chunk list and
        // both temporary lists.
        if (message == null || message.getMessageId() == 0) {
            return false;
        }

        for (BaseMessage m : getSucceededMessages()) {
            if (m.getMessageId() == message.getMessageId()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Handles the events of new messages when communicating with server.
     *
     * @param message BaseMessage to be handled
     * @param e Exception to be handled
     */
    public void handleSendMessageResponse(BaseMessage message, SendBirdException e) {
        if (message == null) {
            Logger.d("handleSendMessageResponse(). given message is null");
            return;
        }

        // With an error, the resend policy decides. NONE deletes the local copy. AUTOMATIC and
        // MANUAL keep a UserMessage, and appendMessage then files it by request state; any other
        // type is deleted. Without an error the message is appended, which moves a message with a
        // nonzero id from pending to sent.
        if (e != null) {
            switch (SendBirdSyncManager.getInstance().getOptions().getMessageResendPolicy()) {
                case NONE:
                    deleteMessage(message);
                    break;
                case AUTOMATIC:
                case MANUAL:
                    if (message instanceof UserMessage) {
                        appendMessage(message);
                    } else {
                        deleteMessage(message);
                    }
                    break;
            }
        } else {
            appendMessage(message);
        }
    }

    /**
     * Returns an url of channel which is associated with this instance.
     *
     * @return channel url
     */
    String getChannelUrl() {
        return mChannel.getUrl();
    }

    /**
     * Returns succeeded messages in this instance. (not including failed and pending)
     *
     * @return Updated message list
     */
    List<BaseMessage> getSucceededMessages() {
        // Returns a new list in chunk, next-temp, prev-temp order, without sorting. Callers that
        // need time order sort it themselves, as removeMessagesBeforeOffset does.
        List<BaseMessage> messages = new ArrayList<>();
        messages.addAll(mChunkMessages);
        messages.addAll(mNextTempMessages);
        messages.addAll(mPrevTempMessages);
        return messages;
    }

    /**
     * Inform that messages are inserted.
     *
     * @param insertedMessages Updated message list
     */
    void onSucceededMessagesInserted(final List<BaseMessage> insertedMessages) {
        // Runs on the executor. Unsent messages and ids already in the chunk list are dropped
        // here. Ids already in a temporary list are dropped later by addToTempMessages, which
        // edits this filtered list in place.
        runOnSingleThreadPool(new Runnable() {
            @Override
            public void run() {
                List<BaseMessage> messages = new ArrayList<>();
                for (BaseMessage message : insertedMessages) {
                    if (message.getMessageId() == 0 || isMessageInLoadedChunkMessage(message.getMessageId())) {
                        continue;
                    }

                    messages.add(message);
                }

                // When nothing is loaded yet, new messages go straight into the temporary lists,
                // split around the viewpoint timestamp.
                boolean tempIsEmpty = mChunkMessages.isEmpty() && mPrevTempMessages.isEmpty() && mNextTempMessages.isEmpty();
                if (tempIsEmpty) {
                    // 바로 temp로 넣자
                    addToTempMessages(messages);

                    onMessageEvent(messages, MessageEventAction.INSERT);
                    onSucceededMessageEvent(messages, MessageEventAction.INSERT);
                } else {
                    // Otherwise new messages are shown only when the view already reaches the
                    // newest end. Sync toward newer messages must be finished, and when a chunk
                    // exists, the last loaded chunk message must be at or after the chunk's end
                    // time. Example: a chunk end of 5000 and a last chunk message at 4800 mean the
                    // messages are not added to any list.
                    MessageChunk currentChunk = MessageManager.getInstance().getMessageChunkContainer().getCurrentChunk(
                            mChannel.getUrl(), mFilter, mViewpointTimestamp, mSynchronizer.isSyncedOnce(), true);
                    boolean backSyncFinished = mSynchronizer.isSyncFinished(true);
                    Logger.d("currentChunk : " + (currentChunk == null ? null : currentChunk.getRangeAsString()) + ", isBack : " + backSyncFinished);

                    if (currentChunk == null) {
                        // Without a chunk, new messages go to temp only once the sync has finished.
                        if (backSyncFinished) {
                            addToTempMessages(messages);

                            onMessageEvent(messages, MessageEventAction.INSERT);
                            onSucceededMessageEvent(messages, MessageEventAction.INSERT);
                        }
                    } else {
                        long chunkTs = currentChunk.getEndAt();
                        BaseMessage latestChunk = mChunkMessages.size() > 0 ? mChunkMessages.get(mChunkMessages.size() - 1) : null;
                        Logger.d("backSyncFinished : " + backSyncFinished + ", latestChunk : " + (latestChunk == null ? -1 : latestChunk.getCreatedAt()) + ", chunk : " + currentChunk.getRangeAsString() + ", chunkTx : " + chunkTs);
                        // Only add when the sync has finished and the loaded chunk reaches the chunk's end.
                        if (backSyncFinished && latestChunk != null && latestChunk.getCreatedAt() >= chunkTs) {
                            addToTempMessages(messages);

                            onMessageEvent(messages, MessageEventAction.INSERT);
                            onSucceededMessageEvent(messages, MessageEventAction.INSERT);
                        }
                    }
                }

                // Loading newer messages trims from the older end if the collection is now over
                // capacity.
                checkCapacity(true);

                // onNewMessage fires for each filtered message even when the branches above did
                // not add it to the lists.
                for (BaseMessage message : messages) {
                    onNewMessage(message);
                }
            }
        });
    }

    /**
     * Inform that messages are updated.
     *
     * @param updatedMessages Updated message list
     */
    void onSucceededMessagesUpdated(final List<BaseMessage> updatedMessages) {
        runOnSingleThreadPool(new Runnable() {
            @Override
            public void run() {
                // Each updated message replaces the entry with the same id in the first list that
                // holds it, searching the chunk list, then previous temp, then next temp. Ids that
                // are not loaded are ignored and not reported.
                List<BaseMessage> messages = new ArrayList<>();
                for (BaseMessage message : updatedMessages) {
                    boolean isFound = false;
                    for (int i = 0; i < mChunkMessages.size(); i++) {
                        if (mChunkMessages.get(i).getMessageId() == message.getMessageId()) {
                            messages.add(message);
                            mChunkMessages.set(i, message);
                            isFound = true;
                            break;
                        }
                    }

                    if (!isFound) {
                        for (int i = 0; i < mPrevTempMessages.size(); i++) {
                            if (mPrevTempMessages.get(i).getMessageId() == message.getMessageId()) {
                                messages.add(message);
                                mPrevTempMessages.set(i, message);
                                isFound = true;
                                break;
                            }
                        }
                    }

                    if (!isFound) {
                        for (int i = 0; i < mNextTempMessages.size(); i++) {
                            if (mNextTempMessages.get(i).getMessageId() == message.getMessageId()) {
                                messages.add(message);
                                mNextTempMessages.set(i, message);
                                break;
                            }
                        }
                    }
                }

                onMessageEvent(messages, MessageEventAction.UPDATE);
                onSucceededMessageEvent(messages, MessageEventAction.UPDATE);
            }
        });
    }

    /**
     * Removes messages before the specified timestamp.
     *
     * @param offset Timestamp to be removed
     */
    void removeMessagesBeforeOffset(final long offset) {
        runOnSingleThreadPool(new Runnable() {
            @Override
            public void run() {
                // Drops every sent message created at or before offset, across all three lists.
                // Example: offset 1000 removes messages at 900 and at 1000 and keeps one at 1001.
                boolean isDeleted = false;
                Iterator<BaseMessage> iterator = mChunkMessages.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getCreatedAt() <= offset) {
                        iterator.remove();
                        isDeleted = true;
                    }
                }

                iterator = mPrevTempMessages.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getCreatedAt() <= offset) {
                        iterator.remove();
                        isDeleted = true;
                    }
                }

                iterator = mNextTempMessages.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getCreatedAt() <= offset) {
                        iterator.remove();
                        isDeleted = true;
                    }
                }

                // The view is rebuilt rather than sent per-message REMOVE events: one CLEAR, then
                // one sorted INSERT of everything left. Nothing is posted when no message was
                // removed.
                if (isDeleted) {
                    onMessageEvent(new ArrayList<BaseMessage>(), MessageEventAction.CLEAR);
                    onSucceededMessageEvent(new ArrayList<BaseMessage>(), MessageEventAction.CLEAR);

                    List<BaseMessage> messages = getSucceededMessages();
                    SyncManagerUtils.sortMessages(messages);

                    onMessageEvent(messages, MessageEventAction.INSERT);
                    onSucceededMessageEvent(messages, MessageEventAction.INSERT);
                }
            }
        });
    }

    /**
     * Inform messages are deleted.
     *
     * @param messageIds Removed message id list
     */
    void onSucceededMessagesDeleted(final List<Long> messageIds) {
        runOnSingleThreadPool(new Runnable() {
            @Override
            public void run() {
                // For each id only the first match is removed, looking in the chunk list, then
                // previous temp, then next temp. Unknown ids are skipped, and only the removed
                // messages are reported.
                List<BaseMessage> messages = new ArrayList<>();
                for (Long messageId : messageIds) {
                    boolean isFound = false;
                    Iterator<BaseMessage> iterator = mChunkMessages.iterator();
                    while (iterator.hasNext()) {
                        BaseMessage message = iterator.next();
                        if (message.getMessageId() == messageId) {
                            messages.add(message);
                            iterator.remove();
                            isFound = true;
                            break;
                        }
                    }

                    if (!isFound) {
                        iterator = mPrevTempMessages.iterator();
                        while (iterator.hasNext()) {
                            BaseMessage message = iterator.next();
                            if (message.getMessageId() == messageId) {
                                messages.add(message);
                                iterator.remove();
                                isFound = true;
                                break;
                            }
                        }
                    }

                    if (!isFound) {
                        iterator = mNextTempMessages.iterator();
                        while (iterator.hasNext()) {
                            BaseMessage message = iterator.next();
                            if (message.getMessageId() == messageId) {
                                messages.add(message);
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }

                onMessageEvent(messages, MessageEventAction.REMOVE);
                onSucceededMessageEvent(messages, MessageEventAction.REMOVE);
            }
        });
    }

    /**
     * Inform channels are updated.
     *
     * @param channel Updated channel
     */
    void onChannelUpdated(final GroupChannel channel) {
        // The field is replaced on the caller's thread, not through the executor, so tasks already
        // queued read the new channel when they run.
        this.mChannel = channel;

        SendBirdSyncManager.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mMessageCollectionHandler != null) {
                    mMessageCollectionHandler.onChannelUpdated(MessageCollection.this, channel);
                }
            }
        });
    }

    /**
     * Inform channels are removed.
     */
    void onChannelRemoved() {
        // All five lists are emptied without per-message events; the handler's onChannelRemoved is
        // the only notice the view gets. The channel passed to it is the field as read when the UI
        // task runs.
        runOnSingleThreadPool(new Runnable() {
            @Override
            public void run() {
                mChunkMessages.clear();
                mPrevTempMessages.clear();
                mNextTempMessages.clear();
                synchronized (mPendingMessagesLock) {
                    mPendingMessages.clear();
                }
                synchronized (mFailedMessagesLock) {
                    mFailedMessages.clear();
                }

                SendBirdSyncManager.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMessageCollectionHandler != null) {
                            mMessageCollectionHandler.onChannelRemoved(MessageCollection.this, mChannel);
                        }
                    }
                });
            }
        });
    }

    List<BaseMessage> getFailedMessages() {
        synchronized (mFailedMessagesLock) {
            // Returns a copy taken under the lock, so callers can iterate it while the failed list
            // keeps changing.
            return new ArrayList<>(mFailedMessages);
        }
    }

    /**
     * Keeps only unsent messages whose request id is not already held, adds them under the lock
     * and reports them as INSERT with reason NONE.
     */
    void onFailedMessagesInserted(final List<BaseMessage> insertedMessages) {
        runOnSingleThreadPool(new Runnable() {
            @Override
            public void run() {
                List<BaseMessage> messages = new ArrayList<>();
                for (BaseMessage message : insertedMessages) {
                    if (message.getMessageId() != 0) {
                        continue;
                    }

                    if (containsFailedMessage(message)) {
                        continue;
                    }

                    messages.add(message);
                }

                synchronized (mFailedMessagesLock) {
                    mFailedMessages.addAll(messages);
                }
                onFailedMessageEvent(messages, MessageEventAction.INSERT, FailedMessageEventActionReason.NONE);
            }
        });
    }

    /**
     * Each message replaces the held one with the same request id. getFailedMessageIndex takes the
     * same monitor again, which the reentrant monitor allows. Messages that are not held, or that
     * have a nonzero id, are skipped and not reported.
     */
    void onFailedMessagesUpdated(final List<BaseMessage> updatedMessages, final FailedMessageEventActionReason reason) {
        runOnSingleThreadPool(new Runnable() {
            @Override
            public void run() {
                List<BaseMessage> messages = new ArrayList<>();
                for (BaseMessage message : updatedMessages) {
                    synchronized (mFailedMessagesLock) {
                        Integer index = getFailedMessageIndex(message);
                        if (index == null) {
                            continue;
                        }
                        messages.add(message);
                        mFailedMessages.set(index, message);
                    }
                }
                onFailedMessageEvent(messages, MessageEventAction.UPDATE, reason);
            }
        });
    }

    /**
     * Each request id removes at most one held message, and null or empty ids match nothing. The
     * reason reaches the handler unchanged.
     */
    void onFailedMessagesDeleted(final List<String> requestIds, final FailedMessageEventActionReason reason) {
        runOnSingleThreadPool(new Runnable() {
            @Override
            public void run() {
                List<BaseMessage> messages = new ArrayList<>();
                synchronized (mFailedMessagesLock) {
                    for (String requestId : requestIds) {
                        Iterator<BaseMessage> iterator = mFailedMessages.iterator();
                        while (iterator.hasNext()) {
                            BaseMessage message = iterator.next();
                            if (requestId != null && requestId.length() > 0 && requestId.equals(SyncManagerUtils.getRequestId(message))) {
                                messages.add(message);
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
                onFailedMessageEvent(messages, MessageEventAction.REMOVE, reason);
            }
        });
    }

    void resumeSync() {
        // Resumes toward newer messages with no listener; the constructor uses this form.
        resumeSync(true, null);
    }

    void resumeSync(final boolean isNext, final MessageSynchronizer.MessageBackgroundSyncEventListener eventListener) {
        Logger.d("resumeSync(). isNext : " + isNext + ", eventListener : " + eventListener);

        // With no channel, the listener is told at once with a null error and nothing starts.
        if (mChannel == null) {
            if (eventListener != null) {
                eventListener.onSynced(null);
            }
            return;
        }

        // While a change-log pass is running, a second resume does not start another pass. Its
        // listener is still subscribed to the synchronizer, and the stack trace is only printed,
        // not thrown.
        if (mIsApplyingChangeLog) {
            if (eventListener != null) {
                mSynchronizer.subscribe(isNext, eventListener);
            }

            SyncManagerError.getException(810210).printStackTrace(); // Already in progress.
            return;
        }

        // The synchronizer starts only after the change-log pass ends, and it starts even when
        // that pass failed. If the manager is paused at that moment, nothing starts and the
        // listener is neither subscribed nor called.
        applyChangeLog(new CompletionHandler() {
            @Override
            public void onCompleted(SendBirdException e) {
                Logger.d("applyChangeLog onCompleted(). e : " + e);
                if (SendBirdSyncManager.getInstance().isPaused()) {
                    return;
                }

                if (eventListener != null) {
                    mSynchronizer.subscribe(isNext, eventListener);
                }
                mSynchronizer.start();
            }
        });
    }

    void pauseSync() {
        Logger.d("pauseSync()");

        // Clearing the flag lets the next resumeSync start a fresh change-log pass, even if a page
        // request from the old pass is still outstanding.
        mIsApplyingChangeLog = false;
        mSynchronizer.stop();
    }

    private void applyChangeLog(final CompletionHandler completionHandler) {
        Logger.d("applyChangeLog()");

        // Each page saves its new token before MessageManager applies the updates and deletions. A
        // later pass therefore continues after the last page received.
        mIsApplyingChangeLog = true;
        final String token = SharedPreferencesManager.getInstance().getMessageChangeLogToken(mChannel.getUrl());
        BaseChannel.GetMessageChangeLogsByTokenHandler changeLogHandler =
                new BaseChannel.GetMessageChangeLogsByTokenHandler() {
                    @Override
                    public void onResult(List<BaseMessage> updatedMessages, List<Long> deletedMessageIds, boolean hasMore, String token, SendBirdException e) {
                        Logger.d("updatedMessages = [" + updatedMessages + "], deletedMessageIds = [" + deletedMessageIds + "], hasMore = [" + hasMore + "], token = [" + token + "], e = [" + e + "]");
                        if (e != null) {
                            e.printStackTrace();
                            // On error the flag is cleared and the error is passed on. Tokens
                            // saved from earlier pages stay stored.
                            mIsApplyingChangeLog = false;
                            if (completionHandler != null) {
                                completionHandler.onCompleted(e);
                            }
                            return;
                        }

                        SharedPreferencesManager.getInstance().setMessageChangeLogToken(mChannel.getUrl(), token);
                        MessageManager.getInstance().updateSucceededMessages(mChannel.getUrl(), false, updatedMessages);
                        MessageManager.getInstance().deleteSucceededMessages(mChannel.getUrl(), deletedMessageIds);

                        if (hasMore) {
                            // The same handler object requests the next page, so pages are applied
                            // one after another. Only when hasMore is false is the flag cleared
                            // and the completion called.
                            mChannel.getMessageChangeLogsByToken(token, this);
                        } else {
                            mIsApplyingChangeLog = false;
                            if (completionHandler != null) {
                                completionHandler.onCompleted(null);
                            }
                        }
                    }
                };

        // With no stored token, changes are requested from timestamp 0.
        if (token == null) {
            mChannel.getMessageChangeLogsByTimestamp(0, changeLogHandler);
        } else {
            mChannel.getMessageChangeLogsByToken(token, changeLogHandler);
        }
    }

    /**
     * Synchronized, and normally run on the executor. It reads up to limit sent messages in one
     * direction, splits them into chunk and temporary messages, reports them and trims to
     * capacity. It then completes, loads again, or hands over to a listener that waits on the
     * synchronizer.
     */
    private synchronized void load(final boolean isNext, final int limit, final FetchCompletionHandler handler) {
        Logger.d("load(). channel url = " + mChannel.getUrl() + ", isNext = " + isNext + ", limit = " + limit + ", handler : " + handler);

        // A paused synchronizer for this direction is restarted before reading.
        if (mSynchronizer.getSyncState(isNext) == BackgroundSyncThread.SyncState.PAUSED) {
            mSynchronizer.start();
        }

        // Get current message chunk
        MessageChunk currentChunk = MessageManager.getInstance().getMessageChunkContainer().getCurrentChunk(
                mChannel.getUrl(), mFilter, mViewpointTimestamp, mSynchronizer.isSyncedOnce(), true);

        // The read starts at the outermost loaded message in this direction. With nothing loaded
        // it starts at the viewpoint, and the last argument is true only in that case.
        BaseMessage offset = getOffset(isNext);
        long ts = offset == null ? mViewpointTimestamp : offset.getCreatedAt();
        // Sync state is sampled before the read. The stop check below combines this earlier value
        // with an empty read.
        boolean backSyncFinished = mSynchronizer.isSyncFinished(isNext);
        Logger.d("load(), isNext : " + isNext + ", currentChunk : " + currentChunk + ", offset : " + offset + ", ts ; " + ts + ", backsync finished : " + backSyncFinished);

        final List<BaseMessage> messages = MessageManager.getInstance().getMessageContainer().getSucceededMessagesByTimestamp(
                mChannel.getUrl(), ts, mFilter, limit, isNext, offset == null);
        // A null result from the container ends the fetch with an error from SyncManagerError,
        // after the direction's loading flag is cleared.
        if (messages == null) {
            if (isNext) {
                mIsNextLoading = false;
            } else {
                mIsPrevLoading = false;
            }
            SendBirdSyncManager.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.onCompleted(false, SyncManagerError.getException(810001));
                    }
                }
            });
            return;
        }
        Logger.d("load(), messages : " + messages.size());

        // Separate messages by message chunk
        List<BaseMessage> chunkMessages = new ArrayList<>();
        List<BaseMessage> tempMessages = new ArrayList<>();

        // The chunk is looked up again after the read, and this second lookup decides the split.
        // Without a chunk, every message read is temporary.
        MessageChunk messageChunk = MessageManager.getInstance().getMessageChunkContainer().getCurrentChunk(
                mChannel.getUrl(), mFilter, mViewpointTimestamp, mSynchronizer.isSyncedOnce(), true);
        Logger.d("load(), on getSucceededMessagesByTimestamp currentChunk : " + (messageChunk == null ? null : messageChunk.getRangeAsString()));
        if (messageChunk == null) {
            tempMessages.addAll(messages);
        } else {
            for (BaseMessage message : messages) {
                if (messageChunk.isMessageInChunk(message)) {
                    chunkMessages.add(message);
                } else {
                    tempMessages.add(message);
                }
            }
        }

        // Add message to the list
        addToChunkMessages(chunkMessages);
        // Both helpers drop messages already held by editing these lists in place. The INSERT
        // event and the count check below therefore cover only newly added messages.
        addToTempMessages(tempMessages);

        // Dispatch message events
        List<BaseMessage> messageList = new ArrayList<>();
        messageList.addAll(tempMessages);
        messageList.addAll(chunkMessages);
        // Chunk and temporary messages are merged and sorted, so the view receives one ordered
        // INSERT.
        SyncManagerUtils.sortMessages(messageList);

        if (isNext) {
            mIsNextLoading = false;
        } else {
            mIsPrevLoading = false;
        }

        onMessageEvent(messageList, MessageEventAction.INSERT);
        onSucceededMessageEvent(messageList, MessageEventAction.INSERT);
        // Loading in one direction trims from the other end; see checkCapacity.
        checkCapacity(isNext);

        Logger.d("load, isNext : " + isNext + ", chunkSize : " + chunkMessages.size() + ", limit : " + limit);
        // Insufficient messages to fill message chunk
        if (chunkMessages.size() < limit) {
            // Fewer new chunk messages than limit means the page is not full. Example: limit 20
            // with 12 new chunk messages.
            Logger.d("isPaused : " + SendBirdSyncManager.getInstance().isPaused() + ", syncState : " + mSynchronizer.getSyncState(isNext));

            // The fetch stops with hasMore false when the manager is paused, or when sync had
            // already finished before the read and the read found nothing.
            if (SendBirdSyncManager.getInstance().isPaused() || (backSyncFinished && messages.isEmpty())) {
                SendBirdSyncManager.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (handler != null) {
                            handler.onCompleted(false, null);
                        }
                    }
                });
                return;
            }

            // Sync state is checked again. If sync is still running, a listener waits for it and
            // is owed the shortfall, 20 − 12 = 8 in the example. If it has finished by now, load
            // runs again at once on this thread.
            backSyncFinished = mSynchronizer.isSyncFinished(isNext);
            Logger.d("isSyncFinished : " + backSyncFinished);

            if (!backSyncFinished) {
                mSynchronizer.subscribe(isNext, new MessageBackgroundSyncEventListenerImpl(
                        isNext, limit, (limit - chunkMessages.size()), handler));
            } else {
                load(isNext, limit, handler);
            }
        } else {
            // A full page reports hasMore true without waiting for sync.
            SendBirdSyncManager.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.onCompleted(true, null);
                    }
                }
            });
        }
    }

    /**
     * Picks the outermost loaded message from the chunk and temporary candidates: the later one
     * for NEXT and the earlier one for PREVIOUS, with ties going to the temporary one. Example:
     * for NEXT, a chunk end at 100 and a temp end at 150 give the temp message. For PREVIOUS, a
     * chunk start at 50 and a temp start at 30 also give the temp message.
     */
    private BaseMessage getOffset(boolean isNext) {
        BaseMessage chunkOffset = getChunkMessageOffset(isNext);
        BaseMessage tempOffset = getTempMessageOffset(isNext);

        if (chunkOffset == null && tempOffset == null) {
            return null;
        } else if (chunkOffset != null && tempOffset == null) {
            return chunkOffset;
        } else if (chunkOffset == null && tempOffset != null) {
            return tempOffset;
        }

        if (isNext) {
            return chunkOffset.getCreatedAt() <= tempOffset.getCreatedAt() ? tempOffset : chunkOffset;
        } else {
            return chunkOffset.getCreatedAt() >= tempOffset.getCreatedAt() ? tempOffset : chunkOffset;
        }
    }

    /**
     * The last element is the NEXT edge and the first is the PREVIOUS edge, relying on
     * addToChunkMessages keeping the list sorted.
     */
    private BaseMessage getChunkMessageOffset(boolean isNext) {
        if (mChunkMessages.size() == 0) {
            return null;
        }
        return isNext ? mChunkMessages.get(mChunkMessages.size() - 1) : mChunkMessages.get(0);
    }

    /**
     * For NEXT it takes the end of the next list, or the end of the previous list when the next
     * list is empty. PREVIOUS mirrors this using the starts of the lists.
     */
    private BaseMessage getTempMessageOffset(boolean isNext) {
        if (mNextTempMessages.isEmpty() && mPrevTempMessages.isEmpty()) {
            return null;
        }

        if (isNext) {
            return mNextTempMessages.isEmpty() ? mPrevTempMessages.get(mPrevTempMessages.size() - 1) : mNextTempMessages.get(mNextTempMessages.size() - 1);
        } else {
            return mPrevTempMessages.isEmpty() ? mNextTempMessages.get(0) : mPrevTempMessages.get(0);
        }
    }

    private void addToChunkMessages(List<BaseMessage> messages) {
        Logger.d("addToChunkMessages : " + (messages == null ? -1 : messages.size()));
        // A null list is ignored. Messages whose id is already in the chunk list are removed from
        // the caller's list, the rest are appended, and the whole chunk list is re-sorted.
        if (messages == null) {
            return;
        }

        Iterator<BaseMessage> iterator;

        // Remove duplicates in this message.
        iterator = messages.iterator();
        while (iterator.hasNext()) {
            BaseMessage message = iterator.next();
            for (BaseMessage chunkMessage : mChunkMessages) {
                if (chunkMessage.getMessageId() == message.getMessageId()) {
                    iterator.remove();
                    break;
                }
            }
        }

        // Add
        mChunkMessages.addAll(messages);

        // Sort
        SyncManagerUtils.sortMessages(mChunkMessages);
    }

    private void addToTempMessages(List<BaseMessage> messages) {
        Logger.d("addToTempMessages : " + (messages == null ? -1 : messages.size()));
        // A null list is ignored. Ids already in either temporary list are removed from the
        // caller's list in place. The chunk list is not checked here.
        if (messages == null) {
            return;
        }

        Iterator<BaseMessage> iterator;

        // Remove duplicates with previous messages.
        for (BaseMessage message : mPrevTempMessages) {
            iterator = messages.iterator();
            while (iterator.hasNext()) {
                BaseMessage temp = iterator.next();
                if (temp.getMessageId() == message.getMessageId()) {
                    iterator.remove();
                    break;
                }
            }
        }

        for (BaseMessage message : mNextTempMessages) {
            iterator = messages.iterator();
            while (iterator.hasNext()) {
                BaseMessage temp = iterator.next();
                if (temp.getMessageId() == message.getMessageId()) {
                    iterator.remove();
                    break;
                }
            }
        }

        // Add
        long baseTs;
        // Messages are split around the first chunk message's time, or around the viewpoint when
        // the chunk list is empty. Older messages go to the previous list; equal or newer ones go
        // to the next list. Example: with base 1000, a message at 999 goes to the previous list
        // and one at 1000 goes to the next list.
        if (mChunkMessages.isEmpty()) {
            baseTs = mViewpointTimestamp;
        } else {
            baseTs = mChunkMessages.get(0).getCreatedAt();
        }
        Logger.d("chuckMessage isEmpty : " + mChunkMessages.isEmpty() + ", baseTs : " + baseTs);

        for (BaseMessage message : messages) {
            if (message.getCreatedAt() < baseTs) {
                mPrevTempMessages.add(message);
            } else {
                mNextTempMessages.add(message);
            }
        }

        // Sort
        SyncManagerUtils.sortMessages(mPrevTempMessages);
        // Both temporary lists are re-sorted after each add, which the offset helpers rely on.
        SyncManagerUtils.sortMessages(mNextTempMessages);
    }

    private void removePendingMessage(BaseMessage message) {
        BaseMessage removedMessage = null;
        synchronized (mPendingMessagesLock) {
            for (int i = 0; i < mPendingMessages.size(); i++) {
                if (SyncManagerUtils.getRequestId(mPendingMessages.get(i)).equals(SyncManagerUtils.getRequestId(message))) {
                    removedMessage = mPendingMessages.remove(i);
                    break;
                }
            }
        }

        if (removedMessage != null) {
            onMessageEvent(Arrays.asList(removedMessage), MessageEventAction.REMOVE);
            onPendingMessageEvent(Arrays.asList(removedMessage), MessageEventAction.REMOVE);
        }
    }

    private boolean containsPendingMessage(BaseMessage message) {
        // Only unsent messages can be pending, and an empty request id never counts as a match.
        if (message == null || message.getMessageId() != 0) {
            return false;
        }

        synchronized (mPendingMessagesLock) {
            for (int i = 0; i < mPendingMessages.size(); i++) {
                String requestId = SyncManagerUtils.getRequestId(mPendingMessages.get(i));
                if (requestId.length() > 0 && requestId.equals(SyncManagerUtils.getRequestId(message))) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean containsFailedMessage(BaseMessage message) {
        // The same test against the failed list; a sent message gives false without taking the
        // lock.
        if (message == null || message.getMessageId() != 0) {
            return false;
        }

        synchronized (mFailedMessagesLock) {
            for (int i = 0; i < mFailedMessages.size(); i++) {
                String requestId = SyncManagerUtils.getRequestId(mFailedMessages.get(i));
                if (requestId.length() > 0 && requestId.equals(SyncManagerUtils.getRequestId(message))) {
                    return true;
                }
            }
        }
        return false;
    }

    private Integer getFailedMessageIndex(BaseMessage message) {
        // Returns the index of the held failed message with the same request id, or null when the
        // message is sent or not held. Callers use the index to replace the entry in place.
        if (message == null || message.getMessageId() != 0) {
            return null;
        }

        synchronized (mFailedMessagesLock) {
            for (int i = 0; i < mFailedMessages.size(); i++) {
                String requestId = SyncManagerUtils.getRequestId(mFailedMessages.get(i));
                if (requestId.length() > 0 && requestId.equals(SyncManagerUtils.getRequestId(message))) {
                    return i;
                }
            }
        }

        return null;
    }

    private void checkCapacity(boolean isNext) {
        // Trims from the side opposite the direction just loaded. Example: a capacity of 100 and
        // 120 messages after a NEXT load give removeCount 20, taken from the older end.
        int removeCount = getMessageCount() - SendBirdSyncManager.getInstance().getOptions().getMessageCollectionCapacity();
        if (removeCount > 0) {
            removeMessagesExceedingCapacity(removeCount, !isNext);
        }
    }

    private void removeMessagesExceedingCapacity(int removeCount, boolean isNext) {
        List<BaseMessage> removedMessages = new ArrayList<>();
        // Removes up to removeCount edge messages one at a time and stops early when no edge comes
        // back. The removed messages are then reported sorted, as one REMOVE.
        for (int i = 0; i < removeCount; i++) {
            BaseMessage message = removeEdgeMessage(isNext);
            if (message == null) {
                break;
            }
            removedMessages.add(message);
        }
        SyncManagerUtils.sortMessages(removedMessages);

        onMessageEvent(removedMessages, MessageEventAction.REMOVE);
        onSucceededMessageEvent(removedMessages, MessageEventAction.REMOVE);
    }

    private BaseMessage removeEdgeMessage(boolean isNext) {
        BaseMessage chunkOffset = getChunkMessageOffset(isNext);
        List<BaseMessage> temp = isNext ? mNextTempMessages : mPrevTempMessages;
        // isNext true means the newer end. The chunk edge is compared with the temporary edge on
        // that side, falling back to the other temporary list when that side is empty.
        if (temp.size() == 0) {
            temp = isNext ? mPrevTempMessages : mNextTempMessages;
        }
        BaseMessage tempOffset = temp.size() > 0 ? isNext ? temp.get(temp.size() - 1) : temp.get(0) : null;

        if (chunkOffset == null && tempOffset == null) {
            return null;
        }

        BaseMessage edge;

        long chunkTs = chunkOffset == null ? (isNext ? 0 : Long.MAX_VALUE) : chunkOffset.getCreatedAt();
        long tempTs = tempOffset == null ? (isNext ? 0 : Long.MAX_VALUE) : tempOffset.getCreatedAt();

        // Whichever edge lies further out is removed. A missing candidate is given 0 or
        // Long.MAX_VALUE, so the present one wins.
        if ((isNext && chunkTs > tempTs) || (!isNext && chunkTs < tempTs)) {
            edge = chunkOffset;
            mChunkMessages.remove(edge);
        } else if ((isNext && tempTs > chunkTs) || (!isNext && tempTs < chunkTs)) {
            edge = tempOffset;
            // Because of the fallback, the temporary edge may sit in either list, so removal tries
            // the next list first and then the previous one.
            if (!mNextTempMessages.remove(edge)) {
                mPrevTempMessages.remove(edge);
            }
        } else {
            // Equal timestamps match neither branch, so null is returned and the caller's loop
            // ends.
            edge = null;
        }

        return edge;
    }

    private void onMessageEvent(final List<BaseMessage> list, final MessageEventAction action) {
        Logger.d("onMessageEvent. list size = " + list.size() + ", action = " + action);
        // Empty lists are not posted, except for CLEAR, which goes out with an empty list. The
        // handler field is read when the UI-thread task runs, not when the event is queued.
        if (action != MessageEventAction.CLEAR && list.size() == 0) {
            return;
        }

        SendBirdSyncManager.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mMessageCollectionHandler != null) {
                    mMessageCollectionHandler.onMessageEvent(MessageCollection.this, list, action);
                }
            }
        });
    }

    private void onSucceededMessageEvent(final List<BaseMessage> list, final MessageEventAction action) {
        // Same filtering and UI-thread delivery, for the stream of sent messages only.
        Logger.d("onSucceededMessageEvent. list size = " + list.size() + ", action = " + action);
        if (action != MessageEventAction.CLEAR && list.size() == 0) {
            return;
        }

        SendBirdSyncManager.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mMessageCollectionHandler != null) {
                    mMessageCollectionHandler.onSucceededMessageEvent(MessageCollection.this, list, action);
                }
            }
        });
    }

    private void onPendingMessageEvent(final List<BaseMessage> list, final MessageEventAction action) {
        // Same filtering and UI-thread delivery, for the pending-message stream.
        Logger.d("onPendingMessageEvent. list size = " + list.size() + ", action = " + action);
        if (action != MessageEventAction.CLEAR && list.size() == 0) {
            return;
        }

        SendBirdSyncManager.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mMessageCollectionHandler != null) {
                    mMessageCollectionHandler.onPendingMessageEvent(MessageCollection.this, list, action);
                }
            }
        });
    }

    private void onFailedMessageEvent(final List<BaseMessage> list, final MessageEventAction action, final FailedMessageEventActionReason reason) {
        // Same filtering and delivery, for the failed-message stream; the reason is passed through
        // unchanged and may be null.
        Logger.d("onFailedMessageEvent. list size = " + list.size() + ", action = " + action);
        if (action != MessageEventAction.CLEAR && list.size() == 0) {
            return;
        }

        SendBirdSyncManager.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mMessageCollectionHandler != null) {
                    mMessageCollectionHandler.onFailedMessageEvent(MessageCollection.this, list, action, reason);
                }
            }
        });
    }

    private void onNewMessage(final BaseMessage message) {
        Logger.d("onNewMessage. messageId = " + (message == null ? null : message.getMessageId()));
        // Posted apart from INSERT events, with one call per message.
        if (message == null) {
            return;
        }

        SendBirdSyncManager.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mMessageCollectionHandler != null) {
                    mMessageCollectionHandler.onNewMessage(MessageCollection.this, message);
                }
            }
        });
    }

    /**
     * Runs the new runnable on the single thread.
     * @param runnable : Logic to be operated.
     */
    private void runOnSingleThreadPool(Runnable runnable) {
        // Tasks submitted after remove are dropped, and handlers that only those tasks would call
        // are not called.
        if (mExecutorService.isShutdown() || mIsCollectionRemoved) {
            return;
        }
        mExecutorService.execute(runnable);
    }

    private boolean isMessageInLoadedChunkMessage(long messageId) {
        // Checks only the chunk list, not the temporary lists.
        for (int i = 0; i < mChunkMessages.size(); i++) {
            if (mChunkMessages.get(i).getMessageId() == messageId) {
                return true;
            }
        }
        return false;
    }

    private boolean isMyMessage(BaseMessage baseMessage) {
        // An AdminMessage never counts as the current user's message.
        if (baseMessage instanceof AdminMessage) {
            return false;
        }
        Sender sender = (baseMessage instanceof UserMessage) ? ((UserMessage) baseMessage).getSender() : ((FileMessage) baseMessage).getSender();
        User currentUser = SendBird.getCurrentUser();
        // When the sender, its id or the current user is unknown, a message counts as the user's
        // own only if its id is 0 or less. Otherwise the user ids are compared.
        if (sender == null
                || sender.getUserId() == null
                || currentUser == null) {
            return baseMessage.getMessageId() <= 0;
        }
        return currentUser.getUserId().equals(sender.getUserId());
    }

    /**
     * Waits on one direction of background sync for a load that came up short. It then merges the
     * synced chunk into the view and decides whether to finish, wait again or load again. It keeps
     * the page size and the count still owed across these rounds.
     */
    private class MessageBackgroundSyncEventListenerImpl implements MessageSynchronizer.MessageBackgroundSyncEventListener {
        boolean mIsNext;
        int mFetchLimit;
        /**
         * Messages still owed to the caller. It starts at limit minus the new chunk messages,
         * drops by each round's chunk read, and may go below zero.
         */
        int mRemainingFetchCount;
        FetchCompletionHandler fetchCompletionHandler;

        MessageBackgroundSyncEventListenerImpl(boolean isNext, int fetchLimit, int remainingFetchCount, FetchCompletionHandler fetchCompletionHandler) {
            this.mIsNext = isNext;
            this.mFetchLimit = fetchLimit;
            this.mRemainingFetchCount = remainingFetchCount;
            this.fetchCompletionHandler = fetchCompletionHandler;
        }

        @Override
        public void onSynced(final SendBirdException e) {
            Logger.d("onSynced(). channel url = " + mChannel.getUrl() + ", isNext = " + mIsNext);

            // The synchronizer calls this method; the work is moved onto the executor so it does
            // not run alongside other list changes.
            runOnSingleThreadPool(new Runnable() {
                @Override
                public void run() {
                    // A sync error ends the fetch with hasMore false, and the lists stay as they
                    // are.
                    if (e != null) {
                        SendBirdSyncManager.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (fetchCompletionHandler != null) {
                                    fetchCompletionHandler.onCompleted(false, e);
                                }
                            }
                        });
                        return;
                    }

                    // Get temporary chunk
                    List<BaseMessage> temp = mIsNext ? mNextTempMessages : mPrevTempMessages;
                    // Only the temporary list on the synced side is compared with the chunk. When
                    // load runs again, it reads the larger of the page size and the shortfall, for
                    // example max(20, 8) = 20.
                    Logger.d("onSynced. isNext : " + mIsNext + ", temp size : " + temp.size());

                    if (temp.size() == 0) {
                        // If there is no temp messages, load messages again.
                        load(mIsNext, Math.max(mFetchLimit, mRemainingFetchCount), fetchCompletionHandler);
                    } else {
                        // If there is difference with local chunk messages, diff messages, and merge it.
                        Logger.d("onSynced(). diff with previous messages");
                        MessageChunk currentChunk = MessageManager.getInstance().getMessageChunkContainer().getCurrentChunk(
                                mChannel.getUrl(), mFilter, mViewpointTimestamp, mSynchronizer.isSyncedOnce(), true);
                        // Without a chunk there is nothing to diff against, so the fetch ends with
                        // hasMore false and the temporary messages stay.
                        if (currentChunk == null) {
                            Logger.d("onSynced(). There is no chunk.");
                            SendBirdSyncManager.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fetchCompletionHandler != null) {
                                        fetchCompletionHandler.onCompleted(false, null);
                                    }
                                }
                            });
                            return;
                        }

                        // If neither edge of the temp messages is in current message chunk
                        if (!currentChunk.isMessageInChunk(temp.get(0)) && !currentChunk.isMessageInChunk(temp.get(temp.size() - 1))) {
                            // remove them.
                            Logger.d("none in chunk");
                            onMessageEvent(temp, MessageEventAction.REMOVE);
                            onSucceededMessageEvent(temp, MessageEventAction.REMOVE);
                            temp.clear();

                            // and, try to load messages again.
                            load(mIsNext, Math.max(mFetchLimit, mRemainingFetchCount), fetchCompletionHandler);
                            return;
                        }

                        // If A part of temp chunk is in current message chunk
                        // diff with messages in chunk.
                        BaseMessage offset = getChunkMessageOffset(mIsNext);
                        // The read starts at the chunk edge in this direction, or inclusively at
                        // the viewpoint when the chunk list is empty. It asks for at least as many
                        // messages as the temporary list holds; for example, page 20 with 30
                        // temporary messages gives limit 30.
                        long ts = offset == null ? mViewpointTimestamp : offset.getCreatedAt();
                        boolean isInclusive = offset == null;
                        int limit = Math.max(mFetchLimit, temp.size());
                        Logger.d("onSynced() next : " + mIsNext + ", currentChunk : " + currentChunk.getRangeAsString()
                                + ", chunkOffset : " + offset + ", ts : " + ts + ", isInclusive : " + isInclusive + ", fetchLimit : " + mFetchLimit + ", limit : " + limit);
                        final List<BaseMessage> messagesInChunk = MessageManager.getInstance().getMessageContainer().getMessagesInChunk(
                                currentChunk, ts, mIsNext, limit, isInclusive);
                        // A null read ends the fetch with an error from SyncManagerError and
                        // leaves the lists unchanged.
                        if (messagesInChunk == null) {
                            SendBirdSyncManager.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fetchCompletionHandler != null) {
                                        fetchCompletionHandler.onCompleted(false, SyncManagerError.getException(810001));
                                    }
                                }
                            });
                            return;
                        }

                        // diff with local chunk messages
                        Logger.d("handleChunkMessages(). messages : " + messagesInChunk.size() + ", temp messages : " + temp.size());
                        // The diff edits its arguments, so it works on a copy. messagesInChunk
                        // keeps the full read for the count below.
                        List<BaseMessage> sourceMessages = new ArrayList<>(messagesInChunk);
                        diffWithChunkMessages(sourceMessages, temp);

                        // check pending messages
                        checkPendingMessages();

                        // Pending messages have just been dropped; capacity is then trimmed from
                        // the side opposite the synced one.
                        checkCapacity(mIsNext);
                        // determine if messages have to be fetched more
                        int totalInserted = messagesInChunk.size();
                        mRemainingFetchCount -= totalInserted;
                        Logger.d("handleChunkMessages(). mess : " + messagesInChunk.size() + ", inserted : " + totalInserted + ", remain : " + mRemainingFetchCount);
                        // A read that reaches min(limit, 100) counts as a full page. Example:
                        // limit 30 and 30 messages read turn a remaining count of 8 into −22, so
                        // the page is full and nothing is owed. When fetchAllNextMessages passes
                        // Integer.MAX_VALUE, 100 is the threshold.
                        boolean hasTheMoreFetchedToLimit = totalInserted >= Math.min(limit, 100);
                        handleFetchedResult(hasTheMoreFetchedToLimit);
                    }
                }
            });
        }

        /**
         * Pairs each temporary message with the fetched one of the same id. Pairs that differ by
         * BaseMessage.equals become updates and equal pairs are unchanged. Unmatched temporary
         * messages are removed, and fetched messages left over are new. Each temporary message is
         * taken out of tempMessages in every case, so the caller's temporary list ends up empty.
         * Example: temp {1, 2} and fetched {2', 3} give removed [1], updated [2'] and inserted
         * [3].
         */
        private void diffWithChunkMessages(List<BaseMessage> messages, List<BaseMessage> tempMessages) {
            Logger.d("diffWithChunkMessages. inserted : " + (messages == null ? -1 : messages.size())
                    + ", tempMessages : " + (tempMessages == null ? -1 : tempMessages.size()));

            if (messages == null) {
                return;
            }

            List<BaseMessage> removedMessages = new ArrayList<>();
            List<BaseMessage> updatedMessages = new ArrayList<>();
            List<BaseMessage> sameMessages = new ArrayList<>();

            if (tempMessages != null) {
                Iterator<BaseMessage> prevIterator = tempMessages.iterator();
                while (prevIterator.hasNext()) {
                    BaseMessage prevMessage = prevIterator.next();
                    boolean isRemoved = true;
                    Iterator<BaseMessage> newIterator = messages.iterator();
                    while (newIterator.hasNext()) {
                        BaseMessage newMessage = newIterator.next();
                        if (prevMessage.getMessageId() == newMessage.getMessageId()) {
                            isRemoved = false;
                            if (!prevMessage.equals(newMessage)) {
                                updatedMessages.add(newMessage);
                            } else {
                                sameMessages.add(newMessage);
                            }
                            prevIterator.remove();
                            newIterator.remove();
                            break;
                        }
                    }

                    if (isRemoved) {
                        removedMessages.add(prevMessage);
                        prevIterator.remove();
                    }
                }
            }

            // Update chunk member
            addToChunkMessages(messages);
            // Updated and unchanged messages are added after the new ones, and addToChunkMessages
            // skips ids that are already in the chunk list.
            addToChunkMessages(updatedMessages);
            addToChunkMessages(sameMessages);

            // Notify view to update
            onMessageEvent(removedMessages, MessageEventAction.REMOVE);
            onSucceededMessageEvent(removedMessages, MessageEventAction.REMOVE);
            // Events go out as REMOVE, then UPDATE, then INSERT; unchanged messages are not
            // reported.
            onMessageEvent(updatedMessages, MessageEventAction.UPDATE);
            onSucceededMessageEvent(updatedMessages, MessageEventAction.UPDATE);
            onMessageEvent(messages, MessageEventAction.INSERT);
            onSucceededMessageEvent(messages, MessageEventAction.INSERT);
        }

        /**
         * Empties the pending list under its lock and reports every entry it held as removed,
         * whatever each entry's state. Its only caller runs it after each diff in onSynced.
         */
        private void checkPendingMessages() {
            final List<BaseMessage> pendingMessages;
            synchronized (mPendingMessagesLock) {
                pendingMessages = new ArrayList<>(mPendingMessages);
                mPendingMessages.clear();
            }
            Logger.d("checkPendingMessages. pendingMessages : " + pendingMessages.size());
            if (!pendingMessages.isEmpty()) {
                onMessageEvent(new ArrayList<BaseMessage>(pendingMessages), MessageEventAction.REMOVE);
                onPendingMessageEvent(new ArrayList<BaseMessage>(pendingMessages), MessageEventAction.REMOVE);
            }
        }

        /**
         * On a full page, the listener waits for another sync round while messages are still owed
         * and sync is unfinished. Otherwise it finishes, with hasMore true only if sync is still
         * unfinished. On a short page, it loads again for the shortfall while something is owed,
         * and otherwise finishes with hasMore false.
         */
        private void handleFetchedResult(boolean hasTheMoreFetchedToLimit) {
            Logger.d("handleFetchedResult. hasFetchedToLimit : " + hasTheMoreFetchedToLimit + ", isNext : " + mIsNext);
            if (hasTheMoreFetchedToLimit) {
                if (mRemainingFetchCount > 0 && !mSynchronizer.isSyncFinished(mIsNext)) {
                    // Subscribing this same listener again carries the remaining count into the
                    // next round.
                    mSynchronizer.subscribe(mIsNext, this);
                } else {
                    final boolean hasMore = mSynchronizer.isSyncFinished(mIsNext) ? false : true;
                    SendBirdSyncManager.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (fetchCompletionHandler != null) {
                                fetchCompletionHandler.onCompleted(hasMore, null);
                            }
                        }
                    });
                }
            } else {
                if (mRemainingFetchCount > 0) {
                    // load runs directly on the executor thread that is running this task.
                    MessageCollection.this.load(mIsNext, Math.max(mFetchLimit, mRemainingFetchCount), fetchCompletionHandler);
                } else {
                    SendBirdSyncManager.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (fetchCompletionHandler != null) {
                                fetchCompletionHandler.onCompleted(false, null);
                            }
                        }
                    });
                }
            }
        }
    }
}
