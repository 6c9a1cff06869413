// Stand-in for Facebook SDK 3's LoginButton: a Button that logs in on click. Logging in opens
// the active Session (a new one if there is none or it is closed) with the read permissions set here;
// the Session stand-in signs in the account named by "stubs.facebook.account" or fails, and tells
// the status callbacks. Then the user info callback gets the user (fetched with a "me" request), or
// null when the login failed.
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {

    public interface UserInfoChangedCallback {
        void onUserInfoFetched(GraphUser user);
    }

    private static final String LOG_IN = "Log in with Facebook";
    private static final String LOG_OUT = "Log out";

    private List<String> readPermissions = new ArrayList<String>();
    private UserInfoChangedCallback userInfoChangedCallback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Session session = Session.getActiveSession();
        setText(session != null && session.getAccessToken() != null ? LOG_OUT : LOG_IN);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                logIn();
            }
        });
    }

    public void setReadPermissions(List<String> permissions) {
        readPermissions = new ArrayList<String>(permissions);
    }

    public void setUserInfoChangedCallback(UserInfoChangedCallback callback) {
        userInfoChangedCallback = callback;
    }

    private void logIn() {
        Session session = Session.getActiveSession();
        if (session == null || session.isClosed()) {
            session = new Session(getContext());
            Session.setActiveSession(session);
        }
        session.openForRead(readPermissions);
        if (session.getAccessToken() == null) {
            userInfoChanged(null);
            return;
        }
        setText(LOG_OUT);
        Request.newMeRequest(session, new Request.GraphUserCallback() {
            @Override
            public void onCompleted(GraphUser user, Response response) {
                userInfoChanged(user);
            }
        }).executeAsync();
    }

    private void userInfoChanged(GraphUser user) {
        if (userInfoChangedCallback != null) {
            userInfoChangedCallback.onUserInfoFetched(user);
        }
    }
}
