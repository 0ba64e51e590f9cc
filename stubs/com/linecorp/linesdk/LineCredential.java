// Stand-in for the LINE SDK's com.linecorp.linesdk.LineCredential (credential of a LINE login).
package com.linecorp.linesdk;

/** Holds the access token of a successful login. */
public final class LineCredential {
    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
