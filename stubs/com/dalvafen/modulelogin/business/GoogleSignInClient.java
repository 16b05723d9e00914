package com.dalvafen.modulelogin.business;

import android.app.Activity;

/**
 * Stand-in for Google sign-in, which the login screen asks for an id token. Google's sign-in
 * service can't be had here: every sign-in answers failed (no name, no id token).
 */
public class GoogleSignInClient {

    /** Answer of one sign-in: the account's name and id token, both null when it failed. */
    public interface SignInCallback {
        void onSignIn(String name, String idToken);
    }

    public static void signIn(Activity activity, SignInCallback callback) {
        callback.onSignIn(null, null);
    }
}
