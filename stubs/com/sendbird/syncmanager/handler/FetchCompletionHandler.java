// Stand-in for the SendBird SyncManager, written from the app's callers: completion of a message fetch, with whether more can be fetched.
package com.sendbird.syncmanager.handler;

import com.sendbird.android.SendBirdException;

public interface FetchCompletionHandler {
    void onCompleted(boolean hasMore, SendBirdException e);
}
