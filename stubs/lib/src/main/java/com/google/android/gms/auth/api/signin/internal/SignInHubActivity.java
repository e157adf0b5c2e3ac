/*
 * Stands in for Google sign-in's screen (play-services-auth's SignInHubActivity, not served here; Google's
 * accounts can't be had): the account's e-mail and names are typed in and handed back as the result, which
 * GoogleSignIn.getSignedInAccountFromIntent reads. An empty e-mail is refused.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SignInHubActivity extends Activity {

    // the result's extras; each field carries its extra's name as its tag
    public static final String EXTRA_EMAIL = "email", EXTRA_GIVEN_NAME = "given_name", EXTRA_FAMILY_NAME = "family_name";

    private EditText mEmail, mGivenName, mFamilyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mEmail = field(layout, EXTRA_EMAIL, "E-mail");
        mGivenName = field(layout, EXTRA_GIVEN_NAME, "First name");
        mFamilyName = field(layout, EXTRA_FAMILY_NAME, "Last name");
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        layout.addView(signIn);
        setContentView(layout);
    }

    private EditText field(LinearLayout layout, String tag, String hint) {
        EditText field = new EditText(this);
        field.setTag(tag);
        field.setHint(hint);
        layout.addView(field);
        return field;
    }

    private void signIn() {
        String email = mEmail.getText().toString().trim();
        if (email.isEmpty()) {
            mEmail.setError("Enter the account's e-mail");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_EMAIL, email)
                .putExtra(EXTRA_GIVEN_NAME, mGivenName.getText().toString().trim())
                .putExtra(EXTRA_FAMILY_NAME, mFamilyName.getText().toString().trim()));
        finish();
    }
}
