/*
 * Process-wide singleton that starts the settings, API and SQL managers and chooses the display
 * language. It also sets up the image loader, registers the device for GCM push and uploads the
 * push token, and keeps small values in separate SharedPreferences files. The constructor's order
 * matters. SettingsManager is initialised before the saved language is read. CurrentLanguage is
 * fixed before updateLanguage applies it. The upload flag is reset before initGcmFun makes the
 * first upload attempt. Other code reaches the object through getInstance after init has run.
 */
package com.belriro.mobileapp.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.adobe.mobile.Config;
import com.google.android.gcm.GCMRegistrar;
import com.gt.cl.http.CLConnectionException;
import com.gt.cl.http.CLInvalidNetworkException;
import com.gt.gcm.GCMManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.pojo.ao.json.VipUser;

import java.util.Locale;

import org.xmlpull.v1.XmlPullParserException;

public class CommonManager {
    /**
     * Stays null until init runs, and getInstance returns it unchecked.
     */
    private static CommonManager instance = null;
    private static final String DEFAULT_SHARE_PREFERENCES_NAME = "SaSa.sp";

    private Context mContext;

    private LanguageChangeListener mLanguageChangeListener;
    private String mRegisterToken;
    /**
     * True while a background token upload is running; sendTokenToService uses it to allow only
     * one upload at a time.
     */
    private boolean mIsCallGetTokenApi = false;

    public CommonManager(Context context) {
        this.mContext = context;

        // Must come first, because reading or saving the language below goes through
        // SettingsManager.getInstance().
        SettingsManager.init(context);
        ApiManager.init(context);
        SQLManager.init(context);

        String settingsLanguage = SettingsManager.getInstance().getLanguageFromSettings();
        // Null means no language has been saved yet. loadLanguageFromCurrentLocale then picks one
        // from the device locale and saves it, so later launches take the else branch.
        if (settingsLanguage == null) {
            loadLanguageFromCurrentLocale();
        } else {
            // valueOf throws if the stored text is not exactly the name of a Language constant.
            Constants.Language.CurrentLanguage = Constants.Language.valueOf(settingsLanguage);
        }

        //config image loader
        initImageLoader(context.getApplicationContext());

        // load the language to display according to the setting of user
        updateLanguage(context);

        // for gcm to get token from server
        mIsCallGetTokenApi = false;

        // Runs after the flag reset so that the upload call at its end is not skipped.
        initGcmFun();

        // for adobe analytics
        Config.setContext(context.getApplicationContext());
    }

    /**
     * Only the first call creates the instance; the context of any later call is ignored.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new CommonManager(context);
        }
    }

    public static CommonManager getInstance() {
        return instance;
    }

    /**
     * TranditionalChinese maps to Locale.TAIWAN and Chinese to Locale.CHINA; any other value falls
     * back to English. It changes the configuration of the given context's resources in place and
     * then notifies the listener, if one is set.
     */
    public void updateLanguage(Context context) {
        Resources resource = context.getResources();
        Configuration config = resource.getConfiguration();
        DisplayMetrics dm = resource.getDisplayMetrics();

        if (Constants.Language.CurrentLanguage == Constants.Language.TranditionalChinese) {
            config.locale = Locale.TAIWAN;
        } else if (Constants.Language.CurrentLanguage == Constants.Language.Chinese) {
            config.locale = Locale.CHINA;
        } else {
            config.locale = Locale.ENGLISH;
        }
        resource.updateConfiguration(config, dm);

        if (mLanguageChangeListener != null) {
            mLanguageChangeListener.onLanguageUpdate();
        }
    }

    /**
     * Only a simplified Chinese device locale gives Chinese. Every other locale, English included,
     * gives TranditionalChinese; for example en_US saves TranditionalChinese. The choice is stored
     * so the constructor reads it from settings next time.
     */
    public void loadLanguageFromCurrentLocale() {
        Locale curLocale = mContext.getResources().getConfiguration().locale;
        if (curLocale.equals(Locale.CHINA) || curLocale.equals(Locale.SIMPLIFIED_CHINESE)) {
            Constants.Language.CurrentLanguage = Constants.Language.Chinese;
        } else {
            Constants.Language.CurrentLanguage = Constants.Language.TranditionalChinese;
        }

        // save the current language to the setting
        SettingsManager.getInstance().saveLanguageToSettings(Constants.Language.CurrentLanguage);
    }

    /**
     * Configures the global ImageLoader. Worker threads run two steps below normal priority, and
     * the memory cache keeps one size per image. Disk cache files get MD5 names, and LIFO order
     * loads the most recently requested image first. It must run before any image is loaded.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)

                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Passing null clears the whole preferences file, not just this key.
     */
    public void setCheckPush(String checkPush) {
        // The file is named by ISPUSH_KEY and the value is stored under the separate constant
        // IS_PUSH_KEY.
        SharedPreferences preferences = mContext.getSharedPreferences(Constants.ISPUSH_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        if (checkPush == null) {
            editor.clear();
        } else {
            editor.putString(Constants.IS_PUSH_KEY, checkPush);
        }

        // commit writes to disk synchronously on the calling thread.
        editor.commit();
    }

    public String getCheckPush() {
        SharedPreferences preferences = mContext.getSharedPreferences(Constants.ISPUSH_KEY, Context.MODE_PRIVATE);
        // Returns null if no value was ever set or the file was cleared.
        return preferences.getString(Constants.IS_PUSH_KEY, null);
    }

    /**
     * Passing null clears the whole file, as with setCheckPush.
     */
    public void setRegionalId(String regionalId) {
        SharedPreferences preferences = mContext.getSharedPreferences(Constants.REGIONALID_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        if (regionalId == null) {
            editor.clear();
        } else {
            editor.putString(Constants.REGIONAL_ID_KEY, regionalId);
        }

        editor.commit();
    }

    public String getRegionalId() {
        SharedPreferences preferences = mContext.getSharedPreferences(Constants.REGIONALID_KEY, Context.MODE_PRIVATE);
        return preferences.getString(Constants.REGIONAL_ID_KEY, null);
    }

    /**
     * Reads just the QR string from the same file that getVipUser and setQrcodeStr use.
     */
    public String getQrcodeStr() {
        SharedPreferences preferences = mContext.getSharedPreferences(Constants.QRCODESTR_KEY, Context.MODE_PRIVATE);
        return preferences.getString(Constants.QRCODE_STR_KEY, null);
    }

    /**
     * Builds a new VipUser from five strings in the QRCODESTR_KEY file. Any value never written,
     * or removed, comes back as null.
     */
    public VipUser getVipUser(){
        SharedPreferences preferences = mContext.getSharedPreferences(Constants.QRCODESTR_KEY, Context.MODE_PRIVATE);
        VipUser vipUser = new VipUser();
        String qrcode = preferences.getString(Constants.QRCODE_STR_KEY, null);
        String lastUpdate = preferences.getString(Constants.LASTUPDATE_STR_KEY, null);
        String expirydate = preferences.getString(Constants.EXPIRYDATE_STR_KEY, null);
        String bonus = preferences.getString(Constants.BONUS_STR_KEY, null);
        String pointsExpiryDate = preferences.getString(Constants.POINTSEXPIRYDATE_STR_KEY, null);
        vipUser.setQrcode(qrcode);
        vipUser.setLastUpdate(lastUpdate);
        vipUser.setExpiryDate(expirydate);
        vipUser.setBonus(bonus);
        vipUser.setPointsExpiryDate(pointsExpiryDate);
        return vipUser;
    }

    /**
     * Clears the file only when both arguments are null. Otherwise vipUser must be non-null, since
     * four of its fields are written. A null string passed to putString removes that key instead
     * of storing it.
     */
    public void setQrcodeStr(String qrcodeStr,VipUser vipUser) {
        SharedPreferences preferences = mContext.getSharedPreferences(Constants.QRCODESTR_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        if (qrcodeStr == null && vipUser == null) {
            editor.clear();
        } else {
            editor.putString(Constants.QRCODE_STR_KEY, qrcodeStr);
            editor.putString(Constants.LASTUPDATE_STR_KEY, vipUser.getLastUpdate());
            editor.putString(Constants.EXPIRYDATE_STR_KEY, vipUser.getExpiryDate());
            editor.putString(Constants.BONUS_STR_KEY, vipUser.getBonus());
            editor.putString(Constants.POINTSEXPIRYDATE_STR_KEY,vipUser.getPointsExpiryDate());
        }

        editor.commit();
    }

    /**
     * get device token for GCM
     *
     * @return String
     */
    public String getRegisterToken() {
        // Falls back to the persisted token when the in-memory one is null or blank, and caches
        // the result in the field.
        if (mRegisterToken == null || mRegisterToken.trim().equals("")) {
            mRegisterToken = SettingsManager.getInstance().getPropertyForGCMRegisterToken();
        }
        return mRegisterToken;
    }

    /**
     * set device token which is for GCM
     *
     * @param token - device token
     */
    public void setRegisterToken(String token) {
        // Persists only non-blank tokens, and only once SettingsManager exists. The field is
        // updated regardless, even to null or blank.
        if (!(token == null || "".equals(token.trim()))
                && SettingsManager.getInstance() != null) {
            SettingsManager.getInstance().setPropertyForGCMRegisterToken(token);
        }
        mRegisterToken = token;
        // If an upload is already running, this call returns at once and the new token is sent
        // only on a later call.
        sendTokenToService();
    }

    /**
     * init gcm function
     */
    private void initGcmFun() {
        // 1. init GCM manager
        GCMManager.onCreate(mContext, Constants.PUSH_NOTIFICATION_SEND_ID);

        // 2. register compatible
        GCMRegistrar.checkDevice(mContext);
        // These GCMRegistrar checks throw when the device lacks GCM support or the manifest lacks
        // the required entries, which aborts the constructor.
        GCMRegistrar.checkManifest(mContext);
        // GCMRegistrar returns an empty string when the device is not yet registered. The upload
        // below then sends nothing until setRegisterToken supplies a token.
        mRegisterToken = GCMRegistrar.getRegistrationId(mContext);

        // 3. start to get register id
        GCMManager.startGetRegisterId();

        // 4. Send Token To Service
        sendTokenToService();
    }


    /**
     * send token to server
     */
    public void sendTokenToService() {

        // only one upload at a time
        if (mIsCallGetTokenApi) {
            return;
        }

        // Set on the calling thread before the worker starts, so a second call made straight after
        // is already blocked.
        mIsCallGetTokenApi = true;
        // check register token,
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Reads the field when the thread runs, so it sends whatever token is current
                    // then, not necessarily the one present at the call.
                    if (mRegisterToken != null && !mRegisterToken.equals("")) {
                        ApiManager.getInstance().pushAppToken(
                                mRegisterToken);
                    }
                } catch (CLConnectionException e) {
                    e.printStackTrace();
                } catch (CLInvalidNetworkException e) {
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                }

                // Cleared after each attempt, whether it succeeded or hit one of the caught
                // errors. Failures are only printed and are not retried.
                mIsCallGetTokenApi = false;
            }
        }.start();

    }

    /**
     * Called at the end of updateLanguage, after the new locale has been applied.
     */
    public interface LanguageChangeListener {
        void onLanguageUpdate();
    }
}
