// Stand-in for the SendBird SDK, written from the app's callers: pages through the current user's group channels.
package com.sendbird.android;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each next() returns the following page (limit channels) of the current user's channels that
 * match the filters, sorted by the order. Empty channels (no message yet) are left out.
 */
public class GroupChannelListQuery {
    public enum Order {
        CHRONOLOGICAL,
        LATEST_LAST_MESSAGE,
        CHANNEL_NAME_ALPHABETICAL,
        METADATA_VALUE_ALPHABETICAL
    }

    public enum QueryType {
        AND,
        OR
    }

    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> list, SendBirdException e);
    }

    private int mLimit = 20;
    /**
     * Order, include-empty and custom types have no setters in this stub, unlike the SDK's
     * setOrder, setIncludeEmpty and setCustomTypesFilter, so they keep these defaults unless
     * buildFromSerializedData restores other values.
     */
    private Order mOrder = Order.LATEST_LAST_MESSAGE;
    private boolean mIncludeEmpty = false;
    private List<String> mCustomTypes;
    private List<String> mUserIds;
    private QueryType mQueryType = QueryType.AND;
    private int mOffset;
    private boolean mHasNext = true;
    private boolean mLoading;

    GroupChannelListQuery() {
    }

    public synchronized int getLimit() {
        return mLimit;
    }

    /** Page size, kept between 1 and 100. */
    public synchronized void setLimit(int limit) {
        mLimit = Math.max(1, Math.min(100, limit));
    }

    public synchronized Order getOrder() {
        return mOrder;
    }

    public synchronized boolean isIncludeEmpty() {
        return mIncludeEmpty;
    }

    /** Null when channels of every custom type are included. */
    public synchronized List<String> getCustomTypesFilter() {
        return mCustomTypes == null ? null : new ArrayList<>(mCustomTypes);
    }

    /** Keeps channels whose members include all (AND) or any (OR) of userIds. */
    public synchronized void setUserIdsIncludeFilter(List<String> userIds, QueryType queryType) {
        mUserIds = userIds == null ? null : new ArrayList<>(userIds);
        mQueryType = queryType == null ? QueryType.AND : queryType;
    }

    public synchronized List<String> getUserIdsIncludeFilter() {
        return mUserIds == null ? null : new ArrayList<>(mUserIds);
    }

    public synchronized QueryType getUserIdsIncludeFilterQueryType() {
        return mQueryType;
    }

    public synchronized boolean hasNext() {
        return mHasNext;
    }

    public synchronized boolean isLoading() {
        return mLoading;
    }

    /** Whether the channel passes this query's filters. */
    public synchronized boolean matches(GroupChannel channel) {
        if (!mIncludeEmpty && channel.getLastMessage() == null) {
            return false;
        }
        if (mCustomTypes != null && !mCustomTypes.isEmpty() && !mCustomTypes.contains(channel.getCustomType())) {
            return false;
        }
        if (mUserIds != null && !mUserIds.isEmpty()) {
            Set<String> memberIds = new HashSet<>();
            for (Member member : channel.getMembers()) {
                memberIds.add(member.getUserId());
            }
            if (mQueryType == QueryType.OR) {
                return !Collections.disjoint(memberIds, mUserIds);
            }
            return memberIds.containsAll(mUserIds);
        }
        return true;
    }

    public void next(final GroupChannelListQueryResultHandler handler) {
        final boolean busy;
        final boolean exhausted;
        synchronized (this) {
            busy = mLoading;
            exhausted = !mHasNext;
            if (!busy && !exhausted) {
                mLoading = true;
            }
        }
        if (busy || exhausted) {
            SendBird.post(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        if (busy) {
                            handler.onResult(null, new SendBirdException("Query in progress.", ChatServer.ERR_QUERY_IN_PROGRESS));
                        } else {
                            handler.onResult(new ArrayList<GroupChannel>(), null);
                        }
                    }
                }
            });
            return;
        }
        SendBird.post(new Runnable() {
            @Override
            public void run() {
                List<GroupChannel> page = null;
                SendBirdException error = null;
                try {
                    List<GroupChannel> matched = new ArrayList<>();
                    // This stub reads every channel of the user from the in-process ChatServer and
                    // cuts the page out by offset here, whereas the SDK asks the SendBird server
                    // for each page.
                    for (JSONObject json : ChatServer.get().channelsOf(SendBird.requireUserId())) {
                        GroupChannel channel = GroupChannel.upsert(json);
                        if (matches(channel)) {
                            matched.add(channel);
                        }
                    }
                    final Order order = getOrder();
                    Collections.sort(matched, new Comparator<GroupChannel>() {
                        @Override
                        public int compare(GroupChannel a, GroupChannel b) {
                            return GroupChannel.compareTo(a, b, order);
                        }
                    });
                    synchronized (GroupChannelListQuery.this) {
                        int from = Math.min(mOffset, matched.size());
                        int to = Math.min(from + mLimit, matched.size());
                        page = new ArrayList<>(matched.subList(from, to));
                        mOffset = to;
                        mHasNext = to < matched.size();
                    }
                } catch (SendBirdException e) {
                    error = e;
                }
                synchronized (GroupChannelListQuery.this) {
                    mLoading = false;
                }
                if (handler != null) {
                    handler.onResult(page, error);
                }
            }
        });
    }

    public synchronized byte[] serialize() {
        JSONObject json = new JSONObject();
        Json.put(json, "limit", mLimit);
        Json.put(json, "order", mOrder.name());
        Json.put(json, "include_empty", mIncludeEmpty);
        Json.put(json, "custom_types", Json.strings(mCustomTypes));
        Json.put(json, "user_ids", Json.strings(mUserIds));
        Json.put(json, "query_type", mQueryType.name());
        Json.put(json, "offset", mOffset);
        Json.put(json, "has_next", mHasNext);
        return Json.bytes(json);
    }

    public static GroupChannelListQuery buildFromSerializedData(byte[] data) {
        JSONObject json = Json.parse(data);
        GroupChannelListQuery query = new GroupChannelListQuery();
        query.mLimit = json.optInt("limit", 20);
        query.mOrder = Order.valueOf(Json.str(json, "order", Order.LATEST_LAST_MESSAGE.name()));
        query.mIncludeEmpty = json.optBoolean("include_empty", false);
        query.mCustomTypes = Json.stringList(Json.arr(json, "custom_types"));
        query.mUserIds = Json.stringList(Json.arr(json, "user_ids"));
        query.mQueryType = QueryType.valueOf(Json.str(json, "query_type", QueryType.AND.name()));
        query.mOffset = json.optInt("offset", 0);
        query.mHasNext = json.optBoolean("has_next", true);
        return query;
    }
}
