/*
 * The list rows and mLanguages run in parallel, and each row's position indexes its language code.
 * init shows LanguageUtils' default codes at once. When connected, it asks the watch for its own
 * list and current language, which replace the defaults. A tap takes the JieLi path, which
 * installs a pack using the cache directory and reports progress in the loading dialog, or the
 * plain set path. setDeviceLanguageResult then checks the new language or puts back mCurrent.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.view.View;
import android.widget.ArrayAdapter;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.RkDeviceLanguageInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.databinding.ActivityDeviceLanguageBinding;
import com.yc.gloryfitpro.model.main.device.DeviceLanguageModelImpl;
import com.yc.gloryfitpro.presenter.main.device.DeviceLanguagePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.device.DeviceLanguageView;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.nadalsdk.bean.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch's language: "follow phone" (0) and the languages the watch reports, the watch's one
 * checked. A tap sets the watch to it (on a JieLi watch after its pack is installed); when that
 * fails the watch's language is checked again.
 */
public class DeviceLanguageActivity extends BaseActivity<ActivityDeviceLanguageBinding, DeviceLanguagePresenter> implements DeviceLanguageView {
    private final List<Integer> mLanguages = new ArrayList<>();
    /** The watch's language, -1 while it is not known. */
    private int mCurrent = -1;

    @Override
    protected DeviceLanguagePresenter getPresenter() {
        return new DeviceLanguagePresenter(new DeviceLanguageModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back);
        binding.lvLanguage.setOnItemClickListener((parent, view, position, id) -> {
            // Checked before the plain connected case, so a JieLi watch never takes the direct set
            // path.
            if (isConnected() && DevicePlatform.getInstance().isJLPlatform()) {
                mPresenter.setDeviceLanguageJl(mLanguages.get(position), getCacheDir());
            } else if (isConnected()) {
                mPresenter.setDeviceLanguage(mLanguages.get(position));
            } else {
                // Offline, the list has already checked the tapped row; checking mCurrent again
                // puts the old choice back.
                checkLanguage(mCurrent);
                ShowAlphaDialog.show(1, this);
            }
        });
        // -1 matches no code, so no row is checked until the watch reports its language.
        showLanguages(LanguageUtils.getInstance().getRkDeviceLanguageList(), -1);
        if (isConnected()) {
            mPresenter.queryDeviceSupportLanguage(1);
        }
    }

    private void showLanguages(List<Integer> codes, int current) {
        mLanguages.clear();
        // Code 0 stands for follow phone and sits at row 0, matching the name added first below.
        mLanguages.add(0);
        mLanguages.addAll(codes);
        List<String> names = new ArrayList<>();
        names.add(getString(R.string.device_language_follow_phone));
        for (int code : codes) {
            names.add(LanguageUtils.getInstance().languageName(code));
        }
        binding.lvLanguage.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        checkLanguage(current);
    }

    /** Checks the watch's language; no row while it is not known. */
    private void checkLanguage(int language) {
        mCurrent = language;
        // The int is boxed and matched by equals, so values compare as numbers; -1 or any code not
        // listed gives -1.
        int position = mLanguages.indexOf(language);
        if (position < 0) {
            // clearChoices alone does not redraw the rows, so a layout is requested to drop the
            // old check mark.
            binding.lvLanguage.clearChoices();
            binding.lvLanguage.requestLayout();
        } else {
            binding.lvLanguage.setItemChecked(position, true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void queryDeviceSupportLanguageResult(Response<?> response) {
        // Any other response, failure included, leaves the shown list as it was.
        if (response.isSuccess() && response.getData() instanceof RkDeviceLanguageInfo) {
            RkDeviceLanguageInfo info = (RkDeviceLanguageInfo) response.getData();
            List<Integer> codes = info.getDeviceLanguageList();
            // A watch that reports no list keeps the default codes but still has its current
            // language checked.
            showLanguages(codes != null ? codes : LanguageUtils.getInstance().getRkDeviceLanguageList(), info.getCurrentLanguageType());
        }
    }

    @Override
    public void setDeviceLanguageResult(Boolean isSuccess, int language) {
        // On failure the previous language is checked again, or no row if it is still -1, which
        // undoes the row the tap checked.
        checkLanguage(isSuccess ? language : mCurrent);
    }

    @Override
    public void installLanguageProgress(int percent) {
        // Install progress shows only while a loading dialog is up.
        if (mLoadingDialog != null) {
            mLoadingDialog.setMessage(getString(R.string.device_language_installing, percent));
        }
    }
}
