// Stand-in for the SendBird SyncManager, written from the app's callers: message side of the local cache (over DatabaseController).
package com.sendbird.syncmanager;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.handler.CompletionHandler;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Reads and writes the current user's cached messages through DatabaseController. Asynchronous
 * methods report on a database thread; the two readers used by MessageCollection run on the
 * calling thread and return null on failure.
 */
class MessageContainer {
    interface GetMessagesHandler {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    interface GetSingleMessageHandler {
        void onResult(BaseMessage message, SendBirdException e);
    }

    interface UpsertMessageHandler {
        void onResult(List<BaseMessage> addedMessages, List<BaseMessage> updatedMessages, SendBirdException e);
    }

    interface DeleteMessageHandler {
        void onResult(List<BaseMessage> deletedMessages, SendBirdException e);
    }

    interface RemoveExpiredMessagesHandler {
        void onResult(Map<String, List<String>> requestIdsByChannelUrl, Long oldestFailedMessageCreatedAt, SendBirdException e);
    }

    interface RemoveExceedingMessagesHandler {
        void onResult(List<String> requestIds, SendBirdException e);
    }

    private static String userId() {
        return SendBirdSyncManager.getInstance().getUserId();
    }

    /** The cache, or null (after logging) when setup has not run. */
    static DatabaseController db() {
        try {
            return DatabaseController.getInstance();
        } catch (RuntimeException e) {
            Logger.d("DatabaseController unavailable: " + e.getMessage());
            return null;
        }
    }

    private static SendBirdException notSetUp() {
        return SyncManagerError.getException(SyncManagerError.NOT_SET_UP);
    }

    /**
     * Up to limit cached, visible messages passing the filter on one side of ts, oldest first:
     * right after ts for isNext, right before it otherwise; inclusive also takes ts itself.
     */
    List<BaseMessage> getSucceededMessagesByTimestamp(String channelUrl, long ts, MessageFilter filter, int limit, boolean isNext, boolean inclusive) {
        DatabaseController db = db();
        if (db == null) {
            return null;
        }
        List<BaseMessage> stored = db.getSucceededMessagesByTimestamp(userId(), channelUrl, ts, isNext);
        if (stored == null) {
            return null;
        }
        return pick(stored, filter, ts, isNext, inclusive, limit);
    }

    /** Like getSucceededMessagesByTimestamp, but only within the chunk's range and filter. */
    List<BaseMessage> getMessagesInChunk(MessageChunk chunk, long ts, boolean isNext, int limit, boolean inclusive) {
        DatabaseController db = db();
        if (db == null) {
            return null;
        }
        List<BaseMessage> stored = db.getMessagesByChunk(userId(), chunk);
        if (stored == null) {
            // The database gives null both for "nothing in range" and for a failure.
            stored = new ArrayList<>();
        }
        return pick(stored, chunk.getFilter(), ts, isNext, inclusive, limit);
    }

    private static List<BaseMessage> pick(List<BaseMessage> messages, MessageFilter filter, long ts, boolean isNext, boolean inclusive, int limit) {
        List<BaseMessage> side = new ArrayList<>();
        for (BaseMessage message : messages) {
            long createdAt = message.getCreatedAt();
            boolean onSide = isNext ? createdAt > ts : createdAt < ts;
            if ((onSide || (inclusive && createdAt == ts)) && (filter == null || filter.match(message))) {
                side.add(message);
            }
        }
        SyncManagerUtils.sortMessages(side);
        int count = Math.min(Math.max(limit, 0), side.size());
        return new ArrayList<>(isNext ? side.subList(0, count) : side.subList(side.size() - count, side.size()));
    }

    void upsertSucceededMessages(List<BaseMessage> messages, boolean isVisible, UpsertMessageHandler handler) {
        DatabaseController db = db();
        if (db == null) {
            handler.onResult(null, null, notSetUp());
            return;
        }
        db.upsertSucceededMessages(userId(), messages, isVisible, handler);
    }

    /** Waits for the write; throws the database error. */
    void upsertSucceededMessagesBlocking(List<BaseMessage> messages, boolean isVisible) throws SendBirdException {
        if (messages.isEmpty()) {
            return;
        }
        final SendBirdException[] error = new SendBirdException[1];
        final CountDownLatch done = new CountDownLatch(1);
        upsertSucceededMessages(messages, isVisible, new UpsertMessageHandler() {
            @Override
            public void onResult(List<BaseMessage> addedMessages, List<BaseMessage> updatedMessages, SendBirdException e) {
                error[0] = e;
                done.countDown();
            }
        });
        await(done);
        if (error[0] != null) {
            throw error[0];
        }
    }

    static void await(CountDownLatch latch) throws SendBirdException {
        try {
            if (!latch.await(30, TimeUnit.SECONDS)) {
                throw SyncManagerError.getException(SyncManagerError.DATABASE_ERROR);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw SyncManagerError.getException(SyncManagerError.DATABASE_ERROR);
        }
    }

    void removeSucceededMessages(List<Long> messageIds, DeleteMessageHandler handler) {
        DatabaseController db = db();
        if (db == null) {
            handler.onResult(null, notSetUp());
            return;
        }
        db.removeSucceededMessages(userId(), messageIds, handler);
    }

    void getFailedMessages(String channelUrl, GetMessagesHandler handler) {
        DatabaseController db = db();
        if (db == null) {
            handler.onResult(null, notSetUp());
            return;
        }
        db.getFailedMessages(userId(), channelUrl, handler);
    }

    void upsertFailedMessages(List<BaseMessage> messages, UpsertMessageHandler handler) {
        DatabaseController db = db();
        if (db == null) {
            handler.onResult(null, null, notSetUp());
            return;
        }
        db.upsertFailedMessages("", userId(), messages, handler);
    }

    void removeFailedMessages(List<String> requestIds, CompletionHandler handler) {
        DatabaseController db = db();
        if (db == null) {
            handler.onCompleted(notSetUp());
            return;
        }
        db.removeFailedMessages(userId(), requestIds, handler);
    }

    /** Drops the oldest failed messages of the channel beyond Options' maximum. */
    void removeExceedingFailedMessages(String channelUrl, RemoveExceedingMessagesHandler handler) {
        DatabaseController db = db();
        if (db == null) {
            handler.onResult(Collections.<String>emptyList(), notSetUp());
            return;
        }
        db.removeExceedingMaxCountFailedMessages(userId(), channelUrl, handler);
    }

    /** Drops failed messages older than Options' retention period. handler may be null. */
    void removeExpiredFailedMessages(final RemoveExpiredMessagesHandler handler) {
        DatabaseController db = db();
        if (db == null) {
            if (handler != null) {
                handler.onResult(null, null, notSetUp());
            }
            return;
        }
        db.removeExpiredFailedMessages(userId(), new RemoveExpiredMessagesHandler() {
            @Override
            public void onResult(Map<String, List<String>> requestIds, Long oldest, SendBirdException e) {
                Logger.d("removeExpiredFailedMessages: " + requestIds + ", e = " + e);
                if (handler != null) {
                    handler.onResult(requestIds, oldest, e);
                }
            }
        });
    }
}
