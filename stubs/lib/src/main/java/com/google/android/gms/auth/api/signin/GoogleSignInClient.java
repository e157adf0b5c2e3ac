/*
 * Stands in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth, not served
 * here): its sign-in intent opens the stand-in sign-in screen; signing out forgets the signed-in account.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Context mContext;

    GoogleSignInClient(Context context) {
        mContext = context;
    }

    public Intent getSignInIntent() {
        return new Intent(mContext, SignInHubActivity.class);
    }

    /**
     * Unlike play-services-auth, which signs out through Google Play services, this only clears
     * the stored account and returns a finished task.
     */
    public Task<Void> signOut() {
        GoogleSignIn.sAccount = null;
        return Tasks.forResult(null);
    }
}
