/*
 * Sets the watch's display language, and for a JieLi watch installs that language's pack on the
 * watch first. setDeviceLanguageJl stores the language and folder, then starts RCSP auth.
 * mOnWatchCallback then asks the server for packs, and downLoadFile fetches the chosen one on an
 * IO thread. installLanguagePackJl lists the watch's files, deletes the old packs the model picks
 * one at a time, uploads the new pack and ends in setDeviceLanguage. mJlLanguage, mJlDir and
 * mJlPacks carry state between these asynchronous steps, so a second JieLi call before the first
 * ends overwrites them. Every failing step ends in setDeviceLanguageJlFailed.
 */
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class DeviceLanguagePresenter extends BasePresenter<DeviceLanguageModel, DeviceLanguageView> {
    /**
     * Handed to the model during RCSP auth. Once the watch's file system is up the server's language
     * packs are asked for, and the loading shown by startWatchFaceRcspAuth is closed here, not in
     * its onNext.
     */
    private final OnWatchCallback mOnWatchCallback = new OnWatchCallback() {
        @Override
        public void onWatchSystemInit(int error) {
            mView.dismissLoading();
            // Only error 0 lets the install go on; any other code fails the set, and the loading
            // is already closed either way.
            if (error == 0) {
                getLanguageFileJl();
            } else {
                setDeviceLanguageJlFailed();
            }
        }
    };
    /** On a JieLi watch: the language chosen while its pack is installed, the folder the pack is kept in, and the server's packs. */
    private int mJlLanguage;
    private File mJlDir;
    /**
     * Kept so the model can weigh the server's packs against the watch's files when choosing what
     * to delete.
     */
    private LanguageFileJlInfoResult mJlPacks;

    public DeviceLanguagePresenter(DeviceLanguageModel model, DeviceLanguageView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Disposing here stops pending observers added to mCompositeDisposable from reaching the
        // view after it is gone.
        mCompositeDisposable.clear();
    }


    /**
     * Also the last step of the JieLi chain, which passes mJlLanguage here, so a stored 0 is
     * mapped to the phone's language at this point too.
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
                // The view gets the caller's value, so 0 stays 0 and the UI can keep "follow
                // system" selected even though the watch got a concrete type.
                mView.setDeviceLanguageResult(t,language);
                if(t){
                    mView.showError(StringUtil.getInstance().getStringResources(R.string.setting_success));
                }else {
                    mView.showError(StringUtil.getInstance().getStringResources(R.string.setting_fail));
                }
            }
        });
    }

    public void queryDeviceSupportLanguage(int where){
        // Only where == 1 shows and closes a loading; any other value queries silently.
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

    /**
     * A JieLi watch first gets the language's pack from the server into its file system (old packs
     * deleted when there is no room for the new one), then the language is set. A failed step is
     * reported as a refused set.
     */
    public void setDeviceLanguageJl(int language, File dir) {
        // Stored before auth because the callbacks that run later read these fields instead of
        // taking arguments.
        mJlLanguage = language;
        mJlDir = dir;
        startWatchFaceRcspAuth();
    }

    /**
     * Common end for every JieLi failure: closes whatever loading is open and reports a refused
     * set for the stored language.
     */
    private void setDeviceLanguageJlFailed() {
        mView.dismissLoading();
        mView.setDeviceLanguageResult(false, mJlLanguage);
        mView.showError(StringUtil.getInstance().getStringResources(R.string.setting_fail));
    }

    public void startWatchFaceRcspAuth(){
        // This loading is closed by mOnWatchCallback once the watch's file system reports in;
        // onNext below only logs.
        mView.showLoading();
        mModel.startWatchFaceRcspAuth(mOnWatchCallback, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean t) {
                UteLog.d("startWatchFaceRcspAuth onNext  = "+t);
            }
        });
    }

    /**
     * The returned Future is ignored by installLanguagePackJl, so progress and the end come only
     * through the callback.
     */
    public Future<?> uploadDeviceLanguage(WatchFaceFile watchFaceFile, FileService.Callback callback){
        return mModel.uploadDeviceLanguage(watchFaceFile,callback);
    }

    public void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback){
        mModel.listWatchList(callback);
    }

    public void deleteWatchFaceJl(String file, OnFatFileProgressListener listener){
        mModel.deleteWatchFaceJl(file, listener);
    }

    public void getLanguageFileJl(){
        LanguageFileJlInfoRequest requet=new LanguageFileJlInfoRequest();
        requet.setAppkey("YOUR_APP_KEY");
        // The request names the last connected device and the pack capacity saved for it, so the
        // server can answer for that watch.
        requet.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        requet.setMac(SPDao.getInstance().getLastConnectBleMac());
        requet.setMaxCapacity(SPDao.getInstance().getJlLanguageSizeMax());
        mModel.getLanguageFileJl(requet, mCompositeDisposable, new BaseDisposableObserver<LanguageFileJlInfoResult>() {
            @Override
            public void onNext(LanguageFileJlInfoResult t) {
                UteLog.i("getLanguageFileJl 返回参数 LanguageFileJlInfoResult ="+new Gson().toJson(t));
                // Flag 1 is success; the pack of the chosen language (0: the phone's) is fetched.
                int language = mJlLanguage == 0 ? LanguageUtils.getInstance().systemLanguageType() : mJlLanguage;
                LanguageFileJlInfoResult.LanguageFile pack = t.getFlag() == 1 ? t.getFile(language) : null;
                if (pack == null) {
                    setDeviceLanguageJlFailed();
                    return;
                }
                // Stored only after a pack is found, for the delete choice made after the
                // download.
                mJlPacks = t;
                // Shown again because onWatchSystemInit closed the auth loading before this
                // request started.
                mView.showLoading();
                // The pack is saved in mJlDir under its server name; that same path is reopened as
                // a File once the download ends.
                downLoadFile(new RequestDownLoad(pack.getUrl(), new File(mJlDir, pack.getName()).getPath()));
            }

            @Override
            public void onError(Throwable t) {
                UteLog.e("getLanguageFileJl " + t);
                setDeviceLanguageJlFailed();
            }
        });
    }

    public void downLoadFile(RequestDownLoad requestDownLoad){
        // Flowable.just(0) only triggers the chain: map runs the blocking download on an IO
        // thread, the result is handled on the main thread, and adding it to the composite lets
        // unSubscribe cancel it.
        mCompositeDisposable.add(Flowable.just(0)
                .map(mInteger -> mModel.downLoadFile(requestDownLoad))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mInteger -> {
                    // A return of 0 is success: the pack is installed. Any other code, and any
                    // thrown error, fails the set.
                    if(mInteger==0 ){
                        UteLog.i("下载成功了 xx onComplete ");
                        installLanguagePackJl(new File(requestDownLoad.getFilePath()));
                    }else {
                        UteLog.i("下载失败 xx onError ");
                        setDeviceLanguageJlFailed();
                    }
                },mThrowable -> {
                    UteLog.i("下载失败 xxxxx onError "+mThrowable.getMessage());
                    setDeviceLanguageJlFailed();
                }));
    }

    private void installLanguagePackJl(File pack) {
        listWatchList(new OnWatchOpCallback<ArrayList<FatFile>>() {
            @Override
            public void onSuccess(ArrayList<FatFile> files) {
                // The model picks the files to free from the watch's list, the new pack's size in
                // bytes and the server's packs; the list it returns is consumed below.
                installLanguagePackJl(mModel.languagePacksToDeleteJl(files, pack.length(), mJlPacks), pack);
            }

            @Override
            public void onFailed(int code) {
                setDeviceLanguageJlFailed();
            }
        });
    }

    /** Deletes the old packs one after the other, then uploads the new one and sets the language. */
    private void installLanguagePackJl(List<String> oldPacks, File pack) {
        // Deletes the first name, and on a result of 0 calls itself with the rest, so ["a", "b"]
        // deletes a, then b, then uploads. The list must allow remove(0).
        if (!oldPacks.isEmpty()) {
            deleteWatchFaceJl(oldPacks.remove(0), new OnFatFileProgressListener() {
                @Override
                public void onStart(String filePath) {
                }

                @Override
                public void onProgress(float progress) {
                }

                @Override
                public void onStop(int result) {
                    if (result == 0) {
                        installLanguagePackJl(oldPacks, pack);
                    } else {
                        setDeviceLanguageJlFailed();
                    }
                }
            });
            // Returning here makes the upload wait until the last delete has reported success.
            return;
        }
        WatchFaceFile watchFaceFile = new WatchFaceFile();
        watchFaceFile.setFile(pack);
        uploadDeviceLanguage(watchFaceFile, new FileService.Callback() {
            @Override
            public void onProgress(int progress, int total) {
                // Integer percent: 512 of 2048 sent gives 512 * 100 / 2048 = 25.
                mView.installLanguageProgress(progress * 100 / total);
            }

            @Override
            public void onCompleted() {
                // Closes the download loading; setDeviceLanguage opens its own and reports the
                // final result.
                mView.dismissLoading();
                setDeviceLanguage(mJlLanguage);
            }

            @Override
            public void onFail(int errorCode, Throwable e) {
                setDeviceLanguageJlFailed();
            }
        });
    }
}
