// Stand-in for the SendBird SDK, written from the app's callers: a member of a group channel.
package com.sendbird.android;

import org.json.JSONObject;

public class Member extends User {
    Member() {
    }

    static Member fromJson(JSONObject json) {
        Member member = new Member();
        member.readJson(json);
        return member;
    }
}
