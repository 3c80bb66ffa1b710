package com.belriro.mobileapp.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.SasaApplication;

/**
 * User settings kept in the application's default preferences. Process-wide like CommonManager:
 * getInstance is null until init has run.
 */
public class SettingsManager {

	private static SettingsManager instance;

	private SharedPreferences mPreferences;

	private SettingsManager(Context context) {
		mPreferences = ((SasaApplication) context.getApplicationContext())
				.getDefaultSharedPreferences();
	}

	/**
	 * Only the first call builds the instance.
	 */
	public static void init(Context context) {
		if (instance == null) {
			instance = new SettingsManager(context);
		}
	}

	public static SettingsManager getInstance() {
		return instance;
	}

	/**
	 * The saved Language constant name, or null if none was saved yet.
	 */
	public String getLanguageFromSettings() {
		return mPreferences.getString(Constants.SP_KEYS_LANGUAGE, null);
	}

	public void saveLanguageToSettings(Constants.Language language) {
		mPreferences.edit().putString(Constants.SP_KEYS_LANGUAGE, language.name()).commit();
	}

	/**
	 * The saved push registration id, or null if none was saved yet.
	 */
	public String getPropertyForGCMRegisterToken() {
		return mPreferences.getString(Constants.SP_KEYS_GCM_TOKEN, null);
	}

	public void setPropertyForGCMRegisterToken(String token) {
		mPreferences.edit().putString(Constants.SP_KEYS_GCM_TOKEN, token).commit();
	}
}
