// Stand-in for the LINE SDK's com.linecorp.linesdk.LoginDelegate (handed to a LoginButton before a login).
package com.linecorp.linesdk;

/**
 * Marks a login started from a {@link com.linecorp.linesdk.widget.LoginButton}. The app reads the
 * result itself in onActivityResult through LineLoginApi.getLoginResultFromIntent, so the delegate
 * only remembers the request code of the last login it started.
 */
public interface LoginDelegate {

    /** The request code of the last login started with this delegate, or -1 if none. */
    int getLastRequestCode();

    /** Called by the LoginButton when it starts a login with this delegate. */
    void onLoginStarted(int requestCode);

    final class Factory {
        private Factory() {
        }

        public static LoginDelegate create() {
            return new LoginDelegate() {
                private int lastRequestCode = -1;

                @Override
                public int getLastRequestCode() {
                    return lastRequestCode;
                }

                @Override
                public void onLoginStarted(int requestCode) {
                    lastRequestCode = requestCode;
                }
            };
        }
    }
}
