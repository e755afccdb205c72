package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityRemindBinding;
import com.yc.gloryfitpro.model.main.device.RemindModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemindPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.device.RemindView;

import java.util.ArrayList;
import java.util.List;

/**
 * The reminder and contacts screens of the Mine tab: a title, the permissions the screen's job
 * needs (asked for when the screen opens without them), and only the controls it shows.
 */
public abstract class RemindBaseActivity extends BaseActivity<ActivityRemindBinding, RemindPresenter> implements RemindView {

    protected abstract int titleRes();

    protected abstract String[] permissions();

    /** Shows and fills the screen's own controls; the switch, add row, list and save button start hidden. */
    protected abstract void initRemind();

    @Override
    protected RemindPresenter getPresenter() {
        return new RemindPresenter(new RemindModelImpl(), this);
    }

    @Override
    protected void init() {
        binding.tvTitle.setText(titleRes());
        addClickListener(R.id.back);
        binding.swRemind.setVisibility(View.GONE);
        binding.llAdd.setVisibility(View.GONE);
        binding.lvItems.setVisibility(View.GONE);
        binding.btSave.setVisibility(View.GONE);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
        }
        initRemind();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void syncProgress(int progress) {
    }

    @Override
    public void syncResult(boolean isSuccess) {
        Toast.makeText(this, isSuccess ? R.string.setting_success : R.string.setting_fail, Toast.LENGTH_SHORT).show();
    }
}
