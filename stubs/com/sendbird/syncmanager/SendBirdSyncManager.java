// Stand-in for the SendBird SyncManager, written from the app's callers: set-up, options, pause/resume and cache clearing.
package com.sendbird.syncmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.syncmanager.handler.CompletionHandler;
import com.sendbird.syncmanager.log.Logger;

import java.util.Collections;

/**
 * Ties the local cache (DatabaseController) to the chat service for one user: it listens to the
 * SDK's channel events and feeds them to the open collections, and resends failed messages
 * according to the Options.
 */
public class SendBirdSyncManager {
    public enum MessageResendPolicy {
        /** A failed send is dropped. */
        NONE,
        /** A failed send is kept as a failed message for the app to resend. */
        MANUAL,
        /** A failed user message is kept and resent automatically while connected. */
        AUTOMATIC
    }

    public static class Options {
        private final int mMessageCollectionCapacity;
        private final MessageResendPolicy mMessageResendPolicy;
        private final int mAutomaticMessageResendRetryCount;
        private final int mMaxFailedMessageCountPerChannel;
        private final int mFailedMessageRetentionDays;

        private Options(Builder builder) {
            mMessageCollectionCapacity = builder.mMessageCollectionCapacity;
            mMessageResendPolicy = builder.mMessageResendPolicy;
            mAutomaticMessageResendRetryCount = builder.mAutomaticMessageResendRetryCount;
            mMaxFailedMessageCountPerChannel = builder.mMaxFailedMessageCountPerChannel;
            mFailedMessageRetentionDays = builder.mFailedMessageRetentionDays;
        }

        public static class Builder {
            private final int mMessageCollectionCapacity = 2000;
            private MessageResendPolicy mMessageResendPolicy = MessageResendPolicy.NONE;
            private int mAutomaticMessageResendRetryCount = 1;
            private final int mMaxFailedMessageCountPerChannel = 20;
            private final int mFailedMessageRetentionDays = 7;

            public Builder() {
            }

            public Builder setMessageResendPolicy(MessageResendPolicy policy) {
                mMessageResendPolicy = policy == null ? MessageResendPolicy.NONE : policy;
                return this;
            }

            /** How many times AUTOMATIC resends one message before leaving it failed. */
            public Builder setAutomaticMessageResendRetryCount(int count) {
                mAutomaticMessageResendRetryCount = Math.max(0, count);
                return this;
            }

            public Options build() {
                return new Options(this);
            }
        }

        /** Most succeeded messages a MessageCollection holds; beyond it the far end is dropped. */
        public int getMessageCollectionCapacity() {
            return mMessageCollectionCapacity;
        }

        public MessageResendPolicy getMessageResendPolicy() {
            return mMessageResendPolicy;
        }

        public int getAutomaticMessageResendRetryCount() {
            return mAutomaticMessageResendRetryCount;
        }

        public int getMaxFailedMessageCountPerChannel() {
            return mMaxFailedMessageCountPerChannel;
        }

        public int getFailedMessageRetentionDays() {
            return mFailedMessageRetentionDays;
        }
    }

    private static final String SDK_HANDLER_ID = "com.sendbird.syncmanager.SendBirdSyncManager";
    private static SendBirdSyncManager sInstance;

    private volatile String mUserId;
    private volatile Options mOptions = new Options.Builder().build();
    private volatile boolean mPaused;
    private volatile boolean mSetUp;

    private SendBirdSyncManager() {
    }

    /**
     * Opens the cache for userId and starts listening to the SDK. Another user than the last one
     * starts from that user's own cached data. The handler runs on the main thread once the
     * stored message chunks are loaded.
     */
    public static void setup(Context context, final String userId, Options options, final CompletionHandler handler) {
        final boolean sameUser;
        final SendBirdSyncManager manager;
        synchronized (SendBirdSyncManager.class) {
            manager = getInstance();
            Context app = context == null ? null : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
            if (app != null) {
                DatabaseController.init(app);
                SharedPreferencesManager.init(app);
            }
            sameUser = manager.mSetUp && userId != null && userId.equals(manager.mUserId);
            manager.mUserId = userId;
            manager.mOptions = options != null ? options : new Options.Builder().build();
            manager.mPaused = false;
            manager.mSetUp = app != null;
        }
        if (!sameUser) {
            MessageManager.getInstance().getMessageChunkContainer().reset();
            FailedMessageDispatcher.getInstance().reset();
        }
        registerSdkHandlers();
        Logger.d("setup(). userId = " + userId + ", sameUser = " + sameUser);

        if (!manager.mSetUp) {
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.onCompleted(SyncManagerError.getException(SyncManagerError.NOT_SET_UP));
                    }
                }
            });
            return;
        }

        final CompletionHandler ready = new CompletionHandler() {
            @Override
            public void onCompleted(final SendBirdException e) {
                MessageManager.getInstance().getMessageContainer().removeExpiredFailedMessages(null);
                if (sameUser) {
                    manager.resumeSync();
                } else {
                    FailedMessageDispatcher.getInstance().resendAll();
                }
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (handler != null) {
                            handler.onCompleted(e);
                        }
                    }
                });
            }
        };
        if (sameUser) {
            // The chunks in memory are current, and open collections are working on them.
            ready.onCompleted(null);
        } else {
            MessageManager.getInstance().getMessageChunkContainer().load(userId, ready);
        }
    }

    /** The single instance; before setup it has default options and no user. */
    public static synchronized SendBirdSyncManager getInstance() {
        if (sInstance == null) {
            sInstance = new SendBirdSyncManager();
        }
        return sInstance;
    }

    /** Posts r to the main looper. */
    public static void runOnUIThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public Options getOptions() {
        return mOptions;
    }

    /** The set-up user, or while none is set up the SDK's current user ("" when neither). */
    String getUserId() {
        String userId = mUserId;
        if (userId == null) {
            User current = SendBird.getCurrentUser();
            userId = current == null ? "" : current.getUserId();
        }
        return userId;
    }

    boolean isSetUp() {
        return mSetUp;
    }

    /** Stops background syncing of every open MessageCollection until resumeSync. */
    public void pauseSync() {
        Logger.d("pauseSync()");
        mPaused = true;
        for (MessageCollection collection : MessageManager.getInstance().getAllCollections()) {
            collection.pauseSync();
        }
    }

    /** Applies change logs and syncs every open MessageCollection again, and resends failed messages. */
    public void resumeSync() {
        Logger.d("resumeSync()");
        mPaused = false;
        for (MessageCollection collection : MessageManager.getInstance().getAllCollections()) {
            collection.resumeSync();
        }
        FailedMessageDispatcher.getInstance().resendAll();
    }

    public boolean isPaused() {
        return mPaused;
    }

    /** Deletes everything cached for the user (channels, messages, chunks, failed messages, tokens). */
    public void clearCache(String userId) {
        Logger.d("clearCache(). userId = " + userId);
        try {
            DatabaseController.getInstance().clearCache(userId);
        } catch (RuntimeException e) {
            Logger.d("clearCache(): no cache to clear: " + e.getMessage());
        }
        SharedPreferencesManager.getInstance().clear(userId);
        if (userId != null && userId.equals(getUserId())) {
            MessageManager.getInstance().getMessageChunkContainer().clearInMemory();
            FailedMessageDispatcher.getInstance().reset();
            ChannelManager.getInstance().onCacheCleared();
        }
    }

    /** Forwards the SDK's events in the user's channels to the collections (same id: registered once). */
    private static void registerSdkHandlers() {
        SendBird.addChannelHandler(SDK_HANDLER_ID, new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel channel, BaseMessage message) {
                if (channel instanceof GroupChannel && message != null) {
                    MessageManager.getInstance().appendSucceededMessages(channel.getUrl(), Collections.singletonList(message));
                }
            }

            @Override
            public void onMessageUpdated(BaseChannel channel, BaseMessage message) {
                if (channel instanceof GroupChannel && message != null) {
                    MessageManager.getInstance().updateSucceededMessages(channel.getUrl(), true, Collections.singletonList(message));
                }
            }

            @Override
            public void onMessageDeleted(BaseChannel channel, long msgId) {
                if (channel instanceof GroupChannel) {
                    MessageManager.getInstance().deleteSucceededMessages(channel.getUrl(), Collections.singletonList(msgId));
                }
            }

            @Override
            public void onChannelChanged(BaseChannel channel) {
                if (channel instanceof GroupChannel) {
                    ChannelManager.getInstance().onChannelChanged((GroupChannel) channel);
                }
            }

            @Override
            public void onReadReceiptUpdated(GroupChannel channel) {
                MessageManager.getInstance().onChannelUpdated(channel);
            }
        });
        SendBird.addConnectionHandler(SDK_HANDLER_ID, new SendBird.ConnectionHandler() {
            @Override
            public void onReconnectStarted() {
            }

            @Override
            public void onReconnectSucceeded() {
                SendBirdSyncManager manager = getInstance();
                if (!manager.isPaused()) {
                    manager.resumeSync();
                }
            }

            @Override
            public void onReconnectFailed() {
            }
        });
    }
}
