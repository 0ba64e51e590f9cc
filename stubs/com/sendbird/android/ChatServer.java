// Stand-in for the SendBird SDK, written from the app's callers: the in-process chat service (users, group channels, messages).
package com.sendbird.android;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The "server" that every client in this process talks to. It holds users, 1:1 and group
 * channels, their messages (oldest first), each member's read position and a change log of
 * message edits and deletions. All state is in memory and lives as long as the process.
 *
 * Every method is synchronized on the single instance. Results are JSON documents that the
 * client turns into fresh objects, so nothing a client holds is shared with the server.
 * Events for connected members are handed to SendBird.onServerEvent, which only posts them.
 */
final class ChatServer {
    static final int ERR_NOT_INITIALIZED = 800100;
    static final int ERR_CONNECTION_REQUIRED = 800101;
    static final int ERR_INVALID_PARAMETER = 800110;
    static final int ERR_QUERY_IN_PROGRESS = 800170;
    static final int ERR_FILE_UPLOAD = 800260;
    static final int ERR_NOT_AUTHORIZED = 400108;
    static final int ERR_NOT_FOUND = 400201;

    static final int EVENT_MESSAGE_RECEIVED = 1;
    static final int EVENT_MESSAGE_UPDATED = 2;
    static final int EVENT_MESSAGE_DELETED = 3;
    static final int EVENT_CHANNEL_CHANGED = 4;
    static final int EVENT_READ_RECEIPT_UPDATED = 5;

    /** Most change-log entries returned by one change-log request. */
    static final int CHANGE_LOG_PAGE = 100;

    private static final ChatServer INSTANCE = new ChatServer();

    static ChatServer get() {
        return INSTANCE;
    }

    private static final class UserRec {
        final String id;
        String nickname = "";
        String profileUrl = "";
        List<String> languages = new ArrayList<>();
        final Set<String> pushTokens = new LinkedHashSet<>();
        final Set<String> blocked = new LinkedHashSet<>();

        UserRec(String id) {
            this.id = id;
        }
    }

    private static final class Change {
        final long seq;
        final long ts;
        final long messageId;

        Change(long seq, long ts, long messageId) {
            this.seq = seq;
            this.ts = ts;
            this.messageId = messageId;
        }
    }

    private static final class ChannelRec {
        final String url;
        final boolean distinct;
        final long createdAt;
        final String name = "";
        final String coverUrl = "";
        final String customType = "";
        final String data = "";
        final List<String> members = new ArrayList<>();
        /** Stored message records, oldest first. Each carries sender_id instead of a user object. */
        final List<JSONObject> messages = new ArrayList<>();
        final Map<String, Long> lastRead = new HashMap<>();
        final List<Change> changes = new ArrayList<>();

        ChannelRec(String url, boolean distinct, long createdAt) {
            this.url = url;
            this.distinct = distinct;
            this.createdAt = createdAt;
        }
    }

    /** Result of a change-log request. */
    static final class ChangeLogs {
        final List<JSONObject> updated = new ArrayList<>();
        final List<Long> deleted = new ArrayList<>();
        boolean hasMore;
        String token;
    }

    private final Map<String, UserRec> mUsers = new HashMap<>();
    private final Map<String, ChannelRec> mChannels = new LinkedHashMap<>();
    private final Set<String> mConnected = new HashSet<>();
    private final Random mRandom = new Random();
    private long mLastTs;
    private long mMessageSeq;
    private long mChannelSeq;
    private long mChangeSeq;

    private ChatServer() {
    }

    /** Server clock: wall time, but strictly increasing, so no two records share a timestamp. */
    synchronized long now() {
        long t = Math.max(System.currentTimeMillis(), mLastTs + 1);
        mLastTs = t;
        return t;
    }

    // ---------------------------------------------------------------- users

    private UserRec user(String userId) {
        UserRec user = mUsers.get(userId);
        if (user == null) {
            user = new UserRec(userId);
            mUsers.put(userId, user);
        }
        return user;
    }

    private JSONObject userJson(String userId) {
        UserRec user = user(userId);
        JSONObject json = new JSONObject();
        Json.put(json, "user_id", user.id);
        Json.put(json, "nickname", user.nickname);
        Json.put(json, "profile_url", user.profileUrl);
        return json;
    }

    synchronized JSONObject connect(String userId) {
        mConnected.add(userId);
        return userJson(userId);
    }

    synchronized void disconnect(String userId) {
        mConnected.remove(userId);
    }

    /** A null value leaves that field as it is. */
    synchronized JSONObject updateUserInfo(String userId, String nickname, String profileUrl) {
        UserRec user = user(userId);
        if (nickname != null) {
            user.nickname = nickname;
        }
        if (profileUrl != null) {
            user.profileUrl = profileUrl;
        }
        return userJson(userId);
    }

    synchronized void setPreferredLanguages(String userId, List<String> languages) {
        user(userId).languages = languages == null ? new ArrayList<String>() : new ArrayList<>(languages);
    }

    synchronized void registerPushToken(String userId, String token) {
        user(userId).pushTokens.add(token);
    }

    synchronized void unregisterAllPushTokens(String userId) {
        user(userId).pushTokens.clear();
    }

    synchronized JSONObject block(String userId, String targetId) {
        user(userId).blocked.add(targetId);
        return userJson(targetId);
    }

    synchronized void unblock(String userId, String targetId) {
        user(userId).blocked.remove(targetId);
    }

    // ---------------------------------------------------------------- channels

    private ChannelRec channel(String url) throws SendBirdException {
        ChannelRec channel = url == null ? null : mChannels.get(url);
        if (channel == null) {
            throw new SendBirdException("Channel not found: " + url, ERR_NOT_FOUND);
        }
        return channel;
    }

    private ChannelRec memberChannel(String userId, String url) throws SendBirdException {
        ChannelRec channel = channel(url);
        if (!channel.members.contains(userId)) {
            throw new SendBirdException("User " + userId + " is not a member of " + url, ERR_NOT_AUTHORIZED);
        }
        return channel;
    }

    private long lastRead(ChannelRec channel, String userId) {
        Long ts = channel.lastRead.get(userId);
        return ts == null ? 0 : ts;
    }

    private int unreadCount(ChannelRec channel, String userId) {
        long lastRead = lastRead(channel, userId);
        int count = 0;
        for (JSONObject message : channel.messages) {
            if (message.optLong("created_at") > lastRead && !userId.equals(Json.str(message, "sender_id"))) {
                count++;
            }
        }
        return count;
    }

    /** The client's view of a stored message: sender as a user object, state succeeded. */
    private JSONObject out(JSONObject record) {
        JSONObject json = Json.copy(record);
        String senderId = Json.str(record, "sender_id");
        json.remove("sender_id");
        Json.put(json, "user", senderId == null ? null : userJson(senderId));
        Json.put(json, "request_state", "succeeded");
        return json;
    }

    private JSONObject channelJson(ChannelRec channel, String forUserId) {
        JSONObject json = new JSONObject();
        Json.put(json, "channel_type", "group");
        Json.put(json, "channel_url", channel.url);
        Json.put(json, "name", channel.name);
        Json.put(json, "cover_url", channel.coverUrl);
        Json.put(json, "custom_type", channel.customType);
        Json.put(json, "data", channel.data);
        Json.put(json, "is_distinct", channel.distinct);
        Json.put(json, "created_at", channel.createdAt);
        org.json.JSONArray members = new org.json.JSONArray();
        JSONObject readReceipt = new JSONObject();
        for (String memberId : channel.members) {
            members.put(userJson(memberId));
            Json.put(readReceipt, memberId, lastRead(channel, memberId));
        }
        Json.put(json, "members", members);
        Json.put(json, "member_count", channel.members.size());
        Json.put(json, "read_receipt", readReceipt);
        Json.put(json, "last_message", channel.messages.isEmpty() ? null : out(channel.messages.get(channel.messages.size() - 1)));
        Json.put(json, "unread_message_count", unreadCount(channel, forUserId));
        return json;
    }

    /**
     * Creates a channel with the creator and the given users. A distinct channel with exactly the
     * same members is reused instead of being created again. Unknown user ids become users.
     */
    synchronized JSONObject createChannel(String creatorId, List<String> userIds, boolean distinct) throws SendBirdException {
        if (userIds == null) {
            throw new SendBirdException("userIds must not be null", ERR_INVALID_PARAMETER);
        }
        LinkedHashSet<String> memberIds = new LinkedHashSet<>();
        for (String id : userIds) {
            if (id == null || id.isEmpty()) {
                throw new SendBirdException("Empty user id in " + userIds, ERR_INVALID_PARAMETER);
            }
            memberIds.add(id);
        }
        memberIds.add(creatorId);

        if (distinct) {
            for (ChannelRec existing : mChannels.values()) {
                if (existing.distinct && new HashSet<>(existing.members).equals(memberIds)) {
                    return channelJson(existing, creatorId);
                }
            }
        }

        long createdAt = now();
        String url = "sendbird_group_channel_" + (++mChannelSeq) + "_" + Long.toHexString(mRandom.nextLong() & 0xffffffffffL);
        ChannelRec channel = new ChannelRec(url, distinct, createdAt);
        for (String id : memberIds) {
            user(id);
            channel.members.add(id);
            channel.lastRead.put(id, createdAt);
        }
        mChannels.put(url, channel);
        fanOut(channel, creatorId, EVENT_CHANNEL_CHANGED, false, true, null, 0);
        return channelJson(channel, creatorId);
    }

    synchronized JSONObject channelFor(String userId, String url) throws SendBirdException {
        return channelJson(memberChannel(userId, url), userId);
    }

    /** Every channel the user is a member of, in creation order. */
    synchronized List<JSONObject> channelsOf(String userId) {
        List<JSONObject> list = new ArrayList<>();
        for (ChannelRec channel : mChannels.values()) {
            if (channel.members.contains(userId)) {
                list.add(channelJson(channel, userId));
            }
        }
        return list;
    }

    /**
     * Moves the user's read position to now. When that read anything new from someone else,
     * members hear about the read receipt and the reader about its changed channel.
     */
    synchronized JSONObject markAsRead(String userId, String url) throws SendBirdException {
        ChannelRec channel = memberChannel(userId, url);
        long previous = lastRead(channel, userId);
        boolean readSomething = false;
        for (JSONObject message : channel.messages) {
            if (message.optLong("created_at") > previous && !userId.equals(Json.str(message, "sender_id"))) {
                readSomething = true;
                break;
            }
        }
        channel.lastRead.put(userId, now());
        if (readSomething) {
            fanOut(channel, userId, EVENT_READ_RECEIPT_UPDATED, true, true, null, 0);
            fanOut(channel, userId, EVENT_CHANNEL_CHANGED, true, false, null, 0);
        }
        return channelJson(channel, userId);
    }

    // ---------------------------------------------------------------- messages

    /**
     * Stores a new message from the user. content carries type, request_id, message, data,
     * custom_type and, for files, url, name, mime_type, size and thumbnails.
     */
    synchronized JSONObject sendMessage(String userId, String url, JSONObject content) throws SendBirdException {
        ChannelRec channel = memberChannel(userId, url);
        JSONObject record = Json.copy(content);
        record.remove("user");
        Json.put(record, "message_id", ++mMessageSeq);
        Json.put(record, "channel_url", url);
        Json.put(record, "created_at", now());
        Json.put(record, "updated_at", 0L);
        Json.put(record, "sender_id", userId);
        record.remove("request_state");
        channel.messages.add(record);

        JSONObject sent = out(record);
        fanOut(channel, userId, EVENT_MESSAGE_RECEIVED, false, true, sent, 0);
        fanOut(channel, userId, EVENT_CHANNEL_CHANGED, true, true, null, 0);
        return sent;
    }

    private int indexOf(ChannelRec channel, long messageId) {
        for (int i = 0; i < channel.messages.size(); i++) {
            if (channel.messages.get(i).optLong("message_id") == messageId) {
                return i;
            }
        }
        return -1;
    }

    private void logChange(ChannelRec channel, long messageId) {
        channel.changes.add(new Change(++mChangeSeq, now(), messageId));
    }

    /** Only the sender may edit. Null data or customType leaves that field unchanged. */
    synchronized JSONObject updateUserMessage(String userId, String url, long messageId, String text, String data, String customType) throws SendBirdException {
        ChannelRec channel = memberChannel(userId, url);
        int index = indexOf(channel, messageId);
        if (index < 0) {
            throw new SendBirdException("Message not found: " + messageId, ERR_NOT_FOUND);
        }
        JSONObject record = channel.messages.get(index);
        if (!"user".equals(Json.str(record, "type")) || !userId.equals(Json.str(record, "sender_id"))) {
            throw new SendBirdException("Only the sender can update this user message", ERR_NOT_AUTHORIZED);
        }
        if (text != null) {
            Json.put(record, "message", text);
        }
        if (data != null) {
            Json.put(record, "data", data);
        }
        if (customType != null) {
            Json.put(record, "custom_type", customType);
        }
        Json.put(record, "updated_at", now());
        logChange(channel, messageId);

        JSONObject updated = out(record);
        fanOut(channel, userId, EVENT_MESSAGE_UPDATED, false, true, updated, messageId);
        if (index == channel.messages.size() - 1) {
            fanOut(channel, userId, EVENT_CHANNEL_CHANGED, true, true, null, 0);
        }
        return updated;
    }

    /** Only the sender may delete. */
    synchronized void deleteMessage(String userId, String url, long messageId) throws SendBirdException {
        ChannelRec channel = memberChannel(userId, url);
        int index = indexOf(channel, messageId);
        if (index < 0) {
            throw new SendBirdException("Message not found: " + messageId, ERR_NOT_FOUND);
        }
        if (!userId.equals(Json.str(channel.messages.get(index), "sender_id"))) {
            throw new SendBirdException("Only the sender can delete this message", ERR_NOT_AUTHORIZED);
        }
        boolean wasLast = index == channel.messages.size() - 1;
        channel.messages.remove(index);
        logChange(channel, messageId);
        fanOut(channel, userId, EVENT_MESSAGE_DELETED, false, true, null, messageId);
        if (wasLast) {
            fanOut(channel, userId, EVENT_CHANNEL_CHANGED, true, true, null, 0);
        }
    }

    /**
     * Up to limit messages on one side of ts, oldest first: for isNext those right after ts,
     * otherwise those right before it. inclusive also takes a message created exactly at ts.
     */
    synchronized List<JSONObject> messagesByTimestamp(String userId, String url, long ts, boolean isNext, boolean inclusive, int limit) throws SendBirdException {
        ChannelRec channel = memberChannel(userId, url);
        List<JSONObject> side = new ArrayList<>();
        for (JSONObject message : channel.messages) {
            long createdAt = message.optLong("created_at");
            boolean take = isNext ? (createdAt > ts || (inclusive && createdAt == ts))
                    : (createdAt < ts || (inclusive && createdAt == ts));
            if (take) {
                side.add(message);
            }
        }
        int count = Math.min(Math.max(limit, 0), side.size());
        List<JSONObject> picked = isNext ? side.subList(0, count) : side.subList(side.size() - count, side.size());
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject message : picked) {
            result.add(out(message));
        }
        return result;
    }

    /**
     * Edits and deletions in the channel after a point: a change-log sequence number when
     * byToken, a timestamp otherwise. Each message appears once, in its current state: still
     * present means updated, gone means deleted. The token marks where the next request continues.
     */
    synchronized ChangeLogs changeLogs(String userId, String url, boolean byToken, long after) throws SendBirdException {
        ChannelRec channel = memberChannel(userId, url);
        List<Change> pending = new ArrayList<>();
        for (Change change : channel.changes) {
            if (byToken ? change.seq > after : change.ts > after) {
                pending.add(change);
            }
        }
        ChangeLogs result = new ChangeLogs();
        List<Change> page = pending.subList(0, Math.min(CHANGE_LOG_PAGE, pending.size()));
        result.hasMore = pending.size() > page.size();
        if (page.isEmpty()) {
            result.token = String.valueOf(byToken ? after : mChangeSeq);
            return result;
        }
        result.token = String.valueOf(page.get(page.size() - 1).seq);

        LinkedHashSet<Long> ids = new LinkedHashSet<>();
        for (Change change : page) {
            ids.remove(change.messageId);
            ids.add(change.messageId);
        }
        for (Long id : ids) {
            int index = indexOf(channel, id);
            if (index >= 0) {
                result.updated.add(out(channel.messages.get(index)));
            } else {
                result.deleted.add(id);
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- events

    /**
     * Hands an event to each connected member: the actor when toActor, the others when toOthers.
     * A received message is not handed to a member who blocked its sender.
     */
    private void fanOut(ChannelRec channel, String actorId, int kind, boolean toActor, boolean toOthers, JSONObject message, long messageId) {
        for (String memberId : channel.members) {
            boolean isActor = memberId.equals(actorId);
            if ((isActor && !toActor) || (!isActor && !toOthers) || !mConnected.contains(memberId)) {
                continue;
            }
            if (kind == EVENT_MESSAGE_RECEIVED && user(memberId).blocked.contains(actorId)) {
                continue;
            }
            SendBird.onServerEvent(memberId, channel.url, kind, message == null ? null : Json.copy(message), messageId);
        }
    }
}
