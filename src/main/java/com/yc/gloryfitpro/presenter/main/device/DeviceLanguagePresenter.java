package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.DeviceLanguageModel;
import com.yc.gloryfitpro.net.entity.request.LanguageFileJlInfoRequest;
import com.yc.gloryfitpro.net.entity.result.LanguageFileJlInfoResult;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.DeviceLanguageView;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Future;

/**
 * Binds the model to the device-language view. Loading shown before a model call is closed in that
 * call's callback.
 */
public class DeviceLanguagePresenter extends BasePresenter<DeviceLanguageModel, DeviceLanguageView> {
    /**
     * Handed to the model during RCSP auth. The view gets the init error code here, and the
     * loading shown by startWatchFaceRcspAuth is closed here, not in its onNext.
     */
    private final OnWatchCallback mOnWatchCallback = new OnWatchCallback() {
        @Override
        public void onWatchSystemInit(int error) {
            mView.startWatchFaceRcspAuthResult(error);
            mView.dismissLoading();
        }
    };

    public DeviceLanguagePresenter(DeviceLanguageModel model, DeviceLanguageView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }


    /**
     * A language of 0 is resolved to the system language type before it is sent. The view still
     * gets the original value, 0 included, so the "follow system" choice is kept.
     */
    public void setDeviceLanguage(int language){
        mView.showLoading();
        // 0 表示跟随系统语言
        int languageType = language;
        if(language==0){
            languageType= LanguageUtils.getInstance().systemLanguageType();
        }
        mModel.setDeviceLanguage(languageType, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean t) {
                mView.dismissLoading();
                UteLog.d("12.1 设置手机当前语种信息 得到数据 为 = "+new Gson().toJson(t));
                // Pass the raw language, not languageType, so 0 stays distinct from an explicit
                // choice.
                mView.setDeviceLanguageResult(t,language);
                // Both outcomes go through showError; only the message text differs.
                if(t){
                    mView.showError(StringUtil.getInstance().getStringResources(R.string.setting_success));
                }else {
                    mView.showError(StringUtil.getInstance().getStringResources(R.string.setting_fail));
                }
            }
        });
    }

    /**
     * Only where == 1 shows and dismisses the loading indicator. Any other value queries without
     * it.
     */
    public void queryDeviceSupportLanguage(int where){
        if(where==1){
            mView.showLoading();
        }
        mModel.queryDeviceSupportLanguage( mCompositeDisposable, new BaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                if(where==1) {
                    mView.dismissLoading();
                }
                UteLog.d("查询设备支持的语言 得到数据 为 = "+new Gson().toJson(response));
                mView.queryDeviceSupportLanguageResult(response);
            }
        });
    }

    public void startWatchFaceRcspAuth(){
        mView.showLoading();
        // onNext only logs. The outcome the view sees comes through mOnWatchCallback.
        mModel.startWatchFaceRcspAuth(mOnWatchCallback, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean t) {
                UteLog.d("startWatchFaceRcspAuth onNext  = "+t);
            }
        });
    }

    public Future<?> uploadDeviceLanguage(WatchFaceFile watchFaceFile, FileService.Callback callback){
        return mModel.uploadDeviceLanguage(watchFaceFile,callback);
    }

    public void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback){
        mModel.listWatchList(callback);
    }

    public void deleteWatchFaceJl(String file, OnFatFileProgressListener listener){
        mModel.deleteWatchFaceJl(file, listener);
    }

    /**
     * The request describes the last connected device by its stored name, MAC and maximum language
     * file size from SPDao.
     */
    public void getLanguageFileJl(){
        LanguageFileJlInfoRequest requet=new LanguageFileJlInfoRequest();
        requet.setAppkey("YOUR_APP_KEY");
        requet.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        requet.setMac(SPDao.getInstance().getLastConnectBleMac());
        requet.setMaxCapacity(SPDao.getInstance().getJlLanguageSizeMax());
        mModel.getLanguageFileJl(requet, mCompositeDisposable, new BaseDisposableObserver<LanguageFileJlInfoResult>() {
            @Override
            public void onNext(LanguageFileJlInfoResult t) {
                UteLog.i("getLanguageFileJl 返回参数 LanguageFileJlInfoResult ="+new Gson().toJson(t));
                // Flag 1 is reported as success. The full result is passed in either case.
                mView.getLanguageFileJlResult(t.getFlag()==1,t);
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }

    public void downLoadFile(RequestDownLoad requestDownLoad){
        // just(0) only starts the chain. The value is replaced by the model's blocking download
        // result, which runs on the io scheduler.
        Flowable.just(0)
                .map(mInteger -> mModel.downLoadFile(requestDownLoad))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mInteger -> {
                    // A return of 0 is success. Any other code, and any thrown error, is reported
                    // to the view as -1 with the same request.
                    if(mInteger==0 ){
                        UteLog.i("下载成功了 xx onComplete ");
                        mView.downLoadResult(0,requestDownLoad);
                    }else {
                        UteLog.i("下载失败 xx onError ");
                        mView.downLoadResult(-1,requestDownLoad);
                    }
                },mThrowable -> {
                    UteLog.i("下载失败 xxxxx onError "+mThrowable.getMessage());
                    mView.downLoadResult(-1,requestDownLoad);
                });
    }
}
