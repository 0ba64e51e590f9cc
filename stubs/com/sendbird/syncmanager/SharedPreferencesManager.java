// Stand-in for the SendBird SyncManager, written from the app's callers: keeps each channel's message change-log token.
package com.sendbird.syncmanager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** Tokens are kept per user and channel, in SharedPreferences once setup gave a Context (in memory before). */
class SharedPreferencesManager {
    private static final String PREFS_NAME = "com.sendbird.syncmanager.preferences";
    private static final String KEY_PREFIX = "message_change_log_token:";

    private static SharedPreferencesManager sInstance;

    private SharedPreferences mPreferences;
    private final Map<String, String> mMemory = new HashMap<>();

    private SharedPreferencesManager() {
    }

    static synchronized SharedPreferencesManager getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPreferencesManager();
        }
        return sInstance;
    }

    static synchronized void init(Context context) {
        SharedPreferencesManager manager = getInstance();
        if (context != null) {
            synchronized (manager) {
                manager.mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            }
        }
    }

    private static String key(String channelUrl) {
        return KEY_PREFIX + SendBirdSyncManager.getInstance().getUserId() + ":" + channelUrl;
    }

    synchronized String getMessageChangeLogToken(String channelUrl) {
        String key = key(channelUrl);
        if (mPreferences != null) {
            return mPreferences.getString(key, null);
        }
        return mMemory.get(key);
    }

    synchronized void setMessageChangeLogToken(String channelUrl, String token) {
        String key = key(channelUrl);
        if (mPreferences != null) {
            mPreferences.edit().putString(key, token).apply();
        } else {
            mMemory.put(key, token);
        }
    }

    /** Forgets every token of the user. */
    synchronized void clear(String userId) {
        String prefix = KEY_PREFIX + userId + ":";
        if (mPreferences != null) {
            SharedPreferences.Editor editor = mPreferences.edit();
            for (String key : mPreferences.getAll().keySet()) {
                if (key.startsWith(prefix)) {
                    editor.remove(key);
                }
            }
            editor.apply();
        }
        mMemory.keySet().removeIf(key -> key.startsWith(prefix));
    }
}
