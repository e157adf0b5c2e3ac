/*
 * Stands in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth), which no registry
 * here serves; Google's accounts can't be had either. Only what the app calls: the client, and the account
 * that the stand-in sign-in screen (internal.SignInHubActivity) handed back. GoogleSignInOptions and
 * GoogleSignInAccount are the real ones, from play-services-base.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public final class GoogleSignIn {

    // the account signed in, until GoogleSignInClient.signOut
    static GoogleSignInAccount sAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    /** The account of the sign-in screen's result; without one (the screen was left), a cancelled sign-in. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(SignInHubActivity.EXTRA_EMAIL);
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        String givenName = data.getStringExtra(SignInHubActivity.EXTRA_GIVEN_NAME);
        String familyName = data.getStringExtra(SignInHubActivity.EXTRA_FAMILY_NAME);
        // the account's id is a number that stays with the e-mail, as Google's does
        String id = String.valueOf(email.toLowerCase().hashCode() & Integer.MAX_VALUE);
        sAccount = new GoogleSignInAccount(3, id, null, email, (givenName + " " + familyName).trim(), null, null, 0L, email,
                new ArrayList<Scope>(), givenName, familyName);
        return Tasks.forResult(sAccount);
    }
}
