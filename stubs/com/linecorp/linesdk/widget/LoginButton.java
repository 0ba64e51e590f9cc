// Stand-in for the LINE SDK's com.linecorp.linesdk.widget.LoginButton (a button that starts a LINE login).
package com.linecorp.linesdk.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.linecorp.linesdk.LoginDelegate;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;

import java.util.Collections;

/**
 * A button that, when clicked, starts {@link LineLoginApi#getLoginIntent} from the Activity it
 * sits in with request code {@link #REQUEST_CODE_LOGIN}; the Activity reads the result in its
 * onActivityResult. A click listener set by the app runs before the login starts.
 */
public class LoginButton extends Button {
    public static final int REQUEST_CODE_LOGIN = 1;
    private static final String TAG = "LoginButton";

    private String channelId;
    private LoginDelegate loginDelegate;
    private OnClickListener externalListener;
    private LineAuthenticationParams authenticationParams =
            new LineAuthenticationParams.Builder().scopes(Collections.singletonList(Scope.PROFILE)).build();

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (externalListener != null) {
                    externalListener.onClick(v);
                }
                startLogin();
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        externalListener = l;
        if (l != null) {
            setClickable(true);
        }
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setLoginDelegate(LoginDelegate loginDelegate) {
        this.loginDelegate = loginDelegate;
    }

    private void startLogin() {
        if (channelId == null) {
            Log.w(TAG, "No channel id set; login not started");
            return;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            Log.w(TAG, "Not inside an Activity; login not started");
            return;
        }
        // The LINE SDK opens its own login screen; this stub sends an action limited to the app's
        // package, which only a test or a supplied activity answers.
        Intent intent = LineLoginApi.getLoginIntent(activity, channelId, authenticationParams);
        if (loginDelegate != null) {
            // Here the delegate only keeps the request code; in the LINE SDK it also receives the
            // Activity's onActivityResult and passes the result on to the button's login
            // listeners.
            loginDelegate.onLoginStarted(REQUEST_CODE_LOGIN);
        }
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_LOGIN);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "Nothing answers " + LineLoginApi.ACTION_LOGIN, e);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
