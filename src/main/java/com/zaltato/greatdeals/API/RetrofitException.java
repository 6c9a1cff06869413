package com.zaltato.greatdeals.API;

import java.io.IOException;

import retrofit2.Response;

/**
 * What a Retrofit call's onFailure receives: the failure, with its kind.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        /** The server could not be reached. */
        NETWORK,
        /** Anything else, such as a reply that does not parse. */
        UNEXPECTED
    }

    private final Kind kind;

    RetrofitException(Throwable cause) {
        super(cause.getMessage(), cause);
        kind = cause instanceof IOException ? Kind.NETWORK : Kind.UNEXPECTED;
    }

    public Kind getKind() {
        return kind;
    }

    /**
     * Replies of any HTTP status reach onResponse, so a failure carries none.
     */
    public Response getResponse() {
        return null;
    }
}
