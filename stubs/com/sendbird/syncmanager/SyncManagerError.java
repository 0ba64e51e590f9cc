// Stand-in for the SendBird SyncManager, written from the app's callers: SyncManager error codes as SendBirdExceptions.
package com.sendbird.syncmanager;

import com.sendbird.android.SendBirdException;

final class SyncManagerError {
    static final int DATABASE_ERROR = 810001;
    static final int NOT_SET_UP = 810100;
    static final int ALREADY_FETCHING = 810200;
    static final int ALREADY_IN_PROGRESS = 810210;

    private SyncManagerError() {
    }

    static SendBirdException getException(int code) {
        String message;
        switch (code) {
            case DATABASE_ERROR:
                message = "SyncManager cache (database) error.";
                break;
            case NOT_SET_UP:
                message = "SendBirdSyncManager.setup() has not been called.";
                break;
            case ALREADY_FETCHING:
                message = "A fetch in this direction is already running.";
                break;
            case ALREADY_IN_PROGRESS:
                message = "Already in progress.";
                break;
            default:
                message = "SyncManager error " + code + ".";
                break;
        }
        return new SendBirdException(message, code);
    }
}
