// Stand-in for the SendBird SDK, written from the app's callers: a group (1:1 or more) channel of the current user.
package com.sendbird.android;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One object per channel URL lives in this process (as in the real SDK): whenever the service
 * reports on a channel, that object is updated in place, so a screen holding it sees the new
 * unread count, last message and read receipts.
 */
public class GroupChannel extends BaseChannel {
    public interface GroupChannelGetHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelCreateHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelRefreshHandler {
        void onResult(SendBirdException e);
    }

    private static final Map<String, GroupChannel> sCache = new HashMap<>();

    private boolean mIsDistinct;
    private List<Member> mMembers = new ArrayList<>();
    private int mMemberCount;
    private BaseMessage mLastMessage;
    private int mUnreadMessageCount;
    private Map<String, Long> mReadReceipts = new HashMap<>();

    GroupChannel() {
    }

    @Override
    synchronized void readJson(JSONObject json) {
        super.readJson(json);
        mIsDistinct = json.optBoolean("is_distinct", false);
        List<Member> members = new ArrayList<>();
        JSONArray array = Json.arr(json, "members");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                members.add(Member.fromJson(Json.at(array, i)));
            }
        }
        mMembers = members;
        mMemberCount = json.optInt("member_count", members.size());
        JSONObject last = Json.obj(json, "last_message");
        mLastMessage = last == null ? null : BaseMessage.fromJson(last);
        mUnreadMessageCount = json.optInt("unread_message_count", 0);
        Map<String, Long> receipts = new HashMap<>();
        JSONObject readReceipt = Json.obj(json, "read_receipt");
        if (readReceipt != null) {
            Iterator<String> keys = readReceipt.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                receipts.put(key, readReceipt.optLong(key, 0));
            }
        }
        mReadReceipts = receipts;
    }

    @Override
    synchronized JSONObject toJson() {
        JSONObject json = super.toJson();
        Json.put(json, "is_distinct", mIsDistinct);
        JSONArray members = new JSONArray();
        for (Member member : mMembers) {
            members.put(member.toJson());
        }
        Json.put(json, "members", members);
        Json.put(json, "member_count", mMemberCount);
        Json.put(json, "last_message", mLastMessage == null ? null : mLastMessage.toJson());
        Json.put(json, "unread_message_count", mUnreadMessageCount);
        JSONObject receipts = new JSONObject();
        for (Map.Entry<String, Long> entry : mReadReceipts.entrySet()) {
            Json.put(receipts, entry.getKey(), entry.getValue());
        }
        Json.put(json, "read_receipt", receipts);
        return json;
    }

    /** Updates (or creates) this process's object for the channel from the service's data. */
    static GroupChannel upsert(JSONObject json) {
        String url = Json.str(json, "channel_url");
        synchronized (sCache) {
            GroupChannel channel = sCache.get(url);
            if (channel == null) {
                channel = new GroupChannel();
                sCache.put(url, channel);
            }
            channel.readJson(json);
            return channel;
        }
    }

    /** The live object when there is one (it is at least as new as stored data), else one built from json. */
    static GroupChannel fromStored(JSONObject json) {
        String url = Json.str(json, "channel_url");
        synchronized (sCache) {
            GroupChannel channel = sCache.get(url);
            if (channel == null) {
                channel = new GroupChannel();
                channel.readJson(json);
                sCache.put(url, channel);
            }
            return channel;
        }
    }

    static void clearCache() {
        synchronized (sCache) {
            sCache.clear();
        }
    }

    // ---------------------------------------------------------------- static API

    public static void getChannel(final String channelUrl, final GroupChannelGetHandler handler) {
        SendBird.post(new Runnable() {
            @Override
            public void run() {
                GroupChannel channel = null;
                SendBirdException error = null;
                try {
                    channel = upsert(ChatServer.get().channelFor(SendBird.requireUserId(), channelUrl));
                } catch (SendBirdException e) {
                    error = e;
                }
                if (handler != null) {
                    handler.onResult(channel, error);
                }
            }
        });
    }

    /**
     * Creates a channel of the current user and userIds. With isDistinct, an existing distinct
     * channel of exactly these members is returned instead of a new one.
     */
    public static void createChannelWithUserIds(final List<String> userIds, final boolean isDistinct, final GroupChannelCreateHandler handler) {
        final List<String> ids = userIds == null ? null : new ArrayList<>(userIds);
        SendBird.post(new Runnable() {
            @Override
            public void run() {
                GroupChannel channel = null;
                SendBirdException error = null;
                try {
                    channel = upsert(ChatServer.get().createChannel(SendBird.requireUserId(), ids, isDistinct));
                } catch (SendBirdException e) {
                    error = e;
                }
                if (handler != null) {
                    handler.onResult(channel, error);
                }
            }
        });
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    /**
     * Negative when a comes before b in a list sorted by order. LATEST_LAST_MESSAGE: newest last
     * message first (a channel without messages counts from its creation); CHRONOLOGICAL: newest
     * channel first; CHANNEL_NAME_ALPHABETICAL: by name. Ties are broken by URL.
     */
    public static int compareTo(GroupChannel a, GroupChannel b, GroupChannelListQuery.Order order) {
        int result;
        GroupChannelListQuery.Order effective = order == null ? GroupChannelListQuery.Order.LATEST_LAST_MESSAGE : order;
        switch (effective) {
            case CHANNEL_NAME_ALPHABETICAL:
                result = a.getName().compareTo(b.getName());
                break;
            case CHRONOLOGICAL:
            case METADATA_VALUE_ALPHABETICAL:
                result = Long.compare(b.getCreatedAt(), a.getCreatedAt());
                break;
            case LATEST_LAST_MESSAGE:
            default:
                result = Long.compare(activityOf(b), activityOf(a));
                break;
        }
        if (result == 0) {
            result = String.valueOf(a.getUrl()).compareTo(String.valueOf(b.getUrl()));
        }
        return result;
    }

    private static long activityOf(GroupChannel channel) {
        BaseMessage last = channel.getLastMessage();
        return last != null ? last.getCreatedAt() : channel.getCreatedAt();
    }

    // ---------------------------------------------------------------- instance API

    /** Reloads this object from the service. */
    public void refresh(final GroupChannelRefreshHandler handler) {
        SendBird.post(new Runnable() {
            @Override
            public void run() {
                SendBirdException error = null;
                try {
                    readJson(ChatServer.get().channelFor(SendBird.requireUserId(), getUrl()));
                } catch (SendBirdException e) {
                    error = e;
                }
                if (handler != null) {
                    handler.onResult(error);
                }
            }
        });
    }

    /**
     * Marks everything in the channel as read by the current user, right away: this object's
     * unread count becomes 0. Does nothing when not connected.
     */
    public void markAsRead() {
        try {
            JSONObject json = ChatServer.get().markAsRead(SendBird.requireUserId(), getUrl());
            synchronized (sCache) {
                if (sCache.get(getUrl()) == null) {
                    sCache.put(getUrl(), this);
                }
            }
            readJson(json);
        } catch (SendBirdException ignored) {
            // Like the real SDK, markAsRead() without a handler reports nothing.
        }
    }

    /**
     * How many members, other than the sender, have not read the message yet (0 when everyone
     * has). Based on the read positions this object last got from the service.
     */
    public synchronized int getReadReceipt(BaseMessage message) {
        if (message == null) {
            return 0;
        }
        Sender sender = message.getSender();
        String senderId = sender == null ? null : sender.getUserId();
        int unread = 0;
        for (Member member : mMembers) {
            if (member.getUserId().equals(senderId)) {
                continue;
            }
            Long readAt = mReadReceipts.get(member.getUserId());
            if (message.getMessageId() <= 0 || readAt == null || readAt < message.getCreatedAt()) {
                unread++;
            }
        }
        return unread;
    }

    public synchronized List<Member> getMembers() {
        return new ArrayList<>(mMembers);
    }

    public synchronized int getMemberCount() {
        return mMemberCount;
    }

    public synchronized BaseMessage getLastMessage() {
        return mLastMessage;
    }

    public synchronized int getUnreadMessageCount() {
        return mUnreadMessageCount;
    }

    @Override
    public String toString() {
        return "GroupChannel{url=" + getUrl() + ", members=" + getMemberCount() + ", unread=" + getUnreadMessageCount() + "}";
    }
}
