/*
 * Builds the Retrofit service for the store server, with a call adapter that wraps each Call. A
 * request made through RestService runs on OkHttp; when it finishes, the built-in adapter posts
 * the result to MAIN_THREAD. ErrorHandlingCall then reports itself as the call and turns any
 * failure into a RetrofitException before the caller's Callback sees it.
 */
package com.zaltato.greatdeals.API;

import android.os.Handler;
import android.os.Looper;

import com.zaltato.greatdeals.utils.WebServices_Url;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service for the store server. Callbacks run on the main thread, and every
 * failure reaches onFailure as a RetrofitException.
 */
public class ApiRetrofitClient {

    /**
     * Posts each callback onto the main looper's queue, so callbacks run on the UI thread in the
     * order they were posted.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    /**
     * Builds a fresh Retrofit and service on every call. Relative paths such as homePage resolve
     * against the base URL, and Retrofit rejects a base URL that does not end in a slash.
     */
    public static RestService getRestService() throws IOException, KeyStoreException, CertificateException,
            NoSuchAlgorithmException, KeyManagementException, UnrecoverableKeyException {
        return new Retrofit.Builder()
                .baseUrl(WebServices_Url.WebServiceUrl)
                .callbackExecutor(MAIN_THREAD)
                .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RestService.class);
    }

    /**
     * Wraps each Call so that its failures are RetrofitExceptions.
     */
    private static class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null hands any non-Call return type on to the next factory.
            if (getRawType(returnType) != Call.class) {
                return null;
            }
            // nextCallAdapter skips this factory, so the delegate is the built-in adapter that
            // applies MAIN_THREAD.
            final CallAdapter<Object, Call<?>> delegate = (CallAdapter<Object, Call<?>>)
                    retrofit.nextCallAdapter(this, returnType, annotations);
            return new CallAdapter<Object, Call<?>>() {
                @Override
                public Type responseType() {
                    // Passed through so that the Gson converter still parses to the declared type,
                    // for example HomeScreenResponse.
                    return delegate.responseType();
                }

                @Override
                public Call<?> adapt(Call<Object> call) {
                    return new ErrorHandlingCall<>(delegate.adapt(call));
                }
            };
        }
    }

    private static class ErrorHandlingCall<T> implements Call<T> {
        private final Call<T> call;

        ErrorHandlingCall(Call<T> call) {
            this.call = call;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    // Reports the wrapper, not the inner call, so a callback that cancels or
                    // clones the call it was given keeps the wrapping.
                    callback.onResponse(ErrorHandlingCall.this, response);
                }

                @Override
                public void onFailure(Call<T> c, Throwable t) {
                    // IOExceptions such as a timeout become kind NETWORK, and anything else
                    // becomes UNEXPECTED. HTTP error statuses never reach this method; they arrive
                    // in onResponse.
                    callback.onFailure(ErrorHandlingCall.this, new RetrofitException(t));
                }
            });
        }

        @Override
        public Response<T> execute() throws IOException {
            // The blocking path is not wrapped, so it throws the raw IOException.
            return call.execute();
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public Call<T> clone() {
            return new ErrorHandlingCall<>(call.clone());
        }

        @Override
        public okhttp3.Request request() {
            return call.request();
        }

        @Override
        public okio.Timeout timeout() {
            return call.timeout();
        }
    }
}
