// Stand-in for the SendBird SDK, written from the app's callers: a chat user (id, nickname, profile image URL).
package com.sendbird.android;

import org.json.JSONObject;

public class User {
    String mUserId;
    String mNickname = "";
    String mProfileUrl = "";

    User() {
    }

    void readJson(JSONObject json) {
        mUserId = Json.str(json, "user_id");
        mNickname = Json.str(json, "nickname", "");
        mProfileUrl = Json.str(json, "profile_url", "");
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        Json.put(json, "user_id", mUserId);
        Json.put(json, "nickname", mNickname);
        Json.put(json, "profile_url", mProfileUrl);
        return json;
    }

    static User fromJson(JSONObject json) {
        User user = new User();
        user.readJson(json);
        return user;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getProfileUrl() {
        return mProfileUrl;
    }

    @Override
    public String toString() {
        return "User{userId=" + mUserId + ", nickname=" + mNickname + "}";
    }
}
