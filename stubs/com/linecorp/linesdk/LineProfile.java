// Stand-in for the LINE SDK's com.linecorp.linesdk.LineProfile (the signed-in LINE user's profile).
package com.linecorp.linesdk;

import android.net.Uri;

/** The LINE user's profile as handed back in the login result. Any field may be null. */
public final class LineProfile {
    private final String userId;
    private final String displayName;
    private final Uri pictureUrl;

    public LineProfile(String userId, String displayName, Uri pictureUrl) {
        this.userId = userId;
        this.displayName = displayName;
        this.pictureUrl = pictureUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPictureUrl() {
        return pictureUrl;
    }
}
