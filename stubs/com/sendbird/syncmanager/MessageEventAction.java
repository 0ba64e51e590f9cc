// Stand-in for the SendBird SyncManager, written from the app's callers: kinds of message list change.
package com.sendbird.syncmanager;

public enum MessageEventAction {
    INSERT,
    UPDATE,
    REMOVE,
    CLEAR
}
