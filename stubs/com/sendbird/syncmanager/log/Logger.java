// Stand-in for the SendBird SyncManager, written from the app's callers: debug logging of the sync machinery.
package com.sendbird.syncmanager.log;

import android.util.Log;

public final class Logger {
    private static final String TAG = "SyncManager";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
