// Stand-in for Google Play services' Plus: the API, scope and options the app adds to its
// GoogleApiClient, and AccountApi.clearDefaultAccount used at sign-out. The stand-in keeps no
// default account (each sign-in reads its setting afresh), so clearing has nothing to forget.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

public final class Plus {

    public static final Api<PlusOptions> API = new Api<PlusOptions>("Plus.API");

    public static final Scope SCOPE_PLUS_LOGIN = new Scope("plus.login");

    public static final Account AccountApi = new Account();

    private Plus() {
    }

    public static final class PlusOptions {

        private PlusOptions() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {

            private Builder() {
            }

            public PlusOptions build() {
                return new PlusOptions();
            }
        }
    }

    public static final class Account {

        private Account() {
        }

        public void clearDefaultAccount(GoogleApiClient client) {
            if (!client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected");
            }
        }
    }
}
