// Stand-in for the SendBird SyncManager, written from the app's callers: the known-complete message ranges (chunks), in memory and in the cache.
package com.sendbird.syncmanager;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.handler.CompletionHandler;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Holds the current user's chunks (loaded from the cache at setup, saved on every change) and
 * which chunk each running synchronizer is building for its viewpoint.
 */
class MessageChunkContainer {
    interface GetMessageChunksHandler {
        void onResult(List<MessageChunk> chunks, SendBirdException e);
    }

    private final List<MessageChunk> mChunks = new ArrayList<>();
    /** Chunk a synchronizer works on, by channel URL + filter + viewpoint. */
    private final Map<String, MessageChunk> mBound = new HashMap<>();
    private CountDownLatch mLoaded;

    private static String userId() {
        return SendBirdSyncManager.getInstance().getUserId();
    }

    private static String key(String channelUrl, MessageFilter filter, long viewpoint) {
        return channelUrl + "|" + (filter == null ? "" : filter.toJson()) + "|" + viewpoint;
    }

    private static boolean sameFilter(MessageFilter a, MessageFilter b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Replaces the chunks in memory by the user's stored ones. */
    void load(String userId, final CompletionHandler handler) {
        final CountDownLatch loaded = new CountDownLatch(1);
        synchronized (this) {
            mLoaded = loaded;
        }
        DatabaseController db = MessageContainer.db();
        if (db == null) {
            loaded.countDown();
            handler.onCompleted(SyncManagerError.getException(SyncManagerError.NOT_SET_UP));
            return;
        }
        db.getAllMessageChunks(userId, new GetMessageChunksHandler() {
            @Override
            public void onResult(List<MessageChunk> chunks, SendBirdException e) {
                synchronized (MessageChunkContainer.this) {
                    mChunks.clear();
                    mBound.clear();
                    if (chunks != null) {
                        mChunks.addAll(chunks);
                    }
                }
                Logger.d("chunks loaded: " + (chunks == null ? 0 : chunks.size()) + ", e = " + e);
                loaded.countDown();
                handler.onCompleted(e);
            }
        });
    }

    /** Waits (a while at most) for a load in progress. */
    void awaitLoaded() {
        CountDownLatch loaded;
        synchronized (this) {
            loaded = mLoaded;
        }
        if (loaded == null) {
            return;
        }
        try {
            loaded.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Forgets all chunks in memory (a new user, or the cache was cleared). */
    synchronized void reset() {
        mChunks.clear();
        mBound.clear();
        mLoaded = null;
    }

    synchronized void clearInMemory() {
        mChunks.clear();
        mBound.clear();
    }

    /**
     * The chunk for a collection: the one its synchronizer builds for this viewpoint, if any
     * (includeSyncing), else a stored chunk whose range contains the viewpoint, else null.
     * isSyncedOnce only matters for the log.
     */
    synchronized MessageChunk getCurrentChunk(String channelUrl, MessageFilter filter, long viewpoint, boolean isSyncedOnce, boolean includeSyncing) {
        if (includeSyncing) {
            MessageChunk bound = mBound.get(key(channelUrl, filter, viewpoint));
            if (bound != null && mChunks.contains(bound)) {
                return bound;
            }
        }
        MessageChunk covering = findCovering(channelUrl, filter, viewpoint);
        if (covering == null && isSyncedOnce) {
            Logger.d("getCurrentChunk(): no chunk for " + channelUrl + " at " + viewpoint);
        }
        return covering;
    }

    synchronized MessageChunk findCovering(String channelUrl, MessageFilter filter, long viewpoint) {
        for (MessageChunk chunk : mChunks) {
            if (chunk.getChannelUrl().equals(channelUrl) && sameFilter(chunk.getFilter(), filter) && chunk.covers(viewpoint)) {
                return chunk;
            }
        }
        return null;
    }

    synchronized void bind(String channelUrl, MessageFilter filter, long viewpoint, MessageChunk chunk) {
        mBound.put(key(channelUrl, filter, viewpoint), chunk);
    }

    /** Makes a chunk of the given messages (oldest first, not empty), merged with any it overlaps, and saves it. */
    MessageChunk create(String channelUrl, MessageFilter filter, List<BaseMessage> messages, boolean startSynced, boolean endSynced) {
        MessageChunk chunk = new MessageChunk(UUID.randomUUID().toString(), channelUrl,
                messages.get(0).getCreatedAt(), messages.get(messages.size() - 1).getCreatedAt(), filter, startSynced, endSynced);
        synchronized (this) {
            mChunks.add(chunk);
        }
        mergeAndSave(chunk);
        return chunk;
    }

    /**
     * Grows the chunk by a batch read right past one of its ends (oldest first), marks that end
     * synced when the service had nothing further, merges it with chunks it now overlaps and saves.
     */
    void extend(MessageChunk chunk, List<BaseMessage> batch, boolean isNext, boolean reachedEnd) {
        synchronized (this) {
            if (!batch.isEmpty()) {
                if (isNext) {
                    chunk.setEndAt(Math.max(chunk.getEndAt(), batch.get(batch.size() - 1).getCreatedAt()));
                } else {
                    chunk.setStartAt(Math.min(chunk.getStartAt(), batch.get(0).getCreatedAt()));
                }
            }
            if (reachedEnd) {
                if (isNext) {
                    chunk.setEndSynced(true);
                } else {
                    chunk.setStartSynced(true);
                }
            }
        }
        mergeAndSave(chunk);
    }

    /** Both ranges are complete, so overlapping chunks join into one; the others are deleted. */
    private void mergeAndSave(MessageChunk chunk) {
        List<MessageChunk> absorbed = new ArrayList<>();
        synchronized (this) {
            boolean grown = true;
            while (grown) {
                grown = false;
                Iterator<MessageChunk> iterator = mChunks.iterator();
                while (iterator.hasNext()) {
                    MessageChunk other = iterator.next();
                    if (other == chunk || !other.getChannelUrl().equals(chunk.getChannelUrl())
                            || !sameFilter(other.getFilter(), chunk.getFilter()) || !other.overlaps(chunk)) {
                        continue;
                    }
                    if (other.getStartAt() < chunk.getStartAt()) {
                        chunk.setStartAt(other.getStartAt());
                        chunk.setStartSynced(other.isStartSynced());
                        grown = true;
                    } else if (other.getStartAt() == chunk.getStartAt()) {
                        chunk.setStartSynced(chunk.isStartSynced() || other.isStartSynced());
                    }
                    if (other.getEndAt() > chunk.getEndAt()) {
                        chunk.setEndAt(other.getEndAt());
                        chunk.setEndSynced(other.isEndSynced());
                        grown = true;
                    }
                    iterator.remove();
                    absorbed.add(other);
                    for (Map.Entry<String, MessageChunk> entry : mBound.entrySet()) {
                        if (entry.getValue() == other) {
                            entry.setValue(chunk);
                        }
                    }
                }
            }
        }
        DatabaseController db = MessageContainer.db();
        if (db == null) {
            return;
        }
        String userId = userId();
        if (!absorbed.isEmpty()) {
            db.deleteChunks(userId, absorbed, null);
        }
        db.upsertChunk(userId, chunk, null);
    }
}
