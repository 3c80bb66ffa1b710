/*
 * Sets up process-wide state at app start: it opens the private preferences file, then initializes
 * CommonManager with the application.
 */
package com.belriro.mobileapp;

import android.app.Application;
import android.content.SharedPreferences;

import com.belriro.mobileapp.manager.CommonManager;

public class SasaApplication extends Application {

    private static final String DEFAULT_SHARE_PREFERENCES_NAME = "SaSa.sp";
    
    private SharedPreferences mDefaultSharedPreferences;
    
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before CommonManager.init runs, so the getter already returns it during that
        // call. Before onCreate it returns null.
        mDefaultSharedPreferences = getSharedPreferences(DEFAULT_SHARE_PREFERENCES_NAME, MODE_PRIVATE);
        CommonManager.init(this);
    }
    
    public SharedPreferences getDefaultSharedPreferences() {
        return mDefaultSharedPreferences;
    }
}
