// Stand-in for the SendBird SyncManager, written from the app's callers: routes message changes to the cache and to open MessageCollections.
package com.sendbird.syncmanager;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each change is written to the cache first; the open collections of that channel hear about it
 * when the write is done (on the database thread).
 */
class MessageManager {
    private static MessageManager sInstance;

    private final List<MessageCollection> mCollections = new CopyOnWriteArrayList<>();
    private final MessageContainer mMessageContainer = new MessageContainer();
    private final MessageChunkContainer mMessageChunkContainer = new MessageChunkContainer();

    private MessageManager() {
    }

    static synchronized MessageManager getInstance() {
        if (sInstance == null) {
            sInstance = new MessageManager();
        }
        return sInstance;
    }

    MessageContainer getMessageContainer() {
        return mMessageContainer;
    }

    MessageChunkContainer getMessageChunkContainer() {
        return mMessageChunkContainer;
    }

    void addMessageCollection(MessageCollection collection) {
        if (collection != null && !mCollections.contains(collection)) {
            mCollections.add(collection);
        }
    }

    void removeMessageCollection(MessageCollection collection) {
        mCollections.remove(collection);
    }

    List<MessageCollection> getAllCollections() {
        return new ArrayList<>(mCollections);
    }

    List<MessageCollection> getCollections(String channelUrl) {
        List<MessageCollection> result = new ArrayList<>();
        for (MessageCollection collection : mCollections) {
            if (collection.getChannelUrl().equals(channelUrl)) {
                result.add(collection);
            }
        }
        return result;
    }

    private static List<BaseMessage> withServerId(List<BaseMessage> messages) {
        List<BaseMessage> result = new ArrayList<>();
        if (messages != null) {
            for (BaseMessage message : messages) {
                if (message != null && message.getMessageId() > 0) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    /** New sent or received messages: cached as visible, then given to the channel's collections as inserted. */
    void appendSucceededMessages(final String channelUrl, List<BaseMessage> messages) {
        final List<BaseMessage> sent = withServerId(messages);
        if (sent.isEmpty()) {
            return;
        }
        mMessageContainer.upsertSucceededMessages(sent, true, new MessageContainer.UpsertMessageHandler() {
            @Override
            public void onResult(List<BaseMessage> added, List<BaseMessage> updated, SendBirdException e) {
                if (e != null) {
                    Logger.d("appendSucceededMessages: cache error " + e);
                }
                for (MessageCollection collection : getCollections(channelUrl)) {
                    collection.onSucceededMessagesInserted(new ArrayList<>(sent));
                }
            }
        });
    }

    /**
     * Edited messages. With isVisible false (change logs) a message not cached yet is stored
     * hidden. Collections get the messages the cache actually took.
     */
    void updateSucceededMessages(final String channelUrl, boolean isVisible, List<BaseMessage> messages) {
        final List<BaseMessage> changed = withServerId(messages);
        if (changed.isEmpty()) {
            return;
        }
        mMessageContainer.upsertSucceededMessages(changed, isVisible, new MessageContainer.UpsertMessageHandler() {
            @Override
            public void onResult(List<BaseMessage> added, List<BaseMessage> updated, SendBirdException e) {
                List<BaseMessage> notify = new ArrayList<>();
                if (e != null) {
                    Logger.d("updateSucceededMessages: cache error " + e);
                    notify.addAll(changed);
                } else {
                    notify.addAll(updated);
                    notify.addAll(added);
                }
                if (notify.isEmpty()) {
                    return;
                }
                for (MessageCollection collection : getCollections(channelUrl)) {
                    collection.onSucceededMessagesUpdated(new ArrayList<>(notify));
                }
            }
        });
    }

    /** Deleted messages: marked deleted in the cache, then removed from the channel's collections. */
    void deleteSucceededMessages(final String channelUrl, List<Long> messageIds) {
        final List<Long> ids = new ArrayList<>();
        if (messageIds != null) {
            for (Long id : messageIds) {
                if (id != null && id > 0) {
                    ids.add(id);
                }
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        mMessageContainer.removeSucceededMessages(ids, new MessageContainer.DeleteMessageHandler() {
            @Override
            public void onResult(List<BaseMessage> deleted, SendBirdException e) {
                if (e != null) {
                    Logger.d("deleteSucceededMessages: cache error " + e);
                }
                for (MessageCollection collection : getCollections(channelUrl)) {
                    collection.onSucceededMessagesDeleted(new ArrayList<>(ids));
                }
            }
        });
    }

    /** A newer channel object for the collections of that channel. */
    void onChannelUpdated(GroupChannel channel) {
        if (channel == null) {
            return;
        }
        for (MessageCollection collection : getCollections(channel.getUrl())) {
            collection.onChannelUpdated(channel);
        }
    }
}
