package com.belriro.mobileapp.acticity;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base activity of the app: a support FragmentActivity, so pages can be support fragments.
 */
public class SasaActivity extends FragmentActivity {

	/**
	 * Hides the soft keyboard of the focused view. Returns what the input method manager answers,
	 * that is whether the keyboard was shown and is now hidden; with no focused view, false.
	 */
	public boolean hideKeyBoard() {
		View focusView = getCurrentFocus();
		if (focusView == null) {
			return false;
		}
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		return imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
	}
}
