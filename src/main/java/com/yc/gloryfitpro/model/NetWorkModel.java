/*
 * Looks up the user's country code on the server and stores it. The public requestCountryIsoCode
 * gives the private overload its own observer and subscription container. The overload turns the
 * request into JSON, encrypts it with RSAUtils and posts it as the form field "content" on an I/O
 * thread. The result comes back on the main thread, where the observer saves the code through
 * SPDao.
 */
package com.yc.gloryfitpro.model;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.RequestCountryIsoCodeInfo;
import com.yc.gloryfitpro.net.entity.result.CountryIsoCodeInfo;
import com.yc.gloryfitpro.utils.RSAUtils;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class NetWorkModel extends BaseModel {

    public void requestCountryIsoCode() {
        requestCountryIsoCode(new CompositeDisposable(),
                new BaseDisposableObserver<CountryIsoCodeInfo>() {
                    @Override
                    public void onNext(CountryIsoCodeInfo ev) {
                        UteLog.i("onNext CountryIsoCodeInfo =" + new Gson().toJson(ev));
                        // Only a flag of 1 updates the stored values; any other flag leaves the
                        // earlier country and in-China settings as they were.
                        if (ev.getFlag() == 1) {
                            SPDao.getInstance().setUserCountryIso(ev.getIsocode());
                            // The match ignores case, so "cn" also sets in-China to true, while
                            // "US" or a null code sets it to false.
                            SPDao.getInstance().setUserInChina("CN".equalsIgnoreCase(ev.getIsocode()));
                        }
                    }
        });
    }

    private void requestCountryIsoCode(CompositeDisposable compositeDisposable,
                                   DisposableObserver<CountryIsoCodeInfo> disposableObserver) {
        RequestCountryIsoCodeInfo requestCountryIsoCodeInfo = new RequestCountryIsoCodeInfo("YOUR_APP_KEY");

        String content = new Gson().toJson(requestCountryIsoCodeInfo);
        UteLog.i("requestCountryIsoCode 访问参数 content =" + content);

        // The split variant of the RSA helper encrypts the whole JSON text before formData from
        // BaseModel wraps it.
        String contentRsa = RSAUtils.encryptByPublicKeyForSplitForChinese(content);

        compositeDisposable.add(getNetServiceApi().requestCountryIsoCode(formData(contentRsa))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
