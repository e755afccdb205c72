/*
 * Asks the server about an app update. getAppUpdate fills the caller's request with the installed
 * version code from getAppVersionCode, the phone language, an empty IMEI and a fixed app key. It
 * passes the request's string form through RSAUtils and posts the result as form data. The reply
 * reaches the observer on the main thread, and the subscription is held in the caller's
 * CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.mime;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.gloryfitpro.utils.RSAUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AboutModelImpl extends BaseModel implements AboutModel {

    @Override
    public void getAppUpdate(GetAppVersionRequest request, CompositeDisposable compositeDisposable, DisposableObserver<GetAppVersionResult> disposableObserver) {
        // The request object is changed in place, so the caller's instance holds these values
        // after the call.
        int versionCode = getAppVersionCode(); //当前应用的版本号
        request.setVersioncode(String.valueOf(versionCode));
        request.setLanguage(LanguageUtils.getInstance().getPhoneLanguage());
        // The IMEI is always sent empty for this request.
        request.setImei("");
        request.setAppkey("YOUR_APP_KEY");

        String parameter = request.toString();
        // Only the RSAUtils output is sent, so the fields set above must be final before this
        // line.
        String content = RSAUtils.encryptByPublicKeyForSplitForChinese(parameter);

        compositeDisposable.add(getNetServiceApi()
                .getAppUpdate(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * Returns 0 rather than throwing when the package lookup fails; a failed lookup sends
     * versioncode "0".
     */
    private int getAppVersionCode() {
        int versionCode = 0;
        try {
            PackageManager manager = MyApplication.getMyApp().getPackageManager();
            PackageInfo info = manager.getPackageInfo(MyApplication.getMyApp().getPackageName(), 0);

            versionCode = info.versionCode;
            // Negative values are raised to 0, so the version sent is never below zero.
            if (versionCode < 0) {
                versionCode = 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is only printed, and the call goes on with versionCode still 0.
            e.printStackTrace();
        }
        return versionCode;
    }

}
