// Stand-in for the SendBird SyncManager, written from the app's callers: completion callback (null error on success).
package com.sendbird.syncmanager.handler;

import com.sendbird.android.SendBirdException;

public interface CompletionHandler {
    void onCompleted(SendBirdException e);
}
