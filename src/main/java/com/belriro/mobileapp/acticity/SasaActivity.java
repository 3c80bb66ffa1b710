package com.belriro.mobileapp.acticity;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base activity of the app: a support FragmentActivity, so pages can be support fragments.
 */
public class SasaActivity extends FragmentActivity {

	/**
	 * Hides the soft keyboard of the focused view. Returns whether the keyboard was shown and is now
	 * hidden, as the input method reports it to the receiver (RESULT_HIDDEN); the call's own result
	 * only says that the request was taken. With no focused view, or no report by the time the call
	 * returns, false.
	 */
	public boolean hideKeyBoard() {
		View focusView = getCurrentFocus();
		if (focusView == null) {
			return false;
		}
		final boolean[] hidden = { false };
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0, new ResultReceiver(null) {
			@Override
			protected void onReceiveResult(int resultCode, Bundle resultData) {
				hidden[0] = resultCode == InputMethodManager.RESULT_HIDDEN;
			}
		});
		return hidden[0];
	}
}
