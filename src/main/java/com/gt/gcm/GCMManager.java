package com.gt.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.belriro.mobileapp.manager.CommonManager;
import com.google.android.gcm.GCMRegistrar;

/**
 * Push registration. onCreate keeps the sender id and listens for the push service's registration answer;
 * startGetRegisterId registers only when the device keeps no id yet. The id that the service answers with is
 * handed to CommonManager.setRegisterToken, which keeps it and sends it to the server. The answer is a broadcast,
 * so it arrives after CommonManager.init has finished.
 */
public class GCMManager {
	private static Context mContext;
	private static String mSenderId;

	public static void onCreate(Context context, String senderId) {
		mContext = context.getApplicationContext();
		mSenderId = senderId;
		mContext.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String regId = intent.getStringExtra(GCMRegistrar.EXTRA_REGISTRATION_ID);
				CommonManager commonManager = CommonManager.getInstance();
				if (regId != null && commonManager != null) {
					commonManager.setRegisterToken(regId);
				}
			}
		}, new IntentFilter(GCMRegistrar.ACTION_REGISTRATION));
	}

	public static void startGetRegisterId() {
		if ("".equals(GCMRegistrar.getRegistrationId(mContext))) {
			GCMRegistrar.register(mContext, mSenderId);
		}
	}
}
