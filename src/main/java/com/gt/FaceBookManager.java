/*
 * Posts a link story to Facebook from an activity. shareToFacebook opens the active session,
 * showing login if needed, then asks the Graph API for the current user, and passes the share
 * fields to shareContent only when a user comes back. shareContent uses the native share dialog
 * when the installed Facebook app can present it, and otherwise falls back to a web feed dialog
 * whose outcome is reported with toasts. The hosting activity must forward its onActivityResult
 * here so a login started by openActiveSession can complete. One instance is shared through
 * getInstance.
 */
package com.gt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;

public class FaceBookManager {
	
	/**
	 * The shared instance, created on the first getInstance call and reused afterwards.
	 */
	private static FaceBookManager faceBookManager = null;
		
	private FaceBookManager()
	{
		
	}
	
	public static FaceBookManager getInstance()
	{
		if (faceBookManager==null) {
			faceBookManager = new FaceBookManager();
		}
		return faceBookManager;
	}


	/**
	 * 
	 * @param activity 上下文环境
	 * @param name 标题
	 * @param link 跳转连接
	 * @param caption 截取连接的标题
	 * @param description 描述
	 * @param pictureUrl 图片地址
	 */
	public void shareToFacebook(final Activity activity,final String name,final String link,final String caption,final String description,final String pictureUrl) {

		// Passing true allows the SDK to show the login UI when no session is open yet; the
		// callback then does nothing unless the session ends up opened.
		Session.openActiveSession(activity, true, new Session.StatusCallback() {
			
			@Override
			public void call(Session session,
					SessionState state, Exception exception) {
				Log.i("", "shareToFacebook  >>>  exception  >>>.  "+exception);
				if (session.isOpened()) {
					// make request to the /me API
					Request.newMeRequest(session, new Request.GraphUserCallback() {

						// callback after Graph API response with user object
						@Override
						public void onCompleted(GraphUser user, Response response) {
							// A null user means the /me request gave no profile, so no dialog is
							// shown and the user sees the same toast as a cancelled publish.
							if (user != null) {

								Log.i("", "onCompleted  >>> user >>>  "+user);
								shareContent(activity, name, link, caption,
										description, pictureUrl);

							}else {
									Toast.makeText(activity.getApplicationContext(),
											"Publish cancelled", Toast.LENGTH_SHORT).show();
								}
							}
					}).executeAsync();

				}
			}
		});
	}   

	private void shareContent(final Activity activity,String name,
			String link,
			String caption, String description,
			String pictureUrl) {
		// Whether the installed Facebook app can show the native share dialog decides which of the
		// two branches below builds the post.
		boolean canShareUseFacebookApp = FacebookDialog.canPresentShareDialog(
				activity.getApplicationContext(),
				FacebookDialog.ShareDialogFeature.SHARE_DIALOG);
		if (canShareUseFacebookApp) {
			FacebookDialog.ShareDialogBuilder shareDialogBuilder = new FacebookDialog.ShareDialogBuilder(
					activity);
			// Each field is set only when it is neither null nor "", so blank arguments leave the
			// dialog's own defaults.
			if (isNotEmptyStr(name)) {
				shareDialogBuilder.setName(name);
			}
			if (isNotEmptyStr(link)) {
				shareDialogBuilder.setLink(link);
			}
			if (isNotEmptyStr(caption)) {
				shareDialogBuilder.setCaption(caption);
			}
			if (isNotEmptyStr(description)) {
				shareDialogBuilder.setDescription(description);
			}
			if (isNotEmptyStr(pictureUrl)) {
				shareDialogBuilder.setPicture(pictureUrl);
			}
			FacebookDialog shareDialog = shareDialogBuilder.build();
			// The helper gets a null callback and is not kept, so the native dialog's result is
			// not reported back to this class.
			UiLifecycleHelper uiHelper = new UiLifecycleHelper(activity, null);
			uiHelper.trackPendingDialogCall(shareDialog.present());
		} else {
			// In the web fallback, empty fields are omitted from the feed parameters in the same
			// way as in the native branch.
			Bundle params = new Bundle();
			if (isNotEmptyStr(name)) {
				params.putString("name", name);
			}
			if (isNotEmptyStr(link)) {
				params.putString("link", link);
			}
			if (isNotEmptyStr(caption)) {
				params.putString("caption", caption);
			}
			if (isNotEmptyStr(description)) {
				params.putString("description", description);
			}
			if (isNotEmptyStr(pictureUrl)) {
				params.putString("picture", pictureUrl);
			}
			WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(activity,
					Session.getActiveSession(), params))
					.setOnCompleteListener(new WebDialog.OnCompleteListener() {

						@Override
						public void onComplete(Bundle values,
								FacebookException error) {
							// Four outcomes are told apart: no error with a post_id means the
							// story was posted, no error without one means Cancel was pressed, a
							// cancellation exception means the dialog was closed, and any other
							// error is a failure.
							if (error == null) {
								// When the story is posted, show success
								final String postId = values
										.getString("post_id");
								if (postId != null) {
									Toast.makeText(activity,
											"Share Success", Toast.LENGTH_SHORT)
											.show();
								} else {
									// User clicked the Cancel button
									Toast.makeText(
											activity.getApplicationContext(),
											"Publish cancelled",
											Toast.LENGTH_SHORT).show();
								}
							} else if (error instanceof FacebookOperationCanceledException) {
								// User clicked the "x" button
								Toast.makeText(
										activity.getApplicationContext(),
										"Publish cancelled", Toast.LENGTH_SHORT)
										.show();
							} else {
								// Generic, ex: network error
								Toast.makeText(
										activity.getApplicationContext(),
										"Error posting story",
										Toast.LENGTH_SHORT).show();
							}
						}

					}).build();
			feedDialog.show();
		}
	}

	/**
	 * Only null and "" count as empty, so a string of spaces is passed on as a real value.
	 */
	private boolean isNotEmptyStr(String str) {
		boolean isNotEmpty = false;
		if (str != null && !("".equals(str))) {
			isNotEmpty = true;
		}
		return isNotEmpty;
	}


    public void onActivityResult(Activity currentActivity,int requestCode,int resultCode,Intent data)
    {
    	// Nothing is forwarded when no session exists; otherwise the session consumes results from
    	// the login it started, which lets the openActiveSession callback run.
    	if (Session.getActiveSession() != null) {
			Session.getActiveSession().onActivityResult(currentActivity, requestCode,
					resultCode, data);
		}
	}

}
