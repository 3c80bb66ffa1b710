// Stand-in for the Facebook SDK 3.x Session. Opening it without a signed-in session starts LoginActivity for a
// result; the user signs in or cancels there, and the result, passed back through onActivityResult, opens the
// session or fails the login. Nothing opens it without the user.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {
	static final int LOGIN_REQUEST_CODE = 0xFB01;

	private static Session activeSession;

	private SessionState state = SessionState.OPENING;
	private StatusCallback callback;
	private String accessToken;

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	private Session(StatusCallback callback) {
		this.callback = callback;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		if (activeSession != null && activeSession.isOpened()) {
			activeSession.callback = callback;
			callback.call(activeSession, activeSession.state, null);
			return activeSession;
		}
		if (!allowLoginUI) {
			return null;
		}
		activeSession = new Session(callback);
		activity.startActivityForResult(new Intent(activity, LoginActivity.class), LOGIN_REQUEST_CODE);
		return activeSession;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public boolean isOpened() {
		return state == SessionState.OPENED;
	}

	String getAccessToken() {
		return accessToken;
	}

	/** Takes the login's result; any other result is not this session's and gives false. */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (requestCode != LOGIN_REQUEST_CODE || state != SessionState.OPENING) {
			return false;
		}
		Exception exception = null;
		if (resultCode == Activity.RESULT_OK && data != null
				&& data.getStringExtra(LoginActivity.EXTRA_ACCESS_TOKEN) != null) {
			accessToken = data.getStringExtra(LoginActivity.EXTRA_ACCESS_TOKEN);
			state = SessionState.OPENED;
		} else {
			state = SessionState.CLOSED_LOGIN_FAILED;
			exception = new FacebookOperationCanceledException("Login cancelled");
		}
		callback.call(this, state, exception);
		return true;
	}
}
