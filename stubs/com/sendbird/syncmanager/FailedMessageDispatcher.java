// Stand-in for the SendBird SyncManager, written from the app's callers: keeps failed messages in the cache and resends them (AUTOMATIC policy).
package com.sendbird.syncmanager;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;
import com.sendbird.syncmanager.handler.CompletionHandler;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Failed messages are kept in the cache by request id, at most Options' maximum per channel
 * (oldest dropped). A queue exists per channel while a MessageCollection of it is open. With
 * the AUTOMATIC policy, failed user messages of open channels are resent when they fail and
 * when sync is set up or resumed, each at most Options' retry count times; file messages stay
 * failed (their file is not kept).
 */
class FailedMessageDispatcher {
    private static FailedMessageDispatcher sInstance;

    private final Map<String, GroupChannel> mQueues = new ConcurrentHashMap<>();
    private final Map<String, Integer> mAttempts = new ConcurrentHashMap<>();
    private final Set<String> mResending = ConcurrentHashMap.newKeySet();

    private FailedMessageDispatcher() {
    }

    static synchronized FailedMessageDispatcher getInstance() {
        if (sInstance == null) {
            sInstance = new FailedMessageDispatcher();
        }
        return sInstance;
    }

    private static MessageContainer container() {
        return MessageManager.getInstance().getMessageContainer();
    }

    void createQueue(GroupChannel channel) {
        if (channel != null) {
            mQueues.put(channel.getUrl(), channel);
        }
    }

    void removeQueue(String channelUrl) {
        if (channelUrl != null) {
            mQueues.remove(channelUrl);
        }
    }

    /** Forgets resend attempts (new user, cleared cache). */
    void reset() {
        mAttempts.clear();
        mResending.clear();
    }

    /** Stores (or updates) failed messages and tells the channel's collections. */
    void upsertMessages(String channelUrl, List<BaseMessage> messages, CompletionHandler handler) {
        upsertMessages(channelUrl, messages, FailedMessageEventActionReason.NONE, true, handler);
    }

    private void upsertMessages(final String channelUrl, List<BaseMessage> messages, final FailedMessageEventActionReason updateReason,
                                final boolean resend, final CompletionHandler handler) {
        final List<BaseMessage> failed = new ArrayList<>();
        if (messages != null) {
            for (BaseMessage message : messages) {
                if (message != null && message.getMessageId() <= 0 && !SyncManagerUtils.getRequestId(message).isEmpty()) {
                    failed.add(message);
                }
            }
        }
        if (failed.isEmpty()) {
            complete(handler, null);
            return;
        }
        container().upsertFailedMessages(failed, new MessageContainer.UpsertMessageHandler() {
            @Override
            public void onResult(List<BaseMessage> added, List<BaseMessage> updated, SendBirdException e) {
                List<BaseMessage> inserted = added != null ? added : (e != null ? failed : new ArrayList<BaseMessage>());
                List<BaseMessage> changed = updated != null ? updated : new ArrayList<BaseMessage>();
                for (MessageCollection collection : MessageManager.getInstance().getCollections(channelUrl)) {
                    if (!inserted.isEmpty()) {
                        collection.onFailedMessagesInserted(new ArrayList<>(inserted));
                    }
                    if (!changed.isEmpty()) {
                        collection.onFailedMessagesUpdated(new ArrayList<>(changed), updateReason);
                    }
                }
                removeExceeding(channelUrl);
                if (resend) {
                    for (BaseMessage message : failed) {
                        resend(channelUrl, message);
                    }
                }
                complete(handler, e);
            }
        });
    }

    private void removeExceeding(final String channelUrl) {
        container().removeExceedingFailedMessages(channelUrl, new MessageContainer.RemoveExceedingMessagesHandler() {
            @Override
            public void onResult(List<String> requestIds, SendBirdException e) {
                if (requestIds == null || requestIds.isEmpty()) {
                    return;
                }
                for (MessageCollection collection : MessageManager.getInstance().getCollections(channelUrl)) {
                    collection.onFailedMessagesDeleted(new ArrayList<>(requestIds), FailedMessageEventActionReason.REMOVE_EXCEEDED_MAX_COUNT);
                }
            }
        });
    }

    /** Removes failed messages (by request id) from the cache and from the channel's collections. */
    void removeMessages(final String channelUrl, List<BaseMessage> messages, final FailedMessageEventActionReason reason, final CompletionHandler handler) {
        final List<String> requestIds = new ArrayList<>();
        if (messages != null) {
            for (BaseMessage message : messages) {
                String requestId = SyncManagerUtils.getRequestId(message);
                if (!requestId.isEmpty()) {
                    requestIds.add(requestId);
                }
            }
        }
        if (requestIds.isEmpty()) {
            complete(handler, null);
            return;
        }
        container().removeFailedMessages(requestIds, new CompletionHandler() {
            @Override
            public void onCompleted(SendBirdException e) {
                for (MessageCollection collection : MessageManager.getInstance().getCollections(channelUrl)) {
                    collection.onFailedMessagesDeleted(new ArrayList<>(requestIds), reason);
                }
                complete(handler, e);
            }
        });
    }

    /** The channel's failed messages that pass the filter, oldest first. */
    void loadFailedMessages(String channelUrl, final MessageFilter filter, final MessageContainer.GetMessagesHandler handler) {
        container().getFailedMessages(channelUrl, new MessageContainer.GetMessagesHandler() {
            @Override
            public void onResult(List<BaseMessage> messages, SendBirdException e) {
                if (handler == null) {
                    return;
                }
                if (messages == null || filter == null) {
                    handler.onResult(messages, e);
                } else {
                    handler.onResult(filter.filter(messages), e);
                }
            }
        });
    }

    /** AUTOMATIC policy: resends the cached failed messages of every open channel. */
    void resendAll() {
        if (!automatic()) {
            return;
        }
        for (final String channelUrl : new ArrayList<>(mQueues.keySet())) {
            container().getFailedMessages(channelUrl, new MessageContainer.GetMessagesHandler() {
                @Override
                public void onResult(List<BaseMessage> messages, SendBirdException e) {
                    if (messages == null) {
                        return;
                    }
                    for (BaseMessage message : messages) {
                        resend(channelUrl, message);
                    }
                }
            });
        }
    }

    private static boolean automatic() {
        return SendBirdSyncManager.getInstance().getOptions().getMessageResendPolicy() == SendBirdSyncManager.MessageResendPolicy.AUTOMATIC;
    }

    private void resend(final String channelUrl, BaseMessage message) {
        if (!automatic() || !(message instanceof UserMessage) || SendBird.getConnectionState() != SendBird.ConnectionState.OPEN) {
            return;
        }
        final UserMessage failed = (UserMessage) message;
        final String requestId = failed.getRequestId();
        GroupChannel channel = mQueues.get(channelUrl);
        if (channel == null || requestId == null || requestId.isEmpty() || !mResending.add(requestId)) {
            return;
        }
        int attempts = mAttempts.containsKey(requestId) ? mAttempts.get(requestId) : 0;
        if (attempts >= SendBirdSyncManager.getInstance().getOptions().getAutomaticMessageResendRetryCount()) {
            mResending.remove(requestId);
            return;
        }
        mAttempts.put(requestId, attempts + 1);
        Logger.d("resending " + requestId + ", attempt " + (attempts + 1));
        channel.resendUserMessage(failed, new com.sendbird.android.BaseChannel.ResendUserMessageHandler() {
            @Override
            public void onSent(UserMessage sent, SendBirdException e) {
                mResending.remove(requestId);
                if (e == null && sent != null && sent.getMessageId() > 0) {
                    mAttempts.remove(requestId);
                    removeMessages(channelUrl, Collections.<BaseMessage>singletonList(failed), FailedMessageEventActionReason.REMOVE_RESEND_SUCCEEDED, null);
                    MessageManager.getInstance().appendSucceededMessages(channelUrl, Collections.<BaseMessage>singletonList(sent));
                } else {
                    upsertMessages(channelUrl, Collections.<BaseMessage>singletonList(sent != null ? sent : failed),
                            FailedMessageEventActionReason.UPDATE_RESEND_FAILED, false, null);
                }
            }
        });
    }

    private static void complete(CompletionHandler handler, SendBirdException e) {
        if (handler != null) {
            handler.onCompleted(e);
        }
    }
}
