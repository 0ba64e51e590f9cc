// Stand-in for the SendBird SyncManager, written from the app's callers: the worker thread of a message synchronizer, and its sync states.
package com.sendbird.syncmanager;

class BackgroundSyncThread extends Thread {
    enum SyncState {
        /** Not started yet. */
        IDLE,
        /** Syncing. */
        RUNNING,
        /** Stopped before the end was reached (paused, or an error); start() continues. */
        PAUSED,
        /** Nothing more on this side on the service. */
        DONE
    }

    BackgroundSyncThread(Runnable work, String name) {
        super(work, name);
        setDaemon(true);
    }
}
