// Stand-in for Google Play services' Auth: Google sign-in. The signed-in account is the one named by
// the system property "stubs.google.account" ("Full Name,id,email@example.com"), read when the
// sign-in intent is made. The intent carries that account's name, id and email; the app starts it
// for a result, and getSignInResultFromIntent reads them back from the returned intent. With the
// property unset (or blank), or with an intent that carries no account, the result has no account.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<GoogleSignInOptions>("Auth.GOOGLE_SIGN_IN_API");

    public static final SignInApi GoogleSignInApi = new SignInApi();

    private Auth() {
    }

    public static final class SignInApi {

        private static final String ACCOUNT_PROPERTY = "stubs.google.account";
        private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.STAND_IN_SIGN_IN";
        private static final String EXTRA_NAME = "stubs.google.account.name";
        private static final String EXTRA_ID = "stubs.google.account.id";
        private static final String EXTRA_EMAIL = "stubs.google.account.email";

        private SignInApi() {
        }

        public Intent getSignInIntent(GoogleApiClient client) {
            Intent intent = new Intent(ACTION_SIGN_IN);
            String setting = System.getProperty(ACCOUNT_PROPERTY);
            if (setting != null && setting.trim().length() > 0) {
                String[] fields = setting.split(",", -1);
                if (fields.length != 3 || fields[0].trim().isEmpty() || fields[1].trim().isEmpty()
                        || fields[2].trim().isEmpty()) {
                    throw new IllegalArgumentException("System property " + ACCOUNT_PROPERTY
                            + " must be \"Full Name,id,email\", got \"" + setting + "\"");
                }
                intent.putExtra(EXTRA_NAME, fields[0].trim());
                intent.putExtra(EXTRA_ID, fields[1].trim());
                intent.putExtra(EXTRA_EMAIL, fields[2].trim());
            }
            return intent;
        }

        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null || data.getStringExtra(EXTRA_ID) == null) {
                return new GoogleSignInResult(null);
            }
            return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_NAME),
                    data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_EMAIL)));
        }
    }
}
