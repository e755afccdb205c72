package com.yc.gloryfitpro.ui.activity.main.device;

import android.view.View;
import android.widget.ArrayAdapter;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.RkDeviceLanguageInfo;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The watch's language: "follow phone" (0) and the languages the watch reports, the current one
 * checked. A tap sets the watch to it.
 */
public class DeviceLanguageActivity extends BaseActivity<ActivityDeviceLanguageBinding, DeviceLanguagePresenter> implements DeviceLanguageView {
    private final List<Integer> mLanguages = new ArrayList<>();

    @Override
    protected DeviceLanguagePresenter getPresenter() {
        return new DeviceLanguagePresenter(new DeviceLanguageModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back);
        binding.lvLanguage.setOnItemClickListener((parent, view, position, id) -> {
            if (isConnected()) {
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
    }

    @Override
    public void getLanguageFileJlResult(boolean isSuccess, LanguageFileJlInfoResult result) {
    }

    @Override
    public void downLoadResult(int result, RequestDownLoad requestDownLoad) {
    }
}
