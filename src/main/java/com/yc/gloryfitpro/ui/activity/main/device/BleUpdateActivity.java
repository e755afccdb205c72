/*
 * Holds at most one usable check result in mResult, which only checkBleVersionResult sets, and
 * only when the server offers a version with at least one file URL. That method is both the
 * presenter's callback and the path for a result passed in the intent, so both sources are shown
 * the same way. The upgrade button appears once mResult is set; it disables itself and starts the
 * download. Progress and outcome come back through upgradeProgress and upgradeResult, which reuse
 * the description text.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityBleUpdateBinding;
import com.yc.gloryfitpro.model.main.MainMineModelImpl;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.presenter.main.MainMinePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.MainMineView;

import java.io.File;

/**
 * Firmware upgrade. Opened with the check result (ota_version_result_key, as JSON) it shows that
 * version; opened without, it asks the server itself. Upgrade fetches the firmware file named by
 * the result and hands it to the watch; with direct_upgrade (a forced update) that starts at once.
 */
public class BleUpdateActivity extends BaseActivity<ActivityBleUpdateBinding, MainMinePresenter> implements MainMineView {
    /**
     * Null until a result that offers an update is accepted.
     */
    private CheckBleVersionResult mResult;

    @Override
    protected MainMinePresenter getPresenter() {
        return new MainMinePresenter(new MainMineModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back, R.id.bt_upgrade);
        String json = getIntent().getStringExtra("ota_version_result_key");
        if (TextUtils.isEmpty(json)) {
            mPresenter.checkBleVersion();
        } else {
            checkBleVersionResult(true, new Gson().fromJson(json, CheckBleVersionResult.class));
            // mResult stays null when the passed result offered no update, so direct_upgrade then
            // does nothing.
            if (mResult != null && getIntent().getBooleanExtra("direct_upgrade", false)) {
                // A direct upgrade takes the same click path as a tap, including disabling the
                // button.
                onClick(binding.btUpgrade);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.bt_upgrade) {
            // Stays disabled through the download and install so the upgrade cannot start twice;
            // it is enabled again only on failure.
            binding.btUpgrade.setEnabled(false);
            // Only the first file URL is used, and the cache file name carries the version:
            // version 1.2, for example, downloads to ota_1.2.bin.
            mPresenter.downloadFirmware(mResult.getFileurl().get(0).getUrladdress(),
                    new File(getCacheDir(), "ota_" + mResult.getVersionname() + ".bin"), mResult.getVersionname());
        }
    }

    @Override
    public void upgradeProgress(int progress) {
        binding.tvDescription.setText(getString(R.string.ble_update_progress, progress));
    }

    @Override
    public void upgradeResult(boolean isSuccess) {
        binding.tvDescription.setText(isSuccess ? R.string.ble_update_success : R.string.ble_update_fail);
        if (!isSuccess) {
            binding.btUpgrade.setEnabled(true);
        }
    }

    @Override
    public void checkBleVersionResult(boolean isSuccess, CheckBleVersionResult result) {
        if (!isSuccess || result == null) {
            binding.tvVersion.setText(R.string.server_is_busy);
        } else if (result.getFlag() > 0 && result.getFileurl() != null && !result.getFileurl().isEmpty()) {
            mResult = result;
            binding.tvVersion.setText(getString(R.string.ble_update_new_version, result.getVersionname()));
            binding.tvDescription.setText(result.getDescription());
            binding.btUpgrade.setVisibility(View.VISIBLE);
        } else {
            binding.tvVersion.setText(R.string.firmware_version_is_newest);
        }
    }

    @Override
    public void showCheckBleVersionLoading() {
        showLoading();
    }

    @Override
    public void dismissCheckBleVersionLoading() {
        dismissLoading();
    }

    @Override
    public void bleManualConnectStateChange(int connectState) {
    }

    @Override
    public void updateSportSummaryData(String steps, String calories, String distance) {
    }

    @Override
    public void resetFactoryResult(boolean isSuccess, int bleFactoryFlag) {
    }
}
