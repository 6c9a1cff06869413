// Stand-in for Google Play services' Api: names an API added to a GoogleApiClient, typed by its
// options (Plus.API with PlusOptions, Auth.GOOGLE_SIGN_IN_API with GoogleSignInOptions).
package com.google.android.gms.common.api;

public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
