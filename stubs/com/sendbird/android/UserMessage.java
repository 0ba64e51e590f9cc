// Stand-in for the SendBird SDK, written from the app's callers: a text message.
package com.sendbird.android;

public class UserMessage extends BaseMessage {
    public enum RequestState {
        PENDING,
        FAILED,
        SUCCEEDED
    }

    UserMessage() {
    }

    @Override
    String type() {
        return "user";
    }

    public String getRequestId() {
        return mRequestId;
    }

    public RequestState getRequestState() {
        if ("failed".equals(mRequestState)) {
            return RequestState.FAILED;
        }
        if ("pending".equals(mRequestState)) {
            return RequestState.PENDING;
        }
        return RequestState.SUCCEEDED;
    }
}
