// Stand-in for the SendBird SDK, written from the app's callers: the error type every handler receives.
package com.sendbird.android;

public class SendBirdException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int mCode;

    public SendBirdException(String message, int code) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return "SendBirdException{code=" + mCode + ", message=" + getMessage() + "}";
    }
}
