// Stand-in for the LINE SDK's com.linecorp.linesdk.LineAccessToken (the access token a LINE login returns).
package com.linecorp.linesdk;

/** The access token string handed back in the login result. */
public final class LineAccessToken {
    private final String tokenString;

    public LineAccessToken(String tokenString) {
        this.tokenString = tokenString == null ? "" : tokenString;
    }

    /** Never null; empty when the result carried no token. */
    public String getTokenString() {
        return tokenString;
    }
}
