// Stand-in for the SendBird SDK, written from the app's callers: a message sent by the service, with no sender.
package com.sendbird.android;

public class AdminMessage extends BaseMessage {
    AdminMessage() {
    }

    @Override
    String type() {
        return "admin";
    }
}
