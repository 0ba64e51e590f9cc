// Stand-in for the SendBird SyncManager, written from the app's callers: background sync of a channel's messages around a viewpoint.
package com.sendbird.syncmanager;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies a channel's messages from the service into the cache, outward from the viewpoint, in
 * batches: first the messages around the viewpoint (which become a chunk), then alternately a
 * batch before the chunk (PREVIOUS side) and after it (NEXT side), each growing the chunk. A
 * side is DONE when the service returns less than a full batch. After every batch the listeners
 * waiting on that side are told once; listeners subscribed to a DONE side are told at once.
 */
class MessageSynchronizer {
    interface MessageBackgroundSyncEventListener {
        void onSynced(SendBirdException e);
    }

    static final int SYNC_BATCH = 100;

    private final GroupChannel mChannel;
    private final MessageFilter mFilter;
    private final long mViewpoint;

    private final Object mLock = new Object();
    private final Object mStepLock = new Object();
    private BackgroundSyncThread.SyncState mPrevState = BackgroundSyncThread.SyncState.IDLE;
    private BackgroundSyncThread.SyncState mNextState = BackgroundSyncThread.SyncState.IDLE;
    private final List<MessageBackgroundSyncEventListener> mPrevListeners = new ArrayList<>();
    private final List<MessageBackgroundSyncEventListener> mNextListeners = new ArrayList<>();
    private boolean mStopped = true;
    private int mGeneration;
    private BackgroundSyncThread mThread;
    private volatile boolean mSyncedOnce;
    private volatile boolean mChunkResolved;
    private volatile MessageChunk mChunk;
    /** Why the last run stopped, until the next start(). */
    private SendBirdException mLastError;

    MessageSynchronizer(GroupChannel channel, MessageFilter filter, long viewpointTimestamp) {
        mChannel = channel;
        mFilter = filter;
        mViewpoint = viewpointTimestamp;
    }

    private static boolean finished(BackgroundSyncThread.SyncState state) {
        return state == BackgroundSyncThread.SyncState.DONE;
    }

    /** Starts (or continues) syncing the sides that are not DONE. */
    void start() {
        synchronized (mLock) {
            if (!mStopped && mThread != null && mThread.isAlive()) {
                return;
            }
            mStopped = false;
            mLastError = null;
            if (finished(mPrevState) && finished(mNextState)) {
                return;
            }
            if (!finished(mPrevState)) {
                mPrevState = BackgroundSyncThread.SyncState.RUNNING;
            }
            if (!finished(mNextState)) {
                mNextState = BackgroundSyncThread.SyncState.RUNNING;
            }
            final int generation = ++mGeneration;
            mThread = new BackgroundSyncThread(new Runnable() {
                @Override
                public void run() {
                    runLoop(generation);
                }
            }, "SyncManager-" + (mChannel == null ? "?" : mChannel.getUrl()));
            mThread.start();
        }
    }

    /** Stops after the batch in progress; sides not DONE become PAUSED. Waiting listeners stay subscribed. */
    void stop() {
        synchronized (mLock) {
            mStopped = true;
            mGeneration++;
            if (!finished(mPrevState)) {
                mPrevState = BackgroundSyncThread.SyncState.PAUSED;
            }
            if (!finished(mNextState)) {
                mNextState = BackgroundSyncThread.SyncState.PAUSED;
            }
        }
    }

    /**
     * The listener is told after the next batch on that side; right away when the side is DONE,
     * or with the error when the last run failed and nothing has restarted it.
     */
    void subscribe(boolean isNext, MessageBackgroundSyncEventListener listener) {
        if (listener == null) {
            return;
        }
        boolean now;
        SendBirdException error = null;
        synchronized (mLock) {
            now = finished(isNext ? mNextState : mPrevState);
            if (!now && mStopped && mLastError != null) {
                now = true;
                error = mLastError;
            }
            if (!now) {
                (isNext ? mNextListeners : mPrevListeners).add(listener);
            }
        }
        if (now) {
            listener.onSynced(error);
        }
    }

    BackgroundSyncThread.SyncState getSyncState(boolean isNext) {
        synchronized (mLock) {
            return isNext ? mNextState : mPrevState;
        }
    }

    boolean isSyncFinished(boolean isNext) {
        return finished(getSyncState(isNext));
    }

    boolean isSyncedOnce() {
        return mSyncedOnce;
    }

    private boolean alive(int generation) {
        synchronized (mLock) {
            return !mStopped && generation == mGeneration;
        }
    }

    private void runLoop(int generation) {
        try {
            MessageManager.getInstance().getMessageChunkContainer().awaitLoaded();
            synchronized (mStepLock) {
                if (!alive(generation)) {
                    return;
                }
                if (!mChunkResolved) {
                    initialStep();
                }
            }
            while (alive(generation)) {
                boolean prevPending = !isSyncFinished(false);
                boolean nextPending = !isSyncFinished(true);
                if (!prevPending && !nextPending) {
                    break;
                }
                if (prevPending) {
                    synchronized (mStepLock) {
                        if (!alive(generation)) {
                            return;
                        }
                        step(false);
                    }
                }
                if (nextPending) {
                    synchronized (mStepLock) {
                        if (!alive(generation)) {
                            return;
                        }
                        step(true);
                    }
                }
            }
        } catch (SendBirdException e) {
            Logger.d("sync failed for " + mChannel.getUrl() + ": " + e);
            fail(generation, e);
        } catch (RuntimeException e) {
            Logger.d("sync failed for " + mChannel.getUrl() + ": " + e);
            fail(generation, SyncManagerError.getException(SyncManagerError.DATABASE_ERROR));
        }
    }

    /** Uses a stored chunk containing the viewpoint, or reads the messages around it into a new one. */
    private void initialStep() throws SendBirdException {
        MessageChunkContainer chunks = MessageManager.getInstance().getMessageChunkContainer();
        String url = mChannel.getUrl();
        MessageChunk covering = chunks.findCovering(url, mFilter, mViewpoint);
        if (covering != null) {
            mChunk = covering;
            chunks.bind(url, mFilter, mViewpoint, covering);
            mChunkResolved = true;
            Logger.d("sync " + url + ": continuing stored chunk " + covering.getRangeAsString());
            return;
        }

        List<BaseMessage> before = mChannel.getMessagesByTimestampBlocking(mViewpoint, false, true, SYNC_BATCH);
        List<BaseMessage> after = mViewpoint == Long.MAX_VALUE ? new ArrayList<BaseMessage>()
                : mChannel.getMessagesByTimestampBlocking(mViewpoint, true, false, SYNC_BATCH);
        List<BaseMessage> all = new ArrayList<>(before);
        all.addAll(after);
        MessageManager.getInstance().getMessageContainer().upsertSucceededMessagesBlocking(all, true);

        boolean prevDone = before.size() < SYNC_BATCH;
        boolean nextDone = after.size() < SYNC_BATCH;
        if (!all.isEmpty()) {
            MessageChunk chunk = chunks.create(url, mFilter, all, prevDone, nextDone);
            chunks.bind(url, mFilter, mViewpoint, chunk);
            mChunk = chunk;
            prevDone = prevDone || chunk.isStartSynced();
        }
        mChunkResolved = true;
        mSyncedOnce = true;
        Logger.d("sync " + url + ": around viewpoint " + before.size() + " + " + after.size() + " messages, chunk " + mChunk);
        finishStep(false, prevDone);
        finishStep(true, nextDone);
    }

    /** One batch past an end of the chunk; with no chunk (no messages at all) the side is DONE. */
    private void step(boolean isNext) throws SendBirdException {
        // Another synchronizer may have merged this chunk into its own, or the cache was cleared.
        MessageChunk chunk = MessageManager.getInstance().getMessageChunkContainer()
                .getCurrentChunk(mChannel.getUrl(), mFilter, mViewpoint, true, true);
        mChunk = chunk;
        if (chunk == null) {
            mSyncedOnce = true;
            finishStep(isNext, true);
            return;
        }
        long edge = isNext ? chunk.getEndAt() : chunk.getStartAt();
        List<BaseMessage> batch = mChannel.getMessagesByTimestampBlocking(edge, isNext, false, SYNC_BATCH);
        MessageManager.getInstance().getMessageContainer().upsertSucceededMessagesBlocking(batch, true);
        boolean done = batch.size() < SYNC_BATCH;
        MessageManager.getInstance().getMessageChunkContainer().extend(chunk, batch, isNext, done);
        // History before a start-synced chunk never grows; the service can always get newer messages.
        if (!isNext && chunk.isStartSynced()) {
            done = true;
        }
        mSyncedOnce = true;
        Logger.d("sync " + mChannel.getUrl() + ": " + (isNext ? "next" : "previous") + " batch " + batch.size() + ", chunk " + chunk.getRangeAsString());
        finishStep(isNext, done);
    }

    private void finishStep(boolean isNext, boolean done) {
        List<MessageBackgroundSyncEventListener> listeners;
        synchronized (mLock) {
            if (done) {
                if (isNext) {
                    mNextState = BackgroundSyncThread.SyncState.DONE;
                } else {
                    mPrevState = BackgroundSyncThread.SyncState.DONE;
                }
            }
            List<MessageBackgroundSyncEventListener> waiting = isNext ? mNextListeners : mPrevListeners;
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (MessageBackgroundSyncEventListener listener : listeners) {
            listener.onSynced(null);
        }
    }

    /** Sides not DONE become PAUSED (the next start() retries) and every waiting listener gets the error. */
    private void fail(int generation, SendBirdException e) {
        List<MessageBackgroundSyncEventListener> listeners = new ArrayList<>();
        synchronized (mLock) {
            if (generation != mGeneration) {
                return;
            }
            mLastError = e;
            if (!finished(mPrevState)) {
                mPrevState = BackgroundSyncThread.SyncState.PAUSED;
            }
            if (!finished(mNextState)) {
                mNextState = BackgroundSyncThread.SyncState.PAUSED;
            }
            mStopped = true;
            listeners.addAll(mPrevListeners);
            listeners.addAll(mNextListeners);
            mPrevListeners.clear();
            mNextListeners.clear();
        }
        for (MessageBackgroundSyncEventListener listener : listeners) {
            listener.onSynced(e);
        }
    }
}
