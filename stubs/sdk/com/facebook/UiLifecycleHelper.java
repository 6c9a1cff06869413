// Stand-in for Facebook SDK 3's UiLifecycleHelper: ties the app's status callback to the active
// Session. onCreate makes a new active session if there is none; from onResume to onPause the
// callback is added to the active session, and follows it when another session becomes active.
// The stand-in's login opens no other activity, so there is nothing to save or to take back from
// an activity result.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UiLifecycleHelper {

    private final Activity activity;
    private final Session.StatusCallback callback;

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (Session.getActiveSession() == null) {
            Session.setActiveSession(new Session(activity));
        }
    }

    public void onResume() {
        Session.addHelper(this);
        Session session = Session.getActiveSession();
        if (session != null) {
            session.addCallback(callback);
        }
    }

    public void onPause() {
        Session.removeHelper(this);
        Session session = Session.getActiveSession();
        if (session != null) {
            session.removeCallback(callback);
        }
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    void activeSessionChanged(Session oldSession, Session newSession) {
        if (oldSession != null) {
            oldSession.removeCallback(callback);
        }
        if (newSession != null) {
            newSession.addCallback(callback);
        }
    }
}
