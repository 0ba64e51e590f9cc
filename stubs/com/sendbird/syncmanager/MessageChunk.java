// Stand-in for the SendBird SyncManager, written from the app's callers: a time range of a channel that the local cache holds completely.
package com.sendbird.syncmanager;

import com.sendbird.android.BaseMessage;

/**
 * [startAt, endAt] (both inclusive, message creation times) of one channel and filter, inside
 * which the local cache has every message the service has. startSynced means nothing older
 * exists on the service; endSynced that nothing newer existed at the last sync.
 */
class MessageChunk {
    private final String mChunkId;
    private final String mChannelUrl;
    private final MessageFilter mFilter;
    private volatile long mStartAt;
    private volatile long mEndAt;
    private volatile boolean mStartSynced;
    private volatile boolean mEndSynced;

    MessageChunk(String chunkId, String channelUrl, long startAt, long endAt, MessageFilter filter, boolean isStartSynced, boolean isEndSynced) {
        mChunkId = chunkId;
        mChannelUrl = channelUrl;
        mStartAt = startAt;
        mEndAt = endAt;
        mFilter = filter;
        mStartSynced = isStartSynced;
        mEndSynced = isEndSynced;
    }

    String getChunkId() {
        return mChunkId;
    }

    String getChannelUrl() {
        return mChannelUrl;
    }

    MessageFilter getFilter() {
        return mFilter;
    }

    long getStartAt() {
        return mStartAt;
    }

    long getEndAt() {
        return mEndAt;
    }

    boolean isStartSynced() {
        return mStartSynced;
    }

    boolean isEndSynced() {
        return mEndSynced;
    }

    void setStartAt(long startAt) {
        mStartAt = startAt;
    }

    void setEndAt(long endAt) {
        mEndAt = endAt;
    }

    void setStartSynced(boolean startSynced) {
        mStartSynced = startSynced;
    }

    void setEndSynced(boolean endSynced) {
        mEndSynced = endSynced;
    }

    boolean isMessageInChunk(BaseMessage message) {
        return message != null && message.getCreatedAt() >= mStartAt && message.getCreatedAt() <= mEndAt;
    }

    boolean covers(long ts) {
        return ts >= mStartAt && ts <= mEndAt;
    }

    boolean overlaps(MessageChunk other) {
        return other.mStartAt <= mEndAt && other.mEndAt >= mStartAt;
    }

    String getRangeAsString() {
        return "[" + mStartAt + " ~ " + mEndAt + "]";
    }

    @Override
    public String toString() {
        return "MessageChunk{" + mChunkId + ", " + mChannelUrl + ", " + getRangeAsString()
                + ", startSynced=" + mStartSynced + ", endSynced=" + mEndSynced + "}";
    }
}
