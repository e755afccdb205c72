/*
 * Sets up process-wide state at startup and tracks whether the app is in the foreground. onCreate
 * stores static references to itself and the application context. It then initialises storage, the
 * HTTP module, the DAO and two SDK components, registers lifecycle callbacks and pre-initialises
 * Umeng. Full third-party setup, device-info logging and GptApiUtils creation happen only if the
 * saved privacy-policy agreement is true. The lifecycle callbacks count started activities to
 * switch GlobalVariable.IS_APP_RUNNING_BACKGROUND, and they record the latest activity for
 * getCurrentActivity. The static getters return null until onCreate has run.
 */
package com.yc.gloryfitpro;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.amap.api.location.AMapLocationClient;
import com.facebook.FacebookSdk;
import com.jieli.jl_bt_ota.util.JL_Log;
import com.tencent.mmkv.MMKV;
import com.tenmeter.smlibrary.utils.SMGameClient;
import com.umeng.commonsdk.UMConfigure;
import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.base.UteSdkComponentImp;
import com.yc.gloryfitpro.bean.AppBaseInfo;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.net.http.HttpModule;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;

public class MyApplication extends MultiDexApplication {

    private String TAG = "LifeCycle--";

    private HttpModule httpModule;

    /**
     * Counts activities that have started and not yet stopped. It is changed only in the lifecycle
     * callbacks.
     */
    private int count = 0;

    /**
     * Set in onCreate to the application context, so getContext returns null before then.
     */
    private static Context mContext;

    private static MyApplication myApplication;
    /**
     * Most recently created, started or resumed activity.
     */
    private static Activity mActivity;

    public static Context getContext() {
        return mContext;
    }

    public HttpModule getHttpModule() {
        return httpModule;
    }

    public static MyApplication getMyApp() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Facebook automatic event logging and advertiser-id collection are switched off before
        // any other setup runs.
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.setAdvertiserIDCollectionEnabled(false);

        MultiDex.install(MyApplication.this);
        // Both static references are set before the SDK components below receive mContext.
        myApplication = this;
        mContext = this.getApplicationContext();
        MMKV.initialize(this);
        httpModule = new HttpModule();
        GreenDaoHelper.getInstance();
        // Both components get the application context, which outlives any activity.
        NadalSdkComponentImp.getInstance(mContext);
        UteSdkComponentImp.getInstance(mContext);
        registerActivityLifecycleCallbacks();
        // Pre-initialisation runs whether or not the policy was accepted. Full Umeng init waits
        // for initThirdPartyConfig.
        UMConfigure.preInit(this, AppBaseInfo.UMENG_APP_KEY, "Umeng");

        // third-party SDKs are only fully initialised after the privacy policy was accepted
        boolean agreePrivacyPolicy = SPDao.getInstance().getAgreePrivacyPolicy();
        if (agreePrivacyPolicy) {
            initThirdPartyConfig();
            // Builds one line such as "manufacturer =X,model =Y,release =Z,sdk version
            // =N,appVersion =V" for the log.
            String phoneInfo = "manufacturer =" + Build.MANUFACTURER + ",model =" + Build.MODEL + ",release =" + Build.VERSION.RELEASE + ",sdk version =" + Build.VERSION.SDK_INT
                    + ",appVersion =" + getAppVersionName(mContext);
            UteLog.d("\u624b\u673a\u4fe1\u606f\uff1a" + phoneInfo);
        }

        // JL logging and file saving are switched on regardless of the privacy choice.
        JL_Log.setLog(true);
        JL_Log.setIsSaveLogFile(this, true);
        com.jieli.jl_rcsp.util.JL_Log.setUseTest(true);
        com.jieli.jl_rcsp.util.JL_Log.configureLog(this, true, false);

        // Uses the same agreement value as above, so GptApiUtils is created only after the JL log
        // setup.
        if (agreePrivacyPolicy) {
            GptApiUtils.getInstance();
        }
   }


    @Override
    protected void attachBaseContext(Context base) {
        // Only delegates to the superclass.
        super.attachBaseContext(base);
    }

    /**
     * Tracks the current activity and whether the app is in the foreground.
     */
    private void registerActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                UteLog.i(TAG, "onActivityCreated  \u521b\u5efa =" + activity);
                mActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                UteLog.i(TAG, "onActivityStarted  Started =" + activity);
                // Only the 0 to 1 step marks the app as foreground. For example, A starts (0 to 1,
                // foreground) and B starts (1 to 2). Then A stops (2 to 1, no change), and B stops
                // (1 to 0, background).
                if (count == 0) {
                    UteLog.i(TAG, "\u5207\u6362\u5230\u524d\u53f0");
                    GlobalVariable.IS_APP_RUNNING_BACKGROUND = false;
                }
                count++;
                mActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                UteLog.i(TAG, "onActivityResumed  Resumed =" + activity);
                // mActivity is set on create, start and resume but never cleared, so it keeps the
                // last activity even after that activity is destroyed.
                mActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                UteLog.i(TAG, "onActivityPaused  Paused =" + activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                UteLog.i(TAG, "onActivityStopped  Stopped =" + activity);
                count--;
                if (count == 0) {
                    UteLog.i(TAG, "\u5207\u6362\u5230\u540e\u53f0");
                    GlobalVariable.IS_APP_RUNNING_BACKGROUND = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                UteLog.i(TAG, "onActivitySaveInstanceState =" + activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                UteLog.i(TAG, "onActivityDestroyed =" + activity);
            }
        });
    }

    public static Activity getCurrentActivity() {
        return mActivity;
    }


    /**
     * Tests the FLAG_DEBUGGABLE bit on the static instance. Any exception, such as myApplication
     * still being null, yields false.
     */
    public boolean isApkDebug() {
        try {
            ApplicationInfo info = myApplication.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Called only after the privacy policy is accepted. It marks the AMap privacy notice as shown
     * and agreed, then initialises the game client with its key.
     */
    private void initThirdPartyConfig() {

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        UMConfigure.setLogEnabled(false);
        AMapLocationClient.updatePrivacyShow(mContext,true,true);
        AMapLocationClient.updatePrivacyAgree(mContext,true);

        SMGameClient.init(mContext, AppBaseInfo.SM_GAME_APP_KEY, "UTE");
    }

    private String getAppVersionName(Context context) {
        // "1.0" is kept only when the package lookup throws. Otherwise versionName is returned as
        // the package manager reports it.
        String appVersionName = "1.0";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersionName;
    }

}
