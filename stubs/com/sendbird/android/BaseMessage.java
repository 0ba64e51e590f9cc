// Stand-in for the SendBird SDK, written from the app's callers: common part of user, file and admin messages.
package com.sendbird.android;

import org.json.JSONObject;

/**
 * A message as a client sees it. Every instance is a copy: the in-process server keeps its own
 * records, so changing or keeping a message here never changes what others get.
 * serialize()/buildFromSerializedData() use a JSON document (the SyncManager cache stores it).
 */
public abstract class BaseMessage {
    long mMessageId;
    String mRequestId = "";
    String mRequestState = "succeeded";
    String mChannelUrl;
    long mCreatedAt;
    long mUpdatedAt;
    String mMessage = "";
    String mData = "";
    String mCustomType = "";
    Sender mSender;

    BaseMessage() {
    }

    abstract String type();

    void readJson(JSONObject json) {
        mMessageId = json.optLong("message_id", 0);
        mRequestId = Json.str(json, "request_id", "");
        mRequestState = Json.str(json, "request_state", mMessageId > 0 ? "succeeded" : "pending");
        mChannelUrl = Json.str(json, "channel_url");
        mCreatedAt = json.optLong("created_at", 0);
        mUpdatedAt = json.optLong("updated_at", 0);
        mMessage = Json.str(json, "message", "");
        mData = Json.str(json, "data", "");
        mCustomType = Json.str(json, "custom_type", "");
        mSender = Sender.fromJson(Json.obj(json, "user"));
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        Json.put(json, "type", type());
        Json.put(json, "message_id", mMessageId);
        Json.put(json, "request_id", mRequestId);
        Json.put(json, "request_state", mRequestState);
        Json.put(json, "channel_url", mChannelUrl);
        Json.put(json, "created_at", mCreatedAt);
        Json.put(json, "updated_at", mUpdatedAt);
        Json.put(json, "message", mMessage);
        Json.put(json, "data", mData);
        Json.put(json, "custom_type", mCustomType);
        Json.put(json, "user", mSender == null ? null : mSender.toJson());
        return json;
    }

    static BaseMessage fromJson(JSONObject json) {
        String type = Json.str(json, "type", "user");
        BaseMessage message;
        switch (type) {
            case "file":
                message = new FileMessage();
                break;
            case "admin":
                message = new AdminMessage();
                break;
            default:
                message = new UserMessage();
                break;
        }
        message.readJson(json);
        return message;
    }

    /** A separate copy of this message with the given request state. */
    BaseMessage copyWithState(String requestState) {
        JSONObject json = toJson();
        Json.put(json, "request_state", requestState);
        return fromJson(json);
    }

    public byte[] serialize() {
        return Json.bytes(toJson());
    }

    public static BaseMessage buildFromSerializedData(byte[] data) {
        return fromJson(Json.parse(data));
    }

    public long getMessageId() {
        return mMessageId;
    }

    public String getChannelUrl() {
        return mChannelUrl;
    }

    public long getCreatedAt() {
        return mCreatedAt;
    }

    public long getUpdatedAt() {
        return mUpdatedAt;
    }

    /** Text of a user or admin message; empty for a file message. */
    public String getMessage() {
        return mMessage;
    }

    public String getCustomType() {
        return mCustomType;
    }

    /** Null for admin messages. */
    public Sender getSender() {
        return mSender;
    }

    /** Same kind and the same content, field for field. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        BaseMessage that = (BaseMessage) other;
        return mMessageId == that.mMessageId
                && mRequestId.equals(that.mRequestId)
                && toJson().toString().equals(that.toJson().toString());
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(mMessageId) + mRequestId.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{messageId=" + mMessageId + ", requestId=" + mRequestId
                + ", state=" + mRequestState + ", channelUrl=" + mChannelUrl + ", createdAt=" + mCreatedAt + "}";
    }
}
