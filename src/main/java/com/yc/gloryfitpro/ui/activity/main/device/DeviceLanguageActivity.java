package com.yc.gloryfitpro.ui.activity.main.device;

import android.view.View;
import android.widget.ArrayAdapter;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.RkDeviceLanguageInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityDeviceLanguageBinding;
import com.yc.gloryfitpro.model.main.device.DeviceLanguageModelImpl;
import com.yc.gloryfitpro.net.entity.result.LanguageFileJlInfoResult;
import com.yc.gloryfitpro.presenter.main.device.DeviceLanguagePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.device.DeviceLanguageView;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The watch's language: "follow phone" (0) and the languages the watch reports, the current one
 * checked. A tap sets the watch to it; a JieLi watch first gets that language's pack from the
 * server into its file system (an old pack deleted when there is no room for the new one).
 */
public class DeviceLanguageActivity extends BaseActivity<ActivityDeviceLanguageBinding, DeviceLanguagePresenter> implements DeviceLanguageView {
    private final List<Integer> mLanguages = new ArrayList<>();
    /** On a JieLi watch: the language chosen while its pack is installed, and the server's packs. */
    private int mJlLanguage;
    private LanguageFileJlInfoResult mJlPacks;

    @Override
    protected DeviceLanguagePresenter getPresenter() {
        return new DeviceLanguagePresenter(new DeviceLanguageModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back);
        binding.lvLanguage.setOnItemClickListener((parent, view, position, id) -> {
            if (isConnected() && DevicePlatform.getInstance().isJLPlatform()) {
                mJlLanguage = mLanguages.get(position);
                mPresenter.startWatchFaceRcspAuth();
            } else if (isConnected()) {
                mPresenter.setDeviceLanguage(mLanguages.get(position));
            } else {
                ShowAlphaDialog.show(1, this);
            }
        });
        showLanguages(LanguageUtils.getInstance().getRkDeviceLanguageList(), -1);
        if (isConnected()) {
            mPresenter.queryDeviceSupportLanguage(1);
        }
    }

    private void showLanguages(List<Integer> codes, int current) {
        mLanguages.clear();
        mLanguages.add(0);
        mLanguages.addAll(codes);
        List<String> names = new ArrayList<>();
        names.add(getString(R.string.device_language_follow_phone));
        for (int code : codes) {
            names.add(LanguageUtils.getInstance().languageName(code));
        }
        binding.lvLanguage.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        binding.lvLanguage.setItemChecked(mLanguages.indexOf(current), current >= 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void queryDeviceSupportLanguageResult(Response<?> response) {
        if (response.isSuccess() && response.getData() instanceof RkDeviceLanguageInfo) {
            RkDeviceLanguageInfo info = (RkDeviceLanguageInfo) response.getData();
            List<Integer> codes = info.getDeviceLanguageList();
            showLanguages(codes != null ? codes : LanguageUtils.getInstance().getRkDeviceLanguageList(), info.getCurrentLanguageType());
        }
    }

    @Override
    public void setDeviceLanguageResult(Boolean isSuccess, int language) {
        if (isSuccess) {
            binding.lvLanguage.setItemChecked(mLanguages.indexOf(language), true);
        }
    }

    @Override
    public void startWatchFaceRcspAuthResult(int error) {
        if (error == 0) {
            mPresenter.getLanguageFileJl();
        } else {
            showError(getString(R.string.setting_fail));
        }
    }

    @Override
    public void getLanguageFileJlResult(boolean isSuccess, LanguageFileJlInfoResult result) {
        int language = mJlLanguage == 0 ? LanguageUtils.getInstance().systemLanguageType() : mJlLanguage;
        LanguageFileJlInfoResult.LanguageFile pack = isSuccess ? result.getFile(language) : null;
        if (pack == null) {
            showError(getString(R.string.setting_fail));
            return;
        }
        mJlPacks = result;
        showLoading();
        mPresenter.downLoadFile(new RequestDownLoad(pack.getUrl(), new File(getCacheDir(), pack.getName()).getPath()));
    }

    @Override
    public void downLoadResult(int result, RequestDownLoad requestDownLoad) {
        if (result != 0) {
            installFailed();
            return;
        }
        File pack = new File(requestDownLoad.getFilePath());
        mPresenter.listWatchList(new OnWatchOpCallback<ArrayList<FatFile>>() {
            @Override
            public void onSuccess(ArrayList<FatFile> files) {
                long free = SPDao.getInstance().getJlLanguageSizeMax();
                for (FatFile file : files) {
                    free -= file.getSize();
                }
                List<String> oldPacks = new ArrayList<>();
                for (FatFile file : files) {
                    if (free < pack.length() && isLanguagePack(file.getName())) {
                        oldPacks.add(file.getPath());
                        free += file.getSize();
                    }
                }
                installPack(oldPacks, pack);
            }

            @Override
            public void onFailed(int code) {
                installFailed();
            }
        });
    }

    private boolean isLanguagePack(String name) {
        for (LanguageFileJlInfoResult.LanguageFile file : mJlPacks.getData()) {
            if (file.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** Deletes the old packs one after the other, then uploads the new one and sets the language. */
    private void installPack(List<String> oldPacks, File pack) {
        if (!oldPacks.isEmpty()) {
            mPresenter.deleteWatchFaceJl(oldPacks.remove(0), new OnFatFileProgressListener() {
                @Override
                public void onStart(String filePath) {
                }

                @Override
                public void onProgress(float progress) {
                }

                @Override
                public void onStop(int result) {
                    if (result == 0) {
                        installPack(oldPacks, pack);
                    } else {
                        installFailed();
                    }
                }
            });
            return;
        }
        WatchFaceFile watchFaceFile = new WatchFaceFile();
        watchFaceFile.setFile(pack);
        mPresenter.uploadDeviceLanguage(watchFaceFile, new FileService.Callback() {
            @Override
            public void onProgress(int progress, int total) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.setMessage(getString(R.string.device_language_installing, progress * 100 / total));
                }
            }

            @Override
            public void onCompleted() {
                dismissLoading();
                mPresenter.setDeviceLanguage(mJlLanguage);
            }

            @Override
            public void onFail(int errorCode, Throwable e) {
                installFailed();
            }
        });
    }

    private void installFailed() {
        dismissLoading();
        showError(getString(R.string.setting_fail));
    }
}
