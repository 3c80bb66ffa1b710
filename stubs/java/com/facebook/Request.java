// Stand-in for the Facebook SDK 3.x Request (only the /me request): it answers on the main thread with the user
// of the session when the session is open, and with no user otherwise. No network is used.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

public class Request {
	private final Session session;
	private final GraphUserCallback callback;

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	private Request(Session session, GraphUserCallback callback) {
		this.session = session;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		return new Request(session, callback);
	}

	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				GraphUser user = null;
				if (session != null && session.isOpened()) {
					final String token = session.getAccessToken();
					user = new GraphUser() {
						@Override
						public String toString() {
							return "GraphUser{session " + token + "}";
						}
					};
				}
				callback.onCompleted(user, new Response());
			}
		});
	}
}
