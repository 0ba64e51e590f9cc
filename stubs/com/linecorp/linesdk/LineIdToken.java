// Stand-in for the LINE SDK's com.linecorp.linesdk.LineIdToken (OpenID Connect ID token of a LINE login).
package com.linecorp.linesdk;

/** The parts of the ID token the app reads: the e-mail address (may be null). */
public final class LineIdToken {
    private final String email;

    public LineIdToken(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
