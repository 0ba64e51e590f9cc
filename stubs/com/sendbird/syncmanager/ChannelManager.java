// Stand-in for the SendBird SyncManager, written from the app's callers: routes channel changes to the cache and to open collections.
package com.sendbird.syncmanager;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ChannelManager {
    private static ChannelManager sInstance;

    private final ChannelContainer mContainer = new ChannelContainer();
    private final List<ChannelCollection> mChannelCollections = new CopyOnWriteArrayList<>();

    private ChannelManager() {
    }

    static synchronized ChannelManager getInstance() {
        if (sInstance == null) {
            sInstance = new ChannelManager();
        }
        return sInstance;
    }

    ChannelContainer getContainer() {
        return mContainer;
    }

    void addChannelCollection(ChannelCollection collection) {
        mChannelCollections.add(collection);
    }

    void removeChannelCollection(ChannelCollection collection) {
        mChannelCollections.remove(collection);
    }

    /** Caches the channel's new state, then tells the channel lists and the channel's message collections. */
    void onChannelChanged(final GroupChannel channel) {
        if (channel == null) {
            return;
        }
        mContainer.upsertChannels(Collections.singletonList(channel), new ChannelContainer.UpsertChannelHandler() {
            @Override
            public void onResult(List<GroupChannel> added, List<GroupChannel> updated, SendBirdException e) {
                if (e != null) {
                    Logger.d("onChannelChanged: cache error " + e);
                }
            }
        });
        for (ChannelCollection collection : new ArrayList<>(mChannelCollections)) {
            collection.onChannelChanged(channel);
        }
        MessageManager.getInstance().onChannelUpdated(channel);
    }

    /** The cache was emptied: every channel list is cleared. */
    void onCacheCleared() {
        for (ChannelCollection collection : new ArrayList<>(mChannelCollections)) {
            collection.onCacheCleared();
        }
    }
}
