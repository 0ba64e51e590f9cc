// Stand-in for the SendBird SyncManager, written from the app's callers: why a failed message was updated or removed.
package com.sendbird.syncmanager;

public enum FailedMessageEventActionReason {
    NONE,
    /** An automatic resend failed again. */
    UPDATE_RESEND_FAILED,
    /** The message was sent after all. */
    REMOVE_RESEND_SUCCEEDED,
    /** The app deleted it. */
    REMOVE_MANUAL_ACTION,
    /** It is no longer in the cache. */
    REMOVE_UNKNOWN,
    /** More failed messages than Options allow in one channel; the oldest went. */
    REMOVE_EXCEEDED_MAX_COUNT,
    /** Older than the retention period of Options. */
    REMOVE_RETENTION_EXPIRED
}
