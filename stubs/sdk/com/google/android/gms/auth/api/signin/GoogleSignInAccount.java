// Stand-in for Google Play services' GoogleSignInAccount: a signed-in account's name, id and email.
// Given name is the first word of the full name and family name the rest ("" for a one-word name);
// there is no photo.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public final class GoogleSignInAccount {

    private final String displayName;
    private final String id;
    private final String email;

    public GoogleSignInAccount(String displayName, String id, String email) {
        this.displayName = displayName;
        this.id = id;
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        int space = displayName.indexOf(' ');
        return space < 0 ? displayName : displayName.substring(0, space);
    }

    public String getFamilyName() {
        int space = displayName.indexOf(' ');
        return space < 0 ? "" : displayName.substring(space + 1).trim();
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
