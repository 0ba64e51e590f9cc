// Stand-in for the SendBird SyncManager, written from the app's callers: message and query helpers shared by the cache classes.
package com.sendbird.syncmanager;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.UserMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class SyncManagerUtils {
    private SyncManagerUtils() {
    }

    /** Sorted and comma-joined, so the same set always gives the same key; "" for none. */
    static String concatenateCustomTypes(List<String> customTypes) {
        if (customTypes == null || customTypes.isEmpty()) {
            return "";
        }
        List<String> sorted = new ArrayList<>(customTypes);
        Collections.sort(sorted);
        StringBuilder sb = new StringBuilder();
        for (String type : sorted) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(type);
        }
        return sb.toString();
    }

    static int orderToCode(GroupChannelListQuery.Order order) {
        if (order == null) {
            return 0;
        }
        switch (order) {
            case CHRONOLOGICAL:
                return 1;
            case CHANNEL_NAME_ALPHABETICAL:
                return 2;
            case METADATA_VALUE_ALPHABETICAL:
                return 3;
            case LATEST_LAST_MESSAGE:
            default:
                return 0;
        }
    }

    /** Never null: "" for admin messages and messages without one. */
    static String getRequestId(BaseMessage message) {
        String requestId = null;
        if (message instanceof UserMessage) {
            requestId = ((UserMessage) message).getRequestId();
        } else if (message instanceof FileMessage) {
            requestId = ((FileMessage) message).getRequestId();
        }
        return requestId == null ? "" : requestId;
    }

    /** The send state of any message, in UserMessage's terms. Admin messages count as succeeded. */
    static UserMessage.RequestState getRequestState(BaseMessage message) {
        if (message instanceof UserMessage) {
            return ((UserMessage) message).getRequestState();
        }
        if (message instanceof FileMessage) {
            return UserMessage.RequestState.valueOf(((FileMessage) message).getRequestState().name());
        }
        return UserMessage.RequestState.SUCCEEDED;
    }

    /** Oldest first; equal times by message id. */
    static void sortMessages(List<BaseMessage> messages) {
        Collections.sort(messages, new Comparator<BaseMessage>() {
            @Override
            public int compare(BaseMessage a, BaseMessage b) {
                int byTime = Long.compare(a.getCreatedAt(), b.getCreatedAt());
                return byTime != 0 ? byTime : Long.compare(a.getMessageId(), b.getMessageId());
            }
        });
    }
}
