// Stand-in for the SendBird SDK, written from the app's callers: the user who sent a message.
package com.sendbird.android;

import org.json.JSONObject;

public class Sender extends User {
    Sender() {
    }

    static Sender fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        Sender sender = new Sender();
        sender.readJson(json);
        return sender;
    }
}
