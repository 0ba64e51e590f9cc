// Stand-in for the SendBird SyncManager, written from the app's callers: channel side of the local cache (over DatabaseController).
package com.sendbird.syncmanager;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.SendBirdException;

import java.util.List;

/** The current user's cached group channels. Handlers run on a database thread. */
class ChannelContainer {
    interface GetChannelHandler {
        void onResult(GroupChannel channel, SendBirdException e);
    }

    interface GetChannelsHandler {
        void onResult(List<GroupChannel> channels, SendBirdException e);
    }

    interface UpsertChannelHandler {
        void onResult(List<GroupChannel> addedChannels, List<GroupChannel> updatedChannels, SendBirdException e);
    }

    interface GetGroupChannelListQueryHandler {
        void onResult(GroupChannelListQuery query, String savePoint, SendBirdException e);
    }

    private static String userId() {
        return SendBirdSyncManager.getInstance().getUserId();
    }

    private static SendBirdException notSetUp() {
        return SyncManagerError.getException(SyncManagerError.NOT_SET_UP);
    }

    /** (null, null) when the channel is not cached. */
    void getChannel(String channelUrl, GetChannelHandler handler) {
        DatabaseController db = MessageContainer.db();
        if (db == null) {
            handler.onResult(null, notSetUp());
            return;
        }
        db.getChannel(userId(), channelUrl, handler);
    }

    void getChannels(GetChannelsHandler handler) {
        DatabaseController db = MessageContainer.db();
        if (db == null) {
            handler.onResult(null, notSetUp());
            return;
        }
        db.getAllChannels(userId(), handler);
    }

    void upsertChannels(List<GroupChannel> channels, UpsertChannelHandler handler) {
        DatabaseController db = MessageContainer.db();
        if (db == null) {
            handler.onResult(null, null, notSetUp());
            return;
        }
        db.upsertChannels(userId(), channels, handler);
    }
}
