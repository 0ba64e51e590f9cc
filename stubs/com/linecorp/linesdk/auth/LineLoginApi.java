// Stand-in for the LINE SDK's com.linecorp.linesdk.auth.LineLoginApi (builds the login Intent, reads its result).
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.Scope;

import java.util.ArrayList;

/**
 * A plain LINE login: {@link #getLoginIntent} makes an Intent with the action {@link #ACTION_LOGIN},
 * limited to the calling app's package, carrying the channel id and the requested scopes. Whoever
 * answers it (a test, or an activity a run supplies) hands back an Intent whose extras make the
 * result, read by {@link #getLoginResultFromIntent}:
 * <ul>
 * <li>{@link #EXTRA_RESPONSE_CODE}: a {@link LineApiResponseCode} name; missing means CANCEL</li>
 * <li>{@link #EXTRA_ACCESS_TOKEN}, {@link #EXTRA_DISPLAY_NAME}, {@link #EXTRA_PICTURE_URL},
 * {@link #EXTRA_USER_ID}, {@link #EXTRA_EMAIL}: the SUCCESS values</li>
 * <li>{@link #EXTRA_ERROR_MESSAGE}: the error text for other codes</li>
 * </ul>
 * The stand-in holds no token of its own.
 */
public final class LineLoginApi {
    public static final String ACTION_LOGIN = "com.linecorp.linesdk.LOGIN";

    /** Request extras, set on the login Intent. */
    public static final String EXTRA_CHANNEL_ID = "line.channel.id";
    public static final String EXTRA_SCOPES = "line.scopes";
    public static final String EXTRA_BOT_PROMPT = "line.bot.prompt";

    /** Result extras, read from the Intent handed back to onActivityResult. */
    public static final String EXTRA_RESPONSE_CODE = "line.response.code";
    public static final String EXTRA_ACCESS_TOKEN = "line.access.token";
    public static final String EXTRA_DISPLAY_NAME = "line.display.name";
    public static final String EXTRA_PICTURE_URL = "line.picture.url";
    public static final String EXTRA_USER_ID = "line.user.id";
    public static final String EXTRA_EMAIL = "line.email";
    public static final String EXTRA_ERROR_MESSAGE = "line.error.message";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        ArrayList<String> scopes = Scope.convertToCodeList(params == null ? null : params.getScopes());
        intent.putStringArrayListExtra(EXTRA_SCOPES, scopes);
        if (params != null && params.getBotPrompt() != null) {
            intent.putExtra(EXTRA_BOT_PROMPT, params.getBotPrompt().name());
        }
        return intent;
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey(EXTRA_RESPONSE_CODE)) {
            return LineLoginResult.canceled();
        }
        String codeName = extras.getString(EXTRA_RESPONSE_CODE);
        LineApiResponseCode code;
        try {
            code = LineApiResponseCode.valueOf(codeName);
        } catch (IllegalArgumentException | NullPointerException e) {
            return LineLoginResult.error(LineApiResponseCode.INTERNAL_ERROR,
                    new LineApiError(-1, "Unknown response code: " + codeName));
        }
        switch (code) {
            case SUCCESS:
                String picture = extras.getString(EXTRA_PICTURE_URL);
                LineProfile profile = new LineProfile(
                        extras.getString(EXTRA_USER_ID),
                        extras.getString(EXTRA_DISPLAY_NAME),
                        picture == null ? null : Uri.parse(picture));
                LineCredential credential =
                        new LineCredential(new LineAccessToken(extras.getString(EXTRA_ACCESS_TOKEN)));
                LineIdToken idToken = new LineIdToken(extras.getString(EXTRA_EMAIL));
                return new LineLoginResult(code, profile, idToken, credential, LineApiError.DEFAULT);
            case CANCEL:
                return LineLoginResult.canceled();
            default:
                String message = extras.getString(EXTRA_ERROR_MESSAGE);
                return LineLoginResult.error(code, new LineApiError(-1, message == null ? "" : message));
        }
    }
}
