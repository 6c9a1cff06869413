// Stand-in for Facebook SDK 3's Session: a login session. Opening it (done by the LoginButton
// stand-in) signs in the account named by the system property "stubs.facebook.account"
// ("Full Name,id,email@example.com"): the session becomes OPENED with a fresh access token. With the
// property unset or blank it becomes CLOSED_LOGIN_FAILED with an exception. Every state change is
// passed at once to the session's status callbacks, which UiLifecycleHelper adds while it is
// resumed. A closed session stays closed; logging in again needs a new Session.
package com.facebook;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Session {

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    static final String ACCOUNT_PROPERTY = "stubs.facebook.account";

    private static Session activeSession;
    /** Resumed helpers, told when the active session changes so their callback follows it. */
    private static final List<UiLifecycleHelper> helpers = new ArrayList<UiLifecycleHelper>();

    private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
    private SessionState state = SessionState.CREATED;
    private String accessToken;
    private String name;
    private String id;
    private String email;
    private List<String> permissions = new ArrayList<String>();

    public Session(Context context) {
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        if (session == activeSession) {
            return;
        }
        Session old = activeSession;
        activeSession = session;
        for (UiLifecycleHelper helper : new ArrayList<UiLifecycleHelper>(helpers)) {
            helper.activeSessionChanged(old, session);
        }
    }

    public boolean isClosed() {
        return state.isClosed();
    }

    /** The token of an open session, otherwise null. */
    public String getAccessToken() {
        return accessToken;
    }

    public void closeAndClearTokenInformation() {
        accessToken = null;
        name = null;
        id = null;
        email = null;
        if (state != SessionState.CLOSED) {
            changeState(SessionState.CLOSED, null);
        }
    }

    /**
     * Logs in with the given read permissions (the stand-in account grants them all). Called by the
     * LoginButton stand-in; only a newly created session can be opened.
     */
    public void openForRead(List<String> readPermissions) {
        if (state != SessionState.CREATED) {
            throw new IllegalStateException("Session is " + state + "; only a new session can be opened");
        }
        String setting = System.getProperty(ACCOUNT_PROPERTY);
        if (setting == null || setting.trim().length() == 0) {
            changeState(SessionState.CLOSED_LOGIN_FAILED,
                    new Exception("Facebook login failed: system property " + ACCOUNT_PROPERTY + " is not set"));
            return;
        }
        String[] fields = setting.split(",", -1);
        if (fields.length != 3 || fields[0].trim().isEmpty() || fields[1].trim().isEmpty()
                || fields[2].trim().isEmpty()) {
            throw new IllegalArgumentException("System property " + ACCOUNT_PROPERTY
                    + " must be \"Full Name,id,email\", got \"" + setting + "\"");
        }
        name = fields[0].trim();
        id = fields[1].trim();
        email = fields[2].trim();
        permissions = new ArrayList<String>(readPermissions);
        accessToken = UUID.randomUUID().toString();
        changeState(SessionState.OPENED, null);
    }

    /** The signed-in user's profile, as the "me" request returns it; null unless open. */
    JSONObject profile() {
        if (!state.isOpened()) {
            return null;
        }
        int space = name.indexOf(' ');
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("name", name);
            json.put("first_name", space < 0 ? name : name.substring(0, space));
            json.put("last_name", space < 0 ? "" : name.substring(space + 1).trim());
            if (permissions.contains("email")) {
                json.put("email", email);
            }
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    void addCallback(StatusCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    void removeCallback(StatusCallback callback) {
        callbacks.remove(callback);
    }

    static void addHelper(UiLifecycleHelper helper) {
        if (!helpers.contains(helper)) {
            helpers.add(helper);
        }
    }

    static void removeHelper(UiLifecycleHelper helper) {
        helpers.remove(helper);
    }

    private void changeState(SessionState newState, Exception exception) {
        state = newState;
        for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
            callback.call(this, newState, exception);
        }
    }
}
