// Stand-in for the SendBird SyncManager, written from the app's callers: kinds of channel list change.
package com.sendbird.syncmanager;

public enum ChannelEventAction {
    /** Channels new to the list. */
    INSERT,
    /** Channels whose data changed without changing their place. */
    UPDATE,
    /** Channels whose data changed and whose place in the order changed. */
    MOVE,
    /** Channels that left the list. */
    REMOVE,
    /** The whole list was dropped (cache cleared). */
    CLEAR
}
