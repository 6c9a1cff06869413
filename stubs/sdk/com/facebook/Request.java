// Stand-in for Facebook SDK 3's Request, only the "me" request: executeAsync hands the callback,
// on the main thread after the current message, the session's signed-in user and a Response whose
// graph object holds the profile JSON ("id", "name", "first_name", "last_name", and "email" when
// the email permission was asked for). If the session is not open, the user and the graph object
// are null. Parameters are kept but do not narrow the fields returned.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

import org.json.JSONObject;

public class Request {

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private final Session session;
    private final GraphUserCallback callback;
    private Bundle parameters = new Bundle();

    private Request(Session session, GraphUserCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(session, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final JSONObject profile = session == null ? null : session.profile();
        final GraphUser user = profile == null ? null : new GraphUser() {
            @Override
            public String getName() {
                return profile.optString("name");
            }

            @Override
            public JSONObject getInnerJSONObject() {
                return profile;
            }
        };
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(user, new Response(user));
                }
            }
        });
    }
}
