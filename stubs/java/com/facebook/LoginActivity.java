// Stand-in for the Facebook SDK 3.x login screen: the user taps "Log in" (the result carries a new access
// token) or "Cancel" / back (RESULT_CANCELED); Session.onActivityResult takes the result.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.UUID;

public class LoginActivity extends Activity implements View.OnClickListener {
	static final String EXTRA_ACCESS_TOKEN = "access_token";

	private Button loginBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView titleTxt = new TextView(this);
		titleTxt.setText("Log in to Facebook");
		layout.addView(titleTxt);
		loginBtn = new Button(this);
		loginBtn.setText("Log in");
		loginBtn.setOnClickListener(this);
		layout.addView(loginBtn);
		Button cancelBtn = new Button(this);
		cancelBtn.setText("Cancel");
		cancelBtn.setOnClickListener(this);
		layout.addView(cancelBtn);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		if (v == loginBtn) {
			setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCESS_TOKEN, UUID.randomUUID().toString()));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
