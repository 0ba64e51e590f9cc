// Stand-in for the SendBird SyncManager, written from the app's callers: which messages a collection shows (type, custom types, senders).
package com.sendbird.syncmanager;

import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.Sender;
import com.sendbird.android.UserMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageFilter {
    private final BaseChannel.MessageTypeFilter mMessageTypeFilter;
    private final List<String> mCustomTypes;
    private final List<String> mSenderUserIds;

    /** Null lists mean "any". */
    public MessageFilter(BaseChannel.MessageTypeFilter messageTypeFilter, List<String> customTypes, List<String> senderUserIds) {
        mMessageTypeFilter = messageTypeFilter == null ? BaseChannel.MessageTypeFilter.ALL : messageTypeFilter;
        mCustomTypes = sortedCopy(customTypes);
        mSenderUserIds = sortedCopy(senderUserIds);
    }

    /** Rebuilds a filter from toJson() output; unreadable text gives the filter that takes everything. */
    MessageFilter(String json) {
        BaseChannel.MessageTypeFilter type = BaseChannel.MessageTypeFilter.ALL;
        List<String> customTypes = null;
        List<String> senderUserIds = null;
        try {
            JSONObject object = new JSONObject(json);
            type = BaseChannel.MessageTypeFilter.valueOf(object.optString("message_type", "ALL"));
            customTypes = list(object.optJSONArray("custom_types"));
            senderUserIds = list(object.optJSONArray("sender_user_ids"));
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            type = BaseChannel.MessageTypeFilter.ALL;
        }
        mMessageTypeFilter = type;
        mCustomTypes = sortedCopy(customTypes);
        mSenderUserIds = sortedCopy(senderUserIds);
    }

    private static List<String> sortedCopy(List<String> values) {
        if (values == null) {
            return null;
        }
        List<String> copy = new ArrayList<>(values);
        Collections.sort(copy);
        return copy;
    }

    private static List<String> list(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<String> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            values.add(array.optString(i));
        }
        return values;
    }

    String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("message_type", mMessageTypeFilter.name());
            object.put("custom_types", mCustomTypes == null ? JSONObject.NULL : new JSONArray(mCustomTypes));
            object.put("sender_user_ids", mSenderUserIds == null ? JSONObject.NULL : new JSONArray(mSenderUserIds));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString();
    }

    /** Whether the message passes the filter. */
    boolean match(BaseMessage message) {
        if (message == null) {
            return false;
        }
        switch (mMessageTypeFilter) {
            case USER:
                if (!(message instanceof UserMessage)) {
                    return false;
                }
                break;
            case FILE:
                if (!(message instanceof FileMessage)) {
                    return false;
                }
                break;
            case ADMIN:
                if (!(message instanceof AdminMessage)) {
                    return false;
                }
                break;
            case ALL:
            default:
                break;
        }
        if (mCustomTypes != null && !mCustomTypes.isEmpty() && !mCustomTypes.contains(message.getCustomType())) {
            return false;
        }
        if (mSenderUserIds != null && !mSenderUserIds.isEmpty()) {
            Sender sender = message.getSender();
            return sender != null && mSenderUserIds.contains(sender.getUserId());
        }
        return true;
    }

    List<BaseMessage> filter(List<BaseMessage> messages) {
        List<BaseMessage> kept = new ArrayList<>();
        for (BaseMessage message : messages) {
            if (match(message)) {
                kept.add(message);
            }
        }
        return kept;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MessageFilter && toJson().equals(((MessageFilter) other).toJson());
    }

    @Override
    public int hashCode() {
        return toJson().hashCode();
    }

    @Override
    public String toString() {
        return "MessageFilter" + toJson();
    }
}
