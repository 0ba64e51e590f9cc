// Stand-in for the SendBird SyncManager, written from the app's callers: receives the message events of a MessageCollection (all on the main thread).
package com.sendbird.syncmanager.handler;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.syncmanager.FailedMessageEventActionReason;
import com.sendbird.syncmanager.MessageCollection;
import com.sendbird.syncmanager.MessageEventAction;

import java.util.List;

/** Every event has an empty default, so a subclass overrides only what it needs. */
public abstract class MessageCollectionHandler {
    /** All kinds together: succeeded, pending and failed messages. */
    public void onMessageEvent(MessageCollection collection, List<BaseMessage> messages, MessageEventAction action) {
    }

    public void onSucceededMessageEvent(MessageCollection collection, List<BaseMessage> messages, MessageEventAction action) {
    }

    public void onPendingMessageEvent(MessageCollection collection, List<BaseMessage> messages, MessageEventAction action) {
    }

    public void onFailedMessageEvent(MessageCollection collection, List<BaseMessage> messages, MessageEventAction action,
                                     FailedMessageEventActionReason reason) {
    }

    public void onNewMessage(MessageCollection collection, BaseMessage message) {
    }

    public void onChannelUpdated(MessageCollection collection, GroupChannel channel) {
    }

    public void onChannelRemoved(MessageCollection collection, GroupChannel channel) {
    }
}
