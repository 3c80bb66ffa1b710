// Stand-in for the Facebook SDK 3.x WebDialog (feed dialog): an AlertDialog that shows the post's fields with
// "Share" and "Cancel". Share completes with a new "post_id"; Cancel completes without one; cancelling the dialog
// (back) completes with FacebookOperationCanceledException. Nothing is posted anywhere.
package com.facebook.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

public class WebDialog extends AlertDialog {
	private static final String[] FIELDS = { "name", "caption", "description", "link", "picture" };

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	private WebDialog(Context context, Bundle params, final OnCompleteListener listener) {
		super(context);
		StringBuilder post = new StringBuilder();
		for (String field : FIELDS) {
			if (params.getString(field) != null) {
				post.append(params.getString(field)).append('\n');
			}
		}
		setTitle("Facebook");
		setMessage(post.toString().trim());
		setButton(BUTTON_POSITIVE, "Share", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Bundle values = new Bundle();
				values.putString("post_id", String.valueOf(System.currentTimeMillis()));
				listener.onComplete(values, null);
			}
		});
		setButton(BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onComplete(new Bundle(), null);
			}
		});
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				listener.onComplete(null, new FacebookOperationCanceledException("Dialog cancelled"));
			}
		});
	}

	public static class FeedDialogBuilder {
		private final Context context;
		private final Bundle params;
		private OnCompleteListener listener;

		/**
		 * The session is ignored in this stub, while the SDK's builder takes the app id and access
		 * token from it.
		 */
		public FeedDialogBuilder(Context context, Session session, Bundle params) {
			this.context = context;
			this.params = params;
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(context, params, listener);
		}
	}
}
